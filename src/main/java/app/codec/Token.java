package app.codec;

import app.bits.BitArray;

/**
 * One link of an Aztec encoding chain: either a run of bits in the current mode, or a binary
 * shift over a span of the input bytes. Chains are read back from the last token through b().
 */
public final class Token {
   public static final Token EMPTY = new Token(null, 0, 0, -1);

   private final Token previous;
   private final int value;
   private final int bitCount;
   // -1 for a plain token; otherwise the first input byte that the binary shift copies.
   private final int binaryShiftStart;

   private Token(Token previous, int value, int bitCount, int binaryShiftStart) {
      this.previous = previous;
      this.value = value;
      this.bitCount = bitCount;
      this.binaryShiftStart = binaryShiftStart;
   }

   public Token b() {
      return previous;
   }

   public Token add(int value, int bitCount) {
      return new Token(this, value, bitCount, -1);
   }

   public Token addBinaryShift(int start, int byteCount) {
      return new Token(this, 0, byteCount, start);
   }

   /** Appends this token's bits. */
   public void a(BitArray bits, byte[] text) {
      if (binaryShiftStart < 0) {
         bits.appendBits(value, bitCount);
         return;
      }
      int byteCount = bitCount;
      for (int i = 0; i < byteCount; i++) {
         // A B/S header goes before the first byte, and again before byte 31 when the run is at
         // most 62 bytes (two short shifts); longer runs use one header with an 11-bit length.
         if (i == 0 || (i == 31 && byteCount <= 62)) {
            bits.appendBits(31, 5);
            if (byteCount > 62) {
               bits.appendBits(byteCount - 31, 16);
            } else if (i == 0) {
               bits.appendBits(Math.min(byteCount, 31), 5);
            } else {
               bits.appendBits(byteCount - 31, 5);
            }
         }
         bits.appendBits(text[binaryShiftStart + i], 8);
      }
   }
}
