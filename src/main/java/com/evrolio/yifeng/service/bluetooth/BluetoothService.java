/*
 * Drives a Classic Bluetooth link to one device, chosen by the name in mBluetoothData, through a
 * single shared instance. The instance walks a state enum from started through adapter enable,
 * then a bonded-device lookup or discovery, then bonding and an RFCOMM connection. Once connected,
 * it starts a reader thread that hands raw buffers to the registered IHandleReceivedData.
 * bluetoothStateChange acts on the current state, and the package-private on* callbacks set the
 * next state and call it again. The blutoothisloock flag is shared by every step and thread, and
 * stops a step that is already waiting from being started twice. mBluetoothData and the listener
 * must be set before startBluetooth, because discovery and bonding call them without a null check.
 */
package com.evrolio.yifeng.service.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.common.protocol.Wrapper;
import com.pelvonix.common.protocol.WrapperCallback;
import com.pelvonix.common.protocol.impl.StreamParser;
import com.pelvonix.common.protocol.impl.WrapperBSC;
import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothCanResponse;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothData;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothGpsResponse;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothVstatusRespond;
import com.evrolio.yifeng.service.bluetooth.parse.BluetoothDataParse_VNMP;
import com.evrolio.yifeng.utils.LruCacheUtil;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.SimpelAlterDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;

public class BluetoothService {
    private final String TAG = BluetoothService.class.getSimpleName();
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in createConn.
     */
    private final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Constant order carries meaning: setmBluetoothServiceState refuses moves to a lower ordinal,
     * doNextStep advances by ordinal plus one, and the bond and handler checks compare ordinals.
     * Reordering or inserting constants changes all of these.
     */
    public enum BluetoothServiceState {

        started,
        open,
        opened,
        scan,
        scanning,
        founded,
        startBound,
        bounding,
        bounded,
        conn,
        conning,
        conned,
        conn_failed,
        disconnected,
        destroy,
    }

