/*
 * Observable that replays one stored outcome to each subscriber: onNext with the value if one was
 * given, or onError with the stored message if one was given; onComplete is never called.
 */
package com.evrolio.yifeng.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * rx事件传递 只发送一次信息
 */

public class ObservableRxEntity<T> extends Observable<T> {

    T t;

    String errorInfo;

    public ObservableRxEntity(T t) {
        this.t = t;
    }

    public ObservableRxEntity(String error) {
        this.errorInfo = error;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        if (t != null)
            observer.onNext(t);
        if (errorInfo != null)
            observer.onError(new Throwable(errorInfo));
    }
}
