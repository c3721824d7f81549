// Stand-in for the futures library's direct executor.
package s3;

import java.util.concurrent.Executor;

public final class b1_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
