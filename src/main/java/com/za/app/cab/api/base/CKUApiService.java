/*
 * Declares for Retrofit the HTTP endpoints the app calls for accounts and login, payment, dog
 * registry and breeding records, shows, groomer and handler training, kennels and partner
 * agencies. Retrofit.create turns the interface into an implementation. Each method describes one
 * request, and the rx Observable it returns performs that request when subscribed, emitting the
 * decoded BaseModel wrapper, or a raw ResponseBody for the two download methods. The interface
 * holds no state. Multi-step flows are linked only by shared types and values, such as the
 * ShopCartToOrderRequestModel posted to the coupon, calculate and order routes, or the orderId
 * string that the payment and payment-state queries take. Paths without a leading slash resolve
 * beneath the base URL's path, while paths starting with a slash replace it, so two spellings of
 * one route reach the same endpoint only when the base URL has no path segment.
 */
package com.za.app.cab.api.base;

import com.za.app.cab.business.breed.bean.ApplyConfimInfoPriceBean;
import com.za.app.cab.business.breed.bean.BirthCertificateBean;
import com.za.app.cab.business.breed.bean.BirthPaperDetailListModel;
import com.za.app.cab.business.breed.bean.BirthPaperEditorBean;
import com.za.app.cab.business.breed.bean.BuyRegistrationCardBean;
import com.za.app.cab.business.breed.bean.CertificateCKUDogBean;
import com.za.app.cab.business.breed.bean.CertificateDogInformationBean;
import com.za.app.cab.business.breed.bean.CertificateMakeUpApplyBean;
import com.za.app.cab.business.breed.bean.CertificateMakeupListModel;
import com.za.app.cab.business.breed.bean.CertificateOrgModel;
import com.za.app.cab.business.breed.bean.CertificateReplaceApplyBean;
import com.za.app.cab.business.breed.bean.CertificateReplaceListModel;
import com.za.app.cab.business.breed.bean.ChangeOrganizationBean;
import com.za.app.cab.business.breed.bean.CheckModel;
import com.za.app.cab.business.breed.bean.CheckRegisterIdBean;
import com.za.app.cab.business.breed.bean.ChooseApplyDogBean;
import com.za.app.cab.business.breed.bean.DogAuthenticateBean;
import com.za.app.cab.business.breed.bean.DogAuthenticateModel;
import com.za.app.cab.business.breed.bean.DogBloodDna;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfo;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfoModel;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;
import com.za.app.cab.business.breed.bean.DogHairColorModel;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.breed.bean.DogOwnerChangeApplyBean;
import com.za.app.cab.business.breed.bean.DogOwnerChangeHandleBean;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel;
import com.za.app.cab.business.breed.bean.HybridzationApplyBean;
import com.za.app.cab.business.breed.bean.HybridzationEditBean;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;
import com.za.app.cab.business.breed.bean.MultiDogBean;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterBean;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterListModel;
import com.za.app.cab.business.breed.bean.NewbornDogRegisterApplyBean;
import com.za.app.cab.business.breed.bean.OrderInformationHybridizationBean;
import com.za.app.cab.business.breed.bean.PriceBean;
import com.za.app.cab.business.breed.bean.ProvinceListModel;
import com.za.app.cab.business.breed.bean.RandomDogNameBean;
import com.za.app.cab.business.breed.bean.RandomDogNameModel;
import com.za.app.cab.business.breed.bean.SearchMemberInfoModel;
import com.za.app.cab.business.breed.bean.StubBookDetailsBean;
import com.za.app.cab.business.breed.bean.StudOrBreedingListBean;
import com.za.app.cab.business.champion.bean.ChampionLoginApplyRequestModel;
import com.za.app.cab.business.champion.bean.ChampionLoginListModel;
import com.za.app.cab.business.champion.bean.ChampionLoginSecondModel;
import com.za.app.cab.business.cooperativeagency.bean.AgencyMember;
import com.za.app.cab.business.cooperativeagency.bean.AgencyRefundBean;
import com.za.app.cab.business.cooperativeagency.bean.AgencySearchBean;
import com.za.app.cab.business.cooperativeagency.bean.AgencyUserPermission;
import com.za.app.cab.business.cooperativeagency.bean.AppraisalNoseBean;
import com.za.app.cab.business.cooperativeagency.bean.AppraisalUploadImageBean;
import com.za.app.cab.business.cooperativeagency.bean.BindChipBean;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseResultAddRecordVo;
import com.za.app.cab.business.cooperativeagency.bean.DogTypeBean;
import com.za.app.cab.business.cooperativeagency.bean.MatchChipNoBean;
import com.za.app.cab.business.cooperativeagency.bean.NoseCollectConfigBean;
import com.za.app.cab.business.cooperativeagency.bean.PartnerDogNoseBean;
import com.za.app.cab.business.cooperativeagency.bean.SearchDogNoseBean;
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalListBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalResponBean;
import com.za.app.cab.business.dogtrainer.bean.MyTrainerBean;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.examiner.bean.ExaminerApplyModel;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.examiner.bean.ExaminerPostApplyInfoModel;
import com.za.app.cab.business.game.bean.Coupon;
import com.za.app.cab.business.game.bean.GameApplyVerifyModel;
import com.za.app.cab.business.game.bean.GameCKUMemberShipModel;
import com.za.app.cab.business.game.bean.GameChoiceDogBean;
import com.za.app.cab.business.game.bean.GameChooseSubModel;
import com.za.app.cab.business.game.bean.GameCostModel;
import com.za.app.cab.business.game.bean.GameDogChoiceModel;
import com.za.app.cab.business.game.bean.GameDogPersonModel;
import com.za.app.cab.business.game.bean.GameGeneraterOrderBean;
import com.za.app.cab.business.game.bean.GameHotelModel;
import com.za.app.cab.business.game.bean.GameIntroduceItemModel;
import com.za.app.cab.business.game.bean.GameJudgeModel;
import com.za.app.cab.business.game.bean.GameLocationModel;
import com.za.app.cab.business.game.bean.GameOrderSubListModel;
import com.za.app.cab.business.game.bean.GameScoreBean;
import com.za.app.cab.business.game.bean.GameStandardModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.business.game.bean.HandlerBean;
import com.za.app.cab.business.game.bean.JudgeIntroduceDetailModel;
import com.za.app.cab.business.game.bean.NewGameCost;
import com.za.app.cab.business.groom.bean.GroomAndTrainHotelModel;
import com.za.app.cab.business.groom.bean.GroomAndTrainPaymentModel;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.groom.bean.GroomAndTrainVenueModel;
import com.za.app.cab.business.groom.bean.GroomApplyModel;
import com.za.app.cab.business.groom.bean.GroomApplyVerifyModel;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolModel;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolTeacherModel;
import com.za.app.cab.business.groom.bean.GroomCourseApplyInfo;
import com.za.app.cab.business.groom.bean.GroomCourseOrderBean;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.groom.bean.GroomExaminerModel;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;
import com.za.app.cab.business.groom.bean.GroomGetCertificationModel;
import com.za.app.cab.business.groom.bean.GroomGetCorsageModel;
import com.za.app.cab.business.groom.bean.GroomHotCourseModel;
import com.za.app.cab.business.groom.bean.GroomOfflineClassDetail;
import com.za.app.cab.business.groom.bean.GroomOpenClassDetail;
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.business.groom.bean.GroomPostWrittenExamModel;
import com.za.app.cab.business.groom.bean.GroomRenewModel;
import com.za.app.cab.business.groom.bean.SelectBreedGroupModel;
import com.za.app.cab.business.groom.bean.SelectBreedNumModel;
import com.za.app.cab.business.groom.bean.TalentBannerModel;
import com.za.app.cab.business.groom.bean.TalentRecruitmentModel;
import com.za.app.cab.business.groom.bean.TalentsSearchModel;
import com.za.app.cab.business.groom.bean.ViewHistoryScoresModel;
import com.za.app.cab.business.kennel.bean.ApplyKennelBean;
import com.za.app.cab.business.kennel.bean.ChangeKennelNameBean;
import com.za.app.cab.business.kennel.bean.FCIInformationBean;
import com.za.app.cab.business.kennel.bean.HotKennelBean;
import com.za.app.cab.business.kennel.bean.KennelDogBean;
import com.za.app.cab.business.kennel.bean.KennelInfo;
import com.za.app.cab.business.kennel.bean.KennelNameBean;
import com.za.app.cab.business.kennel.bean.KennelNameEditorBean;
import com.za.app.cab.business.kennel.bean.KennelOwnerBean;
import com.za.app.cab.business.kennel.bean.KennelRigisterPriceBean;
import com.za.app.cab.business.kennel.bean.KennelSearchBean;
import com.za.app.cab.business.member.bean.IDCardBean;
import com.za.app.cab.business.member.bean.MemberRenewInfoBean;
import com.za.app.cab.business.member.bean.MemberRenewParams;
import com.za.app.cab.business.member.bean.MemberSynchronousResponse;
import com.za.app.cab.business.member.bean.MemberSynchronousSelectBean;
import com.za.app.cab.business.member.bean.PersonalInfo;
import com.za.app.cab.business.member.bean.RenewShareBean;
import com.za.app.cab.business.member.bean.SecondBreederBean;
import com.za.app.cab.business.member.bean.UpdateMemberInformationBean;
import com.za.app.cab.business.passportdecals.bean.PassPortOrderInfo;
import com.za.app.cab.business.passportdecals.bean.PassportDecals;
import com.za.app.cab.business.passportdecals.bean.PassportDecalsInfo;
import com.za.app.cab.business.professionalbreeder.bean.BardianLabelBean;
import com.za.app.cab.business.professionalbreeder.bean.BreederBannerBean;
import com.za.app.cab.business.professionalbreeder.bean.DogDetailsBean;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;
import com.za.app.cab.business.professionalbreeder.bean.HotStudDogBean;
import com.za.app.cab.business.professionalbreeder.bean.HybridzationCertifiedBean;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;
import com.za.app.cab.business.professionalbreeder.bean.PictureBean;
import com.za.app.cab.business.professionalbreeder.bean.PupDogDetailsBean;
import com.za.app.cab.business.professionalbreeder.bean.PupListBean;
import com.za.app.cab.business.professionalbreeder.bean.PupRecommendBean;
import com.za.app.cab.business.professionalbreeder.bean.PutawayAndSoldOutBean;
import com.za.app.cab.business.professionalbreeder.bean.StudDogCategoryBean;
import com.za.app.cab.business.professionalbreeder.bean.StudDogListBean;
import com.za.app.cab.business.professionalbreeder.bean.StudDogStateBean;
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean;
import com.za.app.cab.business.professionalbreeder.bean.UpdatePupDogBean;
import com.za.app.cab.business.professionalbreeder.bean.UpdateStudDogInformationBean;
import com.za.app.cab.business.sku.bean.ActiveInfoBean;
import com.za.app.cab.business.sku.bean.ActiveUpdateBean;
import com.za.app.cab.business.sku.bean.NewMyPupActivieBean;
import com.za.app.cab.business.sku.bean.PutawayStatus;
import com.za.app.cab.business.sku.bean.UpdateSoldStateBean;
import com.za.app.cab.business.train.bean.TrainApplyModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.business.train.bean.TrainGetCertificationModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.BaseRequestBean;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.SelectCouponBean;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.advertising.QuestionnaireGoodsBean;
import com.za.app.cab.pojo.coupon.BuyCouponBean;
import com.za.app.cab.pojo.coupon.OrderCouponBean;
import com.za.app.cab.pojo.coupon.SelectEnsureCouponBean;
import com.za.app.cab.pojo.homepage.DogImageModel;
import com.za.app.cab.pojo.homepage.HomePageCompatriotDogModel;
import com.za.app.cab.pojo.homepage.HomePageDogFamilyModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.homepage.NewNoticeModel;
import com.za.app.cab.pojo.homepage.RaceResultsModel;
import com.za.app.cab.pojo.order.OrderApplyBean;
import com.za.app.cab.pojo.order.OrderCommitBean;
import com.za.app.cab.pojo.personal.BindMemberCodeBean;
import com.za.app.cab.pojo.personal.CKUDogInformationModel;
import com.za.app.cab.pojo.personal.CKUMemberInformationBean;
import com.za.app.cab.pojo.personal.ChampionLoginPriceModel;
import com.za.app.cab.pojo.personal.DogTypeModel;
import com.za.app.cab.pojo.personal.MypetModel;
import com.za.app.cab.pojo.personal.OrderInformationBean;
import com.za.app.cab.pojo.personal.PersonalAddressModel;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalBalanceBillModel;
import com.za.app.cab.pojo.personal.PersonalBalanceHomeBean;
import com.za.app.cab.pojo.personal.PersonalBindStateModel;
import com.za.app.cab.pojo.personal.PersonalBusinessDetailModel;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;
import com.za.app.cab.pojo.personal.PersonalCKUCurrentGameModel;
import com.za.app.cab.pojo.personal.PersonalCKUInformationBean;
import com.za.app.cab.pojo.personal.PersonalCKURegisterBean;
import com.za.app.cab.pojo.personal.PersonalCancelCodeBean;
import com.za.app.cab.pojo.personal.PersonalCancelVerifyBean;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalGameApplicationResultModel;
import com.za.app.cab.pojo.personal.PersonalMessageModel;
import com.za.app.cab.pojo.personal.PersonalMessageTypeModel;
import com.za.app.cab.pojo.personal.PersonalMyCouponBean;
import com.za.app.cab.pojo.personal.PersonalMyMailInfoModel;
import com.za.app.cab.pojo.personal.PersonalMyOrderModel;
import com.za.app.cab.pojo.personal.PersonalOrderDetailsModel;
import com.za.app.cab.pojo.personal.PersonalOrderPaymentModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.pojo.personal.PersonalWelfareBean;
import com.za.app.cab.pojo.personal.RefundBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.personal.SingleClubBean;
import com.za.app.cab.pojo.personal.SmsValidateBean;
import com.za.app.cab.pojo.sys.AdInfoBean;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.pojo.sys.MailExpressRouteBean;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.pojo.sys.MsgCountModel;
import com.za.app.cab.pojo.sys.RechargeOrderId;
import com.za.app.cab.pojo.sys.User;
import com.za.app.cab.pojo.sys.UserBindBean;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.pojo.sys.VerifyCodeBean;
import com.za.app.cab.pojo.sys.WxPayBean;
import com.za.app.cab.pojo.sys.WxPayStateBean;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Holds only annotated abstract methods, so adding an endpoint means adding a method. Retrofit
 * checks each method's annotations the first time it is invoked, unless the builder enables eager
 * validation, so a malformed declaration fails at run time rather than at compile time.
 */
public interface CKUApiService {

    /***  获取会员账户信息  ***/
    @POST("oa-web/api/v1/open/getSessionMobile")
    Observable<BaseModel<SingleStringModel>> requestMemberInformation(@Body CKUMemberInformationBean ckuMemberInformationBean);

    /*** 发送验证码      ***/
    @POST("api/sys-user-service/common/sendCode")
    Observable<BaseModel<String>> getVerifyCode(@Body VerifyCodeBean verifyCodeBean);

    /**
     * Sends no parameters, so nothing built from this method identifies the user beyond what the
     * shared client attaches. It decodes UserNewModel, the type the wechat bind and unbind calls
     * and the mobile rebind call also return, while getUserInfo reads the single-user route into
     * User.
     */
    @GET("api/sys-user-service/user/info")
    Observable<BaseModel<UserNewModel>> getUserInfoList();

    //主动获取信息结果
    @GET("oa-web/api/v1/dog/dogStickerApply/checkByKey")
    Observable<BaseModel<PassportDecalsInfo>> checkByKey(@Query("key") String key);

    //获取扫码结果
    @GET("oa-web/api/v1/show/apply/stickerCheck")
    Observable<BaseModel<PassportDecalsInfo>> checkPassportDecalsApply(@Query("identificationFlag") String identificationFlag);

    /*** 血样采集结果 ***/
    @GET("oa-web/api/v1/dog/dnablood/valid/bindSampling/{id}")
    Observable<BaseModel<Boolean>> getDogBloodBindSampling(@Path("id") String id);

    /* 取消订单 */
    @GET("/caibmobile/dog/entered/cancelTheOrder.do")
    Observable<BaseModel<String>> cancelPersonalOrder(@Query("orderId") String orderId);

