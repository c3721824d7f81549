/*
 * Drives the scanner plug-in with synthetic QR frames: each frame goes through a kind-7 handler,
 * and results reach the scanner's code and error callbacks after the main looper runs. Also covers
 * the task listeners, setting zoom on a bound camera and sizing the preview surface producer.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.Image;
import android.os.Looper;
import android.util.Size;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import io.flutter.view.TextureRegistry;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import z.y0_2.YImage;

/** Plays the scanner plug-in: frames to codes, task listeners, zoom and the preview surface. */
@RunWith(RobolectricTestRunner.class)
public class ScanningTest {
    private final List<Object> codes = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    /**
     * Decoded codes and error messages collect in these two lists.
     */
    private final o4.r_2 scanner = new o4.r_2(codes::add, errors::add);

    private YImage qr(String text, boolean inverted) throws Exception {
        // A fresh detector for each frame.
        scanner.l = new BarcodeScanner();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        byte[] y = new byte[120 * 120];
        for (int i = 0; i < y.length; i++) {
            // Normally a set module becomes 0 (dark) and the rest 255. With inverted true this
            // flips, giving a light code on a dark background.
            y[i] = (byte) (matrix.get(i % 120, i / 120) != inverted ? 0 : 255);
        }
        return new YImage(120, 120, y);
    }

    private void scan(z.y0_2 frame) {
        // Results are posted to the main looper, so it is run before the checks.
        new PluginHandler(7, scanner).d(new z.m1_2(frame));
        ShadowLooper.idleMainLooper();
    }

    private void scan(YImage image) {
        scan(new z.y0_2(image, new z.s0_2(0)));
    }

    @Test
    public void frameWithCodeYieldsItsText() throws Exception {
        YImage image = qr("TICKET-0042", false);
        scan(image);
        assertEquals(List.of(List.of("TICKET-0042")), codes);
        // A frame is closed exactly once after scanning.
        assertEquals(1, image.closed);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void invertedFrameDecodesWhenInvertIsOn() throws Exception {
        YImage image = qr("inverted", true);
        // r makes the scanner also try the inverted image.
        scanner.r = true;
        scan(image);
        assertEquals(List.of(List.of("inverted")), codes);
        assertEquals(1, image.closed);
    }

    @Test
    public void normalSpeedScansOneFramePerDelayOtherSpeedScansEvery() throws Exception {
        // With a 500 ms delay, a frame arriving within that window is skipped but still closed.
        scanner.t = 500;
        scan(qr("a", false));
        YImage skipped = qr("a", false);
        scan(skipped);
        assertEquals(1, codes.size());
        assertEquals(1, skipped.closed);
        // Once 500 ms have passed, the next frame is scanned again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        scan(qr("a", false));
        assertEquals(2, codes.size());
        // UNRESTRICTED scans every frame, so two more frames give four codes.
        scanner.s = p4.c_2.UNRESTRICTED;
        scan(qr("a", false));
        scan(qr("a", false));
        assertEquals(4, codes.size());
    }

    @Test
    public void unscannableFramesAreClosedAndFailuresReported() throws Exception {
        YImage noMedia = qr("a", false);
        // A frame without a media image is closed with neither a code nor an error.
        scan(new z.y0_2(noMedia, new z.s0_2(0)) {
            public Image t() {
                return null;
            }
        });
        assertEquals(1, noMedia.closed);
        assertTrue(codes.isEmpty() && errors.isEmpty());
        // 50 bytes cannot hold a 10 by 10 image, so the detector fails with the crop message.
        YImage detectorFails = new YImage(10, 10, new byte[50]);
        scan(detectorFails);
        scanner.r = true;
        // With inversion on, a zero-size image fails while it is being converted.
        YImage conversionFails = new YImage(0, 0, new byte[0]);
        scan(conversionFails);
        assertEquals(List.of("Crop rectangle does not fit within image data.",
                "width must be > 0"), errors);
        assertEquals(1, detectorFails.closed);
        assertEquals(1, conversionFails.closed);
    }

    @Test
    public void taskListenersReportCloseAndHandOn() {
        List<Object> seen = new ArrayList<>();
        PluginHandler failure = new PluginHandler(6, (y5.l_2) seen::add);
        // A failure reports its message, or its toString when the message is null.
        failure.onFailure(new Exception("no network"));
        failure.onFailure(new IllegalStateException());
        BarcodeScanner detector = new BarcodeScanner();
        // Completing the task closes the detector.
        new PluginHandler(6, detector).onComplete(new x3.n_2(null, null));
        new PluginHandler(0, new o4.j_2(seen::add)).c("code");
        assertEquals(List.of("no network", "java.lang.IllegalStateException", "code"), seen);
        assertTrue(detector.closed);
    }

    @Test
    public void setZoomSetsTheBoundCameraRatio() {
        PluginHandler zoom = new PluginHandler(0, new o4.x_2(scanner));
        // With no camera bound, setZoom gives false.
        assertFalse(zoom.setZoom(2.5f));
        scanner.i = new v0.b_2(null);
        // A bound camera with no control still counts as success.
        assertTrue(zoom.setZoom(2.5f));
        f0.c_2 control = new f0.c_2();
        scanner.i = new v0.b_2(control);
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, control.a, 0f);
    }

    @Test
    public void previewSizesProducerAndHandsItsSurface() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        z.q1_2 request = new z.q1_2(new Size(640, 480));
        // The producer takes the request's 640 by 480 size, and the request gets a surface that
        // its listener also targets.
        new PluginHandler(scanner, producer).a(request);
        assertEquals(640, producer.width);
        assertEquals(480, producer.height);
        assertNotNull(request.surface);
        assertSame(request.surface, request.listener.target);
    }
}
