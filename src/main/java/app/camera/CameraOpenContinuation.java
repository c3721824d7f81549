package app.camera;

import h6.o_2;

import r5.c_2;

/**
 * Keeps the resume point of opener.a across a suspension.
 */
public final class CameraOpenContinuation extends c_2 {
    public o_2 spilledValue;
    public Object input;
    public int label;
    public final b0_2 opener;

    public CameraOpenContinuation(b0_2 cameraOpener, c_2 completion) {
        super(completion);
        this.opener = cameraOpener;
    }

    // Stores the resumed value, marks the continuation as resumed and re-enters the suspending call
    @Override
    public final Object i(Object result) {
        this.input = result;
        // The sign bit tells a() it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.opener.a(0L, this);
    }
}
