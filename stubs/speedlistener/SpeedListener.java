package speedlistener;

/**
 * Stand-in for the speed-test library's listener type (the library is not served): what a
 * speedtester.SpeedTester notifies. Download and upload listeners extend it.
 */
public interface SpeedListener {
}
