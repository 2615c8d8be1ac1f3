/*
 * Tests how the launcher fetches remote settings from a Firebase database node, caches them as
 * JSON under "animation" with their version under "logo", and applies them. It also tests how saws
 * runs ad slots against caps, networks and the delay screen knees. Each test may publish an xanax
 * node (settings plus a version) and relaunch krishnakanta through a fresh controller, and the
 * node is cleared after every test. Play services availability is set through the
 * GoogleApiAvailability shadow, and shown counts ads from INFO log lines. Expected values are read
 * from strings that launch stores in "wraps".
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.gms.common.ShadowGoogleApiAvailability;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Remote settings, applying them, interstitial slots and the delay screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SettingsAndAdsTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Holds the most recent launch so a test can pause and resume it.
     */
    private ActivityController<krishnakanta> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("wraps", 0);
        // Every test starts with Play services available; individual tests switch it off.
        playServices(ConnectionResult.SUCCESS);
    }

    @After
    public void clearDatabase() {
        // Clears the node so a version published by one test is not seen by the next.
        node().setValue(null);
    }

    private void playServices(int status) {
        ShadowGoogleApiAvailability shadow = Shadow.extract(GoogleApiAvailability.getInstance());
        shadow.setIsGooglePlayServicesAvailable(status);
    }

    private krishnakanta launch() {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(krishnakanta.class, start).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The node path is the boycott value followed by the glenn value.
     */
    private DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(prefs.getString("boycott", "") + prefs.getString("glenn", ""));
    }

    private String admob() {
        return prefs.getString("vaughan", "");
    }

    /**
     * Returns the version the launch publishes when the node is empty, as
     * missingNodeGetsTheDefaultsPublishedAndApplied checks.
     */
    private long unwrap() {
        return Long.parseLong(prefs.getString("slut", ""));
    }

    private assistants cached() {
        return new Gson().fromJson(prefs.getString("animation", ""), assistants.class);
    }

    /** What the database holds at the node, read through the same API as the app. */
    private xanax remote() {
        // The one-element array lets the anonymous listener hand back the value. The idle lets the
        // callback run, and null is returned if it never fires.
        final xanax[] read = new xanax[1];
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(xanax.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return read[0];
    }

    /** An administrator publishes settings under a version, as the app reads them. */
    private void publish(assistants settings, long version) {
        xanax node = new xanax();
        node.geographic = settings;
        node.dough = version;
        node().setValue(node);
    }

    /** Launches once so the defaults are cached, then publishes changed settings and launches again. */
    private krishnakanta launchWith(java.util.function.Consumer<assistants> change) {
        launch();
        assistants settings = cached();
        change.accept(settings);
        // A version one above the cached logo is the case that
        // anotherVersionIsFetchedCachedAndApplied shows being fetched and applied.
        publish(settings, prefs.getLong("logo", 0) + 1);
        return launch();
    }

    /** A slot that passes every cap: 5 shows, no delay, 5 clicks, first 0, interval 1, over any draw. */
    private String slot(String network, String placement) {
        return slot(5, 0, network, placement);
    }

    private String slot(long shows, long delay, String network, String placement) {
        // For example, slot(1, 0, n, p) gives "1, 0, 5, 0, 1, D, n, p", where D is unwrap() + 1.
        return shows + ", " + delay + ", 5, 0, 1, " + (unwrap() + 1) + ", " + network + ", " + placement;
    }

    /**
     * Logs are not cleared between launches within a test, so counts add up across relaunches; the
     * caps test depends on that.
     */
    static int shown(String tag, String placement) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.INFO && item.msg.equals("shown " + placement)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void missingNodeGetsTheDefaultsPublishedAndApplied() {
        // With the node empty, the launch publishes its defaults under version unwrap(), with
        // goodman set to the genus value, and records that version in logo.
        launch();
        xanax published = remote();
        assertEquals(unwrap(), published.dough);
        assertEquals(Long.parseLong(prefs.getString("genus", "")), published.geographic.goodman);
        assertEquals(unwrap(), prefs.getLong("logo", 0));
    }

    @Test
    public void anotherVersionIsFetchedCachedAndApplied() {
        // goodman 0 is cached, logo rises by one, and tuesdays becomes false.
        launchWith(settings -> settings.goodman = 0);
        assertEquals(unwrap() + 1, prefs.getLong("logo", 0));
        assertEquals(0, cached().goodman);
        assertFalse(prefs.getBoolean("tuesdays", true));
    }

    @Test
    public void versionRulesDecideWhetherTheCacheIsKept() {
        launch();
        assistants changed = cached();
        changed.roll = 999;

        // After the first launch, logo equals unwrap(). Publishing under that same version, or
        // under 999, leaves roll unchanged. Only after logo is lowered to unwrap() - 1 does a
        // launch take the remote settings and store 999 as logo.
        publish(changed, unwrap());
        launch();
        assertNotEquals(999, cached().roll);

        publish(changed, 999);
        launch();
        assertNotEquals(999, cached().roll);

        prefs.edit().putLong("logo", unwrap() - 1).commit();
        launch();
        assertEquals(999, cached().roll);
        assertEquals(999, prefs.getLong("logo", 0));
    }

    @Test
    public void withoutPlayServicesOrNetworkOnlyNewEnoughCacheIsApplied() {
        launch();
        assistants debug = cached();
        // Writing the federally value into the cached delight makes milestone true on launch, both
        // without Play services and without an active network.
        debug.delight = prefs.getString("federally", "");
        prefs.edit().putString("animation", new Gson().toJson(debug)).commit();

        playServices(ConnectionResult.SERVICE_MISSING);
        launch();
        assertTrue(prefs.getBoolean("milestone", false));

        playServices(ConnectionResult.SUCCESS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network simulates having no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertTrue(prefs.getBoolean("milestone", false));

        // Once logo is below unwrap(), the cache is no longer applied and milestone is false.
        prefs.edit().putLong("logo", unwrap() - 1).commit();
        launch();
        assertFalse(prefs.getBoolean("milestone", true));
    }

    @Test
    public void debugModeRunsNoSlotAndOtherwiseBothLaunchSlotsRun() {
        // With delight set from federally, milestone is true and the direct slot does not show.
        // With the inserts value, slot 21 shows once and slot 22 only preloads. Both facilitate
        // and removal then report one show today, and protests holds the dwijain value.
        krishnakanta activity = launchWith(settings -> {
            settings.delight = prefs.getString("federally", "");
            settings.octet21 = slot(admob(), "direct");
        });
        assertTrue(prefs.getBoolean("milestone", false));
        assertEquals(0, shown("AdMob", "direct"));

        activity = launchWith(settings -> {
            settings.delight = prefs.getString("inserts", "");
            settings.octet21 = slot(admob(), "direct");
            settings.octet22 = slot(admob(), "preload");
        });
        assertEquals(1, shown("AdMob", "direct"));
        assertEquals(1, saws.showsToday(activity, prefs.getString("facilitate", "")));
        assertEquals(1, saws.showsToday(activity, prefs.getString("removal", "")));
        assertEquals(prefs.getString("dwijain", ""), prefs.getString("protests", ""));
        assertEquals(prefs.getString("yadunandan", ""), saws.preloadedTag);
        assertTrue(saws.isPreloadedReady(activity));
        assertEquals(0, shown("AdMob", "preload"));
    }

    @Test
    public void eachNetworkNamedByASlotShowsItsAd() {
        // The network field picks the SDK log tag: the vaughan value logs under AdMob, mccormick
        // under Facebook, and counters under Unity. For Unity, only the part of "game#video" after
        // the hash is logged, and one click is counted under facilitate.
        launchWith(settings -> settings.octet21 = slot(admob(), "unit"));
        assertEquals(1, shown("AdMob", "unit"));
        launchWith(settings -> settings.octet21 = slot(prefs.getString("mccormick", ""), "placement"));
        assertEquals(1, shown("Facebook", "placement"));
        krishnakanta activity = launchWith(settings -> settings.octet21 = slot(prefs.getString("counters", ""), "game#video"));
        assertEquals(1, shown("Unity", "video"));
        assertEquals(1, saws.clicksToday(activity, prefs.getString("facilitate", "")));
    }

    @Test
    public void capsStopTheLaunchSlot() {
        // A show cap of 1 lets "daily" show on the second launch inside launchWith and blocks it
        // on the extra launch.
        launchWith(settings -> settings.octet21 = slot(1, 0, admob(), "daily"));
        launch();
        assertEquals(1, shown("AdMob", "daily"));

        // Replacing the click cap 5 with 0 stops the slot. Replacing the draw bound with 1 stops
        // it in this test too.
        launchWith(settings -> settings.octet21 = slot(admob(), "clicks").replace(", 5, 0, 1,", ", 0, 0, 1,"));
        assertEquals(0, shown("AdMob", "clicks"));

        launchWith(settings -> settings.octet21 = slot(admob(), "draw").replace(", " + (unwrap() + 1) + ",", ", 1,"));
        assertEquals(0, shown("AdMob", "draw"));

        // goodman 0 makes tuesdays false and keeps the slot from showing. marijuana at 1 also
        // keeps the "rated" slot from showing.
        launchWith(settings -> settings.goodman = 0);
        assertFalse(prefs.getBoolean("tuesdays", true));
        launchWith(settings -> {
            settings.goodman = 0;
            settings.octet21 = slot(admob(), "unlucky");
        });
        assertEquals(0, shown("AdMob", "unlucky"));

        prefs.edit().putLong("marijuana", 1).commit();
        launchWith(settings -> settings.octet21 = slot(admob(), "rated"));
        assertEquals(0, shown("AdMob", "rated"));
    }

    @Test
    public void lifetimeGatePassesAfterFirstOnEveryInterval() {
        Activity activity = launch();
        prefs.edit().putLong("crawlgate", 4).commit();
        StringBuilder passes = new StringBuilder();
        // Nine calls with 2, 3 and 5 pass only on calls 3, 6 and 9. A further call with 0, 1 and 4
        // fails.
        for (int call = 1; call <= 9; call++) {
            passes.append(saws.passesFrequencyGate(activity, "gate", 2L, 3L, 5L) ? "y" : "n");
        }
        assertEquals("nnynnynny", passes.toString());
        assertFalse(saws.passesFrequencyGate(activity, "gate", 0L, 1L, 4L));
    }

    @Test
    public void galleryAsksForThePreloadedAdAfterRollThenEveryAutodeskAndResumePreloadsAgain() {
        krishnakanta activity = launchWith(settings -> {
            settings.roll = 2;
            settings.autodesk = 3;
            settings.octet22 = slot(admob(), "binds");
        });
        // Settings use roll 2 and autodesk 3, and both counters are reset before binding. The
        // first seven binds ask for nothing, the eighth raises the counter to 1 and shows the ad,
        // and the twelfth raises it to 2.
        String homicide = "homicide" + prefs.getString("yadunandan", "");
        Gallery gallery = activity.findViewById(R.id.huge);
        activity.bindCount = 0;
        activity.galleryAdCount = 0;
        for (int bind = 1; bind <= 7; bind++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, prefs.getLong(homicide, 0));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, prefs.getLong(homicide, 0));
        assertEquals(1, shown("AdMob", "binds"));
        for (int bind = 1; bind <= 3; bind++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, prefs.getLong(homicide, 0));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(2, prefs.getLong(homicide, 0));

        // Showing uses up the preloaded ad; a pause and resume preloads another.
        assertFalse(saws.isPreloadedReady(activity));
        controller.pause().resume();
        idle();
        assertTrue(saws.isPreloadedReady(activity));
    }

    @Test
    public void preloadedAdShowsOnlyFromTheActivityClassThatAskedForIt() {
        krishnakanta activity = launchWith(settings -> settings.octet22 = slot(admob(), "mine"));
        Activity other = Robolectric.buildActivity(knees.class).setup().get();
        // Called from a knees activity, showPreloaded shows nothing; the same call from the
        // launcher that requested the ad shows it.
        saws.showPreloaded(other, 0, prefs.getString("yadunandan", ""));
        assertEquals(0, shown("AdMob", "mine"));
        saws.showPreloaded(activity, 0, prefs.getString("yadunandan", ""));
        assertEquals(1, shown("AdMob", "mine"));
    }

    @Test
    public void slotMistakesLeaveTheSlotOffAndToastOnlyInDebugMode() {
        // Fields are trimmed, the network is lowercased and spaces are removed from the placement.
        // A missing field or a non-numeric count leaves showCap at 0 and the network empty.
        suman valid = new suman(" 3, 2 ,5, 1, 0, 4, AdMob, x y");
        assertEquals(3, valid.showCap);
        assertEquals(1, valid.interval);
        assertEquals("admob", valid.network);
        assertEquals("xy", valid.placement);
        for (String wrong : new String[]{"3, 2, 5, 1, 0, 4, admob", "3, 2, 5, x, 0, 4, admob, p", "3, 2, 5, 1, 0, y, admob, p"}) {
            suman off = new suman(wrong);
            assertEquals(0, off.showCap);
            assertEquals("", off.network);
        }

        Activity activity = launch();
        // An unknown network and a Unity placement with no hash show no toast while milestone is
        // false. With milestone true, each produces one toast, the first showing the german text.
        saws.setAdNetwork("nonsense");
        saws.preload("p", activity, "tag");
        saws.setAdNetwork(prefs.getString("counters", ""));
        saws.loadAndShow("no-hash", activity, 0L, "tag");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());

        prefs.edit().putBoolean("milestone", true).commit();
        saws.setAdNetwork("nonsense");
        saws.preload("p", activity, "tag");
        idle();
        assertEquals(prefs.getString("german", ""), ShadowToast.getTextOfLatestToast());
        saws.setAdNetwork(prefs.getString("counters", ""));
        saws.loadAndShow("no-hash", activity, 0L, "tag");
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void setupStoppedByANonNumericRequestCodeRunsAgainOnTheNextCall() {
        Activity activity = launch();
        // Clearing these two static fields makes init run its setup again. A non-numeric viswas
        // then makes init throw, and after the value is restored a second init completes.
        ReflectionHelpers.setStaticField(saws.class, "facebookNetwork", null);
        ReflectionHelpers.setStaticField(saws.class, "dateSeparator", null);
        String code = prefs.getString("viswas", "");
        prefs.edit().putString("viswas", "x").commit();
        assertThrows(NumberFormatException.class, () -> saws.init(activity));

        prefs.edit().putString("viswas", code).commit();
        saws.init(activity);
        assertEquals(0, saws.showsToday(activity, "tag"));
    }

    @Test
    public void delayedSlotGoesThroughTheDelayScreenThenShows() {
        // A delay of 3000 makes the slot start knees for a result, using the viswas value as
        // request code, instead of showing. knees shows the situation text, is still open at 2000
        // ms and finishes with RESULT_OK at 3000 ms.
        krishnakanta activity = launchWith(settings -> settings.octet21 = slot(5, 3000, admob(), "later"));
        ShadowActivity.IntentForResult delay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(knees.class.getName(), delay.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(prefs.getString("viswas", "")), delay.requestCode);
        assertEquals(0, shown("AdMob", "later"));

        knees screen = Robolectric.buildActivity(knees.class, delay.intent).setup().get();
        assertEquals(prefs.getString("situation", ""), shownText(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Feeding that result back to the launcher shows the ad and sets protests to the dwijain
        // value.
        shadowOf(activity).receiveResult(delay.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(1, shown("AdMob", "later"));
        assertEquals(prefs.getString("dwijain", ""), prefs.getString("protests", ""));
    }

    /**
     * Reads the first child of the first child of the content view, which is where knees puts its
     * text.
     */
    private static String shownText(knees screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
