package com.google.zxing;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * A barcode writer with the size fixed by the writer: renders contents in format, with optional
 * hints keyed by EncodeHintType.
 */
public interface f_2 {
    BitMatrix q(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;

    /** Hands on to a zxing writer at 200 x 200. */
    static f_2 of(Writer writer) {
        return (contents, format, hints) -> writer.encode(contents, format, 200, 200, hints);
    }
}
