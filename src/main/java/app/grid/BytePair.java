/*
 * Bundles two byte arrays as one value, keeping each reference exactly as passed.
 */
package app.grid;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
