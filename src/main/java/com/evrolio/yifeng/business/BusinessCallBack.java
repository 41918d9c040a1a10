package com.evrolio.yifeng.business;

import com.evrolio.yifeng.net.NetError;

/**
 * 架构级别CallBack
 *
 * @param <T>
 */

public interface BusinessCallBack<T> {
    //正常
    public void businessOk(T businessEntity);

    //子级回调
    public void doNext(T businessEntity,boolean isLastPoint);

    //业务异常
    public void businessBad (NetError netError);
}
