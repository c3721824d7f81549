// Stand-in for the coroutine runtime's Flow.first(test).
package k6;

public final class d0_2 {
    public static Object f(o0_2 state, r5.c_2 test, r5.c_2 continuation) {
        synchronized (state) {
            if (Boolean.TRUE.equals(test.i(state.value))) {
                return state.value;
            }
            state.watchers.put(continuation, test);
            return q5.a_2.COROUTINE_SUSPENDED;
        }
    }
}
