// Stand-in for the camera pipe's block run when the last lock handle is released: releases the camera.
package k;

import app.camera.ActiveCamera;

public final class k0_2 extends r5.c_2 {
    public final int kind;
    public final y_2 source;
    public final ActiveCamera camera;

    public k0_2(int kind, y_2 source, ActiveCamera camera) {
        super(null);
        this.kind = kind;
        this.source = source;
        this.camera = camera;
    }

    @Override
    public Object i(Object result) {
        camera.release();
        return l5.m_2.a;
    }
}
