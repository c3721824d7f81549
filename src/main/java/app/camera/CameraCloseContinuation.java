package app.camera;

import r5.c_2;

/**
 * Keeps controller.h's camera id, session and intermediate value across a suspension.
 */
public final class CameraCloseContinuation extends c_2 {
    public String cameraId;
    public g3_2 cameraSession;
    public Object intermediateResult;
    public Object result;
    public int label;
    public final c3_2 controller;

    public CameraCloseContinuation(c3_2 cameraController, c_2 completion) {
        super(completion);
        this.controller = cameraController;
    }

    // Stores the resumed value, marks the continuation as resumed and re-enters the suspending call
    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit tells h() it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.controller.h(null, this);
    }
}
