// Stand-in for the task library's failure listener.
package x3;

public interface e_2 {
    void onFailure(Exception e);
}
