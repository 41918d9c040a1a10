package com.evrolio.yifeng.bluetooth;

import com.pelvonix.iov.common.entity.icu.enums.ControlCmd;
import com.evrolio.yifeng.App;
import com.evrolio.yifeng.service.bluetooth.BluetoothService;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothRequest;

/**
 * Opens and closes the car's lock: over the car's Bluetooth link while it is connected, else over
 * the network through CarDoor.
 */
public class ContorDoorHandler {
    private final CarDoor carDoor;
    private BluetoothService bluetoothService;

    /**
     * Built at field initialisation, before any context exists; the link is taken only in
     * startBluetooth.
     */
    public ContorDoorHandler(CarDoor carDoor) {
        this.carDoor = carDoor;
    }

    /**
     * Joins the shared car Bluetooth link; it needs the car's device data set beforehand.
     */
    public void startBluetooth() {
        bluetoothService = BluetoothService.getInstance(App.applicationContext);
        bluetoothService.startBluetooth();
    }

    /**
     * Uses Bluetooth first. The network is used only when the link is down or the send returns
     * false.
     */
    public void openDoor() {
        if (!sendOverBluetooth(ControlCmd.unlockDoor)) {
            carDoor.open();
        }
    }

    public void closeDoor() {
        if (!sendOverBluetooth(ControlCmd.lockDoor)) {
            carDoor.close();
        }
    }

    /**
     * False before startBluetooth, after desdroy, or while the link is not conned, so the caller
     * falls back to CarDoor.
     */
    private boolean sendOverBluetooth(ControlCmd command) {
        if (bluetoothService == null
                || bluetoothService.getmBluetoothServiceState() != BluetoothService.BluetoothServiceState.conned) {
            return false;
        }
        BluetoothRequest request = new BluetoothRequest();
        request.command = command;
        return bluetoothService.sendMsg(request);
    }

    /**
     * Lets go of the link; it stays up for its other users.
     */
    public void desdroy() {
        // Only drops this handler's reference, and later commands go over the network.
        bluetoothService = null;
    }

    public interface CarDoor {
        void open();

        void close();
    }
}
