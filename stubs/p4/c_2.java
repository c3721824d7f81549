// Stand-in for the scanner plug-in's detection speed.
package p4;

public enum c_2 {
    NORMAL,
    UNRESTRICTED
}
