// Stand-in for the camera library's entry factory.
package d3;

public final class h_2 {
    public static f0.p2_2 c(f0.n2_2 size, f0.l2 handler, f0.j2_2 executor) {
        return new f0.p2_2(size, handler, executor);
    }
}
