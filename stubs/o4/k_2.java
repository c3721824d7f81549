// Stand-in for the scanner plug-in's success step: hands the codes on and cleans the frame up.
package o4;

import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

public final class k_2 {
    public final r_2 scanner;
    public final z.m1_2 frame;
    public final InputImage image;
    public final AtomicBoolean closed;
    public final z5.m_2 bitmapRef;

    public k_2(r_2 scanner, z.m1_2 frame, InputImage image, AtomicBoolean closed, z5.m_2 bitmapRef) {
        this.scanner = scanner;
        this.frame = frame;
        this.image = image;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
    }

    public Object f(Object codes) {
        scanner.b.f(codes);
        r_2.a(closed, bitmapRef, frame);
        return l5.m_2.a;
    }
}
