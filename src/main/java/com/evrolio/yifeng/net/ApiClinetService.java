/*
 * Declares the server endpoints as a Retrofit interface, so Retrofit builds the implementation and
 * no method has a body. Most methods pair an HTTP verb and a path relative to the base URL of the
 * Retrofit instance that creates the interface with one argument, usually a @Body object or map
 * that the configured converter serializes as the request body. A few send a @Query or @Path value
 * instead. Every result is wrapped in NetResponse, whose header carries errorcode and errorinfo,
 * so a returned Call can be enqueued with a HeaderCallback subclass or its body checked with
 * ApiUtils.isSuccess. Several paths are declared twice: either as a Call with an RxJava Observable
 * twin, or with different request and response types for the same URL.
 */
package com.evrolio.yifeng.net;

import com.evrolio.yifeng.entity.netentity.NetRequestLog;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAchievement;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAddNewOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAppVersion;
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
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestOrderlistBody;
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
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlarm;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlertorOnline;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlertorStatus;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAppVersion;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBatgroupNO;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBmsGourpIds;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarTypeInfo;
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
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseProvicen;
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
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleType;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleVoltage;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWarehoseBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkDirection;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.ResBodyGetEnergyOrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiClinetService {


    /**
     * Login and getUserInfo (api/getUser) both decode into NetResponseLoginBody, so a change to
     * that type affects the parsing of both calls.
     */
    @POST("api/userlogin")
    Call<NetResponse<NetResponseLoginBody>> login(@Body NetRequestLoginBody netUserRequest);

    @POST("api/managerpartner")
    Call<NetResponse<NetResponseManagerPartner>> managerPartner(@Body NetRequestManagerPartner netRequestManagerPartner);

    @POST("api/getqrcode")
    Call<NetResponse<NetResponseqrcode>> getgetqrcode(@Body NetRequestqrcode netUserRequest);

    /**
     * Same path as receiptFee: the two methods send different request types and read the reply as
     * NetResponsBody here but as NetResponseReceiptFee there.
     */
    @POST("api/getmoney")
    Call<NetResponse<NetResponsBody>> getMoney(@Body NetRequestGetMoney netUserRequest);

    /**
     * A map body is written as an object keyed by the map's entries, so required keys and value
     * types are not checked at compile time. getvkey and execuworkorder read the same response
     * type.
     */
    @POST("api/getVkeyByLicense")
    Call<NetResponse<NetResponseExecuBody>> getvkeybyLicense(@Body HashMap<String, Object> netUserRequest);

    @POST("api/getvehiclebylicense")
    Call<NetResponse<NetResponseCarInfo>> queryCarInfo(@Body HashMap<String, Object> netUserRequest);

    /**
     * Takes Map<String, String>, unlike queryCarInfo's HashMap<String, Object>, so every value
     * must be passed as text.
     */
    @POST("api/getvehicleinfobylicense")
    Call<NetResponse<NetResponseCarTypeInfo>> queryCarInfoByLicense(@Body Map<String, String> netUserRequest);

    /**
     * getvkey and execuworkorder send the same NetRequestGetVkeyBody type and return the same
     * type; only the URL tells the two requests apart.
     */
    @POST("api/getworkordervkey")
    Call<NetResponse<NetResponseExecuBody>> getvkey(@Body NetRequestGetVkeyBody netUserRequest);

    @POST("api/execuworkorder")
    Call<NetResponse<NetResponseExecuBody>> execuworkorder(@Body NetRequestGetVkeyBody netUserRequest);

    /**
     * companylist, vehicletypelist, provincelist, getdirections, getUser and usecarrecordnow all
     * take NetRequestEmpty, so any field added to that type is sent to every one of them.
     */
    @POST("api/companylist")
    Call<NetResponse<NetResponseCompany>> getCompanyList(@Body NetRequestEmpty netRequestEmpty);

    /**
     * myvehiclelist and managermyvehicle take untyped maps whose keys the caller chooses;
     * managermyvehicle reads back only the base NetResponsBody.
     */
    @POST("api/myvehiclelist")
    Call<NetResponse<NetResponseMycar>> getMycarList(@Body HashMap<String,Object> netRequestEmpty);


    @POST("api/managermyvehicle")
    Call<NetResponse<NetResponsBody>> managerCarinfo(@Body HashMap<String,Object> netRequestEmpty);


    @POST("api/checkcode")
    Call<NetResponse<NetResponseGetcodeBody>> getchecoder(@Body NetRequestGetCheckBody netRequestEmpty);



    @POST("api/syncvehicle")
    Call<NetResponse<NetResponseGetCarsBody>> getCars(@Body NetRequestGetCar netUserRequest);

    @POST("api/vehicletypelist")
    Call<NetResponse<NetResponseVehicleType>> getVehicleType(@Body NetRequestEmpty netUserRequest);

    /**
     * One of two GET endpoints: the argument is URL-encoded into ?vehicleModel=..., and Retrofit
     * leaves the parameter out entirely when the value is null.
     */
    @GET("api/getVoltageByVehicleModel")
    Call<NetResponse<NetResponseVehicleVoltage>> getVoltageByVehicleModel(@Query("vehicleModel")String netUserRequest);

    @POST("api/updateVersion")
    Call<NetResponse<NetResponseAppVersion>> appversion(@Body NetRequestAppVersion netRequestEmpty);

    @POST("api/provincelist")
    Call<NetResponse<NetResponseProvicen>> getProvicelist(@Body NetRequestEmpty netRequestEmpty);


    @POST("api/syncrepository")
    Call<NetResponse<NetResponseWarehoseBody>> getWarehose(@Body NetRequestWarehouseBody netRequestEmpty);

    @POST("api/getdirections")
    Call<NetResponse<NetResponseWorkDirection>> getWorkDirection(@Body NetRequestEmpty netRequestEmpty);

    @POST("api/partnerlist")
    Call<NetResponse<NetResponsePartnerList>> partnerList(@Body NetRequestPartnerList netRequestEmpty);

    @POST("api/getpartnerbyphone")
    Call<NetResponse<NetResponseGetPartnerByPhone>> getPartnerByPhone(@Body NetRequestGetPartnerByPhone netUserRequest);

    /**
     * Reads NetResponseWorkOrderCost, the same type that confirmFee gets back from api/surecost.
     */
    @POST("api/getworkordercost")
    Call<NetResponse<NetResponseWorkOrderCost>> getPaystateByWorkId(@Body NetRequestWorkOrderCost netUserRequest);

    /**
     * Returns the plain NetResponsBody, which fits the type bound of BaseCallback.
     */
    @POST("api/createinnerorder")
    Call<NetResponse<NetResponsBody>> addNewOrder(@Body NetRequestAddNewOrder netUserRequest);

    /**
     * stationordernum and liststationorder share NetRequestStationList, so one request object can
     * be sent to either path; each decodes into its own response type.
     */
    @POST("api/stationordernum")
    Call<NetResponse<NetResponseRepositoryOrder>> getRepositoryOrder(@Body NetRequestStationList netUserRequest);


    @POST("api/liststationorder")
    Call<NetResponse<NetResponseStations>> getAllStation(@Body NetRequestStationList netUserRequest);

    /**
     * Untyped map body with caller-chosen keys, decoded into NetResponseStorageEngergy.
     */
    @POST("api/getEnergyBatteryNum")
    Call<NetResponse<NetResponseStorageEngergy>> getStorageEngergy(@Body HashMap<String,Object> netRequestEmpty);



    @POST("api/listrecord")
    Call<NetResponse<NetResponseStorageListBody>> getStorageList(@Body NetRequestStorageListBody netUserRequest);


    @POST("api/getUser")
    Call<NetResponse<NetResponseLoginBody>> getUserInfo(@Body NetRequestEmpty netRequestEmpty);

    @POST("api/createrecord")
    Call<NetResponse<NetResponseCreateRecord>> createRecord(@Body NetRequestCreateRecord netRequestEmpty);

    /**
     * The path is api/stationworkorder; the request goes out as ReqBodyCreateEnergyOrder and the
     * reply is decoded into ResBodyGetEnergyOrderDetail.
     */
    @POST("api/stationworkorder")
    Call<NetResponse<ResBodyGetEnergyOrderDetail>> createEnergyOrder(@Body ReqBodyCreateEnergyOrder createEnergyOrder);

    @POST("api/searchbatgroupbyno")
    Call<NetResponse<NetResponseBatgroupNO>> getBatgroupById(@Body NetRequestSearchBatgroupByNo netUserRequest);

    @POST("api/questionfeedback")
    Call<NetResponse<NetResponseQuestionFeedback>> questionFeedback(@Body NetRequestQestionFeedback netRequestEmpty);

    @POST("api/newsList")
    Call<NetResponse<NetResponseSystemMessage>> upDateSystemMessage(@Body NetRequestSystemMessage netUserRequest);

    /**
     * queryOrderByStation also decodes into NetResponseOrderListBody, so a change to that type
     * affects both order lists.
     */
    @POST("api/workorderlist")
    Call<NetResponse<NetResponseOrderListBody>> getOrderList(@Body NetRequestOrderlistBody netUserRequest);

    /**
     * upBattery and downBattery take string maps with caller-chosen keys and read back only the
     * base NetResponsBody.
     */
    @POST("api/upBattery")
    Call<NetResponse<NetResponsBody>> upBattery(@Body Map<String,String> upBatteryParams);

    @POST("api/downBattery")
    Call<NetResponse<NetResponsBody>> downBattery(@Body Map<String,String> downBatteryParams);

    /**
     * Battery lookup by BMS code through a string map, decoded into NetResponseBmsGourpIds.
     */
    @POST("api/getBatterysByBmsCode")
    Call<NetResponse<NetResponseBmsGourpIds>> getBatterysByBmsCode(@Body Map<String,String> getBatterysByBmsCodeParams);

    @POST("api/checkBatteryBms")
    Call<NetResponse<NetResponsBody>> checkBmsBattery(@Body Map<String,String> checkBmsBatteryParams);


    /**
     * Observable twin of checkAlertorIsOnline on the same path. Retrofit can build it only when an
     * RxJava 2 call adapter is registered, and the request is sent on each subscription rather
     * than on enqueue.
     */
    @POST("api/alertorIsOpen")
    Observable<NetResponse<NetResponseAlertorOnline>> checkAlerterIsOnlineRX(@Body Map<String,String> checkAlerterIsOnlineParams);

    @POST("api/alertorIsOpen")
    Call<NetResponse<NetResponseAlertorOnline>> checkAlertorIsOnline(@Body Map<String,String> checkAlertorIsOnlineParams);


    /**
     * batterySettingByLicense is likewise declared both as an Observable and as a Call for one
     * path.
     */
    @POST("api/batterySettingByLicense")
    Observable<NetResponse<NetResponsBody>> batterySettingByLicenseRX(@Body Map<String,String> batterySettingByLicenseParams);

    @POST("api/batterySettingByLicense")
    Call<NetResponse<NetResponsBody>> batterySettingByLicense(@Body Map<String,String> batterySettingByLicenseParams);


    /**
     * The last path segment comes from str, so passing "x" posts to api/x. Retrofit URL-encodes
     * the value, so a slash in str becomes %2F instead of adding another segment.
     */
    @POST("api/{patch}")
    Observable<NetResponse<NetResponseAlertorStatus>> getAlertorStatusRX(@Body Map<String,String> getAlertorStatusParams, @Path("patch") String str);

    /**
     * Call form of the same dynamic path, with the same encoding rule for str.
     */
    @POST("api/{patch}")
    Call<NetResponse<NetResponseAlertorStatus>> getAlertorStatus(@Body Map<String,String> getAlertorStatusParams, @Path("patch") String str);


    @POST("api/listMonitorBatterys")
    Call<NetResponse<NetResponseBatteryGroupInfo>> getBatteryGroupInfo(@Body Map<String,String> getBatteryGroupInfoParams);



    /**
     * Posts a typed NetRequestExceptionOrder and decodes the reply into NetResponsExceptionOrder.
     */
    @POST("api/exceptionorder")
    Call<NetResponse<NetResponsExceptionOrder>> postExceptionOrder(@Body NetRequestExceptionOrder exceptionOrderInfo);

    /**
     * HashMap<String, String> body: every value is sent as a string, and the reply is only the
     * base NetResponsBody.
     */
    @POST("api/createworkorderbylicense")
    Call<NetResponse<NetResponsBody>> createOrderBylicese(@Body HashMap<String,String> createOrderBylicese);


    @POST("api/listBatteryAlarm")
    Call<NetResponse<NetResponseAlarm>> getAlarmList(@Body Map<String,String> getAlarmListParams);

    /**
     * querybatteryinfobybms is declared as a Call here and as an Observable just below, with the
     * same map body.
     */
    @POST("api/querybatteryinfobybms")
    Call<NetResponse<NetResponseBmsBatteryGroupInfo>> getBmsBatteryGroupInfo(@Body Map<String,String> getBmsBatteryGroupInfoParams);

    @POST("api/querybatteryinfobybms")
    Observable<NetResponse<NetResponseBmsBatteryGroupInfo>> getBmsbatteryGroupInfoRX(@Body Map<String,String> getBmsBatteryGroupInfoParams);



    /**
     * usecarrecordnow and usecar both decode into NetResponseStartCarToWork, so one handler type
     * can serve the current-record query and the start request.
     */
    @POST("api/usecarrecordnow")
    Call<NetResponse<NetResponseStartCarToWork>> queryStartCarRecord(@Body NetRequestEmpty body);

    @POST("api/usecar")
    Call<NetResponse<NetResponseStartCarToWork>> startCarToWork(@Body NetRequestStartCarToWork upNetRequestStartCarRecord);

    @POST("api/returncar")
    Call<NetResponse<NetResponsBody>> backCar(@Body NetRequestBackCar backCar);

    @POST("api/listorderbystation")
    Call<NetResponse<NetResponseOrderListBody>> queryOrderByStation(@Body NetRequestQueryOrderByStation downNetRequestMyVehicle);

    @POST("api/achievement")
    Call<NetResponse<NetResponseAchievement>> searchAchievement(@Body NetRequestAchievement body);

    /**
     * sureCost and confirmFee both post to api/surecost with different request types; sureCost
     * reads NetResponseSureCost, while confirmFee reads NetResponseWorkOrderCost.
     */
    @POST("api/surecost")
    Call<NetResponse<NetResponseSureCost>> sureCost(@Body NetRequestSureCost netRequestSureCost);

    /**
     * claimworkorder, submitworkorder and giveupworkorder each take their own request type; only
     * the give-up reply is the base NetResponsBody.
     */
    @POST("api/claimworkorder")
    Call<NetResponse<NetResponseDoOrderBody>> doWork(@Body NetRequestDoOrderBody netRequestEmpty);

    @POST("api/getmoney")
    Call<NetResponse<NetResponseReceiptFee>> receiptFee(@Body NetRequestReceiptFee netRequestEmpty);

    @POST("api/surecost")
    Call<NetResponse<NetResponseWorkOrderCost>> confirmFee(@Body NetRequestConfirmFee netRequestEmpty);

    @POST("api/submitworkorder")
    Call<NetResponse<NetResponseFinishWorkBody>> finishWork(@Body NetRequestFinishWorkBody netRequestEmpty);

    @POST("api/giveupworkorder")
    Call<NetResponse<NetResponsBody>> cancelWork(@Body NetRequestCancleWork cancleWork);


    @POST("api/updateIcuBluetooth")
    Call<NetResponse<NetResponsBody>> resetBluetoothSetting(@Body Map<String, String> stringStringMap);

    @POST("api/esvehiclecontrol")
    Call<NetResponse<NetResponseControlDoor>> controlDoor(@Body NetRequestControlDoor controlDoorBody);

    /**
     * Posts a NetRequestLog to api/downuppowerlog and reads back only the base body.
     */
    @POST("api/downuppowerlog")
    Call<NetResponse<NetResponsBody>> uploadLog(@Body NetRequestLog requestLog);

    @POST("api/rushWorkOrderDetail")
    Call<NetResponse<NetResponseGetRushOrder>> getRushOrder(@Body NetRequestGetRushOrder orderDetail);

    /**
     * The other GET endpoint: the id goes into ?useCarRecordId=..., and the response body field is
     * decoded as a raw String rather than an entity.
     */
    @GET("api/dischargeAlarm")
    Call<NetResponse<String>> queryDischargeAlarm(@Query("useCarRecordId") String id);

    /**
     * Looks up vehicle runtime data for a work order, decoding into NetResponseCarRunTimeInfo.
     */
    @POST("api/getVehicleInfoByWorkOrder")
    Call<NetResponse<NetResponseCarRunTimeInfo>> getCarRunTimeInfo(@Body NetRequestCarRunTimeInfo carInfoRequest);

    Call<NetResponse<NetResponseQueryEnergyStatus>> queryEnergyState(@Body NetRequestQueryEnergyStatus body);
}
