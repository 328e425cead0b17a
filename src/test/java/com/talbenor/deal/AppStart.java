/*
 * Launches the app as the launcher would and captures the welcome screen. It lets time pass until
 * the welcome screen opens the next activity, then captures that one too. Timing uses
 * AppTestBase's looper helpers, and shot renders each window into a PNG.
 */
package com.talbenor.deal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): boots the app from its manifest against the stand-in server, follows the
 * launcher activity to the screen it opens and saves a screenshot of each under target/screens/.
 * Kept out of the test suite by surefire's excludes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws IOException {
        // Prints the server's address so the run can be matched to it.
        System.out.println("stand-in server at " + server.url());
        grantPermissions();
        Activity welcome = launch();
        // Lets the welcome screen's first frames and short animations run before the capture.
        idleFor(300);
        shot(welcome, "1-welcome");
        // Moves the looper clock on so the welcome screen's delayed start of the next activity
        // fires; next then takes that intent.
        idleFor(1500);
        Activity main = next();
        idleFor(1000);
        shot(main, "2-main");
    }

    private static void shot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Size comes from the laid-out decor view, so the activity must already be set up and
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs leaves an existing folder alone; its result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
    }
}
