/*
 * Holds what a suspended c3_2.i call keeps between resumptions: the resumed value, the camera, its
 * id, a g3_2 session and an iterator.
 */
package app.camera;

import java.util.Iterator;

import r5.c_2;

public final class CameraReleaseContinuation extends c_2 {
    public Object intermediateResult;
    public ActiveCamera camera;
    public String cameraId;
    public g3_2 cameraSession;
    public Iterator iterator;
    /**
     * Besides its resume position, label carries the sign bit that i sets on each resumption.
     */
    public int label;
    public final c3_2 controller;

    public CameraReleaseContinuation(c3_2 cameraController, c_2 completion) {
        super(completion);
        this.controller = cameraController;
    }

    // Stores the resumed value, marks the continuation as resumed and re-enters the suspending call
    @Override
    public final Object i(Object result) {
        this.intermediateResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.i(null, null, this);
    }
}
