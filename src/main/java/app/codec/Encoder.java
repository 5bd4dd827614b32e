package app.codec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import app.bits.BitArray;

/**
 * Low-level Aztec steps: word sizes, bit stuffing, Reed-Solomon check words and the bull's eye.
 */
public final class Encoder {

   /** Word size in bits for each layer count (index 0 is the mode message). */
   public static final int[] a = {
      4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
      12, 12, 12, 12, 12, 12, 12, 12, 12, 12
   };

   private Encoder() {
   }

   /** Draws the finder pattern and orientation marks around center. */
   public static void a(BitMatrix matrix, int center, int size) {
      for (int i = 0; i < size; i += 2) {
         for (int j = center - i; j <= center + i; j++) {
            matrix.set(j, center - i);
            matrix.set(j, center + i);
            matrix.set(center - i, j);
            matrix.set(center + i, j);
         }
      }
      matrix.set(center - size, center - size);
      matrix.set(center - size + 1, center - size);
      matrix.set(center - size, center - size + 1);
      matrix.set(center + size, center - size);
      matrix.set(center + size, center - size + 1);
      matrix.set(center + size, center + size - 1);
   }

   /** Adds Reed-Solomon check words so the result fills totalBits. */
   public static BitArray b(BitArray bits, int totalBits, int wordSize) {
      int messageSizeInWords = bits.size / wordSize;
      ReedSolomonEncoder rs = new ReedSolomonEncoder(field(wordSize));
      int totalWords = totalBits / wordSize;
      int[] messageWords = new int[totalWords];
      for (int i = 0; i < messageSizeInWords; i++) {
         int value = 0;
         for (int j = 0; j < wordSize; j++) {
            value |= bits.get(i * wordSize + j) ? 1 << (wordSize - j - 1) : 0;
         }
         messageWords[i] = value;
      }
      rs.encode(messageWords, totalWords - messageSizeInWords);
      BitArray out = new BitArray();
      out.appendBits(0, totalBits % wordSize);
      for (int word : messageWords) {
         out.appendBits(word, wordSize);
      }
      return out;
   }

   /** Splits bits into words, stuffing a bit where a word would be all ones or all zeros. */
   public static BitArray c(BitArray bits, int wordSize) {
      BitArray out = new BitArray();
      int n = bits.size;
      int mask = (1 << wordSize) - 2;
      for (int i = 0; i < n; i += wordSize) {
         int word = 0;
         for (int j = 0; j < wordSize; j++) {
            if (i + j >= n || bits.get(i + j)) {
               word |= 1 << (wordSize - 1 - j);
            }
         }
         if ((word & mask) == mask) {
            out.appendBits(word & mask, wordSize);
            i--;
         } else if ((word & mask) == 0) {
            out.appendBits(word | 1, wordSize);
            i--;
         } else {
            out.appendBits(word, wordSize);
         }
      }
      return out;
   }

   private static GenericGF field(int wordSize) {
      switch (wordSize) {
         case 4:
            return GenericGF.AZTEC_PARAM;
         case 6:
            return GenericGF.AZTEC_DATA_6;
         case 8:
            return GenericGF.AZTEC_DATA_8;
         case 10:
            return GenericGF.AZTEC_DATA_10;
         default:
            return GenericGF.AZTEC_DATA_12;
      }
   }
}
