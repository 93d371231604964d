package speedtester;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import speederror.SpeedError;
import speedlistener.DownloadListener;
import speedlistener.SpeedListener;

/**
 * Stand-in for the speed-test library's download client (the library is not served). download
 * blocks while it reads the body, reports the rate every report interval, and reports the average
 * rate when the body ends or when abort (the timeout) stops it.
 */
public final class DownloadClient {
    private final SpeedTester tester;

    /** Set while a test is under way. */
    public volatile boolean started;

    /** Runs the timeout of the test; shut down when the download ends. */
    public volatile ScheduledExecutorService scheduler;

    private volatile boolean aborted;
    private volatile Call call;

    DownloadClient(SpeedTester tester) {
        this.tester = tester;
    }

    public void download(String url) {
        aborted = false;
        long start = System.currentTimeMillis();
        long bytes = 0;
        Request request = new Request.Builder().url(SpeedTester.resolve(url)).build();
        Call current = tester.http.newCall(request);
        call = current;
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail("HTTP " + response.code());
                return;
            }
            InputStream in = body.byteStream();
            byte[] buffer = new byte[16 * 1024];
            long lastReport = start;
            int read;
            while (!aborted && (read = in.read(buffer)) != -1) {
                bytes += read;
                long now = System.currentTimeMillis();
                int interval = tester.reportInterval;
                if (interval > 0 && now - lastReport >= interval) {
                    lastReport = now;
                    SpeedResult progress = new SpeedResult(SpeedResult.rate(bytes, now - start), bytes);
                    for (SpeedListener listener : tester.listeners) {
                        if (listener instanceof DownloadListener) {
                            ((DownloadListener) listener).onDownloadProgress(progress);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (!aborted) {
                fail(e.getMessage() == null ? e.toString() : e.getMessage());
                return;
            }
        }
        finish();
        SpeedResult result = new SpeedResult(SpeedResult.rate(bytes, System.currentTimeMillis() - start), bytes);
        for (SpeedListener listener : tester.listeners) {
            if (listener instanceof DownloadListener) {
                ((DownloadListener) listener).onDownloadComplete(result);
            }
        }
    }

    /** Stops the running download; it then reports what it read so far as complete. */
    public void abort() {
        aborted = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void fail(String message) {
        finish();
        SpeedError error = new SpeedError(message);
        for (SpeedListener listener : tester.listeners) {
            if (listener instanceof DownloadListener) {
                ((DownloadListener) listener).onError(error);
            }
        }
    }

    private void finish() {
        started = false;
        call = null;
        ScheduledExecutorService current = scheduler;
        if (current != null) {
            current.shutdownNow();
        }
    }
}
