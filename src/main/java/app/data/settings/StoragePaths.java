/*
 * Computes a set of constant path strings once, in the static initializer, and exposes them as
 * static fields. rootPath takes the system property when it is set and the assembled string
 * otherwise, and configPath extends whichever value wins, so the two change together.
 */
package app.data.settings;

import android.os.Environment;

import androidx.activity.m_2;

import org.jetbrains.annotations.NotNull;

public final class StoragePaths {

    @NotNull
    public static final String rootPath;

    @NotNull
    public static final String configPath;

    @NotNull
    public static final String filesPath;

    @NotNull
    public static final String cachePath;

    @NotNull
    public static final String fifthValue;

    static {
        // The three pieces below are joined in this order to form the fallback root.
        String middlePart = m_2.o(-167073526651937L);
        StringBuilder sb = new StringBuilder();
        sb.append(m_2.o(-167099296455713L));
        sb.append(middlePart);
        sb.append(m_2.o(-166991922273313L));
        // The API address is a setting (system property qd.api.url); the built value is a placeholder.
        rootPath = System.getProperty("qd.api.url", sb.toString());
        m_2.o(-167056346782753L);
        // configPath always starts with rootPath.
        configPath = rootPath + m_2.o(-166798648744993L);
        Environment.getExternalStorageDirectory().getPath();
        m_2.o(-166807238679585L);
        filesPath = m_2.o(-166717044366369L);
        m_2.o(-166609670183969L);
        m_2.o(-166420691622945L);
        cachePath = m_2.o(-166231713061921L);
        fifthValue = m_2.o(-166158698617889L);
    }
}
