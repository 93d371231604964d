/*
 * Orders ParseState values by the bits they have spent, lowest first.
 */
package app.codec2;

import java.util.Comparator;

public final class BitsComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ((ParseState)a).bits - ((ParseState)b).bits;
	}
}
