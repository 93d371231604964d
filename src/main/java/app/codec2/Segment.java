/*
 * Base of an immutable chain of output pieces, each linked to the piece written before it.
 */
package app.codec2;

import app.bits.BitVector;

public abstract class Segment {
	public static final FixedBitsNode EMPTY = new FixedBitsNode(null, 0, 0);
	public final Segment prev;

	public Segment(Segment prev) {
		this.prev = prev;
	}

	public abstract void write(BitVector out, byte[] data);
}
