// Stand-in for the task library's executors.
package x3;

public final class k_2 {
    public static final j0.f_2 a = new j0.f_2();
}
