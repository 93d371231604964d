/*
 * Helpers that narrow long values to int, either checked or clamped, and that copy number
 * collections into int arrays. IntArrayList is a fixed-size List<Integer> view over a slice of an
 * int array. toIntArray copies an IntArrayList's slice directly and unboxes any other collection
 * element by element.
 */
package app.util.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import common.Checks;
import common.Messages;

import collect.NumberCollection;

public final class Ints extends android.support.v4.media.a_2 {
    public static int[] toIntArray(NumberCollection collection) {
        // The cast goes through Object because the two types are not related at compile time. The
        // copy holds only the slice from start to end.
        if ((Object) collection instanceof IntArrayList) {
            IntArrayList list = (IntArrayList) (Object) collection;
            return Arrays.copyOfRange(list.array, list.start, list.end);
        }
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            // intValue narrows other number types, so a Long of 2^32 + 5 gives 5 and a Double of
            // 2.9 gives 2. A null element throws NullPointerException.
            array[i] = ((Number) boxedArray[i]).intValue();
        }
        return array;
    }

    public static int checkedCast(long value) {
        int result = (int) value;
        // Narrowing and comparing back detects overflow: 2147483648L becomes -2147483648, which
        // differs, so the method throws.
        boolean inRange = result == value;
        if (!inRange) {
            throw new IllegalArgumentException(Messages.format("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    public static int saturatedCast(long value) {
        // Clamps instead of throwing: 3000000000L gives Integer.MAX_VALUE, and -3000000000L gives
        // Integer.MIN_VALUE.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Covers array indexes from start (inclusive) to end (exclusive) without copying. set writes
     * through to the array, so every view or sub-list over it sees the change. The inherited add
     * and remove throw, so the size never changes.
     */
    public static final class IntArrayList extends AbstractList<Integer> implements RandomAccess, Serializable {
        public final int[] array;
        public final int end;
        public final int start;

        /**
         * Callers must keep 0 <= start <= end <= array.length; the constructor stores the bounds
         * as given.
         */
        public IntArrayList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(@CheckForNull Object target) {
            // Only Integer targets can match, so a Long 5 is not found even if 5 is stored.
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final boolean equals(@CheckForNull Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IntArrayList)) {
                // For other lists this falls back to AbstractList's element-by-element equals, so
                // an IntArrayList can equal an ArrayList with the same values.
                return super.equals(obj);
            }
            IntArrayList that = (IntArrayList) obj;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Each side is offset by its own start, so views over different slices compare by
                // content.
                if (this.array[this.start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final Integer get(int index) {
            Checks.checkElementIndex(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public final int hashCode() {
            int result = 1;
            for (int i = this.start; i < this.end; i++) {
                // This is the List.hashCode formula, since an Integer's hash is its value, so
                // equal lists hash alike: [1, 2] gives (1*31 + 1)*31 + 2 = 994.
                result = (result * 31) + this.array[i];
            }
            return result;
        }

        @Override
        public final int indexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == value) {
                        // Indexes are returned relative to start, as List requires.
                        return i - this.start;
                    }
                }
                return -1;
            }
            return -1;
        }

        @Override
        public final int lastIndexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.end - 1; i >= this.start; i--) {
                    if (this.array[i] == value) {
                        return i - this.start;
                    }
                }
                return -1;
            }
            return -1;
        }

        @Override
        public final Integer set(int index, Integer element) {
            Checks.checkElementIndex(index, size());
            int[] iArr = this.array;
            int i = this.start + index;
            int oldValue = iArr[i];
            // Unboxing a null element throws NullPointerException before the array is changed.
            iArr[i] = element;
            return Integer.valueOf(oldValue);
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            Checks.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                // An empty range returns Collections.emptyList, which is immutable and not tied to
                // this array; any other range shares the array.
                return Collections.emptyList();
            }
            return new IntArrayList(this.start + fromIndex, this.start + toIndex, this.array);
        }

        @Override
        public final String toString() {
            // Reserves about five characters per element, for example 20 for four values; the
            // builder grows if that is not enough.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(this.array[this.start]);
            int i = this.start;
            while (true) {
                i++;
                if (i < this.end) {
                    builder.append(", ").append(this.array[i]);
                } else {
                    return builder.append(']').toString();
                }
            }
        }
    }
}
