/*
 * Converts message data into base-900 codewords, appending each codeword as a char to a
 * caller-supplied StringBuilder. encodeBytes and encodeNumeric keep no state between calls.
 * encodeText takes a starting submode and returns the one it ends in, so a caller can chain text
 * runs. The text encoder looks characters up in REVERSE_A and REVERSE_B, which the static
 * initializer builds from the two alphabet arrays when the class loads.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCompaction {
    public static final byte[] ALPHABET_A = new byte[] {};
    public static final byte[] ALPHABET_B = new byte[] {};

    /**
     * Maps a character code to its index in the matching alphabet, or -1 where it has no entry; it
     * is indexed directly by char, so only codes below 128 fit.
     */
    public static final byte[] REVERSE_A = new byte[128];
    public static final byte[] REVERSE_B = new byte[128];

    static {
        // Filling with -1 first makes absent characters read as missing. Only positive bytes are
        // stored, so entry 0 stays -1, and a later duplicate overwrites an earlier index.
        Arrays.fill(REVERSE_A, (byte) -1);
        for (int i = 0; i < ALPHABET_A.length; i++) {
            byte c = ALPHABET_A[i];
            if (c > 0) {
                REVERSE_A[c] = (byte) i;
            }
        }

        Arrays.fill(REVERSE_B, (byte) -1);
        for (int i = 0; i < ALPHABET_B.length; i++) {
            byte c = ALPHABET_B[i];
            if (c > 0) {
                REVERSE_B[c] = (byte) i;
            }
        }
    }

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    /**
     * Writes a lead codeword, then the bytes. The lead is 913 for a single byte with startMode 0,
     * 924 when count is a multiple of 6 (including 0), and otherwise 901. For example, count 13
     * gives 901, two groups of five codewords, then one raw byte. Only bytes[0..count) is read.
     */
    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder out) {
        if (count == 1 && startMode == 0) {
            out.append((char) 913);
        } else if (count % 6 == 0) {
            out.append((char) 924);
        } else {
            out.append((char) 901);
        }

        long value;
        char[] extrasExtended = new char[5];
        int idx = 0;
        // Six bytes form at most 2^48 - 1 = 281,474,976,710,655, which fits in a long and in five
        // base-900 digits because 900^5 = 590,490,000,000,000.
        while (count - idx >= 6) {
            // Encode 6 bytes in 5 codewords
            value = 0;
            for (int i = 0; i < 6; i++) {
                // Shifting before adding puts bytes[idx] in the top position; & 0xff stops
                // negative bytes from sign-extending.
                value = value << 8L;
                value += bytes[idx + i] & 0xff;
            }
            // Digits come out least significant first, so they are written in reverse.
            for (int i = 0; i < 5; i++) {
                extrasExtended[i] = (char) (value % 900);
                value /= 900;
            }
            // Output codewords
            for (int i = 4; i >= 0; i--) {
                out.append(extrasExtended[i]);
            }

            idx += 6;
        }

        // Encode remaining bytes
        for (int i = idx; i < count; i++) {
            // A trailing group of 1 to 5 bytes is not packed; each byte becomes one codeword
            // holding its unsigned value from 0 to 255.
            out.append((char) (bytes[i] & 0xff));
        }
    }

    /**
     * Encodes count digits of msg from startIndex in chunks of at most 44, each converted
     * separately and written most significant codeword first. The leading '1' keeps leading zeros:
     * 007 becomes 1007 = 1 x 900 + 107, emitted as 1 then 107. A non-digit makes BigInteger throw
     * NumberFormatException, and count 0 appends nothing.
     */
    public static void encodeNumeric(int startIndex, int count, String msg, StringBuilder out) {
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger num0 = BigInteger.valueOf(0);
        for (int i = 0; i < count; i += 44) {
            tmp.setLength(0);

            int subCount = Math.min(44, count - i);
            String part = '1' + msg.substring(startIndex + i, startIndex + i + subCount);
            BigInteger bigint = new BigInteger(part);

            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(num0));

            for(int j = tmp.length() - 1; j >= 0; j--) {
                out.append(tmp.charAt(j));
            }
        }
    }

    /**
     * Maps characters to values 0 to 29 through submodes 0 alpha, 1 lower, 2 mixed and any other
     * value punctuation. A latch changes submode and retries the same character via continue
     * without advancing idx; a shift covers one character only. The character is read before idx
     * is tested, so one is read even when count is 0.
     */
    public static int encodeText(CharSequence msgBytes, int startPos, int count, StringBuilder out, int initialSubmode) {

        StringBuilder tmp = new StringBuilder(count);
        int submode = initialSubmode;
        int idx = 0;
        while (true) {
            char ch = msgBytes.charAt(startPos + idx);
            switch (submode) {
                case 0: // alpha
                    // Space passes isUpperOrSpace first, so alpha writes it as 26 instead of
                    // latching to lower.
                    if (isUpperOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 65));
                        }
                    } else if (isLowerOrSpace(ch)) {
                        submode = 1;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        // For a non-letter, latch 28 to mixed when REVERSE_A has it; otherwise
                        // shift 29 and write its REVERSE_B value for this character alone.
                        if (REVERSE_A[ch] != -1) {
                            tmp.append((char) 28);
                            submode = 2;
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) REVERSE_B[ch]);
                        }
                    }
                    break;

                case 1: // lower case
                    if (isLowerOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else if (isUpperOrSpace(ch)) {
                        // An upper-case letter uses shift 27 without leaving submode 1, so "aBc"
                        // from submode 1 gives 0, 27, 1, 2.
                        tmp.append((char) 27);
                        tmp.append((char) (ch - 65));
                    } else {
                        if (REVERSE_A[ch] != -1) {
                            tmp.append((char) 28);
                            submode = 2;
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) REVERSE_B[ch]);
                        }
                    }
                    break;

                case 2: // mixed
                    // REVERSE_A is tested first, so a character it contains stays in mixed even if
                    // it is a letter or space.
                    if (REVERSE_A[ch] != -1) {
                        tmp.append((char) REVERSE_A[ch]);
                    } else if (isUpperOrSpace(ch)) {
                        submode = 0;
                        tmp.append((char) 28);
                        continue;
                    } else if (isLowerOrSpace(ch)) {
                        submode = 1;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        // Look ahead: if the next character also has a REVERSE_B entry, latch 25
                        // to punctuation; otherwise shift 29 for this one.
                        if (startPos + idx + 1 < count) {
                            char nch = msgBytes.charAt(startPos + idx + 1);
                            if (REVERSE_B[nch] != -1) {
                                submode = 3;
                                tmp.append((char) 25);
                                continue;
                            }
                        }
                        tmp.append((char) 29);
                        tmp.append((char) REVERSE_B[ch]);
                    }
                    break;

                default: // punctuation
                    if (REVERSE_B[ch] != -1) {
                        tmp.append((char) REVERSE_B[ch]);
                    } else {
                        submode = 0;
                        tmp.append((char) 29);
                        continue;
                    }
            }

            idx++;
            if (idx >= count) {
                break;
            }
        }

        int len = tmp.length();
        char ch = 0;
        // Pairs values as first x 30 + second: 7, 4, 11 give 214, then the unpaired 11 becomes 11
        // x 30 + 29 = 359.
        for (int i = 0; i < len; i++) {
            boolean odd = i % 2 != 0;
            if (odd) {
                ch = (char) (ch * 30 + tmp.charAt(i));
                out.append(ch);
            } else {
                ch = tmp.charAt(i);
            }
        }
        if (len % 2 != 0) {
            // Pad an odd number of values with 29
            out.append((char) (ch * 30 + 29));
        }
        return submode;
    }

    /**
     * Both predicates accept space, so the order of the tests in encodeText decides which submode
     * writes it.
     */
    public static boolean isUpperOrSpace(final char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isLowerOrSpace(final char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }
}
