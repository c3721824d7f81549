// Stand-in for the scanner plug-in's no-camera exception.
package o4;

public final class d0_2 extends Exception {
}
