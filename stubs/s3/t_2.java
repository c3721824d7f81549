// Stand-in for the barcode detector's integer encodings.
package s3;

public enum t_2 {
    DEFAULT
}
