/*
 * Checks key-event replies, enum entry lists and the PluginUtils helpers under Robolectric.
 * Detector options are read back through the single property each builder stores. Closing, timing,
 * string and map helpers are driven with real platform objects such as executors, TypedArray,
 * Trace and the shadow clock.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.res.TypedArray;
import android.os.SystemClock;
import android.os.Trace;

import app.camera.CameraState;
import app.enums.EnumEntriesList;
import f0.k2_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** Key-event replies, enum entries and PluginUtils. */
@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    @Test
    public void keyEventReplyTellsWhetherTheEventWasHandled() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // Two nested kind-0 handlers: the outer one reads the reply and the inner one passes its
        // verdict to the list.
        PluginHandler reply = new PluginHandler(0, new PluginHandler(0, (e0.g_2) handled::add));
        reply.k(new JSONObject("{\"handled\": true}"));
        reply.k(null);
        reply.k(new JSONObject("{}"));
        reply.k(new JSONObject("{\"handled\": \"maybe\"}"));
        // Only a boolean true gives true. A null reply, a missing key and a non-boolean value all
        // give false.
        assertEquals(List.of(true, false, false, false), handled);
        // Two log lines under KeyEventChannel are written for these three false replies.
        assertEquals(2, ShadowLog.getLogsForTag("KeyEventChannel").size());
    }

    @Test
    public void enumEntriesFindConstantsByOrdinal() {
        EnumEntriesList entries = new EnumEntriesList(CameraState.values());
        assertEquals(List.of(CameraState.values()), entries);
        assertTrue(entries.contains(CameraState.CLOSING));
        // CLOSED is at index 4 of the five states, and CREATED at 2.
        assertEquals(4, entries.indexOf(CameraState.CLOSED));
        assertEquals(2, entries.lastIndexOf(CameraState.CREATED));
        // A constant of another enum, or a string spelled like a constant, is never found, so both
        // lookups give -1.
        assertFalse(entries.contains(p4.c_2.NORMAL));
        assertEquals(-1, entries.indexOf(p4.c_2.UNRESTRICTED));
        assertEquals(-1, entries.lastIndexOf("CLOSED"));
        // Index 5 in a list of size 5 is out of range, and the message states both numbers.
        assertEquals("index: 5, size: 5",
                assertThrows(IndexOutOfBoundsException.class, () -> entries.get(5)).getMessage());
    }

    @Test
    public void detectorOptionsCarryTheFormatNumber() {
        // Each builder stores one property whose zza returns the format number passed in.
        assertEquals(3, number(PluginUtils.sendFormat(3, new a1.c_2("format", null)).properties));
        assertEquals(4, number(PluginUtils.sendCallbackFor(4, s3.t_2.DEFAULT, new a1.c_2("format", null)).properties));
        assertEquals(5, PluginUtils.buildOptions(5).zza());
        HashMap<Object, Object> options = new HashMap<>();
        assertEquals(6, PluginUtils.putAnnotationAndBuild(PluginUtils.buildOptions(1), options,
                PluginUtils.buildOptions(2), new HashMap(), 6).zza());
        // The second options object is written into `options`, so its single value reads back 7.
        PluginUtils.putAnnotationInto(PluginUtils.buildOptions(1), options, PluginUtils.buildOptions(7), new HashMap());
        assertEquals(7, number(options));
    }

    @Test
    public void closeResourceClosesEachKind() throws Exception {
        List<String> closed = new ArrayList<>();
        PluginUtils.closeResource((AutoCloseable) () -> closed.add("closed"));
        assertEquals(List.of("closed"), closed);
        ExecutorService service = Executors.newSingleThreadExecutor();
        // An executor service is shut down and has terminated on return.
        PluginUtils.closeResource(service);
        assertTrue(service.isTerminated());
        // The common pool is left running.
        PluginUtils.closeResource(ForkJoinPool.commonPool());
        assertFalse(ForkJoinPool.commonPool().isShutdown());
        TypedArray array = RuntimeEnvironment.getApplication().obtainStyledAttributes(new int[] {android.R.attr.text});
        // The TypedArray is recycled, so recycling it again throws.
        PluginUtils.closeResource(array);
        assertThrows(RuntimeException.class, array::recycle);
        // A type that cannot be closed is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PluginUtils.closeResource("text"));
        // A null resource writes nothing to the AutoCloseable log.
        PluginUtils.logUnclosed(null);
        assertTrue(ShadowLog.getLogsForTag("AutoCloseable").isEmpty());
    }

    @Test
    public void elapsedSinceEndsTheSectionAndCountsNanoseconds() {
        Trace.beginSection("scan");
        long start = SystemClock.elapsedRealtimeNanos();
        ShadowSystemClock.advanceBy(Duration.ofNanos(2500000));
        // Advancing the clock 2,500,000 ns from start gives exactly 2,500,000, and the open trace
        // section is ended.
        assertEquals(2500000, PluginUtils.elapsedSince(start));
        assertTrue(org.robolectric.shadows.ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void stringsAreJoinedInTheirOrder() {
        // The string comes first: 7 with "n=" gives "n=7".
        assertEquals("n=7", PluginUtils.concatIntString(7, "n="));
        assertEquals("a3b", PluginUtils.concatStringIntString("a", "b", 3));
        assertEquals("x1y", PluginUtils.appendIntAndString(new StringBuilder("x"), 1, "y"));
        // Only the first 1 argument is passed to the format, so "%s" gives "a" after the builder's
        // "> ".
        assertEquals("> a", PluginUtils.formatInto(new Object[] {"a", "b"}, 1, Locale.ROOT, "%s", new StringBuilder("> ")));
        // "%s%s" needs two arguments but gets one, so formatting fails.
        assertThrows(MissingFormatArgumentException.class,
                () -> PluginUtils.formatInto(new Object[] {"a", "b"}, 1, Locale.ROOT, "%s%s", new StringBuilder()));
    }

    @Test
    public void mapsEntriesAndHandles() {
        s3.q_2 option = new s3.q_2(1, s3.t_2.DEFAULT);
        assertEquals(Map.of(String.class, option), PluginUtils.singletonMap(String.class, option));
        HashMap source = PluginUtils.singletonMapOf(String.class, new t3.a_2());
        // The copy keeps its entry after the source is cleared and refuses changes.
        Map copy = PluginUtils.unmodifiableCopy(source);
        source.clear();
        assertEquals(1, copy.size());
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());
        k2_2 buffer = new k2_2();
        ArrayList<Object> built = new ArrayList<>();
        f0.p2_2 path = new f0.p2_2(null, null, null);
        PluginUtils.addTwoEntries(buffer, path, new f0.n2_2(), new f0.l2(), new f0.j2_2());
        PluginUtils.addPairedEntries(new f0.n2_2(), new f0.l2(), buffer, new f0.n2_2(), new f0.l2());
        k2_2 next = PluginUtils.appendAndCreate(new f0.n2_2(), new f0.l2(), buffer, built, buffer);
        // The path object is the buffer's first entry. The three calls leave five entries, the
        // last one using the executor p2_2.e.
        assertSame(path, buffer.entries.get(0));
        assertEquals(5, buffer.entries.size());
        assertSame(f0.p2_2.e, buffer.entries.get(4).executor);
        // addToListAndCreate appends `next` to the list and gives a different new buffer.
        assertNotSame(next, PluginUtils.addToListAndCreate(built, next));
        assertEquals(List.of(buffer, next), built);
        u.d descriptor = new u.d();
        // The handle is not initialised until getValue runs, and after that a() reports true.
        k4.b_2 handle = PluginUtils.createFromDescriptor(descriptor, 1);
        assertFalse(handle.a());
        assertSame(descriptor, handle.getValue());
        assertTrue(handle.a());
        o.a_2 loader = new o.a_2();
        assertSame(loader, PluginUtils.createLazyHandle(loader, new o.b_2(), 0).getValue());
        h6.v1_2 job = new h6.v1_2();
        PluginUtils.sendMessage(job, "done");
        // The job's value wraps the message "done".
        assertEquals("done", ((d2.l_2) job.value).a);
    }

    /**
     * Reads the zza of the first value in a property map.
     */
    private static int number(Map<?, ?> properties) {
        return ((com.google.android.gms.internal.mlkit_vision_barcode.zzfe) properties.values().iterator().next()).zza();
    }
}
