// Stand-in for the camera library's reference handle.
package v;

public final class f_2 {
    public final f0.o1_2 a;

    public f_2(f0.o1_2 counter) {
        this.a = counter;
    }

    public void b() {
        synchronized (a.c) {
            if (--a.a == 0) {
                a.f = h6.c0_2.p(a.d, null, a.e, 3);
            }
        }
    }
}
