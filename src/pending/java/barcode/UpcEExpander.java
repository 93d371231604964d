package barcode;

/**
 * UPC-E to UPC-A expansion; the check digit helpers are inherited.
 */
public final class UpcEExpander extends BarcodeUtil {
  /**
   * Six-bit patterns per digit; the second row is the complement of the first.
   */
  public static final int[][] ENCODING_TABLE = new int[][]{
      {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
      new int[]{0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  /**
   * Expands a UPC-E number to its UPC-A form.
   */
  public static String expandCode(String number) {
    // Core numbers
    char m[] = new char[7 - 1];
    // Needs at least 7 characters: the number system digit followed by six core digits.
    number.getChars(1, 7, m, 0);

    StringBuilder out = new StringBuilder(12);
    out.append(number.charAt(0));

    //noinspection EnhancedSwitchMigration
    switch (m[5]) {

      // AB + Z + 0000 + CDE
      case '0':
      case '1':
      case '2':
        out.append(m, 0, 2);
        out.append(m[5]);
        out.append("0000");
        out.append(m, 2, 3);
        break;
      // ABC + 00000 + DE
      case '3':
        out.append(m, 0, 3);
        out.append("00000");
        out.append(m, 3, 2);
        break;
      // ABCD + 00000 + E
      case '4':
        out.append(m, 0, 4);
        out.append("00000");
        out.append(m[4]);
        break;
      // ABCDE + 0000 + Z
      default:
        out.append(m, 0, 5);
        out.append("0000");
        out.append(m[5]);
        break;
    }

    // Keep the eighth character, if present
    if( number.length() >= 8 )
      out.append(number.charAt(7));

    return out.toString();
  }
}
