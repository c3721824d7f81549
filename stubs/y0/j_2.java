// Stand-in for the futures library's resolver.
package y0;

public interface j_2 {
    Object s(i_2 completer);
}
