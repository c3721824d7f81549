/*
 * Checks the frame filter of image analysis, CameraX shutdown and the bridging of jobs and future
 * steps through PluginHandler kinds 0, 1, 3 and 4. Frames are fake single-byte images whose close
 * count shows whether the code under test closed them. Each settled frame carries locked or
 * passive focus with converged exposure and white balance.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.view.OrientationEventListener;
import f0.u_2;
import f0.v_2;
import f0.w_2;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import s3.lc;
import z.y0_2;

/** Camera frames, CameraX shutdown and futures. */
@RunWith(RobolectricTestRunner.class)
public class CameraFramesTest {
    /**
     * One analysis queue per test, shared by all frames delivered in that test.
     */
    private final t0_2 analysis = new t0_2();

    /**
     * Builds capture metadata from the three auto-control states, wrapped with index 0.
     */
    private static y0_2 frame(v_2 focus, u_2 exposure, w_2 whiteBalance) {
        return frame(new l0.b_2(0, new f0.y_2(focus, exposure, whiteBalance)));
    }

    private static y0_2 frame(z.s0_2 info) { return new y0_2(new y0_2.YImage(1, 1, new byte[1]), info); }
    private static y0_2 settled() { return frame(v_2.LOCKED_FOCUSED, u_2.CONVERGED, w_2.CONVERGED); }
    /**
     * Counts how often the code under test closed the frame's image.
     */
    private static int closes(y0_2 frame) { return ((y0_2.YImage) frame.image).closed; }

    private void deliver(y0_2... frames) {
        // Each frame goes through a fresh kind-4 handler, whose b pulls it from the reader lambda.
        for (y0_2 frame : frames) new PluginHandler(4, analysis).b(() -> frame);
    }

    /**
     * Fake job that keeps its completion handler so a test can end the job by calling it directly.
     */
    private static class Job implements h6.o1_2 {
        y5.l_2 handler;
        public void N(y5.l_2 handler) { this.handler = handler; }
        public void b(CancellationException cause) { handler.f(cause); }
    }

    @Test
    public void settledFramesAreQueuedNewestFirst() {
        y0_2 locked = settled(), passive = frame(v_2.PASSIVE_FOCUSED, u_2.CONVERGED, w_2.CONVERGED);
        deliver(locked, passive);
        // The newest frame sits at the head of the queue.
        assertArrayEquals(new Object[] {passive, locked}, analysis.c.R.toArray());
        // Queued frames stay open for later use.
        assertEquals(0, closes(locked) + closes(passive));
    }

    @Test
    public void unsettledFramesAndFramesWithoutMetadataAreClosedAtOnce() {
        // The rejected frames are, in order: focus still scanning, exposure searching, white
        // balance searching, metadata without a capture result, and a capture result of null.
        y0_2[] rejected = {frame(v_2.SCANNING, u_2.CONVERGED, w_2.CONVERGED),
                frame(v_2.LOCKED_FOCUSED, u_2.SEARCHING, w_2.CONVERGED),
                frame(v_2.PASSIVE_FOCUSED, u_2.CONVERGED, w_2.SEARCHING),
                frame(new z.s0_2(0)), frame(new l0.b_2(0, null))};
        deliver(rejected);
        assertTrue(analysis.c.R.isEmpty());
        for (y0_2 frame : rejected) assertEquals(1, closes(frame));
    }

    @Test
    public void fourthFrameDropsTheOldestClosingItOnlyWhileTIsSet() {
        y0_2 first = settled(), second = settled(), third = settled(), fourth = settled(), fifth = settled();
        deliver(first, second, third, fourth);
        // The queue holds three frames, so the fourth pushes out the first.
        assertArrayEquals(new Object[] {fourth, third, second}, analysis.c.R.toArray());
        // While T is unset, an evicted frame is dropped without being closed.
        assertEquals(0, closes(first));
        // Once T is set, eviction closes the frame. Here the second frame is evicted and closed
        // once.
        analysis.c.T = new a1.e_2();
        deliver(fifth);
        assertArrayEquals(new Object[] {fifth, fourth, third}, analysis.c.R.toArray());
        assertEquals(1, closes(second));
    }

