// Stand-in for the camera library's list entry.
package f0;

public class p2_2 {
    public static final j2_2 e = new j2_2();
    public final n2_2 size;
    public final l2 handler;
    public final j2_2 executor;

    public p2_2(n2_2 size, l2 handler, j2_2 executor) {
        this.size = size;
        this.handler = handler;
        this.executor = executor;
    }
}