    /*** 支付方法 ***/
    @GET("oa-web/api/v1/open/cabAliPay/pay")
    Observable<BaseModel<String>> getAliPayInformation(@Query("orderId") String orderId);

    /**
     * Passes the order id as the orderId query parameter and expects a WxPayBean back. Retrofit
     * drops a null orderId from the URL rather than sending it empty, so the server then receives
     * the request without the parameter.
     */
    @GET("oa-web/api/v1/open/cabWxPay/getPrepayId")
    Observable<BaseModel<WxPayBean>> getWxPay(@Query("orderId") String orderId);

    /**
     * Reads the payment state for the same orderId that getWxPay takes. deleteBusinessOrder
     * reaches this finance/order/cab route with DELETE and an id parameter, so the HTTP verb alone
     * selects the operation. Its spelling starts with a slash, so the two coincide only when the
     * base URL has no path segment.
     */
    @GET("oa-web/api/v1/finance/order/cab")
    Observable<BaseModel<WxPayStateBean>> getWxPayState(@Query("orderId") String orderId);

    /*** 查询获取会员编号 ***/
    @POST("oa-web/api/v1/userCenter/bindUser")
    Observable<BaseModel<String>> getBindMemberCode(@Body BindMemberCodeBean bindMemberCodeBean);

    /**
     * Posts the whole PersonalCKURegisterBean as the request body through the configured
     * converter. A null bean fails the request with IllegalArgumentException before anything is
     * sent.
     */
    @POST("oa-web/api/v1/open/newRegister")
    Observable<BaseModel<String>> submitCKUInformation(@Body PersonalCKURegisterBean personalCKURegisterBean);

    /*** 获取注册时信息 ***/
    @GET("caibmobile/user/validateIdentities.do")
    Observable<BaseModel<String>> getCheckedRegister(@Query("validation_code") String validation_code);

    /*** 我的主人信息  ***/
    @GET("oa-web/api/v1/member")
    Observable<BaseModel<PersonalCKUInformationBean>> getMemberInformation(@Query("memberCode") String memberCode);

    /*** 查询我的信息（首页） ***/
    @GET("oa-web/api/v1/userCenter/personalInfo")
    Observable<BaseModel<MemberAndKennelInformation>> getMemberKennelInformation();

