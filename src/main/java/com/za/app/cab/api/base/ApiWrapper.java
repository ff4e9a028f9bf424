package com.za.app.cab.api.base;

import android.content.Context;
import android.text.TextUtils;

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
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.pojo.sys.VerifyCodeBean;
import com.za.app.cab.pojo.sys.WxPayBean;
import com.za.app.cab.pojo.sys.WxPayStateBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.cache.CacheManager;
import com.app.cab.utils.CollectSessionUtils;
import com.app.cab.utils.CommonUtils;
import com.za.lib.encrypt.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;

import rx.Observable;

/**
 * Static facade over the CKU API service. Almost every method hands the service call to
 * ApiManage.getInstance().doHttpRequest(context, ...) and returns that Observable as is, so error
 * and envelope handling live there, not here. Most methods take the Context first; a few list
 * paging first and the Context last.
 */
public class ApiWrapper {

    /**
     * 1注册 2重置密码 3设置支付密码 4已绑定手机
     */
    public static final int MODE_REGISTER = 1;//验证码类型-注册
    public static final int MODE_RESET_PASSWORD = 2;//验证码类型重置密码
    public static final int MODE_SET_PAY_PWD = 3;//验证码类型重设支付密码
    public static final int MODE_BOUND = 4;//验证码类型-已绑定手机

