// Stand-in for the coroutine runtime's job: it ends once, with a value or a cause, then runs its
// handlers with the cause; as a continuation it ends with the value it is resumed with.
package h6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class v1_2 extends r5.c_2 implements o1_2, o_2 {
    public boolean done;
    public Object value;
    public Throwable cause;
    private final List<y5.l_2> handlers = new ArrayList<>();

    public v1_2() {
        super(null);
    }

    @Override
    public void N(y5.l_2 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.f(cause);
    }

    @Override
    public void b(CancellationException cause) {
        end(null, cause == null ? new CancellationException("Job was cancelled") : cause);
    }

    @Override
    public void e0(Object value) {
        end(value, null);
    }

    @Override
    public Object i(Object result) {
        e0(result);
        return result;
    }

    private void end(Object value, Throwable cause) {
        List<y5.l_2> ended;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.cause = cause;
            ended = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (y5.l_2 handler : ended) {
            handler.f(cause);
        }
    }
}
