/*
 * Requests vehicle data for the logged-in user through the ApiClient singleton: runtime info and a
 * vkey for an order, a vkey by licence, and voltage by vehicle type. Each public method enqueues
 * one asynchronous call and answers through a caller-supplied callback. The callback gets either
 * the response data with a null error, or null data with the NetError. Methods that check the
 * inherited loginBody only log and return when it is null, so their callback is never called then.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evrolio.yifeng.controller.GetVKeyControl;
import com.evrolio.yifeng.controller.GetVehicleVoltageControl;
import com.evrolio.yifeng.controller.IGetCarRuntimeInfo;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleVoltage;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class CarBusiness extends BaseBusiness {

    public CarBusiness(Context context) {
        super(context);
    }

    /**
     * Leaves construction to the superclass's no-argument constructor, yet the requests below
     * still hand the inherited context to ApiClient.getInstanse.
     */
    public CarBusiness() {

    }

    /**
     * Sends the login phone, order id and user id. An empty or null orderId is only logged, so
     * iGetCarRuntimeInfo is not called then. A null iGetCarRuntimeInfo is allowed and simply drops
     * the result.
     */
    public void getCarRunTimeInfo(final String orderId, final IGetCarRuntimeInfo iGetCarRuntimeInfo) {
        if (null == loginBody) {
            Log.e(TAG, "loginBody is null");
        } else if (TextUtils.isEmpty(orderId)){
            Log.e(TAG, "orderId is null");
        } else {
            ApiClient.getInstanse(context)
                     .getCarRunTimeInfo(loginBody.getPhone(), orderId, loginBody.getUserid())
                     .enqueue(new BaseCallback<NetResponseCarRunTimeInfo>(){
                         @Override
                         protected void resPonseOk(Response<NetResponse<NetResponseCarRunTimeInfo>>
                                                           response) {
                             // Logs the data as JSON before handing it on; response.body() and
                             // getBody() are dereferenced here without checks.
                             Log.e(TAG, new Gson().toJson(response.body().getBody().getData()));
                             if (null != iGetCarRuntimeInfo) {
                                 iGetCarRuntimeInfo.onGetcarRuntimeInfo(
                                         response.body().getBody().getData(), null);
                             }
                         }

                         @Override
                         protected void responseError(NetError netError) {
                             if (null != iGetCarRuntimeInfo) {
                                 iGetCarRuntimeInfo.onGetcarRuntimeInfo(null, netError);
                             }
                         }
                     });
        }
    }

    /**
     * Requests a vkey with the session key, user id and order id. orderId is not checked here, and
     * iControl must be non-null because both callbacks call it directly.
     */
    public void getVKey(final String orderId, final GetVKeyControl iControl) {
        if (null == loginBody) {
            Log.e(TAG, "loginBody is null");
        } else {
            ApiClient.getInstanse(context)
                     .getVkey(loginBody.getSessionkey(), loginBody.getUserid(), orderId)
                     .enqueue(new BaseCallback<NetResponseExecuBody>(){
                         @Override
                         protected void resPonseOk(Response<NetResponse<NetResponseExecuBody>>
                                                           response) {
                             iControl.onGetVkey(response.body().getBody(), null);
                         }

                         @Override
                         protected void responseError(NetError netError) {
                             iControl.onGetVkey(null, netError);
                         }
                     });
        }

    }

    /**
     * Fetches a vkey by licence alone. loginBody is checked but none of its fields are sent, so a
     * logged-out caller gets no request and no callback.
     */
    public void getVKeybylicense(String licencese, final GetVKeyControl iControl) {
        if (null == loginBody) {
            Log.e(TAG, "loginBody is null");
        } else {
            ApiClient.getInstanse(context)
                     .getbyLicense(licencese)
                     .enqueue(new BaseCallback<NetResponseExecuBody>(){
                         @Override
                         protected void resPonseOk(Response<NetResponse<NetResponseExecuBody>>
                                                           response) {
                             iControl.onGetVkey(response.body().getBody(), null);
                         }

                         @Override
                         protected void responseError(NetError netError) {
                             iControl.onGetVkey(null, netError);
                         }
                     });
        }
    }

    /**
     * 根据车型获取车辆电压
     */
    public void getVoltageByVehicleType(String carType,
                                        final GetVehicleVoltageControl getVehicleVoltageControl) {
        // Needs no login: there is no loginBody check and only carType is sent. A null
        // getVehicleVoltageControl is tolerated on both paths.
        ApiClient.getInstanse(context)
                .getVoltageByVehicleType(carType)
                .enqueue(new BaseCallback<NetResponseVehicleVoltage>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseVehicleVoltage>>
                                              response) {
                        if (null != getVehicleVoltageControl) {
                            getVehicleVoltageControl.onGetVoltage(response.body().getBody(), null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Logs the error text before forwarding it, which the other requests in
                        // this class do not do.
                        Log.e(TAG, "netError is " + netError.getErrorInfo());
                        if (null != getVehicleVoltageControl) {
                            getVehicleVoltageControl.onGetVoltage(null, netError);
                        }
                    }
                });
    }
}
