package app.data.settings;

import android.os.Environment;

import org.jetbrains.annotations.NotNull;

public final class RecordingPaths {

    @NotNull
    public static final String path = Environment.getExternalStorageDirectory().getPath() + "/Recordings/";

    /** The name the guide's recording actions read. */
    @NotNull
    public static final String recordingsPath = path;
}
