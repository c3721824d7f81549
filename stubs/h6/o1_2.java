// Stand-in for the coroutine runtime's Job.
package h6;

import java.util.concurrent.CancellationException;

public interface o1_2 {
    void N(y5.l_2 handler);

    void b(CancellationException cause);
}
