/*
 * Stateless static helpers used across the bridge code. One group builds ML Kit barcode options
 * through zzfa from a format number and may pass them to a method call's B before returning its
 * p(). Another releases a resource by its runtime type, waiting for executor services to finish.
 * The rest build strings, copy maps and add entries made by d3.h_2.c to k2_2 buffers and lists.
 */
package app.bridge;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import f0.j2_2;
import f0.k2_2;
import f0.l2;
import f0.n2_2;
import f0.p2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/** A utils class containing generic helper methods. */
public abstract class PluginUtils implements y0.j_2 {

    /**
     * Passes the options to B before calling p(), so p() sees them; the options are the same ones
     * buildOptions makes.
     */
    public static b4.c_2 sendFormat(
            final int format,
            final a1.c_2 methodCall) {
        final zzfa opts =
                new zzfa();
        opts.zza(format);
        methodCall.B(opts.zzb());
        return methodCall.p();
    }

    /**
     * Like sendFormat, but B receives an s3.q_2 built from format and transform.
     */
    public static b4.c_2 sendCallbackFor(
            final int format,
            final s3.t_2 transform,
            final a1.c_2 methodCall) {
        methodCall.B(
                new s3.q_2(
                        format,
                        transform));
        return methodCall.p();
    }

    public static zzfe buildOptions(
            final int format) {
        // Each call builds a new zzfa, feeds it the format through zza and returns what zzb
        // builds.
        final zzfa opts =
                new zzfa();
        opts.zza(format);
        return opts.zzb();
    }

