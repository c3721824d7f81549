// Stand-in for the scanner plug-in's failure step: reports the message and cleans the frame up.
package o4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class l_2 implements x3.e_2 {
    public final r_2 scanner;
    public final AtomicBoolean closed;
    public final z5.m_2 bitmapRef;
    public final z.m1_2 frame;

    public l_2(r_2 scanner, AtomicBoolean closed, z5.m_2 bitmapRef, z.m1_2 frame) {
        this.scanner = scanner;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception e) {
        String message = e.getLocalizedMessage();
        scanner.d.f(message == null ? e.toString() : message);
        r_2.a(closed, bitmapRef, frame);
    }
}
