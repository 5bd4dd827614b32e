package com.google.zxing.datamatrix.encoder;

/**
 * Data Matrix encoder state (the shape of zxing's package-private EncoderContext): the message (a),
 * the codewords written so far (c), the position in the message (d), the encodation to switch to
 * (e, -1 for none) and the symbol chosen for the codewords (f, null until sized).
 */
public final class c_2 {
    public final String a;

    public final StringBuilder c;

    public int d;

    public int e = -1;

    public Symbol f;

    public c_2(String message) {
        this.a = message;
        this.c = new StringBuilder(message.length());
    }

    /** The character at the position. */
    public char a() {
        return a.charAt(d);
    }

    /** Whether characters are left to encode. */
    public boolean b() {
        return d < a.length();
    }

    /** Picks a symbol large enough for the given number of codewords, keeping the current one if it fits. */
    public void c(int codewordCount) {
        if (f == null || codewordCount > f.a()) {
            f = new Symbol(SymbolInfo.lookup(codewordCount, SymbolShapeHint.FORCE_NONE, null, null, true));
        }
    }

    /** Writes one codeword. */
    public void d(char codeword) {
        c.append(codeword);
    }

    /** zxing's look-ahead: the encodation the message is best continued in from startPos. */
    public static int lookAhead(CharSequence message, int startPos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(message, startPos, currentMode);
    }

    /** A symbol size; a() is its data capacity in codewords. */
    public static final class Symbol {
        public final SymbolInfo info;

        public Symbol(SymbolInfo info) {
            this.info = info;
        }

        public int a() {
            return info.getDataCapacity();
        }
    }
}
