// Stand-in for the Flutter engine's method-channel result.
package c5;

public interface r_2 {
    void j(Object result);

    void l(String code, String message, Object details);

    void k();
}
