package app.bridge;

/**
 * Runs its task and gives null.
 */
public final class z_2 implements y5.l_2 {
    public final Runnable task;

    public z_2(Runnable task) {
        this.task = task;
    }

    @Override
    public Object f(Object input) {
        task.run();
        return null;
    }
}
