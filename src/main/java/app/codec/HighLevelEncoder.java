package app.codec;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Tables of the Aztec high-level encoding. Modes: 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT.
 */
public final class HighLevelEncoder {

   /**
    * Latch codes from one mode to another: the low 16 bits hold the code bits, the high bits the
    * code length.
    */
   public static final int[][] a = {
      {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(9 << 16) + (30 << 5) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
            (14 << 16) + (14 << 10) + (29 << 5) + 30},
      {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
      {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
            (10 << 16) + (31 << 5) + 29, 0},
   };

   /** Code of each byte in each mode; 0 where the mode has no code for it. */
   public static final int[][] c = new int[5][256];

   /** Shift codes from one mode to another; -1 where no shift exists. */
   public static final int[][] d = new int[6][6];

   static {
      c[0][' '] = 1;
      for (int ch = 'A'; ch <= 'Z'; ch++) {
         c[0][ch] = ch - 'A' + 2;
      }
      c[1][' '] = 1;
      for (int ch = 'a'; ch <= 'z'; ch++) {
         c[1][ch] = ch - 'a' + 2;
      }
      c[2][' '] = 1;
      for (int ch = '0'; ch <= '9'; ch++) {
         c[2][ch] = ch - '0' + 2;
      }
      c[2][','] = 12;
      c[2]['.'] = 13;
      int[] mixedTable = {
         '\0', ' ', '\1', '\2', '\3', '\4', '\5', '\6', '\7', '\b', '\t', '\n', '\13', '\f', '\r',
         '\33', '\34', '\35', '\36', '\37', '@', '\\', '^', '_', '`', '|', '~', '\177'
      };
      for (int i = 0; i < mixedTable.length; i++) {
         c[3][mixedTable[i]] = i;
      }
      // Codes 2 to 5 are the pairs CR LF, ". ", ", " and ": ".
      int[] punctTable = {
         '\0', '\r', '\0', '\0', '\0', '\0', '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+',
         ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'
      };
      for (int i = 0; i < punctTable.length; i++) {
         if (punctTable[i] > 0) {
            c[4][punctTable[i]] = i;
         }
      }
      for (int[] table : d) {
         Arrays.fill(table, -1);
      }
      d[0][4] = 0;
      d[1][4] = 0;
      d[1][0] = 28;
      d[3][4] = 0;
      d[2][4] = 0;
      d[2][0] = 15;
   }

   private HighLevelEncoder() {
   }

   /** Drops every state that another state is at least as good as. */
   public static LinkedList a(Iterable states) {
      LinkedList<State> result = new LinkedList<>();
      for (Object next : states) {
         State newState = (State) next;
         boolean add = true;
         for (Iterator<State> iterator = result.iterator(); iterator.hasNext(); ) {
            State oldState = iterator.next();
            if (oldState.isBetterThanOrEqualTo(newState)) {
               add = false;
               break;
            }
            if (newState.isBetterThanOrEqualTo(oldState)) {
               iterator.remove();
            }
         }
         if (add) {
            result.addFirst(newState);
         }
      }
      return result;
   }
}
