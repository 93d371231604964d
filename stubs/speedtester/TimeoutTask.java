package speedtester;

/**
 * Stand-in for the speed-test library's download timeout (the library is not served): stops the
 * tester's running download, which then reports its rate as complete.
 */
public final class TimeoutTask implements Runnable {
    private final SpeedTester tester;

    public TimeoutTask(SpeedTester tester) {
        this.tester = tester;
    }

    @Override
    public void run() {
        tester.client.abort();
    }
}
