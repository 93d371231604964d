package testing;

import app.data.settings.StoragePaths;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import server.ApiStandIn;

/** The API stand-in on this machine, with the app's API setting pointed at it (one per test JVM). */
public final class Backend {
    private static ApiStandIn server;

    /**
     * Synchronized so that every thread gets the same single server.
     */
    public static synchronized ApiStandIn get() {
        if (server == null) {
            // The port comes from qd.api.url, which ApiSetting sets. URI.create throws on a null
            // setting.
            int port = java.net.URI.create(System.getProperty("qd.api.url")).getPort();
            server = new ApiStandIn(StoragePaths.filesPath.getBytes(StandardCharsets.UTF_8),
                    StoragePaths.cachePath.getBytes(StandardCharsets.UTF_8), new File("stubs/server/data.json"));
            server.start(port);
            // The app's guide address: the setting's base plus the app's own (undecoded) suffix.
            server.xmltvPath(StoragePaths.configPath.substring(StoragePaths.rootPath.length()));
        }
        return server;
    }

    /** Runs a suspend call of the app's Java code to its end. */
    public static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // Blocks the calling thread until the suspend call ends.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<? super T>) cont));
    }
}
