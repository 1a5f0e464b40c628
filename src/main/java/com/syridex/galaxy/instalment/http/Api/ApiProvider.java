/*
 * Declares the server endpoints as Retrofit interfaces and hands out a proxy for each one through
 * a static getter. Every method returns an RxJava Observable of HttpResponse wrapping the expected
 * bean, and Retrofit sends the request only when that Observable is subscribed. Paths carry no
 * leading slash, so Retrofit resolves them against the path of the configured base URL. The
 * interfaces group calls loosely by feature rather than strictly by path prefix; for example,
 * sms/send sits in UserApi and sms/check in Api.
 */
package com.syridex.galaxy.instalment.http.Api;

import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.http.retrofit.HttpResponse;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.bean.AdInfoResult;
import com.syridex.galaxy.instalment.bean.ApplyLoanAuthResult;
import com.syridex.galaxy.instalment.bean.Authentication;
import com.syridex.galaxy.instalment.bean.BankAllInfo;
import com.syridex.galaxy.instalment.bean.BankCards;
import com.syridex.galaxy.instalment.bean.BankInfo;
import com.syridex.galaxy.instalment.bean.CheckSmsResult;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.Contacts;
import com.syridex.galaxy.instalment.bean.ContractData;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.bean.IdentityAuthStatus;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.bean.LoanResult;
import com.syridex.galaxy.instalment.bean.MemberMoneyInfoResult;
import com.syridex.galaxy.instalment.bean.OccupationInfo;
import com.syridex.galaxy.instalment.bean.PayMemberMoneyResult;
import com.syridex.galaxy.instalment.bean.PersonalAuthStatus;
import com.syridex.galaxy.instalment.bean.PersonalInfo;
import com.syridex.galaxy.instalment.bean.RegistResult;
import com.syridex.galaxy.instalment.bean.RepayAllData;
import com.syridex.galaxy.instalment.bean.RepayResult;
import com.syridex.galaxy.instalment.bean.SigningData;
import com.syridex.galaxy.instalment.bean.StagesData;
import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.bean.SupportBankData;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.bean.VersionInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The lending server's API, one Retrofit service per getter. A service is created on every call,
 * so a base URL changed through RetrofitUtils.setBaseUrl applies to the next request. Requests
 * with parameters POST the HttpRequest as a JSON body; the uploads POST a complete multipart body.
 */
public class ApiProvider {

    /**
     * Holds the SMS and bank-SMS calls; sendBindCardSms posts a body, while sendBindSms is a GET
     * with none.
     */
    public interface Api {
        @POST("sms/check")
        Observable<HttpResponse<CheckSmsResult>> checkSmsCode(@Body HttpRequest request);

        @POST("bank/bindSms")
        Observable<HttpResponse<Object>> sendBindCardSms(@Body HttpRequest request);

        @GET("bank/confirmSms")
        Observable<HttpResponse<Object>> sendBindSms();
    }

    /**
     * Account calls; login and getUserInfo both answer with the same UserBean, including its
     * authentication statuses.
     */
    public interface UserApi {
        @GET("user/info")
        Observable<HttpResponse<UserBean>> getUserInfo();

        @POST("user/login")
        Observable<HttpResponse<UserBean>> login(@Body HttpRequest request);

        /**
         * Answers with RegistResult.registered, which tells whether the mobile number in the
         * request has logged in before.
         */
        @POST("user/registered")
        Observable<HttpResponse<RegistResult>> checkRegistered(@Body HttpRequest request);

        @POST("sms/send")
        Observable<HttpResponse<Object>> sendSmsCode(@Body HttpRequest request);

        @POST("user/idcard")
        Observable<HttpResponse<Object>> saveIdCardInfo(@Body HttpRequest request);

        @GET("user/cards")
        Observable<HttpResponse<BankCards>> getBankCards();

        @POST("user/payPwd")
        Observable<HttpResponse<Object>> setPayPwd(@Body HttpRequest request);

        @POST("user/payPwd/reset")
        Observable<HttpResponse<Object>> resetPayPwd(@Body HttpRequest request);

        /**
         * A read done as a POST, because its request parameters travel in the JSON body.
         */
        @POST("user/personal")
        Observable<HttpResponse<PersonalInfo>> getPersonalInfo(@Body HttpRequest request);

