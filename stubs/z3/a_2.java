// Stand-in for the futures library's ListenableFuture: settled once, then its listeners run.
package z3;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class a_2 extends CompletableFuture<Object> {
    public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
