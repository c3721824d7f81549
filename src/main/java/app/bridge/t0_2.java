package app.bridge;

/**
 * Image analysis: its settled frames wait in {@code c}.
 */
public final class t0_2 {
    public final a1.j_2 c = new a1.j_2();
}