        @POST("user/personal/save")
        Observable<HttpResponse<Object>> submitPersonalInfo(@Body HttpRequest request);
    }

    /**
     * Loan calls: getStagesPlan yields the StagesPlan whose details RepayPlansAdapter lists, and
     * applyLoan yields the LoanResult id.
     */
    public interface LoanApi {
        @GET("loan/signing")
        Observable<HttpResponse<SigningData>> getSigning();

        @POST("loan/plan")
        Observable<HttpResponse<StagesPlan>> getStagesPlan(@Body HttpRequest request);

        @POST("loan/apply")
        Observable<HttpResponse<LoanResult>> applyLoan(@Body HttpRequest request);

        @POST("loan/notes")
        Observable<HttpResponse<LoanNote>> getLoanNotes(@Body HttpRequest request);
    }

    /**
     * getRepaymentOrders and getOverdueOrders are GETs without a body that return LoanNote, the
     * same type getLoanNotes returns. Their orders therefore fit LoanListAdapter under TYPE_REPAY,
     * TYPE_OVERDUE or TYPE_NOTE.
     */
    public interface OrderApi {
        @POST("order/loan")
        Observable<HttpResponse<LoanOrder>> getLoanOrder(@Body HttpRequest request);

        @GET("order/repayment")
        Observable<HttpResponse<LoanNote>> getRepaymentOrders();

        @GET("order/overdue")
        Observable<HttpResponse<LoanNote>> getOverdueOrders();
    }

    /**
     * getStages returns the whole StagesData, while each of the two detail calls returns a single
     * StagesData.StageBean.
     */
    public interface StagesApi {
        @POST("stages/list")
        Observable<HttpResponse<StagesData>> getStages(@Body HttpRequest request);

        @POST("stages/current")
        Observable<HttpResponse<StagesData.StageBean>> getStageDetail(@Body HttpRequest request);

        @POST("stages/overdue")
        Observable<HttpResponse<StagesData.StageBean>> getOverdueStageDetail(@Body HttpRequest request);
    }

    /**
     * The three repayment calls share RepayResult, so their answers can be handled alike.
     */
    public interface RepayApi {
        @POST("repay/allData")
        Observable<HttpResponse<RepayAllData>> getRepayAllData(@Body HttpRequest request);

        @POST("repay/all")
        Observable<HttpResponse<RepayResult>> repayAll(@Body HttpRequest request);

        @POST("repay/current")
        Observable<HttpResponse<RepayResult>> repay(@Body HttpRequest request);

        @POST("repay/overdue")
        Observable<HttpResponse<RepayResult>> repayOverdue(@Body HttpRequest request);
    }

    /**
     * The data part is parsed as a plain Object, so only the HttpResponse envelope has typed
     * fields.
     */
    public interface PayApi {
        @POST("pay/query")
        Observable<HttpResponse<Object>> queryPayOrder(@Body HttpRequest request);
    }

    /**
     * queryPayMemberMoney is a GET without parameters; the other two calls post a body.
     */
    public interface MemberApi {
        @GET("member/query")
        Observable<HttpResponse<PayMemberMoneyResult>> queryPayMemberMoney();

        @POST("member/info")
        Observable<HttpResponse<MemberMoneyInfoResult>> getMemberMoneyInfo(@Body HttpRequest request);

        @POST("member/pay")
        Observable<HttpResponse<Object>> payMemberMoney(@Body HttpRequest request);
    }

    /**
     * Card binding: getSupportBanks lists BankInfo entries, getBankInfo returns one BankInfo, and
     * getBindBankInfo returns the card on record as BankAllInfo.
     */
    public interface BankApi {
        @GET("bank/support")
        Observable<HttpResponse<SupportBankData>> getSupportBanks();

        @POST("bank/bind")
        Observable<HttpResponse<Object>> bindCard(@Body HttpRequest request);

        @POST("bank/bound")
        Observable<HttpResponse<BankAllInfo>> getBindBankInfo(@Body HttpRequest request);

        @POST("bank/confirm")
        Observable<HttpResponse<Object>> confirmBindCard(@Body HttpRequest request);

        @POST("bank/info")
        Observable<HttpResponse<BankInfo>> getBankInfo(@Body HttpRequest request);
    }

    public interface ContactsApi {
        @POST("contacts/save")
        Observable<HttpResponse<Object>> saveContacts(@Body HttpRequest request);

