/*
 * Fetches the user's stations from the server and turns them into groups by direction name, with a
 * total car count per group, for the IGetStation caller. A second method fetches repository orders
 * and passes the response body straight to a GetRepositroyControl. Both requests use the inherited
 * loginBody's user id and run asynchronously through ApiClient. The results arrive in the
 * BaseCallback overrides.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.text.TextUtils;

import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.controller.GetRepositroyControl;
import com.evrolio.yifeng.controller.IGetStation;
import com.evrolio.yifeng.entity.business.WorkOrderTotal;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStations;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class StationBusiness extends BaseBusiness {
    public StationBusiness(Context context) {
        super(context);
    }

    /**
     * requestCode is not used in the request; it is passed back unchanged so the caller can tell
     * which request a result belongs to. A null callback means no request is sent.
     */
    public void getAllStation(final int requestCode, final IGetStation iGetStation) {
        if (iGetStation != null) {
            ApiClient.getInstanse(context).getAllStation(loginBody.getUserid())
                    .enqueue(new BaseCallback<NetResponseStations>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseStations>> response) {
                            List<NetResponseStationList> stationList = response.body().getBody().getList();
                            // 需要进行包装，包装成分组的格式
                            List<WorkOrderTotal> workOrderTotalList = new ArrayList<>();
                            List<List<NetResponseStationList>> allStationList = new ArrayList<>();
                            // Starts as an empty string; because stations with empty direction
                            // names are skipped, the first named station always opens a new group.
                            String lastDirectionName = "";
                            List<NetResponseStationList> tempList = new ArrayList<>();

                            for (NetResponseStationList station : stationList) {
                                // Stations with a null or empty direction name are left out of
                                // every group and every total.
                                if (!TextUtils.isEmpty(station.getDirectionname())) {
                                    //与上一个站点方向名不同，说明到了下一个方向的站点，需要新生成一个item
                                    if (!lastDirectionName.equals(station.getDirectionname())) {
                                        if (station.getDirectionname() != null) {
                                            lastDirectionName = station.getDirectionname();
                                        }
                                        // A fresh list is made for each group rather than clearing
                                        // the old one, because the old list is already held in
                                        // allStationList.
                                        tempList = new ArrayList<>();
                                        tempList.add(station);
                                        allStationList.add(tempList);
                                    } else {
                                        //同一个方向的站点，加入到对应的站点集合中
                                        tempList.add(station);
                                    }
                                }
                            }
                            for (List<NetResponseStationList> list : allStationList) {
                                WorkOrderTotal workOrderTotal = new WorkOrderTotal();
                                int carNum = 0;
                                // Every station in the group has the same direction name, so
                                // setting it again on each pass leaves the group's name; carNum
                                // adds up each station's getNum.
                                for (NetResponseStationList stationBean : list) {
                                    if (!TextUtils.isEmpty(stationBean.getDirectionname())) {
                                        workOrderTotal.setDirectionName(stationBean.getDirectionname());
                                        carNum += stationBean.getNum();
                                    }
                                }
                                // Groups whose total is 0 are kept in allStationList but left out
                                // of workOrderTotalList, so the two lists can differ in length and
                                // the same index may refer to different directions.
                                if (carNum != 0) {
                                    workOrderTotal.setTotalCarNum(carNum);
                                    workOrderTotalList.add(workOrderTotal);
                                }
                            }
                            iGetStation.getAllStation(workOrderTotalList, allStationList, requestCode, new NetError(NetConstant.SUCCESS, "成功"));

                        }

                        @Override
                        protected void responseError(NetError netError) {
                            // On failure both lists are null; the request code is still returned.
                            iGetStation.getAllStation(null, null, requestCode, netError);
                        }
                    });
        }
    }


    /**
     * Passes the response body to the controller as it is; on error no callback is made.
     */
    public void getRepositoryOrder(final GetRepositroyControl repositroyControl) {
        ApiClient.getInstanse(context).getResponseRepositoryOrder(loginBody.getUserid())
                .enqueue(new BaseCallback<NetResponseRepositoryOrder>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseRepositoryOrder>> response) {
                        repositroyControl.contrlRepostoryOrder(response.body().getBody());
                    }

                    @Override
                    protected void responseError(NetError netError) {

                    }
                });
    }
}
