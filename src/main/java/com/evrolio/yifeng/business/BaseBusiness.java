/*
 * Shared base for the business classes. It holds the Context and the logged-in user restored from
 * saved preferences, and it offers common server calls for license-plate provinces, vehicle types,
 * vehicle lookup by license and log upload. Each call goes asynchronously through the ApiClient
 * singleton and answers through a controller interface. Calls that send the user id need
 * loginBody, which only the Context constructor fills.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrolio.yifeng.controller.CarInfoControler;
import com.evrolio.yifeng.controller.LicenseAddressControler;
import com.evrolio.yifeng.controller.VehicleTypeControler;
import com.evrolio.yifeng.entity.netentity.NetRequestLog;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestEmpty;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarTypeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseProvicen;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleType;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class BaseBusiness {
    /**
     * Taken from the runtime class, so log lines from a subclass carry the subclass name, for
     * example AppVersionBusiness.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    /**
     * Stays null unless saved userinfo JSON exists, and any method calling getUserid on it then
     * throws NullPointerException.
     */
    protected NetResponseLoginBody loginBody = null;
    /**
     * Exposed to callers through the getter and setter; nothing in this class reads it.
     */
    int requestCode = 0;

    /**
     * Leaves context and loginBody null; subclasses without their own constructor, such as
     * BatteryBusiness and BmsConfigBusiness, go through this one.
     */
    public BaseBusiness() {
    }

    public BaseBusiness(Context context) {
        this.context = context;
        // An empty or missing userinfo preference skips parsing, so loginBody stays null.
        String userinfo = SpUtils.getdata(context, "userinfo");
        if(!TextUtils.isEmpty(userinfo)){
            loginBody = new Gson().fromJson(userinfo,NetResponseLoginBody.class);
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Sends an empty request. On success the province list goes to the controller with a null
     * error; on failure the controller gets null and the NetError.
     */
    public void getLicenseAddress(final LicenseAddressControler licenseAddressControler){
         ApiClient.getInstanse(context).getService().getProvicelist(new NetRequestEmpty()).enqueue(new BaseCallback<NetResponseProvicen>() {
             @Override
             protected void resPonseOk(Response<NetResponse<NetResponseProvicen>> response) {
                 if(licenseAddressControler!=null){
                     licenseAddressControler.contolerLicenseAddress(response.body().getBody().getList(),null);
                 }
             }

             @Override
             protected void responseError(NetError netError) {
                 if(licenseAddressControler!=null){
                     licenseAddressControler.contolerLicenseAddress(null,netError);
                 }
             }
         });
    }

    /**
     * Same pattern as getLicenseAddress, for the list of vehicle types.
     */
    public void getVehicleType(final VehicleTypeControler vehicleTypeControler){
        ApiClient.getInstanse(context).getService().getVehicleType(new NetRequestEmpty()).enqueue(new BaseCallback<NetResponseVehicleType>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseVehicleType>> response) {
                if (vehicleTypeControler!=null){
                    vehicleTypeControler.controlerVehicleType(response.body().getBody().getList(),null);
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if (vehicleTypeControler!=null){
                    vehicleTypeControler.controlerVehicleType(null,netError);
                }
            }
        });
    }

    public void getVehicleInfo(String license, final CarInfoControler carInfoControler){
        Map<String,String> request = new HashMap<>();
        request.put("userid",loginBody.getUserid());
        request.put("license",license);
        try {
            // The key is the user id DES-encrypted; if encryption throws, the map is sent without
            // a key entry.
            request.put("key", DES.encryptDES(loginBody.getUserid(), "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstanse(context).getService().queryCarInfoByLicense(request).enqueue(new BaseCallback<NetResponseCarTypeInfo>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseCarTypeInfo>> response) {
                if(carInfoControler!=null){
                    // The vehicle and its driver list both come from the same response body.
                    carInfoControler.controlerCarinfo(response.body().getBody().getVehicle(),response.body().getBody().getDriverList());
                }
            }

            @Override
            protected void responseError(NetError netError) {
                // Failure reaches the controller as two nulls, and no NetError is passed on.
                if(carInfoControler!=null){
                    carInfoControler.controlerCarinfo(null,null);
                }
            }
        });
    }

    /**
     * Sets the user id and the encrypted key on the given log and sends it. A null log sends
     * nothing, and both outcomes of the call are ignored.
     */
    public void upLoadLog(NetRequestLog netRequestLog){
        if(netRequestLog!=null){
            netRequestLog.setUserid(loginBody.getUserid());
            try {
                netRequestLog.setKey(DES.encryptDES(loginBody.getUserid(), "YOUR_DES_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
         ApiClient.getInstanse(context).upLoadLog(netRequestLog).enqueue(new BaseCallback<NetResponsBody>() {
             @Override
             protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {

             }

             @Override
             protected void responseError(NetError netError) {

             }
         });
        }
    }
}
