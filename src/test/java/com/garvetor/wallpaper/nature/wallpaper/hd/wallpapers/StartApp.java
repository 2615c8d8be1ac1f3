/*
 * Launches the package's launcher activity under Robolectric, with Play services reported
 * available and AsyncTask work held on a paused executor. It then drains the main looper and that
 * executor until no background work remains. Next it prints the activity class, three button
 * labels, the gallery count, whether the preview has a drawable and a stored long preference.
 * Last, it draws the decor view into a bitmap and writes it as a PNG.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.gms.common.ShadowGoogleApiAvailability;

import java.io.FileOutputStream;

/**
 * Starts the app the way Android does, with Robolectric as the host: the launch intent from the
 * package manager, Play services available, the stubs/ database as the remote settings. Not a test:
 * the default test run leaves it out; `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowGoogleApiAvailability playServices = Shadow.extract(GoogleApiAvailability.getInstance());
        playServices.setIsGooglePlayServicesAvailable(ConnectionResult.SUCCESS);
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTask bodies now run only inside runAll, so background work interleaves with the
        // main looper in a fixed order.
        ShadowPausedAsyncTask.overrideExecutor(background);

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast is why the method suppresses that warning.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling can queue background tasks, and running them can post results back. For example,
        // a task started in onCreate runs in the first runAll, which returns 1; its result is
        // handled in the next idle; then runAll returns 0 and the loop ends.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);

        System.out.println("activity: " + activity.getClass().getName());
        for (int id : new int[]{R.id.norris, R.id.chromosome, R.id.belts}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }
        System.out.println("wallpapers in the gallery: " + ((Gallery) activity.findViewById(R.id.huge)).getCount());
        System.out.println("preview holds an image: " + (((ImageView) activity.findViewById(R.id.equality)).getDrawable() != null));
        // getLong returns 0 when the key is absent, so 0 means nothing was stored.
        System.out.println("settings version: " + app.getSharedPreferences("wraps", 0).getLong("logo", 0));

        View window = activity.getWindow().getDecorView();
        // The size comes from the layout pass during setup; createBitmap rejects a zero width or
        // height.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, and try-with-resources closes the stream
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
