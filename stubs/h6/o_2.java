// Stand-in for the coroutine runtime's completable job.
package h6;

public interface o_2 {
    void e0(Object value);
}
