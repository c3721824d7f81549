// Stand-in for the barcode detector's encoder value.
package t3;

public final class a_2 {
}
