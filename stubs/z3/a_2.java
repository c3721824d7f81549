// Stand-in for the futures library's ListenableFuture: settled once, then its listeners run.
package z3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class a_2 implements Future<Object> {
    private final CountDownLatch settled = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean set(Object value) {
        return settle(value, null, false);
    }

    public boolean setException(Throwable failure) {
        return settle(null, failure, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return settle(null, null, true);
    }

    private boolean settle(Object value, Throwable failure, boolean cancelled) {
        List<Runnable> ready;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            settled.countDown();
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        ready.forEach(Runnable::run);
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return settled.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        settled.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!settled.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
