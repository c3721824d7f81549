// Stand-in for the task library's Task.
package x3;

public abstract class i_2 {
}
