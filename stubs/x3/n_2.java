// Stand-in for the task library's task, ended when made: listeners run on their executor.
package x3;

import java.util.concurrent.Executor;

public final class n_2 extends i_2 {
    public final Object result;
    public final Exception failure;

    public n_2(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /**
     * Success is a null failure; unlike Play Services tasks, none is cancelled.
     */
    public void d(Executor executor, f_2 listener) {
        if (failure == null) {
            executor.execute(() -> listener.c(result));
        }
    }

    public void c(Executor executor, e_2 listener) {
        if (failure != null) {
            executor.execute(() -> listener.onFailure(failure));
        }
    }

    public void a(Executor executor, Runnable listener) {
        executor.execute(listener);
    }
}
