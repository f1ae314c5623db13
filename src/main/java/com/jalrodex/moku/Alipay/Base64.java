/*
 * Converts between byte arrays and standard Base64 text using the A-Z, a-z, 0-9, '+', '/' alphabet
 * with '=' padding, through two lookup tables that the static initializer fills when the class
 * loads. encode walks the input three bytes at a time and writes four characters per group, then
 * pads a final one- or two-byte tail; it writes no line breaks. decode first compacts spaces,
 * tabs, CR and LF out of a copy of the text, then reads four-character quanta, of which only the
 * last may hold padding. It returns null for input it rejects rather than throwing.
 */
package com.jalrodex.moku.Alipay;

/**
 * Util methods for Base64 encoding.
 */
public final class Base64 {

  private static final int ALPHABET_SIZE = 64;
  private static final int ASCII_LIMIT = 128;
  /**
   * As an int this is 0xFFFFFF80, so b & SIGN_BIT_MASK is nonzero exactly when the byte b is
   * negative.
   */
  private static final int SIGN_BIT_MASK = -128;
  private static final int BYTE_BITS = 8;
  private static final int TWO_BYTE_BITS = 2 * BYTE_BITS;
  /**
   * One group is 3 bytes = 24 bits, the unit that maps onto four 6-bit characters.
   */
  private static final int BITS_PER_GROUP = 3 * BYTE_BITS;
  private static final int NIBBLE_BITS = 4; // Base64 writes 4 characters per group of 3 bytes.

  private static char PAD_CHAR = '=';
  
  /**
   * Indexed by ASCII code; holds the 6-bit value 0-63 for alphabet characters and -1 for every
   * other code, '=' included.
   */
  private static byte[] DECODE_TABLE = new byte[ASCII_LIMIT];
  /**
   * Maps a 6-bit value 0-63 to its character, the inverse of DECODE_TABLE.
   */
  private static char[] ENCODE_TABLE = new char[ALPHABET_SIZE];
  
  private static boolean isBase64Char(char c) {
    // The range test runs first so a non-ASCII char is rejected before it can index past the
    // 128-entry table.
    return c < ASCII_LIMIT && (DECODE_TABLE[c] != -1);
  }

  private static boolean isPadChar(char c) {
    return c == PAD_CHAR;
  }

