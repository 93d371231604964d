package speedtester;

import java.util.TimerTask;

import speedlistener.UploadListener;

/**
 * Stand-in for the speed-test library's upload timeout (the library is not served). It ends the
 * upload test once: stops the post, reports the final rate to the listener as complete, removes
 * the watcher from the tester and stops the test's timer.
 */
public final class UploadTimeoutTask extends TimerTask {
    private final UploadTest uploadTest;
    private final UploadWatcher watcher;
    private final UploadListener listener;
    private boolean finished;

    public UploadTimeoutTask(UploadTest uploadTest, UploadWatcher watcher, UploadListener listener) {
        this.uploadTest = uploadTest;
        this.watcher = watcher;
        this.listener = listener;
        watcher.finisher = this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        if (!uploadTest.done) {
            uploadTest.done = true;
            uploadTest.endTime = System.currentTimeMillis();
        }
        uploadTest.abort();
        uploadTest.isActive = false;
        SpeedResult result = uploadTest.currentResult();
        uploadTest.rate = result.speed;
        listener.onUploadComplete(result);
        ((SpeedTester) uploadTest.parent).listeners.remove(watcher);
        uploadTest.timer.cancel();
    }
}
