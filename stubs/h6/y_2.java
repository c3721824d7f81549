// Stand-in for the coroutine runtime's scope: what is launched in it runs on its executor.
package h6;

import java.util.concurrent.Executor;

public final class y_2 {
    public final Executor a;

    public y_2(Executor executor) {
        this.a = executor;
    }
}
