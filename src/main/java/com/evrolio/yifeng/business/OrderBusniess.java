/*
 * Wraps the work-order network calls. Each network method builds a request from the inherited
 * login data (user id, plus session key where needed) and sends it asynchronously through
 * ApiClient. It then reports to a caller-supplied listener, either the payload with a null or
 * success-coded NetError, or null data with the NetError. Batch taking is the one stateful flow:
 * takeOrderList keeps a counter and a callback in fields, and takeSingleOrder walks the list one
 * request at a time. Finish and exception reports need a DES-encrypted user id, and two static
 * helpers keep a replacement battery group id per order in preferences.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.util.Log;

import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.controller.ConfirmFeeControl;
import com.evrolio.yifeng.controller.ExecuWorkControl;
import com.evrolio.yifeng.controller.GetOrderListControler;
import com.evrolio.yifeng.controller.GetOrderMoneyControl;
import com.evrolio.yifeng.controller.GetQRCodeControl;
import com.evrolio.yifeng.controller.ICancelWorkOrder;
import com.evrolio.yifeng.controller.ISearchOrder;
import com.evrolio.yifeng.controller.ITakeOrder;
import com.evrolio.yifeng.controller.ITakeOrderList;
import com.evrolio.yifeng.controller.OrderCastContorl;
import com.evrolio.yifeng.controller.OrderCreatContorler;
import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestFinishWorkBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponsExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseDoOrderBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseFinishWorkBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseOrderListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.enum_.EnumPayMethod;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderBusniess extends BaseBusiness {
    /** 微信二维码 */
    public static final String QR_CODE_WECHAT = "1";
    /** api付二维码 */
    public static final String QR_CODE_APIPAY = "2";



    public OrderBusniess(Context con) {
        super(con);
    }




    /**
     * Fetches one page of the logged-in user's orders. On success it passes the list and total
     * count with a null error; on failure it passes null and 0. requestCode is not a parameter
     * here, so the value handed back comes from an enclosing scope, not from the caller. A null
     * listener only drops the result; the request is still sent.
     */
    public void getOrderList(int page, final GetOrderListControler getOrderListControler) {
        ApiClient.getInstanse(context).getOrderList(loginBody.getUserid(), page)
               .enqueue(new BaseCallback<NetResponseOrderListBody>() {
                   @Override
                   protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                       if (getOrderListControler != null) {
                           getOrderListControler.onGetOrderList(response.body().getBody().getList(), response.body().getBody().getCount(), requestCode, null);
                       }
                   }

                   @Override
                   protected void responseError(NetError netError) {
                       if (getOrderListControler != null) {
                           getOrderListControler.onGetOrderList(null, 0, requestCode, netError);
                       }
                   }
               });
    }





    /**
     * Same contract as the unfiltered overload, but status is forwarded to ApiClient as the first
     * argument, ahead of user id and page.
     */
    public void getOrderList(int page, String status, final GetOrderListControler getOrderListControler) {
        ApiClient.getInstanse(context).getOrderList(status, loginBody.getUserid(), page)
                .enqueue(new BaseCallback<NetResponseOrderListBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                        if (getOrderListControler != null) {
                            getOrderListControler.onGetOrderList(response.body().getBody().getList(), response.body().getBody().getCount(), requestCode, null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (getOrderListControler != null) {
                            getOrderListControler.onGetOrderList(null, 0, requestCode, netError);
                        }
                    }
                });
    }


    /**
     * Lists unpaid orders by calling noPay with the user id, a fixed "0" and the page. Results
     * follow the same listener contract as getOrderList.
     */
    public void getNoPayData(int page, final GetOrderListControler getOrderListControler) {

        ApiClient.getInstanse(context).noPay(loginBody.getUserid(),"0", page)
                .enqueue(new BaseCallback<NetResponseOrderListBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                        if (getOrderListControler != null) {
                            getOrderListControler.onGetOrderList(response.body().getBody().getList(), response.body().getBody().getCount(), requestCode, null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (getOrderListControler != null) {
                            getOrderListControler.onGetOrderList(null, 0, requestCode, netError);
                        }
                    }
                });
    }



    /**
     * Unlike the other list calls, this returns early on a null listener without sending anything,
     * and echoes the caller's own requestCode. Success carries a NetError with the SUCCESS code
     * instead of null, so listeners must check the code rather than test for null.
     */
    public void getOrderListByStationId(String stationid, int page, final int requestCode,
                                        String repostoryid, final GetOrderListControler getOrderListControler) {
        if (getOrderListControler == null) {
            return;
        }
        ApiClient.getInstanse(context).queryOrderByStation(loginBody.getUserid(), stationid, page, repostoryid)
                .enqueue(new BaseCallback<NetResponseOrderListBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                        List<NetOrder> list = response.body().getBody().getList();
                        getOrderListControler.onGetOrderList(list, response.body().getBody().getCount(), requestCode, new NetError(NetConstant.SUCCESS, "成功"));
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Failure reports a count of -1 here, not the 0 used by the other list
                        // methods.
                        getOrderListControler.onGetOrderList(null, -1, requestCode, netError);
                    }
                });
    }



    /**
     * Takes a single work order. The listener gets the order returned by the server with a
     * SUCCESS-coded NetError, or null with the error, plus the caller's requestCode.
     */
    public void takeOrder(String workid, final int requestCode, final ITakeOrder iTakeOrder) {
        if (iTakeOrder == null) {
            return;
        }
        ApiClient.getInstanse(context).doWork(loginBody.getSessionkey(), loginBody.getUserid(), workid)
                .enqueue(new BaseCallback<NetResponseDoOrderBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseDoOrderBody>> response) {
                        iTakeOrder.takeOrder(response.body().getBody().getOrder(), new NetError(NetConstant.SUCCESS, "成功"), requestCode);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iTakeOrder.takeOrder(null, netError, requestCode);
                    }
                });
    }

    /**
     * Index of the next order in the running batch. It doubles as the count of attempts finished
     * so far.
     */
    private int curTakeOrderNum = 0;

    /**
     * Takes every order in orderList one after another, never in parallel: each request starts
     * only after the previous one has answered. Empty or null input, or a null listener, does
     * nothing and never calls back. Because the counter and callback live in fields, only one
     * batch should run per instance at a time; a second call resets both mid-chain.
     */
    public void takeOrderList(final List<NetOrder> orderList, final int requestCode,
                              final ITakeOrderList iTakeOrderList) {
        if (iTakeOrderList == null || orderList == null || orderList.size() == 0) {
            return;
        }
        // Resets the counter so that a new batch starts from index 0 even after an earlier batch.
        curTakeOrderNum = 0;
        final List<NetOrder> takedOrderList = new ArrayList<>();
        // Replaces the shared callback that takeSingleOrder reports to. businessOk is unused; the
        // chain advances only through doNext and stops through businessBad.
        businessCallBack = new BusinessCallBack<NetOrder>() {
            @Override
            public void businessOk(NetOrder responsbody) {

            }

            @Override
            public void businessBad(NetError netError) {
                // Stops the chain and hands over the orders taken so far. Example: with three
                // orders, if the second fails with NOT_IN_WORK_TIME, the list holds only the
                // first, and the third is never requested.
                iTakeOrderList.takeOrderList(takedOrderList, netError, requestCode);
            }

            @Override
            public void doNext(NetOrder order, boolean nextState) {
                // nextState is always true in the calls shown, so each answer counts as one
                // attempt.
                if (nextState) {
                    curTakeOrderNum++;
                    // A null order marks a failed attempt that is skipped. Example: three orders
                    // where the second fails with another error give a final list of two and a
                    // success message.
                    if (order != null) {
                        takedOrderList.add(order);
                    }
                    // Once the count reaches the list size, every order has been attempted, so the
                    // batch ends with the SUCCESS code.
                    if (curTakeOrderNum >= orderList.size()) {
                        iTakeOrderList.takeOrderList(takedOrderList, new NetError(NetConstant.SUCCESS, "领取工单完毕"), requestCode);
                    } else {
                        takeSingleOrder(orderList.get(curTakeOrderNum));
                    }
                }
            }
        };
        // Starts the chain with the first order; the callback above requests the rest.
        takeSingleOrder(orderList.get(0));
    }

    /**
     * Callback of the batch in progress, set by takeOrderList before any takeSingleOrder call.
     * takeSingleOrder dereferences it, so it must not be called on its own.
     */
    private BusinessCallBack<NetOrder> businessCallBack;

    /**
     * Sends one take request and turns its answer into a step of the batch.
     */
    private void takeSingleOrder(NetOrder order) {
        ApiClient.getInstanse(context).doWork(loginBody.getSessionkey(), loginBody.getUserid(), order.getId())
                .enqueue(new BaseCallback<NetResponseDoOrderBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseDoOrderBody>> response) {
                        businessCallBack.doNext(response.body().getBody().getOrder(), true);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Only the work-time error ends the batch early; any other error counts as
                        // a skipped order.
                        if (NetConstant.NOT_IN_WORK_TIME.equals(netError.getErrorCode())) {
                            businessCallBack.businessBad(netError);
                        } else {
                            // 其他错误，继续领取
                            businessCallBack.doNext(null, true);
                        }

                    }
                });
    }



    /**
     * Marks a work order as being executed and passes the whole response body to the listener, or
     * null with the error.
     */
    public void execuworker(String id, final ExecuWorkControl execuWorkControl) {
        ApiClient.getInstanse(context).execuworker(loginBody.getSessionkey(), loginBody.getUserid(), id)
                .enqueue(new BaseCallback<NetResponseExecuBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseExecuBody>> response) {
                        if (execuWorkControl != null) {
                            execuWorkControl.onExcuWork(response.body().getBody(), null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (execuWorkControl != null) {
                            execuWorkControl.onExcuWork(null, netError);
                        }
                    }
                });
    }

    /**
     * On success the listener gets back the id that was passed in; on failure it gets a null id
     * and the error. A null listener returns before any request.
     */
    public void cancelWorkOrder(final String workOrederId, final ICancelWorkOrder iCancelWorkOrder) {
        if (iCancelWorkOrder == null) {
            return;
        }
        ApiClient.getInstanse(context).cancelWrok(loginBody.getUserid(), workOrederId)
                .enqueue(new BaseCallback<NetResponsBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                        iCancelWorkOrder.onCancelOrder(workOrederId, null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iCancelWorkOrder.onCancelOrder(null, netError);
                    }
                });
    }


    /**
     * Searches the user's orders by keyword, one page at a time.
     */
    public void searchOrderByKeyword(String keyWord, int page, final ISearchOrder iSearchOrder) {
        if (iSearchOrder == null) {
            return;
        }
        ApiClient.getInstanse(context).searchOrder(loginBody.getUserid(), keyWord, page)
                .enqueue(new BaseCallback<NetResponseOrderListBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                        List<NetOrder>list=response.body().getBody().getList();
                        // An empty page is reported as a null list with a SUCCESS-coded NetError
                        // carrying a message. Callers therefore see "no hits" as an error object
                        // with the success code, not as an empty list.
                        if(list.size()==0){
                            iSearchOrder.onSearchOrder(null,new NetError(NetConstant.SUCCESS,"没有搜索到相关订单"));
                        }else {
                            iSearchOrder.onSearchOrder(list,null);
                        }

                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iSearchOrder.onSearchOrder(null, netError);
                    }
                });
    }

    /**
     * Fetches the cost record of an order and returns it together with the order and the login
     * data.
     */
    public void getOrderCast(NetOrder resposOrder, final OrderCastContorl orderCastContorl) {
        final NetOrder order = resposOrder;
        ApiClient.getInstanse(context).getcostState(loginBody.getUserid(), order.getId())
                .enqueue(new BaseCallback<NetResponseWorkOrderCost>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseWorkOrderCost>> response) {
                        NetResponseWorkOrderCost netResposWOC = response.body().getBody();
                        NetOrderCost orderCost = netResposWOC.getOrdercost();
                        // The listener is called only when the pay status is "0". With any other
                        // status, no callback fires at all.
                        if (orderCost.getPayStatus().equals("0")) { //未缴费时返回收费明细
                             if (orderCastContorl!=null)  orderCastContorl.control_getOrderCarst(order, loginBody, orderCost, null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Errors reach the listener only when their type is Tost; other error
                        // types produce no callback.
                        if (netError.getErrorType() == NetError.ErrorType.Tost && orderCastContorl != null) {
                            orderCastContorl.control_getOrderCarst(null, null, null, netError);
                        }
                    }
                });
    }


    /**
     * Creates an order from vehicle data, posting a map of form fields through the raw service.
     */
    public void createOrder(String vehicleid, String vehicletypecode, String vehicletypename, String license, String driverId,
                            final OrderCreatContorler orderCreatContorler) {
        HashMap<String, String> requst = new HashMap<>();
        requst.put("userid", loginBody.getUserid());
        try {
            // If encryption throws, the stack trace is printed and the "key" entry is left out of
            // the map, while the request is still sent.
            requst.put("key", DES.encryptDES(loginBody.getUserid(), "DES_KEY_PLACEHOLDER"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null vehicleid is sent as an empty string; the other fields go in as given, null
        // included.
        requst.put("vehicleid", vehicleid== null?"":vehicleid);
        requst.put("vehicletypecode", vehicletypecode);
        requst.put("vehicletypename", vehicletypename);
        requst.put("license", license);
        requst.put("driverId", driverId);        //司机id
        // The log line prints every field of the map, the encrypted key among them.
        Log.d(TAG, "createOrder() returned: " + requst.toString());

        ApiClient.getInstanse(context).getService().createOrderBylicese(requst)
                .enqueue(new BaseCallback<NetResponsBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                        // The listener is not null-checked here, so a null listener throws when
                        // the answer arrives.
                        orderCreatContorler.controlerCreateOrder(null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        orderCreatContorler.controlerCreateOrder(netError);
                    }
                });
    }


    /**
     * Confirms the three cost parts of an order, passed as strings without checks. It returns the
     * cost record the server sends back, with the caller's requestCode. iControl must not be null.
     */
    public void confirmFee(String orderId, String repairItemsCost, String moveCost, String partsCost,
                           final int requestCode, final ConfirmFeeControl iControl) {
        ApiClient.getInstanse(context).confirmFee(loginBody.getUserid(), orderId, repairItemsCost, moveCost, partsCost)
                .enqueue(new BaseCallback<NetResponseWorkOrderCost>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseWorkOrderCost>> response) {
                        iControl.onConfirmFee(requestCode, response.body().getBody().getOrdercost(), null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iControl.onConfirmFee(requestCode, null, netError);
                    }
                });
    }

    /**
     * 获取二维码
     */
    public void getQRCode(String orderId, String paymentmethod, final GetQRCodeControl iControl) {
        // paymentmethod is forwarded unchanged, for example one of the QR_CODE constants above;
        // the listener gets the whole body.
        ApiClient.getInstanse(context).getqrCode(loginBody.getUserid(), paymentmethod, orderId)
                .enqueue(new BaseCallback<NetResponseqrcode>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseqrcode>> response) {
                        iControl.onGetQRCode(response.body().getBody(), null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iControl.onGetQRCode(null, netError);
                    }
                });
    }


    /**
     * Only the order's id is read from netOrder; the pay method and company go to ApiClient
     * unchanged. Success carries no data, only a null error.
     */
    public void getOrderMoney(NetOrder netOrder, EnumPayMethod payMentMethod, Company company, final GetOrderMoneyControl iControl) {
        ApiClient.getInstanse(context).getMoney(loginBody.getUserid(),
                netOrder.getId(), payMentMethod, company).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                iControl.onGetOrderMoney(null);
            }

            @Override
            protected void responseError(NetError netError) {
                iControl.onGetOrderMoney(netError);
            }
        });
    }

    /**
     * Listener for finishing a work order: the response body with a null error, or null with the
     * error.
     */
    public interface FinishOrderControl {
        void onFinishOrder(NetResponseFinishWorkBody responseFinish, NetError error);
    }


    /**
     * A null body means building the request failed. The method then sends nothing, and no
     * callback ever reaches the listener.
     */
    private void finishOrder(NetRequestFinishWorkBody requestFinishWorkBody, final FinishOrderControl finishOrderControl) {
        if (requestFinishWorkBody != null) {
            ApiClient.getInstanse(context).finishWrok(requestFinishWorkBody)
                    .enqueue(new BaseCallback<NetResponseFinishWorkBody>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseFinishWorkBody>> response) {
                            if (finishOrderControl != null) {
                                finishOrderControl.onFinishOrder(response.body().getBody(), null);
                            }
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            if (finishOrderControl != null) {
                                finishOrderControl.onFinishOrder(null, netError);
                            }
                        }
                    });
        }
    }


    /**
     * Builds the finish request and sends it. The status argument is fixed to "1", several unused
     * fields are sent as empty strings, and the capacities are passed on as given.
     */
    public void finishOrder(String workorderid, String bagCode, String fullCapacity, String capacity,
                            FinishOrderControl finishOrderControl) {
        NetRequestFinishWorkBody netRequestFinishWorkBody=null;
        try {
           // If DES encryption throws, the body stays null, and the private overload silently
           // skips the call.
           netRequestFinishWorkBody=new NetRequestFinishWorkBody(loginBody.getUserid(),workorderid,loginBody.getSessionkey(),
                   DES.encryptDES(loginBody.getUserid(),"DES_KEY_PLACEHOLDER"),"1","",bagCode,"","",
                   fullCapacity,capacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishOrder(netRequestFinishWorkBody,finishOrderControl);
    }



    /**
     * Listener for exception reports: the server's body with a null error, or null with the error.
     */
    public interface FinishErrorOrderControl {
        void onFinishErrorOrder(NetResponsExceptionOrder responsExceptionOrder,NetError error);
    }

    /**
     * Posts an exception report through the raw service. As with finishOrder, a null request sends
     * nothing and never calls the listener.
     */
    private void finishErrorOrder(NetRequestExceptionOrder exceptionOrder,final FinishErrorOrderControl finishErrorOrderControl) {
        if (exceptionOrder != null) {
            ApiClient.getInstanse(context).getService().postExceptionOrder(exceptionOrder)
                    .enqueue(new BaseCallback<NetResponsExceptionOrder>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponsExceptionOrder>> response) {
                            if (finishErrorOrderControl != null) {
                                finishErrorOrderControl.onFinishErrorOrder(response.body().getBody(), null);
                            }
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            if (finishErrorOrderControl != null) {
                                finishErrorOrderControl.onFinishErrorOrder(null, netError);
                            }
                        }
                    });
        }
    }


    /**
     * Reports an exception on an order that was completed. The second constructor argument is "1",
     * and the caller's battery group id and xdc are filled in.
     */
    public void errorOrderFinished(String remark,String exceptionStatus,
                                   String batteryGroupId,String orderId, String xdc,FinishErrorOrderControl control){
        NetRequestExceptionOrder exceptionOrder=null;
        try {
            exceptionOrder=new NetRequestExceptionOrder("70"
                    ,"1","",DES.encryptDES(loginBody.getUserid(),"DES_KEY_PLACEHOLDER")
                    , remark,"","",exceptionStatus,batteryGroupId,loginBody.getUserid(),orderId,xdc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishErrorOrder(exceptionOrder,control);
    }



    /**
     * Reports an exception on an order that was not completed. The second argument is "0", the
     * battery group slot gets a fixed "70", and xdc is sent empty.
     */
    public void errorOrderNoFinish(String remark, String exceptionStatus, String orderId, final FinishErrorOrderControl control) {
        NetRequestExceptionOrder exceptionOrder = null;
        try{
            exceptionOrder =new NetRequestExceptionOrder("70","0","",
                    DES.encryptDES(loginBody.getUserid(),"DES_KEY_PLACEHOLDER")
                    ,remark,"","",exceptionStatus,"70",loginBody.getUserid(),orderId,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        finishErrorOrder(exceptionOrder,control);
    }


    /**
     * Stores the value under a key made of a fixed prefix plus the order id. For example, orderId
     * "123" gives "OrderReplaceBatteryGroupId123", so each order keeps its own entry.
     */
    public static void saveOrderReplaceBatteryGroupId(Context context, String replaceBatteryGroupId, String orderId) {
        SpUtils.savedata(context, "OrderReplaceBatteryGroupId" + orderId, replaceBatteryGroupId);
    }

    /**
     * Reads back what saveOrderReplaceBatteryGroupId stored for the same order id; it must use the
     * same key format.
     */
    public static String getOrderReplaceBatteryGroupId(Context context, String orderId) {
        return SpUtils.getdata(context, "OrderReplaceBatteryGroupId" + orderId);
    }



}
