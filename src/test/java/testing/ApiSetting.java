package testing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Points the app's API setting (qd.api.url) at a free port of this machine before any test builds
 * the app, whose paths read the setting once; Backend starts the stand-in on that port.
 */
public final class ApiSetting extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // A value that is already set is kept.
        if (System.getProperty("qd.api.url") != null) return;
        // Port 0 asks the system for a free port. The socket closes on leaving the block, and
        // Backend binds the port later.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("qd.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