    @Test
    public void readerFailureIsLoggedNotThrown() {
        // A throwing reader is caught and logged under the tag CXCP rather than thrown. The null
        // frame delivered next is not queued either.
        new PluginHandler(4, analysis).b(() -> { throw new IllegalStateException(); });
        deliver((y0_2) null);
        assertTrue(analysis.c.R.isEmpty());
        assertEquals("Failed to acquire latest image", ShadowLog.getLogsForTag("CXCP").get(0).msg);
    }

    @Test
    public void otherKindCountsTheFrameAndHandsTheReaderOn() {
        z.b1_2 target = new z.b1_2();
        y0_2 frame = settled();
        new PluginHandler(1, target).b(() -> frame);
        // Kind 1 counts one frame in S and keeps it as the latest.
        assertTrue(target.S == 1 && target.latest == frame);
    }

    @Test
    public void cameraXShutdownReleasesEveryCameraThenCompletes() {
        f0.q0_2 repository = new f0.q0_2();
        // Each camera's release future completes only when the test calls complete on it.
        z3.a_2 first = new z3.a_2(), second = new z3.a_2();
        repository.b.put("0", () -> first);
        repository.b.put("1", () -> second);
        boolean[] disabled = {false};
        z.j1_2 tracker = new z.j1_2(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int orientation) {}
            public void disable() { disabled[0] = true; }
        });
        tracker.c.put(1, 90);
        k4.b_2 orientation = k4.a_2.a(() -> tracker);
        orientation.getValue();
        z.v_2 cameraX = new z.v_2(orientation, repository, Runnable::run);
        z3.a_2 shutdown = lc.a(new PluginHandler(3, cameraX));
        z3.a_2 deinit = repository.e.a;
        // Shutdown at once empties the repository, disables the orientation listener and clears
        // the tracked rotations.
        assertTrue(repository.b.isEmpty() && disabled[0] && tracker.c.isEmpty());
        z3.a_2 again = lc.a(new PluginHandler(3, cameraX));
        // A second shutdown reuses the deinit future already in progress.
        assertSame(deinit, repository.d);
        first.complete(null);
        // Neither shutdown is done until every camera's release future is done.
        assertFalse(shutdown.isDone() || again.isDone());
        second.complete(null);
        assertTrue(shutdown.isDone() && again.isDone());
    }

    @Test
    public void shutdownWithoutCamerasCompletesAtOnce() {
        z.v_2 cameraX = new z.v_2(k4.a_2.a(Object::new), new f0.q0_2(), Runnable::run);
        // With no cameras, the shutdown future is already done when it is returned.
        assertTrue(lc.a(new PluginHandler(3, cameraX)).isDone());
    }

    @Test
    public void jobFutureIsDoneWhenTheJobEnds() {
        Job job = new Job();
        z3.a_2 future = lc.a(new PluginHandler(0, job));
        assertFalse(future.isDone());
        // A null end cause completes the future normally.
        job.handler.f(null);
        assertTrue(future.isDone() && !future.isCancelled());
    }

    @Test
    public void jobFutureIsCancelledOrFailedWithTheJob() {
        Job cancelled = new Job(), failed = new Job();
        z3.a_2 cancelledFuture = lc.a(new PluginHandler(0, cancelled)), failedFuture = lc.a(new PluginHandler(0, failed));
        // A CancellationException cancels the future. Any other cause fails it, so get throws
        // ExecutionException.
        cancelled.b(new CancellationException());
        failed.handler.f(new IllegalStateException());
        assertTrue(cancelledFuture.isCancelled());
        assertThrows(ExecutionException.class, failedFuture::get);
    }

    @Test
    public void futureStepsApplyAndApply2() throws Exception {
        // y_2 with kind 1 turns "x" into an already done future holding "x".
        assertEquals("x", new PluginHandler(1, new y_2(1, null)).apply("x").get());
        int[] runs = {0};
        // apply_2 runs z_2's task once and gives null.
        assertNull(new PluginHandler(1, new z_2(() -> runs[0]++)).apply_2("x"));
        assertEquals(1, runs[0]);
    }
}
