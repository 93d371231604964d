package speedlistener;

import speedtester.SpeedResult;

/**
 * Stand-in for the speed-test library's upload listener (the library is not served).
 */
public interface UploadListener extends SpeedListener {
    void onUploadProgress(SpeedResult result);

    void onUploadComplete(SpeedResult result);
}
