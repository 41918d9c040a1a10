/*
 * Keeps a per-user list of rush work-order ids as one comma-separated string in SpUtils storage,
 * under the key "rush_order_id_" plus the logged-in phone number. It can add one id, replace the
 * whole list, or remove one id. getRushOrder sends the stored string to the server and then
 * overwrites it with the ids the server returns, so the local list follows the server's list. The
 * inherited loginBody must be set before any of the storage methods run, because each of them
 * builds its key from loginBody.getPhone().
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.controller.ICancelRushOrder;
import com.evrolio.yifeng.controller.IGetRushOrder;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.NetRushOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetRushOrder;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class RushOrderBusiness extends BaseBusiness {
    private final String TAG = getClass().getSimpleName();

    public RushOrderBusiness(Context context) {
        super(context);
    }


    /**
     * Single character used both to split the stored string and to join ids back together; the
     * stored value never carries a trailing separator.
     */
    private final String RUSH_ORDER_SPERATOR = ",";

    /**
     * 更新紧急工单ID
     *
     * @param workerOrderID
     */
    public void updateRushOrderID(String workerOrderID) {
        // An empty id is only logged; the stored list is left unchanged.
        if (TextUtils.isEmpty(workerOrderID)) {
            Log.e("RushOrderBusiness", "updateRushOrderID() orderId is null or empty");
        } else {
            String allRushOrderIDS = SpUtils.getdata(context, "rush_order_id_" + loginBody.getPhone());
            // With nothing stored yet, the id becomes the whole stored value, with no separator.
            if (TextUtils.isEmpty(allRushOrderIDS)) {
                SpUtils.savedata(context, "rush_order_id_" + loginBody.getPhone(), workerOrderID);
            } else {
                List<String> list = Arrays.asList(allRushOrderIDS.split(RUSH_ORDER_SPERATOR));
                // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before
                // add is called.
                List<String> rushOrderIdList = new ArrayList<>(list);
                // Duplicates are rejected: the id is logged and nothing is written back.
                if (rushOrderIdList.contains(workerOrderID)) {
                    Log.e("RushOrderBusiness", "updateRushOrderID() 已包含工单ID " + workerOrderID);
                } else {
                    rushOrderIdList.add(workerOrderID);
                    StringBuffer sf = new StringBuffer();
                    // Example: stored "12,34", adding "56" builds "12,34,56," and the final comma
                    // is then dropped, giving "12,34,56".
                    for (String str : rushOrderIdList) {
                        sf.append(str).append(RUSH_ORDER_SPERATOR);
                    }
                    int length = sf.length();
                    // The list holds at least the new id here, so the buffer is never empty; the
                    // try only guards deleteCharAt against an index below zero.
                    try {
                        sf.deleteCharAt(length - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("RushOrderBusiness", "更新后紧急工单ID为" + sf.toString());
                    SpUtils.savedata(context, "rush_order_id_" + loginBody.getPhone(), sf.toString().trim());
                }
            }
        }
    }

    /**
     * Replaces the stored list with the ids of the given orders, in their order; duplicates are
     * kept as they come.
     */
    public void updateAllRushOrderId(List<NetRushOrder> rushOrders) {
        Log.e("RushOrderBusiness", "updateAllRushOrderId 更新全部紧急工单ID");
        // A null list leaves the stored value as it was.
        if (rushOrders == null) {
        } else {
            if (rushOrders.size() == 0) {
                // An empty list clears the stored ids by saving an empty string.
                SpUtils.savedata(context, "rush_order_id_" + loginBody.getPhone(),
                        "");
            } else {
                List<String> rushOrderIds = new ArrayList<>();
                // Each id is followed by a separator entry, so for ids A and B the list is [A,
                // ",", B, ","].
                for (NetRushOrder rushOrder : rushOrders) {
                    rushOrderIds.add(rushOrder.getId());
                    rushOrderIds.add(RUSH_ORDER_SPERATOR);
                }
                // Dropping the last entry removes the trailing separator, so the joined result is
                // "A,B".
                rushOrderIds.remove(rushOrderIds.size() - 1);
                StringBuilder rushOrderIdsString = new StringBuilder();
                for (String s : rushOrderIds) {
                    rushOrderIdsString.append(s);
                }
                Log.e("RushOrderBusiness", "updateAllRushOrderId 更新后紧急工单ID为" + rushOrderIdsString.toString());
                SpUtils.savedata(context, "rush_order_id_" + loginBody.getPhone(),
                        rushOrderIdsString.toString().trim());
            }


        }
    }


    /**
     * Removes one id from the stored list and saves the rest; if nothing is stored, nothing is
     * written.
     */
    public void deleteRushOrderId(String rushOrderId) {
        String allRushOrderIDS = SpUtils.getdata(context, "rush_order_id_" + loginBody.getPhone());
        if (TextUtils.isEmpty(allRushOrderIDS)) {
            // 直接返回
        } else {
            String[] split = allRushOrderIDS.split(RUSH_ORDER_SPERATOR);
            List<String> rushOrderList = new ArrayList<>(Arrays.asList(split));
            if (rushOrderList.contains(rushOrderId)) {
                // remove(Object) takes out only the first match. Example: "12,34,56" minus "34" is
                // saved as "12,56". An id that is not present leaves the list unchanged, but the
                // list is still written back.
                rushOrderList.remove(rushOrderId);
            }
            StringBuffer allRushorderIds = new StringBuffer();
            // When the last id is removed, the buffer stays empty and an empty string is saved.
            if (rushOrderList.size() > 0) {
                for (String str : rushOrderList) {
                    allRushorderIds.append(str).append(RUSH_ORDER_SPERATOR);
                }

                int length = allRushorderIds.length();
                allRushorderIds.deleteCharAt(length - 1);
            }
            Log.e("RushOrderBusiness", "删除后紧急工单ID为" + allRushorderIds.toString());
            SpUtils.savedata(context, "rush_order_id_" + loginBody.getPhone(), allRushorderIds.toString().trim());
        }
    }

    /**
     * 获取紧急工单info
     */
    public void getRushOrder(final IGetRushOrder iGetRushOrder) {
        // With no callback, nothing is requested and nothing is reported.
        if (iGetRushOrder == null) {
        } else {
            // With no login, only a log entry is written; the callback is never called.
            if (loginBody == null) {
                Log.e(TAG, "loginBody is null");
            } else {
                String allRushOrderIDS = SpUtils.getdata(context, "rush_order_id_" + loginBody.getPhone());
                // With no stored ids, the callback gets an empty list and a null error right away,
                // and no request is sent.
                if (TextUtils.isEmpty(allRushOrderIDS)) {
                    Log.e(TAG, "savedOrderId is null");
                    iGetRushOrder.getRushOrder(new ArrayList<NetRushOrder>(), null);
                } else {

                    ApiClient.getInstanse(context).getRushOrder(loginBody.getPhone(), allRushOrderIDS, loginBody.getUserid())
                            .enqueue(new BaseCallback<NetResponseGetRushOrder>() {
                                @Override
                                protected void resPonseOk(Response<NetResponse<NetResponseGetRushOrder>> response) {
                                    // The server's list replaces the stored ids before the caller
                                    // is told, so ids the server no longer returns are dropped
                                    // from storage.
                                    List<NetRushOrder> rushOrderList = response.body().getBody().getWorkOrderList();
                                    updateAllRushOrderId(rushOrderList);
                                    // On success the callback gets a NetError with the SUCCESS
                                    // code, not null; only the no-stored-ids path passes null.
                                    iGetRushOrder.getRushOrder(rushOrderList, new NetError(NetConstant.SUCCESS, "成功"));
                                }

                                @Override
                                protected void responseError(NetError netError) {
                                    // On failure the list is null and the stored ids are left
                                    // untouched.
                                    iGetRushOrder.getRushOrder(null, netError);
                                }
                            });
                }

            }
        }
    }

    /**
     * 删除单个紧急工单Id，
     *
     * @param netRushOrder
     * @param iCancelRushOrder
     */

    public void cancelRushOrder(final NetRushOrder netRushOrder, ICancelRushOrder iCancelRushOrder) {
        // Cancelling only removes the id from local storage; no request is sent. With a null
        // callback, the id is not removed either.
        if (iCancelRushOrder == null) {
        } else {
            deleteRushOrderId(netRushOrder.getId());
            iCancelRushOrder.onCancelRushOrder(netRushOrder);
        }
    }

}
