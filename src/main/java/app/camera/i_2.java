package app.camera;

import android.hardware.camera2.CameraDevice;

import k6.o0_2;

/**
 * One camera device: its state moves CREATING, CREATED, CLOSING, CLOSED, and the open completes
 * {@code opened} with this device.
 */
public final class i_2 extends CameraDevice.StateCallback {
    public final String a;
    public final o0_2 u = new o0_2(CameraState.CREATING);
    public final h6.o_2 opened;
    public CameraDevice device;

    public i_2(String cameraId, h6.o_2 opened) {
        this.a = cameraId;
        this.opened = opened;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        this.device = camera;
        this.u.setValue(CameraState.CREATED);
        this.opened.e0(this);
    }

    @Override
    public void onClosed(CameraDevice camera) {
        this.u.setValue(CameraState.CLOSED);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        a();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        a();
    }

    // Closing is asked once; a device that was never opened is CLOSED at once.
    public synchronized void a() {
        Object state = this.u.getValue();
        if (state == CameraState.CLOSING || state == CameraState.CLOSED) {
            return;
        }
        this.u.setValue(CameraState.CLOSING);
        if (this.device == null) {
            this.u.setValue(CameraState.CLOSED);
        } else {
            this.device.close();
        }
    }
}
