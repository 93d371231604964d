package speedtester;

import speedlistener.UploadListener;

/**
 * Stand-in for the speed-test library's upload watcher (the library is not served). It listens on
 * the tester; when the upload ends on its own before the timeout, it runs the finishing task at
 * once instead of waiting for the timer.
 */
public final class UploadWatcher implements UploadListener {
    private final UploadTest uploadTest;
    volatile UploadTimeoutTask finisher;

    public UploadWatcher(UploadTest uploadTest) {
        this.uploadTest = uploadTest;
    }

    @Override
    public void onUploadProgress(SpeedResult result) {
    }

    @Override
    public void onUploadComplete(SpeedResult result) {
        uploadTest.rate = result.speed;
        UploadTimeoutTask task = finisher;
        if (task != null) {
            task.cancel();
            task.run();
        }
    }
}
