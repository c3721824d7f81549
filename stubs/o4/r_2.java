// Stand-in for the scanner plug-in's scanner: holds its settings, detector, camera and callbacks.
package o4;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

public final class r_2 {
    public p4.c_2 s = p4.c_2.NORMAL;
    public final u_2 d;
    public final y5.l_2 b;
    public boolean n;
    public long t;
    public boolean r;
    public final r_2 g = this;
    public BarcodeScanner l;
    public v0.b_2 i;

    public r_2(y5.l_2 onCodes, u_2 onError) {
        this.b = onCodes;
        this.d = onError;
    }

    public Object e(Image image, int rotationDegrees) {
        return InputImage.fromMediaImage(image, rotationDegrees);
    }

    public static void a(AtomicBoolean closed, z5.m_2 bitmapRef, z.m1_2 frame) {
        if (closed.compareAndSet(false, true)) {
            frame.close();
            Bitmap bitmap = (Bitmap) bitmapRef.c;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
