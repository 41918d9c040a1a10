/*
 * Wraps the work-trip network calls for the logged-in user: listing trip directions, starting a
 * trip, returning the car, finding a trip that has not yet returned and checking battery discharge
 * alarms. Each method builds a request from its arguments plus the user id and name held in
 * loginBody, enqueues it on the shared ApiClient, and reports back through a caller-supplied
 * control, with either the result and a null error or null and the NetError. Starting a trip saves
 * the returned use-car info as JSON under the "start_car_to_work_info" key through SpUtils, and a
 * successful backCar overwrites that key with an empty string, so the saved value follows whether
 * a trip is open.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evrolio.yifeng.controller.BackCarControl;
import com.evrolio.yifeng.controller.GetWorkDirectionControl;
import com.evrolio.yifeng.controller.QueryStartCarRecordControl;
import com.evrolio.yifeng.controller.StartCarToWorkControl;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestStartCarToWork;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkDirection;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.HeaderCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.Map;

import retrofit2.Response;

public class WorkManageService extends BaseBusiness {

    /**
     * Hands the context to BaseBusiness, which supplies the context and loginBody fields the
     * methods below read.
     */
    public WorkManageService(Context context) {
        super(context);
    }

    /**
     * 查询跑单方向
     *
     * @param iControl
     */
    public void getWorkDirection(GetWorkDirectionControl iControl) {

        ApiClient apiClient = ApiClient.getInstanse(context);
        // Queries by user id alone; on success the control gets the direction list from the
        // response body, on failure a null list and the error.
        apiClient.getWorkDirection(loginBody.getUserid()).enqueue(new BaseCallback<NetResponseWorkDirection>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseWorkDirection>> response) {
                iControl.onGetWorkDirection(response.body().getBody().getList(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                iControl.onGetWorkDirection(null, netError);
            }
        });
    }


    /**
     * 跑单
     *
     * @param workCar         工作车信息
     * @param copilot         副手信息
     * @param battery_8_num   扣8电池总数
     * @param battery_12_num  扣12电池总数
     * @param battery_15_num  扣15电池总数
     * @param directionId     跑单方向id
     * @param outMileage      发车里程
     * @param picUrl          图片url list
     * @param startCarToWorkControl 控制器
     */
    public void startCarToWork(WorkCar workCar, Partner copilot, String battery_8_num, String battery_12_num, String battery_15_num,
                               String directionId, String outMileage, Map<Integer,String> picUrl, StartCarToWorkControl
                                       startCarToWorkControl) {
        // This overload sends per-size battery counts and an encrypted key, while the overload
        // taking batteryIds sends battery codes and sets no key.
        NetRequestStartCarToWork netRequestStartCarToWork = new NetRequestStartCarToWork();
        try {
            // The key is the user id encrypted with DES under a fixed key string; if encryption
            // throws, the method returns before any request and the control is never called back.
            netRequestStartCarToWork.setKey(DES.encryptDES(loginBody.getUserid(),"<DES_KEY>"));
        } catch (Exception e) {
            e.printStackTrace();

            return;
        }
        String url = "";
        // Joins the picture URLs into one comma-separated string in the map's iteration order;
        // with a null or empty map the url field stays empty.
        if (picUrl != null && picUrl.size() > 0) {
            StringBuilder imgUrls = new StringBuilder();
            for(Map.Entry<Integer,String> urlInfo : picUrl.entrySet()) {
                imgUrls.append(urlInfo.getValue()).append(",");
            }
            // Drops the trailing comma, which works because the map is non-empty here: entries
            // "a.jpg" then "b.jpg" build "a.jpg,b.jpg," and end as "a.jpg,b.jpg".
            imgUrls.deleteCharAt(imgUrls.length() - 1);
            url = imgUrls.toString();
        }
        String copilotId = "";
        // A partner id of 0 counts as no copilot, so copilotId goes out as an empty string while
        // the copilot name is still sent.
        if (copilot.getPartnerid() != 0) {
            copilotId = String.valueOf(copilot.getPartnerid());
        }
        netRequestStartCarToWork.setUserid(loginBody.getUserid()).setDriver(loginBody.getUsername())
                .setLicense(workCar.getLicense()).setCopilot(copilot.getName()).setCopilotId(copilotId)
                .setBattery_8_num(battery_8_num).setBattery_12_num(battery_12_num).setBattery_15_num(battery_15_num)
                .setDirectionId(directionId).setOutMileage(outMileage).setUrl(url);

        ApiClient apiClient = ApiClient.getInstanse(context);
        apiClient.startCarToWork(netRequestStartCarToWork).enqueue(new BaseCallback<NetResponseStartCarToWork>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseStartCarToWork>> response) {
                // The use-car info is saved before the control is notified, so it is already
                // stored when the callback runs.
                SpUtils.savedata(context, "start_car_to_work_info", new Gson().toJson(response.body().getBody().getUsecarinfo()));
                startCarToWorkControl.onStartCarToWork(response.body().getBody(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                startCarToWorkControl.onStartCarToWork(null, netError);
            }
        });
    }
    /**
     * 跑单
     *
     * @param workCar         工作车信息
     * @param copilot         副手信息
     * @param directionId     跑单方向id
     * @param outMileage      发车里程
     * @param picUrl          图片url list
     * @param batteryIds      电池Ids
     * @param startCarToWorkControl 控制器
     */
    public void startCarToWork(WorkCar workCar, Partner copilot,
                               String directionId, String outMileage, Map<Integer,String> picUrl, String batteryIds, StartCarToWorkControl
                                       startCarToWorkControl) {
        // Only the license is taken from the car; every other argument passes through unchanged.
        startCarToWork(workCar.getLicense(), copilot, directionId, outMileage, picUrl, batteryIds, startCarToWorkControl);
    }

    /**
     * 跑单
     *
     * @param license         对于车牌
     * @param copilot         副手信息
     * @param directionId     跑单方向id
     * @param outMileage      发车里程
     * @param picUrl          图片url list
     * @param batteryIds      电池Ids
     * @param startCarToWorkControl 控制器
     */
    public void startCarToWork(String license, Partner copilot,
                               String directionId, String outMileage, Map<Integer,String> picUrl, String batteryIds, StartCarToWorkControl
                                       startCarToWorkControl) {
        NetRequestStartCarToWork netRequestStartCarToWork = new NetRequestStartCarToWork();
        // Unlike the battery-count overload, this request carries no encrypted key and no battery
        // counts; the batteries travel as bmsCodes instead.
        netRequestStartCarToWork.setLicense(license);
        netRequestStartCarToWork.setUserid(loginBody.getUserid());
        netRequestStartCarToWork.setDriver(loginBody.getUsername());
        netRequestStartCarToWork.setCopilot(copilot.getName());

        String copilotId = "";
        if(copilot.getPartnerid() != 0) {
            copilotId = String.valueOf(copilot.getPartnerid());
        }
        netRequestStartCarToWork.setCopilotId(copilotId);
        netRequestStartCarToWork.setDirectionId(directionId);
        netRequestStartCarToWork.setOutMileage(outMileage);
        // Same joining as above: a null or empty map gives an empty string, otherwise the values
        // joined by commas with the last comma removed.
        String url = "";
        if(picUrl != null && picUrl.size() > 0) {
            StringBuilder imgUrls = new StringBuilder();
            for(Map.Entry<Integer,String> urlInfo : picUrl.entrySet()) {
                imgUrls.append(urlInfo.getValue()).append(",");
            }
            imgUrls.deleteCharAt(imgUrls.length() - 1);
            url = imgUrls.toString();
        }
        netRequestStartCarToWork.setUrl(url);
        netRequestStartCarToWork.setBmsCodes(batteryIds);
        ApiClient apiClient = ApiClient.getInstanse(context);
        apiClient.startCarToWork(netRequestStartCarToWork).enqueue(new BaseCallback<NetResponseStartCarToWork>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseStartCarToWork>> response) {
                // Stores the open trip under the same key as the other overload before the control
                // is told.
                SpUtils.savedata(context, "start_car_to_work_info", new Gson().toJson(response.body().getBody().getUsecarinfo()));
                startCarToWorkControl.onStartCarToWork(response.body().getBody(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                startCarToWorkControl.onStartCarToWork(null, netError);
            }
        });
    }

    /**
     * 返程
     *
     * @param useCarId  工作车信息
     * @param inMileage 返程公里数
     * @param iControl  controler
     */
    public void backCar(String useCarId, String inMileage, BackCarControl iControl) {

        ApiClient apiClient = ApiClient.getInstanse(context);

        apiClient.backCar(loginBody.getUserid(), useCarId, inMileage).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                // On success the saved trip info is replaced by an empty string; on failure it is
                // left as it was.
                SpUtils.savedata(context, "start_car_to_work_info", "");
                iControl.onBackCar(response.body().getBody(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                iControl.onBackCar(null, netError);
            }
        });

    }

    /**
     * 搜索还未返程的跑单记录
     *
     * @param iControl Controler
     */
    public void queryStartCarRecord(QueryStartCarRecordControl iControl) {


        ApiClient apiClient = ApiClient.getInstanse(context);
        // Reuses the start-trip response type, so a found record arrives in the same shape as a
        // newly started trip.
        apiClient.queryStartCarRecord(loginBody.getUserid()).enqueue(new BaseCallback<NetResponseStartCarToWork>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseStartCarToWork>> response) {
                // Logs the record id at error level; this reads getUsecarinfo() from the body
                // before the control is called.
                Log.e("WorkManageService", "queryStartCarRecord() return " + response.body().getBody().getUsecarinfo().getId());
                iControl.onQueryStartCarRecord(response.body().getBody(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                iControl.onQueryStartCarRecord(null, netError);
            }
        });
    }

    /**
     * 查询电池告警信息
     *
     * @param usecarId 开始跑单时useCarid
     * @param dischargeAlarm 接口
     */
    public void queryDischargeAlarm(String usecarId, final DischargeAlarm dischargeAlarm) {
        // A null id, or an empty id when a listener is given, reports no alarm and no error
        // without contacting the server.
        if(usecarId == null || ("".equals(usecarId) && dischargeAlarm != null)) {
            dischargeAlarm.onDischargeAlarm(null, null);
            return;
        }
        final ApiClient apiClient = ApiClient.getInstanse(context);

        // Goes through getService() with a HeaderCallback and a plain String body, unlike the
        // BaseCallback calls above.
        apiClient.getService().queryDischargeAlarm(usecarId).enqueue(new HeaderCallback<String>() {
            @Override
            protected void resPonseOk(Response<NetResponse<String>> response) {
                if(dischargeAlarm != null) {
                    // A null or empty body is reported as no alarm with no error, so the listener
                    // sees a single null case for both.
                    if(response.body().getBody() != null && !"".equals(response.body().getBody())) {
                        dischargeAlarm.onDischargeAlarm(response.body().getBody(), null);
                    } else {
                        dischargeAlarm.onDischargeAlarm(null, null);
                    }
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if(dischargeAlarm != null) {
                    dischargeAlarm.onDischargeAlarm(null, netError);
                }
            }
        });
    }

    /**
     * Callback for queryDischargeAlarm: the alarm text with a null error, null with a null error
     * when there is no alarm, or null with the error.
     */
    public interface DischargeAlarm {
        /**
         * 放电告警
         * @param dischargeAlarm 告警信息
         * @param netError 错误信息
         */
        void onDischargeAlarm(String dischargeAlarm, NetError netError);
    }
}
