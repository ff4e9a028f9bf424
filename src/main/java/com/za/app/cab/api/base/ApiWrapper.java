/*
 * Static gateway that turns app-level requests into network calls. Nearly every method takes the
 * shared ApiManage instance, gets its CKU service, calls one service method with the caller's
 * arguments, and passes the resulting Observable with the Context to doHttpRequest, so callers
 * subscribe to an Observable<BaseModel<T>>. A few methods do local work first: they digest a login
 * password with a fresh timestamp, rewrite Chinese date markers in pet dates, pick between two
 * service calls from a flag, a string or an id test, or write edits into the cached UserModel
 * before sending them. downLoadImage skips doHttpRequest and hands back the raw response body. The
 * only state is the four verification-mode constants; getErrorCode and getErrorMsg turn a failure
 * Throwable into a code and a message for display.
 */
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
 * Every member is static, so callers use the class name directly and no instance state exists;
 * each request method builds a new Observable per call and shares nothing between calls.
 */
public class ApiWrapper {

    /**
     * 1注册 2重置密码 3设置支付密码 4已绑定手机
     */
    public static final int MODE_REGISTER = 1;//验证码类型-注册
    /**
     * Each mode value is matched in getVerificationCode's switch and mapped there to a fixed
     * purpose string, so changing a number here changes which purpose a caller's int selects.
     */
    public static final int MODE_RESET_PASSWORD = 2;//验证码类型重置密码
    public static final int MODE_SET_PAY_PWD = 3;//验证码类型重设支付密码
    public static final int MODE_BOUND = 4;//验证码类型-已绑定手机

