/*
 * A Segment that writes one constant value of a fixed bit width; the constructor narrows both
 * value and bit count to short.
 */
package app.codec2;

import app.bits.BitVector;

public final class FixedBitsNode extends Segment {
	public final short value, bitCount;

	public FixedBitsNode(Segment prev, int value, int bitCount) {
		super(prev);
		this.value = (short)value;
		this.bitCount = (short)bitCount;
	}

	@Override
	public final String toString() {
		// Prints the value as bitCount binary digits with leading zeros: value 5 with bitCount 4
		// gives binary 10101, which is cut to "<0101>".
		return "<" + Integer.toBinaryString((value & ((1 << bitCount) - 1)) | (1 << bitCount) | (1 << bitCount)).substring(1) + ">";
	}

	@Override
	public final void write(BitVector out, byte[] data) {
		out.pushBits(value, bitCount);
	}
}
