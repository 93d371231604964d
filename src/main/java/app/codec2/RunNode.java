/*
 * A Segment that writes the literal bytes data[offset] to data[offset + length - 1], 8 bits each,
 * with length headers placed before them.
 */
package app.codec2;

import app.bits.BitVector;

public final class RunNode extends Segment {
	public final short offset, length;

	public RunNode(Segment prev, int offset, int length) {
		super(prev);
		this.offset = (short)offset;
		this.length = (short)length;
	}

	@Override
	public final void write(BitVector out, byte[] data) {
		for(int i = 0; i < length; ++i) {
			// Header example: length 40 sends 31 and 31, 5 bits each, before byte 0, then 31 and 9
			// before byte 31. Length 100 sends 31 and then 69 in 16 bits, once.
			if(i == 0 || i == 31 && length <= 62) {
				out.pushBits(31, 5);
				if(length > 62) {
					out.pushBits(length - 31, 16);
				} else if(i == 0) {
					out.pushBits(Math.min(length, 31), 5);
				} else {
					out.pushBits(length - 31, 5);
				}
			}
			out.pushBits(data[offset + i], 8);
		}
	}

	@Override
	public final String toString() {
		return "<" + offset + "::" + (offset + length - 1) + ">";
	}
}
