// Stand-in for the task library's completion listener.
package x3;

public interface d {
    void onComplete(i_2 task);
}
