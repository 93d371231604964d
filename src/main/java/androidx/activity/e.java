/*
 * Gathers small static helpers and a codec selector. The string helpers append to a caller's
 * StringBuilder and return its whole contents, so text from earlier appends is part of the result.
 * The int-to-name helpers turn small ordinals into constant names, n reverses k, and b and d
 * convert between offsets and ordinals. getDecoderInfos lets the class act as an ExoPlayer
 * MediaCodecSelector backed by MediaCodecUtil's decoder list.
 */
package androidx.activity;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import java.util.List;

public final class e implements MediaCodecSelector {
    /**
     * Uses the runtime class name, so a String argument appends "java.lang.String"; a null obj
     * throws NullPointerException.
     */
    public static String e(Object obj, StringBuilder builder) {
        builder.append(obj.getClass().getName());
        return builder.toString();
    }

    /**
     * For example, a builder holding "x=" with value 5 and suffix ';' returns "x=5;" and keeps
     * that text for later calls.
     */
    public static String f(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String g(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String h(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    // Maps an offset from -16 to 48 in steps of 8 to its ordinal; anything else is 10.
    public static int b(int offset) {
        if (offset == -16) {
            return 1;
        }
        if (offset == -8) {
            return 2;
        }
        if (offset == 0) {
            return 3;
        }
        if (offset == 8) {
            return 4;
        }
        if (offset == 16) {
            return 5;
        }
        if (offset == 24) {
            return 6;
        }
        if (offset == 32) {
            return 7;
        }
        if (offset == 40) {
            return 8;
        }
        if (offset == 48) {
            return 9;
        }
        return 10;
    }

    /**
     * Returns the builder, not a String, so callers can keep appending; j below does the same with
     * prefix, value and suffix.
     */
    public static StringBuilder i(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder j(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    // Inverse of b: maps an ordinal from 1 to 10 back to its offset.
    public static int d(int index) {
        // Together with b it round-trips: b(24) is 6 and d(6) is 24. d(10) gives 56, so any offset
        // that b lumps into 10 comes back as 56; an index outside 1 to 10 reaches throw null and
        // raises NullPointerException.
        if (index == 1) {
            return -16;
        }
        if (index == 2) {
            return -8;
        }
        if (index == 3) {
            return 0;
        }
        if (index == 4) {
            return 8;
        }
        if (index == 5) {
            return 16;
        }
        if (index == 6) {
            return 24;
        }
        if (index == 7) {
            return 32;
        }
        if (index == 8) {
            return 40;
        }
        if (index == 9) {
            return 48;
        }
        if (index == 10) {
            return 56;
        }
        throw null;
    }

    /**
     * Names for states 1 to 7; any other value raises NullPointerException through throw null.
     */
    public static String c(int state) {
        if (state == 1) {
            return "NEW";
        }
        if (state == 2) {
            return "BLOCKED";
        }
        if (state == 3) {
            return "RUNNABLE";
        }
        if (state == 4) {
            return "TERMINATED";
        }
        if (state == 5) {
            return "TIMED_WAITING";
        }
        if (state == 6) {
            return "WAITING";
        }
        if (state == 7) {
            return "UNKNOWN";
        }
        throw null;
    }

    /**
     * 1 is SOFTWARE and 2 is HARDWARE, the pair that n turns back into ints; other values raise
     * NullPointerException.
     */
    public static String k(int decoder) {
        if (decoder == 1) {
            return "SOFTWARE";
        }
        if (decoder == 2) {
            return "HARDWARE";
        }
        throw null;
    }

    /**
     * Unlike c and k, unmatched values return the four-letter text "null", not a null reference or
     * an exception.
     */
    public static String l(int anchor) {
        if (anchor == 1) {
            return "UNKNOWN";
        }
        if (anchor == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (anchor == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (anchor == 4) {
            return "LEFT";
        }
        if (anchor == 5) {
            return "RIGHT";
        }
        if (anchor == 6) {
            return "TOP";
        }
        if (anchor == 7) {
            return "BOTTOM";
        }
        if (anchor == 8) {
            return "BASELINE";
        }
        return "null";
    }

    public static String m(int policy) {
        if (policy == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (policy == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Strict reverse of k: matching is exact and case-sensitive, so "software" throws
     * IllegalArgumentException whose message ends with the given name.
     */
    public static int n(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("SOFTWARE")) {
            return 1;
        } else {
            if (name.equals("HARDWARE")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.welbera.androidiptv.model.Decoder.".concat(name));
        }
    }

    /**
     * Forwards all three arguments in the same order to MediaCodecUtil.
     */
    @Override
    public List getDecoderInfos(String type, boolean flag, boolean extraFlag) throws MediaCodecUtil.DecoderQueryException {
        // Delegates unchanged, so DecoderQueryException from the registry reaches the caller.
        return MediaCodecUtil.getDecoderInfos(type, flag, extraFlag);
    }
}
