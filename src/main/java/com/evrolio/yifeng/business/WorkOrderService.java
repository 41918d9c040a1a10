/*
 * Fetches a work order through ApiClient's doWork call and hands the result to a BusinessCallBack
 * that must be set beforehand with setBusinessCallBack. getOrder delivers the order through
 * businessOk and then posts an OrderEvent refresh, while getOrderForlist delivers it through
 * doNext with a boolean flag. The order is cast to T unchecked, so T has to match the order type
 * the response carries.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseDoOrderBody;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class WorkOrderService<T> {

    /**
     * Stays null until setBusinessCallBack is called; getOrder and the success path of
     * getOrderForlist skip delivery while it is null.
     */
    BusinessCallBack<T> businessCallBack;

    Context context;

    public WorkOrderService(Context context) {
        this.context = context;
    }

    public void getOrder(String uid,String key,String orderid) {
        ApiClient.getInstanse(context).doWork(key, uid, orderid).enqueue(new BaseCallback<NetResponseDoOrderBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseDoOrderBody>> response) {
                if(businessCallBack !=  null){
                    businessCallBack.businessOk((T) response.body().getBody().getOrder());
                    // The refresh event is posted only after a successful delivery, never when no
                    // callback is set.
                    new OrderEvent().refresh().post();
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if(businessCallBack !=  null){
                    businessCallBack.businessBad(netError);
                }
            }
        });
    }

    public void getOrderForlist(String uid,String key,String orderid) {
        ApiClient.getInstanse(context).doWork(key, uid, orderid).enqueue(new BaseCallback<NetResponseDoOrderBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseDoOrderBody>> response) {
                if(businessCallBack !=  null){
                    businessCallBack.doNext((T) response.body().getBody().getOrder(),true);
                }
            }

            @Override
            protected void responseError(NetError netError) {
                // A NOT_IN_WORK_TIME error passes false to doNext and is then reported to
                // businessBad; any other error passes true and does not reach businessBad.
                if(netError != null && netError.getErrorCode().equals(NetConstant.NOT_IN_WORK_TIME)) {
                    businessCallBack.doNext(null,false);
                    businessCallBack.businessBad(netError);
                } else {
                    businessCallBack.doNext(null,true);
                }
            }
        });
    }

    public BusinessCallBack<T> getBusinessCallBack() {
        return businessCallBack;
    }

    public void setBusinessCallBack(BusinessCallBack<T> businessCallBack) {
        this.businessCallBack = businessCallBack;
    }
}
