/*
 * Runs one BLE GATT link: connect opens the GATT, the callback discovers services, picks a read
 * and a write characteristic from either of two UUID layouts, turns on notifications and installs
 * a BluetoothConn whose sendData queues outgoing bytes. Outgoing data is split by ByteUtil with
 * BYTE_SPLIT_SIZE and held in writeDataHelper, and packets are written one at a time. Each
 * onCharacteristicWrite either moves to the next packet or retries, and ResendHandler on the main
 * looper retries a packet whose write callback hasn't come within RESEND_DATA_TIME. Incoming
 * notifications go to the handler's onDataReceiver, and destroy or exit is deferred to a
 * disconnect callback while the link is still up.
 */
package com.pelvonix.bluetooth.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.pelvonix.bluetooth.BluetoothConn;
import com.pelvonix.bluetooth.handler.IBleHandler;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.util.ByteUtil;
import com.pelvonix.bluetooth.util.FileUtil;
import com.pelvonix.bluetooth.util.WriteDataHelper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Ble服务
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BleService extends BluetoothService {

    /**
     * CURRENT_STATE_CONNECT is set only when a disconnect callback finds the link still connected
     * and disconnects again; while it is set, a later STATE_CONNECTED callback is ignored.
     */
    public static final int CURRENT_STATE_CONNECT = 0;
    public static final int CURRENT_STATE_DISCONNECT = 1;
    /**
     * Static, so the value is shared by every BleService instance; it starts at -1 and connect()
     * resets it to CURRENT_STATE_DISCONNECT.
     */
    public static int currentConnectState = -1;
    private final String TAG = getClass().getSimpleName();
    /**
     * Only the new form is compared, against the discovered read service's UUID string, to decide
     * whether descriptors must be written.
     */
    private final String OLD_READ_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private final String NEW_READ_SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    private BluetoothManager mBluetoothManager;
    private UUID oldReadServiceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private UUID oldWriteServiceUUID = UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb");
    private UUID newReadServiceUUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Same UUID as newReadServiceUUID, so on the new layout readService and writeService resolve
     * to the same GATT service.
     */
    private UUID newWriteServiceUUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private UUID oldReadCharacteristicUUID = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
    private UUID oldWriteCharacteristicUUID = UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb");
    private UUID newWriteCharacteristicUUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private UUID newReadCharacteristicUUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private BluetoothGatt bluetoothGatt;
    /**
     * Queue of outgoing packets plus the index and retry count of the one being sent; cleared on
     * release and whenever a packet comes back null.
     */
    WriteDataHelper writeDataHelper = new WriteDataHelper();
    private List<BluetoothGattService> listService;
    private BluetoothDevice connectedDevice;

    BluetoothGattService readService;
    BluetoothGattService writeService;
    BluetoothGattCharacteristic readCharacteristic;
    BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Packet size passed to ByteUtil, the pause in ms between packets, the ms before ResendHandler
     * checks for a missing write callback, and the ms the discovery callback waits before
     * reporting connected.
     */
    private final int BYTE_SPLIT_SIZE = 20;
    private final int SEND_DATA_INTERVAL = 50;
    private final int RESEND_DATA_TIME = 200;              //重传数据延迟时间
    private final int WAITING_TIME = 1500;                  //接收数据等待时间
    /**
     * Incremented on every onCharacteristicWrite, success or not; ResendHandler compares it
     * against its snapshot to tell whether the callback arrived.
     */
    private int curSendCount = 0;
    private final int MESSAGE_CHECK_RESEND = 1;
    private ResendHandler mResendHandler;
    /**
     * Set by destroy() when the link is still up; both disconnect branches of
     * onConnectionStateChange then call destroy() again.
     */
    private boolean isCanDestroy = false;                  //是否可以销毁，当主动断开连接时置为true。其他情况销毁蓝牙通道时可能没有回调连接断开，导致客户端侧蓝牙处于已连接状态,所以需要主动断开连接
    private boolean isDisconnected = true;                 //监听到连接断开为true
    private boolean isCanExit = false;                     //是否可以退出软件了，调用退出方法时置为true，销毁时关闭蓝牙


    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only a GATT_SUCCESS status is handled by state; any other status is treated as a
            // lost link in the else branch.
            FileUtil.getInstance().writeFile("连接状态改变 status is " + status + " newState is " + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    // The stack reported connected while a second disconnect is under way, so
                    // services are not discovered again.
                    if (currentConnectState == CURRENT_STATE_CONNECT) {
                        FileUtil.getInstance().writeFile("正在断开连接,不再执行连接成功处理");
                        return;
                    }
                    Log.e(TAG, "连接成功, 搜索服务");
                    connectedDevice = gatt.getDevice();
                    FileUtil.getInstance().writeFile("连接成功 " + connectedDevice.getName() + " | " + connectedDevice.getAddress());
                    isDisconnected = false;
                    gatt.discoverServices();

                } else if(newState == BluetoothGatt.STATE_DISCONNECTED){
                    FileUtil.getInstance().writeFile("接收到连接断开回调");
                    // The callback's newState is checked against the manager's view of
                    // connectedDevice before resources are freed.
                    int currentState = getBluetoothConnectState();
                    FileUtil.getInstance().writeFile("当前连接状态" + currentState);
                    if (currentState == BluetoothGatt.STATE_DISCONNECTED) {
                        currentConnectState = CURRENT_STATE_DISCONNECT;
                        FileUtil.getInstance().writeFile("已断开连接");
                        releaseConnectResource();
                        isDisconnected = true;
                        if(isCanDestroy){
                            destroy();
                        }

                    } else {
                        FileUtil.getInstance().writeFile("当前不是已断开状态");
                        // Still connected: the flag blocks a reconnect callback from starting
                        // discovery, and disconnect() is issued again so another callback follows.
                        if(currentState == BluetoothGatt.STATE_CONNECTED){
                            FileUtil.getInstance().writeFile("继续断开连接");
                            currentConnectState = CURRENT_STATE_CONNECT;
                            disconnect();
                        }else{
                            // Neither connected nor disconnected (for example still
                            // disconnecting): the adapter is turned off.
                            if(bluetoothAdapter != null){
                                FileUtil.getInstance().writeFile("直接关闭蓝牙");
                                bluetoothAdapter.disable();
                            }
                        }
                    }
                }
            } else {
                // Unlike the success branch, this path notifies the handler with onDisconn;
                // iBleHandler is used without a null check here.
                releaseConnectResource();
                isDisconnected = true;
                iBleHandler.onDisconn();
                if (isCanDestroy) {
                    destroy();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "发现服务完毕");
                FileUtil.getInstance().writeFile("发现服务完毕");
                listService = gatt.getServices();
                // Old UUIDs are tried first, so a device exposing both layouts is driven through
                // the old ones.
                getReadAndWriteService(gatt);       //获取读取数据服务和写入数据服务
                if (readService != null && writeService != null) {
                    FileUtil.getInstance().writeFile("已发现读取数据服务" + readService.getUuid());
                    FileUtil.getInstance().writeFile("已发现写入数据服务" + writeService.getUuid());
                    getReadAndWriteCharacteristic();//获取读取数据属性和写入数据属性
                    if (readCharacteristic != null && writeCharacteristic != null) {
                        FileUtil.getInstance().writeFile("已发现读取数据特征值" + readCharacteristic.getUuid());
                        FileUtil.getInstance().writeFile("已发现写入数据特征值" + writeCharacteristic.getUuid());

                        // Created before notifications are enabled so onCharacteristicChanged
                        // always has a bluetoothConn to pass data to.
                        createConn(gatt);

                        boolean isEnableNotification = gatt.setCharacteristicNotification(readCharacteristic, true);  //监听硬件返回的数据
                        if (isEnableNotification) {                                                       //开启成功
                            // For the old layout only setCharacteristicNotification is done; for
                            // the new one every descriptor of the read characteristic also gets
                            // ENABLE_NOTIFICATION_VALUE.
                            if (NEW_READ_SERVICE_UUID.equals(readService.getUuid().toString())) {         //读取服务uuid 为 6e400001 时才需要获取descriptor去做操作
                                List<BluetoothGattDescriptor> descriptorList = readCharacteristic.getDescriptors();
                                if (descriptorList != null && descriptorList.size() > 0) {
                                    for (BluetoothGattDescriptor descriptor : descriptorList) {
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                        gatt.writeDescriptor(descriptor);
                                    }
                                }
                            }
                        }
                        try {
                            // Blocks the GATT callback thread for WAITING_TIME before onConned, so
                            // callers hear of the connection only after this pause.
                            Thread.sleep(WAITING_TIME);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iBleHandler != null) {
                            iBleHandler.onConned();
                        }
                    } else {
                        // A link without both characteristics is dropped; onConned is not called
                        // on any failure path.
                        disconnect();
                        FileUtil.getInstance().writeFile("获取读写特征值失败");
                    }
                } else {
                    disconnect();
                    FileUtil.getInstance().writeFile("获取读写服务失败");
                }
            } else {
                if (connectedDevice != null) {
                    FileUtil.getInstance().writeFile("搜索" + connectedDevice.getName() + ":" + connectedDevice.getAddress() + "服务失败");
                }
                disconnect();
            }
        }

        //创建硬件交互管道
        private void createConn(final BluetoothGatt gatt){
            // sendData splits the payload, queues it and starts writing; getData forwards received
            // bytes to the handler.
            bluetoothConn = new BluetoothConn() {
                @Override
                public void sendData(byte[] data) {
                    List<byte[]> listWriteCharacteristic = new ByteUtil().splitByteArray(data, BYTE_SPLIT_SIZE);
                    writeDataHelper.addSendData(listWriteCharacteristic);
                    // A write is started only when the helper's list holds exactly as many entries
                    // as were just added; otherwise no new write starts here.
                    if(writeDataHelper.getWriteDataList().size() == listWriteCharacteristic.size()){
                        byte[] sendData = writeDataHelper.getSendData();
                        if(sendData != null){
                            realWriteCharacteristic(writeCharacteristic, sendData);
                        }else{
                            writeDataHelper.clearBuffer();
                        }
                    }
                }

                @Override
                public void getData(byte[] data) {
                    iBleHandler.onDataReceiver(data);
                }
            };
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Counted first, whatever the status, so a pending ResendHandler check sees a changed
            // count and does not resend too.
            curSendCount++;
            // A write counts as done only if the stack reports success and the value written
            // equals the helper's current packet; anything else goes to resendData.
            if (status == BluetoothGatt.GATT_SUCCESS && Arrays.equals(characteristic.getValue(), writeDataHelper.getSendData())) {
                FileUtil.getInstance().writeFile("发送数据成功" + ByteArrayUtil.toHexString(characteristic.getValue()));
                writeDataHelper.increaseIndex();
                try {
                    Thread.sleep(SEND_DATA_INTERVAL);             //为了避免无法写入数据的情况，需要延迟一定时间再发送下一包
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Chain step: each successful callback issues the next packet, so the whole queue
                // drains through this callback.
                if (!writeDataHelper.isSendOver()) {
                    byte[] sendData = writeDataHelper.getSendData();
                    if(sendData != null){
                        realWriteCharacteristic(characteristic, sendData);
                    }else{
                        writeDataHelper.clearBuffer();
                    }
                } else {
                    writeDataHelper.clearBuffer();
                }
            } else {
                resendData(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            FileUtil.getInstance().writeFile("监听接收到数据 " + ByteArrayUtil.toHexString(characteristic.getValue()));
            // Raw notification bytes are handed on unchanged; no reassembly of split packets
            // happens here.
            bluetoothConn.getData(characteristic.getValue());
        }
    };

    public BleService(Context context, IBleHandler iBleHandler) {
        super(context, iBleHandler);
    }

    /**
     * 连接设备
     *
     * @param device
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void connect(BluetoothDevice device) {
        // Flags from a previous destroy or exit are cleared so this connection is not torn down on
        // its first disconnect.
        isCanDestroy = false;
        isCanExit = false;
        currentConnectState = CURRENT_STATE_DISCONNECT;
        // Closes any earlier GATT and drops queued packets and a pending resend check before a new
        // GATT is opened.
        releaseConnectResource();                                 //释放之前的连接资源
        connectedDevice = device;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // autoConnect false: a single direct attempt; the outcome arrives in
            // onConnectionStateChange.
            BluetoothGatt gatt = device.connectGatt(context, false, mBluetoothGattCallback);    //连接 autoConnect:如果为true，当设备连上后会自动重连，而且很耗电。
            bluetoothGatt = gatt;
            if (iBleHandler != null) {
                iBleHandler.onConning();
            }
        }
    }

    /**
     * 断开连接
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void disconnect() {
        Log.e(TAG,"disconnect");
        // Any running scan is cancelled; the link itself ends only when the stack calls
        // onConnectionStateChange.
        cancelBleScan();
        if (bluetoothGatt != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothGatt.disconnect();
            }
        }
    }

    /**
     * 释放连接相关资源
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void releaseConnectResource(){
        if(bluetoothGatt != null){
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
                // The field still refers to the closed GATT afterwards; only destroy() sets it to
                // null.
                bluetoothGatt.close();
                // Called for its log entry; the returned state is not used.
                getBluetoothConnectState();
            }
        }
        writeDataHelper.clearBuffer();
        // With the count back at 0 and the pending check removed, no resend fires for a packet
        // from the old link.
        curSendCount = 0;
        if(mResendHandler != null) {
            mResendHandler.removeMessages(MESSAGE_CHECK_RESEND);
        }
    }

    /**
     * 获取蓝牙设备连接状态
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private int getBluetoothConnectState(){
        if(mBluetoothManager == null){
            // The manager is looked up lazily on first use and kept.
            mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        // connectedDevice is set when a connect is started, so it names the device of the
        // current GATT.
        int state = mBluetoothManager.getConnectionState(connectedDevice, BluetoothProfile.GATT);
        FileUtil.getInstance().writeFile("connectstate state is " + state);
        return state;
    }

    /**
     * 重传数据
     * @param characteristic
     */
    private void resendData(BluetoothGattCharacteristic characteristic) {
        // Retry limit and count live in writeDataHelper; once over the limit the packet is given
        // up and the next one is sent.
        writeDataHelper.increaseRetryCount();
        if (writeDataHelper.isOverRetryCount()) {
            FileUtil.getInstance().writeFile("发送数据失败" + ByteArrayUtil.toHexString(characteristic.getValue()));
            // Skipping means the failed packet is lost and the queue moves on, rather than
            // stopping the whole transfer.
            writeDataHelper.increaseIndex();
            writeDataHelper.resetRetryCount();
            if (!writeDataHelper.isSendOver()) {
                byte[] sendData = writeDataHelper.getSendData();
                if(sendData != null){
                    realWriteCharacteristic(characteristic, sendData);
                }else{
                    writeDataHelper.clearBuffer();
                }
            } else {
                writeDataHelper.clearBuffer();
            }

        } else {
            try {
                // Also runs on the main looper when ResendHandler triggers it, so the pause blocks
                // that thread for SEND_DATA_INTERVAL.
                Thread.sleep(SEND_DATA_INTERVAL);             //为了避免无法写入数据的情况，需要延迟一定时间再发送下一包
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            FileUtil.getInstance().writeFile("重传第" + writeDataHelper.getRetryCount() + "次");
            byte[] sendData = writeDataHelper.getSendData();
            if(sendData != null){
                realWriteCharacteristic(characteristic, sendData);
            }else{
                writeDataHelper.clearBuffer();
            }

        }
    }

    /**
     * 获取读写服务
     * @param gatt
     */
    private void getReadAndWriteService(BluetoothGatt gatt) {
        // Each lookup tries the old UUID first and the new one only if the service is absent.
        readService = gatt.getService(oldReadServiceUUID);
        if (readService == null) {
            readService = gatt.getService(newReadServiceUUID);
        }
        writeService = gatt.getService(oldWriteServiceUUID);
        if (writeService == null) {
            writeService = gatt.getService(newWriteServiceUUID);
        }
    }

    /**
     * 获取读写属性
     */
    private void getReadAndWriteCharacteristic(){
        // Needs both services non-null; onServicesDiscovered calls this only after checking that.
        readCharacteristic = readService.getCharacteristic(oldReadCharacteristicUUID);
        if (readCharacteristic == null) {
            readCharacteristic = readService.getCharacteristic(newReadCharacteristicUUID);
        }
        writeCharacteristic = writeService.getCharacteristic(oldWriteCharacteristicUUID);
        if (writeCharacteristic == null) {
            writeCharacteristic = writeService.getCharacteristic(newWriteCharacteristicUUID);
        }
    }

    /**
     * 获得周边设备对外提供的服务集
     *
     * @return
     */
    public List<BluetoothGattService> getBleServiceList() {
        // Null until a successful service discovery fills it.
        return listService;
    }

    /**
     * 查询是否支持uuid对应的服务
     *
     * @param uuid
     * @return
     */
    public BluetoothGattService getBleService(String uuid) {
        // Compares the UUID's string form case-insensitively; null when no discovery has
        // succeeded, the list is empty or nothing matches.
        if (listService != null && !listService.isEmpty()) {
            for (BluetoothGattService service : listService) {
                if (service.getUuid().toString().equalsIgnoreCase(uuid)) {
                    return service;
                }
            }
        }
        return null;
    }

    /**
     * 写入一包数据，并延迟检查是否需要重传
     *
     * @param characteristic
     * @param data
     */
    private void realWriteCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data){
        FileUtil.getInstance().writeFile("realWriteCharacteristic " + ByteArrayUtil.toHexString(data));
        if(mResendHandler == null) {
            // Created lazily on the main looper, so resend checks run there and not on the GATT
            // callback thread.
            mResendHandler = new ResendHandler(Looper.getMainLooper());
        }
        // Snapshot: if curSendCount is 3 now and the write callback comes within RESEND_DATA_TIME,
        // the count becomes 4 and the check does nothing; if not, it still reads 3 and the packet
        // is resent.
        mResendHandler.setCount(curSendCount);
        // Only one check is pending at a time; an earlier one for a previous packet is dropped.
        mResendHandler.removeMessages(MESSAGE_CHECK_RESEND);
        mResendHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_RESEND, RESEND_DATA_TIME);
        characteristic.setValue(data);
        // The check is scheduled before the write so a fast callback cannot increment the counter
        // before the snapshot.
        bluetoothGatt.writeCharacteristic(characteristic);
    }
    /**
     * 从硬件检索数据
     *
     * @param characteristic
     * @return
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean isSupport = false;
        int charaProp = characteristic.getProperties();
        // Without the READ property no request is made and false is returned; otherwise the result
        // is whether the stack accepted the request.
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            isSupport = bluetoothGatt.readCharacteristic(characteristic);
        }
        return isSupport;
    }

    /**
     * 向硬件写数据
     *
     * @return
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        int charaProp = characteristic.getProperties();
        // A characteristic with both properties gets WRITE_TYPE_DEFAULT; the caller must already
        // have set the value to send.
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        } else {
            return false;
        }
        return bluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * 通过设置此属性为true，可以由硬件通知 数据通道对应的服务 信息的更新
     *
     * @param characteristic 指定的 BluetoothGattCharacteristic
     * @param isEnable       true=开启通道; false=关闭通道
     * @return 是否成功
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, String uuid, boolean isEnable) {
        boolean isSupport = false;
        int charaProp = characteristic.getProperties();
        // Without the NOTIFY property nothing is changed and false is returned.
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            // The result of this call is not checked; only the descriptor write decides the return
            // value.
            bluetoothGatt.setCharacteristicNotification(characteristic,isEnable);
            // 获得指定的 BluetoothGattCharacteristic 的 BluetoothGattDescriptor
            BluetoothGattDescriptor dps = characteristic.getDescriptor(UUID.fromString(uuid));
            if (isEnable) {
                dps.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);    // 启用通知
            } else {
                dps.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);   // 关闭通知
            }
            isSupport = bluetoothGatt.writeDescriptor(dps);
        }
        return isSupport;
    }

    @Override
    public void bound(BluetoothDevice device) {
        // Only tells the handler; no bonding is done here.
        iBleHandler.onBounded();
    }

    @Override
    public void conn(BluetoothDevice device) {
        connect(device);
    }

    @Override
    public void desConn() {
        disconnect();
    }

    @Override
    public void destroy(){
        Log.e(TAG,"destroy");
        cancelBleScan();
        // Full release happens only once the link is down; otherwise disconnect() is issued and a
        // disconnect callback calls destroy() again.
        if(isDisconnected){
            releaseConnectResource();
            bluetoothGatt = null;
            // The context is dropped, so this instance cannot connect again after destroy.
            context = null;
            if(isCanExit) {
                // Turns off the adapter only when destroy came through exit().
                bluetoothAdapter.disable();
            }
        }else{
            isCanDestroy = true;
            disconnect();
        }
    }

    /**
     * 退出应用
     */
    @Override
    public void exit(){
        // Set before destroy() so the adapter is also turned off when a deferred destroy runs from
        // the disconnect callback.
        isCanExit = true;
        destroy();
    }

    private class ResendHandler extends Handler {
        /**
         * The curSendCount value taken when the last packet was written.
         */
        private int count;
        public ResendHandler(Looper looper){
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_CHECK_RESEND :
                    // An unchanged counter means no write callback arrived since that packet was
                    // written, so it is retried with writeCharacteristic.
                    if(curSendCount == count){
                        resendData(writeCharacteristic);
                    }
                    break;
                default:
                    break;
            }
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
