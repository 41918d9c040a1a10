/*
 * Runs a classic Bluetooth link to one device at a time and reports its progress through the
 * handler callbacks. conn closes any earlier socket, then a new thread opens an RFCOMM socket,
 * publishes a BluetoothConn that writes to it, and loops on reads until the stream ends or fails.
 * The socket field is shared between that thread and desConn. Clearing it marks a link as closed
 * on purpose, so the thread reports onDisconn only for the socket it still owns.
 */
package com.pelvonix.bluetooth.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.pelvonix.bluetooth.BluetoothConn;
import com.pelvonix.bluetooth.handler.IBleHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Classic Bluetooth: bonds, connects an RFCOMM (SPP) socket and hands each read to the handler.
 */
public class ClassicBluetoothService extends BluetoothService {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Volatile because the reading thread writes it and desConn, called from other threads, swaps
     * it out.
     */
    private volatile BluetoothSocket socket;

    public ClassicBluetoothService(Context context, IBleHandler iBleHandler) {
        super(context, iBleHandler);
    }

    /**
     * A bonded device is reported at once; otherwise the bond broadcasts report the outcome.
     */
    @Override
    public void bound(BluetoothDevice device) {
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            iBleHandler.onBounded();
        } else if (!device.createBond()) {
            iBleHandler.onBoundFailed();
        }
    }

    /**
     * Connects on its own thread, which then reads until the link drops; a failed or dropped link
     * (not one closed by desConn) is reported as disconnected.
     */
    @Override
    public void conn(final BluetoothDevice device) {
        // Clears socket before the new thread starts, so an old reading thread sees its socket
        // replaced and stays silent.
        desConn();
        iBleHandler.onConning();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket s = null;
                try {
                    bluetoothAdapter.cancelDiscovery();
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Published before connect so that desConn can close a socket still blocked in
                    // connect, which then throws.
                    socket = s;
                    s.connect();
                    final OutputStream out = s.getOutputStream();
                    final BluetoothConn conn = new BluetoothConn() {
                        @Override
                        public void sendData(byte[] data) {
                            try {
                                out.write(data);
                                out.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getData(byte[] data) {
                            iBleHandler.onDataReceiver(data);
                        }
                    };
                    bluetoothConn = conn;
                    iBleHandler.onConned();
                    InputStream in = s.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // A copy, because buffer is reused. Each chunk is whatever one read
                        // returned, 1024 bytes or fewer, not a whole frame.
                        conn.getData(Arrays.copyOf(buffer, len));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // False after desConn or a newer conn replaced the socket.
                if (s != null && socket == s) {
                    desConn();
                    iBleHandler.onDisconn();
                }
            }
        }).start();
    }

    @Override
    public void desConn() {
        BluetoothSocket s = socket;
        socket = null;
        bluetoothConn = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        bluetoothAdapter.cancelDiscovery();
        desConn();
        context = null;
    }

    @Override
    public void exit() {
        destroy();
        bluetoothAdapter.disable();
    }
}
