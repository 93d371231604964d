/*
 * One candidate encoding of the input so far: the segment chain built so far, the current mode,
 * the length of an open literal run and the bits spent. Each add method returns a new state and
 * leaves this one unchanged, so candidates can share the earlier part of a chain. A
 * ModeTables.switchCodes entry holds the code in its low 16 bits and the code's width above them.
 */
package app.codec2;

public final class ParseState {
	public static final ParseState START = new ParseState(Segment.EMPTY, 0, 0, 0);
	public final Segment tail;
	public final int mode;
	public final int runLength;
	public final int bits;

	public ParseState(Segment tail, int mode, int runLength, int bits) {
		this.tail = tail;
		this.mode = mode;
		this.runLength = runLength;
		this.bits = bits;
	}

	public final ParseState addLiteral(int index) {
		Segment tail = this.tail;
		int mode = this.mode;
		int bits = this.bits;

		// modes 4 and 2 switch to mode 0 before a byte run
		if(mode == 4 || mode == 2) {
			int a = ModeTables.switchCodes[mode][0];
			tail = new FixedBitsNode(tail, a & 0xFFFF, a >> 16);
			bits += a >> 16;
			mode = 0;
		}
		// a run header is paid when the run starts or crosses 31 or 62 bytes
		int cost = (runLength == 0 || runLength == 31)? 18 : (runLength == 62)? 9 : 8;
		ParseState out = new ParseState(tail, mode, runLength + 1, bits + cost);
		// Closes the run at 2078 bytes; index + 1 points just past this byte.
		if(out.runLength == 2078) {
			return out.closeRun(index + 1);
		} else {
			return out;
		}
	}

	public final ParseState closeRun(int index) {
		if(runLength == 0) {
			return this;
		}
		// index is one past the run's last byte: with runLength 3, closing at 10 makes a RunNode
		// over bytes 7 to 9.
		Segment tail = new RunNode(this.tail, index - runLength, runLength);
		return new ParseState(tail, mode, 0, bits);
	}

	public final boolean isCheaperThan(ParseState other) {
		// Prices this state as if it were in other's mode, holding other's run. Headers cost 0,
		// 10, 20 or 21 bits for runs of 0, 1–31, 32–62 or more bytes. A shorter run here pays the
		// difference and a longer one pays 10. A tie counts as cheaper.
		int a = ModeTables.switchCodes[mode][other.mode];
		int bits = this.bits + (a >> 16);
		if(runLength < other.runLength) {
			bits += ((other.runLength > 62)? 21 : (other.runLength > 31)? 20 : (other.runLength > 0)? 10 : 0) - ((runLength > 62)? 21 : (runLength > 31)? 20 : (runLength > 0)? 10 : 0);
		} else if(runLength > other.runLength && other.runLength > 0) {
			bits += 10;
		}
		return bits <= other.bits;
	}

	public final ParseState addShift(int mode, int index) {
		int bits = this.bits;
		Segment tail = this.tail;
		// runLength is reset below without adding a RunNode, so an open run must first be closed
		// with closeRun.
		if(mode != this.mode) {
			int a = ModeTables.switchCodes[this.mode][mode];
			tail = new FixedBitsNode(tail, a & 0xFFFF, a >> 16);
			bits += a >> 16;
		}
		int bitCount = (mode == 2)? 4 : 5;
		tail = new FixedBitsNode(tail, index, bitCount);
		return new ParseState(tail, mode, 0, bits + bitCount);
	}

	public final ParseState addMatch(int index, int offset) {
		Segment tail = this.tail;
		int mode = this.mode;
		int bitCount = (mode == 2)? 4 : 5;
		// Writes shiftCodes[mode][index] at the mode's width and then offset in 5 bits; the mode
		// does not change.
		tail = new FixedBitsNode(tail, ModeTables.shiftCodes[mode][index], bitCount);
		tail = new FixedBitsNode(tail, offset, 5);
		return new ParseState(tail, this.mode, 0, bits + bitCount + 5);
	}

	@Override
	public final String toString() {
		return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bits, runLength);
	}
}
