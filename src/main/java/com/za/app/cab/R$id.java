package com.za.app.cab;

/**
 * Each constant is a view ID from the app's compiled resources, and layouts and lookups such as
 * findViewById match on the exact number. Each value must match the resource table built with it;
 * a hand edit makes a lookup return null or a different view. Values rise in the same order as the
 * names sort (uppercase before underscore before lowercase), and gaps between neighbours are
 * normal.
 */
public final class R$id {
    /**
     * Worked example: 2131296324 is 0x7F090044, which is package byte 0x7F, type byte 0x09 and
     * entry 0x0044 (68). Every value here has the 0x7F09 prefix, so all entries share one package
     * and one resource type.
     */
    public static final int active_back_btn = 2131296324;
    public static final int active_next_btn = 2131296325;
    /**
     * IDs are plain ints, so nothing stops passing a view ID where a layout or string ID is
     * expected. Only the 0x09 type byte tells them apart at run time.
     */
    public static final int banner = 2131296363;
    public static final int birth_day_male = 2131296372;
    public static final int breeder_recycler = 2131296386;
    public static final int bt_confirm = 2131296411;
    /**
     * Names with uppercase letters sort before underscore names that share the same prefix. That
     * is why btnClose (…462) comes before btn_agree (…474).
     */
    public static final int btnClose = 2131296462;
    public static final int btnConfirmApply = 2131296463;
    public static final int btnFinish = 2131296464;
    public static final int btnSubmit = 2131296471;
    public static final int btn_agree = 2131296474;
    public static final int btn_apply = 2131296475;
    public static final int btn_confirm = 2131296482;
    public static final int btn_pay = 2131296490;
    public static final int btn_save = 2131296495;
    public static final int businessRecyclerView = 2131296504;
    public static final int cb_decals_apply = 2131296529;
    public static final int certificate_card_female = 2131296551;
    public static final int certificate_card_male = 2131296552;
    public static final int choose_date = 2131296570;
    public static final int commit = 2131296592;
    public static final int divide_snCode = 2131296644;
    public static final int dog_age = 2131296660;
    public static final int dog_birth_certificate_level_code = 2131296662;
    public static final int dog_birthday = 2131296663;
    public static final int dog_breed_male = 2131296666;
    public static final int dog_category = 2131296668;
    public static final int dog_gender = 2131296670;
    public static final int dog_hair_color = 2131296672;
    public static final int dog_name = 2131296677;
    /**
     * Names such as dog_owner_fmale are matched by spelling, so renaming one here without renaming
     * its resource leaves the reference unresolved.
     */
    public static final int dog_owner_fmale = 2131296683;
    public static final int dog_owner_male = 2131296684;
    public static final int dog_owner_recommend = 2131296685;
    public static final int dog_pedigree_certified_code = 2131296686;
    public static final int dropDownMenu = 2131296690;
    public static final int dropDownMenuPup = 2131296691;
    public static final int etAgency = 2131296699;
    public static final int etKennel = 2131296702;
    public static final int et_address_street = 2131296708;
    public static final int et_bind_bank_card = 2131296712;
    public static final int et_chip_number = 2131296718;
    public static final int et_city = 2131296719;
    public static final int et_content = 2131296727;
    public static final int et_dog_name = 2131296732;
    public static final int et_dog_owner = 2131296733;
    public static final int et_fmale_num = 2131296738;
    public static final int et_identify_card = 2131296741;
    public static final int et_kennel_introduce = 2131296747;
    public static final int et_kennel_name_cn = 2131296748;
    public static final int et_kennel_name_en = 2131296749;
    public static final int et_kennel_name_fci = 2131296750;
    public static final int et_male_num = 2131296753;
    public static final int et_mobile = 2131296756;
    public static final int et_mobile1 = 2131296757;
    public static final int et_name = 2131296758;
    public static final int et_search = 2131296782;
    public static final int et_search_member_code = 2131296785;
    public static final int et_second_breeder = 2131296787;
    public static final int et_street = 2131296788;
    public static final int et_verify = 2131296789;
    public static final int et_verify_code = 2131296790;
    /**
     * female_label1 and female_label2 hold neighbouring values (…797, …798) only because their
     * names sort next to each other. No other ID is guaranteed to fall between or beside them.
     */
    public static final int female_label1 = 2131296797;
    public static final int female_label2 = 2131296798;
    public static final int filterRecycler = 2131296804;
    public static final int flHeader1 = 2131296813;
    public static final int fl_content = 2131296821;
    public static final int fl_member_card = 2131296832;
    public static final int flowlayout = 2131296843;
    public static final int goOrder = 2131296859;
    public static final int hybridization_card = 2131296879;
    public static final int hybridization_date = 2131296884;
    public static final int immunitaireRecycler = 2131296924;
    public static final int insecticideRecycler = 2131296931;
    public static final int ivBack = 2131296943;
    public static final int ivBack1 = 2131296944;
    public static final int ivCku = 2131296947;
    public static final int ivCourse = 2131296949;
    public static final int ivDelete = 2131296953;
    public static final int ivExplain = 2131296956;
    public static final int ivExplain1 = 2131296957;
    public static final int ivExplain2 = 2131296958;
    public static final int ivExplain3 = 2131296959;
    public static final int ivFci = 2131296960;
    public static final int ivKennelStar = 2131296963;
    public static final int ivKennelType = 2131296964;
    public static final int ivSchool = 2131296970;
    public static final int ivSchoolType = 2131296971;
    public static final int ivTeacher = 2131296979;
    /**
     * iv_QR_code (…991) sorts ahead of iv_avatar (…007 in the next thousand) because 'Q' is below
     * 'a'.
     */
    public static final int iv_QR_code = 2131296991;
    public static final int iv_avatar = 2131297007;
    public static final int iv_back = 2131297011;
    public static final int iv_back1 = 2131297012;
    public static final int iv_cancel_pay = 2131297026;
    public static final int iv_cancle = 2131297028;
    public static final int iv_close = 2131297045;
    public static final int iv_competition_schedule = 2131297053;
    public static final int iv_default_address = 2131297066;
    /**
     * iv_dna through iv_dna_self run 2131297072 to 2131297076 with no gap. Code that steps from
     * one to the next by adding 1 depends on that sort order surviving every rebuild.
     */
    public static final int iv_dna = 2131297072;
    public static final int iv_dna1 = 2131297073;
    public static final int iv_dna2 = 2131297074;
    public static final int iv_dna_agency = 2131297075;
    public static final int iv_dna_self = 2131297076;
    public static final int iv_front = 2131297099;
    public static final int iv_gender = 2131297105;
    public static final int iv_kennel_img = 2131297143;
    public static final int iv_kennel_vip = 2131297145;
    public static final int iv_left = 2131297147;
    public static final int iv_member_card = 2131297155;
    public static final int iv_member_icon = 2131297157;
    public static final int iv_member_update = 2131297158;
    public static final int iv_owner_change = 2131297192;
    public static final int iv_parents_comparison = 2131297194;
    public static final int iv_passport_apply = 2131297196;
    public static final int iv_payment_num = 2131297197;
    public static final int iv_pedigree_certificate_apply = 2131297198;
    public static final int iv_picture = 2131297226;
    public static final int iv_right = 2131297238;
    public static final int iv_second_breeder = 2131297246;
    public static final int iv_shop_image1 = 2131297255;
    public static final int iv_shop_image2 = 2131297256;
    public static final int iv_shop_image3 = 2131297257;
    public static final int iv_state = 2131297259;
    public static final int iv_video_add = 2131297282;
    public static final int iv_wx_checked = 2131297290;
    public static final int iv_yue = 2131297293;
    public static final int iv_yue_checked = 2131297294;
    public static final int iv_zfb_checked = 2131297298;
    public static final int llAgency = 2131297359;
    public static final int llArea = 2131297360;
    public static final int llBack = 2131297361;
    public static final int llClub = 2131297363;
    public static final int llKennelImgDefault = 2131297373;
    public static final int llRefundReason = 2131297383;
    public static final int llTitleBar = 2131297387;
    public static final int llTitleBar2 = 2131297388;
    public static final int ll_champion_login = 2131297429;
    public static final int ll_choose_address = 2131297441;
    public static final int ll_choose_organization = 2131297442;
    public static final int ll_cost_price = 2131297470;
    public static final int ll_dna_agency = 2131297478;
    public static final int ll_dna_self = 2131297479;
    public static final int ll_dog_birthday = 2131297480;
    public static final int ll_dog_breed = 2131297481;
    public static final int ll_dog_gender = 2131297484;
    public static final int ll_dog_name = 2131297487;
    /**
     * The five ll_female_content values are consecutive (…495 to …499), matching the five
     * ll_male_content values (…554 to …558). Each view still needs its own constant; offsets
     * between the two groups are not fixed.
     */
    public static final int ll_female_content1 = 2131297495;
    public static final int ll_female_content2 = 2131297496;
    public static final int ll_female_content3 = 2131297497;
    public static final int ll_female_content4 = 2131297498;
    public static final int ll_female_content5 = 2131297499;

