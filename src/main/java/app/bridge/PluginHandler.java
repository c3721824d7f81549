/*
 * Routes many unrelated callbacks through one class: each constructor call stores an int kind and
 * a target, and each interface method casts target to the type it expects, switching on kind only
 * in b, c, d and s. It answers the Bluetooth printer channel calls against the activity held as
 * target. It also hands a Flutter texture surface to a camera preview request, queues or forwards
 * camera frames, and runs barcode scanning on frames. It applies zoom, unpacks key-event replies,
 * and builds shutdown futures for the camera repository. Instances wrap one another: d creates a
 * kind 6 instance so that a scan success reaches c, and s creates a kind 2 instance for the
 * repository's deinit future.
 */
package app.bridge;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import f0.i1_2;
import f0.j1_2;

import h6.o1_2;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import online.hazboleta.app.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.BluetoothSendTask;

import s3.ea;
import s3.lc;
import s3.pc;
import s3.ua;

import z.b1_2;
import z.e1_2;
import z.m1_2;
import z.q1_2;
import z.y0_2;

/**
 * Shared callback class: {@code kind} selects which behaviour is applied to {@code target}.
 */
public final class PluginHandler implements y0.j_2, d5.c_2, i1_2, e1_2, x3.f_2, x3.e_2, x3.d,
        ZoomSuggestionOptions.ZoomCallback, d5.m_2, k0.a_2, h.a_2 {
    /**
     * Read only by b, c, d and s to choose a branch; the other methods use target alone, and the
     * two-argument constructor below always sets 5.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so a kind and target that do not match fail with
     * ClassCastException at the cast.
     */
    public final Object target;

    // Preview surface requests share one executor, so restarts add no threads.
    private static final Executor SURFACE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Only the producer is kept, as target for a(q1_2), which casts it back to SurfaceProducer.
     */
    public PluginHandler(final o4.r_2 scanner, final TextureRegistry.SurfaceProducer producer) {
        this.kind = 5;
        this.target = producer;
    }

    // Bluetooth printer channel calls.
    @Override
    public void J(final a1.c_2 call, final c5.r_2 result) {
        // Every branch of J assumes target is the MainActivity.
        final MainActivity activity = (MainActivity) target;
        // The method name is matched against the cases below; a name that matches none reaches
        // result.k() at the end.
        final String method = (String) call.R;
        boolean granted = true;
        switch (method) {
            case "estado": {
                // estado never fails: a missing adapter, or a SecurityException from isEnabled,
                // just reports encendido as false.
                final BluetoothAdapter adapter = activity.getBluetoothAdapter();
                boolean enabled;
                if (adapter != null) {
                    try {
                        enabled = adapter.isEnabled();
                    } catch (final SecurityException e) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                // Below API 31 BLUETOOTH_CONNECT is not a runtime permission, so it counts as
                // granted.
                final boolean hasPermission = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED);
                // A device with no adapter, for example, replies soportado false and encendido
                // false, with permiso still taken from the API level check.
                final l5.f_2[] entries = new l5.f_2[3];
                entries[0] = new l5.f_2("soportado", adapter != null);
                entries[1] = new l5.f_2("permiso", hasPermission);
                entries[2] = new l5.f_2("encendido", enabled);
                result.j(m5.v_2.c(entries));
                return;
            }
            case "pedirPermiso": {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                // Below API 31, or once BLUETOOTH_CONNECT is held, the call is answered true at
                // once and no request is made.
                if (granted) {
                    result.j(Boolean.TRUE);
                    return;
                }
                // A still pending request is answered with false before it is replaced.
                final c5.r_2 previous = activity.pendingPermissionResult;
                if (previous != null) {
                    previous.j(Boolean.FALSE);
                }
                // The result is stored on the activity and not answered here; request code 4127
                // identifies this request when the activity gets its permission result.
                activity.pendingPermissionResult = result;
                activity.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 4127);
                return;
            }
            case "imprimir": {
                final String mac = (String) call.o("mac");
                final byte[] bytes = (byte[]) call.o("bytes");
                // imprimir needs a non-null mac for which f6.d.h is false and a non-null byte
                // array; anything else is answered with error code datos.
                if (mac != null && !f6.d.h(mac) && bytes != null) {
                    final BluetoothAdapter adapter = activity.getBluetoothAdapter();
                    if (adapter == null) {
                        result.l("sin_bt", "Este equipo no tiene Bluetooth", null);
                        return;
                    }
                    // The task is given the result, so the answer comes from the print executor
                    // thread and this method returns without replying.
                    MainActivity.printExecutor.execute(new BluetoothSendTask(adapter, mac, activity, bytes, result));
                    return;
                }
                result.l("datos", "Faltan datos para imprimir", null);
                return;
            }
            case "abrirAjustes":
                try {
                    // Any exception from starting the settings screen, such as no activity
                    // handling the action, is answered false rather than as an error.
                    activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                    result.j(Boolean.TRUE);
                    return;
                } catch (final Exception e) {
                    result.j(Boolean.FALSE);
                    return;
                }
            case "emparejadas": {
                final BluetoothAdapter adapter = activity.getBluetoothAdapter();
                if (adapter == null) {
                    // With no adapter the reply is m5.s_2.c rather than an error.
                    result.j(m5.s_2.c);
                    return;
                }
                try {
                    Iterable bondedDevices = adapter.getBondedDevices();
                    if (bondedDevices == null) {
                        // A null bonded set is replaced by m5.u_2.c so the loop below still runs.
                        bondedDevices = m5.u_2.c;
                    }
                    final ArrayList list = new ArrayList<>(m5.m_2.g(bondedDevices));
                    for (final BluetoothDevice device : (Iterable<BluetoothDevice>) bondedDevices) {
                        final BluetoothClass bluetoothClass = device.getBluetoothClass();
                        String name = device.getName();
                        if (name == null) {
                            // A device with no name is listed under its MAC address.
                            name = device.getAddress();
                        }
                        // impresora is true only for the IMAGING major class; a device whose class
                        // is null counts as not a printer.
                        final boolean printer = bluetoothClass != null
                                && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING;
                        final l5.f_2[] entries = new l5.f_2[3];
                        entries[0] = new l5.f_2("nombre", name);
                        entries[1] = new l5.f_2("mac", device.getAddress());
                        entries[2] = new l5.f_2("impresora", printer);
                        list.add(m5.v_2.c(entries));
                    }
                    result.j(list);
                    return;
                } catch (final SecurityException e) {
                    result.l("permiso", "Falta el permiso de Bluetooth", null);
                    return;
                }
            }
            default:
                break;
        }
        result.k();
    }

    @Override
    public void a(final q1_2 request) {
        // The callback is set and the producer is resized to the requested resolution before its
        // surface is fetched and handed back to the request.
        final TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        producer.setCallback(new f3.n_2(24, request));
        final Size resolution = request.b;
        producer.setSize(resolution.getWidth(), resolution.getHeight());
        final Surface surface = producer.getSurface();
        // The surface is provided on the shared single-thread executor, with a g2.i_2 that wraps
        // the same surface.
        request.a(surface, SURFACE_EXECUTOR, new g2.i_2(1, surface));
    }

    @Override
    public z3.a_2 apply(final Object input) {
        return (z3.a_2) ((y_2) target).f(input);
    }

    @Override
    public void b(final j1_2 reader) {
        try {
            switch (kind) {
                case 4: {
                    // Kind 4 treats target as a t0_2 whose field c holds a bounded frame queue;
                    // every other kind forwards the reader to a b1_2.
                    final t0_2 analysis = (t0_2) target;
                    try {
                        // If acquiring throws IllegalStateException, the frame is skipped and the
                        // error is logged under CXCP only when pc.f() is true.
                        final y0_2 image = reader.acquireLatestImage();
                        if (image != null) {
                            final a1.j_2 queue = analysis.c;
                            final z.s0_2 imageInfo = image.g();
                            Object dropped = null;
                            final f0.y_2 metadata;
                            // Capture metadata is read only from an l0.b_2; any other image info
                            // counts as null, so the frame is closed.
                            if (imageInfo instanceof l0.b_2) {
                                metadata = ((l0.b_2) imageInfo).a;
                            } else {
                                metadata = null;
                            }
                            // Only frames with settled focus, exposure and white balance are queued.
                            if (metadata == null
                                    || (metadata.g() != f0.v_2.LOCKED_FOCUSED
                                    && metadata.g() != f0.v_2.PASSIVE_FOCUSED
                                    || (metadata.e() != f0.u_2.CONVERGED
                                    || metadata.f() != f0.w_2.CONVERGED))) {
                                // For example, PASSIVE_FOCUSED focus with e() CONVERGED but f()
                                // not converged lands here, and the image is released at once.
                                image.close();
                            } else {
                                // With queue.S held, a queue that already has three images first
                                // gives up the one returned by queue.k(), and the new frame is
                                // then added at the front.
                                synchronized (queue.S) {
                                    if (queue.R.size() >= 3) {
                                        dropped = queue.k();
                                    }
                                    queue.R.addFirst(image);
                                }
                                // The displaced image is closed outside the lock, and only when
                                // queue.T is non-null.
                                if (queue.T != null && dropped != null) {
                                    ((y0_2) dropped).close();
                                }
                            }
                        }
                    } catch (final IllegalStateException e) {
                        if (pc.f()) {
                            Log.e("CXCP", "Failed to acquire latest image");
                        }
                    }
                    return;
                }
                default: {
                    final b1_2 imageReader = (b1_2) target;
                    synchronized (imageReader.Q) {
                        // The counter S is raised under lock Q before the reader is passed to i.
                        imageReader.S++;
                    }
                    imageReader.i(reader);
                    return;
                }
            }
        } catch (final Throwable e) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void c(final Object value) {
        // Kind 6 is the success listener that d builds around an o4.k_2; every other kind hands
        // the value to an o4.j_2.
        switch (kind) {
            case 6: {
                ((o4.k_2) target).f(value);
                return;
            }
            default: {
                ((o4.j_2) target).f(value);
                return;
            }
        }
    }

    public void d(final m1_2 imageProxy) {
        switch (kind) {
            // Kind 7 runs the scan; every other kind forwards to the PluginHandler held as target,
            // so a chain of wrappers ends at a kind 7 instance.
            case 7: {
                final z.s0_2 imageInfo = imageProxy.g;
                final o4.r_2 scanner = (o4.r_2) target;
                final Image mediaImage = imageProxy.d.t();
                if (mediaImage == null) {
                    imageProxy.close();
                } else {
                    final p4.c_2 speed = scanner.s;
                    final o4.u_2 errorCallback = scanner.d;
                    // At NORMAL speed, the frame that sets scanner.n posts e0_2 after scanner.t
                    // milliseconds, and frames arriving while n is set are closed unscanned.
                    if (speed == p4.c_2.NORMAL && scanner.n) {
                        imageProxy.close();
                    } else {
                        if (speed == p4.c_2.NORMAL) {
                            // Skip further frames until the delayed reset runs.
                            scanner.n = true;
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new androidx.lifecycle.e0_2(8, scanner), scanner.t);
                        }
                        final z5.m_2 bitmapRef = new z5.m_2();
                        final AtomicBoolean closed = new AtomicBoolean(false);
                        final InputImage inputImage;
                        try {
                            // With scanner.r set, the frame goes through ea.a and ua.a into
                            // bitmapRef; the first bitmap is recycled in finally, even if ua.a
                            // throws, and imageInfo.d() supplies the rotation degrees.
                            if (scanner.r) {
                                final Bitmap bitmap = ea.a(imageProxy);
                                try {
                                    bitmapRef.c = ua.a(bitmap);
                                } finally {
                                    bitmap.recycle();
                                }
                                inputImage = InputImage.fromBitmap((Bitmap) bitmapRef.c, imageInfo.d());
                            } else {
                                inputImage = (InputImage) scanner.g.e(mediaImage, imageInfo.d());
                            }
                        } catch (final Exception e) {
                            // A conversion failure releases the frame through o4.r_2.a and reports
                            // the localized message, or toString when that is null.
                            o4.r_2.a(closed, bitmapRef, imageProxy);
                            final String message = e.getLocalizedMessage();
                            errorCallback.f(message == null ? e.toString() : message);
                            return;
                        }
                        final BarcodeScanner barcodeScanner = scanner.l;
                        // With no BarcodeScanner the frame is released and no error is reported.
                        if (barcodeScanner == null) {
                            o4.r_2.a(closed, bitmapRef, imageProxy);
                        } else {
                            try {
                                // Success, failure and completion listeners all run on x3.k_2.a
                                // and share the same closed flag and bitmapRef with the catch
                                // below.
                                final x3.i_2 task = barcodeScanner.process(inputImage);
                                final o4.k_2 onSuccess =
                                        new o4.k_2(scanner, imageProxy, inputImage, closed, bitmapRef);
                                final PluginHandler successListener = new PluginHandler(6, onSuccess);
                                final x3.n_2 taskImpl = (x3.n_2) task;
                                final j0.f_2 executor = x3.k_2.a;
                                taskImpl.d(executor, successListener);
                                taskImpl.c(executor, new o4.l_2(scanner, closed, bitmapRef, imageProxy));
                                taskImpl.a(executor, () -> o4.r_2.a(closed, bitmapRef, imageProxy));
                            } catch (final Exception e) {
                                o4.r_2.a(closed, bitmapRef, imageProxy);
                                final String message = e.getLocalizedMessage();
                                errorCallback.f(message == null ? e.toString() : message);
                            }
                        }
                    }
                }
                return;
            }
            default:
                ((PluginHandler) target).d(imageProxy);
                return;
        }
    }

    @Override
    public void k(final Object reply) {
        // target must be a PluginHandler whose own target is an e0.g_2.
        final PluginHandler inner = (PluginHandler) target;
        boolean handled = false;
        // handled stays false for a null reply or when getBoolean throws JSONException, for
        // example because the key is missing.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (final JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((e0.g_2) inner.target).c(handled);
    }

    @Override
    public void onComplete(final x3.i_2 task) {
        // Closes the BarcodeScanner whatever the outcome of the task.
        final BarcodeScanner scanner = (BarcodeScanner) target;
        scanner.close();
    }

    @Override
    public void onFailure(final Exception e) {
        final y5.l_2 callback = (y5.l_2) target;
        final String message = e.getLocalizedMessage();
        // Falls back to toString when the exception has no localized message.
        callback.f(message == null ? e.toString() : message);
    }

    @Override
    public Object s(final y0.i_2 completer) {
        switch (kind) {
            // Kind 0 registers a y_2 around the completer on the o1_2; each branch returns a fixed
            // label string.
            case 0: {
                ((o1_2) target).N(new y_2(0, completer));
                return "Job.asListenableFuture";
            }
            case 2: {
                // Kind 2 is the instance created by the default branch below; it stores the
                // completer in repository.e under lock repository.a.
                final f0.q0_2 repository = (f0.q0_2) target;
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            default: {
                final z.v_2 cameraX = (z.v_2) target;
                // The j1_2 held by cameraX.o, if any, is disabled, cleared and has d set to -1
                // under its lock before the repository is handled.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    final z.j1_2 value = (z.j1_2) cameraX.o.getValue();
                    synchronized (value.a) {
                        value.b.disable();
                        value.c.clear();
                        value.d = -1;
                    }
                }
                final f0.q0_2 repository = cameraX.a;
                z3.a_2 deinitFuture;
                // With no cameras, the pending repository.d future or k0.h_2.e is used; otherwise
                // a future is made once and cached in repository.d, so repeat calls share it.
                synchronized (repository.a) {
                    final boolean empty = repository.b.isEmpty();
                    deinitFuture = repository.d;
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = k0.h_2.e;
                        }
                    } else {
                        if (deinitFuture == null) {
                            deinitFuture = lc.a(new PluginHandler(2, repository));
                            repository.d = deinitFuture;
                        }
                        // Cameras move from b to c, each is released with a d1.j_2 listener, and b
                        // is then cleared.
                        repository.c.addAll(repository.b.values());
                        for (final f0.h0_2 camera : (Collection<f0.h0_2>) repository.b.values()) {
                            camera.release().a(new d1.j_2(4, repository, camera), s3.b1_2.a());
                        }
                        repository.b.clear();
                    }
                }
                // The completer is passed with cameraX to an r6.e_2 listener that runs on
                // cameraX.d_2 once the deinit future finishes.
                deinitFuture.a(new r6.e_2(4, cameraX, completer), cameraX.d_2);
                return "CameraX shutdownInternal";
            }
        }
    }

    @Override
    public boolean setZoom(final float zoomRatio) {
        final o4.x_2 plugin = (o4.x_2) target;
        try {
            final o4.r_2 scanner = plugin.a0;
            final v0.b_2 camera = scanner.i;
            if (camera == null) {
                throw new o4.d0_2();
            }
            final f0.e0_2 cameraControl = camera.o();
            if (cameraControl != null) {
                ((f0.c_2) cameraControl).i(zoomRatio);
            }
            return true;
        } catch (final o4.d0_2 e) {
            return false;
        }
    }

    public PluginHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply_2(final Object input) {
        // Casts target to z_2 and returns f's result unchanged.
        return ((z_2) target).f(input);
    }

    /**
     * The cast to T is unchecked and erased, so the throwable leaves as is; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
