package speedlistener;

import speederror.SpeedError;
import speedtester.SpeedResult;

/**
 * Stand-in for the speed-test library's download listener (the library is not served). Progress
 * arrives every report interval, completion once at the end, errors instead of completion.
 */
public interface DownloadListener extends SpeedListener {
    void onDownloadProgress(SpeedResult result);

    void onError(SpeedError error);

    void onDownloadComplete(SpeedResult result);
}
