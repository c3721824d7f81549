/*
 * Tracks open cameras by id in an insertion-ordered map and closes them through suspending calls.
 * Both closing methods take a camera's record out of the map under the map's lock, release the
 * camera, then suspend on its awaitSession until the device reports closed. h closes one id; i
 * walks a snapshot of every id, one camera at a time, and continues from its saved iterator when
 * resumed.
 */
package app.camera;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import r5.c_2;

/**
 * Keeps the open cameras by id and closes them, suspending until each device is CLOSED.
 */
public final class c3_2 {
    public final Map<String, g3_2> a = new LinkedHashMap<>();

    /**
     * Removes and releases the camera for one id. It returns the suspended marker while the device
     * closes, and the unit value once nothing is left to wait for, for example an unknown id.
     */
    public final Object h(String cameraId, c_2 completion) {
        CameraCloseContinuation state;
        if (completion instanceof CameraCloseContinuation
                && (((CameraCloseContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (CameraCloseContinuation) completion;
            state.label &= Integer.MAX_VALUE;
        } else {
            state = new CameraCloseContinuation(this, completion);
        }
        if (state.label == 0) {
            state.cameraId = cameraId;
            synchronized (this.a) {
                // Removal under the lock means two callers closing the same id cannot both get its
                // record.
                state.cameraSession = this.a.remove(cameraId);
            }
            // An id with no record skips the release and falls through to unit at once.
            if (state.cameraSession != null) {
                state.cameraSession.a.release();
                state.label = 1;
                // On resume the label is 1, the first block is skipped and unit is returned.
                state.intermediateResult = state.cameraSession.a.awaitSession(state);
                if (state.intermediateResult == q5.a_2.COROUTINE_SUSPENDED) {
                    return state.intermediateResult;
                }
            }
        }
        return l5.m_2.a;
    }

    public final Object i(Object unused, Object unusedToo, c_2 completion) {
        CameraReleaseContinuation state;
        if (completion instanceof CameraReleaseContinuation
                && (((CameraReleaseContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (CameraReleaseContinuation) completion;
            state.label &= Integer.MAX_VALUE;
        } else {
            state = new CameraReleaseContinuation(this, completion);
            synchronized (this.a) {
                // The keys are copied once, on the first call only, so cameras added later are not
                // visited and the map may change while this method is suspended.
                state.iterator = new ArrayList<>(this.a.keySet()).iterator();
            }
        }
        // A resume goes on with the next camera after the one it waited on.
        while (state.iterator.hasNext()) {
            state.cameraId = (String) state.iterator.next();
            synchronized (this.a) {
                // The id is removed again here because h may already have taken it, in which case
                // the null record below is skipped.
                state.cameraSession = this.a.remove(state.cameraId);
            }
            if (state.cameraSession == null) {
                continue;
            }
            state.camera = state.cameraSession.a;
            state.camera.release();
            state.label = 1;
            // Returning here leaves the iterator positioned after this camera, so only one camera
            // is ever closing at a time.
            if (state.camera.awaitSession(state) == q5.a_2.COROUTINE_SUSPENDED) {
                return q5.a_2.COROUTINE_SUSPENDED;
            }
        }
        return l5.m_2.a;
    }
}
