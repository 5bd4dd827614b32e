package pdf417;

/**
 * <p>Encoding modes for the PDF417 barcode.</p>
 */
public enum EncodingMode {

    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
