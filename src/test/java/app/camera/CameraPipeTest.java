/*
 * Exercises ActiveCamera's handle counting and session replacement, the c3_2 controller's
 * suspending close and release, and the b0_2 opener, against two Robolectric cameras. Jobs that
 * the scope launches are queued and run only when runLaunched is called. Camera callbacks arrive
 * on the main looper, so tests idle it to move devices from CLOSING to CLOSED.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** ActiveCamera, the controller's suspending close and release, and the opener. */
@RunWith(RobolectricTestRunner.class)
public class CameraPipeTest {
    private static final Object SUSPENDED = q5.a_2.COROUTINE_SUSPENDED, UNIT = l5.m_2.a;
    private final ArrayDeque<Runnable> launched = new ArrayDeque<>();
    /**
     * The scope queues each launched job instead of running it.
     */
    private final h6.y_2 scope = new h6.y_2(launched::add);
    private final List<Object> results = new ArrayList<>();
    /**
     * Records every value the suspending calls resume with.
     */
    private final r5.c_2 completion = new r5.c_2(null) {
        public Object i(Object result) {
            results.add(result);
            return result;
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraManager manager;

    @Before
    public void addCameras() {
        manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /**
     * Opens the device, idles the looper so onOpened runs, wraps the device and then runs the jobs
     * it launched.
     */
    private ActiveCamera open(String id) throws Exception {
        i_2 device = new i_2(id, new h6.v1_2());
        manager.openCamera(id, device, handler);
        idleMainLooper();
        ActiveCamera camera = new ActiveCamera(device, Set.of(id), scope, new k.y_2());
        runLaunched();
        return camera;
    }

    private void runLaunched() {
        while (!launched.isEmpty()) launched.poll().run();
    }

    private static Object state(ActiveCamera camera) {
        return camera.camera.u.getValue();
    }

    @Test
    public void activeCameraClosesWhenLastHandleIsReleased() throws Exception {
        ActiveCamera camera = open("0");
        assertEquals(CameraState.CREATED, state(camera));
        assertEquals("ActiveCamera(cameraId=0)@" + Integer.toHexString(camera.hashCode()), camera.toString());
        // A handle is taken and released at once, which leaves the camera open.
        camera.acquireLock().b();
        q3_2 session = new q3_2(scope);
        // The session takes ownership of this second handle.
        camera.setSession(session, camera.acquireLock());
        // Awaiting suspends while the camera is still open.
        assertSame(SUSPENDED, camera.awaitSession(completion));
        runLaunched();
        assertEquals(CameraState.CREATED, state(camera));
        // Closing the session releases its handle. The last release starts closing, and CLOSED
        // comes after the looper runs.
        session.a(null);
        runLaunched();
        assertEquals(CameraState.CLOSING, state(camera));
        idleMainLooper();
        assertEquals(CameraState.CLOSED, state(camera));
        // The waiter resumes once, with CLOSED.
        assertEquals(List.of(CameraState.CLOSED), results);
        // A closed camera gives out no more handles.
        assertNull(camera.acquireLock());
    }

    @Test
    public void setSessionClosesPreviousAndReleasesHandleOfClosedSession() throws Exception {
        ActiveCamera camera = open("0");
        q3_2 first = new q3_2(scope), closed = new q3_2(scope);
        camera.setSession(first, camera.acquireLock());
        closed.a(null);
        // The new session closes the previous one. Because the new session is already closed, its
        // handle is released and the camera closes.
        camera.setSession(closed, camera.acquireLock());
        assertTrue(first.f);
        assertSame(closed, camera.session);
        runLaunched();
        idleMainLooper();
        assertEquals(CameraState.CLOSED, state(camera));
        // Awaiting a closed camera returns unit without suspending.
        assertSame(UNIT, camera.awaitSession(completion));
        assertNull(camera.acquireLock());
    }

    @Test
    public void closingOneCameraSuspendsUntilClosed() throws Exception {
        c3_2 controller = new c3_2();
        ActiveCamera camera = open("0");
        controller.a.put("0", new g3_2(camera));
        // h suspends with the camera CLOSING and resumes with unit once the device reports closed.
        assertSame(SUSPENDED, controller.h("0", completion));
        assertEquals(CameraState.CLOSING, state(camera));
        assertTrue(results.isEmpty());
        idleMainLooper();
        assertEquals(List.of(UNIT), results);
        assertTrue(controller.a.isEmpty());
    }

    @Test
    public void releasingAllClosesCamerasInTurn() throws Exception {
        c3_2 controller = new c3_2();
        ActiveCamera first = open("0"), second = open("1");
        controller.a.put("0", new g3_2(first));
        controller.a.put("1", new g3_2(second));
        // Release closes cameras in order: the second stays open until the first has closed.
        assertSame(SUSPENDED, controller.i(null, null, completion));
        assertEquals(CameraState.CLOSING, state(first));
        assertEquals(CameraState.CREATED, state(second));
        idleMainLooper();
        assertEquals(CameraState.CLOSED, state(second));
        // The completion is resumed once, after both cameras are closed.
        assertEquals(List.of(UNIT), results);
    }

    @Test
    public void controllerReturnsAtOnceWhenNothingIsLeftToClose() {
        c3_2 controller = new c3_2();
        // An unknown id and an empty map both return unit at once.
        assertSame(UNIT, controller.h("9", completion));
        assertSame(UNIT, controller.i(null, null, completion));
        // This device was never opened, so closing it does not suspend.
        controller.a.put("5", new g3_2(new ActiveCamera(new i_2("5", new h6.v1_2()), Set.of("5"), scope, null)));
        assertSame(UNIT, controller.h("5", completion));
        assertTrue(results.isEmpty());
    }

    @Test
    public void openerResumesWithOpenedDevice() {
        b0_2 opener = new b0_2(manager, "0", handler);
        // The opener suspends until the looper delivers onOpened.
        assertSame(SUSPENDED, opener.a(1000L, completion));
        assertTrue(results.isEmpty());
        idleMainLooper();
        // The resumed value is the callback, holding its id, CREATED state and device.
        i_2 device = (i_2) results.get(0);
        assertEquals("0", device.a);
        assertEquals(CameraState.CREATED, device.u.getValue());
        assertNotNull(device.device);
    }
}