        @GET("contacts/get")
        Observable<HttpResponse<Contacts>> getContacts();
    }

    public interface ContractApi {
        @POST("contract/get")
        Observable<HttpResponse<ContractData>> getContract(@Body HttpRequest request);
    }

    /**
     * Authentication calls; getLoanAuthList returns a List<Authentication>, the type
     * AuthListAdapter's constructor takes.
     */
    public interface AuthApi {
        @GET("auth/identity")
        Observable<HttpResponse<IdentityAuthStatus>> getAuthStatus();

        @GET("auth/occupation")
        Observable<HttpResponse<OccupationInfo>> getOccupation();

        @POST("auth/occupation/save")
        Observable<HttpResponse<Object>> submitOccupationInfo(@Body HttpRequest request);

        /**
         * A GET that carries no parameters even though it submits.
         */
        @GET("auth/personal/submit")
        Observable<HttpResponse<Object>> submitPersonalAuth();

        @POST("auth/list")
        Observable<HttpResponse<List<Authentication>>> getLoanAuthList(@Body HttpRequest request);

        @POST("auth/apply")
        Observable<HttpResponse<ApplyLoanAuthResult>> applyLoanAuth(@Body HttpRequest request);
    }

    /**
     * Kept apart from AuthApi; it holds only the personal status read.
     */
    public interface AuthStatusApi {
        @GET("auth/personal")
        Observable<HttpResponse<PersonalAuthStatus>> getPersonalAuthStatus();
    }

    /**
     * Both calls take a raw RequestBody that Retrofit sends unchanged, so the caller builds the
     * multipart body and its content type.
     */
    public interface UploadApi {
        @POST("upload/idcard")
        Observable<HttpResponse<IDCardInfo>> uploadIdCardImg(@Body RequestBody body);

        @POST("upload/liveness")
        Observable<HttpResponse<Object>> uploadLiveness(@Body RequestBody body);
    }

    /**
     * getConfig returns the loan scenes inside Config.
     */
    public interface ConfigApi {
        @GET("config")
        Observable<HttpResponse<Config>> getConfig();
    }

    public interface AppApi {
        @GET("app/version")
        Observable<HttpResponse<VersionInfo>> checkVersion();
    }

    public interface AdApi {
        @GET("ad")
        Observable<HttpResponse<AdInfoResult>> getAdInfo();
    }

    /**
     * Each getter calls RetrofitUtils.create anew and caches nothing, so one can be fetched for
     * each request.
     */
    public static Api getApi() {
        return RetrofitUtils.create(Api.class);
    }

    public static UserApi getUserApi() {
        return RetrofitUtils.create(UserApi.class);
    }

    public static LoanApi getLoanApi() {
        return RetrofitUtils.create(LoanApi.class);
    }

    public static OrderApi getOrderApi() {
        return RetrofitUtils.create(OrderApi.class);
    }

    public static StagesApi getStagesApi() {
        return RetrofitUtils.create(StagesApi.class);
    }

    public static RepayApi getRepayApi() {
        return RetrofitUtils.create(RepayApi.class);
    }

    public static PayApi getPayApi() {
        return RetrofitUtils.create(PayApi.class);
    }

    public static MemberApi getMemberApi() {
        return RetrofitUtils.create(MemberApi.class);
    }

    public static BankApi getBankApi() {
        return RetrofitUtils.create(BankApi.class);
    }

    public static ContactsApi getContactsApi() {
        return RetrofitUtils.create(ContactsApi.class);
    }

    public static ContractApi getContractApi() {
        return RetrofitUtils.create(ContractApi.class);
    }

    public static AuthApi getAuthApi() {
        return RetrofitUtils.create(AuthApi.class);
    }

    public static AuthStatusApi getAuthStatusApi() {
        return RetrofitUtils.create(AuthStatusApi.class);
    }

    public static UploadApi getUploadApi() {
        return RetrofitUtils.create(UploadApi.class);
    }

    public static ConfigApi getConfigApi() {
        return RetrofitUtils.create(ConfigApi.class);
    }

    public static AppApi getAppApi() {
        return RetrofitUtils.create(AppApi.class);
    }

    public static AdApi getAdApi() {
        return RetrofitUtils.create(AdApi.class);
    }
}
