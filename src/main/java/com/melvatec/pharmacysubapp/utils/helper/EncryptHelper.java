/*
 * Turns a Date into a "_"-joined string of numbers and back again. The date is formatted as
 * yyyyMMddHHmmss, and each UTF-8 byte is XOR-ed with the key byte at the same position modulo the
 * key length. xorDecoded undoes these steps in reverse order. Both methods format with the default
 * locale.
 */
package com.melvatec.pharmacysubapp.utils.helper;

import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import checks.Checks;

public final class EncryptHelper {
    public static final EncryptHelper INSTANCE = new EncryptHelper();
    private static final String privateXorKey = "XOR_KEY_PLACEHOLDER";

    private EncryptHelper() {
    }

    // Input is the "_"-separated list of XOR-ed byte values produced by xorEncoded
    public final Date xorDecoded(String str) throws ParseException {
        str.getClass();
        List split = StringsKt.split(str, new String[]{"_"}, false, 0);
        byte[] decodedBytes = new byte[split.size()];
        byte[] bytes = privateXorKey.getBytes(StandardCharsets.UTF_8);
        bytes.getClass();
        int length = bytes.length;
        int size = split.size();
        for (int i = 0; i < size; i++) {
            // i % length repeats the key: with a 3-byte key, input byte 4 uses key byte 1. A
            // non-numeric part makes parseInt throw NumberFormatException, and the cast keeps only
            // the low 8 bits.
            decodedBytes[i] = (byte) (Integer.parseInt((String) split.get(i)) ^ bytes[i % length]);
        }
        // parse throws ParseException when the decoded text does not start with a date in the
        // 14-digit pattern.
        Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(new String(decodedBytes, StandardCharsets.UTF_8));
        if (date != null) {
            return date;
        }
        Checks.log("Failed to parse date");
        return null;
    }

    public final String xorEncoded(Date date) {
        date.getClass();
        String format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date);
        StringBuilder sb = new StringBuilder();
        format.getClass();
        byte[] bytes = format.getBytes(StandardCharsets.UTF_8);
        bytes.getClass();
        byte[] bytes2 = privateXorKey.getBytes(StandardCharsets.UTF_8);
        bytes2.getClass();
        int length = bytes2.length;
        for (int i = 0; i < bytes.length; i++) {
            // The bytes are widened to int before the XOR, so a negative result is written with a
            // minus sign. parseInt and the byte cast in xorDecoded restore it.
            sb.append(String.valueOf(bytes[i] ^ bytes2[i % length]));
            // No separator follows the last value, so a 14-character date gives 14 numbers joined
            // by 13 underscores.
            if (i < bytes.length - 1) {
                sb.append("_");
            }
        }
        return sb.toString();
    }
}
