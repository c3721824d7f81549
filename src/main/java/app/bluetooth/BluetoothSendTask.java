/*
 * Sends a byte payload to a Bluetooth device over RFCOMM on whatever thread runs this task, then
 * posts the outcome through owner.handler. It connects to MainActivity.SPP_UUID with a secure
 * socket and, if that connect fails, with an insecure one. It writes the payload in chunks and
 * waits before reporting. Results go out as a BluetoothResultTask of kind 0 to 3, or as an
 * ExceptionTask for any other exception.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import c5.r_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import o4.ExceptionTask;

import online.hazboleta.app.MainActivity;

public final class BluetoothSendTask implements Runnable {
    public final BluetoothAdapter adapter;
    public final r_2 callback;
    public final String deviceAddress;
    public final MainActivity owner;
    public final byte[] payload;

    public BluetoothSendTask(BluetoothAdapter bluetoothAdapter, String deviceAddress, MainActivity owner, byte[] payload, r_2 callback) {
        this.adapter = bluetoothAdapter;
        this.deviceAddress = deviceAddress;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        UUID uuid = MainActivity.SPP_UUID;
        BluetoothSocket socket = null;
        try {
            // Throwing IllegalStateException here sends the disabled-adapter case to kind 2 in the
            // catch below.
            if (!this.adapter.isEnabled()) {
                throw new IllegalStateException("apagado");
            }
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which maps
            // to kind 3.
            BluetoothDevice device = this.adapter.getRemoteDevice(this.deviceAddress);
            socket = device.createRfcommSocketToServiceRecord(uuid);
            try {
                socket.connect();
            } catch (IOException e) {
                // Retry with an insecure RFCOMM socket if the secure connection fails
                try {
                    // The failed secure socket is closed first, because socket is reassigned next
                    // and finally closes only the last one.
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
                // If this second connect also fails, its IOException goes to the generic
                // ExceptionTask branch.
                socket.connect();
            }
            OutputStream outputStream = socket.getOutputStream();
            // Send the payload in chunks of at most 256 bytes
            int offset = 0;
            while (offset < this.payload.length) {
                int chunkSize = Math.min(256, this.payload.length - offset);
                outputStream.write(this.payload, offset, chunkSize);
                outputStream.flush();
                offset += chunkSize;
                // For example, 600 bytes go out as 256, 256 and 88, each followed by 6 ms. An
                // interrupt during any sleep also ends in the ExceptionTask branch.
                Thread.sleep(6);
            }
            // Wait in proportion to the payload size, at most 2.5 seconds
            Thread.sleep(Math.min(2500L, (((long) this.payload.length) / 12) + 300));
            // The preceding wait is payload/12 + 300 ms. A 1200-byte payload waits 400 ms, while
            // 30000 bytes would give 2800 and is capped at 2500. An empty payload skips the loop
            // and still waits 300 ms.
            this.owner.handler.post(new BluetoothResultTask(this.callback, 0));
        } catch (SecurityException e) {
            this.owner.handler.post(new BluetoothResultTask(this.callback, 1));
        } catch (IllegalStateException e) {
            this.owner.handler.post(new BluetoothResultTask(this.callback, 2));
        } catch (IllegalArgumentException e) {
            this.owner.handler.post(new BluetoothResultTask(this.callback, 3));
        } catch (Exception e) {
            this.owner.handler.post(new ExceptionTask(this.callback, e));
        } finally {
            // socket is still null when the adapter was off or the address was rejected, so
            // nothing is closed in those cases.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