    /**
     * Maps the int mode to the purpose string sent to getVerify: 1 sends register, 2
     * resetPassword, 3 setPayPwd and 4 bound; phoneNum, validateCode and deviceCode go through
     * unchanged in every branch, in that order.
     */
    public static Observable<BaseModel<String>> getVerificationCode(Context context, String phoneNum, int mode, String validateCode, String deviceCode) {
        switch (mode) {
            case MODE_REGISTER:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "register", validateCode, deviceCode));
            case MODE_RESET_PASSWORD:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "resetPassword", validateCode, deviceCode));
            case MODE_SET_PAY_PWD:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "setPayPwd", validateCode, deviceCode));
            case MODE_BOUND:
                return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(phoneNum, "bound", validateCode, deviceCode));
        }
        // A mode outside 1 to 4 leaves the switch without a match and returns null instead of an
        // Observable, so a caller passing, say, 0 gets null and must check for it before
        // subscribing.
        return null;
    }

    /**
     * The password is not sent in clear. It is hashed together with a fresh timestamp, and that
     * same timestamp goes out beside the digest. Both must come from this single getTimestamp()
     * call or the pair won't match.
     */
    public static Observable<BaseModel<UserModel>> getUserLogin(String userName, String password, Context context) {      //用户登陆
        String timestamp = CollectSessionUtils.getTimestamp();
        // The digest covers the password followed directly by the timestamp, with no separator.
        // For example, password "abc" and timestamp "123" give md5("abc123").
        String md5 = EncryptUtils.md5(password + timestamp);
        // The platform is the literal Android; the raw password itself is not among the arguments,
        // only its digest and the matching timestamp.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getLogin(userName, md5, timestamp, "Android"));
    }


    /**
     * phoneNum fills both the first and the fourth argument of the service call, so the same
     * number is sent twice, with password and validationCode between the two copies.
     */
    public static Observable<BaseModel<String>> getForgetPassword(Context context, String phoneNum, String password, String validationCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getForgetPassword(phoneNum, password, validationCode, phoneNum));
    }

    /**
     * The card id, uuid and new pay password are passed through unchanged; no hashing happens in
     * this method.
     */
    public static Observable<BaseModel<String>> getSetPsw(Context context, String cardId, String uuid, String payPsw) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSetPsw(cardId, uuid, payPsw));
    }

    /**
     * uuid, oldPsw and newPsw go to getUpdatePsw in that order with no hashing here, unlike the
     * two login methods, which digest the password with a timestamp.
     */
    public static Observable<BaseModel<String>> getUpdatePsw(Context context, String uuid, String oldPsw, String newPsw) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdatePsw(uuid, oldPsw, newPsw));
    }

    /**
     * The address is sent as separate province, city, area and address strings. The update call
     * below also takes an id and a defaultAess, which this add call does not send.
     */
    public static Observable<BaseModel<String>> getAddCommonAddressRequest(Context context, String name, String province, String city, String area,
                                                                           String address, String phoneNum, String postal) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAddCommonAddressRequest(name, province, city, area,
                address, phoneNum, postal));

    }

    /**
     * Updates the locally cached user model first, then sends the change to the server. Only
     * realName, name, age, isFemale and address are copied into the cache. provinceId, cityId and
     * areaId go to the server only.
     */
    public static Observable<BaseModel<String>> getChangeBasicInfo(Context context, String realName, String name, String age, Integer isFemale, String address, String provinceId,
                                                                   String cityId, String areaId) {
        // The setters below dereference this model, so a cached user must exist whenever any of
        // the five cached fields is given a non-empty value.
        UserModel userModel = UserManager.getInstance().getUser();
        // An empty or null string leaves the cached field as it was, so a partial edit keeps the
        // old local values while the same empty values still go to the server below.
        if (!TextUtils.isEmpty(realName)) {
            userModel.setRealName(realName);
        }
        if (!TextUtils.isEmpty(name)) {
            userModel.setName(name);
        }
        if (!TextUtils.isEmpty(age)) {
            userModel.setAge(age);
        }
        // isFemale is boxed so that null can mean no change for the cache; a non-null value is
        // cached and also sent.
        if (null != isFemale) {
            userModel.setIsFemale(isFemale);
        }
        if (!TextUtils.isEmpty(address)) {
            // address is cached here but is not among the arguments of the server call below.
            userModel.setAddAess(address);
        }
        // The cache is saved before the request is even subscribed, so the local copy shows the
        // edit even if the server call fails later; a caller that needs a rollback has to restore
        // the old model itself.
        CacheManager.getInstance().saveUserModel(userModel);

        // address is not sent. The separate areaId parameter is sent instead.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeBasicInfo(realName, name, age, isFemale, provinceId, cityId,
                areaId));
    }


    /**
     * Area, province and city lookups sit together here: the province call takes no argument,
     * while the city and area calls each take a parent id that the caller supplies and that is
     * passed on unchanged.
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

    /**
     * Lists the saved common addresses; the default, update and delete calls in this class each
     * pick one of them by an int id.
     */
    public static Observable<BaseModel<List<PersonalAddressModel>>> getCommonAddress(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCommonAddress());
    }


    /**
     * getProvinceList and getOpenProvinceList return the same ProvinceListModel list type from two
     * separate service methods; the open variant is its own call, not a filter applied here.
     */
    public static Observable<BaseModel<List<ProvinceListModel>>> getProvinceList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getProvinceList());
    }

    public static Observable<BaseModel<List<ProvinceListModel>>> getOpenProvinceList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOpenProvinceList());
    }


    /**
     * hot and name are passed through unchanged.
     */
    public static Observable<BaseModel<List<DogTypeModel>>> getDogType(Context context, String hot, String name) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogType(hot, name));
    }

    /**
     * name goes through as given, and the result is a list of plain city strings rather than model
     * objects, unlike getCityAddress.
     */
    public static Observable<BaseModel<List<String>>> getCityList(Context context, String name) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCityList(name));
    }

    /**
     * Unpacks the MypetModel into ten service arguments with the avatar body first; unlike
     * getChangePetInfo, the birthday and home-date strings are sent exactly as the model holds
     * them, without the date-marker rewrite.
     */
    public static Observable<BaseModel<String>> getAddMyPetInfo(Context context, RequestBody avatar, MypetModel mypetModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAddMyPetInfo(avatar, mypetModel.getId(), mypetModel.getDogName(), mypetModel.getSex(),
                mypetModel.getDogType(), mypetModel.getTypeName(), mypetModel.getPedigreeNum(), mypetModel.getWeight(), mypetModel.getDogBirthdayStr(), mypetModel.getGetHomeDateStr()));
    }

    /**
     * Deletes by a primitive int id; the payload is typed as a MypetModel list rather than a plain
     * string.
     */
    public static Observable<BaseModel<List<MypetModel>>> getDeletePet(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDeletePet(id));
    }

    /**
     * Only the int address id is sent.
     */
    public static Observable<BaseModel<String>> getDefaultCommonAddress(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDefaultCommonAddress(id));
    }

    /**
     * Both dates are copied into locals first, so the rewrite below changes only what is sent and
     * leaves the caller's MypetModel untouched.
     */
    public static Observable<BaseModel<String>> getChangePetInfo(Context context, RequestBody avatar, MypetModel mypetModel) {
        String birthday = mypetModel.getDogBirthdayStr();
        String getHomeDate = mypetModel.getGetHomeDateStr();
        // Chinese year and month markers become dashes and the day marker is dropped, so 2020年5月3日
        // is sent as 2020-5-3; months and days are not zero-padded by this rewrite.
        if (!TextUtils.isEmpty(birthday))
            birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
        // The home date gets the same rewrite; a null or empty value skips it and is sent as it
        // is.
        if (!TextUtils.isEmpty(getHomeDate))
            getHomeDate = getHomeDate.replace("年", "-").replace("月", "-").replace("日", "");

        // The other fields come straight from the model in the same order getAddMyPetInfo uses,
        // with the two rewritten dates in the last two places.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangePetInfo(avatar, mypetModel.getId(), mypetModel.getDogName(),
                mypetModel.getSex(),
                mypetModel.getDogType(), mypetModel.getTypeName(), mypetModel.getPedigreeNum(), mypetModel.getWeight(), birthday, getHomeDate));
    }

    /**
     * The single string s goes to getCheckedRegister as it is; nothing is checked or transformed
     * here.
     */
    public static Observable<BaseModel<String>> getCheckedVerificationCode(Context context, String s) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCheckedRegister(s));
    }

    /**
     * Unlike the add call, this also sends the address id and a defaultAess.
     */
    public static Observable<BaseModel<String>> getUpdateCommonAddress(Context context, int id, String name, String address, String phoneNum, String postal,
                                                                       String province, String city, String area, int defaultAess) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdateCommonAddressRequest(id, name, address, phoneNum, postal,
                province, city, area, defaultAess));

    }

    /**
     * Deletes one saved address by the same kind of int id the update and default calls take.
     */
    public static Observable<BaseModel<String>> getDeleteCommonAddress(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDeleteCommonAddress(id));
    }

    /**
     * The id is a string here, unlike the int ids of the address calls, and the payload comes back
     * as a String.
     */
    public static Observable<BaseModel<String>> getImage(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getImage(id));
    }

    /**
     * Unlike the other methods, the service Observable is returned directly without doHttpRequest,
     * so context goes unused and the caller gets the raw OkHttp ResponseBody with no BaseModel
     * wrapper; the caller has to read the body and close it.
     */
    public static Observable<ResponseBody> downLoadImage(Context context, String Url) {
        return ApiManage.getInstance().getCKUApiService().downLoadImage(Url);
    }


    /**
     * Returns the UserBindBean from getMyBindState; getBindState further down returns a different
     * model, PersonalBindStateModel, from another service method.
     */
    public static Observable<BaseModel<UserBindBean>> getBindAccountState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyBindState());
    }


    /**
     * flag and value are two separate values and are passed in this order.
     */
    public static Observable<BaseModel<String>> getBindAccount(Context context, String flag, String value, String ckuPassword, String dynamic) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindAccount(flag, value, ckuPassword, dynamic));
    }

    /**
     * Unbinds by a channel string; unBindAccount and unBindWxAccount further down are separate
     * calls with other arguments that return a UserNewModel.
     */
    public static Observable<BaseModel<String>> getUnBindAccount(Context context, String channel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUnBindAccount(channel));
    }

    /**
     * userLoginType must not be null because toString() is called on it. Its string form goes
     * first. Note the service takes avatar before name, the reverse of this method's
     * parameter order.
     */
    public static Observable<BaseModel<UserModel>> getThirdLogin(Context context, String openId, String name, String avatar, UserLoginType userLoginType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getThirdLogin(userLoginType.toString(), openId, avatar, name, "Android"));
    }

    /**
     * phone is passed both as the first argument and as the fourth.
     */
    public static Observable<BaseModel<UserModel>> getRegister(Context context, String phone, String password, String validationCode, String name) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRegister(phone, password, validationCode, phone, name));
    }

    /**
     * The password argument is encoded, and a fresh timestamp from getTimestamp() is then used
     * both in the digest and as the value sent beside it.
     */
    public static Observable<BaseModel<UserModel>> getCKULogin(Context context, String userName, String password,
                                                               UserLoginType type) {
        // getUserLogin digests the raw password, while this method digests the encoded form, so
        // the two logins send different digests for the same password and must not be swapped for
        // each other.
        String encodedPassword = EncryptUtils.encodePassword(password);
        String timestamp = CollectSessionUtils.getTimestamp();
        String md5 = EncryptUtils.md5(encodedPassword + timestamp);
        // Only whether type is null matters, because its value is never sent: a non-null type puts
        // null in the fourth place and a null type puts the literal flag there.
        if (type != null) {
            return ApiManage.getInstance().doHttpRequest(context,
                    ApiManage.getInstance().getCKUApiService().getCKULogin(userName, md5, timestamp, null, "Android"));
        }
        return ApiManage.getInstance().doHttpRequest(context,
                ApiManage.getInstance().getCKUApiService().getCKULogin(userName, md5, timestamp, "flag", "Android"));
    }


    /**
     * memberCode is passed to the service as the caller supplies it.
     */
    public static Observable<BaseModel<PersonalCKUInformationBean>> getMemberInformation(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberInformation(memberCode));
    }

    /**
     * Current and history game lists share the PersonalCKUCurrentGameModel type; this call takes
     * only idNum.
     */
    public static Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalCKUCurrentGame(Context context, String idNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCKUCurrentGame(idNum));
    }

    /**
     * Calls getPersonalCKUHistoryGame, with hrstime after idNum; both go through unchanged.
     */
    public static Observable<BaseModel<List<PersonalCKUCurrentGameModel>>> getPersonalHistoryGame(Context context, String idNum, String hrstime) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCKUHistoryGame(idNum, hrstime));
    }

    /**
     * Takes the same showNum and studbookNum pair as getCKUApplicationAndResult and returns the
     * same model type, but calls a separate service method.
     */
    public static Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getPersonalGameDetail(Context context, String showNum, String studbookNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalGameDetail(showNum, studbookNum));
    }

    /**
     * Takes a caller-supplied showNum and studbookNum.
     */
    public static Observable<BaseModel<List<PersonalGameApplicationResultModel>>> getCKUApplicationAndResult(Context context, String showNum, String studbookNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCKUApplicationAndResult(showNum, studbookNum));
    }

    /**
     * Takes a caller-supplied orderId. The type id and pedigree certificate code are sent with it.
     */
    public static Observable<BaseModel<PersonalOrderDetailsModel>> getPersonalGameOrderDetail(Context context, String orderId, String typeId, String pedigreeCertified) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalGameOrderDetail(orderId, typeId, pedigreeCertified));
    }


    /**
     * The page number and size are boxed Integers, so a null can reach the service from here.
     */
    public static Observable<BaseModel<List<PersonalWelfareBean>>> getPersonalWelfareList(Context context, Integer pageNum, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalWelfareList(pageNum, pageSize));
    }

    /**
     * Sends no arguments and returns a single PersonalBalanceHomeBean; the paged bill entries come
     * from getBalanceBill.
     */
    public static Observable<BaseModel<PersonalBalanceHomeBean>> getBalanceHome(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBalanceHome());
    }

    /**
     * Paged by number and size, plus flag.
     */
    public static Observable<BaseModel<List<PersonalBalanceBillModel>>> getBalanceBill(Context context, int pageNum, int pageSize, String flag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBalanceBill(pageNum, pageSize, flag));
    }

    /**
     * Filters by show name and location ahead of the paging values; the int page values cannot be
     * null, unlike the Integer pages used by some other lists.
     */
    public static Observable<BaseModel<List<DogAuthenticateBean>>> getAuthenticateList(Context context, String mainShowName, String showLocation, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAuthenticateList(mainShowName, showLocation, pageNum, pageSize));
    }


    /**
     * Sending and checking the code use the same mobile, mainShowId and pedigreeCertifiedCode.
     * getGameCheckSms adds the smsCode the user received.
     */
    public static Observable<BaseModel<String>> getGameSms(Context context, String mobile, String mainShowId, String pedigreeCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameSms(mobile, mainShowId, pedigreeCertifiedCode));
    }

    public static Observable<BaseModel<String>> getGameCheckSms(Context context, String mobile, String smsCode, String mainShowId, String pedigreeCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCheckSms(mobile, smsCode, mainShowId, pedigreeCertifiedCode));
    }

    /**
     * mobilePhone is an already-serialised string and is passed through without being built or checked
     * here.
     */
    public static Observable<BaseModel<String>> getGameKeepDogPersonInfo(Context context, String idNum, String userName, String mobilePhone, String loginUserNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameKeepDogPerson(idNum, userName, mobilePhone, loginUserNum));
    }

    /**
     * Sends no arguments and returns the breeder banner list.
     */
    public static Observable<BaseModel<List<BreederBannerBean>>> getBreederBannerData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBreederBannerData());
    }


    /**
     * payPsw is passed through without checking.
     */
    public static Observable<BaseModel<String>> getGameOrderPayment(Context context, String orderId, String pid, String payPsw, String dynamic) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameOrderPayment(orderId, pid, payPsw, dynamic));
    }

    /**
     * The four branches together send realName exactly as given (null or not). The fourth argument is
     * "true" when needBindCKU is set and null otherwise. "false" is never sent.
     */
    public static Observable<BaseModel<String>> getBindPhone(Context context, String phone, String phoneCode, String realName, boolean needBindCKU) {
        // For example, realName A with needBindCKU false takes the second branch and sends phone,
        // phoneCode, A and null; the same caller with needBindCKU true takes the last branch and
        // sends true in the fourth place.
        if (realName == null && !needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, null, null));
        } else if (realName != null && !needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, realName, null));
        } else if (realName == null && needBindCKU) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, null, "true"));
        } else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindPhone(phone, phoneCode, realName, "true"));
        }
    }


    /**
     * payconfirm is sent ahead of the paging values; currentPage and pageSize are boxed and may be
     * null.
     */
    public static Observable<BaseModel<List<PersonalMyOrderModel>>> getPersonalOrder(Context context, String payconfirm, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalOrder(payconfirm, currentPage, pageSize));
    }

    /**
     * The recharge and WeChat order-number calls take the same RechargeOrderId body and both
     * return the number inside a SingleStringModel; only the service method differs.
     */
    public static Observable<BaseModel<SingleStringModel>> getRechargeOrderId(Context context, RechargeOrderId rechargeOrderId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRechargeOrderId(rechargeOrderId));
    }

    public static Observable<BaseModel<SingleStringModel>> getWXPayOrderNumber(Context context, RechargeOrderId rechargeOrderId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWXPayOrderNumber(rechargeOrderId));
    }

    /**
     * Posts the whole BindMemberCodeBean as the caller built it.
     */
    public static Observable<BaseModel<String>> getBindMemberCode(Context context, BindMemberCodeBean bindMemberCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindMemberCode(bindMemberCodeBean));
    }

    /**
     * page and limit go through unchanged; getMailExpressRoute further down looks up one mailing
     * by its id.
     */
    public static Observable<BaseModel<List<PersonalMyMailInfoModel>>> getMailExpressList(Context context, int page, int limit) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMailExpressList(page, limit));
    }

    /**
     * Returns per-type message entries, while getMessageCount below returns one MsgCountModel; the
     * two are separate service methods.
     */
    public static Observable<BaseModel<List<PersonalMessageTypeModel>>> getMsgCount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMsgCount());
    }

    public static Observable<BaseModel<MsgCountModel>> getMessageCount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMessageCount());
    }

    /**
     * Sends no id at all, unlike getMsgIsRead, which sends a single message id.
     */
    public static Observable<BaseModel<String>> updateAllIsRead(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateAllIsRead());
    }

    /**
     * The four kennel name strings go through in parameter order; checkKennekName further down
     * sends a KennelNameBean body to another service method instead.
     */
    public static Observable<BaseModel<String>> getCheckKennelName(Context context, String name, String nameEn, String fciName, String fciNameBackup) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCheckKennelName(name, nameEn, fciName, fciNameBackup));
    }

    /**
     * shortName is the only key sent; getGroomOrTrainPaymentItem also takes a shortName but calls
     * another service method and returns another model.
     */
    public static Observable<BaseModel<KennelRigisterPriceBean>> getRigisterPrice(Context context, String shortName) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRigisterPrice(shortName));
    }

    /**
     * The second argument is always the literal all, so callers can narrow the list only through
     * msgTypeId here.
     */
    public static Observable<BaseModel<List<PersonalMessageModel>>> getMessageDetails(Context context, int msgTypeId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMessageDetails(msgTypeId, "all"));
    }

    /**
     * Marks by a primitive int id, so the caller must supply a real id every time.
     */
    public static Observable<BaseModel<String>> getMsgIsRead(Context context, int id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMsgIsRead(id));
    }

    /**
     * The service receives pageSize before pageNum, the reverse of this method's parameters, so
     * callers still pass pageNum first here.
     */
    public static Observable<BaseModel<List<PersonalBusinessOrder>>> getPersonalBusinessOrder(Context context, String orderStatus, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalBusinessOrder(orderStatus, pageSize, pageNum));
    }


    /**
     * page, size, state and type go through in the same order; page and size are boxed and may be
     * null.
     */
    public static Observable<BaseModel<List<PersonalMyCouponBean>>> getPersonalCouponList(Context context, Integer page, Integer size, String state, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalCouponList(page, size, state, type));
    }

    /**
     * This and the detail calls that follow each send one id string to their own service method;
     * most return PersonalBusinessDetailModel, but getDetailNewDogsChip returns an untyped Object
     * and getDetailStudBook a StubBookDetailsBean.
     */
    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogPedigreeCertifiedChange(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogPedigreeCertifiedChange(checkId));
    }

    /**
     * Takes a checkId like the pedigree-change detail above; getNewBornDogRegisterDetails further
     * down also takes a checkId but returns NewBornDogRegisterBean.
     */
    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBorn(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogNewBorn(checkId));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailGroomerRegister(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailGroomerRegister(checkId));
    }

    /**
     * The owner-change detail here returns the shared detail model, while getDogOwnerChangeDetail
     * further down returns a DogOwnerChangeListModel for an id.
     */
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

    /**
     * The id is sent to getDetailDogNewBornByBreedCertifiedCode unchanged; no check here that it
     * is a breed certified code.
     */
    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailDogNewBornByBreedCertifiedCode(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailDogNewBornByBreedCertifiedCode(id));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDetailKennelReName(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailKennelReName(id));
    }

    /**
     * The payload is typed Object, so callers must cast or inspect it themselves.
     */
    public static Observable<BaseModel<Object>> getDetailNewDogsChip(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailNewDogsChip(id));
    }

    /**
     * Returns StubBookDetailsBean instead of the shared detail model.
     */
    public static Observable<BaseModel<StubBookDetailsBean>> getDetailStudBook(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDetailStudBook(id));
    }

    /**
     * Pays by order number; agencyPay, getAliPayInformation and getWxPay take the same kind of
     * number but call other service methods and return other types.
     */
    public static Observable<BaseModel<String>> cabPayV2(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().cabPayV2(orderNo));
    }

    /**
     * Calls cancelPersonalOrder with the id unchanged; nothing here checks that the order is
     * unpaid.
     */
    public static Observable<BaseModel<String>> cancelPersonalNoPaymentOrder(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().cancelPersonalOrder(id));
    }

    /**
     * Returns one DictTypesModel for a type and value pair, while getDictTypesList returns a list
     * keyed by a single id.
     */
    public static Observable<BaseModel<DictTypesModel>> getDictTypes(Context context, String type, String value) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDictTypes(type, value));
    }

    /**
     * showCodes, identificationFlag and pedigreeCertified go through in order, and the result is
     * one Coupon.
     */
    public static Observable<BaseModel<Coupon>> getCouponInfo(Context context, String showCodes, String identificationFlag, String pedigreeCertified) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponInfo(showCodes, identificationFlag, pedigreeCertified));
    }

    /**
     * The coupon types come back as OtherLabelBean entries, the same type the label lists use.
     */
    public static Observable<BaseModel<List<OtherLabelBean>>> getCouponType(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponType());
    }

    public static Observable<BaseModel<List<DictTypesModel>>> getDictTypesList(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDictTypesList(id));
    }


    /**
     * Passes the eight filters in parameter order, with pageSize ahead of pageNo on both sides.
     */
    public static Observable<BaseModel<List<CertificateCKUDogBean>>> getCKUDogFilter(Context context, String fmdogBreedCertifiedCode, String pedigreeCertifiedCode, int pageSize, int pageNo, String dogBreed, String gender, String birthdateYear, String changeType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCKUDogFilter(fmdogBreedCertifiedCode, pedigreeCertifiedCode, pageSize, pageNo, dogBreed, gender, birthdateYear, changeType));
    }

    /**
     * Posts the BirthCertificateBean as built; getBirthPaperChange and getBirthPaperList further
     * down use their own bean and a breed code instead.
     */
    public static Observable<BaseModel<String>> getBirthPaperInformation(Context context, BirthCertificateBean birthCertificateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperInformation(birthCertificateBean));
    }

    /**
     * Pages with pageNum then pageSize; getPupFilterList and getNewPupDogList return the same
     * ChooseApplyDogBean type from other calls with filters.
     */
    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getChooseApplyDog(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChooseApplyDog(pageNum, pageSize));
    }

    /**
     * Only the code is sent; checkSecondBreeder also takes a member code but returns a
     * SecondBreederBean.
     */
    public static Observable<BaseModel<String>> checkMemberCode(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkMemberCode(code));
    }

    /**
     * Takes no argument and returns one SingleClubBean; getPartnerUserSingleOrgList returns a list
     * of the same type.
     */
    public static Observable<BaseModel<SingleClubBean>> getMemberSingleClubInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberSingleClubInfo());
    }

    /**
     * Filters by province name only; getOrganization further down adds mechanism and breed filters
     * and returns another model.
     */
    public static Observable<BaseModel<List<CertificateOrgModel>>> getCertificateOrg(Context context, String provinceName) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateOrg(provinceName));
    }

    /**
     * The make-up and replace applications are posted as whole beans; the price calls named after
     * them take a dogId and a dogBreed.
     */
    public static Observable<BaseModel<String>> postCertificateMakeUpApply(Context context, CertificateMakeUpApplyBean makeUpApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCertificateMakeUpApply(makeUpApplyBean));
    }

    public static Observable<BaseModel<String>> postCertificateReplaceApply(Context context, CertificateReplaceApplyBean certificateReplaceApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCertificateReplaceApply(certificateReplaceApplyBean));
    }

    /**
     * Sends no arguments and returns the history score list.
     */
    public static Observable<BaseModel<List<ViewHistoryScoresModel>>> getGroomViewHistoryScoreslData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomViewHistoryScoreslData());
    }

    /**
     * Posts a DogNoseCheckinBean and gets back a DogNoseBean, the same type getDogNoseSdkNotify
     * takes as its body.
     */
    public static Observable<BaseModel<DogNoseBean>> getDogNoseCheckinUUID(Context context, DogNoseCheckinBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNoseCheckinUUID(registerDogNoseBean));
    }

    /**
     * Context is the last parameter here; pageSize precedes pageNo, and canRegister is a primitive
     * boolean, so it is always sent.
     */
    public static Observable<BaseModel<List<TrainerListBean>>> getTrainerEventList(int pageSize, int pageNo, boolean canRegister, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainerEventList(pageSize, pageNo, canRegister));
    }

    /**
     * pageSize precedes pageNo, the same order getTrainCertificationList uses for the non-partner
     * list.
     */
    public static Observable<BaseModel<List<TrainGetCertificationModel>>> getPartnerTrainerCertificationList(Context context, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerCertificationList(pageSize, pageNo));
    }

    public static Observable<BaseModel<DogNoseBean>> getDogNoseSdkNotify(Context context, DogNoseBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNoseSdkNotify(registerDogNoseBean));
    }


    /**
     * schoolType and handlerShowTypeCode go through unchanged and in that order.
     */
    public static Observable<BaseModel<List<GroomAndTrainSchoolModel>>> getGroomAndTrainSchoolData(Context context, String schoolType, String handlerShowTypeCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainSchoolData(schoolType, handlerShowTypeCode));
    }

    /**
     * currentPage precedes pageSize.
     */
    public static Observable<BaseModel<List<PartnerDogNoseBean>>> getPartnerDogNoseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerDogNoseList(currentPage, pageSize));
    }

    public static Observable<BaseModel<NoseCollectConfigBean>> getNoseCollectConfig(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNoseCollectConfig());
    }

    /**
     * cabPassport is passed through unchanged alongside the identificationFlag.
     */
    public static Observable<BaseModel<PartnerDogNoseBean>> searchPartnerDogInfo(Context context, String identificationFlag, String cabPassport) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchPartnerDogInfo(identificationFlag, cabPassport));
    }

    /**
     * Looks up by chip number alone.
     */
    public static Observable<BaseModel<SearchDogNoseBean>> searchDogNoseInfo(Context context, String chipNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchDogNoseInfo(chipNo));
    }

    /**
     * Posts the BindChipBean to submitVideoAppraisalBindChipInfo.
     */
    public static Observable<BaseModel<String>> submitVideoChipNumberInfo(Context context, BindChipBean registerDogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitVideoAppraisalBindChipInfo(registerDogNoseBean));
    }

    /**
     * The agency counterparts of shopCartToOrder, getPayTotal and getSelectCouponList take the
     * same ShopCartToOrderRequestModel body but call agency service methods.
     */
    public static Observable<BaseModel<SingleStringModel>> agencyShopCartDataToOrder(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyShopCartDataToOrder(shopCartToOrderRequestModel));
    }

    /**
     * Pays by order number through the agency service method rather than cabPayV2.
     */
    public static Observable<BaseModel<String>> agencyPay(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyPay(orderNo));
    }

    /**
     * Posts a RefundBean but gets back a list of AgencyRefundBean, a different type from the
     * refund operations near the end of the class.
     */
    public static Observable<BaseModel<List<AgencyRefundBean>>> getAgencyRefundInfo(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyRefundInfo(refundBean));
    }

    public static Observable<BaseModel<String>> getAgencyPayTotal(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyPayTotal(shopCartToOrderRequestModel));
    }

    /**
     * Sends cartIds with a source and a token string; the non-agency getOrderInformationList below
     * sends only cartIds.
     */
    public static Observable<BaseModel<List<OrderInformationBean>>> getAgencyOrderInformationList(Context context, String cartIds, String source, String token) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyOrderInformationList(cartIds, source, token));
    }

    public static Observable<BaseModel<List<OrderInformationBean>>> getOrderInformationList(Context context, String cartIds) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderInformationList(cartIds));
    }

    public static Observable<BaseModel<SelectCouponBean>> getAgencySelectCouponList(Context context, ShopCartToOrderRequestModel shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencySelectCouponList(shopCartToOrderRequestModel));
    }

    /**
     * As in getPersonalBusinessOrder, pageSize is sent before pageNum, the reverse of this
     * method's parameter order.
     */
    public static Observable<BaseModel<List<PersonalBusinessOrder>>> getAgencyBusinessOrder(Context context, String dataStatus, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyBusinessOrder(dataStatus, pageSize, pageNum));
    }

    /**
     * Returns one DogOwnerChangeListModel, the element type of getDogOwnerChangeList.
     */
    public static Observable<BaseModel<DogOwnerChangeListModel>> getDogOwnerChangeDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangeDetail(id));
    }

    /**
     * The service takes dogBreed first, then page number and size, unlike this method's parameter
     * order.
     */
    public static Observable<BaseModel<List<HybridzationCertifiedBean>>> getHybridzationDetails(Context context, int pageNum, int pageSize, String dogBreed) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHybridzationDetails(dogBreed, pageNum, pageSize));
    }

    /**
     * id goes through, and the result comes wrapped in a SingleStringModel rather than a bare
     * String.
     */
    public static Observable<BaseModel<SingleStringModel>> getCacheTime(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCacheTime(id));
    }

    /**
     * Sends dogCertifiedNo and passState before the boxed page values, and breedCertifiedCode
     * last, matching the parameter order.
     */
    public static Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessList(Context context, String dogCertifiedNo, String passState, Integer pageNum, Integer pageSize, String breedCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedBusinessList(dogCertifiedNo, passState, pageNum, pageSize, breedCertifiedCode));
    }

    /**
     * Keyed by mainShowId; getGameHotels further down returns the same GameHotelModel list keyed
     * by showLocation.
     */
    public static Observable<BaseModel<List<GameHotelModel>>> getGameHotelInfo(Context context, String mainShowId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameHotelInfo(mainShowId));
    }

    /**
     * The boxed page and size come before breedDate; getDogNewChipCouponList adds seven more
     * filters and getDogBirthCertificateCouponList takes only page and size.
     */
    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewBornCouponList(Context context, Integer page, Integer size, String breedDate) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornCouponList(page, size, breedDate));
    }

    /**
     * All nine values go through in parameter order; the boxed page and size may be null.
     */
    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogNewChipCouponList(Context context, Integer page, Integer size, String birthCode, String club, String dnaSaveWay, String ecertFlag, String isDnaParentsCompare, String memberCode, String newMember) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewChipCouponList(page, size, birthCode, club, dnaSaveWay, ecertFlag, isDnaParentsCompare, memberCode, newMember));
    }

    /**
     * Posts a HybridzationApplyBean named dogCertifiedNo here; getOrderId, getDogNewBornPriceInfo
     * and getPassportDecalsApplyOrderId take the same bean type and return other types.
     */
    public static Observable<BaseModel<SingleStringModel>> getDogNewBornTotalPrice(Context context, HybridzationApplyBean dogCertifiedNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornTotalPrice(dogCertifiedNo));
    }

    public static Observable<BaseModel<SingleStringModel>> getOrderId(Context context, HybridzationApplyBean dogCertifiedNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderId(dogCertifiedNo));
    }

    /**
     * Calls bindWxAccount with the UserBindBean; unBindWxAccount takes no body, and unBindAccount
     * takes the same bean type.
     */
    public static Observable<BaseModel<UserNewModel>> bindWXAccount(Context context, UserBindBean userBindBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().bindWxAccount(userBindBean));
    }

    /**
     * currentPage and pageSize are boxed; cabFlag goes last.
     */
    public static Observable<BaseModel<List<DogOwnerChangeListModel>>> getDogOwnerChangeList(Context context, Integer currentPage, Integer pageSize, String cabFlag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangeList(currentPage, pageSize, cabFlag));
    }

    /**
     * Calls getGameChoicedDog with a fixed third argument of 1, so callers cannot vary it here.
     */
    public static Observable<BaseModel<GameDogChoiceModel>> getGameChoicedDogs(Context context, String mainShowId, String pedigreeCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameChoicedDog(mainShowId, pedigreeCertifiedCode, "1"));
    }

    /**
     * Takes no arguments.
     */
    public static Observable<BaseModel<String>> getOwnerChangeCheck(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeCheck());
    }

    /**
     * Sends memberCode with an smsCode; getSmsOwnerChangeKennel further down sends memberCode with
     * a mobile number instead.
     */
    public static Observable<BaseModel<KennelOwnerBean>> ownerChangeKennelApplyInfo(Context context, String memberCode, String smsCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().ownerChangeKennelApplyInfo(memberCode, smsCode));
    }

    public static Observable<BaseModel<DogInformationModel>> getOwnerChangeDogInfo(Context context, String dogCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeDogInfo(dogCode));
    }

    /**
     * memberCode and gameId go through in order, and the result is one HandlerBean.
     */
    public static Observable<BaseModel<HandlerBean>> getHandlerCheck(Context context, String memberCode, String gameId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHandlerCheck(memberCode, gameId));
    }

    /**
     * memberUpgrade posts an UpdateMemberInformationBean, while memberRenewal below sends nothing;
     * both return MemberSynchronousResponse, the same type synchronousMemberAndKennelExpire takes
     * as its body.
     */
    public static Observable<BaseModel<MemberSynchronousResponse>> memberUpgrade(Context context, UpdateMemberInformationBean updateMemberInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().memberUpgrade(updateMemberInformationBean));
    }

    public static Observable<BaseModel<MemberSynchronousResponse>> memberRenewal(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().memberRenewal());
    }

    /**
     * Returns a MemberSynchronousSelectBean, a different type from the response the sync call
     * below takes.
     */
    public static Observable<BaseModel<MemberSynchronousSelectBean>> selectMemberAndKennelExpire(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectMemberAndKennelExpire());
    }

    public static Observable<BaseModel<MemberSynchronousResponse>> synchronousMemberAndKennelExpire(Context context, MemberSynchronousResponse synchronousResponse) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().synchronousMemberAndKennelExpire(synchronousResponse));
    }

    /**
     * Returns a list of DogBreedBusinessModel for one id, the same element type as
     * getDogBreedBusinessList.
     */
    public static Observable<BaseModel<List<DogBreedBusinessModel>>> getDogBreedBusinessDeatil(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedBusinessDeatil(id));
    }

    public static Observable<BaseModel<SecondBreederBean>> checkSecondBreeder(Context context, String secondBreederMemberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkSecondBreeder(secondBreederMemberCode));
    }

    /**
     * Returns a RenewShareBean; getShareReturn further down sends nothing and returns a Boolean.
     */
    public static Observable<BaseModel<RenewShareBean>> getShareList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShareList());
    }

    /**
     * contentId goes before the comment text.
     */
    public static Observable<BaseModel<String>> getContentComment(Context context, String contentId, String content) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getContentComment(contentId, content));
    }

    public static Observable<BaseModel<Boolean>> getShareReturn(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShareReturn());
    }

    /**
     * The four strings go through in parameter order, and the answer is a Boolean.
     */
    public static Observable<BaseModel<Boolean>> checkDogOwnerGroup(Context context, String memberCode, String pedigreeCertified, String mainShowId, String showNums) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogOwnerGroup(memberCode, pedigreeCertified, mainShowId, showNums));
    }

    /**
     * DogTypeBean is both the body sent and the payload type returned.
     */
    public static Observable<BaseModel<DogTypeBean>> checkDogType(Context context, DogTypeBean dogType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogType(dogType));
    }

    public static Observable<BaseModel<DogInformationModel>> getDogInformation(Context context, String pedigreeCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInformation(pedigreeCertifiedCode));
    }

    /**
     * Returns the same DogHairColorModel list type as getDogBreedColor, whose breedId is marked
     * nullable; this one carries no such marking.
     */
    public static Observable<BaseModel<List<DogHairColorModel>>> getDogHairColor(Context context, String breedId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogHairColor(breedId));
    }

    /**
     * true calls getCertificateDogInformation and false calls getCertificateDogInformation2, both
     * with birthCerRegCode and chipCode in the same order.
     */
    public static Observable<BaseModel<CertificateDogInformationBean>> getCertificateDogInformation(Context context, String birthCerRegCode, String chipCode, Boolean dna) {
        // dna is a boxed Boolean unboxed by this test, so a null dna throws a NullPointerException
        // before any request is built.
        if (dna) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInformation(birthCerRegCode, chipCode));
        } else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInformation2(birthCerRegCode, chipCode));
        }
    }

    /**
     * Returns a list of DogInformationModel by dogCode, while getDogInformation returns one model
     * by pedigree code.
     */
    public static Observable<BaseModel<List<DogInformationModel>>> getCertificateDogInfo(Context context, String dogCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateDogInfo(dogCode));
    }

    /**
     * The boxed page values may be null.
     */
    public static Observable<BaseModel<List<CertificateMakeupListModel>>> getCertificateMakeupList(Context context, Integer pageNum, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateMakeupList(pageNum, pageSize));
    }

    /**
     * The make-up, replace, owner-change and authenticate price calls all return
     * ApplyConfimInfoPriceBean; this one is keyed by dogId.
     */
    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateMakeupPrice(Context context, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateMakeupPrice(dogId));
    }

    /**
     * Posts the apply model and gets back a ChampionLoginSecondModel rather than a plain string.
     */
    public static Observable<BaseModel<ChampionLoginSecondModel>> requestChampionLoginApply(Context context, ChampionLoginApplyRequestModel championLoginApplyRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestChampionLoginApply(championLoginApplyRequestModel));
    }

    /**
     * loginType is a primitive int, so it is always sent.
     */
    public static Observable<BaseModel<ChampionLoginPriceModel>> getChampionLoginPrice(Context context, int loginType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChampionLoginPrice(loginType));
    }

    /**
     * Returns the BardianLabelBean list; getPupBradianLabel returns the same type from another
     * call.
     */
    public static Observable<BaseModel<List<BardianLabelBean>>> getBradianLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBradianLabel());
    }

    /**
     * pageSize is a primitive int and is always sent.
     */
    public static Observable<BaseModel<List<IdentityRecognitionBean>>> getNewBornDogRegister(Context context, int canApplyDogBirthCertificateFlag, int pageNo, int pageSize, String number) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegister(canApplyDogBirthCertificateFlag, pageNo, pageSize, number));
    }

    /**
     * Posts the NewbornDogRegisterApplyBean as built.
     */
    public static Observable<BaseModel<String>> postNewBornDogRegisterApply(Context context, NewbornDogRegisterApplyBean query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postNewBornDogRegisterApply(query));
    }

    /**
     * Returns a DogBreedBusinessModel for the posted bean, unlike the price and order calls that
     * take the same bean type.
     */
    public static Observable<BaseModel<DogBreedBusinessModel>> postHybridzationApplyInformation(Context context, HybridzationApplyBean query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postHybridzationApplyInformation(query));
    }

    /**
     * The result is a SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> requestMemberInformation(Context context, CKUMemberInformationBean memberInformationModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestMemberInformation(memberInformationModel));
    }

    /**
     * Returns DogOwnerChangeListModel, the same type as getDogOwnerChangeDetail.
     */
    public static Observable<BaseModel<DogOwnerChangeListModel>> postDogOwnerChangeApply(Context context, @Body DogOwnerChangeApplyBean applyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postDogOwnerChangeApply(applyBean));
    }

    /**
     * key and gender come before currentPage and pageSize.
     */
    public static Observable<BaseModel<List<StudOrBreedingListBean>>> getBreedableDog(Context context, String key, String gender, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBreedableDog(key, gender, currentPage, pageSize));
    }

    /**
     * Sends the whole model; getDogAuthenticateDetail below reads one record by id as a
     * PersonalBusinessDetailModel.
     */
    public static Observable<BaseModel<String>> postDogAuthenticate(Context context, DogAuthenticateModel dogAuthenticate) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postDogAuthenticate(dogAuthenticate));
    }

    public static Observable<BaseModel<PersonalBusinessDetailModel>> getDogAuthenticateDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogAuthenticateDetail(id));
    }

    /**
     * Returns the same TrainApplyModel list type as getTrainApplyInfo but calls the partner
     * service method.
     */
    public static Observable<BaseModel<List<TrainApplyModel>>> getPartnerTrainerApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerApplyInfo());
    }

    /**
     * Context comes last; limit, page, recommend and canRegister go through in that order, as in
     * getTrainApplyListData.
     */
    public static Observable<BaseModel<List<TrainEventListModel>>> getPartnerTrainerApplyListData(int limit, int page, String recommend, boolean canRegister, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerTrainerApplyListData(limit, page, recommend, canRegister));
    }

    /**
     * Calls getTrainerApplyVerify with id and returns GroomApplyVerifyModel, the type the groom
     * and train verify calls also return.
     */
    public static Observable<BaseModel<GroomApplyVerifyModel>> sendTrainerApplyVerify(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainerApplyVerify(id));
    }

    /**
     * Takes the same TrainPostApplyInfoModel as postTrainApplyInfo further down but calls
     * postTrainerApplyInfo.
     */
    public static Observable<BaseModel<String>> postTrainerApplyInfo(Context context, TrainPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postTrainerApplyInfo(query));
    }

    /**
     * Returns PupDogDetailsBean, while getDogInformationDetais returns DogDetailsBean for the same
     * kind of dogCertifiedCode.
     */
    public static Observable<BaseModel<PupDogDetailsBean>> getPupDogInformationDetais(Context context, String dogCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupDogInformationDetais(dogCertifiedCode));
    }

    /**
     * Both showLevel calls here send only that string: this one returns the group list, the next a
     * SelectBreedNumModel.
     */
    public static Observable<BaseModel<List<SelectBreedGroupModel>>> getNurseGroomerShowBreedslData(Context context, String showLevel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNurseGroomerShowBreedslData(showLevel));
    }

    public static Observable<BaseModel<SelectBreedNumModel>> getNurseGroomerShowBreedsNum(Context context, String showLevel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNurseGroomerShowBreedsNum(showLevel));
    }

    /**
     * getStudList filters by key, getAgencyStudList by breedId and memberCode, and getHotStudList
     * sends nothing; the hot list is typed as ArrayList rather than List.
     */
    public static Observable<BaseModel<List<HotStudBean>>> getStudList(Context context, String key) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStudList(key));
    }

    public static Observable<BaseModel<List<HotStudBean>>> getAgencyStudList(Context context, String breedId, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyStudList(breedId, memberCode));
    }

    /**
     * pageNo and pageSize come last; getPupRecommendSearch takes the same five inputs but returns
     * PupRecommendBean.
     */
    public static Observable<BaseModel<List<PupListBean>>> getPupSearch(Context context, String dogName, String city, String other, int pageNo, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupSearch(dogName, city, other, pageNo, pageSize));
    }

    /**
     * dogBreed, gender and order come before pageNum and pageSize.
     */
    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getPupFilterList(Context context, String dogBreed, String gender, String order, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupFilterList(dogBreed, gender, order, pageNum, pageSize));
    }

    /**
     * current is a string sent ahead of the int paging values, and pedigreeCertified goes last.
     */
    public static Observable<BaseModel<List<DogBloodDnaInfoModel>>> getDogBloodDnaInfoList(Context context, String current, int pageNum, int pageSize, String pedigreeCertified) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaInfoList(current, pageNum, pageSize, pedigreeCertified));
    }

    /**
     * Both keyword lookups take one string: this returns DogBloodDnaInfo, while chekckDogBloodDna
     * returns DogBloodDna.
     */
    public static Observable<BaseModel<DogBloodDnaInfo>> getDogBloodDnaInfo(Context context, String keyword) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaInfo(keyword));
    }

    public static Observable<BaseModel<ArrayList<HotStudBean>>> getHotStudList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotStudList());
    }

    /**
     * charTime, id and type go through in order.
     */
    public static Observable<BaseModel<List<RaceResultsModel>>> getRaceResultsList(Context context, String charTime, String id, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRaceResultsList(charTime, id, type));
    }

    /**
     * Returns an ArrayList of HotStudBean, the same type as the hot stud and pup breed lists.
     */
    public static Observable<BaseModel<ArrayList<HotStudBean>>> getDogBreedList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedList());
    }

    /**
     * currentPage precedes pageSize.
     */
    public static Observable<BaseModel<List<PupListBean>>> getPupList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupList(currentPage, pageSize));
    }

    /*
    * 获取犬的详细信息
    * */
    public static Observable<BaseModel<DogDetailsBean>> getDogInformationDetais(Context context, String dogCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInformationDetais(dogCertifiedCode));
    }

    /**
     * Same five inputs and order as getPupSearch, with a PupRecommendBean result.
     */
    public static Observable<BaseModel<List<PupRecommendBean>>> getPupRecommendSearch(Context context, String dogName, String city, String other, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupRecommendSearch(dogName, city, other, pageNum, pageSize));
    }

    /**
     * Keyed by dogBreed, unlike the make-up price call, which takes a dogId.
     */
    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getCertificateReplaceApplyPrice(Context context, String dogBreed) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateReplaceApplyPrice(dogBreed));
    }

    /**
     * Keyed by dogId.
     */
    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogOwnerChangePrice(Context context, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogOwnerChangePrice(dogId));
    }

    /**
     * Sends a KennelNameBean body rather than the four separate strings of getCheckKennelName.
     */
    public static Observable<BaseModel<String>> checkKennekName(Context context, KennelNameBean kennelNameBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkKennekName(kennelNameBean));
    }

    /**
     * overseasPedigreeCertified is sent before pageNum and pageSize.
     */
    public static Observable<BaseModel<List<CertificateReplaceListModel>>> getCertificateReplaceSearch(Context context, String overseasPedigreeCertified, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCertificateReplaceSearch(overseasPedigreeCertified, pageNum, pageSize));
    }

    /**
     * Deletes by an id string.
     */
    public static Observable<BaseModel<String>> deleteCertificateReplace(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteCertificateReplace(id));
    }

    /**
     * The multipart part goes out with the fixed second argument userUpload, the same literal
     * getIDCardAvatar uses; the response is parsed as IDCardBean.
     */
    public static Observable<BaseModel<IDCardBean>> uploadFile(Context context, MultipartBody.Part file) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadFile(file, "userUpload"));
    }

    /**
     * Posts the KennelNameEditorBean as built.
     */
    public static Observable<BaseModel<String>> getEditorKennelName(Context context, KennelNameEditorBean kennelNameEditorBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getEditorKennelName(kennelNameEditorBean));
    }

    /**
     * memberCode is passed through unchanged.
     */
    public static Observable<BaseModel<String>> getSMSBindCKU(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSMSBindCKU(memberCode));
    }

    /**
     * checkSMSVerify further down posts the same SmsValidateBean type to another service method.
     */
    public static Observable<BaseModel<String>> checkBindSMSVerify(Context context, SmsValidateBean smsValidateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkBindSMSVerify(smsValidateBean));
    }

    /**
     * Sends no body and returns a UserNewModel, the same type the bind calls return.
     */
    public static Observable<BaseModel<UserNewModel>> unBindWxAccount(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().unBindWxAccount());
    }

    /**
     * Returns a UserNewModel, unlike getUserInfo near the end, which returns User.
     */
    public static Observable<BaseModel<UserNewModel>> getUserInfoList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfoList());
    }

    public static Observable<BaseModel<String>> checkSMSVerify(Context context, SmsValidateBean smsValidateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkSMSVerify(smsValidateBean));
    }

    /**
     * Posts the VerifyCodeBean; getChangeMobileVerifyCode takes the same bean type and calls
     * getVerifyCode, while getVerifyCode near the end sends only a phone string.
     */
    public static Observable<BaseModel<UserNewModel>> changeMobile(Context context, VerifyCodeBean verifyCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeMobile(verifyCodeBean));
    }

    /**
     * Sends the RequestBody with the fixed literal userUpload and parses the result as IDCardBean.
     */
    public static Observable<BaseModel<IDCardBean>> getIDCardAvatar(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getIDCardAvatar(avatar, "userUpload"));
    }

    /**
     * A fixed 1 is appended after number, so callers cannot change that fourth argument here.
     */
    public static Observable<BaseModel<List<BuyRegistrationCardBean>>> getBuyRegistrationCardList(Context context, Integer page, Integer size, String number) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBuyRegistrationCardList(page, size, number, "1"));
    }

    /**
     * Returns an ArrayList of plain city strings.
     */
    public static Observable<BaseModel<ArrayList<String>>> getHotCity(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotCity());
    }

    /**
     * Sends only the order number and returns the payment payload as a String.
     */
    public static Observable<BaseModel<String>> getAliPayInformation(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAliPayInformation(orderNo));
    }

    /**
     * Sends no arguments and returns an ArrayList of PutawayStatus.
     */
    public static Observable<BaseModel<ArrayList<PutawayStatus>>> getAllPutawayStatus(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAllPutawayStatus());
    }

    /**
     * Sends memberCode and returns a SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> checkKennelStar(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkKennelStar(memberCode));
    }

    /**
     * Returns a single StudOrBreedingListBean, while getBreedableDog returns a paged list of the
     * same type.
     */
    public static Observable<BaseModel<StudOrBreedingListBean>> getMotherDog(Context context, String key) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMotherDog(key));
    }

    /**
     * pageSize precedes pageNo.
     */
    public static Observable<BaseModel<List<TrainGetCertificationModel>>> getTrainCertificationList(Context context, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainCertificationList(pageSize, pageNo));
    }

    /**
     * The boxed currentPage and pageSize may be null.
     */
    public static Observable<BaseModel<List<GroomGetCertificationModel>>> getGroomCertificationList(Context context, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertificationList(currentPage, pageSize));

    }

    /**
     * pageNum precedes pageSize.
     */
    public static Observable<BaseModel<List<GameChoiceDogBean>>> getHistoryGameDog(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHistoryGameDog(pageNum, pageSize));
    }

    /**
     * Sends only the id.
     */
    public static Observable<BaseModel<String>> getTrainCertification(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainCertification(id));

    }

    /**
     * pageNum precedes pageSize.
     */
    public static Observable<BaseModel<List<VideoAppraisalListBean>>> getVideoAppraisalList(Context context, int pageNum, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVideoAppraisalList(pageNum, pageSize));
    }

    /**
     * The appraisal image and video uploads both take a RequestBody and return
     * AppraisalUploadImageBean; the body's media type comes from the caller.
     */
    public static Observable<BaseModel<AppraisalUploadImageBean>> uploadVideoAppraiseImage(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadAppraisalImage(avatar));
    }

    public static Observable<BaseModel<AppraisalUploadImageBean>> uploadAppraiseVideo(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadAppraiseVideo(avatar));
    }

    /**
     * Posts the VideoAppraisalBean and returns a VideoAppraisalResponBean.
     */
    public static Observable<BaseModel<VideoAppraisalResponBean>> submitVideoAppraisalInfo(Context context, VideoAppraisalBean videoAppraisalBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitVideoAppraisalInfo(videoAppraisalBean));
    }

    /**
     * pageSize precedes pageNo, followed by key, type and diplomaLevel.
     */
    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCourseList(Context context, int pageSize, int pageNo, String key, String type, String diplomaLevel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCourseList(pageSize, pageNo, key, type, diplomaLevel));
    }

    public static Observable<BaseModel<NoseCollectConfigBean>> getAgencyNoseCollectConfig(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyNoseCollectConfig());
    }

    /**
     * Keyed by courseNo, the same key getGroomOpenClassCourseDetail takes.
     */
    public static Observable<BaseModel<GroomCourseApplyInfo>> getGroomCourseDetail(Context context, String courseNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCourseDetail(courseNo));
    }

    /**
     * addDogNose and addAgencyDogNose send the same DogNoseBean to different service methods;
     * partnerDogApplyAddDogNose returns the bean back, while these return String.
     */
    public static Observable<BaseModel<String>> addDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addDogNose(dogNoseBean));
    }

    public static Observable<BaseModel<String>> addAgencyDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addAgencyDogNose(dogNoseBean));
    }

    /**
     * Returns a SearchMemberInfoModel for memberCode.
     */
    public static Observable<BaseModel<SearchMemberInfoModel>> getMemberInfo(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberInfo(memberCode));
    }

    @NotNull
    public static Observable<BaseModel<List<RandomDogNameBean>>> randomName(Context context, @Nullable String maleNum, @Nullable String femaleNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().randomName(maleNum, femaleNum));
    }

    /**
     * Looks up by birthCode and returns a DogNoseBean.
     */
    public static Observable<BaseModel<DogNoseBean>> checkNoseByBirthCode(Context context, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkNoseByBirthCode(birthCode));
    }

    /**
     * fmdogBreedCertifiedCode may be null. dogBirthday is always sent.
     */
    @NotNull
    public static Observable<BaseModel<String>> checkDogBirthday(Context context, @Nullable String fmdogBreedCertifiedCode, String dogBirthday) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogBirthday(fmdogBreedCertifiedCode, dogBirthday));
    }

    @NotNull
    public static Observable<BaseModel<List<DogHairColorModel>>> getDogBreedColor(Context context, @Nullable String breedId) {
        // breedId may be null and is passed on as it is.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBreedColor(breedId));
    }

    /**
     * malePedigreeCertified and femalePedigreeCertified may be null. breedDate must be given. id is passed through.
     */
    @NotNull
    public static Observable<BaseModel<SingleStringModel>> checkVerify(Context context, @Nullable String malePedigreeCertified, @Nullable String femalePedigreeCertified, @NotNull String breedDate, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkVerify(malePedigreeCertified, femalePedigreeCertified, breedDate, id));
    }

    /**
     * getUpdateStudDogInformation near the end posts the same bean type to another service method.
     */
    public static Observable<BaseModel<String>> changeUpdateStudDogInformation(Context context, UpdateStudDogInformationBean updateStudDogInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeUpdateStudDogInformation(updateStudDogInformationBean));
    }

    /**
     * pieceNo and openId go after the image body; uploadDogActivePicture takes a body and a petId
     * instead.
     */
    public static Observable<BaseModel<PictureBean>> updateStudDogPicture(Context context, RequestBody avatar, int pieceNo, String openId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateStudDogPicture(avatar, pieceNo, openId));
    }

    /**
     * getUpdatePupDogInformation near the end posts the same UpdatePupDogBean to another service
     * method.
     */
    public static Observable<BaseModel<String>> changeUpdatePupDogInformation(Context context, UpdatePupDogBean updatePupDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeUpdatePupDogInformation(updatePupDogBean));
    }

    /**
     * Posts the StudDogStateBean as built.
     */
    public static Observable<BaseModel<String>> changeStudDogState(Context context, StudDogStateBean studDogStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeStudDogState(studDogStateBean));
    }

    /**
     * Sends only applyCode.
     */
    public static Observable<BaseModel<String>> putMyApplyRevoke(Context context, String applyCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putMyApplyRevoke(applyCode));
    }

    /**
     * The payload is typed Object, so callers inspect it themselves.
     */
    public static Observable<BaseModel<Object>> addDogNoseRecognizeRecord(Context context, DogNoseResultAddRecordVo dogNoseResultAddRecordVo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addDogNoseRecognizeRecord(dogNoseResultAddRecordVo));
    }

    /**
     * The agency and plain order deletes both take an order number and call separate service
     * methods.
     */
    public static Observable<BaseModel<String>> deleteAgencyBusinessOrder(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteAgencyBusinessOrder(orderNo));
    }

    public static Observable<BaseModel<String>> deleteBusinessOrder(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteBusinessOrder(orderNo));
    }

    /**
     * updateSoldState and updatePutawayState send the same UpdateSoldStateBean and return that
     * type back from different service methods.
     */
    public static Observable<BaseModel<UpdateSoldStateBean>> updateSoldState(Context context, UpdateSoldStateBean updateSoldStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateSoldState(updateSoldStateBean));
    }

    public static Observable<BaseModel<UpdateSoldStateBean>> updatePutawayState(Context context, UpdateSoldStateBean updateSoldStateBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updatePutawayState(updateSoldStateBean));
    }

    /**
     * The market stud and pup lists take page, size and kennelCode in the same order.
     */
    public static Observable<BaseModel<List<KennelDogBean>>> getMarketStudDogsList(Context context, int page, int size, String kennelCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMarketStudDogsList(page, size, kennelCode));
    }

    public static Observable<BaseModel<List<KennelDogBean>>> getMarketPupDogsList(Context context, int page, int size, String kennelCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMarketPupDogsList(page, size, kennelCode));
    }

    /**
     * name comes first, then pageSize before pageNo.
     */
    public static Observable<BaseModel<List<KennelSearchBean>>> getKennelList(Context context, String name, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelList(name, pageSize, pageNo));
    }

    /**
     * Sends nothing, while getKennelDetail below takes a kennelCode; both return KennelInfo, the
     * type changKennelInfo posts.
     */
    public static Observable<BaseModel<KennelInfo>> getKennelInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelInfo());
    }

    public static Observable<BaseModel<KennelInfo>> getKennelDetail(Context context, String kennelCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelDetail(kennelCode));
    }

    /**
     * getMemberUpdate and getMemberRenew post the same BaseRequestBean to different service
     * methods.
     */
    public static Observable<BaseModel<String>> getMemberUpdate(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberUpdate(baseRequestBean));
    }

    public static Observable<BaseModel<String>> getMemberRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenew(baseRequestBean));
    }

    /**
     * Overloaded: an argument whose static type is FCIInformationBean selects this version, while
     * a BaseRequestBean argument selects the getKennelUpdate overload further down.
     */
    public static Observable<BaseModel<String>> getKennelUpdate(Context context, FCIInformationBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelUpdate(baseRequestBean));
    }

    /**
     * The same overload rule as getKennelUpdate: the static argument type picks this or the
     * BaseRequestBean version further down.
     */
    public static Observable<BaseModel<String>> getKennelRenew(Context context, FCIInformationBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelRenew(baseRequestBean));
    }

    /**
     * Sends userNum and returns a CKUDogInformationModel list.
     */
    public static Observable<BaseModel<List<CKUDogInformationModel>>> getQueryCKUDog(Context context, String userNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getQueryCKUDog(userNum));

    }

    /**
     * Posts the ChangeKennelNameBean as built.
     */
    public static Observable<BaseModel<String>> getKennelChangeName(Context context, ChangeKennelNameBean changeKennelNameBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelChangeName(changeKennelNameBean));
    }

    /**
     * Posts the ApplyKennelBean as built.
     */
    public static Observable<BaseModel<String>> getApplyKennel(Context context, ApplyKennelBean applyKennelBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getApplyKennel(applyKennelBean));
    }

    /**
     * currentPage and pageSize come first, then name, type, province and orgSite.
     */
    public static Observable<BaseModel<List<AgencySearchBean>>> getOrgList(Context context, int currentPage, int pageSize, String name, String type, String province, String orgSite) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrgList(currentPage, pageSize, name, type, province, orgSite));
    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<String>> getKennelNameState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelNameState());
    }

    public static Observable<BaseModel<String>> changKennelInfo(Context context, KennelInfo kennelInfo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changKennelInfo(kennelInfo));
    }

    /**
     * Looks up one route by id.
     */
    public static Observable<BaseModel<MailExpressRouteBean>> getMailExpressRoute(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMailExpressRoute(id));
    }

    /**
     * Sends the lowercase literal android as the second argument, while the login calls send
     * Android with a capital A.
     */
    public static Observable<BaseModel<String>> checkCKUAccount(Context context, String phone) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkCKUAccount(phone, "android"));
    }

    /**
     * Keyed by mainShowId and returns a CheckModel.
     */
    public static Observable<BaseModel<CheckModel>> checkDogAuthenticate(Context context, String mainShowId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkDogAuthenticate(mainShowId));
    }

    /**
     * maleNum and femaleNum are primitive ints, so both are always sent.
     */
    public static Observable<BaseModel<List<RandomDogNameModel>>> getRandomDogName(Context context, int maleNum, int femaleNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRandomDogName(maleNum, femaleNum));
    }

    /**
     * type is passed through as a filter.
     */
    public static Observable<BaseModel<List<ThoroughDogInformationBean>>> getMyPetDog(Context context, int currentPage, int pageSize, String type, String searchKey) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyPetDog(currentPage, pageSize, type, searchKey));
    }

    public static Observable<BaseModel<DogBloodDna>> chekckDogBloodDna(Context context, String keyword) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().chekckDogBloodDna(keyword));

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

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<StudDogCategoryBean>>> getStudDogCategory(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStudDogCategory());
    }


    /**
     * Returns StudDogListBean entries; ThoroughDogInformationBean lists come from getMyPetDog
     * instead.
     */
    public static Observable<BaseModel<List<StudDogListBean>>> getThoroughDogInformation(Context context, int pageNum, int pageSize) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getThoroughDogInformation(pageNum, pageSize));
    }

    /**
     * Seven values go through in parameter order; priceMin and priceMax are strings, so no numeric
     * check happens here.
     */
    public static Observable<BaseModel<List<HotStudDogBean>>> getFilterList(Context context, int currentPage, int pageSize, String dogBreed, String priceMin, String priceMax, String city, String other) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFilterList(currentPage, pageSize, dogBreed, priceMin, priceMax, city, other));
    }


    /**
     * Keyed by idNum.
     */
    public static Observable<BaseModel<List<GameDogPersonModel>>> getGameDogPersons(Context context, String idNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameDogPersons(idNum));
    }

    /**
     * Posts a GameGeneraterOrderBean, named baseRequestBean here, and returns a
     * PersonalOrderPaymentModel.
     */
    public static Observable<BaseModel<PersonalOrderPaymentModel>> getGameGenerateOrder(Context context, GameGeneraterOrderBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameGenerateOrder(baseRequestBean));

    }

    /**
     * Keyed by memberNum and returns a GameCKUMemberShipModel list.
     */
    public static Observable<BaseModel<List<GameCKUMemberShipModel>>> getGameDogPersonInfoByMemberNum(Context context, String memberNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameDogPersonInfoByMemberNum(memberNum));
    }

    /**
     * Sends birthCode and returns a CheckRegisterIdBean.
     */
    public static Observable<BaseModel<CheckRegisterIdBean>> getVerifyRegisterId(Context context, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyRegisterId(birthCode));
    }

    /**
     * Returns ActiveUpdateBean for the given birthCode.
     */
    public static Observable<BaseModel<ActiveUpdateBean>> getDongActiveInformation(Context context, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDongActiveInformation(birthCode));
    }

    /**
     * memberCode goes to getAgencyMemberAddress, and the result is a MemberBean, not a province
     * list.
     */
    public static Observable<BaseModel<MemberAndKennelInformation.MemberBean>> getAgencyMemberAddress(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyMemberAddress(memberCode));
    }

    /**
     * Sends the code and returns one AgencyMember.
     */
    public static Observable<BaseModel<AgencyMember>> getAgencyMember(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAgencyMember(code));

    }

    /**
     * The boxed currentPage and pageSize may be null; the banner call below sends nothing and
     * returns the same GameViewModel list type.
     */
    public static Observable<BaseModel<List<GameViewModel>>> getGameViewData(Context context, Integer currentPage, Integer pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameViewData(currentPage, pageSize));
    }

    public static Observable<BaseModel<List<GameViewModel>>> getGameViewBannerData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameViewBannerData());
    }


    /**
     * The game detail calls below each take the key their service call names.
     */
    public static Observable<BaseModel<List<GameLocationModel>>> getGameLocation(Context context, String showLocation) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameLocation(showLocation));

    }

    /**
     * getGameCost(organizer) is a different service call from the no-argument getGameCost() used
     * by getNewGameCost.
     */
    public static Observable<BaseModel<List<GameCostModel>>> getGameCost(Context context, String organizer) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCost(organizer));
    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<GameScoreBean>>> getGameScoreTopList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameScoreTopList());
    }

    public static Observable<BaseModel<List<GameHotelModel>>> getGameHotels(Context context, String showLocation) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameHotels(showLocation));

    }

    /**
     * Calls getGameItemData with showLocation.
     */
    public static Observable<BaseModel<List<GameIntroduceItemModel>>> getGameIntroduceItemData(Context context, String showLocation) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameItemData(showLocation));
    }

    /**
     * Keyed by mainId.
     */
    public static Observable<BaseModel<List<GameJudgeModel>>> getGameJudgeIntroduce(Context context, String mainId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameJudgeIntroduce(mainId));
    }

    /**
     * referee goes before mainShowId.
     */
    public static Observable<BaseModel<JudgeIntroduceDetailModel>> getGameJudgeIntroduceDetail(Context context, String referee, String mainShowId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameJudgeIntroduceDetail(referee, mainShowId));
    }

    /**
     * Returns JudgeIntroduceDetailModel, the same type as the judge detail call above.
     */
    public static Observable<BaseModel<JudgeIntroduceDetailModel>> getCompetitionSchedule(Context context, String mainId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompetitionSchedule(mainId));
    }


    /**
     * getCompatriots and getPosterityDogList take the same page, size and id and return the same
     * model type from separate service methods.
     */
    public static Observable<BaseModel<List<HomePageCompatriotDogModel>>> getCompatriots(Context context, int currentPage, int pageSize, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompatriots(currentPage, pageSize, id));
    }


    public static Observable<BaseModel<List<HomePageCompatriotDogModel>>> getPosterityDogList(Context context, int currentPage, int pageSize, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPosterityDogList(currentPage, pageSize, id));
    }

    /**
     * Sends only the id.
     */
    public static Observable<BaseModel<HomePageDogFamilyModel>> getHomePageDogFamily(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogFamily(id));

    }


    /**
     * Returns an ArrayList of HotStudBean.
     */
    public static Observable<BaseModel<ArrayList<HotStudBean>>> getPupDogBreedList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupDogBreedList());

    }

    /**
     * Calls getGroomAndTrainHotelData with the id.
     */
    public static Observable<BaseModel<List<GroomAndTrainHotelModel>>> getGroomOrTrainHotelData(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainHotelData(id));
    }

    /**
     * The stud and pup putaway calls send the same PutawayAndSoldOutBean to separate service
     * methods.
     */
    public static Observable<BaseModel<String>> putawayAndSoldOutStudDog(Context context, PutawayAndSoldOutBean putawayAndSoldOutBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putawayAndSoldOutStudDog(putawayAndSoldOutBean));
    }

    public static Observable<BaseModel<String>> putawayAndSoldOutPupDog(Context context, PutawayAndSoldOutBean putawayAndSoldOutBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putawayAndSoldOutPupDog(putawayAndSoldOutBean));
    }

    /**
     * The course lists here all send pageSize before pageNo.
     */
    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getExcellentCourseList(Context context, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExcellentCourseList(pageSize, pageNo));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomOfflineRecommendCourseList(Context context, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomOfflineRecommendCourseList(pageSize, pageNo));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getMyGroomCourseList(Context context, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyGroomCourseList(pageSize, pageNo));

    }

    /**
     * Keyed by backId.
     */
    public static Observable<BaseModel<GroomOfflineClassDetail>> getOfflineClassDetail(Context context, String backId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOfflineClassDetail(backId));
    }

    /**
     * Keyed by courseNo.
     */
    public static Observable<BaseModel<GroomOpenClassDetail>> getGroomOpenClassCourseDetail(Context context, String courseNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomOpenClassCourseDetail(courseNo));
    }

    /**
     * submitStudyCourse, countLearningNum and submitGroomCourseOrder each send a
     * GroomCourseOrderBean and return that type back from separate service methods.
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

    /**
     * The get, submit and update calls here all return NewMyPupActivieBean; get is keyed by petId
     * and the other two post an ActiveInfoBean.
     */
    public static Observable<BaseModel<NewMyPupActivieBean>> getDogInfo(Context context, String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogInfo(petId));
    }

    public static Observable<BaseModel<NewMyPupActivieBean>> submitActiveInfo(Context context, ActiveInfoBean activeInfoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitActiveInfo(activeInfoBean));
    }

    public static Observable<BaseModel<NewMyPupActivieBean>> updateActiveInfo(Context context, ActiveInfoBean activeInfoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateActiveInfo(activeInfoBean));
    }

    /**
     * The image body goes before petId, and the result is a PictureBean.
     */
    public static Observable<BaseModel<PictureBean>> uploadDogActivePicture(Context context, RequestBody avatar, String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadDogActivePicture(avatar, petId));
    }

    /**
     * birthCode goes before snCode.
     */
    public static Observable<BaseModel<AppraisalNoseBean>> searchAppraisalDogInfo(Context context, String birthCode, String snCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchAppraisalDogInfo(birthCode, snCode));
    }

    /**
     * Sends nothing and returns a SingleClubBean list.
     */
    public static Observable<BaseModel<List<SingleClubBean>>> getPartnerUserSingleOrgList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPartnerUserSingleOrgList());
    }

    /**
     * currentPage precedes pageSize.
     */
    public static Observable<BaseModel<List<AppraisalNoseBean>>> getAppraisalNoseList(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getAppraisalNoseList(currentPage, pageSize));
    }

    /**
     * Overload taking BaseRequestBean; see the FCIInformationBean version above for how Java picks
     * between them.
     */
    public static Observable<BaseModel<String>> getKennelRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelRenew(baseRequestBean));
    }

    /**
     * Overload taking BaseRequestBean; the static argument type decides whether this or the
     * FCIInformationBean version runs.
     */
    public static Observable<BaseModel<String>> getKennelUpdate(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getKennelUpdate(baseRequestBean));
    }

    /**
     * Context comes last. The service takes pageSize before pageNo, matching this method's parameter
     * order.
     */
    public static Observable<BaseModel<List<MyTrainerBean>>> getMyTrainerEventList(int pageSize, int pageNo, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyTrainerEventList(pageSize, pageNo));
    }

    /**
     * This call and the DNA and plain organization calls below each put a ChangeOrganizationBean
     * to their own service method.
     */
    public static Observable<BaseModel<String>> putChangeOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putChangeOrganizationMsg(changeOrganizationBean));
    }

    /**
     * Returns the DogNoseBean back, while agencyApplyAddDogNose and
     * applyPedigreeCertifiedAddDogNose return String.
     */
    public static Observable<BaseModel<DogNoseBean>> partnerDogApplyAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().partnerDogApplyAddDogNose(dogNoseBean));

    }


    /**
     * provinceName, mechanism and dogBreed go through in order.
     */
    public static Observable<BaseModel<List<HospitalOrganizationInfoModel>>> getOrganization(Context context, String provinceName, String mechanism, String dogBreed) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrganization(provinceName, mechanism, dogBreed));
    }


    public static Observable<BaseModel<String>> putDNAChangeOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putDNAChangeOrganizationMsg(changeOrganizationBean));

    }

    public static Observable<BaseModel<String>> putOrganizationMsg(Context context, ChangeOrganizationBean changeOrganizationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putOrganizationMsg(changeOrganizationBean));
    }

    /**
     * Keyed by checkId and returns NewBornDogRegisterBean.
     */
    public static Observable<BaseModel<NewBornDogRegisterBean>> getNewBornDogRegisterDetails(Context context, String checkId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegisterDetails(checkId));
    }

    /**
     * Corsage data and confirmation are two calls with no arguments.
     */
    public static Observable<BaseModel<GroomGetCorsageModel>> getGroomCorsageData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCorsageData());

    }

    public static Observable<BaseModel<String>> getGroomCorsageConfirm(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCorsageConfirm());

    }

    /**
     * Keyed by id, with a Boolean result.
     */
    public static Observable<BaseModel<Boolean>> getGiftBagInfo(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGiftBagInfo(id));

    }

    /**
     * Sends nothing and returns banner entries.
     */
    public static Observable<BaseModel<List<TalentBannerModel>>> getTalentBanner(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTalentBanner());
    }

    /**
     * pageSize precedes pageNo, followed by city, level and type.
     */
    public static Observable<BaseModel<List<TalentRecruitmentModel>>> getTalentRecruitmentList(Context context, int pageSize, int pageNo, String city, String level, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTalentRecruitmentList(pageSize, pageNo, city, level, type));
    }

    /**
     * Searches by one key string.
     */
    public static Observable<BaseModel<List<TalentsSearchModel>>> searchTalentsInfo(Context context, String key) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchTalentsInfo(key));
    }

    /**
     * Context comes last. limit, page, recommend and canRegister go through in this order.
     */
    public static Observable<BaseModel<List<GroomEventListModel>>> getGroomListData(int limit, int page, String recommend, boolean canRegister, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomListData(limit,page,recommend,canRegister));
    }
    /**
     * Calls getGroomExaminerData with the ids string as given.
     */
    public static Observable<BaseModel<List<GroomExaminerModel>>> getGroomAndTrainExaminer(Context context, String ids) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomExaminerData(ids));
    }

    /**
     * Keyed by showCode; getTrainApplyVerifyData takes the same key and return type.
     */
    public static Observable<BaseModel<GroomApplyVerifyModel>> getGroomApplyVerifyData(Context context, String showCode) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomApplyVerifyData(showCode));
    }
    /**
     * The boxed page and size come before applyDate and birthCode.
     */
    public static Observable<BaseModel<List<NewBornDogRegisterListModel>>> getNewBornDogRegisterList(Context context, Integer page, Integer size, String applyDate, String birthCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogRegisterList(page,size,applyDate,birthCode));
    }

    /**
     * Returns PassportDecalsInfo, the same type checkPassportDecalsApply returns for an
     * identificationFlag.
     */
    public static Observable<BaseModel<PassportDecalsInfo>> checkByKey(Context context, String key) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkByKey(key));

    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<GroomApplyModel>>> getGroomApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomApplyInfo());
    }

    /**
     * Only the exact string groom selects getGroomVenueData; any other applyType, including null
     * or Groom, falls to getTrainVenueData, since the literal's equals handles null.
     */
    public static Observable<BaseModel<GroomAndTrainVenueModel>> getGroomVenueData(Context context,String partnerId,String applyType) {
        if ("groom".equals(applyType)){
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomVenueData(partnerId));
        }else {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainVenueData(partnerId));

        }
    }

    /**
     * Posts the GroomPostExamInfoModel as built.
     */
    public static Observable<BaseModel<String>> postGroomExamInfo(Context context, GroomPostExamInfoModel groomPostExamInfoModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postGroomExamInfo(groomPostExamInfoModel));
    }

    /**
     * Takes the same bean type as postTrainerApplyInfo but calls postTrainApplyInfo.
     */
    public static Observable<BaseModel<String>> postTrainApplyInfo(Context context, TrainPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postTrainApplyInfo(query));
    }

    /**
     * Posts the written-exam model as built.
     */
    public static Observable<BaseModel<String>> postGroomerCommitWrittenExam(Context context, GroomPostWrittenExamModel groomPostWrittenExamModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postGroomerCommitWrittenExam(groomPostWrittenExamModel));
    }

    /**
     * Returns the status inside a SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> getValidGroomerExamPaymentStatus(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getValidGroomerExamPaymentStatus(id));

    }
    /**
     * Calls getGroomAndTrainPaymentItem with shortName.
     */
    public static Observable<BaseModel<GroomAndTrainPaymentModel>> getGroomOrTrainPaymentItem(Context context, String shortName) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomAndTrainPaymentItem(shortName));
    }

    /**
     * Sends samePeriodRenewType and returns a MemberRenewInfoBean.
     */
    public static Observable<BaseModel<MemberRenewInfoBean>> getMemberRenewInfo(Context context, String samePeriodRenewType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenewInfo(samePeriodRenewType));

    }

    /**
     * Sends nothing and returns a Boolean.
     */
    public static Observable<BaseModel<Boolean>> getMemberRenewActivityInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberRenewActivityInfo());

    }

    /**
     * Sends the code and returns the flag as a String.
     */
    public static Observable<BaseModel<String>> getNewBornDogChipEcertFlag(Context context, String code) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewBornDogChipEcertFlag(code));

    }

    /**
     * mainShowId goes before pedigreeCertifiedCode.
     */
    public static Observable<BaseModel<String>> getRepeatShowApply(Context context, String mainShowId,  String pedigreeCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getRepeatShowApply(mainShowId,pedigreeCertifiedCode));

    }

    /**
     * getUploadToken further down takes the same businessCode and returns the same
     * SecurityInfoBean from another service method.
     */
    public static Observable<BaseModel<SecurityInfoBean>> getUploadDir(Context context,String businessCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadDir(businessCode));
    }

    /**
     * Keyed by composeType.
     */
    public static Observable<BaseModel<BuyCouponBean>> getCouponComposeList(Context context,String composeType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCouponComposeList(composeType));
    }


    /**
     * Posts a SingleStringModel and returns an OrderCouponBean.
     */
    public static Observable<BaseModel<OrderCouponBean>> postCouponCompose(Context context,SingleStringModel singleStringModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postCouponCompose(singleStringModel));

    }
    /**
     * Takes the same request model as the shopping cart order and total calls.
     */
    public static Observable<BaseModel<SelectCouponBean>> getSelectCouponList(Context context,ShopCartToOrderRequestModel  shopCartToOrderRequestModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSelectCouponList(shopCartToOrderRequestModel));
    }

    /**
     * Keyed by identificationFlag.
     */
    public static Observable<BaseModel<PassportDecalsInfo>> checkPassportDecalsApply(Context context,String identificationFlag) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().checkPassportDecalsApply(identificationFlag));
    }

    /**
     * Calls getPaaaportDecalsApplyList with the boxed paging values and then the combined filter
     * string.
     */
    public static Observable<BaseModel<List<PassportDecals>>> getPassportDecalsApplyList(Context context,Integer pageNum, Integer pageSize, String identificationFlagAndPedigreeCertifiedLike) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPaaaportDecalsApplyList(pageNum,pageSize,identificationFlagAndPedigreeCertifiedLike));

    }
    /**
     * Calls getPaaaportDecalsApplyDetail with the barcode.
     */
    public static Observable<BaseModel<PassportDecals>> getPassportDecalsApplyDetail(Context context,String barcode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPaaaportDecalsApplyDetail(barcode));

    }

    /**
     * Sends nothing and returns a QuestionnaireGoodsBean.
     */
    public static Observable<BaseModel<QuestionnaireGoodsBean>> getQuestionnaireGoods(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getQuestionnaireGoods());
    }

    /**
     * Sends the JSONArray as given and returns the nested EarnestListItemVosBean type.
     */
    public static Observable<BaseModel<QuestionnaireGoodsBean.RelBean.EarnestListItemVosBean>> submitQuestionnaireGoods(Context context,JSONArray array) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitQuestionnaireGoods(array));
    }

    /**
     * ids is one string passed as given; nothing here splits or checks it.
     */
    public static Observable<BaseModel<String>> deleteShopCartData(Context context, String ids) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteShopCartData(ids));

    }

    /**
     * Sends nothing and returns the cart entries.
     */
    public static Observable<BaseModel<List<PersonalShopCartModel>>> getShopCartList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getShopCartList());
    }

    /**
     * Calls shopCartDataToOrder and returns the order number in a SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> shopCartToOrder(Context context, ShopCartToOrderRequestModel  shopCartToOrderRequestModel) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().shopCartDataToOrder(shopCartToOrderRequestModel));

    }

    /**
     * Returns the total as a String.
     */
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


    /**
     * Returns OrderInformationHybridizationBean, the same type as getOrderInformation and
     * getDogNewBornPriceInfo.
     */
    public static Observable<BaseModel<OrderInformationHybridizationBean>> getPassportOrderInformation(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPassportOrderInformation(id));

    }

    /**
     * Posts the UserBindBean and returns a UserNewModel.
     */
    public static Observable<BaseModel<UserNewModel>> unBindAccount(Context context, UserBindBean userBindBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().unBindAccount(userBindBean));
    }

    /**
     * Keyed by petId, with a Boolean result.
     */
    public static Observable<BaseModel<Boolean>> getDogBloodBindSampling(Context context,String petId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodBindSampling(petId));

    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<String>> getDogBloodDnaUnboundSampling(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBloodDnaUnboundSampling());

    }

    /**
     * Posts a DogBloodDna, the type chekckDogBloodDna returns.
     */
    public static Observable<BaseModel<String>> saveDogBloodDnaInfo(Context context, DogBloodDna dogBloodDna) {

        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().saveDogBloodDnaInfo(dogBloodDna));

    }

    /**
     * Keyed by outTradeNo; getWxPay below is keyed by orderNo and returns a WxPayBean.
     */
    public static Observable<BaseModel<WxPayStateBean>> getWxPayState(Context context,String outTradeNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWxPayState(outTradeNo));
    }

    public static Observable<BaseModel<WxPayBean>> getWxPay(Context context,String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWxPay(orderNo));
    }

    /**
     * refundApplyOperation, agencyRefundApplyOperation and applyRefund all send and return
     * RefundBean; applyRefund posts to the same refund endpoint as refundApplyOperation, the agency
     * one to the partner's. refundApply returns BaseModel<Object>.
     */
    public static Observable<BaseModel<RefundBean>> refundApplyOperation(Context context,RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().refundApplyOperation(refundBean));

    }

    /**
     * Posts the RefundBean to the agency service method.
     */
    public static Observable<BaseModel<RefundBean>> agencyRefundApplyOperation(Context context,RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyRefundApplyOperation(refundBean));

    }

    /**
     * The three V2 order calls take the same OrderApplyBean: this one returns a Boolean, and the
     * pre and commit calls both return OrderCommitBean.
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
     * num and fmdogBreedCertifiedCode may be null. dnaSaveWay is passed as a single string.
     */
    public static Observable<BaseModel<PriceBean>> getPrice(Context context, @Nullable String num, @Nullable String fmdogBreedCertifiedCode, String dnaSaveWay) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPrice(num, fmdogBreedCertifiedCode, dnaSaveWay));
    }

    /**
     * Posts the HybridzationApplyBean and returns an OrderInformationHybridizationBean.
     */
    public static Observable<BaseModel<OrderInformationHybridizationBean>> getDogNewBornPriceInfo(Context context, HybridzationApplyBean hybridzationApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogNewBornPriceInfo(hybridzationApplyBean));
    }

    /**
     * Calls getVersion with the version string as given.
     */
    public static Observable<BaseModel<AppVersionModel>> getVersionData(Context context, String version) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVersion(version));

    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<NewNoticeModel>>> getNoticeTitleList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNoticeTitleList());
    }

    /**
     * Returns HttpException's own code, or the sentinel ApiManage.CODE_ERROR for any other
     * Throwable, including null, since instanceof is false for null.
     */
    public static int getErrorCode(Throwable e) {
        int errorCode = ApiManage.CODE_ERROR;
        if (e instanceof HttpException) {
            errorCode = ((HttpException) e).getErrorCode();
        }
        return errorCode;
    }
    public static String getErrorMsg(Context context, Throwable e) {
        // The fallback text is read from a fixed string resource first, so a null context throws
        // here even when e is not an HttpException.
        String errorMsg = context.getString(2131755989);
        if (e instanceof HttpException) {
            errorMsg = ((HttpException) e).getErrorMessage();
            // An empty or null message, or one of 50 characters or more, is replaced by the
            // fallback, so a 49-character message is shown but a 50-character one is not; isEmpty
            // guards the length call against null.
            if (TextUtils.isEmpty(errorMsg) || errorMsg.length() >= 50) {
                errorMsg = context.getString(2131755989);
            }
        }
        return errorMsg;
    }

    /**
     * Posts the DogImageModel and returns a Boolean.
     */
    public static Observable<BaseModel<Boolean>> updateDogImage(Context context,DogImageModel model) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateDogImage(model));
    }

    /**
     * Seven values go to getNewPupList in parameter order.
     */
    public static Observable<BaseModel<List<ChooseApplyDogBean>>> getNewPupDogList(Context context, int currentPage, int pageSize, String type, String searchKey, String dogGender, String dogBreed, String state) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewPupList(currentPage,pageSize,type,searchKey,dogGender,dogBreed,state));

    }

    // A dog id is looked up directly; anything else is treated as a CKU code
    public static Observable<BaseModel<List<NewHomePageDogInfoModel>>> getHomePageDogInfo(Context context, String dogId) {
        // CommonUtils.isDogId decides the branch, and the same dogId string is sent unchanged to
        // whichever call is chosen.
        if (CommonUtils.isDogId(dogId)) {
            return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogInfoById(dogId));
        }
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomePageDogInfoByCKU(dogId));
    }

    /**
     * key is passed through ahead of the dogId.
     */
    public static Observable<BaseModel<NewHomePageDogInfoModel>> getNewHomePageDogInfo(Context context, String key, String dogId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNewHomePageDogInfo(key,dogId));
    }

    /**
     * Posts the DogNoseBean and returns a String.
     */
    public static Observable<BaseModel<String>> agencyApplyAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().agencyApplyAddDogNose(dogNoseBean));
    }

    /**
     * Posts the DogNoseBean and returns a String.
     */
    public static Observable<BaseModel<String>> applyPedigreeCertifiedAddDogNose(Context context, DogNoseBean dogNoseBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().applyPedigreeCertifiedAddDogNose(dogNoseBean));
    }

    /**
     * Calls submitRefundInfo, a separate service method from the one refundApplyOperation calls.
     */
    public static Observable<BaseModel<RefundBean>> applyRefund(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitRefundInfo(refundBean));
    }

    /**
     * avatar goes before id; the train variant below takes the same order.
     */
    public static Observable<BaseModel<String>> changeGroomAvatar(Context context, String avatar, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeGroomAvatar(avatar, id));
    }

    public static Observable<BaseModel<String>> changeTrainAvatar(Context context, String avatar, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().changeTrainAvatar(avatar, id));
    }

    /**
     * Sends only the id.
     */
    public static Observable<BaseModel<String>> closeExam(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().closeExam(id));
    }

    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> geOpenClassList(Context context, int currentPage, int pageSize) {
        // The service receives pageSize before currentPage, the reverse of this method's
        // parameters.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOpenClassList(pageSize, currentPage));
    }

    /**
     * Sends nothing and returns a PersonalBindStateModel.
     */
    public static Observable<BaseModel<PersonalBindStateModel>> getBindState(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBindState());
    }

    public static Observable<BaseModel<String>> getBirthPaperChange(Context context, BirthPaperEditorBean birthPaperEditorBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperChange(birthPaperEditorBean));
    }

    /**
     * Keyed by fmdogBreedCertifiedCode.
     */
    public static Observable<BaseModel<List<BirthPaperDetailListModel>>> getBirthPaperList(Context context, String fmdogBreedCertifiedCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getBirthPaperList(fmdogBreedCertifiedCode));
    }

    /**
     * currentPage precedes pageSize.
     */
    public static Observable<BaseModel<List<ChampionLoginListModel>>> getChampionLoginListData(Context context, int currentPage, int pageSize) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChampionLoginListData(currentPage, pageSize));
    }

    /**
     * Sends only the avatar body.
     */
    public static Observable<BaseModel<String>> getChangeAvatar(Context context, RequestBody avatar) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeAvatar(avatar));
    }

    /**
     * phoneNum, oldPsw and newPsw go through unchanged; no hashing happens here.
     */
    public static Observable<BaseModel<String>> getChangeLoginPassword(Context context, String phoneNum, String oldPsw, String newPsw) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getChangeLoginPassword(phoneNum, oldPsw, newPsw));
    }

    public static Observable<BaseModel<String>> getChangeMobileVerifyCode(Context context, VerifyCodeBean verifyCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyCode(verifyCodeBean));
    }

    /**
     * Sends no arguments, unlike the other price calls, which take a key.
     */
    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getDogAuthenticatePrice(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogAuthenticatePrice());
    }

    /**
     * The boxed page and size may be null.
     */
    public static Observable<BaseModel<List<SelectEnsureCouponBean>>> getDogBirthCertificateCouponList(Context context, Integer page, Integer size) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogBirthCertificateCouponList(page, size));
    }

    /**
     * Returns a CertificateReplaceListModel for one id.
     */
    public static Observable<BaseModel<CertificateReplaceListModel>> getDogCertificateDetail(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getDogCertificateDetail(id));
    }

    /**
     * Context comes last, and pageSize precedes pageNo.
     */
    public static Observable<BaseModel<List<ExaminerApplyModel>>> getExaminerApplyInfo(int pageSize, int pageNo, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExaminerApplyInfo(pageSize, pageNo));
    }

    /**
     * Context comes last; limit, page and canRegister go through in that order.
     */
    public static Observable<BaseModel<List<ExaminerEventListModel>>> getExaminerApplyListData(int limit, int page, boolean canRegister, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExaminerApplyListData(limit, page, canRegister));
    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<GameApplyVerifyModel>> getGameApplyVerifyResult(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameApplyVerifyResult());
    }

    /**
     * Sends ids to the getGameStandard overload that takes a string.
     */
    public static Observable<BaseModel<List<GameStandardModel>>> getGameStandardData(Context context, String ids) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameStandard(ids));
    }

    /**
     * type is a boxed Integer, so null can be passed through.
     */
    public static Observable<BaseModel<String>> getGroomCertification(Context context, String id, Integer type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertification(id, type));
    }

    /**
     * Sends only the id.
     */
    public static Observable<BaseModel<String>> getGroomCertificationFree(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCertificationFree(id));
    }

    /**
     * The service receives schoolId first, ahead of pageSize and pageNo, unlike this method's
     * parameter order.
     */
    public static Observable<BaseModel<List<GroomExcellentCourseModel>>> getGroomCooperativeSchoolCourseList(Context context, int pageSize, int pageNo, String schoolId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchoolCourseList(schoolId, pageSize, pageNo));
    }

    /**
     * Calls getGroomCooperativeSchool with pageSize, pageNo and type in parameter order.
     */
    public static Observable<BaseModel<List<GroomCooperativeSchoolModel>>> getGroomCooperativeSchoolList(Context context, int pageSize, int pageNo, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchool(pageSize, pageNo, type));
    }

    /**
     * As with the course list, schoolId moves to the first place in the service call.
     */
    public static Observable<BaseModel<List<GroomCooperativeSchoolTeacherModel>>> getGroomCooperativeSchoolTeacherList(Context context, int pageSize, int pageNo, String schoolId) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomCooperativeSchoolTeacherList(schoolId, pageSize, pageNo));
    }

    /**
     * Posts a BaseRequestBean and returns a GroomRenewModel.
     */
    public static Observable<BaseModel<GroomRenewModel>> getGroomRenew(Context context, BaseRequestBean baseRequestBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroomRenew(baseRequestBean));
    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<GroomHotCourseModel>>> getHotCourseList(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHotCourseList());
    }

    /**
     * urgent, breedDate, then the male and female codes; checkVerify takes the two codes before
     * breedDate instead.
     */
    public static Observable<BaseModel<ApplyConfimInfoPriceBean>> getHybridzationPrice(Context context, String urgent, String breedDate, String malePedigreeCertified, String femalePedigreeCertified) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHybridzationPrice(urgent, breedDate, malePedigreeCertified, femalePedigreeCertified));
    }

    /**
     * Returns MemberAndKennelInformation, whose nested MemberBean type getAgencyMemberAddress
     * returns.
     */
    public static Observable<BaseModel<MemberAndKennelInformation>> getMemberKennelInformation(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMemberKennelInformation());
    }

    /**
     * Sends nothing and returns MypetModel entries, unlike getMyPetDog, which pages
     * ThoroughDogInformationBean entries.
     */
    public static Observable<BaseModel<List<MypetModel>>> getMyPet(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyPet());
    }

    /**
     * Calls the no-argument getGameCost(), not the organizer variant used by getGameCost above.
     */
    public static Observable<BaseModel<List<NewGameCost>>> getNewGameCost(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameCost());
    }

    /**
     * Calls the no-argument getGameStandard(), not the ids variant used by
     * getGameStandardData.
     */
    public static Observable<BaseModel<List<GameStandardModel>>> getNewGameStandardData(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGameStandard());
    }

    /**
     * Keyed by orderNo.
     */
    public static Observable<BaseModel<OrderInformationHybridizationBean>> getOrderInformation(Context context, String orderNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrderInformation(orderNo));
    }

    /**
     * The other-label and pup other-label calls return ArrayList of OtherLabelBean from separate
     * service methods.
     */
    public static Observable<BaseModel<ArrayList<OtherLabelBean>>> getOtherLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOtherLabel());
    }

    /**
     * Keyed by memberCode and returns a KennelOwnerBean.
     */
    public static Observable<BaseModel<KennelOwnerBean>> getOwnerChangeKennelDetail(Context context, String memberCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOwnerChangeKennelDetail(memberCode));
    }

    /**
     * Returns a PassPortOrderInfo for the posted bean.
     */
    public static Observable<BaseModel<PassPortOrderInfo>> getPassportDecalsApplyOrderId(Context context, HybridzationApplyBean hybridzationApplyBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPassportDecalsApplyOrderId(hybridzationApplyBean));
    }

    /**
     * Posts PersonalInfo and returns a SingleStringModel.
     */
    public static Observable<BaseModel<SingleStringModel>> getPersonalInfo(Context context, PersonalInfo personalInfo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPersonalInfo(personalInfo));
    }

    public static Observable<BaseModel<List<BardianLabelBean>>> getPupBradianLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupBradianLabel());
    }

    public static Observable<BaseModel<ArrayList<OtherLabelBean>>> getPupOtherLabel(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPupOtherLabel());
    }

    /**
     * memberCode goes before mobile.
     */
    public static Observable<BaseModel<String>> getSmsOwnerChangeKennel(Context context, String memberCode, String mobile) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSmsOwnerChangeKennel(memberCode, mobile));
    }

    /**
     * The single splash ad takes no argument, while getSplashAds below returns a list filtered by
     * adType.
     */
    public static Observable<BaseModel<AdInfoBean>> getSplashAd(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSplashAd());
    }

    public static Observable<BaseModel<List<AdInfoBean>>> getSplashAds(Context context, String adType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSplashAds(adType));
    }

    /**
     * mainShowId, pedigreeCertified and groupType go through in order.
     */
    public static Observable<BaseModel<GameChooseSubModel>> getSubGameList(Context context, String mainShowId, String pedigreeCertified, String groupType) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSubGameList(mainShowId, pedigreeCertified, groupType));
    }

    /**
     * showIdAgeGroup, couponNum and pedigreeNum go through in order.
     */
    public static Observable<BaseModel<GameOrderSubListModel>> getSubListOrder(Context context, String showIdAgeGroup, String couponNum, String pedigreeNum) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSubListOrder(showIdAgeGroup, couponNum, pedigreeNum));
    }

    /**
     * Sends no arguments.
     */
    public static Observable<BaseModel<List<TrainApplyModel>>> getTrainApplyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyInfo());
    }

    /**
     * Context comes last. limit, page, recommend and canRegister go through in this order.
     */
    public static Observable<BaseModel<List<TrainEventListModel>>> getTrainApplyListData(int limit, int page, String recommend, boolean canRegister, Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyListData(limit, page, recommend, canRegister));
    }

    /**
     * Keyed by showCode.
     */
    public static Observable<BaseModel<GroomApplyVerifyModel>> getTrainApplyVerifyData(Context context, String showCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getTrainApplyVerifyData(showCode));
    }

    /**
     * Posts to getUpdatePupDogInformation rather than the change variant above.
     */
    public static Observable<BaseModel<String>> getUpdatePupDogInformation(Context context, UpdatePupDogBean updatePupDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdatePupDogInformation(updatePupDogBean));
    }

    /**
     * Posts to getUpdateStudDogInformation rather than the change variant above.
     */
    public static Observable<BaseModel<String>> getUpdateStudDogInformation(Context context, UpdateStudDogInformationBean updateStudDogInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUpdateStudDogInformation(updateStudDogInformationBean));
    }

    /**
     * Posts the UpdateMemberInformationBean, the same type memberUpgrade takes, to another service
     * method.
     */
    public static Observable<BaseModel<String>> getUploadPersonalInformation(Context context, UpdateMemberInformationBean updateMemberInformationBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadPersonalInformation(updateMemberInformationBean));
    }

    /**
     * Keyed by businessCode.
     */
    public static Observable<BaseModel<SecurityInfoBean>> getUploadToken(Context context, String businessCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUploadToken(businessCode));
    }

    /**
     * The cancel flow uses three calls: a code request with no arguments, a verify-info read, and
     * submitUserCancel with a PersonalCancelCodeBean.
     */
    public static Observable<BaseModel<String>> getUserCancelVerifyCode(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserCancelVerifyCode());
    }

    public static Observable<BaseModel<PersonalCancelVerifyBean>> getUserCancelVerifyInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserCancelVerifyInfo());
    }

    /**
     * Returns User, unlike getUserInfoList, which returns UserNewModel.
     */
    public static Observable<BaseModel<User>> getUserInfo(Context context) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfo());
    }

    /**
     * partnerType goes before type.
     */
    public static Observable<BaseModel<List<AgencyUserPermission>>> getUserPermission(Context context, String partnerType, String type) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserPermission(partnerType, type));
    }

    /**
     * Sends only the phone and returns a SingleStringModel; it is separate from the mode-based
     * getVerificationCode.
     */
    public static Observable<BaseModel<SingleStringModel>> getVerifyCode(Context context, String phone) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyCode(phone));
    }

    /**
     * Returns the nested NoseIdsBean list for the posted MatchChipNoBean.
     */
    public static Observable<BaseModel<List<MatchChipNoBean.NoseIdsBean>>> matchChipNo(Context context, MatchChipNoBean matchChipNoBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().matchChipNo(matchChipNoBean));
    }

    /**
     * Posts the ExaminerPostApplyInfoModel as built.
     */
    public static Observable<BaseModel<String>> postExaminerApplyInfo(Context context, ExaminerPostApplyInfoModel query) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().postExaminerApplyInfo(query));
    }

    /**
     * Puts the DogOwnerChangeHandleBean as built.
     */
    public static Observable<BaseModel<String>> putDogOwnerChangeHandle(Context context, DogOwnerChangeHandleBean handleBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().putDogOwnerChangeHandle(handleBean));
    }

    /**
     * Returns BaseModel of Object, unlike the RefundBean results of the other refund calls.
     */
    public static Observable<BaseModel<Object>> refundApply(Context context, RefundBean refundBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().refundApply(refundBean));
    }

    /**
     * Sends only the id.
     */
    public static Observable<BaseModel<String>> resetExaminerReviewState(Context context, String id) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().resetExaminerReviewState(id));
    }

    /**
     * Posts a SingleStringModel and returns one.
     */
    public static Observable<BaseModel<SingleStringModel>> saveMemberSingleClub(Context context, SingleStringModel singleStringModel) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().saveMemberSingleClub(singleStringModel));
    }

    /**
     * bannerPlace goes first, then pageSize before pageNo.
     */
    public static Observable<BaseModel<List<HotKennelBean>>> selectKennelList(Context context, String bannerPlace, int pageSize, int pageNo) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectKennelList(bannerPlace, pageSize, pageNo));
    }

    /**
     * Posts the PersonalCKURegisterBean as built.
     */
    public static Observable<BaseModel<String>> submitCKUInformation(Context context, PersonalCKURegisterBean registerBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitCKUInformation(registerBean));
    }

    /**
     * Posts the MemberRenewParams as built.
     */
    public static Observable<BaseModel<String>> submitMemberRenewInfo(Context context, MemberRenewParams memberRenewParams) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitMemberRenewInfo(memberRenewParams));
    }

    /**
     * Posts the MultiDogBean as built.
     */
    public static Observable<BaseModel<String>> submitMultiDogInfo(Context context, @Body MultiDogBean multiDogBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitMultiDogInfo(multiDogBean));
    }

    /**
     * Posts the PersonalCancelCodeBean as built.
     */
    public static Observable<BaseModel<String>> submitUserCancel(Context context, PersonalCancelCodeBean cancelCodeBean) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitUserCancel(cancelCodeBean));
    }
}
