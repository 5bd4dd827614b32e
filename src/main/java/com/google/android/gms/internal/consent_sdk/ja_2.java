/*
 * Encodes a String as UTF-8: b measures the encoded length and a writes the bytes into a
 * caller-given range, both reading the text through codePoint, which joins a high and a following
 * low surrogate into one code point. Both use the same size thresholds, so b(text) equals the
 * number of bytes a writes, and callers can size the range with b first. A lone surrogate makes
 * either method throw ia_2.
 */
package com.google.android.gms.internal.consent_sdk;

/** Stand-in: UTF-8 writing for the consent SDK's message writer g8_2. */
public final class ja_2 {
    private ja_2() {
    }

    /** Writes the text as UTF-8 into bytes from offset, at most length bytes; returns the end position. */
    public static int a(String text, byte[] bytes, int offset, int length) {
        int position = offset;
        int limit = offset + length;
        int count = text.length();
        for (int i = 0; i < count; i++) {
            int codePoint = codePoint(text, i);
            if (codePoint > 0xFFFF) {
                // A supplementary code point used two chars, so the low surrogate is skipped here.
                i++;
            }
            // Bytes for this code point: below 0x80 one, below 0x800 two, below 0x10000 three,
            // otherwise four; a surrogate pair such as U+1F600 takes four.
            int size = codePoint < 0x80 ? 1 : codePoint < 0x800 ? 2 : codePoint < 0x10000 ? 3 : 4;
            // Checked before writing this code point, so earlier ones stay written when the limit
            // is hit.
            if (position + size > limit) {
                throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(i) + " at index " + position);
            }
            if (size == 1) {
                bytes[position++] = (byte) codePoint;
            } else if (size == 2) {
                // For U+00E9: 0xE9 >>> 6 is 3, giving 0xC3, then 0xE9 & 0x3F is 0x29, giving 0xA9.
                bytes[position++] = (byte) (0xC0 | (codePoint >>> 6));
                bytes[position++] = (byte) (0x80 | (codePoint & 0x3F));
            } else if (size == 3) {
                bytes[position++] = (byte) (0xE0 | (codePoint >>> 12));
                bytes[position++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3F));
                bytes[position++] = (byte) (0x80 | (codePoint & 0x3F));
            } else {
                bytes[position++] = (byte) (0xF0 | (codePoint >>> 18));
                bytes[position++] = (byte) (0x80 | ((codePoint >>> 12) & 0x3F));
                bytes[position++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3F));
                bytes[position++] = (byte) (0x80 | (codePoint & 0x3F));
            }
        }
        return position;
    }

    /** The number of bytes the text takes as UTF-8. */
    public static int b(String text) {
        int size = 0;
        int count = text.length();
        for (int i = 0; i < count; i++) {
            int codePoint = codePoint(text, i);
            if (codePoint > 0xFFFF) {
                i++;
            }
            size += codePoint < 0x80 ? 1 : codePoint < 0x800 ? 2 : codePoint < 0x10000 ? 3 : 4;
        }
        return size;
    }

    private static int codePoint(String text, int i) {
        char c = text.charAt(i);
        if (!Character.isSurrogate(c)) {
            return c;
        }
        if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
            return Character.toCodePoint(c, text.charAt(i + 1));
        }
        // A low surrogate alone, or a high one not followed by a low one.
        throw new ia_2(i, text.length());
    }
}
