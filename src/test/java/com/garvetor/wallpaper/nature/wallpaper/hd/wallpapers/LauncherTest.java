/*
 * Drives the launcher activity krishnakanta under Robolectric and checks what it leaves behind.
 * Each test starts it from the package's launch intent and then reads the shared preferences file
 * "wraps", the gallery and preview views, the wallpaper manager shadow, public Downloads and the
 * content resolver. Image decodes run as AsyncTasks on a paused executor, so each test chooses
 * when a decode runs and then idles the main looper to deliver the result. Expected names, paths
 * and counters are rebuilt from strings that the launch itself stores in the same preferences, not
 * from literals.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Launch, browse, set wallpaper, save and share, through the launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Holds every AsyncTask submitted after setUp until runNext or runAll is called, so a test can
     * look at the preview both before and after a decode finishes.
     */
    private final PausedExecutorService decodes = new PausedExecutorService();
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // This has to happen before any activity is built, so the decode that launch starts is
        // queued here and waits for the test.
        ShadowPausedAsyncTask.overrideExecutor(decodes);
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. Every expected value below is read back from this file, so it
        // must be the one the app writes during launch.
        prefs = app.getSharedPreferences("wraps", 0);
    }

    private krishnakanta launch() {
        // Starting from the launch intent goes through the manifest's launcher entry instead of
        // naming the activity class.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible. The idle that follows
        // flushes work those callbacks posted to the main looper.
        krishnakanta activity = Robolectric.buildActivity(krishnakanta.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns 0 while the preview has no drawable, so a test can tell "nothing decoded yet" apart
     * from a decoded bitmap. Otherwise it returns the resource id the shadow bitmap was created
     * from.
     */
    private int previewResource(krishnakanta activity) {
        ImageView preview = activity.findViewById(R.id.equality);
        BitmapDrawable shown = (BitmapDrawable) preview.getDrawable();
        return shown == null ? 0 : shadowOf(shown.getBitmap()).getCreatedFromResId();
    }

    /**
     * Maps a gallery position to a resource id. The name is taken from the sushi array and the
     * resource type from the string stored under "oldham", so wallpaper(1) is the id for the
     * second sushi entry.
     */
    private int wallpaper(int position) {
        String name = app.getResources().getStringArray(R.array.sushi)[position];
        return app.getResources().getIdentifier(name, prefs.getString("oldham", ""), app.getPackageName());
    }

    /**
     * The stream is closed even if reading throws. This compares raw resource bytes and
     * content-URI bytes against files on disk.
     */
    private static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * Fails unless the next activity the launcher started is renal. It then builds that screen
     * from the same intent, so any extras it carries reach the screen.
     */
    private renal afterScreen(krishnakanta activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(renal.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(renal.class, next).setup().get();
    }

    @Test
    public void launchLoadsSettingsResetsCountersAndShowsGalleryWithPreview() {
        // The counters get non-default values first so the assertions can prove launch rewrote
        // them: cache goes from 4 to 5, while eating and awesome go back to 0.
        prefs.edit().putLong("cache", 4).putLong("eating", 2).putLong("awesome", 3).commit();
        krishnakanta activity = launch();

        // This only checks that each stored string parses as a long. Long.parseLong throws
        // NumberFormatException, which fails the test, if one does not.
        for (String number : new String[]{"slut", "fortunate", "dynasty", "viswas", "genus", "moderate",
                "deeptendu", "datum", "handle"}) {
            Long.parseLong(prefs.getString(number, ""));
        }
        assertTrue(Long.parseLong(prefs.getString("slut", "")) > 0);
        for (String text : new String[]{"este", "torino", "lecturer", "jyestha", "judge", "situation"}) {
            assertFalse(prefs.getString(text, "").isEmpty());
        }
        assertEquals(5, prefs.getLong("cache", 0));
        assertEquals(0, prefs.getLong("eating", -1));
        assertEquals(0, prefs.getLong("awesome", -1));
        assertTrue(prefs.getBoolean("tuesdays", false));

        Gallery gallery = activity.findViewById(R.id.huge);
        assertEquals(app.getResources().getStringArray(R.array.tempo).length, gallery.getCount());
        // The decode started at launch is still queued here. Running it and idling puts position
        // 0's bitmap into the preview.
        decodes.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wallpaper(0), previewResource(activity));
    }

    @Test
    public void browsingCancelsTheOlderDecodeAndPreviewsTheSelection() {
        krishnakanta activity = launch();
        Gallery gallery = activity.findViewById(R.id.huge);
        // Selecting position 1 starts a second decode while the one for position 0 is still
        // queued.
        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Runs only the older task. The preview stays at 0, so that task's result must not reach
        // the view once a newer selection exists.
        decodes.runNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, previewResource(activity));
        // Running the remaining decode shows position 1's wallpaper.
        decodes.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wallpaper(1), previewResource(activity));
    }

    @Test
    public void setWallpaperCountsAndOpensTheAfterScreen() {
        krishnakanta activity = launch();
        // The click completes synchronously, so the system wallpaper and both counters can be
        // checked straight away. Eating goes from the 0 set at launch to 1, and pristine goes to
        // 1.
        activity.findViewById(R.id.norris).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs.getLong("eating", 0));
        assertEquals(1, prefs.getLong("pristine", 0));
        renal after = afterScreen(activity);
        assertEquals(prefs.getString("este", ""), ((TextView) after.findViewById(R.id.sweeney)).getText().toString());
    }

    @Test
    public void saveAsksPermissionThenCopiesIntoDownloadsAndRegistersIt() throws Exception {
        krishnakanta activity = launch();
        // The permission is not held yet, so the click only requests WRITE_EXTERNAL_STORAGE and
        // awesome stays 0.
        activity.findViewById(R.id.chromosome).performClick();
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(0, prefs.getLong("awesome", 0));

        // Simulates the user granting the permission by calling the result callback directly with
        // request code 0.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The file name is working, then the first sushi name, then explosion, then drew. The file
        // sits in public Downloads behind the walk prefix.
        String name = prefs.getString("working", "") + app.getResources().getStringArray(R.array.sushi)[0]
                + prefs.getString("explosion", "") + prefs.getString("drew", "");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                prefs.getString("walk", "") + name);
        // The saved file must be a byte-for-byte copy of the raw resource.
        byte[] image = bytes(app.getResources().openRawResource(wallpaper(0)));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        // The selection is working followed by strings and " = ?", with the absolute path as its
        // argument. Exactly one MediaStore row must match.
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                prefs.getString("working", "") + prefs.getString("strings", "") + " = ?",
                new String[]{saved.getAbsolutePath()}, null)) {
            assertEquals(1, row.getCount());
        }
        assertEquals(1, prefs.getLong("awesome", 0));
        assertEquals(1, prefs.getLong("brings", 0));
        // house ends with the saved name, and the after screen's sweeney text repeats it.
        assertTrue(prefs.getString("house", "").endsWith(name));
        renal after = afterScreen(activity);
        assertEquals(prefs.getString("house", ""), ((TextView) after.findViewById(R.id.sweeney)).getText().toString());

        // With the permission now held, a second click saves without asking. Awesome rises to 2
        // and the same path still holds the resource's bytes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.chromosome).performClick();
        assertEquals(2, prefs.getLong("awesome", 0));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void deniedPermissionWritesNothing() {
        krishnakanta activity = launch();
        activity.findViewById(R.id.chromosome).performClick();
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(0, prefs.getLong("awesome", 0));
        // After a denial, awesome stays 0 and nothing exists at the walk path in Downloads.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                prefs.getString("walk", "")).exists());
    }

    @Test
    public void shareWritesPngInCacheAndSendsItsContentUri() throws Exception {
        // The permission is granted up front so the share click does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        krishnakanta activity = launch();
        activity.findViewById(R.id.belts).performClick();

        // Sharing goes through a chooser whose EXTRA_INTENT is the ACTION_SEND intent being
        // checked.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getData();
        // The URI is a content URI whose authority is the package name, with read permission
        // granted, so the receiving app can open it.
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertNotNull(send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The PNG is expected in cacheDir under the geisha folder, named burns, then explosion,
        // then wards. Reading the shared URI must return exactly that file's bytes.
        File png = new File(new File(app.getCacheDir(), prefs.getString("geisha", "")),
                prefs.getString("burns", "") + prefs.getString("explosion", "") + prefs.getString("wards", ""));
        assertArrayEquals(Files.readAllBytes(png.toPath()), bytes(app.getContentResolver().openInputStream(uri)));
    }
}
