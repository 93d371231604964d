package start;

import com.welbera.androidiptv.start.StartActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Backend;
import testing.Host;

/**
 * README's start command (not a test): starts the API stand-in on this machine, launches
 * StartActivity under Robolectric, runs until the screen stands still, prints the screen's texts
 * and writes its picture to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        // Starts the server before launch, so the app's first configuration request is answered.
        Backend.get();
        Host.launch(StartActivity.class);
        System.out.println("Screen: " + Host.top().getClass().getName());
        for (String text : Host.texts()) System.out.println("  " + text);
        // Under NATIVE graphics mode, drawing produces real pixels for the picture.
        Host.png(new File("target/start.png"));
        System.out.println("Picture: target/start.png");
    }
}
