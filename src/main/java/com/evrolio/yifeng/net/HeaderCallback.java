/*
 * Turns a finished Retrofit call into one of two outcomes. resPonseOk runs when the header
 * errorcode equals NetConstant.SUCCESS; responseError with a NetError runs for other server codes,
 * for exceptions while reading the response, and for transport failures.
 */
package com.evrolio.yifeng.net;

import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.entity.netentity.NetResponsHeader;
import com.evrolio.yifeng.entity.netentity.NetResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 响应结果Header处理 回调
 */
public abstract class HeaderCallback<T> implements Callback<NetResponse<T>> {
    @Override
    public void onResponse(Call<NetResponse<T>> call, Response<NetResponse<T>> response) {
        // An exception here, such as from a null body or a null errorcode (a string switch on null
        // throws), is passed to onFailure and reported like a network error.
        try {
            NetResponsHeader header = response.body().getHeader();
            switch (header.getErrorcode()) {
                case NetConstant.SUCCESS:
                    resPonseOk(response);
                    break;
                case "7006":
                    responseError(new NetError(header.getErrorcode(), header.getErrorinfo(), NetError.ErrorType.Tost));
                    break;
                default:
                    responseError(new NetError(header.getErrorcode(), header.getErrorinfo()));
                    break;
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<NetResponse<T>> call, Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
        // Every failure is reported with code "500" and the same fixed message, whatever the
        // throwable was.
        responseError(new NetError(String.valueOf(500), "请检查网络连接错误"));
    }

    /**
     * 服务器返回正确结果后 回调
     */
    protected abstract void resPonseOk(Response<NetResponse<T>> res);

    /**
     * 服务器返回错误结果后 回调
     */
    protected abstract void responseError(NetError netError);
}
