package speedtester;

import java.util.TimerTask;

import speedlistener.UploadListener;

/**
 * Stand-in for the speed-test library's upload progress timer (the library is not served): while
 * the upload runs, reports its rate so far to the listener.
 */
public final class ProgressTask extends TimerTask {
    private final UploadTest uploadTest;
    private final UploadListener listener;

    public ProgressTask(UploadTest uploadTest, UploadListener listener) {
        this.uploadTest = uploadTest;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (uploadTest.running && !uploadTest.done) {
            listener.onUploadProgress(uploadTest.currentResult());
        }
    }
}
