package barcode;

import android.support.v4.media.BarcodeReader;

import scan.ScanException;
import app.exception.SilentException;

/**
 * Digit patterns and check digit helpers for barcodes.
 */
public abstract class BarcodeUtil extends BarcodeReader {

  /**
   * Each row holds the four bar and space widths of one digit, indexed by the digit value; every
   * row sums to 7 modules.
   */
  public static final int[][] PATTERNS;

  /**
   * Rows 0 to 9 repeat the patterns, rows 10 to 19 hold the same patterns mirrored, so index 13 is
   * digit 3 read backwards.
   */
  public static final int[][] PATTERNS_REVERSED;

  public static final int[] GUARD_3 = {1, 1, 1};

  public static final int[] GUARD_5 = {1, 1, 1, 1, 1};

  public static final int[] GUARD_6 = {1, 1, 1, 1, 1, 1};

  static {
    PATTERNS = new int[][]{
        {3, 2, 1, 1},
        {2, 2, 2, 1},
        {2, 1, 2, 2},
        {1, 4, 1, 1},
        {1, 1, 3, 2},
        {1, 2, 3, 1},
        {1, 1, 1, 4},
        {1, 3, 1, 2},
        {1, 2, 1, 3},
        {3, 1, 1, 2}
    };

    PATTERNS_REVERSED = new int[20][];
    // The first ten rows share the same arrays as the patterns, so changing one row changes both
    // tables.
    System.arraycopy(PATTERNS, 0, PATTERNS_REVERSED, 0, 10);

    // The second half holds each pattern in reverse order
    for (int i = 10; i < 20; i++) {
      int[] aPattern = PATTERNS[i - 10];
      int[] reverse = new int[aPattern.length];
      for (int j = 0; j < aPattern.length; j++) {
        // Mirrors the widths, so {3, 2, 1, 1} becomes {1, 1, 2, 3}.
        reverse[j] = aPattern[aPattern.length - j - 1];
      }
      PATTERNS_REVERSED[i] = reverse;
    }
  }

  /**
   * Checks the last digit of the code against the check digit of the digits before it.
   *
   * @param code Candidate code
   * @return whether the check digit matches
   */
  public static boolean isValid(CharSequence code) throws SilentException {
    int length = code.length();
    if (length == 0) {
      return false;
    }
    // A non-digit last character yields -1, which never equals a computed check digit, so the
    // result is false.
    int expectedCheckDigit = Character.digit(code.charAt(length - 1), 10);
    return checkDigit(code.subSequence(0, length - 1)) == expectedCheckDigit;
  }

  /**
   * Computes the check digit of a digit sequence.
   *
   * @param code digits without the check digit
   * @return the check digit
   */
  public static int checkDigit(CharSequence code) throws SilentException {
    int odd = 0;
    int even = 0;

    int length = code.length();
    // Weights run from the rightmost digit: it and every second digit left of it count three
    // times.
    for (int index = length - 1; index >= 0; index -= 2) {
      int value = code.charAt(index) - '0';
      if (value < 0 || value > 9) {
        // Any character outside '0' to '9' aborts the calculation rather than being skipped.
        throw ScanException.captureStackTraces ? new SilentException() : SilentException.INSTANCE;
      }
      even += value;
    }

    even *= 3;
    for (int index = length - 2; index >= 0; index -= 2) {
      int value = code.charAt(index) - '0';
      if (value < 0 || value > 9) {
        throw ScanException.captureStackTraces ? new SilentException() : SilentException.INSTANCE;
      }
      odd += value;
    }

    // Example: digits "123" give 3*(3+1) + 2 = 14, and (1000 - 14) % 10 = 6. Inputs whose weighted
    // sum exceeds 1000 would give a negative remainder.
    return (1000 - (even + odd)) % 10;
  }
}