    // Fields declared in the other parts of this class
    static {
        // These assignments give values to fields declared elsewhere in this class, in the same
        // rising order as the declarations above. The first one, 2131297519, is 0x7F0904EF, entry
        // 1263 of the same type.
        ll_imageview = 2131297519;
        ll_kennel_address = 2131297541;
        ll_kennel_introduce = 2131297544;
        ll_lookover_details = 2131297552;
        // ll_male_content1 to 5 are consecutive (…554 to …558), the counterpart of the female
        // series.
        ll_male_content1 = 2131297554;
        ll_male_content2 = 2131297555;
        ll_male_content3 = 2131297556;
        ll_male_content4 = 2131297557;
        ll_male_content5 = 2131297558;
        ll_member_info = 2131297563;
        ll_parents_comparison = 2131297584;
        ll_share_to_friend = 2131297606;
        ll_shop_image2 = 2131297609;
        ll_shop_image3 = 2131297610;
        ll_snCode = 2131297612;
        ll_stud_dog = 2131297618;
        ll_urgent = 2131297634;
        ll_video_upload_view = 2131297636;
        // male_label1 and male_label2 pair with female_label1 and female_label2 in the same way,
        // as neighbouring values.
        male_label1 = 2131297676;
        male_label2 = 2131297677;
        nestedScrollView = 2131297713;
        no_pass_reason = 2131297730;
        order_id = 2131297747;
        recommend = 2131297813;
        recycler = 2131297815;
        recyclerBreed = 2131297816;
        recyclerCourse = 2131297818;
        recyclerGame = 2131297819;
        recyclerPup = 2131297822;
        recyclerStud = 2131297826;
        recyclerTraining = 2131297827;
        recyclerView = 2131297829;
        recycler_brand = 2131297830;
        recycler_goods = 2131297831;
        recycler_pay_items = 2131297835;
        rlReason = 2131297892;
        rlRefundInfo = 2131297893;
        rl_account_cancel = 2131297915;
        rl_address = 2131297918;
        rl_address_info = 2131297919;
        rl_bind_cku = 2131297929;
        rl_bind_cku_dc = 2131297930;
        rl_bind_cku_mc = 2131297931;
        rl_bind_wx = 2131297932;
        rl_business_message = 2131297938;
        rl_champion = 2131297943;
        rl_change_mobile = 2131297944;
        rl_change_password = 2131297945;
        rl_character_tag = 2131297947;
        rl_choose_organization = 2131297953;
        rl_coupon = 2131297967;
        rl_dna1 = 2131297977;
        rl_dna2 = 2131297978;
        rl_dog_age = 2131297979;
        rl_dog_birth_date = 2131297981;
        rl_dog_breed = 2131297983;
        rl_dog_chip_number = 2131297985;
        rl_dog_color = 2131297987;
        rl_dog_gender = 2131297989;
        rl_dog_nose = 2131297994;
        rl_dog_noseprint = 2131297995;
        rl_email_message = 2131298002;
        rl_go_shop_car = 2131298017;
        rl_is_vip = 2131298042;
        rl_kennel_level = 2131298049;
        rl_member_and_groomer_card = 2131298063;
        rl_member_info = 2131298065;
        rl_member_message = 2131298066;
        rl_nonmember_info = 2131298099;
        rl_open_notice = 2131298102;
        rl_passport_level = 2131298105;
        rl_pay_type = 2131298110;
        rl_pedigree = 2131298111;
        rl_publish_city = 2131298147;
        rl_push_message = 2131298149;
        rl_putaway_logic = 2131298150;
        rl_putaway_range = 2131298151;
        rl_search_member = 2131298158;
        rl_second_breeder = 2131298159;
        rl_select_pup = 2131298161;
        rl_subscribe_message = 2131298175;
        rl_title_view = 2131298180;
        rl_topPicture = 2131298181;
        // rl_vaccination1 to 4 run 2131298190 to 2131298193. rl_vermifuge_time1 and 2 then resume
        // at …195, so a series does not always continue straight into the next.
        rl_vaccination1 = 2131298190;
        rl_vaccination2 = 2131298191;
        rl_vaccination3 = 2131298192;
        rl_vaccination4 = 2131298193;
        rl_vermifuge_time1 = 2131298195;
        rl_vermifuge_time2 = 2131298196;
        rl_wx = 2131298198;
        rl_yue = 2131298200;
        rl_zfb = 2131298201;
        rvAgency = 2131298222;
        rvCourse = 2131298223;
        rvKennel = 2131298227;
        rvTrainer = 2131298230;
        rv_message = 2131298260;
        rv_talents = 2131298276;
        saveInfo = 2131298281;
        scrollView = 2131298290;
        submitInfo = 2131298353;
        tagsMainBreed = 2131298391;
        tb_urgent = 2131298393;
        textView_desc = 2131298416;
        textView_desc1 = 2131298417;
        textView_desc2 = 2131298418;
        textView_desc3 = 2131298419;
        textView_desc4 = 2131298420;
        titleBar = 2131298440;
        total_price = 2131298459;
        tvAgency = 2131298470;
        tvArea = 2131298476;
        tvBusinessCount = 2131298478;
        tvBusinessName = 2131298479;
        tvBusinessNum = 2131298481;
        tvBusinessPrice = 2131298483;
        // tvChargesItem1 to 6 are six consecutive values (…484 to …489). This holds only while no
        // new name sorts between them.
        tvChargesItem1 = 2131298484;
        tvChargesItem2 = 2131298485;
        tvChargesItem3 = 2131298486;
        tvChargesItem4 = 2131298487;
        tvChargesItem5 = 2131298488;
        tvChargesItem6 = 2131298489;
        tvClub = 2131298494;
        tvConfirm = 2131298499;
        tvCopy = 2131298504;
        tvCourseLevel = 2131298508;
        tvCourseName = 2131298509;
        tvCourseNum = 2131298511;
        tvCoursePrice = 2131298512;
        tvDate = 2131298516;
        tvDiscounts = 2131298519;
        tvGroomerType = 2131298532;
        tvHotKennel = 2131298534;
        tvHotKennel1 = 2131298535;
        tvKennelAddress = 2131298542;
        tvKennelEnName = 2131298543;
        tvKennelIntroduce = 2131298544;
        tvKennelIntroduceDesc = 2131298545;
        tvKennelMobile = 2131298546;
        tvKennelName = 2131298547;
        tvKennelOwner = 2131298548;
        tvKennelUnion = 2131298550;
        tvKennelUnion1 = 2131298551;
        tvMemberCode = 2131298563;
        tvMemberType = 2131298564;
        tvOrderNum = 2131298575;
        tvPayMode = 2131298578;
        tvPayState = 2131298580;
        tvPayTime = 2131298582;
        tvRefund = 2131298602;
        tvRefundReason = 2131298604;
        tvSchoolIntroduce = 2131298611;
        tvSchoolName = 2131298612;
        tvSearch = 2131298613;
        tvTeacherIntroduce = 2131298621;
        tvTeacherName = 2131298622;
        tvTeacherSchool = 2131298623;
        tvTime = 2131298624;
        tvTotalPrice = 2131298626;
        tvTrainingTime = 2131298628;
        tvVipName = 2131298639;
        tvVipNum = 2131298641;
        tvWorkTime = 2131298643;
        tv_address = 2131298658;
        tv_agree = 2131298667;
        tv_alter_name = 2131298669;
        tv_apply = 2131298673;
        tv_apply_certificate = 2131298675;
        tv_apply_passport = 2131298681;
        tv_apply_time = 2131298684;
        tv_appraisal_application_time = 2131298687;
        tv_appraisal_apply_state = 2131298688;
        tv_appraisal_place = 2131298689;
        tv_bind_cku = 2131298719;
        tv_bind_cku_dc = 2131298720;
        tv_bind_cku_mc = 2131298721;
        tv_bind_wx = 2131298723;
        tv_birth_code = 2131298724;
        tv_birth_day = 2131298725;
        tv_birthday = 2131298730;
        tv_blood_dog = 2131298734;
        tv_breed = 2131298736;
        tv_breeder = 2131298748;
        tv_business_name = 2131298784;
        tv_business_num = 2131298785;
        tv_cancel = 2131298798;
        tv_card_paper = 2131298801;
        tv_card_type = 2131298802;
        tv_certificate_card_female = 2131298808;
        tv_certificate_card_male = 2131298809;
        tv_certificate_type = 2131298816;
        tv_certificate_type_female = 2131298817;
        tv_change_dogname = 2131298839;
        tv_change_name = 2131298845;
        tv_change_owner = 2131298847;
        tv_character_tag = 2131298848;
        tv_chip_card_female = 2131298862;
        tv_chip_card_male = 2131298863;
        tv_chip_num = 2131298864;
        tv_chip_number = 2131298865;
        tv_choose_hair = 2131298876;
        tv_city_select = 2131298879;
        tv_color = 2131298916;
        tv_confirm = 2131298928;
        tv_contact = 2131298931;
        tv_content = 2131298937;
        tv_country = 2131298949;
        tv_coupon = 2131298950;
        tv_current_phone = 2131298968;
        tv_date = 2131298972;
        tv_dialog_bottom_hint = 2131298982;
        tv_dialog_content = 2131298983;
        tv_dialog_title = 2131298986;
        tv_dogNose = 2131298998;
        tv_dog_birth = 2131299007;
        tv_dog_birth_date = 2131299008;
        tv_dog_birthday = 2131299011;
        tv_dog_breed = 2131299015;
        tv_dog_breed_color = 2131299022;
        tv_dog_breed_female = 2131299024;
        tv_dog_breed_kind = 2131299025;
        tv_dog_breed_male = 2131299027;
        tv_dog_breed_name = 2131299029;
        tv_dog_breeder = 2131299031;
        tv_dog_category = 2131299035;
        tv_dog_certificate_number_female = 2131299036;
        tv_dog_certificate_number_male = 2131299037;
        tv_dog_color = 2131299042;
        tv_dog_eng = 2131299045;
        tv_dog_gender = 2131299048;
        tv_dog_hair = 2131299051;
        tv_dog_hair_female = 2131299054;
        tv_dog_hair_male = 2131299055;
        tv_dog_identityflag = 2131299057;
        tv_dog_name = 2131299060;
        tv_dog_nickname = 2131299062;
        tv_dog_nose = 2131299063;
        tv_dog_num = 2131299064;
        tv_dog_owner = 2131299068;
        tv_dog_owner_female = 2131299070;
        tv_dog_owner_male = 2131299072;
        tv_en_dog_female = 2131299115;
        tv_en_dog_male = 2131299116;
        tv_end_date = 2131299117;
        tv_examiner = 2131299130;
        tv_finish = 2131299189;
        tv_freight_charge = 2131299192;
        tv_gender = 2131299219;
        tv_get_verify = 2131299220;
        tv_go_pay = 2131299228;
        tv_identification_code = 2131299260;
        tv_is_vip = 2131299307;
        tv_judge_name = 2131299315;
        tv_kennel_address = 2131299319;
        tv_kennel_cn_state = 2131299329;
        tv_kennel_en_state = 2131299330;
        tv_kennel_end_date = 2131299331;
        tv_kennel_fci_review_fail_desc = 2131299333;
        tv_kennel_fci_review_fail_reason = 2131299334;
        tv_kennel_fci_state = 2131299335;
        tv_kennel_info = 2131299337;
        tv_kennel_introduce_tips = 2131299339;
        tv_kennel_manage = 2131299341;
        tv_kennel_name = 2131299343;
        tv_kennel_name_change = 2131299350;
        tv_kennel_name_cn_desc = 2131299352;
        tv_kennel_name_en_desc = 2131299354;
        tv_kennel_owner = 2131299356;
        tv_kennel_review_fail_desc = 2131299366;
        tv_kennel_review_fail_reason = 2131299367;
        tv_kennel_update = 2131299372;
        tv_level = 2131299375;
        tv_location = 2131299385;
        tv_member_card_no = 2131299415;
        tv_member_card_tips = 2131299416;
        tv_member_card_type = 2131299417;
        tv_member_code = 2131299418;
        tv_member_end_date = 2131299422;
        tv_member_name = 2131299425;
        tv_member_state = 2131299436;
        tv_member_sync_date = 2131299438;
        tv_member_sync_date2 = 2131299439;
        tv_member_type = 2131299440;
        // tv_message_count1 to 5 (…443 to …447) run straight into tv_message_date1 to 5 (…448 to
        // …452). Adding 5 to a count ID gives the matching date ID only while that sort order
        // holds.
        tv_message_count1 = 2131299443;
        tv_message_count2 = 2131299444;
        tv_message_count3 = 2131299445;
        tv_message_count4 = 2131299446;
        tv_message_count5 = 2131299447;
        tv_message_date1 = 2131299448;
        tv_message_date2 = 2131299449;
        tv_message_date3 = 2131299450;
        tv_message_date4 = 2131299451;
        tv_message_date5 = 2131299452;
        tv_mobile = 2131299459;
        tv_money = 2131299462;
        tv_name = 2131299523;
        tv_needPay = 2131299529;
        tv_next = 2131299538;
        tv_nose_number = 2131299545;
        tv_order_no = 2131299562;
        tv_organization = 2131299565;
        tv_owner_mobile = 2131299572;
        tv_owner_name = 2131299573;
        tv_passport_num = 2131299578;
        tv_pay_total = 2131299598;
        tv_pay_type = 2131299600;
        tv_pedigree_certificate_fmale = 2131299618;
        tv_pedigree_certificate_male = 2131299619;
        tv_pedigree_certificate_num = 2131299620;
        tv_pedigree_certified = 2131299621;
        tv_price = 2131299658;
        tv_pup = 2131299673;
        tv_putaway_logic = 2131299674;
        tv_putaway_range = 2131299675;
        tv_real_pay = 2131299680;
        tv_record_video = 2131299687;
        tv_register_card = 2131299689;
        tv_registration_card_num = 2131299698;
        tv_renew = 2131299700;
        tv_report = 2131299701;
        tv_review_state = 2131299703;
        tv_rights_game = 2131299706;
        tv_rights_title = 2131299708;
        tv_search_female_info = 2131299720;
        tv_search_member = 2131299721;
        tv_second_breeder = 2131299723;
        tv_second_breeder_question = 2131299724;
        tv_select = 2131299725;
        tv_select_video = 2131299727;
        tv_snCode = 2131299757;
        tv_snCode_copy = 2131299758;
        tv_snCode_state = 2131299759;
        tv_subject = 2131299775;
        tv_time_female = 2131299821;
        tv_time_male = 2131299824;
        // tv_title1 to 5 are consecutive (…831 to …835).
        tv_title1 = 2131299831;
        tv_title2 = 2131299832;
        tv_title3 = 2131299833;
        tv_title4 = 2131299834;
        tv_title5 = 2131299835;
        tv_total = 2131299844;
        tv_total_price = 2131299850;
        tv_training_desc = 2131299853;
        // tv_vaccination1 to 4 (…876 to …879) follow the numbering of rl_vaccination1 to 4. The
        // two series still differ by an offset that is not fixed.
        tv_vaccination1 = 2131299876;
        tv_vaccination2 = 2131299877;
        tv_vaccination3 = 2131299878;
        tv_vaccination4 = 2131299879;
        tv_vermifuge_time1 = 2131299882;
        tv_vermifuge_time2 = 2131299883;
        tv_vip_type = 2131299893;
        v_choose_address_line = 2131299946;
        verify_img = 2131299960;
        // Female and male view IDs alternate here (view1_female, view1_male, …), because "_female"
        // sorts before "_male". view3 has no suffix and sorts ahead of view3_female.
        view1_female = 2131299973;
        view1_male = 2131299974;
        view2_female = 2131299976;
        view2_male = 2131299977;
        view3 = 2131299978;
        view3_female = 2131299979;
        view3_male = 2131299980;
        view4_female = 2131299981;
        view4_male = 2131299982;
        view5_female = 2131299983;
        view5_male = 2131299984;
        viewpager = 2131300012;
        webView = 2131300033;
        wvCourseDetail = 2131300045;
        wv_content = 2131300052;
        xrefresh = 2131300057;
        // The last value is 2131300058, which is 0x7F090EDA, entry 3802. Every ID in this class
        // stays within the single 0x7F09 type range.
        xrefreshView = 2131300058;
    }
}
