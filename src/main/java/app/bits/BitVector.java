/*
 * Stores a growable list of bits packed into int words, bit i in word i/32 at position i%32 from
 * the low end. Appends call ensureCapacity first, and pushBits feeds pushBit one bit at a time,
 * highest first.
 */
package app.bits;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int[] bits = new int[1];
    public int size = 0;

    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public BitVector() {
    }

    public final void pushBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int bitIndex = this.size;
            int wordIndex = bitIndex / 32;
            // Bit 37 lands in word 1 under mask 1 << 5; clear bits need no write since grown words
            // start at zero.
            words[wordIndex] = (1 << (bitIndex & 31)) | words[wordIndex];
        }
        this.size++;
    }

    /**
     * Takes only the low numBits of value: pushBits(0b101, 3) appends 1, 0, 1.
     */
    public final void pushBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        while (numBits > 0) {
            boolean bit = true;
            if (((value >> (numBits - 1)) & 1) != 1) {
                bit = false;
            }
            pushBit(bit);
            numBits--;
        }
    }

    public final void ensureCapacity(int newSize) {
        if (newSize > (this.bits.length << 5)) {
            // Rounds up to whole words: 33 bits need two.
            int[] _new = new int[((newSize + 31) / 32)];
            System.arraycopy(this.bits, 0, _new, 0, this.bits.length);
            this.bits = _new;
        }
    }

    public final boolean getBit(int i) {
        // Bounds are checked against the array only, not against size.
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public final Object clone() {
        return new BitVector((int[]) this.bits.clone(), this.size);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        return this.size == bitVector.size && Arrays.equals(this.bits, bitVector.bits);
    }

    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    public final String toString() {
        // Three bits 1, 0, 1 print as " X.X", with a space before each group of eight.
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
