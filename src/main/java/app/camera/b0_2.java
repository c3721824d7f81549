/*
 * Opens one camera device through the CameraManager and suspends the caller until it opens. The
 * i_2 callback completes the job `opened`, and a completion handler on that job resumes the saved
 * continuation with the job's value. The continuation's label tells a first call (0) from a
 * resumed one (1).
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import h6.v1_2;

import r5.c_2;

/**
 * Opens one camera and suspends until the device is open; the completion gets the device.
 */
public final class b0_2 {
    public final CameraManager manager;
    public final String cameraId;
    public final Handler handler;

    public b0_2(CameraManager manager, String cameraId, Handler handler) {
        this.manager = manager;
        this.cameraId = cameraId;
        this.handler = handler;
    }

    /**
     * A first call returns the suspended marker. The resumed call comes back through the same
     * completion and returns the value that the resume stored in `input`, which is the opened i_2.
     */
    public final Object a(long timeoutMillis, c_2 completion) {
        CameraOpenContinuation state;
        // A set high bit marks a continuation this method created and is now being re-entered
        // through. It is cleared before the label is read, so 0x80000001 becomes 1.
        if (completion instanceof CameraOpenContinuation
                && (((CameraOpenContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (CameraOpenContinuation) completion;
            state.label &= Integer.MAX_VALUE;
        } else {
            state = new CameraOpenContinuation(this, completion);
        }
        // Label 1 means the open already happened, so nothing is opened a second time.
        if (state.label != 0) {
            return state.input;
        }
        // The job is kept in the continuation so it lives across the suspension. i_2.onOpened
        // completes it with itself via e0.
        final v1_2 opened = new v1_2();
        state.spilledValue = opened;
        state.label = 1;
        try {
            // The callback runs on `handler`. Access failures are rethrown unchecked and the
            // continuation is left at label 1.
            this.manager.openCamera(this.cameraId, new i_2(this.cameraId, opened), this.handler);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        final CameraOpenContinuation resumed = state;
        // The handler runs when the job ends and resumes with whatever value the job holds.
        opened.N(cause -> {
            resumed.resume(opened.value);
            return null;
        });
        return q5.a_2.COROUTINE_SUSPENDED;
    }
}
