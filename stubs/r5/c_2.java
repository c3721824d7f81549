// Stand-in for the Kotlin runtime's continuation: resume runs i and hands a result that is not
// COROUTINE_SUSPENDED on to the completion.
package r5;

public abstract class c_2 {
    public c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object i(Object result);

    public final void resume(Object value) {
        Object result = i(value);
        if (result != q5.a_2.COROUTINE_SUSPENDED && completion != null) {
            completion.resume(result);
        }
    }
}
