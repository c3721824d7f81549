package app.bridge;

import java.util.concurrent.CancellationException;

/**
 * Kind 0 settles a completer from a job's end cause; any other kind is a future step that gives a
 * done future of its input.
 */
public final class y_2 implements y5.l_2 {
    public final int kind;
    public final Object target;

    public y_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object value) {
        switch (kind) {
            case 0: {
                final z3.a_2 future = ((y0.i_2) target).a;
                if (value == null) {
                    future.complete(null);
                } else if (value instanceof CancellationException) {
                    future.cancel(false);
                } else {
                    future.completeExceptionally((Throwable) value);
                }
                return l5.m_2.a;
            }
            default: {
                final z3.a_2 future = new z3.a_2();
                future.complete(value);
                return future;
            }
        }
    }
}
