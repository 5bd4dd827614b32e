package app.codec;

/**
 * A partial Aztec encoding: current mode (a), token chain (b), pending binary-shift byte count
 * (c) and bits used so far (d). Each step returns a new state.
 */
public final class State {
   public static final State e = new State(Token.EMPTY, 0, 0, 0);

   public final int a;
   public final Token b;
   public final int c;
   public final int d;

   private State(Token token, int mode, int binaryBytes, int bitCount) {
      this.b = token;
      this.a = mode;
      this.c = binaryBytes;
      this.d = bitCount;
   }

   /** Latches to mode (if needed) and appends value. */
   public State d(int mode, int value) {
      int bitCount = this.d;
      Token token = this.b;
      if (mode != this.a) {
         int latch = HighLevelEncoder.a[this.a][mode];
         token = token.add(latch & 0xFFFF, latch >> 16);
         bitCount += latch >> 16;
      }
      int modeBitCount = mode == 2 ? 4 : 5;
      token = token.add(value, modeBitCount);
      return new State(token, mode, 0, bitCount + modeBitCount);
   }

   /** Shifts to mode for one character and stays in the current mode. */
   public State e(int mode, int value) {
      Token token = this.b;
      int thisModeBitCount = this.a == 2 ? 4 : 5;
      token = token.add(HighLevelEncoder.d[this.a][mode], thisModeBitCount);
      token = token.add(value, 5);
      return new State(token, this.a, 0, this.d + thisModeBitCount + 5);
   }

   /** Adds the byte at index to the pending binary shift. */
   public State a(int index) {
      Token token = this.b;
      int mode = this.a;
      int bitCount = this.d;
      // Binary shift is not reachable from PUNCT or DIGIT: latch to UPPER first.
      if (mode == 4 || mode == 2) {
         int latch = HighLevelEncoder.a[mode][0];
         token = token.add(latch & 0xFFFF, latch >> 16);
         bitCount += latch >> 16;
         mode = 0;
      }
      int deltaBitCount = (c == 0 || c == 31) ? 18 : (c == 62) ? 9 : 8;
      State result = new State(token, mode, c + 1, bitCount + deltaBitCount);
      // 2047 + 31 bytes is the longest shift there is: close it.
      if (result.c == 2047 + 31) {
         result = result.b(index + 1);
      }
      return result;
   }

   /** Closes the pending binary shift, which ends before index. */
   public State b(int index) {
      if (c == 0) {
         return this;
      }
      Token token = this.b.addBinaryShift(index - c, c);
      return new State(token, a, 0, this.d);
   }

   public boolean isBetterThanOrEqualTo(State other) {
      int newModeBitCount = this.d + (HighLevelEncoder.a[this.a][other.a] >> 16);
      if (this.c < other.c) {
         newModeBitCount += binaryShiftCost(other.c) - binaryShiftCost(this.c);
      } else if (this.c > other.c && other.c > 0) {
         newModeBitCount += 10;
      }
      return newModeBitCount <= other.d;
   }

   private static int binaryShiftCost(int binaryShiftByteCount) {
      if (binaryShiftByteCount > 62) {
         return 21;
      }
      if (binaryShiftByteCount > 31) {
         return 20;
      }
      if (binaryShiftByteCount > 0) {
         return 10;
      }
      return 0;
   }
}
