/*
 * Builds the vehicle requests for the logged-in user: a paged list of their cars, a lookup by
 * license, and set-default, add and delete. Each request is a map holding the user id and that id
 * DES-encrypted under a fixed key string, sent through ApiClient's service, with results returned
 * through the caller's control. Set-default, add and delete all go through managerCarinfo, which
 * sends the same fields and differs only in the isdelete flag and the MANAGER_TYPE passed back to
 * the control.
 */
package com.evrolio.yifeng.business.my.car;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evrolio.yifeng.business.BaseBusiness;
import com.evrolio.yifeng.controller.GetWorkCarByLicenseControler;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCarInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseMycar;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;

import java.util.HashMap;

import retrofit2.Response;

public class MyCarBusniess extends BaseBusiness {

    public MyCarBusniess(Context context){
        super(context);
    }

    /**
     * Asks for page pagenum with a fixed page size of 20; the control gets the list on success, or
     * null and the error on failure.
     */
    public void queryMyCar(String pagenum,@NonNull final QueryMyCarListControl queryMyCarListControl){
        HashMap<String,Object> reuest = new HashMap<String,Object>();
        reuest.put("userid",loginBody.getUserid());
        try {
            reuest.put("key", DES.encryptDES(loginBody.getUserid(),"<DES_KEY>"));
        } catch (Exception e) {
            // If encryption fails the request is still sent, just without the key entry.
            e.printStackTrace();
        }
        reuest.put("page",pagenum);
        reuest.put("pagesize",20);
        ApiClient.getInstanse(context).getService().getMycarList(reuest).enqueue(new BaseCallback<NetResponseMycar>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseMycar>> response) {
                queryMyCarListControl.controlQueryMyCarList(response.body().getBody().getList(),null);
            }

            @Override
            protected void responseError(NetError netError) {
                queryMyCarListControl.controlQueryMyCarList(null,netError);
            }
        });
    }

    public void queryCarByLicense(String license,final GetWorkCarByLicenseControler getWorkCarByLicenseControler){
        HashMap<String,Object> reuest = new HashMap<String,Object>();
        reuest.put("userid",loginBody.getUserid());
        try {
            reuest.put("key", DES.encryptDES(loginBody.getUserid(),"<DES_KEY>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reuest.put("license",license);
        ApiClient.getInstanse(context).getService().queryCarInfo(reuest).enqueue(new BaseCallback<NetResponseCarInfo>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseCarInfo>> response) {
                // Success hands over the vehicle from the body; on failure the controler gets null
                // and the error itself is dropped.
                getWorkCarByLicenseControler.controlerWorkCarByLicense(response.body().getBody().getVehicle());
            }

            @Override
            protected void responseError(NetError netError) {
                getWorkCarByLicenseControler.controlerWorkCarByLicense(null);
            }
        });

    }

    public void setDefaultCar(WorkCar workCar,ManagerWorkCarControler managerWorkCarControler){
        managerCarinfo(workCar,false,managerWorkCarControler, ManagerWorkCarControler.MANAGER_TYPE.UPDATE);
    }

    /**
     * Adding sends the same fields as setDefaultCar; only the ADD type passed back to the control
     * tells them apart.
     */
    public void addCar(WorkCar w, ManagerWorkCarControler managerWorkCarControler){
        managerCarinfo(w,false,managerWorkCarControler, ManagerWorkCarControler.MANAGER_TYPE.ADD);
    }

    public void deleteCar(String vehicleid,ManagerWorkCarControler managerWorkCarControler){
        // Only the vehicle id is filled in, so isdefault is whatever a new WorkCar holds.
        WorkCar w = new WorkCar();
        w.setVehicleid(vehicleid);
        managerCarinfo(w,true,managerWorkCarControler, ManagerWorkCarControler.MANAGER_TYPE.DELETE);
    }

    void managerCarinfo(WorkCar w, boolean isDelete, @NonNull  final ManagerWorkCarControler managerWorkCarControler, final  ManagerWorkCarControler.MANAGER_TYPE type){
        HashMap<String,Object> reuest = new HashMap<String,Object>();
        reuest.put("userid",loginBody.getUserid());
        try {
            reuest.put("key", DES.encryptDES(loginBody.getUserid(),"<DES_KEY>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reuest.put("vehicleid",w.getVehicleid());
        // isdefault comes from the car object; isdelete is 1 for deletes and 0 for add and update.
        reuest.put("isdefault",w.getIsdefault());
        reuest.put("isdelete",isDelete?1:0);
        ApiClient.getInstanse(context).getService().managerCarinfo(reuest).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                // The type chosen by the public caller is passed back so one control can tell
                // which operation finished.
                managerWorkCarControler.controlerManager(type,null);
            }

            @Override
            protected void responseError(NetError netError) {
                managerWorkCarControler.controlerManager(type,netError);
            }
        });
    }

}