    // Closes, shuts down or releases the resource depending on its type.
    public static void closeResource(final Object resource) {
        // Types are tested in order and the first match wins, so a resource that is also
        // AutoCloseable is closed here and never reaches the later checks.
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
                return;
            }
            if (resource instanceof ExecutorService) {
                final ExecutorService service = (ExecutorService) resource;
                // The common ForkJoinPool is left running; other services are shut down and
                // awaited.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day steps until terminated; the first interrupt calls
                        // shutdownNow, later ones are ignored, and the interrupt flag is set again
                        // after the wait.
                        while (!terminated) {
                            try {
                                terminated =
                                        service.awaitTermination(
                                                1L,
                                                TimeUnit.DAYS);
                            } catch (final InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
                return;
            }
            if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
                return;
            }
            if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
                return;
            }
            // Reached by any other type, and by null, since instanceof is false for null.
            w5.a_2.a();
        } catch (final Throwable e) {
            // Exceptions from close or release are rethrown unchanged, checked ones included.
            throw sneakyThrow(e);
        }
    }

    public static long elapsedSince(final long elapsedNanos) {
        // Trace.endSection closes the section last begun on this thread, so a matching
        // beginSection must come first.
        Trace.endSection();
        // elapsedNanos must come from elapsedRealtimeNanos; for example, a start of 1_000 read
        // again at 5_000 gives 4_000 nanoseconds.
        return
                SystemClock.elapsedRealtimeNanos()
                        - elapsedNanos;
    }

    public static void logUnclosed(final Object resource) {
        // A null resource does nothing; any other value leads to w5.a_2.c().
        if (resource == null) {
            return;
        }
        w5.a_2.c();
    }

    public static void putAnnotationInto(
            final zzfe key,
            final HashMap map1,
            final zzfe value,
            final HashMap map2) {
        // map1 is keyed by the annotation type of key, so a second value for the same type
        // replaces the first.
        map1.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(map2));
    }

    public static zzfe putAnnotationAndBuild(
            final zzfe key,
            final HashMap map1,
            final zzfe value,
            final HashMap map2,
            final int format) {
        // Does the same put as putAnnotationInto, then returns new options built for format.
        map1.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(map2));
        final zzfa opts =
                new zzfa();
        opts.zza(format);
        return opts.zzb();
    }

    public static k2_2 appendAndCreate(
            final n2_2 size,
            final l2 handler,
            final k2_2 buffer,
            final ArrayList list,
            final k2_2 output) {
        // The entry added to buffer uses p2_2.e as its executor; output is appended to list, and a
        // new k2_2 is returned.
        buffer.a(
                d3.h_2.c(
                        size,
                        handler,
                        p2_2.e));
        list.add(output);
        return
                new k2_2();
    }

    public static void addTwoEntries(
            final k2_2 buffer,
            final p2_2 path,
            final n2_2 size,
            final l2 handler,
            final j2_2 executor) {
        // path goes into buffer before the d3.h_2.c entry built with the given executor.
        buffer.a(
                path);
        buffer.a(
                d3.h_2.c(
                        size,
                        handler,
                        executor));
    }

    public static void copyUnmodifiable(
            final HashMap hashMap) {
        final HashMap copy = new HashMap(hashMap);
        Collections.unmodifiableMap(copy);
    }

    public static k4.b_2 createFromDescriptor(
            final u.d descriptor,
            final int version) {
        // Wraps an f3.b0_2 of version and descriptor through k4.a_2.a.
        return k4.a_2.a(
                new f3.b0_2(
                        version,
                        descriptor));
    }

    public static void sendMessage(
            final h6.o_2 job,
            final String message) {
        // The job receives a d2.l_2 built from message through e0.
        job.e0(new d2.l_2(message));
    }

    public static k4.b_2 createLazyHandle(
            final o.a_2 loader,
            final o.b_2 styleResId,
            final int defaultStyleAttr) {
        // Like createFromDescriptor, but wraps an h5.b_2 of loader, style and default attribute
        // through k4.a_2.a.
        return k4.a_2.a(
                new h5.b_2(
                        loader,
                        styleResId,
                        defaultStyleAttr,
                        2));
    }

    public static k2_2 addToListAndCreate(
            final ArrayList arrayList,
            final k2_2 buffer) {
        // buffer is added to the list, and a new k2_2 is returned.
        arrayList.add(buffer);
        return new k2_2();
    }

    public static String concatIntString(final int value, final String prefix) {
        // The prefix comes first although it is the second argument: (5, "id") gives "id5".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntStringInt(
            final String prefix,
            final int first,
            final String separator,
            final int second) {
        // For example ("size ", 640, "x", 480) gives "size 640x480".
        return new StringBuilder(prefix)
                .append(first)
                .append(separator)
                .append(second)
                .toString();
    }

    public static String concatStrings(final String base, final String suffix) {
        // A null base throws NullPointerException in the StringBuilder constructor, while a null
        // suffix is appended as "null".
        return new StringBuilder(base).append(suffix).toString();
    }

    public static String concatStringIntString(
            final String prefix, final String suffix, final int value) {
        // The output order differs from the argument order: ("w=", "px", 3) gives "w=3px".
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    public static String concatThreeStrings(
            final String first, final String second, final String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendIntAndString(
            final StringBuilder sb,
            final int value,
            final String suffix) {
        // Writes into the caller's builder and returns its whole contents: a builder holding "a"
        // with (1, "b") returns "a1b".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(
            final StringBuilder sb,
            final String base,
            final String suffix) {
        // Changes the caller's builder as well as returning its full text.
        sb.append(base);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(final String base, final String suffix) {
        // Unlike concatStrings, a null base becomes "null" here, because append(null) writes that
        // text.
        return new StringBuilder().append(base).append(suffix);
    }

    public static String formatInto(
            final Object[] args,
            final int length,
            final Locale locale,
            final String format,
            final StringBuilder sb) {
        // Only the first length arguments are formatted: args {1, 2, 3}, length 2 and "%d-%d"
        // append "1-2"; a length above args.length pads with nulls, and a negative one throws
        // NegativeArraySizeException.
        sb.append(String.format(locale, format, Arrays.copyOf(args, length)));
        return sb.toString();
    }

    public static void addPairedEntries(
            final n2_2 outSize,
            final l2 outHandler,
            final k2_2 buffer,
            final n2_2 inSize,
            final l2 inHandler) {
        // Both entries share the p2_2.e executor, and the out pair is added before the in pair.
        final j2_2 executor = p2_2.e;
        buffer.a(d3.h_2.c(outSize, outHandler, executor));
        buffer.a(d3.h_2.c(inSize, inHandler, executor));
    }

    public static HashMap singletonMapOf(final Class key, final t3.a_2 value) {
        // The map returned is mutable and has just the one entry.
        final HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap singletonMap(final Class key, final s3.q_2 value) {
        final HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiableCopy(final HashMap sourceMap) {
        // Later changes to sourceMap do not show in the result, and writing to the result throws
        // UnsupportedOperationException.
        final Map copy = new HashMap(sourceMap);
        return Collections.unmodifiableMap(copy);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Rethrows the throwable unchanged through an unchecked cast to T, which erasure lets
        // through.
        throw (T) thrown;
    }
}
