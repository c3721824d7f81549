// Stand-in for the Flutter engine's method-call handler.
package d5;

public interface m_2 {
    void J(a1.c_2 call, c5.r_2 result);
}
