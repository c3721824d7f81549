// Stand-in for the scanner plug-in's error callback.
package o4;

public interface u_2 {
    void f(String message);
}
