package speederror;

import app.speedtest.model.TestStart;

/**
 * Stand-in for the speed-test library's error (the library is not served). The app posts it to
 * SpeedTestViewModel.testStart, so it is a TestStart.
 */
public class SpeedError extends TestStart {
    public final String message;

    public SpeedError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SpeedError(" + message + ')';
    }
}