    /**
     * Each MODE_* value picks the purpose string sent with the phone number: 1 "register", 2
     * "resetPassword", 3 "setPayPwd", 4 "bound". Any other mode falls through the switch and
     * returns null instead of an Observable, so a caller passing an unchecked int must test the
     * result before subscribing.
     */
    public static Observable<BaseModel<String>> getVerificationCode(Context context, String phoneNum, int mode, String lang, String regionCode) {
        switch (mode) {
            case MODE_REGISTER:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "register", lang, regionCode));
            case MODE_RESET_PASSWORD:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "resetPassword", lang, regionCode));
            case MODE_SET_PAY_PWD:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "setPayPwd", lang, regionCode));
            case MODE_BOUND:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "bound", lang, regionCode));
        }
        // Reached only when mode is outside 1..4.
        return null;
    }

    /**
     * The login code is not sent in clear. It is hashed together with a fresh timestamp, and that
     * same timestamp goes out beside the digest. Both must come from this single getTimestamp()
     * call or the pair won't match.
     */
    public static Observable<BaseModel<UserModel>> getUserLogin(String password, String loginCode, Context context) {      //用户登陆
        String timestamp = CollectSessionUtils.getTimestamp();
        // The digest covers the login code followed directly by the timestamp, with no separator.
        // For example, login code "abc" and timestamp "123" give md5("abc123").
        String md5 = EncryptUtils.md5(loginCode + timestamp);
        // "Android" is a fixed platform tag. getCKULogin sends the same literal.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getLogin(password, md5, timestamp, "Android"));
    }


    /**
     * The phone number appears twice in the service call, once as the number and again as the last
     * argument.
     */
    public static Observable<BaseModel<String>> getForgetPassword(Context context, String phoneNum, String phoneCode, String lang) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getForgetPassword(phoneNum, phoneCode, lang, phoneNum));
    }

    /**
     * The new password, phone number and SMS code are passed through unchanged; no hashing happens
     * in this method.
     */
    public static Observable<BaseModel<String>> getSetPsw(Context context, String psw, String phoneNum, String phoneCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSetPsw(psw, phoneNum, phoneCode));
    }

    public static Observable<BaseModel<String>> getUpdatePsw(Context context, String phoneNum, String oldPsw, String newPsw) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdatePsw(phoneNum, oldPsw, newPsw));
    }

    /**
     * The address is sent as separate country, province, city and area strings. The update call
     * below also takes an id and a regionId, which this add call does not send.
     */
    public static Observable<BaseModel<String>> getAddCommonAddressRequest(Context context, String consignee, String phoneNumber, String defaultStatus, String country,
                                                                           String province, String city, String area) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAddCommonAddressRequest(consignee, phoneNumber, defaultStatus, country,
                province, city, area));

    }

    /**
     * Updates the locally cached user model first, then sends the change to the server. Only
     * realName, name, age, isFemale and addAess are copied into the cache. avatar, customSign and
     * address go to the server only.
     */
    public static Observable<BaseModel<String>> getChangeBasicInfo(Context context, String realName, String name, String age, Integer isFemale, String addAess, String avatar,
                                                                   String customSign, String address) {
        // The cached model is changed in place and saved back, so every holder of this UserModel
        // instance sees the new values.
        UserModel userModel = UserManager.getInstance().getUser();
        // A null or empty string means "leave the cached field as is". The empty value is still
        // forwarded to the server below.
        if (!TextUtils.isEmpty(realName)) {
            userModel.setRealName(realName);
        }
        if (!TextUtils.isEmpty(name)) {
            userModel.setName(name);
        }
        if (!TextUtils.isEmpty(age)) {
            userModel.setAge(age);
        }
        // isFemale is a boxed Integer, so null, not an empty check, is what marks it as absent.
        if (null != isFemale) {
            userModel.setIsFemale(isFemale);
        }
        if (!TextUtils.isEmpty(addAess)) {
            // addAess is cached here but is not among the arguments of the server call below.
            userModel.setAddAess(addAess);
        }
        // This save runs when the method is called, before anyone subscribes to the returned
        // Observable, so it does not wait for the server's reply.
        CacheManager.getInstance().saveUserModel(userModel);

        // addAess is not sent. The separate address parameter is sent instead.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeBasicInfo(realName, name, age, isFemale, avatar, customSign,
                address));
    }


    /**
     * Returns the areas under the given parent id. Provinces, cities and areas are fetched level
     * by level with separate calls.
     */
    public static Observable<BaseModel<List<PersonalAreaModel>>> getAreaAddress(Context context, String areaParentId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAreaAddress(areaParentId));
    }


    public static Observable<BaseModel<List<PersonalProvinceModel>>> getProvinceAddress(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getProvinceAddress());
    }

    public static Observable<BaseModel<List<PersonalCityModel>>> getCityAddress(Context context, String provinceParentId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCityAddress(provinceParentId));
    }

    public static Observable<BaseModel<List<PersonalAddressModel>>> getCommonAddress(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCommonAddress());
    }


    /**
     * getProvinceList and getOpenProvinceList return the same model type from two different
     * service calls.
     */
    public static Observable<BaseModel<List<ProvinceListModel>>> getProvinceList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getProvinceList());
    }

    public static Observable<BaseModel<List<ProvinceListModel>>> getOpenProvinceList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOpenProvinceList());
    }


    /**
     * objType and parentId are passed through unchanged.
     */
    public static Observable<BaseModel<List<DogTypeModel>>> getDogType(Context context, String objType, String parentId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogType(objType, parentId));
    }

    public static Observable<BaseModel<List<String>>> getCityList(Context context, String objType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCityList(objType));
    }

    /**
     * Sends the pet dates as the model holds them. Unlike getChangePetInfo, no 年/月/日 rewriting is
     * done here. mypetModel must not be null because its getters are called directly.
     */
    public static Observable<BaseModel<String>> getAddMyPetInfo(Context context, RequestBody avatar, MypetModel mypetModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAddMyPetInfo(avatar, mypetModel.getId(), mypetModel.getDogName(), mypetModel.getSex(),
                mypetModel.getDogType(), mypetModel.getTypeName(), mypetModel.getPedigreeNum(), mypetModel.getWeight(), mypetModel.getDogBirthdayStr(), mypetModel.getGetHomeDateStr()));
    }

    public static Observable<BaseModel<List<MypetModel>>> getDeletePet(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDeletePet(id));
    }

    public static Observable<BaseModel<String>> getDefaultCommonAddress(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDefaultCommonAddress(id));
    }

    /**
     * Rewrites the birthday and get-home date from the Chinese 年/月/日 form into dash-separated form
     * before sending. The other fields are sent as the model holds them.
     */
    public static Observable<BaseModel<String>> getChangePetInfo(Context context, RequestBody avatar, MypetModel mypetModel) {
        String birthday = mypetModel.getDogBirthdayStr();
        String getHomeDate = mypetModel.getGetHomeDateStr();
        // "YYYY年M月D日" becomes "YYYY-M-D". Digits are not padded, so a one-digit month stays one
        // digit. A string with none of the three characters passes through unchanged.
        if (!TextUtils.isEmpty(birthday))
            birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
        // A null or empty date skips the rewrite and is sent as null or empty.
        if (!TextUtils.isEmpty(getHomeDate))
            getHomeDate = getHomeDate.replace("年", "-").replace("月", "-").replace("日", "");

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangePetInfo(avatar, mypetModel.getId(), mypetModel.getDogName(),
                mypetModel.getSex(),
                mypetModel.getDogType(), mypetModel.getTypeName(), mypetModel.getPedigreeNum(), mypetModel.getWeight(), birthday, getHomeDate));
    }

    /**
     * The code string s goes to getCheckedRegister as is.
     */
    public static Observable<BaseModel<String>> getCheckedVerificationCode(Context context, String s) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCheckedRegister(s));
    }

    /**
     * Unlike the add call, this also sends the address id and a regionId.
     */
    public static Observable<BaseModel<String>> getUpdateCommonAddress(Context context, int id, String consignee, String phoneNumber, String defaultStatus, String country,
                                                                       String province, String city, String area, int regionId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdateCommonAddressRequest(id, consignee, phoneNumber, defaultStatus, country,
                province, city, area, regionId));

    }

    public static Observable<BaseModel<String>> getDeleteCommonAddress(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDeleteCommonAddress(id));
    }

    /**
     * getImage returns a BaseModel envelope. downLoadImage below returns the raw body.
     */
    public static Observable<BaseModel<String>> getImage(Context context, String Url) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getImage(Url));
    }

    /**
     * Returns the raw ResponseBody straight from the service, without doHttpRequest and so without
     * the BaseModel envelope. The context parameter is not used in this method.
     */
    public static Observable<ResponseBody> downLoadImage(Context context, String Url) {
        return ApiManage.getInstance().getCKUApiService().downLoadImage(Url);
    }


    public static Observable<BaseModel<UserBindBean>> getBindAccountState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyBindState());
    }


    /**
     * loginCode and loginCode1 are two separate values and are passed in this order.
     */
    public static Observable<BaseModel<String>> getBindAccount(Context context, String loginCode, String loginCode1, String phoneCode, String regionCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindAccount(loginCode, loginCode1, phoneCode, regionCode));
    }

    public static Observable<BaseModel<String>> getUnBindAccount(Context context, String channel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUnBindAccount(channel));
    }

    /**
     * userLoginType must not be null because toString() is called on it. Its string form goes
     * first. Note the service takes openId before timeStamp, the reverse of this method's
     * parameter order.
     */
    public static Observable<BaseModel<UserModel>> getThirdLogin(Context context, String appId, String timeStamp, String openId, UserLoginType userLoginType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getThirdLogin(userLoginType.toString(), appId, openId, timeStamp, "Android"));
    }

    /**
     * appId is passed both as the first argument and as the fourth.
     */
    public static Observable<BaseModel<UserModel>> getRegister(Context context, String appId, String timeStamp, String openId, String lang) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRegister(appId, timeStamp, openId, appId, lang));
    }

    /**
     * The timeStamp argument is encoded as the login code, and a fresh timestamp from
     * getTimestamp() is then used both in the digest and as the value sent under openId.
     */
    public static Observable<BaseModel<UserModel>> getCKULogin(Context context, String appId, String timeStamp,
                                                               UserLoginType type) {
        String loginCode = EncryptUtils.encodePassword(timeStamp);
        String openId = CollectSessionUtils.getTimestamp();
        // The digest is md5(encoded code + fresh timestamp). For example, an encoded code "xyz"
        // and timestamp "123" give md5("xyz123").
        String md5 = EncryptUtils.md5(loginCode + openId);
        // type's value is never sent. It only decides the fourth argument: null when a type is
        // given, the literal "flag" when type is null.
        if (type != null) {
            return ApiManage.getInstance().doHttpRequest(context,
                    ApiManage.getInstance().getCKUApiService().getCKULogin(appId, md5, openId, null, "Android"));
        }
        return ApiManage.getInstance().doHttpRequest(context,
                ApiManage.getInstance().getCKUApiService().getCKULogin(appId, md5, openId, "flag", "Android"));
    }


    /**
     * Url is passed to the service as a parameter, so the same wrapper can hit whichever address
     * the caller supplies.
     */
    public static Observable<BaseModel<PersonalCKUInformationBean>> getMemberInformation(Context context, String Url) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberInformation(Url));
    }

    public static Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalCKUCurrentGame(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCKUCurrentGame(openId));
    }

    public static Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalHistoryGame(Context context, String openId, String gameState) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCKUHistoryGame(openId, gameState));
    }

    public static Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getPersonalGameDetail(Context context, String openId, String gameState) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalGameDetail(openId, gameState));
    }

    /**
     * Takes a caller-supplied Url like getMemberInformation.
     */
    public static Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getCKUApplicationAndResult(Context context, String Url, String gameId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCKUApplicationAndResult(Url, gameId));
    }

    /**
     * Takes a caller-supplied Url. The order number and its state are sent with it.
     */
    public static Observable<BaseModel<PersonalOrderDetailsModel>> getPersonalGameOrderDetail(Context context, String Url, String orderNo, String orderState) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalGameOrderDetail(Url, orderNo, orderState));
    }


    /**
     * Boxed Integers, so null page values reach the service unchanged.
     */
    public static Observable<BaseModel<List<PersonalWelfareBean>>> getPersonalWelfareList(Context context, Integer pageNum, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalWelfareList(pageNum, pageSize));
    }

    public static Observable<BaseModel<PersonalBalanceHomeBean>> getBalanceHome(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBalanceHome());
    }

    /**
     * Paged by number and size, plus openId.
     */
    public static Observable<BaseModel<List<PersonalBalanceBillModel>>> getBalanceBill(Context context, int pageNum, int pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBalanceBill(pageNum, pageSize, openId));
    }

    public static Observable<BaseModel<List<DogAuthenticateBean>>> getAuthenticateList(Context context, String openId, String gameId, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAuthenticateList(openId, gameId, pageNum, pageSize));
    }


    /**
     * Sending, checking and filling in game data all use the same gameId/orderNo pair.
     * getGameCheckSms adds the smsCode the user received.
     */
    public static Observable<BaseModel<String>> getGameSms(Context context, String gameId, String orderNo, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameSms(gameId, orderNo, openId));
    }

    public static Observable<BaseModel<String>> getGameCheckSms(Context context, String gameId, String orderNo, String smsCode, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCheckSms(gameId, orderNo, smsCode, openId));
    }

    /**
     * persons is an already-serialised string and is passed through without being built or checked
     * here.
     */
    public static Observable<BaseModel<String>> getGameKeepDogPersonInfo(Context context, String gameId, String orderNo, String persons, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameKeepDogPerson(gameId, orderNo, persons, openId));
    }

    public static Observable<BaseModel<List<BreederBannerBean>>> getBreederBannerData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBreederBannerData());
    }


    /**
     * paymentChannel is passed through without checking.
     */
    public static Observable<BaseModel<String>> getGameOrderPayment(Context context, String gameId, String orderNo, String paymentChannel, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameOrderPayment(gameId, orderNo, paymentChannel, openId));
    }

    /**
     * The four branches together send lang exactly as given (null or not). The fourth argument is
     * "true" when needBindCKU is set and null otherwise. "false" is never sent.
     */
    public static Observable<BaseModel<String>> getBindPhone(Context context, String phone, String phoneCode, String lang, boolean needBindCKU) {
        if (lang == null && !needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, null, null));
        } else if (lang != null && !needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, lang, null));
        } else if (lang == null && needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, null, "true"));
        } else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, lang, "true"));
        }
    }


    public static Observable<BaseModel<List<PersonalMyOrderModel>>> getPersonalOrder(Context context, String openId, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalOrder(openId, currentPage, pageSize));
    }

    /**
     * getRechargeOrderId and getWXPayOrderNumber send the same RechargeOrderId body to two
     * different service calls.
     */
    public static Observable<BaseModel<SingleStringModel>> getRechargeOrderId(Context context, RechargeOrderId rechargeOrderId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRechargeOrderId(rechargeOrderId));
    }

    public static Observable<BaseModel<SingleStringModel>> getWXPayOrderNumber(Context context, RechargeOrderId rechargeOrderId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWXPayOrderNumber(rechargeOrderId));
    }

    public static Observable<BaseModel<String>> getBindMemberCode(Context context, BindMemberCodeBean bindMemberCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindMemberCode(bindMemberCodeBean));
    }

    public static Observable<BaseModel<List<PersonalMyMailInfoModel>>> getMailExpressList(Context context, int page, int limit) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMailExpressList(page, limit));
    }

    /**
     * getMsgCount returns per-type models. getMessageCount below returns a single count model.
     */
    public static Observable<BaseModel<List<PersonalMessageTypeModel>>> getMsgCount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMsgCount());
    }

    public static Observable<BaseModel<MsgCountModel>> getMessageCount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMessageCount());
    }

    public static Observable<BaseModel<String>> updateAllIsRead(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateAllIsRead());
    }

    public static Observable<BaseModel<String>> getCheckKennelName(Context context, String partnerCode, String kennelType, String lang, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCheckKennelName(partnerCode, kennelType, lang, openId));
    }

    public static Observable<BaseModel<KennelRigisterPriceBean>> getRigisterPrice(Context context, String partnerCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRigisterPrice(partnerCode));
    }

    /**
     * The second argument is fixed to "all", so every message of the type is requested.
     */
    public static Observable<BaseModel<List<PersonalMessageModel>>> getMessageDetails(Context context, int msgTypeId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMessageDetails(msgTypeId, "all"));
    }

    public static Observable<BaseModel<String>> getMsgIsRead(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMsgIsRead(id));
    }

    /**
     * The service takes page size before page number, so the arguments are passed in a different
     * order from this method's own parameters.
     */
    public static Observable<BaseModel<List<PersonalBusinessOrder>>> getPersonalBusinessOrder(Context context, String orderStatus, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalBusinessOrder(orderStatus, pageSize, pageNum));
    }


    /**
     * type is passed through and selects which coupons are listed.
     */
    public static Observable<BaseModel<List<PersonalMyCouponBean>>> getPersonalCouponList(Context context, Integer page, Integer size, String openId, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCouponList(page, size, openId, type));
    }

    /**
     * The getDetail* methods below all return PersonalBusinessDetailModel and differ only in the
     * service call used. Each takes the id of one business record.
     */
    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogPedigreeCertifiedChange(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogPedigreeCertifiedChange(checkId));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBorn(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogNewBorn(checkId));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailGroomerRegister(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailGroomerRegister(checkId));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogOwnerChange(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogOwnerChange(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailChampionLogin(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailChampionLogin(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailHandlerRegister(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailHandlerRegister(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogPedigreeCertifiedReDo(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogPedigreeCertifiedReDo(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailKennel(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailKennel(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBornByBreedCertifiedCode(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogNewBornByBreedCertifiedCode(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailKennelReName(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailKennelReName(id));
    }

    /**
     * Returns a BaseModel<Object>, so the payload is untyped and callers must cast it.
     */
    public static Observable<BaseModel<Object>> getDetailNewDogsChip(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailNewDogsChip(id));
    }

    /**
     * Returns StubBookDetailsBean rather than the shared detail model.
     */
    public static Observable<BaseModel<StubBookDetailsBean>> getDetailStudBook(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailStudBook(id));
    }

    /**
     * Pays an existing order by its number.
     */
    public static Observable<BaseModel<String>> cabPayV2(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().cabPayV2(orderNo));
    }

    /**
     * The wrapper name says "NoPayment", while the service call is cancelPersonalOrder with the
     * same id.
     */
    public static Observable<BaseModel<String>> cancelPersonalNoPaymentOrder(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().cancelPersonalOrder(id));
    }

    public static Observable<BaseModel<DictTypesModel>> getDictTypes(Context context, String dictKey, String language) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDictTypes(dictKey, language));
    }

    public static Observable<BaseModel<Coupon>> getCouponInfo(Context context, String orderNo, String couponChannel, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponInfo(orderNo, couponChannel, openId));
    }

    public static Observable<BaseModel<List<OtherLabelBean>>> getCouponType(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponType());
    }

    public static Observable<BaseModel<List<DictTypesModel>>> getDictTypesList(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDictTypesList(openId));
    }


    /**
     * All filter values go through in the same order they are received.
     */
    public static Observable<BaseModel<List<CertificateCKUDogBean>>> getCKUDogFilter(Context context, String openId, String maleOrFemale, int pageNum, int pageSize, String typeId, String dogName, String center, String breed) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCKUDogFilter(openId, maleOrFemale, pageNum, pageSize, typeId, dogName, center, breed));
    }

    public static Observable<BaseModel<String>> getBirthPaperInformation(Context context, BirthCertificateBean birthCertificateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperInformation(birthCertificateBean));
    }

    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getChooseApplyDog(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChooseApplyDog(pageNum, pageSize));
    }

    public static Observable<BaseModel<String>> checkMemberCode(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkMemberCode(code));
    }

    public static Observable<BaseModel<SingleClubBean>> getMemberSingleClubInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberSingleClubInfo());
    }

    public static Observable<BaseModel<List<CertificateOrgModel>>> getCertificateOrg(Context context, String certificateOrgNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateOrg(certificateOrgNo));
    }

    public static Observable<BaseModel<String>> postCertificateMakeUpApply(Context context, CertificateMakeUpApplyBean makeUpApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCertificateMakeUpApply(makeUpApplyBean));
    }

    public static Observable<BaseModel<String>> postCertificateReplaceApply(Context context, CertificateReplaceApplyBean certificateReplaceApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCertificateReplaceApply(certificateReplaceApplyBean));
    }

    public static Observable<BaseModel<List<ViewHistoryScoresModel>>> getGroomViewHistoryScoreslData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomViewHistoryScoreslData());
    }

    public static Observable<BaseModel<DogNoseBean>> getDogNoseCheckinUUID(Context context, DogNoseCheckinBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNoseCheckinUUID(registerDogNoseBean));
    }

    /**
     * Context comes last here, after the paging values and flag.
     */
    public static Observable<BaseModel<List<TrainerListBean>>> getTrainerEventList(int pageNum, int pageSize, boolean isOpen, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainerEventList(pageNum, pageSize, isOpen));
    }

    public static Observable<BaseModel<List<TrainGetCertificationModel>>> getPartnerTrainerCertificationList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerCertificationList(currentPage, pageSize));
    }

    /**
     * Returns the same DogNoseBean type it sends.
     */
    public static Observable<BaseModel<DogNoseBean>> getDogNoseSdkNotify(Context context, DogNoseBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNoseSdkNotify(registerDogNoseBean));
    }


    public static Observable<BaseModel<List<GroomAndTrainSchoolModel>>> getGroomAndTrainSchoolData(Context context, String name, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainSchoolData(name, type));
    }

    public static Observable<BaseModel<List<PartnerDogNoseBean>>> getPartnerDogNoseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerDogNoseList(currentPage, pageSize));
    }

    public static Observable<BaseModel<NoseCollectConfigBean>> getNoseCollectConfig(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNoseCollectConfig());
    }

    /**
     * flag is passed through unchanged alongside the uuId.
     */
    public static Observable<BaseModel<PartnerDogNoseBean>> searchPartnerDogInfo(Context context, String uuId, String flag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchPartnerDogInfo(uuId, flag));
    }

    public static Observable<BaseModel<SearchDogNoseBean>> searchDogNoseInfo(Context context, String boneNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchDogNoseInfo(boneNo));
    }

    public static Observable<BaseModel<String>> submitVideoChipNumberInfo(Context context, BindChipBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitVideoAppraisalBindChipInfo(registerDogNoseBean));
    }

    public static Observable<BaseModel<SingleStringModel>> agencyShopCartDataToOrder(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyShopCartDataToOrder(shopCartToOrderRequestModel));
    }

    /**
     * The agency counterpart of cabPayV2: pays by order number.
     */
    public static Observable<BaseModel<String>> agencyPay(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyPay(orderNo));
    }

    /**
     * Takes a RefundBean and returns a list of agency refund models.
     */
    public static Observable<BaseModel<List<AgencyRefundBean>>> getAgencyRefundInfo(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyRefundInfo(refundBean));
    }

    /**
     * Same request model as agencyShopCartDataToOrder. This call returns only the total as a
     * string.
     */
    public static Observable<BaseModel<String>> getAgencyPayTotal(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyPayTotal(shopCartToOrderRequestModel));
    }

    public static Observable<BaseModel<List<OrderInformationBean>>> getAgencyOrderInformationList(Context context, String openId, String category, String registerState) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyOrderInformationList(openId, category, registerState));
    }

    public static Observable<BaseModel<List<OrderInformationBean>>> getOrderInformationList(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderInformationList(orderNo));
    }

    public static Observable<BaseModel<SelectCouponBean>> getAgencySelectCouponList(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencySelectCouponList(shopCartToOrderRequestModel));
    }

    /**
     * Like getPersonalBusinessOrder, page size goes before page number in the service call.
     */
    public static Observable<BaseModel<List<PersonalBusinessOrder>>> getAgencyBusinessOrder(Context context, String dataStatus, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyBusinessOrder(dataStatus, pageSize, pageNum));
    }

    public static Observable<BaseModel<DogOwnerChangeListModel>> getDogOwnerChangeDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangeDetail(id));
    }

    /**
     * The service takes category first, then page number and size, unlike this method's parameter
     * order.
     */
    public static Observable<BaseModel<List<HybridzationCertifiedBean>>> getHybridzationDetails(Context context, int pageNum, int pageSize, String category) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHybridzationDetails(category, pageNum, pageSize));
    }

    public static Observable<BaseModel<SingleStringModel>> getCacheTime(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCacheTime(openId));
    }

    public static Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessList(Context context, String dogCertifiedNo, String preCertifiedCode, Integer pageNum, Integer pageSize, String dataStatus) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedBusinessList(dogCertifiedNo, preCertifiedCode, pageNum, pageSize, dataStatus));
    }

    public static Observable<BaseModel<List<GameHotelModel>>> getGameHotelInfo(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameHotelInfo(openId));
    }

    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewBornCouponList(Context context, Integer page, Integer size, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornCouponList(page, size, openId));
    }

    /**
     * Extra values beyond paging are passed through unchanged, in the order received.
     */
    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewChipCouponList(Context context, Integer page, Integer size, String openId, String num1s, String ransei, String galaxy, String ownerName, String dept, String mobile) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewChipCouponList(page, size, openId, num1s, ransei, galaxy, ownerName, dept, mobile));
    }

    /**
     * getDogNewBornTotalPrice and getOrderId send the same HybridzationApplyBean. One returns a
     * price and the other an order id, both wrapped in SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> getDogNewBornTotalPrice(Context context, HybridzationApplyBean dogCertifiedNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornTotalPrice(dogCertifiedNo));
    }

    public static Observable<BaseModel<SingleStringModel>> getOrderId(Context context, HybridzationApplyBean dogCertifiedNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderId(dogCertifiedNo));
    }

    public static Observable<BaseModel<UserNewModel>> bindWXAccount(Context context, UserBindBean userBindBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().bindWxAccount(userBindBean));
    }

    public static Observable<BaseModel<List<DogOwnerChangeListModel>>> getDogOwnerChangeList(Context context, Integer currentPage, Integer pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangeList(currentPage, pageSize, openId));
    }

    /**
     * The third argument is fixed to "1".
     */
    public static Observable<BaseModel<GameDogChoiceModel>> getGameChoicedDogs(Context context, String openId, String gameId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameChoicedDog(openId, gameId, "1"));
    }

    public static Observable<BaseModel<String>> getOwnerChangeCheck(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeCheck());
    }

    public static Observable<BaseModel<KennelOwnerBean>> ownerChangeKennelApplyInfo(Context context, String applyCode, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().ownerChangeKennelApplyInfo(applyCode, openId));
    }

    public static Observable<BaseModel<DogInformationModel>> getOwnerChangeDogInfo(Context context, String dogCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeDogInfo(dogCode));
    }

    public static Observable<BaseModel<HandlerBean>> getHandlerCheck(Context context, String openId, String gameId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHandlerCheck(openId, gameId));
    }

    /**
     * Upgrade, renewal and sync all return MemberSynchronousResponse.
     * synchronousMemberAndKennelExpire sends such a response back as its request body.
     */
    public static Observable<BaseModel<MemberSynchronousResponse>> memberUpgrade(Context context, UpdateMemberInformationBean updateMemberInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().memberUpgrade(updateMemberInformationBean));
    }

    public static Observable<BaseModel<MemberSynchronousResponse>> memberRenewal(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().memberRenewal());
    }

    public static Observable<BaseModel<MemberSynchronousSelectBean>> selectMemberAndKennelExpire(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectMemberAndKennelExpire());
    }

    public static Observable<BaseModel<MemberSynchronousResponse>> synchronousMemberAndKennelExpire(Context context, MemberSynchronousResponse synchronousResponse) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().synchronousMemberAndKennelExpire(synchronousResponse));
    }

    public static Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessDeatil(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedBusinessDeatil(id));
    }

    public static Observable<BaseModel<SecondBreederBean>> checkSecondBreeder(Context context, String kennelId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkSecondBreeder(kennelId));
    }

    public static Observable<BaseModel<RenewShareBean>> getShareList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShareList());
    }

    public static Observable<BaseModel<String>> getContentComment(Context context, String text, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getContentComment(text, openId));
    }

    public static Observable<BaseModel<Boolean>> getShareReturn(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShareReturn());
    }

    public static Observable<BaseModel<Boolean>> checkDogOwnerGroup(Context context, String partnerId, String dogName, String dogBirthday, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogOwnerGroup(partnerId, dogName, dogBirthday, openId));
    }

    public static Observable<BaseModel<DogTypeBean>> checkDogType(Context context, DogTypeBean dogType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogType(dogType));
    }

    public static Observable<BaseModel<DogInformationModel>> getDogInformation(Context context, String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInformation(breedId));
    }

    public static Observable<BaseModel<List<DogHairColorModel>>> getDogHairColor(Context context, String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogHairColor(breedId));
    }

    /**
     * dna must not be null because it is unboxed for the test. true uses
     * getCertificateDogInformation, and false uses getCertificateDogInformation2 with the same
     * arguments.
     */
    public static Observable<BaseModel<CertificateDogInformationBean>> getCertificateDogInformation(Context context, String dogCode, String breeder, Boolean dna) {
        if (dna) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInformation(dogCode, breeder));
        } else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInformation2(dogCode, breeder));
        }
    }

    public static Observable<BaseModel<List<DogInformationModel>>> getCertificateDogInfo(Context context, String dogCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInfo(dogCode));
    }

    public static Observable<BaseModel<List<CertificateMakeupListModel>>> getCertificateMakeupList(Context context, Integer pageNum, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateMakeupList(pageNum, pageSize));
    }

    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateMakeupPrice(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateMakeupPrice(openId));
    }

    public static Observable<BaseModel<ChampionLoginSecondModel>> requestChampionLoginApply(Context context, ChampionLoginApplyRequestModel championLoginApplyRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestChampionLoginApply(championLoginApplyRequestModel));
    }

    /**
     * activityId is a primitive int, so it is always sent.
     */
    public static Observable<BaseModel<ChampionLoginPriceModel>> getChampionLoginPrice(Context context, int activityId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChampionLoginPrice(activityId));
    }

    public static Observable<BaseModel<List<BardianLabelBean>>> getBradianLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBradianLabel());
    }

    /**
     * type is a primitive int and is always sent.
     */
    public static Observable<BaseModel<List<IdentityRecognitionBean>>> getNewBornDogRegister(Context context, int pageNum, int pageSize, int type, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegister(pageNum, pageSize, type, openId));
    }

    public static Observable<BaseModel<String>> postNewBornDogRegisterApply(Context context, NewbornDogRegisterApplyBean query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postNewBornDogRegisterApply(query));
    }

    public static Observable<BaseModel<DogBreedBusinessModel>> postHybridzationApplyInformation(Context context, HybridzationApplyBean query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postHybridzationApplyInformation(query));
    }

    public static Observable<BaseModel<SingleStringModel>> requestMemberInformation(Context context, CKUMemberInformationBean memberInformationModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestMemberInformation(memberInformationModel));
    }

    public static Observable<BaseModel<DogOwnerChangeListModel>> postDogOwnerChangeApply(Context context, @Body DogOwnerChangeApplyBean applyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postDogOwnerChangeApply(applyBean));
    }

    public static Observable<BaseModel<List<StudOrBreedingListBean>>> getBreedableDog(Context context, String sex, String openId, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBreedableDog(sex, openId, currentPage, pageSize));
    }

    public static Observable<BaseModel<String>> postDogAuthenticate(Context context, DogAuthenticateModel dogAuthenticate) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postDogAuthenticate(dogAuthenticate));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDogAuthenticateDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogAuthenticateDetail(id));
    }

    public static Observable<BaseModel<List<TrainApplyModel>>> getPartnerTrainerApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerApplyInfo());
    }

    /**
     * The service takes limit before page, matching this method's order. Context comes last.
     */
    public static Observable<BaseModel<List<TrainEventListModel>>> getPartnerTrainerApplyListData(int limit, int page, String partnerId, boolean isRank, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerApplyListData(limit, page, partnerId, isRank));
    }

    public static Observable<BaseModel<GroomApplyVerifyModel>> sendTrainerApplyVerify(Context context, String remark) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainerApplyVerify(remark));
    }

    public static Observable<BaseModel<String>> postTrainerApplyInfo(Context context, TrainPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postTrainerApplyInfo(query));
    }

    public static Observable<BaseModel<PupDogDetailsBean>> getPupDogInformationDetais(Context context, String dogCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupDogInformationDetais(dogCertifiedCode));
    }

    public static Observable<BaseModel<List<SelectBreedGroupModel>>> getNurseGroomerShowBreedslData(Context context, String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNurseGroomerShowBreedslData(breedId));
    }

    public static Observable<BaseModel<SelectBreedNumModel>> getNurseGroomerShowBreedsNum(Context context, String kennelId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNurseGroomerShowBreedsNum(kennelId));
    }

    public static Observable<BaseModel<List<HotStudBean>>> getStudList(Context context, String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStudList(breedId));
    }

    public static Observable<BaseModel<List<HotStudBean>>> getAgencyStudList(Context context, String breedId, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyStudList(breedId, openId));
    }

    public static Observable<BaseModel<List<PupListBean>>> getPupSearch(Context context, String dogName, String bradidId, String partnerId, int limit, int page) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupSearch(dogName, bradidId, partnerId, limit, page));
    }

    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getPupFilterList(Context context, String partnerId, String pupId, String openId, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupFilterList(partnerId, pupId, openId, pageNum, pageSize));
    }

    public static Observable<BaseModel<List<DogBloodDnaInfoModel>>> getDogBloodDnaInfoList(Context context, String name, int pageNum, int pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaInfoList(name, pageNum, pageSize, openId));
    }

    public static Observable<BaseModel<DogBloodDnaInfo>> getDogBloodDnaInfo(Context context, String bloodId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaInfo(bloodId));
    }

    /**
     * Returns ArrayList rather than List, like getDogBreedList and getPupDogBreedList, so the
     * declared type must match those service calls.
     */
    public static Observable<BaseModel<ArrayList<HotStudBean>>> getHotStudList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotStudList());
    }

    public static Observable<BaseModel<List<RaceResultsModel>>> getRaceResultsList(Context context, String openId, String name, String limit) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRaceResultsList(openId, name, limit));
    }

    public static Observable<BaseModel<ArrayList<HotStudBean>>> getDogBreedList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedList());
    }

    public static Observable<BaseModel<List<PupListBean>>> getPupList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupList(currentPage, pageSize));
    }

    /*
    * 获取犬的详细信息
    * */
    public static Observable<BaseModel<DogDetailsBean>> getDogInformationDetais(Context context, String dogCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInformationDetais(dogCertifiedCode));
    }

    public static Observable<BaseModel<List<PupRecommendBean>>> getPupRecommendSearch(Context context, String dogName, String dogCertifiedCode, String partnerId, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupRecommendSearch(dogName, dogCertifiedCode, partnerId, pageNum, pageSize));
    }

    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateReplaceApplyPrice(Context context, String nameOrCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateReplaceApplyPrice(nameOrCode));
    }

    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogOwnerChangePrice(Context context, String ownerNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangePrice(ownerNo));
    }

    public static Observable<BaseModel<String>> checkKennekName(Context context, KennelNameBean kennelNameBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkKennekName(kennelNameBean));
    }

    public static Observable<BaseModel<List<CertificateReplaceListModel>>> getCertificateReplaceSearch(Context context, String openId, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateReplaceSearch(openId, pageNum, pageSize));
    }

    public static Observable<BaseModel<String>> deleteCertificateReplace(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteCertificateReplace(openId));
    }

    /**
     * Uploads under the fixed tag "userUpload", the same tag getIDCardAvatar uses.
     */
    public static Observable<BaseModel<IDCardBean>> uploadFile(Context context, MultipartBody.Part file) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadFile(file, "userUpload"));
    }

    public static Observable<BaseModel<String>> getEditorKennelName(Context context, KennelNameEditorBean kennelNameEditorBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getEditorKennelName(kennelNameEditorBean));
    }

    /**
     * flag is passed through unchanged.
     */
    public static Observable<BaseModel<String>> getSMSBindCKU(Context context, String flag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSMSBindCKU(flag));
    }

    /**
     * checkBindSMSVerify and checkSMSVerify send the same SmsValidateBean type to two different
     * service calls.
     */
    public static Observable<BaseModel<String>> checkBindSMSVerify(Context context, SmsValidateBean smsValidateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkBindSMSVerify(smsValidateBean));
    }

    public static Observable<BaseModel<UserNewModel>> unBindWxAccount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().unBindWxAccount());
    }

    public static Observable<BaseModel<UserNewModel>> getUserInfoList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfoList());
    }

    public static Observable<BaseModel<String>> checkSMSVerify(Context context, SmsValidateBean smsValidateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkSMSVerify(smsValidateBean));
    }

    public static Observable<BaseModel<UserNewModel>> changeMobile(Context context, VerifyCodeBean verifyCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeMobile(verifyCodeBean));
    }

    /**
     * Same "userUpload" tag as uploadFile. Here the body is a RequestBody, not a multipart part.
     */
    public static Observable<BaseModel<IDCardBean>> getIDCardAvatar(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getIDCardAvatar(avatar, "userUpload"));
    }

    /**
     * The fourth argument is fixed to "1".
     */
    public static Observable<BaseModel<List<BuyRegistrationCardBean>>> getBuyRegistrationCardList(Context context, Integer page, Integer size, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBuyRegistrationCardList(page, size, openId, "1"));
    }

    public static Observable<BaseModel<ArrayList<String>>> getHotCity(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotCity());
    }

    public static Observable<BaseModel<String>> getAliPayInformation(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAliPayInformation(orderNo));
    }

    public static Observable<BaseModel<ArrayList<PutawayStatus>>> getAllPutawayStatus(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAllPutawayStatus());
    }

    public static Observable<BaseModel<SingleStringModel>> checkKennelStar(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkKennelStar(openId));
    }

    public static Observable<BaseModel<StudOrBreedingListBean>> getMotherDog(Context context, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMotherDog(dogId));
    }

    public static Observable<BaseModel<List<TrainGetCertificationModel>>> getTrainCertificationList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainCertificationList(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GroomGetCertificationModel>>> getGroomCertificationList(Context context, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertificationList(currentPage, pageSize));

    }

    public static Observable<BaseModel<List<GameChoiceDogBean>>> getHistoryGameDog(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHistoryGameDog(pageNum, pageSize));
    }

    public static Observable<BaseModel<String>> getTrainCertification(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainCertification(openId));

    }

    public static Observable<BaseModel<List<VideoAppraisalListBean>>> getVideoAppraisalList(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVideoAppraisalList(pageNum, pageSize));
    }

    /**
     * Image and video uploads return the same AppraisalUploadImageBean type.
     */
    public static Observable<BaseModel<AppraisalUploadImageBean>> uploadVideoAppraiseImage(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadAppraisalImage(avatar));
    }

    public static Observable<BaseModel<AppraisalUploadImageBean>> uploadAppraiseVideo(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadAppraiseVideo(avatar));
    }

    public static Observable<BaseModel<VideoAppraisalResponBean>> submitVideoAppraisalInfo(Context context, VideoAppraisalBean videoAppraisalBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitVideoAppraisalInfo(videoAppraisalBean));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCourseList(Context context, int pageNum, int pageSize, String courseCategoryCode, String openId, String onLine) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCourseList(pageNum, pageSize, courseCategoryCode, openId, onLine));
    }

    public static Observable<BaseModel<NoseCollectConfigBean>> getAgencyNoseCollectConfig(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyNoseCollectConfig());
    }

    public static Observable<BaseModel<GroomCourseApplyInfo>> getGroomCourseDetail(Context context, String courseNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCourseDetail(courseNo));
    }

    public static Observable<BaseModel<String>> addDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addDogNose(dogNoseBean));
    }

    public static Observable<BaseModel<String>> addAgencyDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addAgencyDogNose(dogNoseBean));
    }

    public static Observable<BaseModel<SearchMemberInfoModel>> getMemberInfo(Context context, String registerPhone) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberInfo(registerPhone));
    }

    /**
     * Both query values may be null.
     */
    @NotNull
    public static Observable<BaseModel<List<RandomDogNameBean>>> randomName(Context context, @Nullable String letterT, @Nullable String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().randomName(letterT, type));
    }

    public static Observable<BaseModel<DogNoseBean>> checkNoseByBirthCode(Context context, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkNoseByBirthCode(birthCode));
    }

    /**
     * dogId may be null. birthCode is always sent.
     */
    @NotNull
    public static Observable<BaseModel<String>> checkDogBirthday(Context context, @Nullable String dogId, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogBirthday(dogId, birthCode));
    }

    @NotNull
    public static Observable<BaseModel<List<DogHairColorModel>>> getDogBreedColor(Context context, @Nullable String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedColor(breedId));
    }

    /**
     * lang and sourcePhone may be null. targetPhone must be given. pageType is passed through.
     */
    @NotNull
    public static Observable<BaseModel<SingleStringModel>> checkVerify(Context context, @Nullable String lang, @Nullable String sourcePhone, @NotNull String targetPhone, String pageType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkVerify(lang, sourcePhone, targetPhone, pageType));
    }

    public static Observable<BaseModel<String>> changeUpdateStudDogInformation(Context context, UpdateStudDogInformationBean updateStudDogInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeUpdateStudDogInformation(updateStudDogInformationBean));
    }

    /**
     * pieceNo is a primitive int, so a position is always sent with the picture.
     */
    public static Observable<BaseModel<PictureBean>> updateStudDogPicture(Context context, RequestBody avatar, int pieceNo, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateStudDogPicture(avatar, pieceNo, openId));
    }

    public static Observable<BaseModel<String>> changeUpdatePupDogInformation(Context context, UpdatePupDogBean updatePupDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeUpdatePupDogInformation(updatePupDogBean));
    }

    public static Observable<BaseModel<String>> changeStudDogState(Context context, StudDogStateBean studDogStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeStudDogState(studDogStateBean));
    }

    public static Observable<BaseModel<String>> putMyApplyRevoke(Context context, String applyCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putMyApplyRevoke(applyCode));
    }

    public static Observable<BaseModel<Object>> addDogNoseRecognizeRecord(Context context, DogNoseResultAddRecordVo dogNoseResultAddRecordVo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addDogNoseRecognizeRecord(dogNoseResultAddRecordVo));
    }

    public static Observable<BaseModel<String>> deleteAgencyBusinessOrder(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteAgencyBusinessOrder(orderNo));
    }

    public static Observable<BaseModel<String>> deleteBusinessOrder(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteBusinessOrder(orderNo));
    }

    /**
     * updateSoldState and updatePutawayState send and return the same UpdateSoldStateBean type
     * through different service calls.
     */
    public static Observable<BaseModel<UpdateSoldStateBean>> updateSoldState(Context context, UpdateSoldStateBean updateSoldStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateSoldState(updateSoldStateBean));
    }

    public static Observable<BaseModel<UpdateSoldStateBean>> updatePutawayState(Context context, UpdateSoldStateBean updateSoldStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updatePutawayState(updateSoldStateBean));
    }

    public static Observable<BaseModel<List<KennelDogBean>>> getMarketStudDogsList(Context context, int page, int size, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMarketStudDogsList(page, size, openId));
    }

    public static Observable<BaseModel<List<KennelDogBean>>> getMarketPupDogsList(Context context, int page, int size, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMarketPupDogsList(page, size, openId));
    }

    public static Observable<BaseModel<List<KennelSearchBean>>> getKennelList(Context context, String companyRegisterCode, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelList(companyRegisterCode, currentPage, pageSize));
    }

    public static Observable<BaseModel<KennelInfo>> getKennelInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelInfo());
    }

    public static Observable<BaseModel<KennelInfo>> getKennelDetail(Context context, String companyRegisterCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelDetail(companyRegisterCode));
    }

    public static Observable<BaseModel<String>> getMemberUpdate(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberUpdate(baseRequestBean));
    }

    public static Observable<BaseModel<String>> getMemberRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenew(baseRequestBean));
    }

    /**
     * Overloaded with getKennelUpdate(Context, BaseRequestBean) further down. Java picks the
     * overload from the argument's compile-time type, so the caller's declared type decides which
     * service method is used.
     */
    public static Observable<BaseModel<String>> getKennelUpdate(Context context, FCIInformationBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelUpdate(baseRequestBean));
    }

    /**
     * Overloaded with getKennelRenew(Context, BaseRequestBean) further down. The argument's
     * compile-time type decides which one runs.
     */
    public static Observable<BaseModel<String>> getKennelRenew(Context context, FCIInformationBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelRenew(baseRequestBean));
    }

    public static Observable<BaseModel<List<CKUDogInformationModel>>> getQueryCKUDog(Context context, String closeFlag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getQueryCKUDog(closeFlag));

    }

    public static Observable<BaseModel<String>> getKennelChangeName(Context context, ChangeKennelNameBean changeKennelNameBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelChangeName(changeKennelNameBean));
    }

    public static Observable<BaseModel<String>> getApplyKennel(Context context, ApplyKennelBean applyKennelBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getApplyKennel(applyKennelBean));
    }

    /**
     * The filters go to the service in the same order as received, after the paging values.
     */
    public static Observable<BaseModel<List<AgencySearchBean>>> getOrgList(Context context, int currentPage, int pageSize, String partnerCode, String type, String province, String legalPerson) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrgList(currentPage, pageSize, partnerCode, type, province, legalPerson));
    }

    public static Observable<BaseModel<String>> getKennelNameState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelNameState());
    }

    public static Observable<BaseModel<String>> changKennelInfo(Context context, KennelInfo kennelInfo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changKennelInfo(kennelInfo));
    }

    public static Observable<BaseModel<MailExpressRouteBean>> getMailExpressRoute(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMailExpressRoute(id));
    }

    /**
     * The platform tag here is lowercase "android", while the login calls send "Android".
     */
    public static Observable<BaseModel<String>> checkCKUAccount(Context context, String phone) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkCKUAccount(phone, "android"));
    }

    public static Observable<BaseModel<CheckModel>> checkDogAuthenticate(Context context, String certifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogAuthenticate(certifiedCode));
    }

    public static Observable<BaseModel<List<RandomDogNameModel>>> getRandomDogName(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRandomDogName(currentPage, pageSize));
    }

    /**
     * nameTag is passed through as a filter.
     */
    public static Observable<BaseModel<List<ThoroughDogInformationBean>>> getMyPetDog(Context context, int currentPage, int pageSize, String nameTag, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyPetDog(currentPage, pageSize, nameTag, openId));
    }

    public static Observable<BaseModel<DogBloodDna>> chekckDogBloodDna(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().chekckDogBloodDna(openId));

    }

    /**
     * 修改订血
     *
     * @param context context
     * @param bean    HybridzationEditBean
     * @return BaseModel<String>
     */
    public static Observable<BaseModel<String>> putHybridzationEditInfo(Context context, HybridzationEditBean bean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putHybridzationEditInfo(bean));
    }

    public static Observable<BaseModel<List<StudDogCategoryBean>>> getStudDogCategory(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStudDogCategory());
    }


    public static Observable<BaseModel<List<StudDogListBean>>> getThoroughDogInformation(Context context, int pageNum, int pageSize) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getThoroughDogInformation(pageNum, pageSize));
    }

    /**
     * All filters go through in the order received, after currentPage and pageSize.
     */
    public static Observable<BaseModel<List<HotStudDogBean>>> getFilterList(Context context, int currentPage, int pageSize, String openId, String maleOrFemale, String name, String breedId, String color) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFilterList(currentPage, pageSize, openId, maleOrFemale, name, breedId, color));
    }


    public static Observable<BaseModel<List<GameDogPersonModel>>> getGameDogPersons(Context context, String applyForNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameDogPersons(applyForNo));
    }

    /**
     * Sends a GameGeneraterOrderBean and returns the payment model for the new order.
     */
    public static Observable<BaseModel<PersonalOrderPaymentModel>> getGameGenerateOrder(Context context, GameGeneraterOrderBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameGenerateOrder(baseRequestBean));

    }

    public static Observable<BaseModel<List<GameCKUMemberShipModel>>> getGameDogPersonInfoByMemberNum(Context context, String memberNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameDogPersonInfoByMemberNum(memberNum));
    }

    public static Observable<BaseModel<CheckRegisterIdBean>> getVerifyRegisterId(Context context, String registerId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyRegisterId(registerId));
    }

    /**
     * Returns ActiveUpdateBean for the given openId.
     */
    public static Observable<BaseModel<ActiveUpdateBean>> getDongActiveInformation(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDongActiveInformation(openId));
    }

    /**
     * The parameter is named provinceParentId, but it goes to getAgencyMemberAddress and the
     * result is a MemberBean, not a province list.
     */
    public static Observable<BaseModel<MemberAndKennelInformation.MemberBean>> getAgencyMemberAddress(Context context, String provinceParentId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyMemberAddress(provinceParentId));
    }

    public static Observable<BaseModel<AgencyMember>> getAgencyMember(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyMember(code));

    }

    public static Observable<BaseModel<List<GameViewModel>>> getGameViewData(Context context, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameViewData(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GameViewModel>>> getGameViewBannerData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameViewBannerData());
    }


    /**
     * The game detail calls below all key on the same adapterId.
     */
    public static Observable<BaseModel<List<GameLocationModel>>> getGameLocation(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameLocation(adapterId));

    }

    /**
     * getGameCost(adapterId) is a different service call from the no-argument getGameCost() used
     * by getNewGameCost.
     */
    public static Observable<BaseModel<List<GameCostModel>>> getGameCost(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCost(adapterId));
    }

    public static Observable<BaseModel<List<GameScoreBean>>> getGameScoreTopList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameScoreTopList());
    }

    public static Observable<BaseModel<List<GameHotelModel>>> getGameHotels(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameHotels(adapterId));

    }

    /**
     * The service method is getGameItemData.
     */
    public static Observable<BaseModel<List<GameIntroduceItemModel>>> getGameIntroduceItemData(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameItemData(adapterId));
    }

    public static Observable<BaseModel<List<GameJudgeModel>>> getGameJudgeIntroduce(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameJudgeIntroduce(adapterId));
    }

    public static Observable<BaseModel<JudgeIntroduceDetailModel>> getGameJudgeIntroduceDetail(Context context, String memberCode, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameJudgeIntroduceDetail(memberCode, adapterId));
    }

    /**
     * Returns the judge detail model type, the same as getGameJudgeIntroduceDetail.
     */
    public static Observable<BaseModel<JudgeIntroduceDetailModel>> getCompetitionSchedule(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompetitionSchedule(adapterId));
    }


    public static Observable<BaseModel<List<HomePageCompatriotDogModel>>> getCompatriots(Context context, int currentPage, int pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompatriots(currentPage, pageSize, openId));
    }


    public static Observable<BaseModel<List<HomePageCompatriotDogModel>>> getPosterityDogList(Context context, int currentPage, int pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPosterityDogList(currentPage, pageSize, openId));
    }

    public static Observable<BaseModel<HomePageDogFamilyModel>> getHomePageDogFamily(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogFamily(openId));

    }


    public static Observable<BaseModel<ArrayList<HotStudBean>>> getPupDogBreedList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupDogBreedList());

    }

    /**
     * The service method is getGroomAndTrainHotelData.
     */
    public static Observable<BaseModel<List<GroomAndTrainHotelModel>>> getGroomOrTrainHotelData(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainHotelData(openId));
    }

    /**
     * The stud and pup variants send the same PutawayAndSoldOutBean type to different service
     * calls.
     */
    public static Observable<BaseModel<String>> putawayAndSoldOutStudDog(Context context, PutawayAndSoldOutBean putawayAndSoldOutBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putawayAndSoldOutStudDog(putawayAndSoldOutBean));
    }

    public static Observable<BaseModel<String>> putawayAndSoldOutPupDog(Context context, PutawayAndSoldOutBean putawayAndSoldOutBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putawayAndSoldOutPupDog(putawayAndSoldOutBean));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getExcellentCourseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExcellentCourseList(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomOfflineRecommendCourseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomOfflineRecommendCourseList(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getMyGroomCourseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyGroomCourseList(currentPage, pageSize));

    }

    public static Observable<BaseModel<GroomOfflineClassDetail>> getOfflineClassDetail(Context context, String backId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOfflineClassDetail(backId));
    }

    public static Observable<BaseModel<GroomOpenClassDetail>> getGroomOpenClassCourseDetail(Context context, String courseNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomOpenClassCourseDetail(courseNo));
    }

    /**
     * submitStudyCourse, countLearningNum and submitGroomCourseOrder all send and return
     * GroomCourseOrderBean through different service calls.
     */
    public static Observable<BaseModel<GroomCourseOrderBean>> submitStudyCourse(Context context, GroomCourseOrderBean student) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitStudyCourse(student));

    }

    public static Observable<BaseModel<GroomCourseOrderBean>> countLearningNum(Context context, GroomCourseOrderBean alreadyCount) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().countLearningNum(alreadyCount));

    }

    public static Observable<BaseModel<GroomCourseOrderBean>> submitGroomCourseOrder(Context context, GroomCourseOrderBean groomCourseOrderBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitGroomCourseOrder(groomCourseOrderBean));
    }

    public static Observable<BaseModel<NewMyPupActivieBean>> getDogInfo(Context context, String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInfo(petId));
    }

    /**
     * submitActiveInfo and updateActiveInfo send the same ActiveInfoBean type to different service
     * calls.
     */
    public static Observable<BaseModel<NewMyPupActivieBean>> submitActiveInfo(Context context, ActiveInfoBean activeInfoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitActiveInfo(activeInfoBean));
    }

    public static Observable<BaseModel<NewMyPupActivieBean>> updateActiveInfo(Context context, ActiveInfoBean activeInfoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateActiveInfo(activeInfoBean));
    }

    public static Observable<BaseModel<PictureBean>> uploadDogActivePicture(Context context, RequestBody avatar, String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadDogActivePicture(avatar, petId));
    }

    public static Observable<BaseModel<AppraisalNoseBean>> searchAppraisalDogInfo(Context context, String boneNo, String dogName) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchAppraisalDogInfo(boneNo, dogName));
    }

    public static Observable<BaseModel<List<SingleClubBean>>> getPartnerUserSingleOrgList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerUserSingleOrgList());
    }

    public static Observable<BaseModel<List<AppraisalNoseBean>>> getAppraisalNoseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAppraisalNoseList(currentPage, pageSize));
    }

    /**
     * Overload of getKennelRenew for BaseRequestBean. See the FCIInformationBean variant above.
     */
    public static Observable<BaseModel<String>> getKennelRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelRenew(baseRequestBean));
    }

    /**
     * Overload of getKennelUpdate for BaseRequestBean. See the FCIInformationBean variant above.
     */
    public static Observable<BaseModel<String>> getKennelUpdate(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelUpdate(baseRequestBean));
    }

    /**
     * Context comes last. The service takes page before limit, matching this method's parameter
     * order.
     */
    public static Observable<BaseModel<List<MyTrainerBean>>> getMyTrainerEventList(int page, int limit, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyTrainerEventList(page, limit));
    }

    public static Observable<BaseModel<String>> putChangeOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putChangeOrganizationMsg(changeOrganizationBean));
    }

    public static Observable<BaseModel<DogNoseBean>> partnerDogApplyAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().partnerDogApplyAddDogNose(dogNoseBean));

    }


    public static Observable<BaseModel<List<HospitalOrganizationInfoModel>>> getOrganization(Context context, String openId, String type, String name) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrganization(openId, type, name));
    }


    /**
     * putChangeOrganizationMsg, putDNAChangeOrganizationMsg and putOrganizationMsg all send a
     * ChangeOrganizationBean through different service calls.
     */
    public static Observable<BaseModel<String>> putDNAChangeOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putDNAChangeOrganizationMsg(changeOrganizationBean));

    }

    public static Observable<BaseModel<String>> putOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putOrganizationMsg(changeOrganizationBean));
    }

    public static Observable<BaseModel<NewBornDogRegisterBean>> getNewBornDogRegisterDetails(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegisterDetails(checkId));
    }

    public static Observable<BaseModel<GroomGetCorsageModel>> getGroomCorsageData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCorsageData());

    }

    public static Observable<BaseModel<String>> getGroomCorsageConfirm(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCorsageConfirm());

    }

    public static Observable<BaseModel<Boolean>> getGiftBagInfo(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGiftBagInfo(openId));

    }

    public static Observable<BaseModel<List<TalentBannerModel>>> getTalentBanner(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTalentBanner());
    }

    public static Observable<BaseModel<List<TalentRecruitmentModel>>> getTalentRecruitmentList(Context context, int currentPage, int pageSize, String kennelName, String workType, String groupad) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTalentRecruitmentList(currentPage, pageSize, kennelName, workType, groupad));
    }

    public static Observable<BaseModel<List<TalentsSearchModel>>> searchTalentsInfo(Context context, String searchType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchTalentsInfo(searchType));
    }

    /**
     * Context comes last. limit, page, partnerId and isOpen go through in this order.
     */
    public static Observable<BaseModel<List<GroomEventListModel>>> getGroomListData(int limit, int page, String partnerId, boolean isOpen, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomListData(limit,page,partnerId,isOpen));
    }
    public static Observable<BaseModel<List<GroomExaminerModel>>> getGroomAndTrainExaminer(Context context, String partnerId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomExaminerData(partnerId));
    }

    public static Observable<BaseModel<GroomApplyVerifyModel>> getGroomApplyVerifyData(Context context, String remark) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomApplyVerifyData(remark));
    }
    public static Observable<BaseModel<List<NewBornDogRegisterListModel>>> getNewBornDogRegisterList(Context context, Integer page, Integer size, String openId, String searchType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegisterList(page,size,openId,searchType));
    }

    public static Observable<BaseModel<PassportDecalsInfo>> checkByKey(Context context, String key) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkByKey(key));

    }

    public static Observable<BaseModel<List<GroomApplyModel>>> getGroomApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomApplyInfo());
    }

    /**
     * Only an exact "groom" selects the groom venue call. Any other value, including null or a
     * different case, falls through to the train venue call. equals() is called on the literal, so
     * a null applyType does not throw.
     */
    public static Observable<BaseModel<GroomAndTrainVenueModel>> getGroomVenueData(Context context,String partnerId,String applyType) {
        if ("groom".equals(applyType)){
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomVenueData(partnerId));
        }else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainVenueData(partnerId));

        }
    }

    public static Observable<BaseModel<String>> postGroomExamInfo(Context context, GroomPostExamInfoModel groomPostExamInfoModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postGroomExamInfo(groomPostExamInfoModel));
    }

    public static Observable<BaseModel<String>> postTrainApplyInfo(Context context, TrainPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postTrainApplyInfo(query));
    }

    public static Observable<BaseModel<String>> postGroomerCommitWrittenExam(Context context, GroomPostWrittenExamModel groomPostWrittenExamModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postGroomerCommitWrittenExam(groomPostWrittenExamModel));
    }

    /**
     * Takes a caller-supplied request URL.
     */
    public static Observable<BaseModel<SingleStringModel>> getValidGroomerExamPaymentStatus(Context context, String requestUrl) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getValidGroomerExamPaymentStatus(requestUrl));

    }
    /**
     * Takes a caller-supplied request URL. The service method is getGroomAndTrainPaymentItem.
     */
    public static Observable<BaseModel<GroomAndTrainPaymentModel>> getGroomOrTrainPaymentItem(Context context, String requestUrl) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainPaymentItem(requestUrl));
    }

    public static Observable<BaseModel<MemberRenewInfoBean>> getMemberRenewInfo(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenewInfo(openId));

    }

    public static Observable<BaseModel<Boolean>> getMemberRenewActivityInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenewActivityInfo());

    }

    public static Observable<BaseModel<String>> getNewBornDogChipEcertFlag(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogChipEcertFlag(code));

    }

    public static Observable<BaseModel<String>> getRepeatShowApply(Context context, String openId,  String dogName) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRepeatShowApply(openId,dogName));

    }

    public static Observable<BaseModel<SecurityInfoBean>> getUploadDir(Context context,String dir) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadDir(dir));
    }

    public static Observable<BaseModel<BuyCouponBean>> getCouponComposeList(Context context,String categoryCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponComposeList(categoryCode));
    }


    public static Observable<BaseModel<OrderCouponBean>> postCouponCompose(Context context,SingleStringModel singleStringModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCouponCompose(singleStringModel));

    }
    public static Observable<BaseModel<SelectCouponBean>> getSelectCouponList(Context context,ShopCartToOrderRequestModel  shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSelectCouponList(shopCartToOrderRequestModel));
    }

    public static Observable<BaseModel<PassportDecalsInfo>> checkPassportDecalsApply(Context context,String sign) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkPassportDecalsApply(sign));
    }

    /**
     * The service method name is spelled getPaaaportDecalsApplyList.
     */
    public static Observable<BaseModel<List<PassportDecals>>> getPassportDecalsApplyList(Context context,Integer pageNum, Integer pageSize, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPaaaportDecalsApplyList(pageNum,pageSize,openId));

    }
    /**
     * The service method name is spelled getPaaaportDecalsApplyDetail.
     */
    public static Observable<BaseModel<PassportDecals>> getPassportDecalsApplyDetail(Context context,String barcode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPaaaportDecalsApplyDetail(barcode));

    }

    public static Observable<BaseModel<QuestionnaireGoodsBean>> getQuestionnaireGoods(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getQuestionnaireGoods());
    }

    /**
     * Takes a net.sf.json JSONArray as the request body, not a bean.
     */
    public static Observable<BaseModel<QuestionnaireGoodsBean.RelBean.EarnestListItemVosBean>> submitQuestionnaireGoods(Context context,JSONArray array) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitQuestionnaireGoods(array));
    }

    public static Observable<BaseModel<String>> deleteShopCartData(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteShopCartData(openId));

    }

    public static Observable<BaseModel<List<PersonalShopCartModel>>> getShopCartList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShopCartList());
    }

    /**
     * The service method is shopCartDataToOrder. agencyShopCartDataToOrder is the agency
     * counterpart.
     */
    public static Observable<BaseModel<SingleStringModel>> shopCartToOrder(Context context, ShopCartToOrderRequestModel  shopCartToOrderRequestModel) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().shopCartDataToOrder(shopCartToOrderRequestModel));

    }

    public static Observable<BaseModel<String>> getPayTotal(Context context, ShopCartToOrderRequestModel  shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPayTotal(shopCartToOrderRequestModel));
    }

    /**
     * 上传图片
     * @param context 上下文
     * @param avatar 图片
     * @return BaseModel<String>
     */
    public static Observable<BaseModel<String>> uploadImage(Context context, RequestBody avatar) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadImage(avatar));
    }


    public static Observable<BaseModel<OrderInformationHybridizationBean>> getPassportOrderInformation(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPassportOrderInformation(openId));

    }

    public static Observable<BaseModel<UserNewModel>> unBindAccount(Context context, UserBindBean userBindBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().unBindAccount(userBindBean));
    }

    public static Observable<BaseModel<Boolean>> getDogBloodBindSampling(Context context,String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodBindSampling(petId));

    }

    public static Observable<BaseModel<String>> getDogBloodDnaUnboundSampling(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaUnboundSampling());

    }

    public static Observable<BaseModel<String>> saveDogBloodDnaInfo(Context context, DogBloodDna dogBloodDna) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().saveDogBloodDnaInfo(dogBloodDna));

    }

    /**
     * Queries payment state by the out-trade number, while getWxPay below starts payment from the
     * order number.
     */
    public static Observable<BaseModel<WxPayStateBean>> getWxPayState(Context context,String outTradeNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWxPayState(outTradeNo));
    }

    public static Observable<BaseModel<WxPayBean>> getWxPay(Context context,String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWxPay(orderNo));
    }

    /**
     * refundApplyOperation, agencyRefundApplyOperation and applyRefund all send and return
     * RefundBean through different service calls. refundApply returns BaseModel<Object>.
     */
    public static Observable<BaseModel<RefundBean>> refundApplyOperation(Context context,RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().refundApplyOperation(refundBean));

    }

    public static Observable<BaseModel<RefundBean>> agencyRefundApplyOperation(Context context,RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyRefundApplyOperation(refundBean));

    }

    /**
     * Validate, pre and commit all take the same OrderApplyBean.
     */
    public static Observable<BaseModel<Boolean>> orderBusinessValidateV2(Context context, OrderApplyBean orderApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().orderBusinessValidateV2(orderApplyBean));

    }

    public static Observable<BaseModel<OrderCommitBean>> orderPreV2(Context context, OrderApplyBean orderApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().orderPreV2(orderApplyBean));
    }

    public static Observable<BaseModel<OrderCommitBean>> orderCommitV2(Context context, OrderApplyBean orderApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().orderCommitV2(orderApplyBean));
    }

    /**
     * openId and storageType may be null. marketActivitySkuList is passed as a single string.
     */
    public static Observable<BaseModel<PriceBean>> getPrice(Context context, @Nullable String openId, @Nullable String storageType, String marketActivitySkuList) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPrice(openId, storageType, marketActivitySkuList));
    }

    public static Observable<BaseModel<OrderInformationHybridizationBean>> getDogNewBornPriceInfo(Context context, HybridzationApplyBean hybridzationApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornPriceInfo(hybridzationApplyBean));
    }

    public static Observable<BaseModel<AppVersionModel>> getVersionData(Context context, String version) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVersion(version));

    }

    public static Observable<BaseModel<List<NewNoticeModel>>> getNoticeTitleList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNoticeTitleList());
    }

    /**
     * Returns HttpException's own code, or the sentinel -11111 for any other Throwable, including
     * null, since instanceof is false for null.
     */
    public static int getErrorCode(Throwable e) {
        int errorCode = -11111;
        if (e instanceof HttpException) {
            errorCode = ((HttpException) e).getErrorCode();
        }
        return errorCode;
    }
    /**
     * Falls back to a fixed string resource unless the error is an HttpException carrying a short,
     * non-empty message. context must not be null because getString is called on it first in every
     * case.
     */
    public static String getErrorMsg(Context context, Throwable e) {
        String errorMsg = context.getString(2131755989);
        if (e instanceof HttpException) {
            errorMsg = ((HttpException) e).getErrorMessage();
            // Messages of 50 or more characters are replaced, so a 49-character server message is
            // shown while a 50-character one is not. Empty or null messages are replaced too.
            if (TextUtils.isEmpty(errorMsg) || errorMsg.length() >= 50) {
                errorMsg = context.getString(2131755989);
            }
        }
        return errorMsg;
    }

    public static Observable<BaseModel<Boolean>> updateDogImage(Context context,DogImageModel model) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateDogImage(model));
    }

    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getNewPupDogList(Context context, int currentPage, int pageSize, String openId, String partnerId, String birthdayFrom, String birthdayTo, String dropSales) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewPupList(currentPage,pageSize,openId,partnerId,birthdayFrom,birthdayTo,dropSales));

    }

    // A dog id is looked up directly; anything else is treated as a CKU code
    public static Observable<BaseModel<List<NewHomePageDogInfoModel>>> getHomePageDogInfo(Context context, String dogId) {
        // dogId is forwarded unchanged on both paths. Only the service call differs.
        if (CommonUtils.isDogId(dogId)) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogInfoById(dogId));
        }
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogInfoByCKU(dogId));
    }

    /**
     * returnCKU is passed through ahead of the dogId.
     */
    public static Observable<BaseModel<NewHomePageDogInfoModel>> getNewHomePageDogInfo(Context context, String returnCKU, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewHomePageDogInfo(returnCKU,dogId));
    }

    public static Observable<BaseModel<String>> agencyApplyAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyApplyAddDogNose(dogNoseBean));
    }

    public static Observable<BaseModel<String>> applyPedigreeCertifiedAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().applyPedigreeCertifiedAddDogNose(dogNoseBean));
    }

    public static Observable<BaseModel<RefundBean>> applyRefund(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitRefundInfo(refundBean));
    }

    public static Observable<BaseModel<String>> changeGroomAvatar(Context context, String openId, String avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeGroomAvatar(openId, avatar));
    }

    public static Observable<BaseModel<String>> changeTrainAvatar(Context context, String openId, String avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeTrainAvatar(openId, avatar));
    }

    public static Observable<BaseModel<String>> closeExam(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().closeExam(id));
    }

    /**
     * The service takes page size before current page, the reverse of this method's parameters.
     */
    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> geOpenClassList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOpenClassList(pageSize, currentPage));
    }

    public static Observable<BaseModel<PersonalBindStateModel>> getBindState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindState());
    }

    public static Observable<BaseModel<String>> getBirthPaperChange(Context context, BirthPaperEditorBean birthPaperEditorBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperChange(birthPaperEditorBean));
    }

    public static Observable<BaseModel<List<BirthPaperDetailListModel>>> getBirthPaperList(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperList(openId));
    }

    public static Observable<BaseModel<List<ChampionLoginListModel>>> getChampionLoginListData(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChampionLoginListData(currentPage, pageSize));
    }

    public static Observable<BaseModel<String>> getChangeAvatar(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeAvatar(avatar));
    }

    public static Observable<BaseModel<String>> getChangeLoginPassword(Context context, String phoneNum, String oldPsw, String newPsw) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeLoginPassword(phoneNum, oldPsw, newPsw));
    }

    /**
     * Calls the getVerifyCode(VerifyCodeBean) service overload, not the phone-string one used by
     * getVerifyCode(Context, String).
     */
    public static Observable<BaseModel<String>> getChangeMobileVerifyCode(Context context, VerifyCodeBean verifyCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyCode(verifyCodeBean));
    }

    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogAuthenticatePrice(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogAuthenticatePrice());
    }

    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogBirthCertificateCouponList(Context context, Integer page, Integer size) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBirthCertificateCouponList(page, size));
    }

    public static Observable<BaseModel<CertificateReplaceListModel>> getDogCertificateDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogCertificateDetail(id));
    }

    public static Observable<BaseModel<List<ExaminerApplyModel>>> getExaminerApplyInfo(int currentPage, int pageSize, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExaminerApplyInfo(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<ExaminerEventListModel>>> getExaminerApplyListData(int limit, int page, boolean isOpen, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExaminerApplyListData(limit, page, isOpen));
    }

    public static Observable<BaseModel<GameApplyVerifyModel>> getGameApplyVerifyResult(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameApplyVerifyResult());
    }

    public static Observable<BaseModel<List<GameStandardModel>>> getGameStandardData(Context context, String adapterId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameStandard(adapterId));
    }

    /**
     * type is a boxed Integer, so null is passed through.
     */
    public static Observable<BaseModel<String>> getGroomCertification(Context context, String openId, Integer type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertification(openId, type));
    }

    public static Observable<BaseModel<String>> getGroomCertificationFree(Context context, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertificationFree(openId));
    }

    /**
     * The service takes schoolId first, then current page and page size.
     */
    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCooperativeSchoolCourseList(Context context, int currentPage, int pageSize, String schoolId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchoolCourseList(schoolId, currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GroomCooperativeSchoolModel>>> getGroomCooperativeSchoolList(Context context, int currentPage, int pageSize, String name) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchool(currentPage, pageSize, name));
    }

    /**
     * Same argument order as the course list: schoolId first, then paging.
     */
    public static Observable<BaseModel<List<GroomCooperativeSchoolTeacherModel>>> getGroomCooperativeSchoolTeacherList(Context context, int currentPage, int pageSize, String schoolId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchoolTeacherList(schoolId, currentPage, pageSize));
    }

    public static Observable<BaseModel<GroomRenewModel>> getGroomRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomRenew(baseRequestBean));
    }

    public static Observable<BaseModel<List<GroomHotCourseModel>>> getHotCourseList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotCourseList());
    }

    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getHybridzationPrice(Context context, String openId, String maleCode, String femaleCode, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHybridzationPrice(openId, maleCode, femaleCode, type));
    }

    public static Observable<BaseModel<MemberAndKennelInformation>> getMemberKennelInformation(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberKennelInformation());
    }

    public static Observable<BaseModel<List<MypetModel>>> getMyPet(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyPet());
    }

    /**
     * Calls the no-argument getGameCost(), not the adapterId variant used by getGameCost above.
     */
    public static Observable<BaseModel<List<NewGameCost>>> getNewGameCost(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCost());
    }

    /**
     * Calls the no-argument getGameStandard(), not the adapterId variant used by
     * getGameStandardData.
     */
    public static Observable<BaseModel<List<GameStandardModel>>> getNewGameStandardData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameStandard());
    }

    public static Observable<BaseModel<OrderInformationHybridizationBean>> getOrderInformation(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderInformation(orderNo));
    }

    public static Observable<BaseModel<ArrayList<OtherLabelBean>>> getOtherLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOtherLabel());
    }

    public static Observable<BaseModel<KennelOwnerBean>> getOwnerChangeKennelDetail(Context context, String applyCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeKennelDetail(applyCode));
    }

    public static Observable<BaseModel<PassPortOrderInfo>> getPassportDecalsApplyOrderId(Context context, HybridzationApplyBean hybridzationApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPassportDecalsApplyOrderId(hybridzationApplyBean));
    }

    public static Observable<BaseModel<SingleStringModel>> getPersonalInfo(Context context, PersonalInfo personalInfo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalInfo(personalInfo));
    }

    public static Observable<BaseModel<List<BardianLabelBean>>> getPupBradianLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupBradianLabel());
    }

    public static Observable<BaseModel<ArrayList<OtherLabelBean>>> getPupOtherLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupOtherLabel());
    }

    public static Observable<BaseModel<String>> getSmsOwnerChangeKennel(Context context, String phone, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSmsOwnerChangeKennel(phone, openId));
    }

    /**
     * getSplashAd returns one ad. getSplashAds returns a list filtered by adType.
     */
    public static Observable<BaseModel<AdInfoBean>> getSplashAd(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSplashAd());
    }

    public static Observable<BaseModel<List<AdInfoBean>>> getSplashAds(Context context, String adType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSplashAds(adType));
    }

    public static Observable<BaseModel<GameChooseSubModel>> getSubGameList(Context context, String openId, String gameId, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSubGameList(openId, gameId, dogId));
    }

    public static Observable<BaseModel<GameOrderSubListModel>> getSubListOrder(Context context, String openId, String gameId, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSubListOrder(openId, gameId, orderNo));
    }

    public static Observable<BaseModel<List<TrainApplyModel>>> getTrainApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyInfo());
    }

    /**
     * Context comes last. limit, page, partnerId and isOpen go through in this order.
     */
    public static Observable<BaseModel<List<TrainEventListModel>>> getTrainApplyListData(int limit, int page, String partnerId, boolean isOpen, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyListData(limit, page, partnerId, isOpen));
    }

    public static Observable<BaseModel<GroomApplyVerifyModel>> getTrainApplyVerifyData(Context context, String remark) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyVerifyData(remark));
    }

    public static Observable<BaseModel<String>> getUpdatePupDogInformation(Context context, UpdatePupDogBean updatePupDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdatePupDogInformation(updatePupDogBean));
    }

    public static Observable<BaseModel<String>> getUpdateStudDogInformation(Context context, UpdateStudDogInformationBean updateStudDogInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdateStudDogInformation(updateStudDogInformationBean));
    }

    public static Observable<BaseModel<String>> getUploadPersonalInformation(Context context, UpdateMemberInformationBean updateMemberInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadPersonalInformation(updateMemberInformationBean));
    }

    public static Observable<BaseModel<SecurityInfoBean>> getUploadToken(Context context, String postSuffix) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadToken(postSuffix));
    }

    public static Observable<BaseModel<String>> getUserCancelVerifyCode(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserCancelVerifyCode());
    }

    public static Observable<BaseModel<PersonalCancelVerifyBean>> getUserCancelVerifyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserCancelVerifyInfo());
    }

    public static Observable<BaseModel<User>> getUserInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfo());
    }

    public static Observable<BaseModel<List<AgencyUserPermission>>> getUserPermission(Context context, String openId, String partnerId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserPermission(openId, partnerId));
    }

    /**
     * Calls the getVerifyCode(String) service overload with the phone number.
     */
    public static Observable<BaseModel<SingleStringModel>> getVerifyCode(Context context, String phone) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyCode(phone));
    }

    /**
     * Returns the nested NoseIdsBean list, not the MatchChipNoBean that was sent.
     */
    public static Observable<BaseModel<List<MatchChipNoBean.NoseIdsBean>>> matchChipNo(Context context, MatchChipNoBean matchChipNoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().matchChipNo(matchChipNoBean));
    }

    public static Observable<BaseModel<String>> postExaminerApplyInfo(Context context, ExaminerPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postExaminerApplyInfo(query));
    }

    public static Observable<BaseModel<String>> putDogOwnerChangeHandle(Context context, DogOwnerChangeHandleBean handleBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putDogOwnerChangeHandle(handleBean));
    }

    /**
     * Returns an untyped BaseModel<Object>, unlike the RefundBean-returning refund calls above.
     */
    public static Observable<BaseModel<Object>> refundApply(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().refundApply(refundBean));
    }

    public static Observable<BaseModel<String>> resetExaminerReviewState(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().resetExaminerReviewState(id));
    }

    public static Observable<BaseModel<SingleStringModel>> saveMemberSingleClub(Context context, SingleStringModel singleStringModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().saveMemberSingleClub(singleStringModel));
    }

    public static Observable<BaseModel<List<HotKennelBean>>> selectKennelList(Context context, String queryType, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectKennelList(queryType, currentPage, pageSize));
    }

    public static Observable<BaseModel<String>> submitCKUInformation(Context context, PersonalCKURegisterBean registerBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitCKUInformation(registerBean));
    }

    public static Observable<BaseModel<String>> submitMemberRenewInfo(Context context, MemberRenewParams memberRenewParams) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitMemberRenewInfo(memberRenewParams));
    }

    public static Observable<BaseModel<String>> submitMultiDogInfo(Context context, @Body MultiDogBean multiDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitMultiDogInfo(multiDogBean));
    }

    public static Observable<BaseModel<String>> submitUserCancel(Context context, PersonalCancelCodeBean cancelCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitUserCancel(cancelCodeBean));
    }
}
