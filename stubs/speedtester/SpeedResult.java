package speedtester;

import java.math.BigDecimal;

/**
 * Stand-in for the speed-test library's report (the library is not served): the transfer rate in
 * bits per second and the bytes moved so far.
 */
public final class SpeedResult {
    public final BigDecimal speed;
    public final long bytes;

    public SpeedResult(BigDecimal speed, long bytes) {
        this.speed = speed;
        this.bytes = bytes;
    }

    /** The rate of bytes moved in the given milliseconds, in bits per second (0 for no time). */
    public static BigDecimal rate(long bytes, long millis) {
        if (millis <= 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(bytes * 8L * 1000L).divide(BigDecimal.valueOf(millis), 2, BigDecimal.ROUND_HALF_UP);
    }
}