  public static String encode(byte[] orig) {
    if (orig == null) { 
      return null;
    }

    int numBits = orig.length * BYTE_BITS;
    if (numBits == 0) {
      return "";
    }

    // Input is whole bytes, so the remainder can only be 0, 8 or 16. Example: 5 bytes give 40
    // bits, so numBitGroups is 1 and numOverflowBits is 16, and the output is 4 + 4 = 8 chars.
    int numOverflowBits = numBits % BITS_PER_GROUP;
    int numBitGroups = numBits / BITS_PER_GROUP;
    int numChars = 0;
    
    if (numOverflowBits == 0) {
      numChars = NIBBLE_BITS * numBitGroups;
    } else {
      numChars = NIBBLE_BITS * (numBitGroups + 1);
    }
    
    char[] ret = new char[numChars];
    int retIndex = 0;
    int n = 0;
    int origIndex = 0;
    
    for (n = 0; n < numBitGroups; n++) { // for every complete group of bits.
      byte b0 = orig[origIndex++];
      byte b1 = orig[origIndex++];
      byte b2 = orig[origIndex++];
      // y0 keeps b1's low 4 bits and x0 keeps b0's low 2 bits; they become the high bits of the
      // third and second characters.
      byte y0 = (byte) (b1 & 0xf);
      byte x0 = (byte) (b0 & 0x3);
      
      // clear the sign-extended bits of negative bytes.
      byte s0 = (byte) ((b0 & SIGN_BIT_MASK) == 0 ? b0 >> 2
          : (b0 >> 2) ^ 0xc0);
      // Example: b1 = -128 (0x80) shifts to -8; XOR with 0xf0 and the byte cast leave 8, the same
      // as the unsigned 0x80 >>> 4.
      byte s1 = (byte) ((b1 & SIGN_BIT_MASK) == 0 ? b1 >> 4
          : (b1 >> 4) ^ 0xf0);
      byte s2 = (byte) ((b2 & SIGN_BIT_MASK) == 0 ? b2 >> 6
          : (b2 >> 6) ^ 0xfc);

      ret[retIndex++] = ENCODE_TABLE[s0];
      ret[retIndex++] = ENCODE_TABLE[(x0 << 4) | s1];
      ret[retIndex++] = ENCODE_TABLE[(y0 << 2) | s2];
      // The fourth character is b2's low 6 bits, and the mask alone already drops any sign
      // extension.
      ret[retIndex++] = ENCODE_TABLE[b2 & 0x3f];
    }
    
    switch (numOverflowBits) { // see if we need to handle trailing modified bits.
      // One trailing byte: its 8 bits fill two characters (the top 6, then the low 2 shifted left
      // 4), followed by two '='.
      case BYTE_BITS:
        byte b0 = orig[origIndex++];
        byte x0 = (byte) (b0 & 0x3);
        byte s0 = (byte) ((b0 & SIGN_BIT_MASK) == 0 ? b0 >> 2
            : (b0 >> 2) ^ 0xc0);

        ret[retIndex++] = ENCODE_TABLE[s0];
        ret[retIndex++] = ENCODE_TABLE[x0 << 4];
        ret[retIndex++] = PAD_CHAR;
        ret[retIndex++] = PAD_CHAR;
        break;
        
      // Two trailing bytes: 16 bits fill three characters (6, 6, then 4 shifted left 2), followed
      // by one '='. b0, x0 and s0 are reused from the first case because the switch body is a
      // single scope.
      case TWO_BYTE_BITS:
        b0 = orig[origIndex++];
        byte b1 = orig[origIndex++];
        x0 = (byte) (b0 & 0x3);
        byte y0 = (byte) (b1 & 0xf);
        
        s0 = (byte) ((b0 & SIGN_BIT_MASK) == 0 ? b0 >> 2
            : (b0 >> 2) ^ 0xc0);
        byte s1 = (byte) ((b1 & SIGN_BIT_MASK) == 0 ? b1 >> 4
            : (b1 >> 4) ^ 0xf0);

        ret[retIndex++] = ENCODE_TABLE[s0];
        ret[retIndex++] = ENCODE_TABLE[(x0 << 4) | s1];
        ret[retIndex++] = ENCODE_TABLE[(y0 << 2)];
        ret[retIndex++] = PAD_CHAR;
        break;
    }

    return new String(ret);
  }
  
  /**
   * Decode string to byte array
   *
   * @param orig The ascii string to decode
   * @return An decoded byte array
   */
  public static byte[] decode(String orig) {
    if (orig == null) { 
      return null;
    }

    // toCharArray returns a new array, so stripWhitespace can compact it in place without touching
    // orig.
    char[] base64Data = orig.toCharArray();
    
    int iLen = stripWhitespace(base64Data); // remove white spaces
    
    // The count is taken after whitespace removal; for example "QUJD\n" counts as 4 and passes.
    if (iLen % NIBBLE_BITS != 0) {
      return null;
    }
    
    iLen /= 4;
    
    // Empty or all-whitespace input decodes to an empty array, not null.
    if (iLen == 0) {
      return new byte[0];
    }
    
    // Sized for 3 bytes per quantum; a padded last quantum makes the result 1 or 2 bytes shorter,
    // and the result is then copied into a smaller array below.
    byte[] out = new byte[iLen * 3];

    int ip = 0;
    int op = 0;
    int i;
    // Every quantum except the last must be four alphabet characters, so '=' is accepted only in
    // the final quantum.
    for (i = 0; i < iLen - 1; i++) {
      char ch0 = base64Data[ip++];
      char ch1 = base64Data[ip++];
      char ch2 = base64Data[ip++];
      char ch3 = base64Data[ip++];
      
      if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2)
          || !isBase64Char(ch3)) {
        return null;
      }
      
      byte a = DECODE_TABLE[ch0];
      byte b = DECODE_TABLE[ch1];
      byte c = DECODE_TABLE[ch2];
      byte d = DECODE_TABLE[ch3];

