/*
 * Opens or closes a car's doors through one shared request, sending a command byte with the
 * logged-in user id, session key, order id and vehicle id. openCarDoor and closeCarDoor differ
 * only in that byte. The listener gets the byte back with a success flag, so one listener can
 * serve both.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.util.Log;

import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseControlDoor;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

/**
 * 控车相关业务
 */
public class CarControlBusiness extends BaseBusiness {

    /**
     * Command bytes sent as the controlDoor type and echoed back to onDoorListener.
     */
    public static final byte OPEN_CAR_DOOR = 0x11;
    public static final byte CLOSE_CAR_DOOR = 0x10;

    public CarControlBusiness(Context context) {
        super(context);
    }

    /**
     * Reads loginBody without a null check, so the caller must be logged in before calling this.
     */
    private void controlCarDoor(final byte type, String orderId, String vehicleId,
                                final CarControlListener carControlListener) {
        ApiClient.getInstanse(context)
                .controlDoor(type,
                        loginBody.getUserid(),
                        loginBody.getSessionkey(),
                        orderId,
                        vehicleId)
                .enqueue(new BaseCallback<NetResponseControlDoor>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseControlDoor>>
                                                      response) {
                        if (null != carControlListener) {
                            carControlListener.onDoorListener(type, true);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Only Tost-type errors reach the listener, with false; any other error
                        // type is dropped and the listener hears nothing.
                        if (NetError.ErrorType.Tost == netError.getErrorType()) {
                            Log.d(TAG, "responseError() returned: " + netError);
                            if (null != carControlListener) {
                                carControlListener.onDoorListener(type, false);
                            }
                        }
                    }
                });
    }

    public void openCarDoor(String orderId, String vehicleId,
                            final CarControlListener carControlListener) {
        controlCarDoor(OPEN_CAR_DOOR, orderId, vehicleId, carControlListener);
    }

    public void closeCarDoor(String orderId, String vehicleId,
                             final CarControlListener carControlListener) {
        controlCarDoor(CLOSE_CAR_DOOR, orderId, vehicleId, carControlListener);
    }

    /**
     * control is OPEN_CAR_DOOR or CLOSE_CAR_DOOR as passed in; isOk is true only on a successful
     * response.
     */
    public interface CarControlListener{
        void onDoorListener(byte control, boolean isOk);
    }
}
