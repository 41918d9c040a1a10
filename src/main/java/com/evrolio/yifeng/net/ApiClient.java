/*
 * Builds the app's single HTTP stack (one OkHttpClient with 60-second timeouts and an in-memory
 * cookie jar, wrapped by a Retrofit instance with a Gson converter) and exposes one wrapper method
 * per server call. Most wrappers follow one pattern: encrypt an identifier (user id, user name or
 * account) with DES under a fixed key, pack it with the other arguments into a request entity, and
 * return the unexecuted Retrofit Call from ApiClinetService, leaving enqueue or execute to the
 * caller. If encryption throws, the exception is printed (or silently dropped in a few methods)
 * and the still-null request object is passed to the service anyway. Cookies set by any response
 * are replayed on every later request through the shared client, including raw file uploads.
 * Callers reach the instance through the static getInstanse overloads, which create it lazily and
 * keep it in a static field.
 */
package com.evrolio.yifeng.net;

import android.content.Context;
import android.util.Log;

import com.evrolio.yifeng.App;
import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.netentity.NetRequestLog;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAchievement;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAddNewOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestBackCar;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestCancleWork;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestConfirmFee;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestControlDoor;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestCreateRecord;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestDoOrderBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestEmpty;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestFinishWorkBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetCar;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetCheckBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetMoney;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetPartnerByPhone;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetRushOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestGetVkeyBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestManagerPartner;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestPartnerList;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestQestionFeedback;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestQueryEnergyStatus;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestQueryOrderByStation;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestReceiptFee;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestSearchBatgroupByNo;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestStartCarToWork;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestStationList;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestStorageListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestSureCost;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestSystemMessage;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestWarehouseBody;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestWorkOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestqrcode;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.ReqBodyCreateEnergyOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponsExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAchievement;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBatgroupNO;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCompany;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseControlDoor;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCreateRecord;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseDoOrderBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseFinishWorkBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetCarsBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetPartnerByPhone;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetRushOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetcodeBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseManagerPartner;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseMycar;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseOrderListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponsePartnerList;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseQueryEnergyStatus;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseQuestionFeedback;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseReceiptFee;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStations;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStorageEngergy;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStorageListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseSureCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseSystemMessage;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleVoltage;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWarehoseBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkDirection;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.ResBodyGetEnergyOrderDetail;
import com.evrolio.yifeng.enum_.EnumPayMethod;
import com.evrolio.yifeng.utils.DES;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * 服务器地址: 系统属性 yifeng.api.url, 未设置时为正式地址
     */
    public static final String BASE_URL_PROPERTY = "yifeng.api.url";
    /**
     * Built once in the constructor; only used there to create mApiClinetService.
     */
    private Retrofit mRetrofit;
    private final String TAG = "ApiClient";

    /**
     * Retrofit-generated implementation of the endpoint interface; every wrapper below delegates
     * to it, and getService hands it out directly.
     */
    ApiClinetService mApiClinetService;
    /**
     * Kept as a field so fileUpload can send raw multipart requests with the same timeouts and
     * cookie jar that the Retrofit calls use.
     */
    final OkHttpClient okHttpClient;
    /**
     * Single cookie store shared by all hosts and requests; it is replaced wholesale by the cookie
     * jar and lives only as long as this instance.
     */
    List<Cookie> mCookies = new ArrayList<>();

    /**
     * The client must be built before Retrofit because Retrofit is handed this exact client, so
     * both paths share one connection pool and cookie store.
     */
    public ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间

                .cookieJar(getLoginCookieJar())//保存并回传cookie
                .build();

        // The base URL is read from the system property named by BASE_URL_PROPERTY when this
        // instance is built, so the property must be set before the first getInstanse call to take
        // effect; Retrofit requires it to end with "/".
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://api.service-host.example/Web/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build();
        // Turns the annotated interface into a working service; later changes to mRetrofit would
        // not affect this object.
        mApiClinetService = mRetrofit.create(ApiClinetService.class);
    }

    /**
     * Returns a new jar bound to this instance's mCookies list; calling it again gives another jar
     * that still reads and writes the same list.
     */
    public CookieJar getLoginCookieJar() {
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // A response with no Set-Cookie headers leaves the stored cookies untouched; a
                // response with any replaces the whole set, dropping cookies not named again.
                if (cookies != null && !cookies.isEmpty()) {
                    mCookies.clear();
                    mCookies.addAll(cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {

                // Logs only the URL, so cookie values never reach the log.
                Log.d(TAG, "loadForRequest() returned: " + url);
                // The URL is ignored: the same cookies go to every host and path, with no
                // filtering on domain or expiry.
                return mCookies;
            }
        };
    }

    /**
     * Holds the shared instance for both getInstanse overloads; it stays null until one of them is
     * first called.
     */
    public static ApiClient mApiClient = null;

    /**
     * Same behaviour as the no-argument overload; the context is not passed to the client, so the
     * instance does not depend on which caller created it.
     */
    public static ApiClient getInstanse(Context context) {
        if (mApiClient == null) {
            synchronized (ApiClient.class) {
                mApiClient = new ApiClient();
            }
        }
        return mApiClient;
    }

    /**
     * Creates the client on the first call and returns that same object afterwards.
     */
    public static ApiClient getInstanse() {
        if (mApiClient == null) {
            synchronized (ApiClient.class) {
                mApiClient = new ApiClient();
            }
        }
        return mApiClient;
    }

    /**
     * Requests a verification code for a phone number; the phone is sent both in clear and
     * DES-encrypted, with a fixed "login" purpose value and an empty first field.
     */
    public Call<NetResponse<NetResponseGetcodeBody>> getCheckCode(String phone) {
        NetRequestGetCheckBody netRequest = null;
        try {
            netRequest = new NetRequestGetCheckBody("", DES.encryptDES(phone, "CHANGEME"), phone, "login");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getchecoder(netRequest);
    }

    /**
     * Logs in with the user name and the code from getCheckCode; device details come from static
     * fields on App, which must be filled before this is called.
     */
    public Call<NetResponse<NetResponseLoginBody>> login(String userName, String checkCode) {
        NetRequestLoginBody netRequestLoginBody = null;
        try {
            // The encrypted user name becomes the key field; the two empty strings are positional,
            // so the argument order must match the entity constructor exactly.
            netRequestLoginBody = new NetRequestLoginBody(App.appversion, checkCode, "", "", DES.encryptDES(userName, "CHANGEME"),
                    App.osversion, App.phonebrand, App.phonemodel, userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.login(netRequestLoginBody);
    }

    /**
     * Order-list query filtered by gdzt; it builds the same entity as queryOrderByStation but with
     * a null station, then reuses the package-private overload below.
     */
    public Call<NetResponse<NetResponseOrderListBody>> getOrderList(String gdzt, String userid, int page) {
        NetRequestQueryOrderByStation netRequestOrderlistBody = null;
        try {
            netRequestOrderlistBody = new NetRequestQueryOrderByStation(gdzt, DES.encryptDES(userid, "CHANGEME"),
                    page, null, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getOrderList(netRequestOrderlistBody);
    }

    /**
     * Same query without the gdzt filter; the entity's four-argument constructor is used, so which
     * field the page and user id land in depends on that constructor.
     */
    public Call<NetResponse<NetResponseOrderListBody>> getOrderList(String userid, int page) {
        NetRequestQueryOrderByStation netRequestOrderlistBody = null;
        try {
            netRequestOrderlistBody = new NetRequestQueryOrderByStation(DES.encryptDES(userid, "CHANGEME"),
                    page, null, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getOrderList(netRequestOrderlistBody);
    }

    /**
     * Shared exit for both getOrderList overloads; several other query methods call
     * queryOrderByStation on the service directly instead of going through here.
     */
    Call<NetResponse<NetResponseOrderListBody>> getOrderList(NetRequestQueryOrderByStation requestQueryOrderByStation) {
        return mApiClinetService.queryOrderByStation(requestQueryOrderByStation);
    }


    /**
     * Station query that also narrows by repository id; the leading "1" is passed as is to the
     * six-argument constructor.
     */
    public Call<NetResponse<NetResponseOrderListBody>> queryOrderByStation(String userid, String stationid, int page, String repositoryid) {
        NetRequestQueryOrderByStation netRequestQueryOrderByStation = null;
        try {
            netRequestQueryOrderByStation = new NetRequestQueryOrderByStation("1", DES.encryptDES(userid, "CHANGEME"),
                    page, stationid, userid, repositoryid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.queryOrderByStation(netRequestQueryOrderByStation);
    }

    /**
     * Same as the overload above without the repository id.
     */
    public Call<NetResponse<NetResponseOrderListBody>> queryOrderByStation(String userid, String stationid, int page) {
        NetRequestQueryOrderByStation netRequestQueryOrderByStation = null;
        try {
            netRequestQueryOrderByStation = new NetRequestQueryOrderByStation("1", DES.encryptDES(userid, "CHANGEME"),
                    page, stationid, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.queryOrderByStation(netRequestQueryOrderByStation);
    }

    /**
     * Sends the session and work id for a work order; the user id is sent both plain and as the
     * encrypted key.
     */
    public Call<NetResponse<NetResponseDoOrderBody>> doWork(String session, String userid, String workid) {
        NetRequestDoOrderBody netRequestDoOrderBody = null;
        try {
            netRequestDoOrderBody = new NetRequestDoOrderBody(DES.encryptDES(userid, "CHANGEME"), session, userid, workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.doWork(netRequestDoOrderBody);
    }


    /**
     * Builds the same NetRequestGetVkeyBody as execuworker but calls a different endpoint, so the
     * two are told apart only by the service method.
     */
    public Call<NetResponse<NetResponseExecuBody>> getVkey(String session, String userid, String workid) {
        NetRequestGetVkeyBody netRequestGetVkeyBody = null;
        try {
            netRequestGetVkeyBody = new NetRequestGetVkeyBody(DES.encryptDES(userid, "CHANGEME"), session, userid, workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getvkey(netRequestGetVkeyBody);
    }


    /**
     * Looks up by licence plate only: the body is a one-entry map, so no user id or encrypted key
     * is sent.
     */
    public Call<NetResponse<NetResponseExecuBody>> getbyLicense(String license) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("license", license);
        return mApiClinetService.getvkeybyLicense(hashMap);

    }

    /**
     * Identical request body to getVkey; only the target endpoint differs.
     */
    public Call<NetResponse<NetResponseExecuBody>> execuworker(String session, String userid, String workid) {
        NetRequestGetVkeyBody netRequestGetVkeyBody = null;
        try {
            netRequestGetVkeyBody = new NetRequestGetVkeyBody(DES.encryptDES(userid, "CHANGEME"), session, userid, workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.execuworkorder(netRequestGetVkeyBody);

    }

    /**
     * Sends the user name and work id unencrypted; the try block wraps only the entity
     * constructor.
     */
    public Call<NetResponse<NetResponsBody>> cancelWrok(String username, String workId) {
        NetRequestCancleWork netRequestCancleWork = null;
        try {
            netRequestCancleWork = new NetRequestCancleWork(username, workId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.cancelWork(netRequestCancleWork);
    }

    /**
     * Parameter order differs from the entity constructor order (work id before session key, zxjg
     * before jdc), so edits must keep the positional mapping on the next call intact.
     */
    public Call<NetResponse<NetResponseFinishWorkBody>> finishWrok(String userid, String sessionkey, String workId, String jdc,
                                                                   String xdc, String repositoryid, String repositorytype,
                                                                   String upvoltage, String downvoltage, String zxjg) {
        NetRequestFinishWorkBody netRequestFinishWorkBody = null;
        try {
            netRequestFinishWorkBody = new NetRequestFinishWorkBody(userid, workId, sessionkey,
                    DES.encryptDES(userid, "CHANGEME"), zxjg, jdc, xdc, repositoryid, repositorytype, upvoltage, downvoltage
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finishWrok(netRequestFinishWorkBody);
    }

    /**
     * Lets callers that already built a finish request send it as is.
     */
    public Call<NetResponse<NetResponseFinishWorkBody>> finishWrok(NetRequestFinishWorkBody netRequestFinishWorkBody) {
        return mApiClinetService.finishWork(netRequestFinishWorkBody);
    }


    /**
     * The byte controltype is passed straight into the request; this method does not check its
     * value.
     */
    public Call<NetResponse<NetResponseControlDoor>> controlDoor(byte controltype, String userid, String sessionkey, String workid, String vid) {
        NetRequestControlDoor netRequestControlDoor = null;
        try {
            netRequestControlDoor = new NetRequestControlDoor(controltype, DES.encryptDES(userid, "CHANGEME"),
                    sessionkey, userid, vid, workid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 请求体含会话密钥，不写入日志
        Log.d(TAG, "controlDoor() called for workid: " + workid);
        return mApiClinetService.controlDoor(netRequestControlDoor);
    }


    /**
     * The constructor takes the arguments in its own order (remark moves up, userid moves down),
     * so keep the mapping on the next line in step with NetRequestExceptionOrder.
     */
    public Call<NetResponse<NetResponsExceptionOrder>> postExceptionOrder(String downvoltage, String issuccess, String jdc, String repositoryid, String repositorytype, String userid, String type, String upvoltage, String workid, String xdc, String remark) {
        NetRequestExceptionOrder netRequestExceptionOrder = null;
        try {
            netRequestExceptionOrder = new NetRequestExceptionOrder(downvoltage, issuccess, jdc, DES.encryptDES(userid, "CHANGEME"), remark,
                    repositoryid, repositorytype, type, upvoltage, userid, workid, xdc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.postExceptionOrder(netRequestExceptionOrder);
    }

    /**
     * Unlike most wrappers, the key is encrypted from username while userid is sent in clear;
     * curentPage selects the page of results.
     */
    public Call<NetResponse<NetResponseStorageListBody>> getStorageList(String userid, String username, String recordno, String date, int curentPage) {
        NetRequestStorageListBody netRequestStorageListBody = null;
        try {
            netRequestStorageListBody = new NetRequestStorageListBody(userid, DES.encryptDES(username, "CHANGEME"), date, recordno, curentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getStorageList(netRequestStorageListBody);
    }

    /**
     * Key derived from username, as in getStorageList; versioncode is passed through unchanged.
     */
    public Call<NetResponse<NetResponseWarehoseBody>> getWarehose(String username, String versioncode, String userid) {
        NetRequestWarehouseBody netRequestWarehouseBody = null;
        try {
            netRequestWarehouseBody = new NetRequestWarehouseBody(DES.encryptDES(username, "CHANGEME"), versioncode, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getWarehose(netRequestWarehouseBody);
    }

    /**
     * Same key rule as getWarehose: the user name is encrypted and the user id is sent plain.
     */
    public Call<NetResponse<NetResponseGetCarsBody>> getCars(String username, String versioncode, String userId) {
        NetRequestGetCar netRequestGetCar = null;
        try {
            netRequestGetCar = new NetRequestGetCar(DES.encryptDES(username, "CHANGEME"), versioncode, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getCars(netRequestGetCar);
    }


    /**
     * The repository type and business type are sent as ints, and the key again comes from
     * username.
     */
    public Call<NetResponse<NetResponseCreateRecord>> createRecord(String userid, String username, String repositoryid, int repositorytype, String groupno,
                                                                   int businesstype) {

        NetRequestCreateRecord netRequestCreateRecord = null;
        try {
            netRequestCreateRecord = new NetRequestCreateRecord(userid, DES.encryptDES(username, "CHANGEME"), repositoryid, repositorytype, groupno,
                    businesstype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.createRecord(netRequestCreateRecord);
    }

    /**
     * Looks up a battery group by the scanned or typed code; the key is derived from userid.
     */
    public Call<NetResponse<NetResponseBatgroupNO>> getBatGroup(String userid, String code) {
        NetRequestSearchBatgroupByNo netRequestSearchBatgroupByNo = null;
        try {
            netRequestSearchBatgroupByNo = new NetRequestSearchBatgroupByNo(code, DES.encryptDES(userid, "CHANGEME"), userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getBatgroupById(netRequestSearchBatgroupByNo);
    }


    /**
     * Submits the total price and a remark for a work order; totalprice is a string, so no number
     * formatting happens here.
     */
    public Call<NetResponse<NetResponseSureCost>> sureCost(String userid, String workid, String totalprice, String remaker) {
        NetRequestSureCost netRequestSureCost = null;
        try {
            netRequestSureCost = new NetRequestSureCost(DES.encryptDES(userid, "CHANGEME"), remaker, totalprice,
                    userid, workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.sureCost(netRequestSureCost);
    }


    /**
     * Returns the same response type as confirmFee, so both calls can feed one cost screen.
     */
    public Call<NetResponse<NetResponseWorkOrderCost>> getcostState(String userid, String workid) {
        NetRequestWorkOrderCost netRequestWorkOrderCost = null;

        try {
            netRequestWorkOrderCost = new NetRequestWorkOrderCost(DES.encryptDES(userid, "CHANGEME"), userid, workid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getPaystateByWorkId(netRequestWorkOrderCost);
    }

    /**
     * The type argument is forwarded unchanged and decides nothing in this class.
     */
    public Call<NetResponse<NetResponseqrcode>> getqrCode(String userid, String type, String workid) {
        NetRequestqrcode netRequestqrcode = null;
        try {
            netRequestqrcode = new NetRequestqrcode(DES.encryptDES(userid, "CHANGEME"), type, userid, workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getgetqrcode(netRequestqrcode);
    }

    /**
     * Same field set as getqrCode (key, type, user id, work id) but a different entity and
     * endpoint.
     */
    public Call<NetResponse<NetResponseReceiptFee>> receiptFee(String userid, String workid, String type) {
        NetRequestReceiptFee netRequestReceiptFee = null;
        try {
            netRequestReceiptFee = new NetRequestReceiptFee(DES.encryptDES(userid, "CHANGEME"), type, userid,
                    workid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.receiptFee(netRequestReceiptFee);
    }

    /**
     * Keyword search through the station-query endpoint; this five-argument constructor places the
     * user id before the keyword, unlike the station overloads.
     */
    public Call<NetResponse<NetResponseOrderListBody>> searchOrder(String userid, String keyWord, int page) {
        NetRequestQueryOrderByStation netRequestSearchOrder = null;
        try {
            netRequestSearchOrder = new NetRequestQueryOrderByStation("1", DES.encryptDES(userid, "CHANGEME"), userid, keyWord, page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.queryOrderByStation(netRequestSearchOrder);
    }

    /**
     * Filters orders by the ispay value using the four-argument constructor; an encryption failure
     * here is swallowed without a stack trace.
     */
    public Call<NetResponse<NetResponseOrderListBody>> noPay(String userid, String ispay, int page) {
        NetRequestQueryOrderByStation netRequestSearchOrder = null;
        try {
            netRequestSearchOrder = new NetRequestQueryOrderByStation(DES.encryptDES(userid, "CHANGEME"), ispay, page, userid);
        } catch (Exception e) {
        }
        return mApiClinetService.queryOrderByStation(netRequestSearchOrder);
    }




    /**
     * Lists stations for the user; the station-less constructor is used, and exceptions are
     * dropped without printing.
     */
    public Call<NetResponse<NetResponseStations>> getAllStation(String userid) {

        NetRequestStationList netRequestStationList = null;
        try {
            netRequestStationList = new NetRequestStationList(DES.encryptDES(userid, "CHANGEME"),
                    userid);
        } catch (Exception e) {
        }
        return mApiClinetService.getAllStation(netRequestStationList);
    }


    /**
     * Reuses the station-list request entity for the repository-order endpoint, so both calls send
     * the same fields.
     */
    public Call<NetResponse<NetResponseRepositoryOrder>> getResponseRepositoryOrder(String userid) {

        NetRequestStationList netRequestStationList = null;
        try {
            netRequestStationList = new NetRequestStationList(DES.encryptDES(userid, "CHANGEME"),
                    userid);
        } catch (Exception e) {
        }
        return mApiClinetService.getRepositoryOrder(netRequestStationList);
    }

    /**
     * Same as the one-argument version but also sends a station code to narrow the list.
     */
    public Call<NetResponse<NetResponseStations>> getAllStation(String userid, String stationcode) {

        NetRequestStationList netRequestStationList = null;
        try {
            netRequestStationList = new NetRequestStationList(DES.encryptDES(userid, "CHANGEME"),
                    userid, stationcode);
        } catch (Exception e) {
        }
        return mApiClinetService.getAllStation(netRequestStationList);
    }

    /**
     * No encryption is done, so the entity is never null here and the guard in the overload below
     * cannot fire from this path.
     */
    public Call<NetResponse<NetResponsBody>> addNewOrder(String downgroupno, String downvoltage, String license,
                                                         String repositoryid, String upgroupno, String upvoltage,
                                                         String userid) {
        NetRequestAddNewOrder netRequestAddNewOrder = new NetRequestAddNewOrder(downgroupno, downvoltage, license, repositoryid, upgroupno, upvoltage,
                userid);
        return addNewOrder(netRequestAddNewOrder);
    }

    /**
     * Rejects a null request up front instead of letting the service send an empty body.
     */
    public Call<NetResponse<NetResponsBody>> addNewOrder(NetRequestAddNewOrder netRequestAddNewOrder) {
        if (netRequestAddNewOrder != null) {
            return mApiClinetService.addNewOrder(netRequestAddNewOrder);
        }
        // Thrown synchronously to the caller, before any network call is created.
        throw new RuntimeException("请求内容不能空");
    }


    /**
     * Uses the account rather than the user id as the encryption source, and sends the user id
     * alongside in clear.
     */
    public Call<NetResponse<NetResponseGetRushOrder>> getRushOrder(String account, String workOrderIds, String userId) {
        NetRequestGetRushOrder requestGetRushOrder = null;

        try {
            requestGetRushOrder = new NetRequestGetRushOrder(account, DES.encryptDES(account, "CHANGEME"), workOrderIds, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mApiClinetService.getRushOrder(requestGetRushOrder);
    }

    /**
     * Creates the order with an empty first field and a fixed literal as the third argument; only
     * the licence and user id vary.
     */
    public Call<NetResponse<ResBodyGetEnergyOrderDetail>> createNewOrder(String licese, String userId) {
        ReqBodyCreateEnergyOrder reqBodyCreateEnergyOrder = new ReqBodyCreateEnergyOrder("", licese, "YYNYZ", userId);
        return mApiClinetService.createEnergyOrder(reqBodyCreateEnergyOrder);
    }

    /**
     * Sends only the energy order number: no user id or key.
     */
    public Call<NetResponse<NetResponseQueryEnergyStatus>> queryEnergyStatus(String energyNo) {
        NetRequestQueryEnergyStatus netRequestQueryEnergyStatus = new NetRequestQueryEnergyStatus(energyNo);
        return mApiClinetService.queryEnergyState(netRequestQueryEnergyStatus);
    }


    /**
     * The vehicle model string goes straight to the service method as its argument, with no
     * request entity.
     */
    public Call<NetResponse<NetResponseVehicleVoltage>> getVoltageByVehicleType(String carType) {
        return mApiClinetService.getVoltageByVehicleModel(carType);
    }


    /**
     * Same shape as getRushOrder: the account is encrypted for the key and the work order ids pass
     * through unchanged.
     */
    public Call<NetResponse<NetResponseCarRunTimeInfo>> getCarRunTimeInfo(String account, String workOrderIds, String userId) {

        NetRequestCarRunTimeInfo requestCarRunTimeInfo = null;

        try {
            requestCarRunTimeInfo = new NetRequestCarRunTimeInfo(account, DES.encryptDES(account, "CHANGEME")
                    , workOrderIds, userId);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return mApiClinetService.getCarRunTimeInfo(requestCarRunTimeInfo);


    }

    /**
     * The page number is sent as a string while the page size is fixed at 20 here; if encryption
     * fails, the map simply has no "key" entry.
     */
    public Call<NetResponse<NetResponseMycar>> getMycarList(String userid, String pagenum) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", userid);
        try {
            hashMap.put("key", DES.encryptDES(userid, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        hashMap.put("page", pagenum);
        hashMap.put("pagesize", 20);
        return mApiClinetService.getMycarList(hashMap);
    }

    /**
     * Looks up one car by licence; built as a map, so field names are the literal keys used here.
     */
    public Call<NetResponse<NetResponseCarInfo>> queryCarInfo(String userid, String license) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", userid);
        try {
            hashMap.put("key", DES.encryptDES(userid, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        hashMap.put("license", license);
        return mApiClinetService.queryCarInfo(hashMap);
    }

    /**
     * workCar must not be null, since its id and default flag are read without a check.
     */
    public Call<NetResponse<NetResponsBody>> managerCarinfo(String userid, WorkCar workCar, boolean isDelete) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", userid);
        try {
            hashMap.put("key", DES.encryptDES(userid, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        hashMap.put("vehicleid", workCar.getVehicleid());
        hashMap.put("isdefault", workCar.getIsdefault());
        // The boolean is sent as 1 or 0, for example isDelete == true gives "isdelete": 1.
        hashMap.put("isdelete", isDelete ? 1 : 0);
        return mApiClinetService.managerCarinfo(hashMap);

    }

    /**
     * Unlike getMycarList, the caller chooses the page size.
     */
    public Call<NetResponse<NetResponsePartnerList>> partnerList(String userId, int page, int pagesize) {
        NetRequestPartnerList netRequestPartnerList = null;
        try {
            netRequestPartnerList = new NetRequestPartnerList(userId, DES.encryptDES(userId, "CHANGEME"), page, pagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.partnerList(netRequestPartnerList);
    }

    /**
     * Searches partners by phone and name; note the constructor takes the phone first and the key
     * last.
     */
    public Call<NetResponse<NetResponseGetPartnerByPhone>> getPartnerByPhone(String userId, String partnername, String phone) {
        NetRequestGetPartnerByPhone netRequestGetPartnerByPhone = null;

        try {
            netRequestGetPartnerByPhone = new NetRequestGetPartnerByPhone(phone, userId, partnername, DES.encryptDES(userId, "CHANGEME"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getPartnerByPhone(netRequestGetPartnerByPhone);
    }

    /**
     * Sets the default flag and deletion for one partner, both sent as ints exactly as given.
     */
    public Call<NetResponse<NetResponseManagerPartner>> managerPartner(String userId, int partnerId, int isDefault, int isDelete) {
        NetRequestManagerPartner netRequestManagerPartner = null;
        try {
            netRequestManagerPartner = new NetRequestManagerPartner(DES.encryptDES(userId, "CHANGEME"), userId, partnerId, isDefault, isDelete);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.managerPartner(netRequestManagerPartner);
    }

    /**
     * The url argument is forwarded in the feedback body; uploading any file it points to is done
     * separately, for example through fileUpload.
     */
    public Call<NetResponse<NetResponseQuestionFeedback>> questionFeeback(String userId, int questiontype, String questiondesc, String url) {
        NetRequestQestionFeedback netRequestQestionFeedback = null;

        try {
            netRequestQestionFeedback = new NetRequestQestionFeedback(DES.encryptDES(userId, "CHANGEME")
                    , userId, questiontype, questiondesc, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mApiClinetService.questionFeedback(netRequestQestionFeedback);
    }

    /**
     * Both times are strings and are sent without parsing or range checks.
     */
    public Call<NetResponse<NetResponseAchievement>> searchAchievement(String userId, String beginTime, String endTime) {

        NetRequestAchievement netRequestAchievement = null;
        try {
            netRequestAchievement = new NetRequestAchievement(DES.encryptDES(userId, "CHANGEME"), userId, beginTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.searchAchievement(netRequestAchievement);
    }

    /**
     * @param uploadUrl   上传地址
     * @param fileNameKey 文件对应的key
     * @param file        上传文件
     * @param callBack    okhttp 回调函数
     */
    public void fileUpload(String uploadUrl,
                           final String fileNameKey,
                           File file,
                           Callback callBack) {

        // Builds a single-part form: the part name is fileNameKey, the file name is the file's own
        // name, and the media type is always image/jpg regardless of the file's real type.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileNameKey, file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .build();
        // uploadUrl must be absolute; it does not go through Retrofit, so the base URL is not
        // prepended.
        Request request = new Request.Builder().url(uploadUrl).post(requestBody).build();
        // Runs asynchronously on OkHttp's threads; callBack gets the result there, so UI updates
        // must be posted back to the main thread.
        okHttpClient.newCall(request).enqueue(callBack);
    }

    /**
     * NetRequestEmpty carries only the user id and its encrypted key; several no-parameter queries
     * below use the same body.
     */
    public Call<NetResponse<NetResponseWorkDirection>> getWorkDirection(String userId) {
        NetRequestEmpty requestEmpty = null;
        try {
            requestEmpty = new NetRequestEmpty(userId, DES.encryptDES(userId, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getWorkDirection(requestEmpty);
    }

    /**
     * The caller builds the full request, so no key is added here.
     */
    public Call<NetResponse<NetResponseStartCarToWork>> startCarToWork(NetRequestStartCarToWork startCarToWork) {
        return mApiClinetService.startCarToWork(startCarToWork);
    }

    /**
     * Gives direct access to endpoints that have no wrapper in this class.
     */
    public ApiClinetService getService() {
        return mApiClinetService;
    }


    /**
     * Mileage is sent as a string with the vehicle id; the key is derived from userId.
     */
    public Call<NetResponse<NetResponsBody>> backCar(String userId, String vehicleId, String inMileage) {
        NetRequestBackCar requestBackCar = null;


        try {
            requestBackCar = new NetRequestBackCar(userId, DES.encryptDES(userId, "CHANGEME"), vehicleId, inMileage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mApiClinetService.backCar(requestBackCar);
    }

    /**
     * Returns the same response type as startCarToWork.
     */
    public Call<NetResponse<NetResponseStartCarToWork>> queryStartCarRecord(String userId) {

        NetRequestEmpty requestEmpty = null;
        try {
            requestEmpty = new NetRequestEmpty(userId, DES.encryptDES(userId, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.queryStartCarRecord(requestEmpty);


    }

    /**
     * Same request body as getWorkDirection and queryStartCarRecord; only the endpoint differs.
     */
    public Call<NetResponse<NetResponseCompany>> getCompanyList(String userId) {

        NetRequestEmpty requestEmpty = null;
        try {
            requestEmpty = new NetRequestEmpty(userId, DES.encryptDES(userId, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mApiClinetService.getCompanyList(requestEmpty);

    }


    /**
     * All three fees are strings and are forwarded without summing or validation; the response
     * type matches getcostState.
     */
    public Call<NetResponse<NetResponseWorkOrderCost>> confirmFee(String userid, String orderId, String serviceFee, String rescueFee, String otherFee) {
        NetRequestConfirmFee netRequestConfirmFee = null;
        try {
            netRequestConfirmFee = new NetRequestConfirmFee(userid, DES.encryptDES(userid, "CHANGEME"), orderId, serviceFee, rescueFee, otherFee);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mApiClinetService.confirmFee(netRequestConfirmFee);
    }

    /**
     * A null company is sent as an empty company code; payMethod must not be null because getType
     * is called on it.
     */
    public Call<NetResponse<NetResponsBody>> getMoney(String userId, String orderId, EnumPayMethod payMethod, Company company) {
        NetRequestGetMoney requestGetMoney = null;
        String companyCode;
        if (company == null) {
            companyCode = "";
        } else {
            companyCode = company.getCompanycode();
        }
        try {
            requestGetMoney = new NetRequestGetMoney(userId, DES.encryptDES(userId, "CHANGEME"), orderId, payMethod.getType(), companyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getMoney(requestGetMoney);
    }

    /**
     * Map-based request with only the user id and its key; an encryption failure leaves "key" out
     * of the map.
     */
    public Call<NetResponse<NetResponseStorageEngergy>> getStorageEngergy(String userid) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        try {
            requestMap.put("key", DES.encryptDES(userid, "CHANGEME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mApiClinetService.getStorageEngergy(requestMap);
    }


    /**
     * The log entity is sent as given, without adding a key.
     */
    public Call<NetResponse<NetResponsBody>> upLoadLog(NetRequestLog requestLog) {
        return mApiClinetService.uploadLog(requestLog);
    }


    /**
     * Caller builds the full request; this only forwards it.
     */
    public Call<NetResponse<NetResponseSystemMessage>> upDateSystemMessage(NetRequestSystemMessage requestSystemMessage) {
        return mApiClinetService.upDateSystemMessage(requestSystemMessage);
    }

    /**
     * The key is supplied by the caller rather than encrypted here, so it must already be in the
     * form the server expects.
     */
    public Call<NetResponse<NetResponseLoginBody>> getUserInfo(String userId, String key) {

        NetRequestEmpty netRequestEmpty = new NetRequestEmpty(userId, key);
        return mApiClinetService.getUserInfo(netRequestEmpty);
    }


}
