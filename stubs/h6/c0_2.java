// Stand-in for the coroutine runtime's launch: the block runs on the scope's executor unless its
// job is cancelled first, and its result ends the job.
package h6;

public final class c0_2 {
    public static v1_2 p(y_2 scope, Object context, r5.c_2 block, int defaults) {
        v1_2 job = new v1_2();
        block.completion = job;
        scope.a.execute(() -> {
            if (!job.done) {
                block.resume(l5.m_2.a);
            }
        });
        return job;
    }
}
