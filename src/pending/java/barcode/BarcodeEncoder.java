/*
 * Every subclass reports getLength() as 9; final blocks overriding.
 */
package barcode;

public abstract class BarcodeEncoder extends BarcodeWriter {
  @Override
  public final int getLength() {
    return 9;
  }
}
