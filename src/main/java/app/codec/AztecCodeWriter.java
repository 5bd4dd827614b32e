/*
 * Encodes a string as an Aztec symbol in a BitMatrix. The bytes go through a state search, one
 * byte or byte pair at a time, and the best final state's tokens are written into a BitArray. A
 * layer count is then chosen from the data and error-correction sizes. The bits are laid out in
 * square rings around the centre, the mode message and reference grid are added, and the result is
 * scaled into an output matrix at least 200 modules wide. The class also implements bitmap
 * creation and recycling, an SQLite open-helper factory, an empty file cache and version
 * resolution, each as a small delegation or an empty body.
 */
package app.codec;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.f_2;
import com.google.zxing.common.BitMatrix;

import b0.IndexedComparator;
import text.HashHelper;
import checks.Checks;
import app.bits.BitArray;
import v4.BitmapSource;
import w4.FileCache;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AztecCodeWriter implements VersionResolver, f_2, BitmapSource, FileCache, SupportSQLiteOpenHelper.Factory {
   /**
    * Reads the charset, error-correction and layer hints first, then encodes only for
    * BarcodeFormat.AZTEC; any other format calls Checks.fail and returns null.
    */
   @Override
   public BitMatrix q(String contents, BarcodeFormat format, EnumMap hints) {
      Charset charset = StandardCharsets.ISO_8859_1;
      EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
      if (hints.containsKey(charsetHint)) {
         // Charset.forName throws for an unknown or illegal charset name, so a bad hint ends the
         // call here.
         charset = Charset.forName(hints.get(charsetHint).toString());
      }
      EncodeHintType eccHint = EncodeHintType.ERROR_CORRECTION;
      // Hint values go through toString, so Integer and String values both work; a non-numeric
      // value makes parseInt throw NumberFormatException.
      int eccPercent = hints.containsKey(eccHint) ? Integer.parseInt(hints.get(eccHint).toString()) : 33;
      EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
      int userLayers;
      if (hints.containsKey(layersHint)) {
         userLayers = Integer.parseInt(hints.get(layersHint).toString());
      } else {
         // Zero selects automatic layer sizing below; a negative hint asks for a compact symbol
         // with that many layers.
         userLayers = 0;
      }
      if (format == BarcodeFormat.AZTEC) {
         byte[] bytes = contents.getBytes(charset);
         Object encoderTable = HighLevelEncoder.a;
         List states = Collections.singletonList(State.e);
         int index = 0;
         while (index < bytes.length) {
            int nextIndex = index + 1;
            byte nextByte;
            // The last byte is paired with 0, which matches none of the second bytes tested below,
            // so it never starts a pair.
            if (nextIndex < bytes.length) {
               nextByte = bytes[nextIndex];
            } else {
               nextByte = 0;
            }
            // Two-byte sequences CR LF, ". ", ", " and ": " have their own codes
            int pairCode = 5;
            byte current = bytes[index];
            if (current != 13) {
               if (current != 44) {
                  if (current != 46) {
                     if (current != 58 || nextByte != 32) {
                        pairCode = 0;
                     }
                  } else if (nextByte == 32) {
                     pairCode = 3;
                  } else {
                     pairCode = 0;
                  }
               } else if (nextByte == 32) {
                  pairCode = 4;
               } else {
                  pairCode = 0;
               }
            } else if (nextByte == 10) {
               pairCode = 2;
            } else {
               pairCode = 0;
            }
            // A pair consumes two bytes: index moves to nextIndex here and is incremented again at
            // the end of the loop.
            if (pairCode > 0) {
               LinkedList nextStates = new LinkedList<>();
               for (State state : (List<State>) states) {
                  State stateNoBinary = state.b(index);
                  nextStates.add(stateNoBinary.d(4, pairCode));
                  if (state.a != 4) {
                     nextStates.add(stateNoBinary.e(4, pairCode));
                  }
                  if (pairCode == 3 || pairCode == 4) {
                     // Only pair codes 3 and 4 add this extra candidate, built with 13 or 12 in
                     // table 2 followed by 1.
                     nextStates.add(stateNoBinary.d(2, 16 - pairCode).d(2, 1));
                  }
                  // The candidate built from both positions is added only when state.c is
                  // positive.
                  if (state.c > 0) {
                     nextStates.add(state.a(index).a(nextIndex));
                  }
               }
               // The list returned by HighLevelEncoder.a, not the raw candidate list, is carried
               // on to the next byte.
               states = HighLevelEncoder.a(nextStates);
               index = nextIndex;
            } else {
               LinkedList nextStates = new LinkedList<>();
               for (State state : (List<State>) states) {
                  // Masking with 0xff maps negative Java bytes to 0–255, so bytes above 127 index
                  // charMap without going negative.
                  char ch = (char) (bytes[index] & 0xff);
                  int[][] charMap = HighLevelEncoder.c;
                  int mode = state.a;
                  boolean charInCurrentTable = charMap[mode][ch] > 0;
                  State stateNoBinary = null;
                  // Each of the five tables 0 to 4 that holds a nonzero code for this character
                  // yields candidates; stateNoBinary is built once, on the first hit.
                  for (int newMode = 0; newMode <= 4; newMode++) {
                     int charInMode = charMap[newMode][ch];
                     if (charInMode > 0) {
                        if (stateNoBinary == null) {
                           stateNoBinary = state.b(index);
                        }
                        // If the character is already in the current table, only the current table
                        // and table 2 get this candidate.
                        if (!charInCurrentTable || newMode == mode || newMode == 2) {
                           nextStates.add(stateNoBinary.d(newMode, charInMode));
                        }
                        // This candidate is added only when the current table lacks the character
                        // and HighLevelEncoder.d allows the move between the two tables.
                        if (!charInCurrentTable && HighLevelEncoder.d[mode][newMode] >= 0) {
                           nextStates.add(stateNoBinary.e(newMode, charInMode));
                        }
                     }
                  }
                  // The state.a(index) candidate is skipped only when state.c is not positive and
                  // the current table already holds the character.
                  if (state.c <= 0 && charMap[mode][ch] != 0) {
                     continue;
                  }
                  nextStates.add(state.a(index));
               }
               states = HighLevelEncoder.a(nextStates);
            }
            index++;
         }
         // Pick the cheapest state and collect its tokens in order
         State best = (State) Collections.min(states, new IndexedComparator(5));
         LinkedList tokens = new LinkedList<>();
         // The chain is followed from the end, and each token is prepended, so tokens holds them
         // in the opposite order to the walk.
         for (Token token = best.b(bytes.length).b; token != null; token = token.b()) {
            tokens.addFirst(token);
         }
         BitArray bits = new BitArray();
         Iterator iterator = tokens.iterator();
         while (iterator.hasNext()) {
            ((Token) iterator.next()).a(bits, bytes);
         }
         int size = bits.size;
         // totalSizeBits adds the data bits to the error-correction bits that
         // HashHelper.computeEccBits derives from the data size and the percentage.
         int eccBits = HashHelper.computeEccBits(size, eccPercent, 100, 11);
         int totalSizeBits = size + eccBits;
         int[] wordSizes = Encoder.a;
         boolean compact;
         int layers;
         int totalBitsInLayer;
         int wordSize;
         BitArray stuffedBits;
         chooseLayers: {
            // Automatic sizing tries compact symbols with 1 to 4 layers (i = 0..3), then full
            // symbols with 4 to 32 layers (i = 4..32), and keeps the first that fits.
            if (userLayers == 0) {
               wordSize = 0;
               stuffedBits = null;
               for (int i = 0; i <= 32; i++) {
                  compact = i <= 3;
                  if (compact) {
                     layers = i + 1;
                  } else {
                     layers = i;
                  }
                  // Capacity is (base + 16·layers)·layers: one compact layer gives (88+16)·1 = 104
                  // bits, and four full layers give (112+64)·4 = 704.
                  totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
                  if (totalSizeBits <= totalBitsInLayer) {
                     // Encoder.c is called again only when the word size changes between
                     // candidates, so sizes sharing a word size reuse the same stuffed bits.
                     if (stuffedBits == null || wordSize != wordSizes[layers]) {
                        wordSize = wordSizes[layers];
                        stuffedBits = Encoder.c(bits, wordSize);
                     }
                     // Capacity is rounded down to whole words; for example, 104 bits with a
                     // 10-bit word would leave 100.
                     int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
                     // A compact symbol is limited to 64 words because the word count is later
                     // stored, minus one, in a 6-bit field.
                     if ((!compact || stuffedBits.size <= wordSize << 6) && stuffedBits.size + eccBits <= usableBits) {
                        break chooseLayers;
                     }
                  }
               }
               // This is reached only when none of the 33 candidates fits; Checks.fail is called
               // and null is returned.
               Checks.fail("Data too large for an Aztec code");
               return null;
            }
            compact = userLayers < 0;
            layers = Math.abs(userLayers);
            // For example, −5 (compact, 5 layers) and 33 are both rejected.
            if (layers > (compact ? 4 : 32)) {
               Checks.fail("Illegal value " + userLayers + " for layers");
               return null;
            }
            totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
            wordSize = wordSizes[layers];
            int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = Encoder.c(bits, wordSize);
            int stuffedSize = stuffedBits.size;
            if (eccBits + stuffedSize > usableBits) {
               Checks.fail("Data to large for user specified layer");
               return null;
            }
            // This is the same 64-word compact limit that the automatic search applies.
            if (compact && stuffedSize > wordSize << 6) {
               Checks.fail("Data to large for user specified layer");
               return null;
            }
         }
         // The drawing loop reads exactly totalBitsInLayer bits of messageBits, since the
         // eight-times-rowSize blocks over all layers add up to the capacity formula.
         BitArray messageBits = Encoder.b(stuffedBits, totalBitsInLayer, wordSize);
         int messageSizeInWords = stuffedBits.size / wordSize;
         BitArray modeMessage = new BitArray();
         BitArray modeBits;
         if (compact) {
            // The compact mode message packs layers−1 into 2 bits and words−1 into 6, and
            // Encoder.b produces the 28 bits read below.
            modeMessage.appendBits(layers - 1, 2);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 6);
            modeBits = Encoder.b(modeMessage, 28, 4);
         } else {
            // The full mode message packs layers−1 into 5 bits and words−1 into 11, and Encoder.b
            // produces the 40 bits read below.
            modeMessage.appendBits(layers - 1, 5);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 11);
            modeBits = Encoder.b(modeMessage, 40, 4);
         }
         // One compact layer gives 11+4 = 15; four full layers give 14+16 = 30.
         int baseMatrixSize = (compact ? 11 : 14) + (layers << 2);
         int[] alignmentMap = new int[baseMatrixSize];
         int matrixSize;
         if (compact) {
            for (int i = 0; i < baseMatrixSize; i++) {
               alignmentMap[i] = i;
            }
            matrixSize = baseMatrixSize;
         } else {
            // Full codes get reference grid lines every 16 modules
            int origCenter = baseMatrixSize / 2;
            // Two modules are added for every 15 on each side of the centre: base 30 stays 31
            // (origCenter 15), while base 142 becomes 4·2+143 = 151.
            matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1);
            int center = matrixSize / 2;
            for (int i = 0; i < origCenter; i++) {
               // Adding i/15 skips one index after every 15 positions and leaves the centre row
               // free. For base 30, centre 15, position 14 maps to 14 and position 15 maps to 16,
               // leaving 15 for the grid line.
               int newOffset = i / 15 + i;
               alignmentMap[origCenter - i - 1] = center - newOffset - 1;
               alignmentMap[origCenter + i] = newOffset + center + 1;
            }
         }
         BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);
         int rowOffset = 0;
         for (int i = 0; i < layers; i++) {
            // Layer i draws rowSize pairs on each of four sides. For one compact layer rowSize is
            // 13, and 8·13 = 104 matches its capacity.
            int rowSize = ((layers - i) << 2) + (compact ? 9 : 12);
            for (int j = 0; j < rowSize; j++) {
               int columnOffset = j << 1;
               for (int k = 0; k < 2; k++) {
                  // The four blocks, at offsets 0, 2·rowSize, 4·rowSize and 6·rowSize, fill the
                  // top, right, bottom and left of ring i; k picks one of the ring's two module
                  // lines.
                  if (messageBits.get(rowOffset + columnOffset + k)) {
                     int offset = i << 1;
                     matrix.set(alignmentMap[offset + k], alignmentMap[offset + j]);
                  }
                  if (messageBits.get((rowSize << 1) + rowOffset + columnOffset + k)) {
                     int offset = i << 1;
                     matrix.set(alignmentMap[offset + j], alignmentMap[baseMatrixSize - 1 - offset - k]);
                  }
                  if (messageBits.get((rowSize << 2) + rowOffset + columnOffset + k)) {
                     int offset = baseMatrixSize - 1 - (i << 1);
                     matrix.set(alignmentMap[offset - k], alignmentMap[offset - j]);
                  }
                  if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                     int offset = i << 1;
                     matrix.set(alignmentMap[baseMatrixSize - 1 - offset - j], alignmentMap[offset + k]);
                  }
               }
            }
            // Each layer consumes its four sides of 2·rowSize bits, which is 8·rowSize in all.
            rowOffset += rowSize << 3;
         }
         // Mode message around the bull's eye
         int center = matrixSize / 2;
         if (compact) {
            // Seven bits go on each side at distance 5 from the centre; the bottom and left sides
            // read their indices in reverse, covering 0–27.
            for (int i = 0; i < 7; i++) {
               int offset = center - 3 + i;
               if (modeBits.get(i)) {
                  matrix.set(offset, center - 5);
               }
               if (modeBits.get(i + 7)) {
                  matrix.set(center + 5, offset);
               }
               if (modeBits.get(20 - i)) {
                  matrix.set(offset, center + 5);
               }
               if (modeBits.get(27 - i)) {
                  matrix.set(center - 5, offset);
               }
            }
         } else {
            for (int i = 0; i < 10; i++) {
               // Adding i/5 shifts the last five bits of each side by one, so they step over the
               // central grid line. For example, i = 5 lands at center+1.
               int offset = i / 5 + (center - 5 + i);
               if (modeBits.get(i)) {
                  matrix.set(offset, center - 7);
               }
               if (modeBits.get(i + 10)) {
                  matrix.set(center + 7, offset);
               }
               if (modeBits.get(29 - i)) {
                  matrix.set(offset, center + 7);
               }
               if (modeBits.get(39 - i)) {
                  matrix.set(center - 7, offset);
               }
            }
         }
         if (compact) {
            Encoder.a(matrix, center, 5);
         } else {
            Encoder.a(matrix, center, 7);
            int i = 0;
            int j = 0;
            // Lines sit at centre ±0, 16, 32 and so on while i stays below base/2−1. For base 142
            // that gives j = 0, 16, 32, 48 and 64.
            while (i < baseMatrixSize / 2 - 1) {
               // Starting at center&1 and stepping by 2 sets every other module, giving dotted
               // lines that match the centre's parity.
               for (int k = center & 1; k < matrixSize; k += 2) {
                  int lower = center - j;
                  matrix.set(lower, k);
                  int upper = center + j;
                  matrix.set(upper, k);
                  matrix.set(k, lower);
                  matrix.set(k, upper);
               }
               i += 15;
               j += 16;
            }
         }
         // Scale the code up to at least 200 x 200 and center it
         int inputWidth = matrix.getWidth();
         // For a 31×31 symbol the output is 200 wide, the scale is 200/31 = 6, 186 modules are
         // used and the left padding is 7.
         int outputWidth = Math.max(200, inputWidth);
         int inputHeight = matrix.getHeight();
         int outputHeight = Math.max(200, inputHeight);
         int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
         int leftPadding = (outputWidth - inputWidth * multiple) / 2;
         int outputY = (outputHeight - inputHeight * multiple) / 2;
         BitMatrix output = new BitMatrix(outputWidth, outputHeight);
         int inputY = 0;
         while (inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < inputWidth) {
               if (matrix.get(inputX, inputY)) {
                  output.setRegion(outputX, outputY, multiple, multiple);
               }
               inputX++;
               outputX += multiple;
            }
            inputY++;
            outputY += multiple;
         }
         return output;
      }
      // Reached for any format other than AZTEC.
      Checks.fail("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
      return null;
   }

   /**
    * Delegates straight to Bitmap.createBitmap.
    */
   @Override
   public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   /**
    * Identical to createBitmap; this method also returns a newly created bitmap.
    */
   @Override
   public Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   /**
    * Copies context, name, callback and no-backup flag from the configuration and passes false as
    * the final argument.
    */
   @Override
   public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
      return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, false);
   }

   /**
    * Does nothing with the key or writer.
    */
   @Override
   public void onCacheEvent(Key key, DiskCache.Writer writer) {
   }

   /**
    * Always returns null, for any key.
    */
   @Override
   public File getCacheFile(Key key) {
      return null;
   }

   /**
    * The fallback version is queried first; if it is nonzero, c becomes −1 and queryVersion is
    * never called. Otherwise a nonzero version sets c to 1, and with both zero c keeps its initial
    * value.
    */
   @Override
   public com.google.android.exoplayer2.audio.d_2 resolve(Context context, String name, VersionSource source) {
      com.google.android.exoplayer2.audio.d_2 result = new com.google.android.exoplayer2.audio.d_2();
      if ((result.a = source.queryFallbackVersion(context, name)) != 0) {
         result.c = -1;
         return result;
      }
      if ((result.b = source.queryVersion(context, name, true)) != 0) {
         result.c = 1;
      }
      return result;
   }

   /**
    * Calls Bitmap.recycle on the bitmap passed in.
    */
   @Override
   public void recycleBitmap(Bitmap bitmap) {
      bitmap.recycle();
   }

   @Override
   public void clear() {
   }

   @Override
   public void release() {
   }

   @Override
   public void trimMemory(int level) {
   }
}