      out[op++] = (byte) ((a << 2) | (b >> 4));
      // (c >> 2) & 0xf takes c's upper 4 bits; c's lower 2 bits start the third byte.
      out[op++] = (byte) (((b & 0xf) << 4) | ((c >> 2) & 0xf));
      out[op++] = (byte) (((c & 0x3) << 6) | d);
    }

    char ch0 = base64Data[ip++];
    char ch1 = base64Data[ip++];
    char ch2 = base64Data[ip++];
    char ch3 = base64Data[ip++];
    
    if (!isBase64Char(ch0) || !isBase64Char(ch1)) {
      return null;
    }
    if (isBase64Char(ch2) && isBase64Char(ch3)) {
      byte a = DECODE_TABLE[ch0];
      byte b = DECODE_TABLE[ch1];
      byte c = DECODE_TABLE[ch2];
      byte d = DECODE_TABLE[ch3];
      
      out[op++] = (byte) ((a << 2) | (b >> 4));
      out[op++] = (byte) (((b & 0xf) << 4) | ((c >> 2) & 0xf));
      out[op++] = (byte) ((c << 6) | d);
      return out;
    } else if (isPadChar(ch2) && isPadChar(ch3)) {
      // With one output byte only 2 of ch1's 6 bits are used, so its low 4 must be zero. For
      // example, "QQ==" has 'Q' = 16 for both chars: 16 << 2 | 16 >> 4 = 65, which is 'A'.
      if ((DECODE_TABLE[ch1] & 0xf) != 0) // last 4 bits should be zero
      {
        return null;
      }
      
      // After the loop i equals iLen - 1, so i * 3 bytes are already decoded and op is the next
      // free index.
      byte[] tmp = new byte[i * 3 + 1];
      System.arraycopy(out, 0, tmp, 0, i * 3);
      tmp[op] = (byte) ((DECODE_TABLE[ch0] << 2) | (DECODE_TABLE[ch1] >> 4));
      return tmp;
    } else if (!isPadChar(ch2) && isPadChar(ch3)) {
      byte z = DECODE_TABLE[ch2];
      // With two output bytes only 4 of ch2's 6 bits are used, so its low 2 bits must be zero.
      if ((z & 0x3) != 0) { // last 2 bits should be zero
        return null;
      }
      
      byte[] tmp = new byte[i * 3 + 2];
      System.arraycopy(out, 0, tmp, 0, i * 3);
      tmp[op++] = (byte) ((DECODE_TABLE[ch0] << 2) | (DECODE_TABLE[ch1] >> 4));
      tmp[op] = (byte) (((DECODE_TABLE[ch1] & 0xf) << 4) | ((z >> 2) & 0xf));
      return tmp;
    }

    /*
     * any other combination of characters is not allowed by the
     * base64 format
     */
    return null;
  }
  
  /**
   * Shifts every kept char left over the removed ones and returns the new length; entries at or
   * beyond that length keep stale values and must be ignored.
   */
  private static int stripWhitespace(char[] data) {
    if (data == null)
      return 0;

    int bytes = data.length;
    int index = 0;
    int newSize = 0;
    while (index < bytes) {
      if(!isWhitespace(data[index])) {
        data[newSize++] = data[index];
      }
      index++;
    }
    return newSize;
  }
  
  private static boolean isWhitespace(char c) {
    return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
  }

  static {
    // Every code starts at -1 so that anything outside the alphabet, including '=', fails
    // isBase64Char.
    for (int i = 0; i < ASCII_LIMIT; i++)
      DECODE_TABLE[i] = -1;
    for (int i = 'Z'; i >= 'A'; i--)
      DECODE_TABLE[i] = (byte) (i - 'A');
    for (int i = 'z'; i >= 'a'; i--)
      DECODE_TABLE[i] = (byte) (i - 'a' + 26);
    for (int i = '9'; i >= '0'; i--)
      DECODE_TABLE[i] = (byte) (i - '0' + 52);
    DECODE_TABLE['+'] = 62;
    DECODE_TABLE['/'] = 63;
    
    for (int i = 0; i <= 25; i++) {
      ENCODE_TABLE[i] = (char) ('A' + i);
    }
    
    for (int i = 0, j = 26; i <= 25; i++, j++) {
      ENCODE_TABLE[j] = (char) ('a' + i);
    }
    
    for (int i = 0, j = 52; i <= 9; i++, j++) {
      ENCODE_TABLE[j] = (char) ('0' + i);
    }
    
    ENCODE_TABLE[62] = '+';
    ENCODE_TABLE[63] = '/';
  }
}
