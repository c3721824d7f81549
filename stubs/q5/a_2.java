// Stand-in for the Kotlin runtime's coroutine intrinsics.
package q5;

public enum a_2 {
    COROUTINE_SUSPENDED
}