    /*** 查询 CKU 狗基本信息  ***/
    @GET("/oa-web/api/v1/dog/dog/getOneByPedigreeCertified")
    Observable<BaseModel<DogInformationModel>> getDogInformation(@Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /*** 发送验证码 *****/
    @GET("oa-web/api/v1/dog/sms/{id}")
    Observable<BaseModel<SingleStringModel>> getVerifyCode(@Path("id") String id);

    /*** 获取图片验证码 ***/
    @GET("/caibmobile/utils/validateCodeGif.do")
    Observable<ResponseBody> getVerifyImg();

    /**
     * Sends the phone, the register flag, the image code and the device code as query parameters.
     * Each value is URL-encoded, and any null argument is left out of the URL instead of being
     * sent as an empty value.
     */
    @GET("caibmobile/utils/apply-code-new.do")
    Observable<BaseModel<String>> getVerify(@Query("phone") String phone, @Query("register") String register,
                                            @Query("validateCode") String validateCode, @Query("deviceCode") String deviceCode);

    //获取公犬血统表格
    @GET("/oa-web/api/v1/dog/birthcertificate/getByBreedCertifiedCode")
    Observable<BaseModel<List<BirthPaperDetailListModel>>> getBirthPaperList(@Query("fmdogBreedCertifiedCode") String fmdogBreedCertifiedCode);

    /***  编辑公犬血统表 ***/
    @PUT("/oa-web/api/v1/dog/birthcertificate")
    Observable<BaseModel<String>> getBirthPaperChange(@Body BirthPaperEditorBean birthPaperEditorBean);

    /***  保存公犬血统表 ***/
    @POST("/oa-web/api/v1/dog/birthcertificate")
    Observable<BaseModel<String>> getBirthPaperInformation(@Body BirthCertificateBean birthCertificateBean);

    /**
     * Sends the comment text itself as a query parameter, so it travels URL-encoded in the request
     * line rather than in a body.
     */
    @GET("caibmobile/content/comment.do?")
    Observable<BaseModel<String>> getContentComment(@Query("contentId") String contentId, @Query("content") String content);

    /*** 获取省份 ***/
    @GET("/oa-web/api/v1/area/getProvince")
    Observable<BaseModel<List<ProvinceListModel>>> getProvinceList();

    /*** 获取账户余额 ***/
    @GET("/caibmobile/cku/ckuBalance.do")
    Observable<BaseModel<PersonalBalanceHomeBean>> getBalanceHome();

    /*** 获取资金账单 ***/
    @GET("/caibmobile/cku/getCkuBalanceInfo.do")
    Observable<BaseModel<List<PersonalBalanceBillModel>>> getBalanceBill(@Query("page") int page, @Query("limit") int limit,
                                                                         @Query("flag") String flag);

    //重置密码
    @PUT("/caibmobile/user/reset-password.do")
    Observable<BaseModel<String>> getForgetPassword(@Query("username") String username, @Query("password") String password,
                                                    @Query("validation_code") String validation_code, @Query("phone") String phone);

    //修改密码
    @PUT("/caibmobile/user/modify-password.do")
    Observable<BaseModel<String>> getChangeLoginPassword(@Query("username") String username, @Query("old_password") String oldPassword,
                                                         @Query("new_password") String newPassword);

    //修改我的基础信息
    @PUT("/oa-web/api/v1/userCenter/personalInfo")
    Observable<BaseModel<SingleStringModel>> getPersonalInfo(@Body PersonalInfo personalInfo);

    /***获取省份*****/
    @GET("/caibmobile/sys-api/province/list.do")
    Observable<BaseModel<List<PersonalProvinceModel>>> getProvinceAddress();

    /***获取城市*****/
    @GET("/caibmobile/sys-api/city/list.do")
    Observable<BaseModel<List<PersonalCityModel>>> getCityAddress(@Query("province_code") String province_code);

    /*** 获取地区 ****/
    @GET("/caibmobile/sys-api/area/list.do")
    Observable<BaseModel<List<PersonalAreaModel>>> getAreaAddress(@Query("city_code") String city_code);

    /***修改基本信息-保存*****/
    @GET("/caibmobile/user/modify-info.do")
    Observable<BaseModel<String>> getChangeBasicInfo(@Query("realName") String realName, @Query("name") String name,
                                                     @Query("age") String age, @Query("is_female") Integer is_female, @Query("province_id") String province_id,
                                                     @Query("city_id") String city_id, @Query("area_id") String area_id);

    /***查询已绑定的手机号*****/
    @GET("/caibmobile/myBound/getMyBoundMessage.do")
    Observable<BaseModel<PersonalBindStateModel>> getBindState();

    /**
     * 查询消息数量
     */
    @GET("/caibmobile/messageCount/myMessageCount.do")
    Observable<BaseModel<MsgCountModel>> getMessageCount();

    /**
     * 绑定手机
     */
    @GET("/caibmobile/myBound/bindPhone.do")
    Observable<BaseModel<String>> getBindPhone(@Query("phone") String phone, @Query("validation_code") String validation_code, @Query("realName") String realName, @Query("setPayPswFlag") String setPayPswFlag);


    /**
     * 绑定账号
     */
    @GET("/caibmobile/myBound/bindAccount.do")
    Observable<BaseModel<String>> getBindAccount(@Query("flag") String flag, @Query("value") String value, @Query("ckuPassword") String ckuPassword, @Query("dynamic") String dynamic);

    /**
     * Takes only flag, the first query parameter getBindAccount also sends. Unbinding carries no
     * password or dynamic code, unlike the bind call.
     */
    @GET("/caibmobile/myBound/unbindAccount.do")
    Observable<BaseModel<String>> getUnBindAccount(@Query("flag") String flag);

    /**
     * 查询消息
     */
    @GET("/caibmobile/mymessage/getMymessageByType.do")
    Observable<BaseModel<List<PersonalMessageModel>>> getMessageDetails(@Query("type") int type, @Query("isRead") String isRead);

    /**
     * 消息设置成已读
     */
    @GET("/caibmobile/mymessage/updateIsRead.do")
    Observable<BaseModel<String>> getMsgIsRead(@Query("id") int id);

    /***查询未读消息数量*****/
    @GET("/caibmobile/mymessage/getMymessageCount.do?isRead=no")
    Observable<BaseModel<List<PersonalMessageTypeModel>>> getMsgCount();

    /**
     *  查询登录用户的狗信息
     */
    @GET("/caibmobile/dogRelated/getDogListByLoginUser.do")
    Observable<BaseModel<List<CKUDogInformationModel>>> getQueryCKUDog(@Query("userNum") String userNum);

    /***查询CKU狗信息根据CKU编号*****/
    @GET("caibmobile/dogRelated/getDogMessageForIndex.do")
    Observable<BaseModel<List<NewHomePageDogInfoModel>>> getHomePageDogInfoByCKU(@Query("pedigreeNum") String pedigreeNum);

    /***查询CKU狗信息根据狗ID*****/
    @GET("caibmobile/dogRelated/getDogMessageForIndex.do")
    Observable<BaseModel<List<NewHomePageDogInfoModel>>> getHomePageDogInfoById(@Query("dogId") String dogId);

    /*** 注册**/
    @GET("/caibmobile/user/register.do")
    Observable<BaseModel<UserModel>> getRegister(@Query("username") String username, @Query("password") String password,
                                                 @Query("validation_code") String validation_code, @Query("phone") String phone, @Query("name") String name);

    /*** 登陆**/
    @GET("/caibmobile/user/login.do")
    Observable<BaseModel<UserModel>> getLogin(@Query("username") String username, @Query("password") String password,
                                              @Query("dynamic") String dynamic, @Query("loginType") String loginType);

    /*** 第三方登陆**/
    @GET("/caibmobile/myBound/thirdLogin.do")
    Observable<BaseModel<UserModel>> getThirdLogin(@Query("type") String type, @Query("openId") String openId, @Query("avatar") String avatar,
                                                   @Query("name") String name, @Query("loginType") String loginType);

    /*** cku登陆**/
    @GET("/caibmobile/cku/ckuLogin.do")
    Observable<BaseModel<UserModel>> getCKULogin(@Query("userName") String userName, @Query("passWord") String passWord,
                                                 @Query("dynamic") String dynamic, @Query("flag") String flag, @Query("loginType") String loginType);

    /**
     * 查询赛事列表
     */
    @GET("caibmobile/event/eventList.do")
    Observable<BaseModel<List<GameViewModel>>> getGameViewData(@Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * 查询比赛
     */
    @GET("caibmobile/CkuTopMatch/getTopMatch.do")
    Observable<BaseModel<List<GameViewModel>>> getGameViewBannerData();

    /**
     * 查询CKU热门赛事成绩
     */
    @GET("oa-web/app/v1/shows/lunbo")
    Observable<BaseModel<List<GameScoreBean>>> getGameScoreTopList();

    /**
     * Looks up show venues by the showLocation text. getGameHotels sends the identical query to a
     * different route, so one location string fetches both lists.
     */
    @GET("caibmobile/showVenue/getVenue.do")
    Observable<BaseModel<List<GameLocationModel>>> getGameLocation(@Query("showLocation") String showLocation);

    /**
     * Hotel list keyed by showLocation. getGameHotelInfo queries another route by mainShowId and
     * decodes the same GameHotelModel element type.
     */
    @GET("caibmobile/ckuMatchHotel/getHotel.do")
    Observable<BaseModel<List<GameHotelModel>>> getGameHotels(@Query("showLocation") String showLocation);

    /**
     * Overloaded by the no-argument getGameStandard, which hits the separate match/rules route.
     * Java picks the overload by argument count, so passing ids, even a null that is then dropped
     * from the URL, still selects this route.
     */
    @GET("caibmobile/ckuMatchRule/getAll.do")
    Observable<BaseModel<List<GameStandardModel>>> getGameStandard(@Query("ids") String ids);

    /**
     * Fetches the saved contacts for idNum. getGameKeepDogPerson adds entries under the same idNum
     * parameter name together with a login_user_num.
     */
    @GET("caibmobile/user/getFrequentlyUsedUsers.do")
    Observable<BaseModel<List<GameDogPersonModel>>> getGameDogPersons(@Query("idNum") String idNum);

    /**
     * Uses the same idNum parameter as getGameDogPersons but a different route, and decodes
     * membership entries instead of saved contacts.
     */
    @GET("caibmobile/user/getUserMessage.do")
    Observable<BaseModel<List<GameCKUMemberShipModel>>> getGameDogPersonInfoByMemberNum(@Query("idNum") String idNum);

    /**
     * CKU人添加常用赛犬人
     */
    @GET("caibmobile/user/saveFrequentlyUsedUser.do")
    Observable<BaseModel<String>> getGameKeepDogPerson(@Query("idNum") String idNum, @Query("user_name") String user_name, @Query("mobile_phone") String mobile_phone, @Query("login_user_num") String login_user_num);

    /**
     * 生成报名订单
     */
    @POST("caibmobile/dog/entered/generateOrder.do")
    Observable<BaseModel<PersonalOrderPaymentModel>> getGameGenerateOrder(@Body GameGeneraterOrderBean gameOrderParam);

    /**
     * 余额支付
     */
    @GET("caibmobile/dog/entered/eventBalancePayment.do")
    Observable<BaseModel<String>> getGameOrderPayment(@Query("orderID") String orderID, @Query("pid") String pid, @Query("payPsw") String payPsw, @Query("dynamic") String dynamic);

    /**
     * Takes no arguments, so whatever check produces GameApplyVerifyModel runs entirely on the
     * server for the requesting client.
     */
    @GET("caibmobile/ckuMatchSign/checkSignUnfinished.do")
    Observable<BaseModel<GameApplyVerifyModel>> getGameApplyVerifyResult();

    /**
     * Declares exactly the same route, parameters and result type as getPersonalGameDetail, so
     * both methods issue an identical request.
     */
    @GET("/caibmobile/my/getSignByStudbookNum.do")
    Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getCKUApplicationAndResult(@Query("showNum") String showNum, @Query("studbookNum") String studbookNum);

    /**
     * 获取当前报名比赛
     */
    @GET("/caibmobile/my/getMyMatch.do")
    Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalCKUCurrentGame(@Query("idNum") String idNum);

    /**
     * 获取历史报名信息
     */
    @GET("/caibmobile/my/getMyMatchHD.do")
    Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalCKUHistoryGame(@Query("idNum") String idNum, @Query("hrstime") String hrstime);

    /**
     * 获取我的订单
     */
    @GET("/caibmobile/sys-api/order/getOrderList.do")
    Observable<BaseModel<List<PersonalMyOrderModel>>> getPersonalOrder(@Query("payconfirm") String payconfirm, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * 获取订单详细
     */
    @GET("/caibmobile/sys-api/order/getOrderMessage.do")
    Observable<BaseModel<PersonalOrderDetailsModel>> getPersonalGameOrderDetail(@Query("orderId") String orderId, @Query("typeId") String typeId, @Query("pedigreeCertified") String pedigreeCertified);

    /**
     * Unrelated to the no-argument getGameCost overload, which reads
     * api/cku-user-service/match/sponsors into NewGameCost. This one filters sponsor info by
     * organizer and returns GameCostModel entries.
     */
    @GET("caibmobile/event/getSponsorInfo.do")
    Observable<BaseModel<List<GameCostModel>>> getGameCost(@Query("organizer") String organizer);

    /**
     * Uses the same showLocation key as the venue and hotel lookups, but returns the event items
     * for that location.
     */
    @GET("caibmobile/event/specificEvent.do")
    Observable<BaseModel<List<GameIntroduceItemModel>>> getGameItemData(@Query("showLocation") String showLocation);

    /**
     * Both hot and name are optional in the request: passing null for either omits it, so one
     * method covers both a filtered search and a plain listing.
     */
    @GET("/caibmobile/ckuDogClass/getAll.do")
    Observable<BaseModel<List<DogTypeModel>>> getDogType(@Query("hot") String hot, @Query("name") String name);

    /**
     * 获取CKU比赛时选择的赛犬
     **/
    @GET("oa-web/api/v1/show/getApplyHistory")
    Observable<BaseModel<List<GameChoiceDogBean>>> getHistoryGameDog(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /*** cku  商城部分接口**/
    /**
     * 获取购物车接口
     */
    @GET("oa-web/api/v1/finance/cart")
    Observable<BaseModel<List<PersonalShopCartModel>>> getShopCartList();

    /**
     * 删除购物车商品
     */
    @DELETE("oa-web/api/v1/finance/cart/delete")
    Observable<BaseModel<String>> deleteShopCartData(@Query("ids") String ids);

    /**
     * 选择优惠券
     */
    @POST("oa-web/api/v1/finance/coupons")
    Observable<BaseModel<SelectCouponBean>> getSelectCouponList(@Body ShopCartToOrderRequestModel shopCartToOrderRequestModel);

    /**
     * 校验美容师考试支付状态
     */
    @GET("oa-web/api/v1/groomer/validGroomerExamPaymentStatus")
    Observable<BaseModel<SingleStringModel>> getValidGroomerExamPaymentStatus(@Query("id") String id);

    /**
     * 获取购物车我的订单
     */
    @GET("oa-web/api/v1/finance/cart/getCartByIds")
    Observable<BaseModel<List<OrderInformationBean>>> getOrderInformationList(@Query("cartIds") String cartIds);

    /**
     * 获取优惠券列表
     */
    @GET("oa-web/api/v1/coupon/list")
    Observable<BaseModel<List<PersonalMyCouponBean>>> getPersonalCouponList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                                                            @Query("state") String state, @Query("couponType") String couponType);

    /**
     * 获取订单金额
     */
    @POST("oa-web/api/v1/finance/calculate")
    Observable<BaseModel<String>> getPayTotal(@Body ShopCartToOrderRequestModel payListBean);

    /**
     * 购物车信息生成订单
     */
    @POST("oa-web/api/v1/finance/order")
    Observable<BaseModel<SingleStringModel>> shopCartDataToOrder(@Body ShopCartToOrderRequestModel shopCartToOrderRequestModel);

    /**
     * 获取业务订单
     */
    @GET("/oa-web/api/v1/finance/order")
    Observable<BaseModel<List<PersonalBusinessOrder>>> getPersonalBusinessOrder(@Query("paymentState") String paymentState, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 商城余额支付
     */
    @GET("oa-web/api/v1/open/balpay/cab/pay")
    Observable<BaseModel<String>> cabPayV2(@Query("orderId") String orderId);

    /**
     * 发送比赛短信验证码
     */
    @GET("/oa-web/api/v1/show/sms")
    Observable<BaseModel<String>> getGameSms(@Query("mobile") String mobile, @Query("mainShowId") String mainShowId,
                                             @Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /**
     * 校验比赛短信验证码
     */
    @GET("/oa-web/api/v1/show/checkSms")
    Observable<BaseModel<String>> getGameCheckSms(@Query("mobile") String mobile, @Query("smsCode") String smsCode,
                                                  @Query("mainShowId") String mainShowId, @Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /**
     * 校验参赛犬
     */
    @GET("/oa-web/api/v1/show/pedigreeCertifiedCodeCheck")
    Observable<BaseModel<GameDogChoiceModel>> getGameChoicedDog(@Query("mainShowId") String mainShowId, @Query("pedigreeCertifiedCode") String pedigreeCertifiedCode,
                                                                @Query("checkRepeat") String checkRepeat);

    /**
     * 判断选中的狗是否已经报名
     */
    @GET("/oa-web/api/v1/show/repeatShowApply")
    Observable<BaseModel<String>> getRepeatShowApply(@Query("mainShowId") String mainShowId, @Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /**
     * 校验code
     */
    @GET("oa-web/api/v1/show/handlerCheck")
    Observable<BaseModel<HandlerBean>> getHandlerCheck(@Query("memberCode") String memberCode, @Query("mainShowId") String mainShowId);

    /**
     * 校验会员
     */
    @GET("oa-web/api/v1/member/getMember")
    Observable<BaseModel<String>> checkMemberCode(@Query("memberCode") String memberCode);

    /**
     * 查询机构
     */
    @GET("/oa-web/api/v1/org")
    Observable<BaseModel<List<HospitalOrganizationInfoModel>>> getOrganization(@Query("provinceName") String provinceName, @Query("mechanism") String mechanism, @Query("dogBreed") String dogBreed);

    /**
     * 按省份查询机构
     */
    @GET("/oa-web/api/v1/org")
    Observable<BaseModel<List<CertificateOrgModel>>> getCertificateOrg(@Query("provinceName") String provinceName);

    /**
     * 查询比赛优惠券
     */
    @GET("/oa-web/api/v1/show/apply/getCoupon")
    Observable<BaseModel<Coupon>> getCouponInfo(@Query("showCodes") String showCodes, @Query("identificationFlag") String identificationFlag, @Query("pedigreeCertified") String pedigreeCertified);


    //商城接口

    /* 获取常用地址接口 */
    @GET("/caibmobile//userAddress/getUserAddress.do")
    Observable<BaseModel<List<PersonalAddressModel>>> getCommonAddress();

    /* 设置默认地址  */
    @GET("/caibmobile/userAddress/setDefaultAess.do")
    Observable<BaseModel<String>> getDefaultCommonAddress(@Query("id") int id);

    /* 删除常用地址接口 */
    @GET("/caibmobile/userAddress/deleteUserAddress.do")
    Observable<BaseModel<String>> getDeleteCommonAddress(@Query("id") int id);

    /* 添加常用地址接口 */
    @GET("/caibmobile/userAddress/postUserAddress.do")
    Observable<BaseModel<String>> getAddCommonAddressRequest(@Query("name") String name, @Query("province") String province,
                                                             @Query("city") String city, @Query("area") String area, @Query("address") String address, @Query("phoneNum") String phoneNum,
                                                             @Query("postal") String postal);

    /* 修改常用地址接口 */
    @GET("/caibmobile/userAddress/putUserAddress.do")
    Observable<BaseModel<String>> getUpdateCommonAddressRequest(@Query("id") int id, @Query("name") String name, @Query("address") String address,
                                                                @Query("phoneNum") String phoneNum, @Query("postal") String postal, @Query("province") String province, @Query("city") String city,
                                                                @Query("area") String area, @Query("defaultAess") int defaultFlag);

    /*** cku  优惠券接口部分**/

    //优惠券组合列表
    @GET("oa-web/api/v1/coupon/compose/list")
    Observable<BaseModel<BuyCouponBean>> getCouponComposeList(@Query("composeType") String composeType);

    //提交优惠券组合
    @POST("oa-web/api/v1/coupon/compose/post")
    Observable<BaseModel<OrderCouponBean>> postCouponCompose(@Body SingleStringModel testStr);

    //我的礼品列表
    @GET("oa-web/api/v1/gift/list")
    Observable<BaseModel<List<PersonalWelfareBean>>> getPersonalWelfareList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    //列表标签
    @GET("oa-web/api/v1/coupon/couponType")
    Observable<BaseModel<List<OtherLabelBean>>> getCouponType();

    /***     提交多犬信息  ***/
    @POST("oa-web/api/v1/dog/dogBatch/save")
    Observable<BaseModel<String>> submitMultiDogInfo(@Body MultiDogBean multiDogBean);

    /***     多表提交获取价格  ***/
    @GET("oa-web/api/v1/dog/dogBatch/getPrice")
    Observable<BaseModel<PriceBean>> getPrice(@Query("num") String num, @Query("fmdogBreedCertifiedCode") String fmdogBreedCertifiedCode,
                                              @Query("dnaSaveWay") String dnaSaveWay);

    /***   生成护照贴订单    ***/
    @POST("oa-web/api/v1/breeder/dog/dogStickerApply")
    Observable<BaseModel<PassPortOrderInfo>> getPassportDecalsApplyOrderId(@Body HybridzationApplyBean hybridzationApplyBean);

    /**
     * The id is URL-encoded into the last path segment, and a null id fails with
     * IllegalArgumentException before sending. Returns the same OrderInformationHybridizationBean
     * as getOrderInformation, whose route differs only in its dognewborn segment.
     */
    @GET("oa-web/api/v1/breeder/dog/dogStickerApply/order/{id}")
    Observable<BaseModel<OrderInformationHybridizationBean>> getPassportOrderInformation(@Path("id") String id);

    /***   获取会员信息  ***/
    @GET("/oa-web/api/v1/member")
    Observable<BaseModel<SearchMemberInfoModel>> getMemberInfo(@Query("memberCode") String memberCode);

    /***   通过会员专属号获取手机号  ***/
    @GET("oa-web/api/v1/userCenter/smsValidate/bindUser")
    Observable<BaseModel<String>> getSMSBindCKU(@Query("memberCode") String memberCode);

    /**
     * Posts a check-in and receives a DogNoseBean. getDogNoseSdkNotify takes and returns that same
     * type, so the checked-in bean can be filled in and sent on without conversion.
     */
    @POST("oa-web/api/v1/dog/nose/checkin")
    Observable<BaseModel<DogNoseBean>> getDogNoseCheckinUUID(@Body DogNoseCheckinBean dogNoseCheckinBean);

    /***   发送鼻纹信息  ***/
    @POST("oa-web/api/v1/dog/nose/notify")
    Observable<BaseModel<DogNoseBean>> getDogNoseSdkNotify(@Body DogNoseBean dogNoseBean);

    /**
     * Lists dogs from the slash-prefixed dog/dog route, filtered only by pedigreeCertifiedCode.
     * getCKUDogFilter calls the unprefixed spelling with many more filters and decodes
     * CertificateCKUDogBean, so the two methods read the response into different types.
     */
    @GET("/oa-web/api/v1/dog/dog")
    Observable<BaseModel<List<DogInformationModel>>> getCertificateDogInfo(@Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /**
     * Identical in route, parameter and result type to getDogInformation, so both build the same
     * request.
     */
    @GET("/oa-web/api/v1/dog/dog/getOneByPedigreeCertified")
    Observable<BaseModel<DogInformationModel>> getOwnerChangeDogInfo(@Query("pedigreeCertifiedCode") String pedigreeCertifiedCode);

    /**
     * Takes no arguments and returns a bare String payload from the unbound sampling route.
     * getDogBloodBindSampling checks the bound case by id and decodes a Boolean.
     */
    @GET("oa-web/api/v1/dog/dnablood/unbound/sampling")
    Observable<BaseModel<String>> getDogBloodDnaUnboundSampling();

    /**
     * One of two lookups returning CertificateDogInformationBean. This one pairs birthCerRegCode
     * with identificationFlag on the getByIdentificationFlag route. getCertificateDogInformation2
     * pairs it with snCode on getByBirthCerRegCode, so each route expects its own second key.
     */
    @GET("oa-web/api/v1/dog/birthcertificate/getByIdentificationFlag")
    Observable<BaseModel<CertificateDogInformationBean>> getCertificateDogInformation(@Query("birthCerRegCode") String birthCerRegCode, @Query("identificationFlag") String identificationFlag);

    /**
     * The second key here is snCode. Passing null omits it and leaves only birthCerRegCode in the
     * URL.
     */
    @GET("oa-web/api/v1/dog/birthcertificate/getByBirthCerRegCode")
    Observable<BaseModel<CertificateDogInformationBean>> getCertificateDogInformation2(@Query("birthCerRegCode") String birthCerRegCode, @Query("snCode") String snCode);

    /**
     * Price for a kennel registration chosen by shortName. getGroomAndTrainPaymentItem also keys a
     * price lookup by a shortName parameter, on the chargingItem route.
     */
    @GET("oa-web/api/v1/kennel/getPrice")
    Observable<BaseModel<KennelRigisterPriceBean>> getRigisterPrice(@Query("shortName") String shortName);

    @GET("oa-web/api/v1/userCenter/dogNoseDetection")
    Observable<BaseModel<NoseCollectConfigBean>> getNoseCollectConfig();

    /**
     * Posts the kennel application to kennel/kennel. getKennelChangeName PUTs a
     * ChangeKennelNameBean to the same route, so the verb decides between creating and renaming.
     */
    @POST("oa-web/api/v1/kennel/kennel")
    Observable<BaseModel<String>> getApplyKennel(@Body ApplyKennelBean applyKennelBean);

    /**
     * Body-based name check on a sibling kennel route. getCheckKennelName offers a query-string
     * check with four separate name fields, sent only when non-null.
     */
    @POST("oa-web/api/v1/kennel/checkKennelName")
    Observable<BaseModel<String>> checkKennekName(@Body KennelNameBean kennelNameBean);

    /**
     * kennelCode fills the path segment and is URL-encoded; a null code fails before sending. The
     * same route without the segment backs getKennelInfo, which reads without a code, and
     * changKennelInfo, which posts a KennelInfo.
     */
    @GET("api/cku-user-service/kennel/info/{kennelCode}")
    Observable<BaseModel<KennelInfo>> getKennelDetail(@Path("kennelCode") String kennelCode);

    /**
     * Takes no arguments and lists notice titles from an open route.
     */
    @GET("oa-web/api/v1/open/notice/getTitleList")
    Observable<BaseModel<List<NewNoticeModel>>> getNoticeTitleList();

    /**
     * pageNo and pageSize are primitives, so they are always sent. Each String filter that is null
     * is left out, so a caller clears a filter by passing null. The price bounds travel as
     * strings, so no numeric check happens in the request.
     */
    @GET("oa-web/api/v1/open/breeder/studDog/search")
    Observable<BaseModel<List<HotStudDogBean>>> getFilterList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                              @Query("dogBreed") String dogBreed, @Query("priceMin") String priceMin,
                                                              @Query("priceMax") String priceMax, @Query("city") String city,
                                                              @Query("other") String other);

    /*** 我的管理部分 --- 狗狗信息列表  **/
    @GET("oa-web/api/v1/breeder/myDog")
    Observable<BaseModel<List<ThoroughDogInformationBean>>> getMyPetDog(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                        @Query("type") String type, @Query("searchKey") String searchKey);

    /*** 我的管理部分 --- 获取同胞信息   **/
    @GET("oa-web/api/v1/open/myDog/getCompatriots")
    Observable<BaseModel<List<HomePageCompatriotDogModel>>> getCompatriots(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                                                           @Query("id") String id);

    /*** 我的管理部分 --- 更新狗狗图片  **/
    @PUT("oa-web/api/v1/breeder/myDog/updatePicture")
    Observable<BaseModel<Boolean>> updateDogImage(@Body DogImageModel dogImageModel);

    /**
     * Paging only. It lists dogs as HybridzationCertifiedBean, the element type
     * getHybridzationDetails also returns for a breed search.
     */
    @GET("oa-web/api/v1/breeder/getMyDog")
    Observable<BaseModel<List<HybridzationCertifiedBean>>> getNoThoroughDogInformation(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /***     通过 ID 查看信息  ***/
    @GET("oa-web/api/v1/open/breeder/pup/{id}")
    Observable<BaseModel<PupDogDetailsBean>> getPupDogInformationDetais(@Path("id") String id);

    /***     通过 ID 查看信息  ***/
    @GET("oa-web/api/v1/open/breeder/studDog/{id}")
    Observable<BaseModel<DogDetailsBean>> getDogInformationDetais(@Path("id") String id);

    /*** 获取标签  ***/
    @GET("oa-web/api/v1/breeder/studDog/label")
    Observable<BaseModel<List<BardianLabelBean>>> getBradianLabel();

    /*** 获取其他标签  ***/
    @GET("oa-web/api/v1/open/breeder/studDog/searchLabelOther")
    Observable<BaseModel<ArrayList<OtherLabelBean>>> getOtherLabel();

    /***     申请上架  ***/
    @POST("oa-web/api/v1/breeder/studDog")
    Observable<BaseModel<String>> getUpdateStudDogInformation(@Body UpdateStudDogInformationBean updateStudDogInformationBean);

    /***     获取血统证号信息  ***/
    @GET("oa-web/api/v1/dog/dogDloodDna/detail")
    Observable<BaseModel<DogBloodDnaInfo>> getDogBloodDnaInfo(@Query("keyword") String keyword);

    /***     获取血统证号信息  ***/
    @GET("oa-web/api/v1/dog/dogDloodDna")
    Observable<BaseModel<DogBloodDna>> chekckDogBloodDna(@Query("keyword") String keyword);

    /***     保存血统证号信息  ***/
    @POST("oa-web/api/v1/dog/dogDloodDna")
    Observable<BaseModel<String>> saveDogBloodDnaInfo(@Body DogBloodDna dogBloodDna);

    /*** 我的预约 部分  **/
    /***     撤销预约  ***/
    @PUT("/oa-web/api/v1/dog/newdogchip/appCanceled")
    Observable<BaseModel<String>> putMyApplyRevoke(@Query("id") String id);

    /***     查看电子血统证  ***/
    @GET("oa-web/api/v1/dog/newdogchip/ecertFlag/{id}")
    Observable<BaseModel<String>> getNewBornDogChipEcertFlag(@Path("id") String id);

    /**
     * The id fills the path. The same slash-prefixed newdogchip base route takes POST in
     * postNewBornDogRegisterApply and PUT in putOrganizationMsg, and is listed by
     * getNewBornDogRegisterList.
     */
    @GET("oa-web/api/v1/dog/newdogchip/{id}")
    Observable<BaseModel<StubBookDetailsBean>> getDetailStudBook(@Path("id") String id);

    /**
     * Typed read of the order detail. getDetailNewDogsChip sends the identical request but
     * declares Object, so that caller gets the payload without a model and must inspect it
     * dynamically.
     */
    @GET("oa-web/api/v1/dog/newdogchip/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailNewDogChip(@Query("id") String id);

    /**
     * Same request as getDetailNewDogChip; only the declared result type differs.
     */
    @GET("oa-web/api/v1/dog/newdogchip/orderDetail")
    Observable<BaseModel<Object>> getDetailNewDogsChip(@Query("id") String id);

    /**
     * PUTs a DogNoseBean to the breeder myDog route. addAgencyDogNose, agencyApplyAddDogNose,
     * applyPedigreeCertifiedAddDogNose and partnerDogApplyAddDogNose send the same bean to other
     * prefixes. Of these five calls, only partnerDogApplyAddDogNose decodes a DogNoseBean instead
     * of a String.
     */
    @PUT("oa-web/api/v1/breeder/myDog/addDogNose")
    Observable<BaseModel<String>> addDogNose(@Body DogNoseBean dogNoseBean);

    /**
     * Reads activation info by id in the path. submitActiveInfo and updateActiveInfo return the
     * same NewMyPupActivieBean.
     */
    @GET("oa-web/api/v1/dog/dogActivation/getDogInfo/{id}")
    Observable<BaseModel<NewMyPupActivieBean>> getDogInfo(@Path("id") String id);

    /**
     * Queries the activation route by birthCode and decodes ActiveUpdateBean, a different type
     * from what the POST and PUT on the same route return.
     */
    @GET("oa-web/api/v1/dog/dogActivation")
    Observable<BaseModel<ActiveUpdateBean>> getDongActiveInformation(@Query("birthCode") String birthCode);

    /**
     * Creates an activation record. updateActiveInfo sends the same ActiveInfoBean to the same
     * path with PUT, so the verb alone decides create versus update.
     */
    @POST("/oa-web/api/v1/dog/dogActivation")
    Observable<BaseModel<NewMyPupActivieBean>> submitActiveInfo(@Body ActiveInfoBean activeInfoBean);

    /**
     * PUT counterpart of submitActiveInfo. Both start with a slash, unlike
     * getDongActiveInformation, so they reach the same route only when the base URL has no path
     * segment.
     */
    @PUT("/oa-web/api/v1/dog/dogActivation")
    Observable<BaseModel<NewMyPupActivieBean>> updateActiveInfo(@Body ActiveInfoBean activeInfoBean);


    /**
     * Colour marks for a breed passed as the dogBreed query. getDogBreedColor fetches the same
     * element type with the breed code in the path instead.
     */
    @GET("/oa-web/api/v1/dog/dogcolormark/getColormark")
    Observable<BaseModel<List<DogHairColorModel>>> getDogHairColor(@Query("dogBreed") String dogBreed);

    /**
     * Price lookup for a makeup certificate keyed by dogId. ApplyConfimInfoPriceBean is shared
     * with the replace, owner-change, authentication and breeding price calls.
     */
    @GET("/oa-web/api/v1/dog/dogpedigreecertifiedredo/getPrice")
    Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateMakeupPrice(@Query("dogId") String dogId);

    /**
     * Submits the makeup application and gets only a String. getCertificateMakeupList and
     * getDetailDogPedigreeCertifiedReDo read these records back.
     */
    @POST("/oa-web/api/v1/dog/dogpedigreecertifiedredo")
    Observable<BaseModel<String>> postCertificateMakeUpApply(@Body CertificateMakeUpApplyBean certificateMakeUpApplyBean);

    //品种相关接口
    @GET("oa-web/api/v1/dog/dogcolormark/{dogBreedCode}")
    Observable<BaseModel<List<DogHairColorModel>>> getDogBreedColor(@Path("dogBreedCode") String dogBreedCode);

    /**
     * No arguments; the breeds returned are the server's choice for the stud category picker.
     */
    @GET("oa-web/api/v1/breeder/studDog/maleDogBreed")
    Observable<BaseModel<List<StudDogCategoryBean>>> getStudDogCategory();

    /**
     * All four values are strings sent as query parameters. breedDate goes as text, so its format
     * is whatever the caller builds, and null values are dropped.
     */
    @GET("/oa-web/api/v1/dog/dognewborn/getPrice")
    Observable<BaseModel<ApplyConfimInfoPriceBean>> getHybridzationPrice(@Query("urgent") String urgent, @Query("breedDate") String breedDate
            , @Query("malePedigreeCertified") String malePedigreeCertified, @Query("femalePedigreeCertified") String femalePedigreeCertified);

    /**
     * Posts the breeding application to dog/dognewborn and gets a DogBreedBusinessModel.
     * getOrderId posts the same HybridzationApplyBean type to breeder/dog/dognewborn and gets only
     * a SingleStringModel. putHybridzationEditInfo edits through PUT on this same path.
     */
    @POST("/oa-web/api/v1/dog/dognewborn")
    Observable<BaseModel<DogBreedBusinessModel>> postHybridzationApplyInformation(@Body HybridzationApplyBean hybridzationApplyBean);

    /**
     * Reads breeding order details by id in the path, into the same type as
     * getPassportOrderInformation.
     */
    @GET("oa-web/api/v1/breeder/dog/dognewborn/order/{id}")
    Observable<BaseModel<OrderInformationHybridizationBean>> getOrderInformation(@Path("id") String id);

    /**
     * Posts the registration application to the newdogchip base route. A GET on that route lists
     * applications, and a PUT changes the organization.
     */
    @POST("/oa-web/api/v1/dog/newdogchip")
    Observable<BaseModel<String>> postNewBornDogRegisterApply(@Body NewbornDogRegisterApplyBean newbornDogRegisterApplyBean);

    /**
     * Returns a SingleStringModel wrapper rather than a bare String, unlike the slash-prefixed
     * dog/dognewborn POST, which decodes a full DogBreedBusinessModel.
     */
    @POST("oa-web/api/v1/breeder/dog/dognewborn")
    Observable<BaseModel<SingleStringModel>> getOrderId(@Body HybridzationApplyBean hybridzationApplyBean);

    /*** 搜索狗部分  **/
    @GET("oa-web/api/v1/open/myDog/getDogFamily")
    Observable<BaseModel<HomePageDogFamilyModel>> getHomePageDogFamily(@Query("id") String id);

    /**
     * Either key or id may be null and is then omitted, so the route can be queried by one
     * identifier or the other.
     */
    @GET("oa-web/api/v1/open/myDog/getInfo")
    Observable<BaseModel<NewHomePageDogInfoModel>> getNewHomePageDogInfo(@Query("key") String key, @Query("id") String id);

    /**
     * Breed plus paging. The ints are primitives, so a page value of zero is transmitted as 0
     * rather than omitted.
     */
    @GET("oa-web/api/v1/breeder/studDog/getMaleDogByDogBreed")
    Observable<BaseModel<List<HybridzationCertifiedBean>>> getHybridzationDetails(@Query("dogBreed") String dogBreed, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //热门品种
    @GET("oa-web/api/v1/open/breeder/hotDogBreed")
    Observable<BaseModel<ArrayList<HotStudBean>>> getHotStudList();

    //品种
    @GET("oa-web/api/v1/open/breeder/dogBreed")
    Observable<BaseModel<List<HotStudBean>>> getStudList(@Query("key") String key);

    /**
     * Paging plus kennelCode. getMarketPupDogsList takes identical arguments and returns the same
     * element type from the sibling pup route.
     */
    @GET("oa-web/api/v1/open/breeder/kennel/marketStudDogs")
    Observable<BaseModel<List<KennelDogBean>>> getMarketStudDogsList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("kennelCode") String kennelCode);

    /**
     * Same argument order as the stud list: pageNo, pageSize, then kennelCode.
     */
    @GET("oa-web/api/v1/open/breeder/kennel/marketPupDogs")
    Observable<BaseModel<List<KennelDogBean>>> getMarketPupDogsList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("kennelCode") String kennelCode);

    /**
     * Takes a single id, but the result is declared as a list of DogBreedBusinessModel.
     */
    @GET("/oa-web/api/v1/dog/cab/dognewborn")
    Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessDeatil(@Query("id") String id);

    /**
     * Paging for the caller's stud dogs as StudDogListBean. getNoThoroughDogInformation pages a
     * different route and type.
     */
    @GET("oa-web/api/v1/breeder/studDog/getMyStudDog")
    Observable<BaseModel<List<StudDogListBean>>> getThoroughDogInformation(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Declared with ArrayList rather than List, as are getHotStudList and getPupDogBreedList, so
     * the converter has to produce that concrete class for these calls.
     */
    @GET("oa-web/api/v1/breeder/myDog/getDogBreedList")
    Observable<BaseModel<ArrayList<HotStudBean>>> getDogBreedList();

    /**
     * PUT on the slash-prefixed dog/dognewborn route, which the application POST also uses;
     * HybridzationEditBean carries the edited fields.
     */
    @PUT("/oa-web/api/v1/dog/dognewborn")
    Observable<BaseModel<String>> putHybridzationEditInfo(@Body HybridzationEditBean hybridzationEditBean);

    /**
     * key and gender filter the candidate parents, and a null gender is omitted. The paging ints
     * are always present.
     */
    @GET("oa-web/api/v1/breeder/dog/dognewborn/getBreedableDog")
    Observable<BaseModel<List<StudOrBreedingListBean>>> getBreedableDog(@Query("key") String key, @Query("gender") String gender, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same route family as getBreedableDog, but returns a single StudOrBreedingListBean for a key,
     * with no paging.
     */
    @GET("oa-web/api/v1/breeder/dog/dognewborn/getMotherDog")
    Observable<BaseModel<StudOrBreedingListBean>> getMotherDog(@Query("key") String key);

    /**
     * No arguments; returns the breeder banner list.
     */
    @GET("oa-web/api/v1/open/breeder/banner")
    Observable<BaseModel<List<BreederBannerBean>>> getBreederBannerData();

    /**
     * Returns city names as plain strings filtered by name. getHotCity returns the same shape as
     * an ArrayList without a filter.
     */
    @GET("oa-web/api/v1/open/breeder/city")
    Observable<BaseModel<List<String>>> getCityList(@Query("name") String name);

    @GET("oa-web/api/v1/open/breeder/hotCity")
    Observable<BaseModel<ArrayList<String>>> getHotCity();

    /**
     * Sends the PutawayAndSoldOutBean that putawayAndSoldOutPupDog also sends. The two differ only
     * in route: studDog/studDogState versus pup/pupState.
     */
    @PUT("oa-web/api/v1/breeder/studDog/studDogState")
    Observable<BaseModel<String>> putawayAndSoldOutStudDog(@Body PutawayAndSoldOutBean putawayAndSoldOutBean);

    /*** 公犬切换状态  ***/
    @PUT("oa-web/api/v1/breeder/myDog")
    Observable<BaseModel<String>> changeStudDogState(@Body StudDogStateBean studDogStateBean);

    /**
     * Paging uses boxed Integer, so a null page or size is dropped from the URL, unlike the
     * int-paged methods, which always send a value.
     */
    @GET("oa-web/api/v1/breeder/dog/dognewborn/getCoupons")
    Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewBornCouponList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                                                                @Query("breedDate") String breedDate);

    @GET("oa-web/api/v1/breeder/dog/dognewborn/getPriceInfo")
    Observable<BaseModel<OrderInformationHybridizationBean>> getDogNewBornPriceInfo(@Body HybridzationApplyBean hybridzationApplyBean);

    @GET("oa-web/api/v1/breeder/dog/dognewborn/getTotalPrice")
    Observable<BaseModel<SingleStringModel>> getDogNewBornTotalPrice(@Body HybridzationApplyBean hybridzationApplyBean);

    /**
     * Seven string filters plus boxed paging, each omitted when null, so the request carries only
     * the conditions the caller sets. All the strings share one type, so the compiler cannot catch
     * two swapped arguments, and the call must follow this order.
     */
    @GET("oa-web/api/v1/breeder/dog/newdogchip/coupons")
    Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewChipCouponList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                                                                @Query("birthCode") String birthCode, @Query("club") String club,
                                                                                @Query("dnaSaveWay") String dnaSaveWay, @Query("ecertFlag") String ecertFlag,
                                                                                @Query("isDnaParentsCompare") String isDnaParentsCompare,
                                                                                @Query("memberCode") String memberCode, @Query("newMember") String newMember);

    /**
     * Checks a birthCode and returns CheckRegisterIdBean. checkNoseByBirthCode queries a sibling
     * newdogchip route with the same birthCode parameter.
     */
    @GET("oa-web/api/v1/dog/newdogchip/checkBirthCode")
    Observable<BaseModel<CheckRegisterIdBean>> getVerifyRegisterId(@Query("birthCode") String birthCode);

    /**
     * Parameter order is name, pageSize, pageNo, with the size before the page number, the reverse
     * of most paged methods here. Swapping the two ints still compiles, so callers must follow
     * this order.
     */
    @GET("oa-web/api/v1/open/kennel/kennelList")
    Observable<BaseModel<List<KennelSearchBean>>> getKennelList(@Query("name") String name, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Pages banners by bannerPlace with the size before the page number, like getKennelList.
     */
    @GET("oa-web/api/v1/open/banner/list")
    Observable<BaseModel<List<HotKennelBean>>> selectKennelList(@Query("bannerPlace") String bannerPlace, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Decodes a single AdInfoBean. getSplashAds appends a num segment to the same route and
     * decodes a list.
     */
    @GET("oa-web/api/v1/open/splashAds")
    Observable<BaseModel<AdInfoBean>> getSplashAd();

    /**
     * Sends integer counts for male and female names on the slash-prefixed randomName route.
     * randomName sends the same parameters as strings to the unprefixed spelling and decodes
     * RandomDogNameBean instead.
     */
    @GET("/oa-web/api/v1/dog/birthcertificate/randomName")
    Observable<BaseModel<List<RandomDogNameModel>>> getRandomDogName(@Query("maleNum") int maleNum, @Query("femaleNum") int femaleNum);

    /**
     * The value is URL-encoded into the segment after dogpedigreecertifiedchange.
     * getCertificateReplaceSearch lists from the same base route without the segment.
     */
    @GET("/oa-web/api/v1/dog/dogpedigreecertifiedchange/{dogpedigreecertifiedchange}")
    Observable<BaseModel<CertificateReplaceListModel>> getDogCertificateDetail(@Path("dogpedigreecertifiedchange") String dogpedigreecertifiedchange);

    /**
     * The replace price depends only on dogBreed, unlike the makeup and owner-change prices, which
     * take a dogId.
     */
    @GET("/oa-web/api/v1/dog/dogpedigreecertifiedchange/getPrice")
    Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateReplaceApplyPrice(@Query("dogBreed") String dogBreed);

    /**
     * Submits the replace application as a CertificateReplaceApplyBean body to the base route the
     * search list reads.
     */
    @POST("/oa-web/api/v1/dog/dogpedigreecertifiedchange")
    Observable<BaseModel<String>> postCertificateReplaceApply(@Body CertificateReplaceApplyBean certificateReplaceApplyBean);

    /**
     * Cancels by id with DELETE on a canceled sub-path. deleteBusinessOrder passes its id as a
     * query parameter instead.
     */
    @DELETE("/oa-web/api/v1/dog/dogpedigreecertifiedchange/canceled/{id}")
    Observable<BaseModel<String>> deleteCertificateReplace(@Path("id") String id);

    /**
     * Boxed paging only; a null page or size is left out of the URL.
     */
    @GET("/oa-web/api/v1/dog/dogpedigreecertifiedredo")
    Observable<BaseModel<List<CertificateMakeupListModel>>> getCertificateMakeupList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * One of many orderDetail reads that take a query id and decode PersonalBusinessDetailModel.
     * The caller picks the route that matches the business type of the order.
     */
    @GET("oa-web/api/v1/dog/dogpedigreecertifiedredo/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogPedigreeCertifiedReDo(@Query("id") String id);

    /**
     * DELETE with the id as a query parameter; deleteAgencyBusinessOrder mirrors it under the
     * partner/open prefix.
     */
    @DELETE("/oa-web/api/v1/finance/order/cab")
    Observable<BaseModel<String>> deleteBusinessOrder(@Query("id") String id);

    /**
     * Same id and result type as the other orderDetail reads, on the certificate-change route.
     */
    @GET("oa-web/api/v1/dog/dogpedigreecertifiedchange/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogPedigreeCertifiedChange(@Query("id") String id);

    /**
     * current is a string sent with the int paging and an optional pedigreeCertified filter; null
     * strings are omitted.
     */
    @GET("oa-web/api/v1/dog/dnablood/list")
    Observable<BaseModel<List<DogBloodDnaInfoModel>>> getDogBloodDnaInfoList(@Query("current") String current, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("pedigreeCertified") String pedigreeCertified);

    /**
     * Takes no arguments, so this price request does not vary by dog.
     */
    @GET("/oa-web/api/v1/dog/dogappraisal/getPrice")
    Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogAuthenticatePrice();

    /**
     * Posts the DogAuthenticateModel body; the response payload is a String.
     */
    @POST("/oa-web/api/v1/dog/dogappraisal")
    Observable<BaseModel<String>> postDogAuthenticate(@Body DogAuthenticateModel dogAuthenticateModel);

    /**
     * Authentication order detail, read by query id like the other orderDetail routes.
     */
    @GET("/oa-web/api/v1/dog/dogappraisal/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDogAuthenticateDetail(@Query("id") String id);

    /**
     * Checks by mainShowId and returns a CheckModel. This route lacks the leading slash used by
     * the neighbouring dogappraisal price, post and detail calls.
     */
    @GET("oa-web/api/v1/dog/dogappraisal/checkByMainShowId")
    Observable<BaseModel<CheckModel>> checkDogAuthenticate(@Query("mainShowId") String mainShowId);

    /**
     * Takes no arguments and returns a String from the ownerChange/check route.
     */
    @GET("oa-web/api/v1/ownerChange/check")
    Observable<BaseModel<String>> getOwnerChangeCheck();

    /**
     * Shares its route with postDogOwnerChangeApply. A PUT with DogOwnerChangeHandleBean acts on a
     * change, and a POST with DogOwnerChangeApplyBean creates one.
     */
    @PUT("/oa-web/api/v1/dog/dogownerchange")
    Observable<BaseModel<String>> putDogOwnerChangeHandle(@Body DogOwnerChangeHandleBean dogOwnerChangeHandleBean);

    /**
     * Owner-change price keyed by dogId, decoded into the shared ApplyConfimInfoPriceBean.
     */
    @GET("/oa-web/api/v1/dog/dogownerchange/getPrice")
    Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogOwnerChangePrice(@Query("dogId") String dogId);

    /**
     * Returns the DogOwnerChangeListModel type that the owner-change list and detail reads also
     * use.
     */
    @POST("/oa-web/api/v1/dog/dogownerchange")
    Observable<BaseModel<DogOwnerChangeListModel>> postDogOwnerChangeApply(@Body DogOwnerChangeApplyBean dogOwnerChangeApplyBean);

    /**
     * number and source are optional string filters; the paging ints are always sent.
     */
    @GET("oa-web/api/v1/breeder/dog/birthcertificate/transferList")
    Observable<BaseModel<List<BuyRegistrationCardBean>>> getBuyRegistrationCardList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("number") String number, @Query("source") String source);

    /**
     * Takes and returns UpdateSoldStateBean on the updateState route. updateSoldState does the
     * same on its own slash-prefixed route.
     */
    @PUT("oa-web/api/v1/breeder/dog/birthcertificate/updateState")
    Observable<BaseModel<UpdateSoldStateBean>> updatePutawayState(@Body UpdateSoldStateBean updateSoldStateBean);

    /**
     * The three ownerChange/{memberCode} calls differ by verb and by an extra segment: none for
     * this detail read, mobile for the SMS request, and smsCode for the POST.
     */
    @GET("oa-web/api/v1/ownerChange/{memberCode}")
    Observable<BaseModel<KennelOwnerBean>> getOwnerChangeKennelDetail(@Path("memberCode") String memberCode);

    /**
     * Both memberCode and mobile go into the path and are URL-encoded; a null for either fails
     * before sending.
     */
    @GET("oa-web/api/v1/ownerChange/{memberCode}/{mobile}")
    Observable<BaseModel<String>> getSmsOwnerChangeKennel(@Path("memberCode") String memberCode, @Path("mobile") String mobile);

    /**
     * The verification code travels in the path of a POST with no body, and the result is the
     * KennelOwnerBean the detail read also returns.
     */
    @POST("oa-web/api/v1/ownerChange/{memberCode}/{smsCode}")
    Observable<BaseModel<KennelOwnerBean>> ownerChangeKennelApplyInfo(@Path("memberCode") String memberCode, @Path("smsCode") String smsCode);

    /**
     * First of three userCenter/cancel calls. This one requests a code and sends no arguments.
     */
    @GET("oa-web/api/v1/userCenter/cancel/sms")
    Observable<BaseModel<String>> getUserCancelVerifyCode();

    /**
     * Reads PersonalCancelVerifyBean without arguments from the verify sub-route.
     */
    @GET("oa-web/api/v1/userCenter/cancel/verify")
    Observable<BaseModel<PersonalCancelVerifyBean>> getUserCancelVerifyInfo();

    /**
     * Only this cancel call sends a body: the PersonalCancelCodeBean.
     */
    @POST("oa-web/api/v1/userCenter/cancel")
    Observable<BaseModel<String>> submitUserCancel(@Body PersonalCancelCodeBean personalCancelInfoBean);

    /**
     * String counts sent to the unprefixed randomName spelling; getRandomDogName sends ints and
     * decodes a different element type.
     */
    @GET("oa-web/api/v1/dog/birthcertificate/randomName")
    Observable<BaseModel<List<RandomDogNameBean>>> randomName(@Query("maleNum") String maleNum, @Query("femaleNum") String femaleNum);

    /*** 俱乐部 --- 提交修改俱乐部信息  ***/
    @PUT("/oa-web/api/v1/dog/newdogchip")
    Observable<BaseModel<String>> putOrganizationMsg(@Body ChangeOrganizationBean changeOrganizationBean);

    /*** 注册证号 --- 提交修改俱乐部信息  ***/
    @POST("/oa-web/api/v1/dog/dogpedigreecertifiedchange/changeOrg")
    Observable<BaseModel<String>> putChangeOrganizationMsg(@Body ChangeOrganizationBean changeOrganizationBean);

    /*** 单俱乐部信息  ***/
    @GET("api/cku-user-service/member/singleclub/info")
    Observable<BaseModel<SingleClubBean>> getMemberSingleClubInfo();

    /*** 单俱乐部保存信息  ***/
    @POST("api/cku-user-service/member/singleclub/save")
    Observable<BaseModel<SingleStringModel>> saveMemberSingleClub(@Body SingleStringModel singleStringModel);

    /*** 获取上传目录  ***/
    @GET("api/sys-user-service/upload/dir")
    Observable<BaseModel<SecurityInfoBean>> getUploadDir(@Query("businessCode") String businessCode);

    /*** 上传 token  ***/
    @GET("api/sys-user-service/upload/securityToken")
    Observable<BaseModel<SecurityInfoBean>> getUploadToken(@Query("businessCode") String businessCode);

    /*** 更新信息  ***/
    @PUT("oa-web/api/v1/userCenter/personalInfo")
    Observable<BaseModel<String>> getUploadPersonalInformation(@Body UpdateMemberInformationBean updateMemberInformationBean);

    /**
     * Decodes the nested MemberBean type of MemberAndKennelInformation rather than the outer
     * class, for an open route keyed by memberCode in the path.
     */
    @GET("oa-web/api/v1/open/getUserAddress/{memberCode}")
    Observable<BaseModel<MemberAndKennelInformation.MemberBean>> getAgencyMemberAddress(@Path("memberCode") String memberCode);

    /**
     * Absolute petpricing path. The leading slash makes the URL resolve against the host root and
     * drop any base-URL path. closeExam uses the same prefix.
     */
    @GET("/petpricing/v1/kennelStar/exam/checkStar")
    Observable<BaseModel<SingleStringModel>> checkKennelStar(@Query("memberCode") String memberCode);

    /**
     * Posts and receives GroomCourseOrderBean. submitStudyCourse and countLearningNum send the
     * same type to the study and play routes.
     */
    @POST("oa-web/app/v1/groomer/apply")
    Observable<BaseModel<GroomCourseOrderBean>> submitGroomCourseOrder(@Body GroomCourseOrderBean groomCourseOrderBean);

    /**
     * BaseRequestBean is the body shape shared by this call and the kennel and member renew and
     * upgrade posts. Only this one decodes a typed result, GroomRenewModel.
     */
    @POST("oa-web/api/v1/groomer/renew")
    Observable<BaseModel<GroomRenewModel>> getGroomRenew(@Body BaseRequestBean baseRequestBean);

    /**
     * Partner counterpart of getOrderInformationList under partner/open, with source and token
     * added as query parameters.
     */
    @GET("oa-web/partner/open/finance/cart/getCartByIds")
    Observable<BaseModel<List<OrderInformationBean>>> getAgencyOrderInformationList(@Query("cartIds") String cartIds, @Query("source") String source, @Query("token") String token);

    /**
     * Mirrors getPersonalBusinessOrder under the partner/open prefix with the same parameter
     * order: paymentState, pageSize, pageNo.
     */
    @GET("/oa-web/partner/open/finance/order")
    Observable<BaseModel<List<PersonalBusinessOrder>>> getAgencyBusinessOrder(@Query("paymentState") String paymentState, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Partner mirror of deleteBusinessOrder, with the id again in the query.
     */
    @DELETE("/oa-web/partner/open/finance/order/cab")
    Observable<BaseModel<String>> deleteAgencyBusinessOrder(@Query("id") String id);

    /**
     * Posts the same ShopCartToOrderRequestModel body as getPayTotal to the partner calculate
     * route; the total comes back as a String.
     */
    @POST("oa-web/partner/open/finance/calculate")
    Observable<BaseModel<String>> getAgencyPayTotal(@Body ShopCartToOrderRequestModel payListBean);

    /**
     * Pays an order by orderId under the partner prefix; cabPayV2 is the personal counterpart on
     * the open/balpay route.
     */
    @GET("oa-web/partner/open/finance/pay")
    Observable<BaseModel<String>> agencyPay(@Query("orderId") String orderId);

    /**
     * Posts a RefundBean and decodes one. refundApplyOperation and submitRefundInfo do the same on
     * one identical open/refund route.
     */
    @POST("oa-web/partner/open/finance/refundApplyOperation")
    Observable<BaseModel<RefundBean>> agencyRefundApplyOperation(@Body RefundBean refundBean);

    /**
     * Posts the same RefundBean type to refundApply and decodes a list of AgencyRefundBean, while
     * the personal refundApply declares Object.
     */
    @POST("oa-web/partner/open/finance/refundApply")
    Observable<BaseModel<List<AgencyRefundBean>>> getAgencyRefundInfo(@Body RefundBean refundBean);

    /**
     * Partner version of shopCartDataToOrder; both return SingleStringModel.
     */
    @POST("oa-web/partner/open/finance/order")
    Observable<BaseModel<SingleStringModel>> agencyShopCartDataToOrder(@Body ShopCartToOrderRequestModel shopCartToOrderRequestModel);

    /**
     * Partner version of getSelectCouponList, with the same body and result types.
     */
    @POST("oa-web/partner/open/finance/coupons")
    Observable<BaseModel<SelectCouponBean>> getAgencySelectCouponList(@Body ShopCartToOrderRequestModel shopCartToOrderRequestModel);

    /**
     * Breed lookup filtered by breedCnName and memberCode, returning the HotStudBean type of the
     * other breed lists.
     */
    @GET("oa-web/api/v1/dog/dogtype/getListByMemberCode")
    Observable<BaseModel<List<HotStudBean>>> getAgencyStudList(@Query("breedCnName") String breedCnName,
                                                               @Query("memberCode") String memberCode);

    /*** 查找用户  ***/
    @GET("oa-web/partner/open/appraisal/getMember/{memberCode}")
    Observable<BaseModel<AgencyMember>> getAgencyMember(@Path("memberCode") String memberCode);

    /**
     * No arguments; the partner-side source of the nose collection config.
     */
    @GET("oa-web/partner/open/userCenter/dogNoseDetection")
    Observable<BaseModel<NoseCollectConfigBean>> getAgencyNoseCollectConfig();

    /*** 上传图片  ***/
    @Multipart
    @POST("api/sys-user-service/common/upload/image")
    Observable<BaseModel<String>> uploadImage(@Part("file\"; filename=\"image.jpg") RequestBody file);

    /**
     * partnerType and type select the permission modules; either is dropped when null.
     */
    @GET("api/cku-user-service/partner/user/module")
    Observable<BaseModel<List<AgencyUserPermission>>> getUserPermission(@Query("partnerType") String partnerType, @Query("type") String type);

    /**
     * The size comes before the page number in this signature. key, type and diplomaLevel are
     * optional filters, omitted when null.
     */
    @GET("oa-web/app/v1/groomer/getCourseList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCourseList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("key") String key, @Query("type") String type, @Query("diplomaLevel") String diplomaLevel);

    /**
     * Paging plus school type, size first. getGroomCooperativeSchoolCourseList and
     * getGroomCooperativeSchoolTeacherList page one school's courses and teachers by its id.
     */
    @GET("oa-web/api/v1/person/trainingInstitutionList")
    Observable<BaseModel<List<GroomCooperativeSchoolModel>>> getGroomCooperativeSchool(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("type") String type);

    /**
     * Argument order is id, then size, then page number.
     */
    @GET("oa-web/api/v1/person/schoolscurriculumList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCooperativeSchoolCourseList(@Query("id") String id, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Same argument order as the school course list; returns teacher entries.
     */
    @GET("oa-web/api/v1/person/teacherList")
    Observable<BaseModel<List<GroomCooperativeSchoolTeacherModel>>> getGroomCooperativeSchoolTeacherList(@Query("id") String id, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Neither groomerQualificationCertificate call takes arguments. This one returns a String from
     * the reveive route.
     */
    @GET("oa-web/api/v1/groomerQualificationCertificate/reveive")
    Observable<BaseModel<String>> getGroomCorsageConfirm();

    /**
     * Reads GroomGetCorsageModel from the memberMsg route.
     */
    @GET("oa-web/api/v1/groomerQualificationCertificate/memberMsg")
    Observable<BaseModel<GroomGetCorsageModel>> getGroomCorsageData();

    /**
     * Both receiveCertificate calls take the record id. applyFree sends nothing else.
     */
    @GET("oa-web/api/v1/groomer/receiveCertificate/applyFree")
    Observable<BaseModel<String>> getGroomCertificationFree(@Query("id") String id);

    /**
     * applyToGet adds an Integer certificate type that is dropped from the URL when null.
     */
    @GET("oa-web/api/v1/groomer/receiveCertificate/applyToGet")
    Observable<BaseModel<String>> getGroomCertification(@Query("id") String id, @Query("qualificationCertificateType") Integer qualificationCertificateType);

    /**
     * This and the next two list calls take only size and page number and decode
     * GroomExcellentCourseModel from different person routes.
     */
    @GET("oa-web/api/v1/person/recommendcurriculumList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomOfflineRecommendCourseList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Lists online courses from groomerCourseOnlineList.
     */
    @GET("oa-web/api/v1/person/groomerCourseOnlineList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getOpenClassList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Lists offline courses from groomerCourseOfflineList.
     */
    @GET("oa-web/api/v1/person/groomerCourseOfflineList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getExcellentCourseList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Detail lookups by id follow: the offline class here, then the open class and a course's
     * apply info, each into its own model.
     */
    @GET("oa-web/api/v1/person/groomerCourseOfflineDetail")
    Observable<BaseModel<GroomOfflineClassDetail>> getOfflineClassDetail(@Query("id") String id);

    /**
     * Open-class detail from the app/v1 groomer route.
     */
    @GET("oa-web/app/v1/groomer/getCourseDetail")
    Observable<BaseModel<GroomOpenClassDetail>> getGroomOpenClassCourseDetail(@Query("id") String id);

    /**
     * Course apply info for an id, from getOneCourseDetail.
     */
    @GET("oa-web/app/v1/groomer/getOneCourseDetail")
    Observable<BaseModel<GroomCourseApplyInfo>> getGroomCourseDetail(@Query("id") String id);

    /**
     * Sends the same GroomCourseOrderBean as the apply call, to the study route.
     */
    @POST("oa-web/app/v1/groomer/study")
    Observable<BaseModel<GroomCourseOrderBean>> submitStudyCourse(@Body GroomCourseOrderBean groomCourseOrderBean);

    /**
     * Same body type again, posted to the play route.
     */
    @POST("oa-web/app/v1/groomer/play")
    Observable<BaseModel<GroomCourseOrderBean>> countLearningNum(@Body GroomCourseOrderBean groomCourseOrderBean);

    /**
     * Size and page number for the caller's own courses.
     */
    @GET("oa-web/app/v1/groomer/getMyCourseList")
    Observable<BaseModel<List<GroomExcellentCourseModel>>> getMyGroomCourseList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Sends the installed version string as androidVersion. Any comparison with the latest version
     * happens on the server or in the caller, not in this declaration.
     */
    @GET("caibmobile/version/getVersion.do")
    Observable<BaseModel<AppVersionModel>> getVersion(@Query("androidVersion") String androidVersion);

    /**
     * 视频鉴定列表
     **/
    @GET("oa-web/partner/open/appraisal/list")
    Observable<BaseModel<List<VideoAppraisalListBean>>> getVideoAppraisalList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 视频鉴定提交
     **/
    @POST("oa-web/partner/open/appraisal/post")
    Observable<BaseModel<VideoAppraisalResponBean>> submitVideoAppraisalInfo(@Body VideoAppraisalBean videoAppraisalBean);

    /**
     * 视频鉴定提交图片
     **/
    @Multipart
    @POST("oa-web/api/v1/file/img")
    Observable<BaseModel<AppraisalUploadImageBean>> uploadAppraisalImage(@Part("file\"; filename=\"img.jpg") RequestBody file);

    /**
     * 视频鉴定提交视频
     **/
    @Multipart
    @POST("oa-web/api/v1/file/vod")
    Observable<BaseModel<AppraisalUploadImageBean>> uploadAppraiseVideo(@Part("file\"; filename=\"video.mp4") RequestBody file);

    /**
     * 获取鼻纹信息
     **/
    @GET("oa-web/partner/open/findDogNoseList")
    Observable<BaseModel<List<AppraisalNoseBean>>> getAppraisalNoseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 查询鼻纹信息
     **/
    @GET("oa-web/partner/open/searchByDogNose")
    Observable<BaseModel<AppraisalNoseBean>> searchAppraisalDogInfo(@Query("birthCode") String birthCode, @Query("snCode") String snCode);

    /**
     * 根据鼻纹信息绑定芯片
     **/
    @POST("oa-web/partner/open/appraisal/bindChip")
    Observable<BaseModel<String>> submitVideoAppraisalBindChipInfo(@Body BindChipBean bindChipBean);

    /**
     * 添加鼻纹识别记录
     **/
    @POST("oa-web/partner/open/dognoseresult/addRecord")
    Observable<BaseModel<Object>> addDogNoseRecognizeRecord(@Body DogNoseResultAddRecordVo dogNoseResultResultVo);

    /**
     * 匹配芯片号
     **/
    @POST("oa-web/partner/open/dognoseresult/matchChipNo")
    Observable<BaseModel<List<MatchChipNoBean.NoseIdsBean>>> matchChipNo(@Body MatchChipNoBean matchChipNoBean);

    /**
     * 上传头像
     **/
    @Multipart
    @POST("oa-web/api/v1/file/avatar")
    Observable<BaseModel<IDCardBean>> uploadFile(@Part MultipartBody.Part file, @Query("module") String module);

    /**
     * The newpetpassportpro prefix has no leading slash, so it resolves beneath the base URL's
     * path like the oa-web routes. searchPartnerDogInfo and partnerDogApplyAddDogNose share this
     * prefix.
     */
    @GET("newpetpassportpro/cku/app/tcbPetOrder/dogNose/list")
    Observable<BaseModel<List<PartnerDogNoseBean>>> getPartnerDogNoseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /*** 上传身份证  ***/
    @Multipart
    @POST("oa-web/api/v1/file/avatar")
    Observable<BaseModel<IDCardBean>> getIDCardAvatar(@Part("file\"; filename=\"avatar.jpg") RequestBody file, @Query("module") String module);

    /**
     * 上传微信生成的订单号
     **/
    @POST("oa-web/api/v1/userCenter/rechargeWeiXin")
    Observable<BaseModel<SingleStringModel>> getWXPayOrderNumber(@Body RechargeOrderId rechargeOrderId);

    /**
     * 上传支付宝的订单号
     **/
    @POST("oa-web/api/v1/userCenter/rechargeAlipayMobile")
    Observable<BaseModel<SingleStringModel>> getRechargeOrderId(@Body RechargeOrderId rechargeOrderId);

    //微信解绑
    @POST("api/sys-user-service/user/unbind/wechat")
    Observable<BaseModel<UserNewModel>> unBindWxAccount();

    //修改手机
    @POST("api/sys-user-service/user/rebind/mobile")
    Observable<BaseModel<UserNewModel>> changeMobile(@Body VerifyCodeBean verifyCodeBean);

    /**
     * No-argument overload on a separate service, decoding NewGameCost. The organizer overload
     * reads a different route.
     */
    @GET("api/cku-user-service/match/sponsors")
    Observable<BaseModel<List<NewGameCost>>> getGameCost();

    //领取资格证相关接口

    @GET("oa-web/api/v1/groomer/certificateList")
    Observable<BaseModel<List<GroomGetCertificationModel>>> getGroomCertificationList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * No arguments. postGroomExamInfo and postGroomerCommitWrittenExam write to sibling groomer
     * routes.
     */
    @GET("oa-web/api/v1/groomer/getGroomerRegister")
    Observable<BaseModel<List<GroomApplyModel>>> getGroomApplyInfo();

    /**
     * Posts GroomPostExamInfoModel to groomerRegister; the response is a String.
     */
    @POST("oa-web/api/v1/groomer/groomerRegister")
    Observable<BaseModel<String>> postGroomExamInfo(@Body GroomPostExamInfoModel groomPostExamInfoModel);

    /**
     * Posts the written exam body to commitWrittenExam.
     */
    @POST("oa-web/api/v1/groomer/commitWrittenExam")
    Observable<BaseModel<String>> postGroomerCommitWrittenExam(@Body GroomPostWrittenExamModel groomPostWrittenExamModel);

    /**
     * The query key is spelled show_code here, while the handler counterpart
     * getTrainApplyVerifyData uses showCode, so each route gets its own spelling.
     */
    @GET("oa-web/api/v1/groomer/apply")
    Observable<BaseModel<GroomApplyVerifyModel>> getGroomApplyVerifyData(@Query("show_code") String show_code);

    /**
     * showLevel fills the path. getNurseGroomerShowBreedslData uses the same segment on the breeds
     * route and returns the groups.
     */
    @GET("oa-web/api/v1/groomer/nurseGroomerShowBreedsNum/{showLevel}")
    Observable<BaseModel<SelectBreedNumModel>> getNurseGroomerShowBreedsNum(@Path("showLevel") String showLevel);

    /**
     * No arguments; returns the caller's history entries.
     */
    @GET("oa-web/api/v1/groomer/nurserRgisters")
    Observable<BaseModel<List<ViewHistoryScoresModel>>> getGroomViewHistoryScoreslData();

    /**
     * shortName selects the charging item, decoded into GroomAndTrainPaymentModel.
     */
    @GET("oa-web/api/v1/chargingItem/chargingItem")
    Observable<BaseModel<GroomAndTrainPaymentModel>> getGroomAndTrainPaymentItem(@Query("shortName") String shortName);

    /**
     * id query returns hotels. The groomer and handler venue calls take the same id parameter and
     * both return GroomAndTrainVenueModel.
     */
    @GET("oa-web/api/v1/ckuHotel/ckuHotel")
    Observable<BaseModel<List<GroomAndTrainHotelModel>>> getGroomAndTrainHotelData(@Query("id") String id);

    /**
     * Groomer venue by id; getTrainVenueData reads the handler venue into the same type.
     */
    @GET("oa-web/api/v1/groomerVenue/groomerVenue")
    Observable<BaseModel<GroomAndTrainVenueModel>> getGroomVenueData(@Query("id") String id);

    /**
     * Group list for a showLevel path segment.
     */
    @GET("oa-web/api/v1/groomer/nurseGroomerShowBreeds/{showLevel}")
    Observable<BaseModel<List<SelectBreedGroupModel>>> getNurseGroomerShowBreedslData(@Path("showLevel") String showLevel);

    /**
     * recommend is optional. canRegister is a primitive boolean sent as true or false, so this
     * list cannot be requested without that filter.
     */
    @GET("oa-web/api/v1/open/groomer/groomerShow")
    Observable<BaseModel<List<GroomEventListModel>>> getGroomListData(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("recommend") String recommend, @Query("canRegister") boolean canRegister);

    /**
     * ids is sent as one string, so any list must be joined before the call.
     */
    @GET("oa-web/api/v1/open/groomer/referee")
    Observable<BaseModel<List<GroomExaminerModel>>> getGroomExaminerData(@Query("ids") String ids);

    /**
     * Posts a TrainPostApplyInfoModel to handlerRegister; postTrainerApplyInfo posts the same type
     * to the app/v1 confirm route.
     */
    @POST("oa-web/api/v1/handler/handlerRegister")
    Observable<BaseModel<String>> postTrainApplyInfo(@Body TrainPostApplyInfoModel trainPostApplyInfoModel);

    /**
     * No arguments; lists handler registrations.
     */
    @GET("oa-web/api/v1/handler/getHandlerRegister")
    Observable<BaseModel<List<TrainApplyModel>>> getTrainApplyInfo();

    /**
     * No arguments; lists the trainer-side registrations from a sibling handler route.
     */
    @GET("oa-web/api/v1/handler/getHandlerTrainerRegister")
    Observable<BaseModel<List<TrainApplyModel>>> getPartnerTrainerApplyInfo();

    /**
     * Same signature as getTrainApplyListData but on the trainer list route; canRegister is always
     * present.
     */
    @GET("oa-web/api/v1/handler/handlerShow/trainer/list")
    Observable<BaseModel<List<TrainEventListModel>>> getPartnerTrainerApplyListData(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo,@Query("recommend")String recommend,@Query("canRegister") boolean canRegister);

    //报名ShowList
    @GET("oa-web/api/v1/handler/handlerShow")
    Observable<BaseModel<List<TrainEventListModel>>> getTrainApplyListData(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo,@Query("recommend")String recommend,@Query("canRegister") boolean canRegister);

    //VerifyInfo
    @GET("oa-web/api/v1/handler/apply")
    Observable<BaseModel<GroomApplyVerifyModel>> getTrainApplyVerifyData(@Query("showCode") String showCode);

    /**
     * Size comes before the page number.
     */
    @GET("oa-web/api/v1/handler/certificateList")
    Observable<BaseModel<List<TrainGetCertificationModel>>> getTrainCertificationList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Handler venue by id.
     */
    @GET("oa-web/api/v1/handlerVenue/handlerVenue")
    Observable<BaseModel<GroomAndTrainVenueModel>> getTrainVenueData(@Query("id") String id);

    /**
     * Unlike getGroomCertification, this takes only the id and no certificate type.
     */
    @GET("oa-web/api/v1/handler/receiveCertificate/applyToGet")
    Observable<BaseModel<String>> getTrainCertification(@Query("id") String id);

    /**
     * canRegister is a primitive boolean, so it is always sent.
     */
    @GET("oa-web/app/v1/handler/show/getHandlerShowList")
    Observable<BaseModel<List<TrainerListBean>>> getTrainerEventList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo,@Query("canRegister")boolean canRegister);

    /**
     * Size and page number only.
     */
    @GET("oa-web/app/v1/handler/show/getHandlerRegisterList")
    Observable<BaseModel<List<MyTrainerBean>>> getMyTrainerEventList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Checks by id and returns the GroomApplyVerifyModel that the groomer and handler verify calls
     * also use.
     */
    @GET("oa-web/app/v1/handler/show/checkHandlerRegister")
    Observable<BaseModel<GroomApplyVerifyModel>> getTrainerApplyVerify(@Query("id") String id);

    /**
     * Same body type as postTrainApplyInfo, sent to the app/v1 confirm route.
     */
    @POST("oa-web/app/v1/handler/show/confirmHandlerRegister")
    Observable<BaseModel<String>> postTrainerApplyInfo(@Body TrainPostApplyInfoModel trainPostApplyInfoModel);

    /**
     * POST and GET share the championlogin route: this POST applies and decodes
     * ChampionLoginSecondModel, and the GET with paging lists applications.
     */
    @POST("oa-web/api/v1/show/championlogin")
    Observable<BaseModel<ChampionLoginSecondModel>> requestChampionLoginApply(@Body ChampionLoginApplyRequestModel model);

    /**
     * pageNo comes before pageSize here.
     */
    @GET("oa-web/api/v1/show/championlogin")
    Observable<BaseModel<List<ChampionLoginListModel>>> getChampionLoginListData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * loginType is an int, so it is always sent.
     */
    @GET("oa-web/api/v1/show/championlogin/getPrice")
    Observable<BaseModel<ChampionLoginPriceModel>> getChampionLoginPrice(@Query("loginType") int loginType);

    /**
     * Reads all PutawayStatus values as an ArrayList.
     */
    @GET("oa-web/api/v1/breeder/dog/birthcertificate/getEnumDogType")
    Observable<BaseModel<ArrayList<PutawayStatus>>> getAllPutawayStatus();

    /**
     * Paging only; decodes ChooseApplyDogBean, the type the pup filter lists also use.
     */
    @GET("oa-web/api/v1/breeder/dog/newdogchip/getCanApplyDogBirthCertificateList")
    Observable<BaseModel<List<ChooseApplyDogBean>>> getChooseApplyDog(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取品种
    @GET("oa-web/api/v1/breeder/pup/getCanApplyPupDogBreedList")
    Observable<BaseModel<ArrayList<HotStudBean>>> getPupDogBreedList();

    //获取标签
    @GET("oa-web/api/v1/breeder/pup/label")
    Observable<BaseModel<List<BardianLabelBean>>> getPupBradianLabel();

    //获取其他标签
    @GET("oa-web/api/v1/open/breeder/pup/searchLabelOther")
    Observable<BaseModel<ArrayList<OtherLabelBean>>> getPupOtherLabel();

    //获取可申请的幼犬
    @GET("oa-web/api/v1/breeder/pup/getCanApplyPupList")
    Observable<BaseModel<List<ChooseApplyDogBean>>> getPupFilterList(@Query("dogBreed") String dogBreed, @Query("gender") String gender, @Query("order") String order, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The route ends in getList1. Every string filter is optional and dropped when null, while
     * paging is always sent.
     */
    @GET("/oa-web/api/v1/breeder/dog/birthcertificate/getList1")
    Observable<BaseModel<List<ChooseApplyDogBean>>> getNewPupList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                  @Query("type") String type, @Query("searchKey") String searchKey,
                                                                  @Query("dogGender") String dogGender, @Query("dogBreed") String dogBreed,
                                                                  @Query("state") String state);

    /**
     * Paging only; decodes PupListBean from breeder/pup.
     */
    @GET("oa-web/api/v1/breeder/pup")
    Observable<BaseModel<List<PupListBean>>> getPupList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * getPupSearch and getPupRecommendSearch take identical arguments in identical order but hit
     * different routes and decode different element types.
     */
    @GET("oa-web/api/v1/open/breeder/pup/search")
    Observable<BaseModel<List<PupListBean>>> getPupSearch(@Query("dogBreed") String dogBreed, @Query("city") String city,
                                                          @Query("other") String other, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Recommendation search on the dogActivation route, decoding PupRecommendBean.
     */
    @GET("oa-web/api/v1/open/breeder/dogActivation/search")
    Observable<BaseModel<List<PupRecommendBean>>> getPupRecommendSearch(@Query("dogBreed") String dogBreed, @Query("city") String city,
                                                                        @Query("other") String other, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends the avatar reference and record id as query parameters of a PUT with no body, on the
     * groomer resetReviewState route.
     */
    @PUT("oa-web/api/v1/groomer/resetReviewState")
    Observable<BaseModel<String>> changeGroomAvatar(@Query("avatar") String avatar, @Query("id") String id);

    /**
     * Same shape as changeGroomAvatar, on the handler route.
     */
    @PUT("oa-web/api/v1/handler/resetReviewState")
    Observable<BaseModel<String>> changeTrainAvatar(@Query("avatar") String avatar, @Query("id") String id);

    /**
     * The GET reads the expiry comparison into MemberSynchronousSelectBean.
     */
    @GET("api/cku-user-service/member/expire/identical")
    Observable<BaseModel<MemberSynchronousSelectBean>> selectMemberAndKennelExpire();


    /**
     * The POST on the same route sends and receives MemberSynchronousResponse.
     */
    @POST("api/cku-user-service/member/expire/identical")
    Observable<BaseModel<MemberSynchronousResponse>> synchronousMemberAndKennelExpire(@Body MemberSynchronousResponse bodyBean);

    /**
     * Partner-prefixed addDogNose; returns a String.
     */
    @PUT("oa-web/partner/open/addDogNose")
    Observable<BaseModel<String>> addAgencyDogNose(@Body DogNoseBean dogNoseBean);

    /**
     * Partner birthcertificate addDogNose with the same bean.
     */
    @PUT("oa-web/partner/open/birthcertificate/addDogNose")
    Observable<BaseModel<String>> agencyApplyAddDogNose(@Body DogNoseBean dogNoseBean);

    /**
     * Personal birthcertificate addDogNose with the same bean.
     */
    @PUT("oa-web/api/v1/dog/birthcertificate/addDogNose")
    Observable<BaseModel<String>> applyPedigreeCertifiedAddDogNose(@Body DogNoseBean dogNoseBean);

    //微信绑定
    @POST("api/sys-user-service/user/bind/wechat")
    Observable<BaseModel<UserNewModel>> bindWxAccount(@Body UserBindBean userBindBean);

    /**
     * POSTs the KennelInfo type that getKennelInfo reads from this route.
     */
    @POST("api/cku-user-service/kennel/info")
    Observable<BaseModel<String>> changKennelInfo(@Body KennelInfo kennelInfo);

    /**
     * PUTs UpdatePupDogBean to breeder/pup, the route getUpdatePupDogInformation POSTs the same
     * type to.
     */
    @PUT("oa-web/api/v1/breeder/pup")
    Observable<BaseModel<String>> changeUpdatePupDogInformation(@Body UpdatePupDogBean updatePupDogBean);

    /**
     * Pairs the same way with getUpdateStudDogInformation on breeder/studDog.
     */
    @PUT("oa-web/api/v1/breeder/studDog")
    Observable<BaseModel<String>> changeUpdateStudDogInformation(@Body UpdateStudDogInformationBean updateStudDogInformationBean);

    /**
     * checkBindSMSVerify and checkSMSVerify both post SmsValidateBean to open routes:
     * registerAccount here, smsValidate there.
     */
    @POST("oa-web/api/v1/open/registerAccount")
    Observable<BaseModel<String>> checkBindSMSVerify(@Body SmsValidateBean smsValidateBean);

    /**
     * mobile and client go as query parameters on the open sendVerificationCode/two route.
     */
    @GET("oa-web/api/v1/open/sendVerificationCode/two")
    Observable<BaseModel<String>> checkCKUAccount(@Query("mobile") String mobile, @Query("client") String client);

    /**
     * dogBirthday goes as plain text, so its format is set by the caller; null values are omitted.
     */
    @GET("oa-web/api/v1/dog/birthcertificate/checkDogBirthday1")
    Observable<BaseModel<String>> checkDogBirthday(@Query("fmdogBreedCertifiedCode") String fmdogBreedCertifiedCode,
                                                   @Query("dogBirthday") String dogBirthday);

    /**
     * Four string keys, each dropped when null; returns a Boolean payload.
     */
    @GET("oa-web/api/v1/show/isAskQzrz")
    Observable<BaseModel<Boolean>> checkDogOwnerGroup(@Query("memberCode") String memberCode, @Query("pedigreeCertified") String pedigreeCertified,
                                                      @Query("mainShowId") String mainShowId, @Query("showNums") String showNums);

    /**
     * Posts a DogTypeBean and decodes a DogTypeBean back.
     */
    @POST("oa-web/api/v1/dog/dogtype/checkDogType")
    Observable<BaseModel<DogTypeBean>> checkDogType(@Body DogTypeBean dogTypeBean);

    /**
     * Queries by birthCode and decodes a DogNoseBean.
     */
    @GET("oa-web/api/v1/dog/newdogchip/checkNose")
    Observable<BaseModel<DogNoseBean>> checkNoseByBirthCode(@Query("birthCode") String birthCode);

    /**
     * Posts SmsValidateBean to open/smsValidate.
     */
    @POST("oa-web/api/v1/open/smsValidate")
    Observable<BaseModel<String>> checkSMSVerify(@Body SmsValidateBean smsValidateBean);

    /**
     * secondBreederMemberCode is the only parameter.
     */
    @GET("oa-web/api/v1/open/checkSecondBreeder")
    Observable<BaseModel<SecondBreederBean>> checkSecondBreeder(@Query("secondBreederMemberCode") String secondBreederMemberCode);

    /**
     * A null id is omitted from the URL, while the two pedigree codes and breedDate are sent as
     * given.
     */
    @GET("oa-web/api/v1/breeder/dog/dognewborn/checkBreedDate")
    Observable<BaseModel<SingleStringModel>> checkVerify(@Query("malePedigreeCertified") String malePedigreeCertified,
                                                         @Query("femalePedigreeCertified") String femalePedigreeCertified,
                                                         @Query("breedDate") String breedDate, @Query("id") String id);

    /**
     * Same petpricing host-root prefix as checkKennelStar.
     */
    @GET("/petpricing/v1/kennelStar/exam/closeExam")
    Observable<BaseModel<String>> closeExam(@Query("examId") String examId);

    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);

    /**
     * Multipart request. The file part's name injects a fixed filename into the
     * Content-Disposition header, and the int id is a separate part converted by the request body
     * converter. The other fields go in the query string: sex is always sent, and a null weight is
     * omitted.
     */
    @Multipart
    @POST("/caibmobile/myDog/addMyLoveDog.do")
    Observable<BaseModel<String>> getAddMyPetInfo(@Part("file\"; filename=\"avatar.jpg") RequestBody file, @Part("id") int id,
                                                  @Query("dog_name") String dogName, @Query("sex") int sex, @Query("dogType") String dogType,
                                                  @Query("typeName") String typeName, @Query("pedigree_num") String pedigreeNum, @Query("weight") Double weight,
                                                  @Query("dog_birthday") String dogBirthday, @Query("get_home_date") String getHomeDate);

    /**
     * Integer paging may be null and is then omitted; mainShowName and showLocation are optional
     * filters.
     */
    @GET("/oa-web/api/v1/show/dogappraisalMain")
    Observable<BaseModel<List<DogAuthenticateBean>>> getAuthenticateList(@Query("mainShowName") String mainShowName,
                                                                         @Query("showLocation") String showLocation, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * The size comes before the page number among the ints. All seven string filters are optional
     * and dropped when null.
     */
    @GET("oa-web/api/v1/dog/dog")
    Observable<BaseModel<List<CertificateCKUDogBean>>> getCKUDogFilter(@Query("fmdogBreedCertifiedCode") String fmdogBreedCertifiedCode,
                                                                       @Query("pedigreeCertifiedCode") String pedigreeCertifiedCode, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                                                       @Query("dogBreed") String dogBreed, @Query("gender") String gender, @Query("birthdateYear") String birthdateYear,
                                                                       @Query("changeType") String changeType);

    /**
     * Single id; returns a SingleStringModel.
     */
    @GET("oa-web/api/v1/dog/getCacheTime")
    Observable<BaseModel<SingleStringModel>> getCacheTime(@Query("id") String id);

    /**
     * Searches by overseasPedigreeCertified with boxed paging. getDogCertificateDetail adds an
     * extra segment to the same base route.
     */
    @GET("/oa-web/api/v1/dog/dogpedigreecertifiedchange")
    Observable<BaseModel<List<CertificateReplaceListModel>>> getCertificateReplaceSearch(@Query("overseasPedigreeCertified") String overseasPedigreeCertified,
                                                                                         @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Sends only the image part, named file with a fixed filename, so the server never sees the
     * local file's real name.
     */
    @Multipart
    @POST("/caibmobile/user/update_avatar.do")
    Observable<BaseModel<String>> getChangeAvatar(@Part("file\"; filename=\"update_avatar.jpg") RequestBody file);

    /**
     * Same parts and query fields as getAddMyPetInfo, sent to the updateMyLoveDog route.
     */
    @Multipart
    @POST("/caibmobile/myDog/updateMyLoveDog.do")
    Observable<BaseModel<String>> getChangePetInfo(@Part("file\"; filename=\"avatar.jpg") RequestBody file, @Part("id") int id,
                                                   @Query("dog_name") String dogName, @Query("sex") int sex, @Query("dogType") String dogType,
                                                   @Query("typeName") String typeName, @Query("pedigree_num") String pedigreeNum, @Query("weight") Double weight,
                                                   @Query("dog_birthday") String dogBirthday, @Query("get_home_date") String getHomeDate);

    /**
     * Four name variants sent as queries; any null one is left out.
     */
    @GET("oa-web/api/v1/kennel/kennelValidata")
    Observable<BaseModel<String>> getCheckKennelName(@Query("name") String name, @Query("nameEn") String nameEn,
                                                     @Query("fciName") String fciName, @Query("fciNameBackup") String fciNameBackup);

    /**
     * Returns JudgeIntroduceDetailModel, the same type as getGameJudgeIntroduceDetail, for a
     * mainId.
     */
    @GET("/oa-web/app/v1/shows/getcheduleImageByMainId")
    Observable<BaseModel<JudgeIntroduceDetailModel>> getCompetitionSchedule(@Query("mainId") String mainId);

    /**
     * Deletes by an int id through a GET and decodes a list of MypetModel, the type getMyPet
     * reads.
     */
    @GET("/caibmobile/myDog/deleteMyLoveDog.do")
    Observable<BaseModel<List<MypetModel>>> getDeletePet(@Query("id") int id);

    /**
     * The orderDetail reads for champion login, newborn, owner change, groomer, handler, kennel
     * and kennel rename all share the id query and the result type; only the route differs.
     */
    @GET("oa-web/api/v1/show/championlogin/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailChampionLogin(@Query("id") String id);

    @GET("oa-web/api/v1/dog/dognewborn/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBorn(@Query("id") String id);

    /**
     * The parameter is named id although the route is byBreedCertifiedCode, so the value is sent
     * under the name id.
     */
    @GET("oa-web/api/v1/dog/dognewborn/byBreedCertifiedCode")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBornByBreedCertifiedCode(@Query("id") String id);

    @GET("oa-web/api/v1/dog/dogownerchange/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogOwnerChange(@Query("id") String id);

    @GET("oa-web/api/v1/groomer/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailGroomerRegister(@Query("id") String id);

    @GET("oa-web/api/v1/handler/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailHandlerRegister(@Query("id") String id);

    @GET("oa-web/api/v1/kennel/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailKennel(@Query("id") String id);

    @GET("oa-web/api/v1/kennel/kennelrename/orderDetail")
    Observable<BaseModel<PersonalBusinessDetailModel>> getDetailKennelReName(@Query("id") String id);

    /**
     * type and value fill two path segments and are URL-encoded.
     */
    @GET("oa-web/api/v1/dict/types/{type}/values/{value}")
    Observable<BaseModel<DictTypesModel>> getDictTypes(@Path("type") String type, @Path("value") String value);

    /**
     * Fills only the type segment, named id in this signature, and returns a list.
     */
    @GET("oa-web/api/v1/dict/types/{id}")
    Observable<BaseModel<List<DictTypesModel>>> getDictTypesList(@Path("id") String id);

    /**
     * Boxed paging only.
     */
    @GET("oa-web/api/v1/breeder/dog/birthcertificate/coupons")
    Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogBirthCertificateCouponList(@Query("pageNo") Integer pageNo,
                                                                                         @Query("pageSize") Integer pageSize);

    /**
     * All filters are optional. List and create share the slash-prefixed dog/dognewborn route
     * under different verbs.
     */
    @GET("/oa-web/api/v1/dog/dognewborn")
    Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessList(@Query("dogOwnerGender") String dogOwnerGender,
                                                                               @Query("passState") String passState, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                                                               @Query("breedCertifiedCode") String breedCertifiedCode);

    @GET("/oa-web/api/v1/dog/dogownerchange/cab ")
    Observable<BaseModel<DogOwnerChangeListModel>> getDogOwnerChangeDetail(@Query("id") String id);

    /**
     * cabFlag is an optional string filter beside boxed paging.
     */
    @GET("/oa-web/api/v1/dog/dogownerchange")
    Observable<BaseModel<List<DogOwnerChangeListModel>>> getDogOwnerChangeList(@Query("pageNo") Integer pageNo,
                                                                               @Query("pageSize") Integer pageSize, @Query("cabFlag") String cabFlag);

    /**
     * Posts the rename to kennel/kennelrename, whose orderDetail and renameState sub-routes read
     * it back.
     */
    @POST("oa-web/api/v1/kennel/kennelrename")
    Observable<BaseModel<String>> getEditorKennelName(@Body KennelNameEditorBean kennelNameEditorBean);

    /**
     * Size comes before the page number.
     */
    @GET("oa-web/api/v1/handler/getExaminerHandlerRegister")
    Observable<BaseModel<List<ExaminerApplyModel>>> getExaminerApplyInfo(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * canRegister is a primitive boolean, so it is always sent.
     */
    @GET("oa-web/api/v1/handler/examiner/list")
    Observable<BaseModel<List<ExaminerEventListModel>>> getExaminerApplyListData(@Query("pageSize") int pageSize,
                                                                                 @Query("pageNo") int pageNo, @Query("canRegister") boolean canRegister);

    /**
     * Hotels by mainShowId, in the GameHotelModel type that getGameHotels also returns.
     */
    @GET("oa-web/app/v1/shows/hotelInfo")
    Observable<BaseModel<List<GameHotelModel>>> getGameHotelInfo(@Query("mainShowId") String mainShowId);

    /**
     * Judge list for a mainId.
     */
    @GET("oa-web/app/v1/shows/getChildListInfoByMainId")
    Observable<BaseModel<List<GameJudgeModel>>> getGameJudgeIntroduce(@Query("mainId") String mainId);

    /**
     * Keyed by referee and mainShowId together.
     */
    @GET("oa-web/app/v1/shows/getShowJudgeInfo")
    Observable<BaseModel<JudgeIntroduceDetailModel>> getGameJudgeIntroduceDetail(@Query("referee") String referee,
                                                                                 @Query("mainShowId") String mainShowId);

    /**
     * No-argument overload on a separate service; the ids overload reads another route.
     */
    @GET("api/cku-user-service/match/rules")
    Observable<BaseModel<List<GameStandardModel>>> getGameStandard();

    /**
     * Boolean payload for an order id in the path.
     */
    @GET("oa-web/api/v1/finance/orderGift/{id}")
    Observable<BaseModel<Boolean>> getGiftBagInfo(@Path("id") String id);

    /**
     * schoolType and handlerShowTypeCode are both optional.
     */
    @GET("oa-web/api/v1/trainschool/trainingInstitution")
    Observable<BaseModel<List<GroomAndTrainSchoolModel>>> getGroomAndTrainSchoolData(@Query("schoolType") String schoolType,
                                                                                     @Query("handlerShowTypeCode") String handlerShowTypeCode);

    /**
     * No arguments; returns hot courses.
     */
    @GET("oa-web/api/v1/person/curriculumList")
    Observable<BaseModel<List<GroomHotCourseModel>>> getHotCourseList();

    /**
     * Image reference returned as a String for a query id.
     */
    @GET("oa-web/api/v1/file/image/cab")
    Observable<BaseModel<String>> getImage(@Query("id") String id);

    /**
     * PUT on the kennel/kennel route that getApplyKennel POSTs to, sending ChangeKennelNameBean.
     */
    @PUT("oa-web/api/v1/kennel/kennel")
    Observable<BaseModel<String>> getKennelChangeName(@Body ChangeKennelNameBean changeKennelNameBean);

    /**
     * Same route that getKennelDetail extends with a kennelCode segment.
     */
    @GET("api/cku-user-service/kennel/info")
    Observable<BaseModel<KennelInfo>> getKennelInfo();

    /**
     * No arguments; returns a String state.
     */
    @GET("/oa-web/api/v1/kennel/kennelrename/renameState")
    Observable<BaseModel<String>> getKennelNameState();

    /**
     * Two overloads share this route, one posting FCIInformationBean and the other
     * BaseRequestBean. Java chooses by the argument's static type, so a bare null argument is
     * ambiguous and will not compile without a cast.
     */
    @POST("oa-web/api/v1/kennel/renew")
    Observable<BaseModel<String>> getKennelRenew(@Body FCIInformationBean fciInformationBean);

    /**
     * BaseRequestBean overload. The JSON sent depends on the bean class, not the route.
     */
    @POST("oa-web/api/v1/kennel/renew")
    Observable<BaseModel<String>> getKennelRenew(@Body BaseRequestBean baseRequestBean);

    /**
     * Same overload pattern as getKennelRenew, on the upgrade route.
     */
    @POST("oa-web/api/v1/kennel/upgrade")
    Observable<BaseModel<String>> getKennelUpdate(@Body FCIInformationBean fciInformationBean);

    /**
     * BaseRequestBean overload for upgrade.
     */
    @POST("oa-web/api/v1/kennel/upgrade")
    Observable<BaseModel<String>> getKennelUpdate(@Body BaseRequestBean baseRequestBean);

    /**
     * Paging ints, always sent.
     */
    @GET("oa-web/api/v1/express/list")
    Observable<BaseModel<List<PersonalMyMailInfoModel>>> getMailExpressList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * orderId fills the path.
     */
    @GET("oa-web/api/v1/express/route/{orderId}")
    Observable<BaseModel<MailExpressRouteBean>> getMailExpressRoute(@Path("orderId") String orderId);

    /**
     * Posts BaseRequestBean to member/renew.
     */
    @POST("oa-web/api/v1/member/renew")
    Observable<BaseModel<String>> getMemberRenew(@Body BaseRequestBean baseRequestBean);

    /**
     * Boolean payload, no arguments.
     */
    @GET("oa-web/api/v1/member/renewal/activePeriod")
    Observable<BaseModel<Boolean>> getMemberRenewActivityInfo();

    /**
     * samePeriodRenewType is optional.
     */
    @GET("oa-web/api/v1/member/renewal")
    Observable<BaseModel<MemberRenewInfoBean>> getMemberRenewInfo(@Query("samePeriodRenewType") String samePeriodRenewType);

    /**
     * Posts BaseRequestBean to member/upgrade.
     */
    @POST("oa-web/api/v1/member/upgrade")
    Observable<BaseModel<String>> getMemberUpdate(@Body BaseRequestBean baseRequestBean);

    /**
     * No arguments; decodes UserBindBean, the type bindWxAccount and unBindAccount send.
     */
    @GET("api/sys-user-service/user/mybind")
    Observable<BaseModel<UserBindBean>> getMyBindState();

    /**
     * No arguments; lists pets.
     */
    @GET("/caibmobile/myDog/getMyLoveDog.do")
    Observable<BaseModel<List<MypetModel>>> getMyPet();

    /**
     * canApplyDogBirthCertificateFlag is an int, so the request always carries it; number is
     * optional.
     */
    @GET("oa-web/api/v1/breeder/dog/birthcertificate")
    Observable<BaseModel<List<IdentityRecognitionBean>>> getNewBornDogRegister(@Query("canApplyDogBirthCertificateFlag") int canApplyDogBirthCertificateFlag,
                                                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("number") String number);

    /**
     * id fills the path.
     */
    @GET("oa-web/api/v1/dog/birthcertificate/{id}")
    Observable<BaseModel<NewBornDogRegisterBean>> getNewBornDogRegisterDetails(@Path("id") String id);

    /**
     * applyDate and birthCode are optional filters.
     */
    @GET("/oa-web/api/v1/dog/newdogchip")
    Observable<BaseModel<List<NewBornDogRegisterListModel>>> getNewBornDogRegisterList(@Query("pageNo") Integer pageNo,
                                                                                       @Query("pageSize") Integer pageSize, @Query("applyDate") String applyDate, @Query("birthCode") String birthCode);

    /**
     * Same ProvinceListModel element type as getProvinceList, read from the open org route.
     */
    @GET("oa-web/api/v1/open/org/getProvinceList")
    Observable<BaseModel<List<ProvinceListModel>>> getOpenProvinceList();

    /**
     * All four filters are optional; paging comes first, pageNo before pageSize.
     */
    @GET("oa-web/api/v1/open/org/orgList")
    Observable<BaseModel<List<AgencySearchBean>>> getOrgList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                             @Query("name") String name, @Query("orgType") String orgType, @Query("province") String province,
                                                             @Query("orgSite") String orgSite);

    /**
     * id fills the path.
     */
    @GET("oa-web/api/v1/dog/dogStickerApply/getById/{id}")
    Observable<BaseModel<PassportDecals>> getPaaaportDecalsApplyDetail(@Path("id") String id);

    /**
     * One optional search string with boxed paging.
     */
    @GET("oa-web/api/v1/dog/dogStickerApply")
    Observable<BaseModel<List<PassportDecals>>> getPaaaportDecalsApplyList(@Query("pageNo") Integer pageNo,
                                                                           @Query("pageSize") Integer pageSize, @Query("identificationFlagAndPedigreeCertifiedLike") String identificationFlagAndPedigreeCertifiedLike);

    /**
     * Size comes before the page number.
     */
    @GET("oa-web/api/v1/handler/trainer/certificateList")
    Observable<BaseModel<List<TrainGetCertificationModel>>> getPartnerTrainerCertificationList(@Query("pageSize") int pageSize,
                                                                                               @Query("pageNo") int pageNo);

    /**
     * No arguments; decodes a list of SingleClubBean.
     */
    @GET("api/cku-user-service/partner/user/singleOrg/list")
    Observable<BaseModel<List<SingleClubBean>>> getPartnerUserSingleOrgList();

    /**
     * Identical request to getCKUApplicationAndResult.
     */
    @GET("/caibmobile/my/getSignByStudbookNum.do")
    Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getPersonalGameDetail(@Query("showNum") String showNum,
                                                                                          @Query("studbookNum") String studbookNum);

    /**
     * Takes the same arguments as getCompatriots, on the sibling getChildren route.
     */
    @GET("oa-web/api/v1/open/myDog/getChildren")
    Observable<BaseModel<List<HomePageCompatriotDogModel>>> getPosterityDogList(@Query("pageNo") Integer pageNo,
                                                                                @Query("pageSize") Integer pageSize, @Query("id") String id);

    /**
     * getQuestionnaireGoods reads QuestionnaireGoodsBean, while submitQuestionnaireGoods posts a
     * raw JSONArray and decodes a nested EarnestListItemVosBean.
     */
    @GET("oa-web/api/v1/earnest/list")
    Observable<BaseModel<QuestionnaireGoodsBean>> getQuestionnaireGoods();

    /**
     * charTime, id and type are optional strings.
     */
    @GET("oa-web/api/v1/open/myDog/getShowResults")
    Observable<BaseModel<List<RaceResultsModel>>> getRaceResultsList(@Query("charTime") String charTime, @Query("id") String id,
                                                                     @Query("type") String type);

    /**
     * All three values go in the query string of a GET.
     */
    @GET("/caibmobile/user/setPayPassWord.do")
    Observable<BaseModel<String>> getSetPsw(@Query("cardId") String cardId, @Query("uuid") String uuid, @Query("payPsw") String payPsw);

    /**
     * No arguments.
     */
    @GET("oa-web/api/v1/open/shareRegister")
    Observable<BaseModel<RenewShareBean>> getShareList();

    /**
     * Boolean payload, no arguments.
     */
    @GET("oa-web/api/v1/open/shareRegister/return")
    Observable<BaseModel<Boolean>> getShareReturn();

    /**
     * num fills the path segment added to the splashAds route.
     */
    @GET("oa-web/api/v1/open/splashAds/{num}")
    Observable<BaseModel<List<AdInfoBean>>> getSplashAds(@Path("num") String num);

    /**
     * v2 route; groupType is optional.
     */
    @GET("/oa-web/api/v2/show/agegroup")
    Observable<BaseModel<GameChooseSubModel>> getSubGameList(@Query("mainShowId") String mainShowId,
                                                             @Query("pedigreeCertified") String pedigreeCertified, @Query("groupType") String groupType);

    /**
     * couponNum is omitted when null.
     */
    @GET("/oa-web/api/v1/show/apply/appGetPrice")
    Observable<BaseModel<GameOrderSubListModel>> getSubListOrder(@Query("showIdAgeGroup") String showIdAgeGroup,
                                                                 @Query("couponNum") String couponNum, @Query("pedigreeNum") String pedigreeNum);

    /**
     * No arguments.
     */
    @GET("oa-web/api/v1/person/rotationChartList")
    Observable<BaseModel<List<TalentBannerModel>>> getTalentBanner();

    /**
     * Size comes first; city, level and type are optional.
     */
    @GET("oa-web/api/v1/person")
    Observable<BaseModel<List<TalentRecruitmentModel>>> getTalentRecruitmentList(@Query("pageSize") int pageSize,
                                                                                 @Query("pageNo") int pageNo, @Query("city") String city, @Query("level") String level, @Query("type") String type);

    /**
     * uuid and both passwords go in the query of a PUT.
     */
    @PUT("/caibmobile/user/updatePayPassWord.do")
    Observable<BaseModel<String>> getUpdatePsw(@Query("uuid") String uuid, @Query("old_password") String oldPassword,
                                               @Query("new_password") String newPassword);

    /**
     * POST counterpart of changeUpdatePupDogInformation.
     */
    @POST("oa-web/api/v1/breeder/pup")
    Observable<BaseModel<String>> getUpdatePupDogInformation(@Body UpdatePupDogBean updatePupDogBean);

    /**
     * No arguments; decodes User.
     */
    @GET("api/sys-user-service/user/info/single")
    Observable<BaseModel<User>> getUserInfo();

    /**
     * A POST with no body.
     */
    @POST("api/cku-user-service/member/renewal")
    Observable<BaseModel<MemberSynchronousResponse>> memberRenewal();

    /**
     * Sends the same UpdateMemberInformationBean as getUploadPersonalInformation.
     */
    @POST("api/cku-user-service/member/upgrade")
    Observable<BaseModel<MemberSynchronousResponse>> memberUpgrade(@Body UpdateMemberInformationBean updateMemberInformationBean);

    /**
     * Three v2 order calls take the same OrderApplyBean. This validation returns a Boolean.
     */
    @POST("/oa-web/api/v2/order/businessValidate")
    Observable<BaseModel<Boolean>> orderBusinessValidateV2(@Body OrderApplyBean orderApplyBean);

    /**
     * commit returns OrderCommitBean, as pre does, so one bean serves both calls.
     */
    @POST("/oa-web/api/v2/order/commit")
    Observable<BaseModel<OrderCommitBean>> orderCommitV2(@Body OrderApplyBean orderApplyBean);

    /**
     * pre returns the same OrderCommitBean type.
     */
    @POST("/oa-web/api/v2/order/pre")
    Observable<BaseModel<OrderCommitBean>> orderPreV2(@Body OrderApplyBean orderApplyBean);

    /**
     * The only addDogNose-style call that decodes DogNoseBean.
     */
    @POST("newpetpassportpro/cku/app/tcbPetOrder/dogNose/add")
    Observable<BaseModel<DogNoseBean>> partnerDogApplyAddDogNose(@Body DogNoseBean dogNoseBean);

    /**
     * Posts ExaminerPostApplyInfoModel.
     */
    @POST("oa-web/api/v1/handler/examinerRegister")
    Observable<BaseModel<String>> postExaminerApplyInfo(@Body ExaminerPostApplyInfoModel examinerPostApplyInfoModel);

    /**
     * A third call taking ChangeOrganizationBean, beside putOrganizationMsg and
     * putChangeOrganizationMsg.
     */
    @PUT("/oa-web/api/v1/dog/dnablood/editOrganizationName")
    Observable<BaseModel<String>> putDNAChangeOrganizationMsg(@Body ChangeOrganizationBean changeOrganizationBean);

    /**
     * Same bean as putawayAndSoldOutStudDog, on the pup route.
     */
    @PUT("oa-web/api/v1/breeder/pup/pupState")
    Observable<BaseModel<String>> putawayAndSoldOutPupDog(@Body PutawayAndSoldOutBean putawayAndSoldOutBean);

    /**
     * Declares Object, so the response arrives without a model.
     */
    @POST("oa-web/api/v1/open/refund/refundApply")
    Observable<BaseModel<Object>> refundApply(@Body RefundBean refundBean);

    /**
     * Identical declaration to submitRefundInfo.
     */
    @POST("oa-web/api/v1/open/refund/refundApplyOperation")
    Observable<BaseModel<RefundBean>> refundApplyOperation(@Body RefundBean refundBean);

    /**
     * id goes as a query on a PUT with no body.
     */
    @PUT("oa-web/api/v1/handler/resetExaminerReviewState")
    Observable<BaseModel<String>> resetExaminerReviewState(@Query("id") String id);

    /**
     * chipNo fills the path.
     */
    @GET("oa-web/partner/open/dognoseresult/findDogInfo/{chipNo}")
    Observable<BaseModel<SearchDogNoseBean>> searchDogNoseInfo(@Path("chipNo") String chipNo);

    /**
     * identificationFlag and cabPassport are both optional.
     */
    @GET("newpetpassportpro/cku/app/tcbPetOrder/dogNose/detail")
    Observable<BaseModel<PartnerDogNoseBean>> searchPartnerDogInfo(@Query("identificationFlag") String identificationFlag,
                                                                   @Query("cabPassport") String cabPassport);

    /**
     * key is the only filter.
     */
    @GET("oa-web/cku/v1/personnel")
    Observable<BaseModel<List<TalentsSearchModel>>> searchTalentsInfo(@Query("key") String key);

    /**
     * Posts MemberRenewParams to member/renewal.
     */
    @POST("oa-web/api/v1/member/renewal")
    Observable<BaseModel<String>> submitMemberRenewInfo(@Body MemberRenewParams memberRenewParams);

    /**
     * The body is a raw JSONArray handed to the converter.
     */
    @POST("oa-web/api/v1/earnest")
    Observable<BaseModel<QuestionnaireGoodsBean.RelBean.EarnestListItemVosBean>> submitQuestionnaireGoods(@Body JSONArray jsonArray);

    /**
     * Same as refundApplyOperation.
     */
    @POST("oa-web/api/v1/open/refund/refundApplyOperation")
    Observable<BaseModel<RefundBean>> submitRefundInfo(@Body RefundBean refundBean);

    /**
     * Posts UserBindBean and decodes UserNewModel.
     */
    @POST("api/sys-user-service/user/unbind/account")
    Observable<BaseModel<UserNewModel>> unBindAccount(@Body UserBindBean userBindBean);

    /**
     * No arguments.
     */
    @GET("/caibmobile/mymessage/updateAllIsRead.do")
    Observable<BaseModel<String>> updateAllIsRead();

    /**
     * Uses the same bean type as updatePutawayState.
     */
    @PUT("/oa-web/api/v1/breeder/dog/birthcertificate/updateSoldState")
    Observable<BaseModel<UpdateSoldStateBean>> updateSoldState(@Body UpdateSoldStateBean updateSoldStateBean);

    /**
     * type is an int, so it is always sent; module is optional; the part carries a fixed
     * breederImg.jpg filename.
     */
    @Multipart
    @POST("oa-web/api/v1/file/breederImg")
    Observable<BaseModel<PictureBean>> updateStudDogPicture(@Part("file\"; filename=\"breederImg.jpg") RequestBody file,
                                                            @Query("type") int type, @Query("module") String module);

    /**
     * The part carries a fixed dogActivation.jpg filename; module is optional.
     */
    @Multipart
    @POST("/oa-web/api/v1/file/dogActivation")
    Observable<BaseModel<PictureBean>> uploadDogActivePicture(@Part("file\"; filename=\"dogActivation.jpg") RequestBody file,
                                                              @Query("module") String module);

}
