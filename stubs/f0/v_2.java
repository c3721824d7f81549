// Stand-in for the camera library's focus state.
package f0;

public enum v_2 {
    SCANNING,
    LOCKED_FOCUSED,
    PASSIVE_FOCUSED
}
