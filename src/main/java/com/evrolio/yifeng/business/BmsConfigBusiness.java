/*
 * Combines a server check, a local-preference check and Bluetooth replies as RxJava streams.
 * upBattery first asks the server about the battery group for the given BMS codes through
 * checkbatter, then runs the start-car check in cheStartCar for each item emitted. Bluetooth
 * replies become an Observable of byte arrays by installing a handler on the BluetoothClient that
 * forwards each received packet, and join pairs those replies with BMS ids inside time windows. No
 * constructor is declared, so the base context is null and the methods that need a Context take
 * one as an argument.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvonix.bluetooth.BluetoothStatus;
import com.pelvonix.bluetooth.client.BluetoothClient;
import com.pelvonix.bluetooth.handler.IBluetoothStatusChange;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;
import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBmsBatteryGroupInfo;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.rx.ObservableRxEntity;
import com.evrolio.yifeng.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BmsConfigBusiness extends BaseBusiness {




    /**
     * 电池装柜业务
     * @param bmsIds
     * @param bluetoothClient
     * @param context
     * @param license
     * @return
     */
    public Observable  upBattery(String bmsIds, BluetoothClient  bluetoothClient,Context context,String license){
        // The item checkbatter emits is never read. It only triggers cheStartCar, once per item,
        // so if nothing is emitted no start-car check happens.
        return Observable.just(bmsIds).flatMap(s -> {
            //网络检查是否能从柜子出电
           return  checkbatter(bmsIds);

        }).flatMap(s->{
            //是否可以出车
            return cheStartCar(context);

        });

    }


    /**
     * 网络请求是否可以从柜子出电
     * @param bmsids
     * @return
     */
    public Observable<NetResponseBmsBatteryGroupInfo> checkbatter(String bmsids){
        Log.d(TAG, "checkbatter() returned: ");
        Map<String,String> requst = new HashMap<>();
        requst.put("bmscodes",bmsids);
        // getInstanse is called without a Context, because the base context is null in this class.
        return ApiClient.getInstanse().getService().getBmsbatteryGroupInfoRX(requst).flatMap(netResponseBmsBatteryGroupInfoNetResponse -> {
            // Only a SUCCESS error code with isGroup true emits the body. A non-group answer and
            // any other error code both emit an empty string, so downstream the two look the same.
            if (netResponseBmsBatteryGroupInfoNetResponse.getHeader().getErrorcode().equals(NetConstant.SUCCESS)){
                if(netResponseBmsBatteryGroupInfoNetResponse.getBody().isGroup()){
                    return new ObservableRxEntity<>(netResponseBmsBatteryGroupInfoNetResponse.getBody());
                }else {
                    return new ObservableRxEntity<>("");
                }
            }else{
                return new ObservableRxEntity<>("");
            }
        });
    }

    /**
     * 是否能出车
     * 检查本地的SP
     * @param context
     * @return
     */
    public Observable<Boolean> cheStartCar(Context context){
        Log.d(TAG, "cheStartCar() returned: ");
        ObservableRxEntity entity = null;
        if(context!=null){
            //检查本地的SP
            String startCargerIfonstr =  SpUtils.getdata(context,"start_car_to_work_info");
            StartCarToWorkInfo startCarToWorkInfo = null;
            if(!TextUtils.isEmpty(startCargerIfonstr)){
                Gson gson = new Gson();
                startCarToWorkInfo = gson.fromJson(startCargerIfonstr,StartCarToWorkInfo.class);
            }
            if(startCarToWorkInfo==null) {
                entity = new ObservableRxEntity<>("请出车");
            }else{
                entity = new ObservableRxEntity<>(true);
            }
        }else{
            // A null context gives the system-error message without reading preferences.
            entity = new ObservableRxEntity<>("系统异常");
        }

        return entity;
    }



    /**
     *
     * @param enumCarType 车型号
     * @param context
     * @param bmsIds 柜子bms string,string
     * @param bluetoothClient 蓝牙
     */
    public Observable<Boolean> sendCommByBluetooth(EnumCarType enumCarType, Context context,String bmsIds, BluetoothClient bluetoothClient){
        // The ids are comma-separated, so "A,B" gives two ids, and an empty string gives a single
        // empty id.
        String[] arraryBmsids = bmsIds.split(",");
        // Nothing is registered on the client yet; the handler is installed only when this
        // observable is subscribed.
        Observable<byte[]> observable =  contvertBluetoothClient(bluetoothClient);

        // Each id is wrapped in a one-item Observable, so the ids pass through unchanged.
        Observable.fromArray(arraryBmsids).flatMap(new Function<String, ObservableSource<String>>() {
            int i = 0;
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                return Observable.just(s);
            }

        }).join(observable, new Function<String, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(String s) throws Exception {
                // Each id stays open for 1500 ms and each reply closes at once, so a reply pairs
                // with ids emitted up to 1500 ms before it. For example, an id at 0 ms pairs with
                // a reply at 1000 ms but not with one at 2000 ms.
                return Observable.timer(1500, TimeUnit.MILLISECONDS);
            }
        }, new Function<byte[], ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(byte[] tRight) throws Exception {
                return Observable.timer(0, TimeUnit.SECONDS);
            }
        }, new BiFunction<String, byte[], Boolean>() {
            @Override
            public Boolean apply(String s, byte[] bytes) throws Exception {
                // Every pairing maps to true, and the reply bytes are not inspected.
                return true;
            }

        });
        return null;
    }


    /**
     * Uses the same windowed join and subscribes to it at once, keeping only true results. When
     * other is a BluetoothClientObservable, this subscription is what installs its data handler on
     * the client.
     */
    public void sendsingle(Observable<String>  source , Observable<byte[]> other) {

        source.join(other,
                new Function<String, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(String s) throws Exception {
                return Observable.timer(1500, TimeUnit.MILLISECONDS);
            }
        }, new Function<byte[], ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(byte[] tRight) throws Exception {
                return Observable.timer(0, TimeUnit.SECONDS);
            }
        }, new BiFunction<String, byte[], Boolean>() {
            @Override
            public Boolean apply(String s, byte[] bytes) throws Exception {
                return true;
            }
         }).
                filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        // The join always yields true, so every pairing reaches the observer.
                        return aBoolean;
                    }
                }).subscribe(new Observer<Boolean>() {
                    // All observer callbacks are empty, so pairings, errors and completion have no
                    // effect here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 蓝牙回复
     * @param client
     * @return
     */
    private Observable<byte[]  > contvertBluetoothClient(BluetoothClient client){
        // Wraps the client lazily; the client is not touched until someone subscribes.
        return new BluetoothClientObservable(client);
    }

    /**
     * Non-static inner class that adapts the client's callback to an RxJava Observer, so it also
     * keeps a reference to the enclosing business object.
     */
    class BluetoothStatusChangeImp implements IBluetoothStatusChange{
        Observer<? super byte[]> observer ;
        public BluetoothStatusChangeImp(Observer<? super byte[]> observer ){
            this.observer = observer;
        }
        @Override
        public void onBluetoothStatusChange(BluetoothStatus state) {
        }

        @Override
        public void onDataReceiver(byte[] data) {

            // Each packet becomes one onNext. Nothing here calls onError or onComplete, so the
            // stream never ends on its own.
            observer.onNext(data);
        }
    }

    class BluetoothClientObservable extends  Observable<byte[] >{
        BluetoothClient bluetoothClient;
        public BluetoothClientObservable(BluetoothClient bluetoothClient){
            this.bluetoothClient = bluetoothClient;
        }
        @Override
        protected void subscribeActual(Observer<? super byte[]> observer) {
            // Each subscription installs, through setBluetoothStatusChange, a new handler tied to
            // that subscriber.
            bluetoothClient.setBluetoothStatusChange(new BluetoothStatusChangeImp(observer));
        }
    }


}