    /**
     * getDefaultAdapter returns null on a device without Bluetooth, which removeAllDeviceBond
     * checks for first.
     */
    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }


    /**
     * 解绑所有蓝牙
     */
    public static void removeAllDeviceBond(final Context context) {
        BluetoothAdapter mBluetoothAdapter = getAdapter();
        final NetError error;
        // The missing adapter is checked before the adapter state, so a null adapter yields "5002"
        // and never reaches getState.
        if (mBluetoothAdapter == null) {
            error = new NetError("5002", "未找到蓝牙设备");
        } else if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            error = new NetError("5001", "蓝牙未打开");
        } else {
            // The loop removes every bond on the phone, not only the one for mBluetoothData's
            // device name.
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    Method m = null;
                    try {
                        // removeBond is reached through reflection. A failure for one device is
                        // printed and the loop moves on, so the success toast still shows when
                        // some or all removals failed.
                        m = BluetoothDevice.class.getMethod("removeBond");
                        m.invoke(device);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.makeText(context, "清除成功");
                return;
            }
            // Only a null bonded set reaches this point, and it becomes the "5003" error below.
            error = null;
        }

        final NetError err = (error == null) ? new NetError("5003", "清除失败") : error;

        switch (err.getErrorCode()) {
            case "5001":
                break;
            case "5002":
                break;
            case "5003":
                break;
            default:
                break;
        }

        // The failure dialog needs a context. Its click opens the system Bluetooth settings, so
        // the user can remove the bonds by hand.
        if (context != null) {
            new SimpelAlterDialog(context, "蓝牙记录清除失败，可能影响以后换电和手机蓝牙功能，请手动清除", new SimpelAlterDialog.OnViewClick() {
                @Override
                public void onViewClick(View v) {
                    context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            }).show();
        }
    }


    BluetoothManager mBluetoothManager;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mBluetoothSocket;
    BluetoothReceiver mBluetoothReceiver;
    BluetoothHandler mBluetoothHandler;
    BluetoothDevice mBluetoothDevice;
    BluetoothData mBluetoothData;

    /**
     * Singleton slot. destroy clears it, so the next getInstance builds a fresh service, with a
     * new receiver registration.
     */
    static BluetoothService mBluetoothService;
    BluetoothServiceState mBluetoothServiceState = BluetoothServiceState.started;


    Context mContext;

    /**
     * Registration uses the application context, so it does not depend on the lifetime of the
     * passed context; destroy unregisters through the same application context. The no-argument
     * Handler binds to the calling thread's Looper, so the first getInstance call must run on a
     * thread that has one, such as the main thread.
     */
    private BluetoothService(Context context) {
        mContext = context;
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothReceiver = new BluetoothReceiver(this);
        context.getApplicationContext().registerReceiver(mBluetoothReceiver, mBluetoothReceiver.getIntentFilter());
        mBluetoothHandler = new BluetoothHandler();
    }

    /**
     * Called from disconnect after the socket is closed, so the next startBluetooth begins again
     * from started with the flag clear.
     */
    void bluetoothReset() {
        mBluetoothServiceState = BluetoothServiceState.started;
        blutoothisloock = false;
    }

    private IHandleReceivedData iHandleReceivedData;

    public void setiHandleReceivedData(IHandleReceivedData iHandleReceivedData) {
        this.iHandleReceivedData = iHandleReceivedData;
    }

    public void setmBluetoothData(BluetoothData mBluetoothData) {
        this.mBluetoothData = mBluetoothData;
    }

    /**
     * The context from the first call is kept for the instance's whole life, and contexts passed
     * later are ignored. The null check is not synchronized.
     */
    public static BluetoothService getInstance(Context context) {
        if (mBluetoothService == null) {
            mBluetoothService = new BluetoothService(context);
        }
        return mBluetoothService;
    }

    /**
     * Set while a step waits on an outside event: the enable request, discovery, a bond, or a
     * connect. Steps return early while it is set. onConned leaves it set for as long as the link
     * is up.
     */
    boolean blutoothisloock = false;

    /**
     * mBluetoothData must already be set, because its name is read before anything else.
     */
    public void startBluetooth() {
        if (mBluetoothData.getName() == null) {
            Log.e(TAG, "startBluetooth() returned: 调用时请输入正确的蓝牙名称");
            return;
        }
        // The device is cleared so the next run must find it again, either among the bonded
        // devices or by discovery. When blutoothisloock is set, this is the only effect of the
        // call.
        mBluetoothDevice = null;
        if (!blutoothisloock) {
            Log.e(TAG, "startBluetooth() returned: 开始蓝牙工作");
            mBluetoothServiceState = BluetoothServiceState.started;
            bluetoothStateChange();
        }
    }

    public void setmBluetoothServiceState(BluetoothServiceState mBluetoothServiceState) {
        // Only moves to an equal or later state are kept. For example, with the state at conned
        // (11), a request for started (0) is logged and dropped, and the dispatch below still runs
        // for conned, which does nothing.
        if (this.mBluetoothServiceState.ordinal() > mBluetoothServiceState.ordinal()) {
            Log.d(TAG, "setmBluetoothServiceState() returned: " + mBluetoothServiceState);
        } else {
            this.mBluetoothServiceState = mBluetoothServiceState;
        }
        bluetoothStateChange();
    }

    /**
     * Only started, opened, founded, startBound and bounded start work; every other state waits
     * for a callback. startBound and bounded both go straight to createConn.
     */
    private final void bluetoothStateChange() {
        Log.d(TAG, "bluetoothStateChange() returned: " + mBluetoothServiceState);
        switch (mBluetoothServiceState) {
            case started:
                openBluetooth();
                break;
            case opened:
                scanBluetooth();
                break;
            case startBound:
                createConn();
                break;
            case founded:
                createBound();
                break;
            case bounded:
                createConn();
                break;
            case conning:
                break;
            case conned:
                break;
            case disconnected:
                break;
            case destroy:
                break;
            default:
                break;
        }
    }


    private void doNextStep() {
        BluetoothServiceState[] bluetoothServiceStates = BluetoothServiceState.values();
        // Advances one constant by ordinal, for example started (0) to open (1). It is only valid
        // below destroy, the last constant.
        mBluetoothServiceState = bluetoothServiceStates[mBluetoothServiceState.ordinal() + 1];
        bluetoothStateChange();
    }

    private void openBluetooth() {
        if (!blutoothisloock) {
            Log.d(TAG, "openBluetooth() returned: 检查蓝牙是否开启");
            // The flag is set before the enable request and stays set until onAdapterSateChange
            // reports STATE_ON or STATE_OFF.
            blutoothisloock = true;
            if (!mBluetoothAdapter.isEnabled()) {
                Log.d(TAG, "openBluetooth() returned: 蓝牙未开启");
                // This is the adapter's REQUEST_ENABLE action string, started from the stored
                // context.
                mContext.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
            } else {
                // With the adapter already on, the flow skips the request and moves straight on to
                // scanning.
                mBluetoothServiceState = BluetoothServiceState.opened;
                blutoothisloock = false;
                Log.e(TAG, "openBluetooth() returned: 蓝牙已经开启");
                bluetoothStateChange();
            }

        }

    }

    /**
     * Reads the adapter's current state rather than the broadcast's extras. Only STATE_ON and
     * STATE_OFF change anything.
     */
    void onAdapterSateChange() {

        if (mBluetoothAdapter != null) {
            int state = mBluetoothAdapter.getState();

            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    Log.d(TAG, "onAdapterSateChange() returned: 蓝牙开启成功");
                    // ON clears the flag and continues to scanBluetooth through the dispatcher.
                    mBluetoothServiceState = BluetoothServiceState.opened;
                    blutoothisloock = false;
                    bluetoothStateChange();
                    break;
                case BluetoothAdapter.STATE_OFF:

                    // OFF resets to started without dispatching, so the flow stops until
                    // startBluetooth is called again.
                    mBluetoothServiceState = BluetoothServiceState.started;
                    blutoothisloock = false;

                    Log.d(TAG, "onAdapterSateChange() returned: 蓝牙开启失败");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                default:
                    break;
            }

        }
    }


    void onDeviceFoundFinish() {
        // Acts only when discovery matched no device. If onDeviceFound already set
        // mBluetoothDevice, the end of the scan is ignored.
        if (mBluetoothDevice == null) {
            blutoothisloock = false;
            mBluetoothServiceState = BluetoothServiceState.started;

            if (mBluetoothServiceListener != null) {
                Log.d(TAG, "onDeviceFoundFinish() returned: 未找到蓝牙");
                mBluetoothServiceListener.onScanFailed();
            }
        }
    }

    void onDeviceFound(BluetoothDevice device) {
        // The listener is called for every found device, before the name check, so it must be
        // non-null here.
        mBluetoothServiceListener.onScanning();
        Log.d(TAG, "onDeviceFound() returned: " + device);
        if (device != null) {
            // Devices with no name are skipped. A match needs exact, case-sensitive equality with
            // mBluetoothData's name.
            if (device.getName() != null) {
                //getRemoteDevice(String)生成BluetoothDevice
                if (device.getName().equals(mBluetoothData.getName())) {
                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
                    Log.d(TAG, "onDeviceFound() returned: 找到蓝牙");
                    // Discovery is cancelled after the first match, so later devices with the same
                    // name are not considered.
                    mBluetoothAdapter.cancelDiscovery();
                    // founded makes the dispatcher call createBound.
                    mBluetoothServiceState = BluetoothServiceState.founded;
                    blutoothisloock = false;

                    bluetoothStateChange();
                }
            }
        }
    }


    /**
     * Reads the bond state of the tracked device, not of the device the broadcast was about.
     * Nothing happens before a device has been chosen.
     */
    void onDeviceBoundStateChange() {
        if (mBluetoothDevice != null) {
            Log.d(TAG, "onDeviceBoundStateChange() returned: " + mBluetoothDevice.getBondState());
            switch (mBluetoothDevice.getBondState()) {
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // Advances only at or before bounded (8). A BONDED event that arrives after
                    // connecting has begun, for example at conned (11), does not start a second
                    // connection.
                    if (mBluetoothServiceState.ordinal() <= BluetoothServiceState.bounded.ordinal()) {
                        Log.d(TAG, "onDeviceBoundStateChange() returned: 绑定成功");
                        mBluetoothServiceState = BluetoothServiceState.bounded;
                        blutoothisloock = false;
                        bluetoothStateChange();
                    }
                    break;
                case BluetoothDevice.BOND_NONE:
                    Log.d(TAG, "onDeviceBoundStateChange() returned: 绑定失败");
                    // A lost or refused bond resets to started and reports ondisBound, whatever
                    // the current state is.
                    mBluetoothServiceState = BluetoothServiceState.started;
                    blutoothisloock = false;
                    if (mBluetoothServiceListener != null) {
                        mBluetoothServiceListener.ondisBound();
                    }
                    break;
            }
        }
    }

    private void createBound() {
        Log.e(TAG, "createBound() returned: 创建绑定");
        // The flag stays set after a successful createBond call and is only cleared when
        // onDeviceBoundStateChange reports BONDED or NONE.
        if (!blutoothisloock) {
            blutoothisloock = true;
            mBluetoothServiceListener.onBounding();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // false means the bond could not be started, so the state resets right away and no
                // bond broadcast is awaited.
                boolean done = mBluetoothDevice.createBond();
                Log.e(TAG, "绑定结果为 " + done);
                if (!done) {
                    mBluetoothServiceListener.ondisBound();
                    mBluetoothServiceState = BluetoothServiceState.started;
                    blutoothisloock = false;
                }
            } else {

                try {
                    mBluetoothServiceListener.onBounding();
                    // Before KitKat, createBond is not public API, so it is invoked through
                    // reflection. Any reflection error is treated like a refused bond.
                    Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                    boolean done = (boolean) createBondMethod.invoke(mBluetoothDevice);
                    if (!done) {
                        Log.d(TAG, "createBound() returned: 绑定失败");
                        mBluetoothServiceListener.ondisBound();
                        mBluetoothServiceState = BluetoothServiceState.started;
                        blutoothisloock = false;
                    }
                } catch (Exception e) {
                    mBluetoothServiceListener.ondisBound();
                    mBluetoothServiceState = BluetoothServiceState.started;
                    blutoothisloock = false;
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Called on createConn's worker thread, so the reader starts and the listener's onConned runs
     * off the main thread. The flag stays true so that no step restarts while the link is up.
     */
    public void onConned() {
        Log.d(TAG, "onAdapterSateChange() returned: 本地连接成功");
        blutoothisloock = true;
        mBluetoothServiceState = BluetoothServiceState.conned;
        newStartGetMsg();
        if (mBluetoothServiceListener != null) {
            mBluetoothServiceListener.onConned();
        }
    }

    /**
     * The listener hears onDisConned before the socket is closed. bluetoothReset runs only when a
     * socket existed.
     */
    public void disconnect() {
        Log.d(TAG, "onAdapterSateChange() returned: 本地断开连接");
        mBluetoothServiceState = BluetoothServiceState.started;
        blutoothisloock = false;
        if (mBluetoothServiceListener != null) {
            mBluetoothServiceListener.onDisConned();
        }
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Nulling the socket ends the reader loop, which checks mBluetoothSocket on every
                // pass, and makes later sends return false.
                mBluetoothSocket = null;
                bluetoothReset();
            }
        }
    }

    private void cancelBound() {
        try {
            Method cancelBondMethod = BluetoothDevice.class.getMethod("cancelBondProcess");
            cancelBondMethod.invoke(mBluetoothDevice);
            mBluetoothServiceState = BluetoothServiceState.started;
            doNextStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void scanBluetooth() {
        if (!blutoothisloock) {
            blutoothisloock = true;
            // A device already bonded under the wanted name skips discovery and bonding and goes
            // straight to bounded, then createConn.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                if (device.getName() != null) {
                    if (device.getName().equals(mBluetoothData.getName())) {
                        Log.e(TAG, "scanBluetooth() returned: 蓝牙有配对");
                        mBluetoothServiceState = BluetoothServiceState.bounded;
                        mBluetoothDevice = device;
                        blutoothisloock = false;
                        bluetoothStateChange();
                        return;
                    }
                }
            }

            Log.e(TAG, "scanBluetooth() returned: 扫描蓝牙");
            // A running discovery is cancelled and restarted. The flag stays set until
            // onDeviceFound matches a device or onDeviceFoundFinish reports none.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
            if (mBluetoothServiceListener != null) {
                mBluetoothServiceListener.onScanning();
            }
        }
    }

    /**
     * connect() blocks until it succeeds or fails, so it runs on its own thread: bond broadcasts
     * and startBluetooth come on the main thread. The lock on the service keeps two connections
     * from building sockets at once. On failure the socket is closed and cleared and the state
     * returns to started, with no listener callback.
     */
    private void createConn() {
        if (!blutoothisloock){
            blutoothisloock = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (BluetoothService.this) {
                        try {
                            Log.d(TAG, "createConn() returned: 蓝牙创建连接");
                            // The socket is stored before connect, so the failure path below can
                            // close it.
                            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
                            if (!mBluetoothSocket.isConnected()) {
                                mBluetoothSocket.connect();
                            }
                            // onConning is only reported after connect has returned, immediately
                            // before onConned.
                            if (mBluetoothServiceListener != null) {
                                mBluetoothServiceListener.onConning();
                            }
                            onConned();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "createConn() returned: 创建连接失败");
                            blutoothisloock = false;
                            mBluetoothServiceState = BluetoothServiceState.started;
                            try {
                                if (mBluetoothSocket != null) {
                                    mBluetoothSocket.close();
                                }
                                mBluetoothSocket = null;
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                blutoothisloock = false;
                            }
                        }
                    }
                }
            }).start();
        }
    }


    /**
     * Clearing isReceivedData stops the reader loop after its current read. Closing the socket
     * makes a blocked read fail.
     */
    public void destroy() {
        blutoothisloock = false;
        setReceivedData(false);
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            mContext.getApplicationContext().unregisterReceiver(mBluetoothReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The singleton is cleared in finally, so a failed unregister still lets getInstance
            // build a new service.
            mBluetoothService = null;
        }

    }

    /**
     * Runs on the Looper of the thread that built the service. It also runs the disconnect that
     * the reader posts.
     */
    public class BluetoothHandler extends Handler {
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 1 reports conning only while the state has not passed conning (10).
                    if (mBluetoothServiceState.ordinal() <= BluetoothServiceState.conning.ordinal()) {
                        if (mBluetoothServiceListener != null) {
                            mBluetoothServiceListener.onConning();
                        }
                    }
                    break;
                // -1 reports a disconnect without changing the state.
                case -1:
                    if (mBluetoothServiceListener != null) {
                        mBluetoothServiceListener.onDisConned();
                    }
                    break;
                case 2:
                    //连接失败
                    mBluetoothServiceState = BluetoothServiceState.conn_failed;
                    if (mBluetoothServiceListener != null) {
                        mBluetoothServiceListener.onDisConned();
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Callbacks arrive on the main thread from the state steps, and on createConn's worker thread
     * for onConning and onConned.
     */
    public interface BluetoothServiceListener {
        void onScanning();

        void onScanFailed();

        void onBounding();

        void ondisBound();

        void onConning();

        void onConned();

        void onDisConned();
    }

    BluetoothServiceListener mBluetoothServiceListener;

    public void setmBluetoothServiceListener(BluetoothServiceListener listener) {
        mBluetoothServiceListener = listener;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public <T>boolean sendMsg(final T t) {
        // Encoding runs on the caller's thread. Wrapping and writing run on a new thread for each
        // call, so two quick sends are not guaranteed to reach the socket in call order.
        Parser<T, byte[]> msgTStreamParser = new StreamParser<>();
        final byte[] bytes = msgTStreamParser.encode(t);
        if (mBluetoothSocket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OutputStream outputStream;
                    Wrapper<byte[]> wrapper = new WrapperBSC();
                    byte[] bytes1 = wrapper.wrap(bytes);
                    try {
                        outputStream = mBluetoothSocket.getOutputStream();
                        outputStream.write(bytes1);
                        outputStream.flush();

                        String s1 = "send to bluetooth:" + ByteArrayUtil.toHexString(bytes1);
                        Log.d(TAG, "run() returned: " + s1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            // true only means a socket existed and a writer thread was started. Write errors are
            // printed and not reported to the caller.
            return true;
        }
        return false;
    }



    /**
     * Writes the bytes as given, with no encoding or wrapping. The return value means the same as
     * in sendMsg.
     */
    public boolean startSendMsg(final byte[] data) {
        if (mBluetoothSocket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OutputStream outputStream;
                    try {
                        outputStream = mBluetoothSocket.getOutputStream();
                        outputStream.write(data);
                        outputStream.flush();
                        Log.e(TAG, "send to bluetooth: " + ByteArrayUtil.toHexString(data));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            return true;
        }
        return false;
    }


    /**
     * Loop flag for the newStartGetMsg reader. The reader sets it when it starts, and destroy
     * clears it.
     */
    private boolean isReceivedData = false;

    public boolean isReceivedData() {
        return isReceivedData;
    }

    public void setReceivedData(boolean receivedData) {
        isReceivedData = receivedData;
    }

    /**
     * //接受数据线程
     */
    public void newStartGetMsg() {
        // Each read delivers the whole 1024-byte buffer, not only the first len bytes, so the
        // receiver must find frame boundaries itself. The loop ends on end of stream, when the
        // flag is cleared, or when the socket is set to null. An IOException is printed, ends the
        // loop and, while the socket is still this reader's, disconnects on the handler thread.
        if (mBluetoothSocket != null) {
            isReceivedData = true;
            // The reader keeps the socket it started with. Comparing against it later tells
            // whether the service has since moved to another socket or to none.
            final BluetoothSocket socket = mBluetoothSocket;
            new Thread(new Runnable() {
                @Override
                public void run() {

                    while (isReceivedData && mBluetoothSocket != null) {
                        InputStream inputStream = null;
                        try {
                            inputStream = socket.getInputStream();
                            // A fresh buffer is used for each read, so the receiver may keep the
                            // array it is given.
                            byte[] bytes = new byte[1024];
                            int len = inputStream.read(bytes);
                            if (len != -1) {
                                if (iHandleReceivedData!=null){
                                    // Runs on the reader thread, so a receiver that touches UI
                                    // must switch threads itself.
                                    iHandleReceivedData.onHandleReceivedData(bytes);
                                }else {
                                    ToastUtils.makeText("iHandleReceivedData is null!!!");
                                }
                            } else {
                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mBluetoothHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // disconnect() and destroy() have already handled a socket
                                    // that they closed themselves.
                                    if (isReceivedData && mBluetoothSocket == socket) {
                                        disconnect();
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            }).start();
        }
    }


    /**
     * //接受数据线程
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void startGetThread() {
        if (mBluetoothSocket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted()) {
                        getMsg();
                    }
                }
            }).start();
        }
    }

    /**
     * 接受数据的方法
     */
    private void getMsg() {
        if (mBluetoothSocket != null) {
            try {
                InputStream inputStream = mBluetoothSocket.getInputStream();

                byte[] bytes = new byte[1024];
                final int len = inputStream.read(bytes);
                if (len != -1) {
                    Log.d(TAG, "getMsg() return " + ByteArrayUtil.toHexString(bytes));
                    WrapperBSC mWrapperBSC = new WrapperBSC();
                    // The raw buffer is split into wrapped frames, and each frame is parsed
                    // separately.
                    mWrapperBSC.split(bytes, new WrapperCallback<byte[]>() {
                        @Override
                        public void exec(byte[] data) {
                            BluetoothDataParse_VNMP bluetoothDataParse_VNMP = new BluetoothDataParse_VNMP() {
                                @Override
                                public void analysisCan(BluetoothCanResponse canResponse) {
                                    super.analysisCan(canResponse);

                                    // Parsed values are stored as strings in the shared LRU string
                                    // cache under fixed keys, and other code can read them from
                                    // there.
                                    LruCacheUtil.getInstance().getStringCache().put("DW", canResponse.getDw() + "");
                                }

                                @Override
                                public void analysisGps(BluetoothGpsResponse gpsResponse) {
                                    super.analysisGps(gpsResponse);
                                    LruCacheUtil.getInstance().getStringCache().put("GPSTIME", gpsResponse.getTime() + "");
                                    LruCacheUtil.getInstance().getStringCache().put("LAT", gpsResponse.getLatitude() + "");
                                    LruCacheUtil.getInstance().getStringCache().put("LON", gpsResponse.getLongitude() + "");
                                }

                                @Override
                                public void analysisVstatus(BluetoothVstatusRespond vstatusRespond) {
                                    super.analysisVstatus(vstatusRespond);
                                    Gson mGson = new Gson();

                                    LruCacheUtil.getInstance().getStringCache().put("ACC", vstatusRespond.getAcc() + "");
                                    LruCacheUtil.getInstance().getStringCache().put("DOOR", vstatusRespond.getDoorStatus() + "");
                                    LruCacheUtil.getInstance().getStringCache().put("SS", vstatusRespond.getHandBrakeStatus() + "");
                                    LruCacheUtil.getInstance().getStringCache().put("STATETIME", vstatusRespond.getTime() + "");


                                }
                            };

                            bluetoothDataParse_VNMP.parseData(data);
                        }
                    });
                }
            } catch (Exception e) {
                if (!Thread.currentThread().isInterrupted()) {
                    Thread.currentThread().interrupt();
                }
                e.printStackTrace();
                Log.e("BluetoothHandler", "解包时出错");
            }
        }
    }

    /**
     * Returns the current state. Callbacks on the main thread and on worker threads both write
     * this field.
     */
    public BluetoothServiceState getmBluetoothServiceState() {
        return mBluetoothServiceState;
    }

    /**
     * Receives the whole read buffer on the reader thread. Any bytes after the read length come
     * from the zero-filled fresh buffer.
     */
    public interface IHandleReceivedData{
        void onHandleReceivedData(byte[]data);
    }
}
