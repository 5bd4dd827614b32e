package pdf417;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte, numeric and text compaction for PDF417 data.
 */
public abstract class Pdf417Compaction {

  private static final int TC_SUBMODE_UPPER = 0;
  private static final int TC_SUBMODE_LOWER = 1;
  private static final int TC_SUBMODE_MIXED = 2;
  private static final int TC_SUBMODE_PUNCTUATION = 3;

  public static final byte[] primaryAlphabet = {
  };

  public static final byte[] secondaryAlphabet = {
  };

  public static final byte[] primaryIndex;
  public static final byte[] secondaryIndex;
  
  static {
    primaryIndex = new byte[128];
    Arrays.fill(primaryIndex, (byte)-1);
    for (int i = 0; i < primaryAlphabet.length; i++) {
      if (primaryAlphabet[i] > 0) {
        primaryIndex[primaryAlphabet[i]] = (byte)i;
      }
    }

    secondaryIndex = new byte[128];
    Arrays.fill(secondaryIndex, (byte)-1);
    for (int i = 0; i < secondaryAlphabet.length; i++) {
      if (secondaryAlphabet[i] > 0) {
        secondaryIndex[secondaryAlphabet[i]] = (byte)i;
      }
    }    
  }

  public static final Charset charset = StandardCharsets.ISO_8859_1;

  /**
   * Encodes a stream of bytes into byte compaction.
   * 
   * @param count
   *          How many bytes to encode
   * @param startMode
   *          The mode in which byte encoding starts
   * @param sb
   *          The StringBuilder to which the encoded bytes are appended
   * @param bytes
   *          The array of bytes which contains all information to encode.
   */
  public static void encodeByteCompaction(final int count, int startMode, final StringBuilder sb, byte[] bytes) {
    if (count == 1 && startMode == 0) {
      sb.append((char) 913); // shift to byte
    } else if (count % 6 == 0) {
      sb.append((char) 924); // latch to byte, multiple of six bytes
    } else {
      sb.append((char) 901); // latch to byte
    }
    // Encode sixpacks
    int idx = 0;
    if (count >= 6) {
      char[] chars = new char[5];
      while (count - idx >= 6) {
        long t = 0;
        for (int i = 0; i < 6; i++) {
          t <<= 8;
          t += bytes[idx + i] & 0xff;
        }

        for (int i = 0; i < 5; i++) {
          chars[i] = (char)(t % 900);
          t /= 900;
        }

        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }
        idx += 6;
      }
    }
    // Encode the remaining bytes, if any
    for (int i = idx; i < count; i++) {
      int ch = bytes[i] & 0xff;
      sb.append((char) ch);
    }
  }

  /**
   * <p>
   * Encode parts of the content with numeric compaction.
   * </p>
   * 
   * @param startpos
   *          The start position within the content
   * @param count
   *          The number of characters to encode
   * @param code
   *          The encoded content
   * @param sb
   *          The StringBuilder to which the encoded digits are appended
   */
  public static void encodeNumericCompaction(final int startpos, final int count, String code, final StringBuilder sb) {
    int idx = 0;
    StringBuilder tmp = new StringBuilder(count / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900);
    BigInteger num0 = BigInteger.valueOf(0);
    while (idx < count) {
      tmp.setLength(0);
      int len = Math.min(44, count - idx);
      String part = "1" + code.substring(startpos + idx, startpos + idx + len);
      BigInteger bigint = new BigInteger(part);
      do {
        tmp.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(num0));

      // Reverse temporary string
      for (int i = tmp.length() - 1; i >= 0; i--) {
        sb.append(tmp.charAt(i));
      }
      idx += len;
    }
  }

  /**
   * <p>
   * Encode text into the symbol.
   * </p>
   * 
   * @param text
   *          A portion of text to encode.
   * @param start
   *          The start position within the text
   * @param length
   *          the number of characters to encode
   * @param sb
   *          the generated symbol
   * @param startMode
   *          The mode In which to start
   * @return the text compaction mode in which this sequence ended
   */
  public static int encodeTextCompaction(final String text, final int start, final int length, final StringBuilder sb,
      final int startMode) {
    // Reserve some temporary buffer space
    StringBuilder tmp = new StringBuilder(length);
    int subMode = startMode;
    int idx = 0;
    while(true) {
      int i = start + idx;
      int ch = text.charAt(i);  
      
      // Check submode
        switch(subMode) {
        case TC_SUBMODE_UPPER:
          if(isTextUpperOrSpace((char) ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isTextLowerOrSpace((char) ch)) {
              tmp.append((char) 27); // ll
              subMode = TC_SUBMODE_LOWER;
              continue;
            } else {
              if((primaryIndex[ch]) != -1) {
                tmp.append((char) 28); // ml
                subMode = TC_SUBMODE_MIXED;
                continue;
              } else { 
                tmp.append((char) 29); // ps
                tmp.append((char) secondaryIndex[ch]);
              }
            }
          }
          break;
        case TC_SUBMODE_LOWER:
          if (isTextLowerOrSpace((char) ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            if (isTextUpperOrSpace((char) ch)) {
              tmp.append((char) 27); // as
              tmp.append((char) (ch - 65));
            } else {
              if((primaryIndex[ch])!= -1) {
                tmp.append((char) 28); // ml
                subMode = TC_SUBMODE_MIXED;
                continue;
              } else {
                tmp.append((char) 29); // ps
                tmp.append((char) secondaryIndex[ch]);
              }
            }
          }
          break;
        case TC_SUBMODE_MIXED:
          if((primaryIndex[ch])!= -1) {
            tmp.append((char)primaryIndex[ch]);
          } else {
            if (isTextUpperOrSpace((char) ch)) {
              tmp.append((char) 28); // al
              subMode = TC_SUBMODE_UPPER;
              continue;
            } else {
              if (isTextLowerOrSpace((char) ch)) {
                tmp.append((char) 27); // ll
                subMode = TC_SUBMODE_LOWER;
                continue;
              } else {
                if(start + idx + 1 < length && secondaryIndex[text.charAt(start + idx + 1)] != -1) {
                  tmp.append((char) 25); // pl
                  subMode = TC_SUBMODE_PUNCTUATION;
                  continue;
                } else {
                  tmp.append((char) 29); // ps
                  tmp.append((char)secondaryIndex[ch]);
                }
              }
            }
          } 
          break;
        default: // punctuation
          if((secondaryIndex[ch])!= -1) {
            tmp.append((char)secondaryIndex[ch]);
          } else {
            tmp.append((char) 29); // al
            subMode = TC_SUBMODE_UPPER;
            continue;
          }
        }      
      idx++;
      if (idx >= length)
    	  break;
    }
    
    int h = 0;
    int cur = 0;    
    int len = tmp.length();
    for (int i = 0; i < len; i++) {
      boolean odd = (i % 2) != 0;
      if (odd) {       
        h = cur *30;        
        h += tmp.charAt(i);
        sb.append((char)h);
      } else {
        cur = tmp.charAt(i);                
      }
    }
    // if there have been odd characters count, pad last sign
    if ((len % 2) != 0)
    {
        h = (cur * 30) + 29;
        sb.append((char)h);
    }   
    return subMode;
  }

  /**
   * Determine if a character is lowercase ASCII, or a space.
   */
  public static boolean isTextLowerOrSpace(final char ch) {
    return ch == 32 || (ch >= 97 && ch <= 122);
  }

  /**
   * Determine if a character is uppercase ASCII, or a space.
   */
  public static boolean isTextUpperOrSpace(final char ch) {
    return ch == 32 || (ch >= 65 && ch <= 90);
  }

}
