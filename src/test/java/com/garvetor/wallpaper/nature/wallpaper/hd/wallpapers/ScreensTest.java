/*
 * Exercises two screens: renal, which opens after a wallpaper is set or saved, and burhaan, the
 * more-apps screen. setUp launches krishnakanta once so its launch writes the settings and strings
 * into "wraps". Each test then builds screens directly, or from the launcher's next intent, and
 * checks texts, visibility, layout rules and the intents the screens start. Ads are observed
 * through SettingsAndAdsTest.shown, which counts "shown <placement>" log lines, and through static
 * members of saws such as shownTag and isPreloadedReady. slots edits the cached JSON settings in
 * "animation" so screens built afterwards pick up changed slots.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The after-screen and the more-apps screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;
    private SharedPreferences prefs;
    private krishnakanta launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("wraps", 0);
        // This launch must come first because it stores the strings and settings every test reads.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher = Robolectric.buildActivity(krishnakanta.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks norris on the launcher and builds renal from the intent that click started.
     */
    private renal afterSettingWallpaper() {
        launcher.findViewById(R.id.norris).performClick();
        renal after = Robolectric.buildActivity(renal.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return after;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Round-trips the cached assistants JSON through Gson, replacing only the three slot strings.
     * commit() is synchronous, so the next screen built reads the new values.
     */
    private void slots(String octet31, String octet32, String octet41) {
        assistants settings = new Gson().fromJson(prefs.getString("animation", ""), assistants.class);
        settings.octet31 = octet31;
        settings.octet32 = octet32;
        settings.octet41 = octet41;
        prefs.edit().putString("animation", new Gson().toJson(settings)).commit();
    }

    /**
     * Builds a slot in the comma-separated form suman parses. For example, slot("more") gives "5,
     * 0, 5, 0, 1, N, <vaughan value>, more", where N is one more than the stored number parsed
     * here.
     */
    private String slot(String placement) {
        return "5, 0, 5, 0, 1, " + (Long.parseLong(prefs.getString("slut", "")) + 1) + ", "
                + prefs.getString("vaughan", "") + ", " + placement;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start. It
     * throws NullPointerException if nothing was started.
     */
    private Uri opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void afterScreenShowsItsTextsAndTheRatingPrompt() {
        renal after = afterSettingWallpaper();
        assertEquals(prefs.getString("torino", ""), text(after, R.id.contest));
        assertEquals(prefs.getString("lecturer", ""), text(after, R.id.savannah));
        assertEquals(prefs.getString("jyestha", ""), text(after, R.id.valium));
        assertEquals(prefs.getString("este", ""), text(after, R.id.sweeney));
        assertEquals(prefs.getString("ignored", ""), text(after, R.id.wilhelm));
        assertEquals(View.VISIBLE, after.findViewById(R.id.labrador).getVisibility());
        assertEquals(View.VISIBLE, after.findViewById(R.id.savannah).getVisibility());

        // Once marijuana is 1, a fresh renal shows the conftest text in wilhelm and hides
        // labrador.
        prefs.edit().putLong("marijuana", 1).commit();
        renal rated = Robolectric.buildActivity(renal.class).setup().get();
        assertEquals(prefs.getString("conftest", ""), text(rated, R.id.wilhelm));
        assertEquals(View.GONE, rated.findViewById(R.id.labrador).getVisibility());
    }

    @Test
    public void enoughSetsAndSavesHideTheSecondButtonAndCentreTheFirst() {
        // With eating at the datum value and awesome at 1, renal hides savannah and moves contest
        // from the right edge rule to CENTER_IN_PARENT. bilva becomes 1.
        long towers = Long.parseLong(prefs.getString("datum", ""));
        prefs.edit().putLong("eating", towers).putLong("awesome", 1).commit();
        renal after = Robolectric.buildActivity(renal.class).setup().get();
        assertEquals(View.GONE, after.findViewById(R.id.savannah).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) after.findViewById(R.id.contest).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("bilva", 0));
    }

    @Test
    public void firstButtonRatesOnceThenOpensTheMoreAppsScreen() {
        renal after = afterSettingWallpaper();
        // The first click opens the supportive page for this package and sets marijuana to 1. The
        // second click, made with marijuana at 1, opens burhaan instead.
        after.findViewById(R.id.contest).performClick();
        assertEquals(Uri.parse(prefs.getString("supportive", "") + app.getPackageName()), opened(after));
        assertEquals(1, prefs.getLong("marijuana", 0));

        after.findViewById(R.id.contest).performClick();
        Intent more = shadowOf(after).getNextStartedActivity();
        assertEquals(burhaan.class.getName(), more.getComponent().getClassName());
        burhaan apps = Robolectric.buildActivity(burhaan.class, more).setup().get();
        assertEquals(prefs.getString("judge", ""), text(apps, R.id.canadians));
    }

    @Test
    public void firstButtonUsesTheStoreAppWhenInstalledAndTheLinkOnAnEvenCount() {
        // A fake store activity is registered for the lokesh page so the page intent resolves.
        // renal is then expected to target that store's package explicitly.
        String page = prefs.getString("lokesh", "") + app.getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = prefs.getString("porn", "");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), store);
        renal after = Robolectric.buildActivity(renal.class).setup().get();
        after.findViewById(R.id.contest).performClick();
        Intent opened = shadowOf(after).getNextStartedActivity();
        assertEquals(prefs.getString("porn", ""), opened.getComponent().getPackageName());
        assertEquals(Uri.parse(page), opened.getData());

        // With eating at 2, the click opens the mayotte plus yudhisthir link instead, with every
        // flag bit from the handle value set.
        prefs.edit().putLong("eating", 2).commit();
        renal rated = Robolectric.buildActivity(renal.class).setup().get();
        rated.findViewById(R.id.contest).performClick();
        Intent link = shadowOf(rated).getNextStartedActivity();
        assertEquals(Uri.parse(prefs.getString("mayotte", "") + prefs.getString("yudhisthir", "")), link.getData());
        int flags = Integer.parseInt(prefs.getString("handle", ""));
        assertEquals(flags, link.getFlags() & flags);
        // After these clicks, protests is expected to equal theaters.
        assertEquals(prefs.getString("theaters", ""), prefs.getString("protests", ""));
    }

    @Test
    public void afterScreenSlotsShowTheDirectAdAndTheReadyPreloadedAdOtherwiseClose() {
        // Slot 31 shows on creation, slot 32 is the preloaded ad, and slot 41 is left empty.
        slots(slot("direct"), slot("preload"), "");
        ActivityController<renal> controller = Robolectric.buildActivity(renal.class).setup();
        renal after = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SettingsAndAdsTest.shown("AdMob", "direct"));
        assertEquals(prefs.getString("conftest", ""), text(after, R.id.wilhelm));
        // Clicking savannah shows the preloaded ad instead of finishing the screen. No ad is ready
        // afterwards until a pause and resume, with protests at the printers value, preloads
        // again.
        after.findViewById(R.id.savannah).performClick();
        assertEquals(1, SettingsAndAdsTest.shown("AdMob", "preload"));
        assertFalse(after.isFinishing());
        assertFalse(saws.isPreloadedReady(after));
        prefs.edit().putString("protests", prefs.getString("printers", "")).commit();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saws.isPreloadedReady(after));

        // With all slots empty, both savannah and choral just finish the screen.
        slots("", "", "");
        renal plain = Robolectric.buildActivity(renal.class).setup().get();
        plain.findViewById(R.id.savannah).performClick();
        assertTrue(plain.isFinishing());
        renal closing = Robolectric.buildActivity(renal.class).setup().get();
        closing.findViewById(R.id.choral).performClick();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void onLaterResumesTheScreenStaysOrClosesByProtests() {
        String ocean = prefs.getString("ocean", "");
        // Each case is the key whose value goes into protests, the value put into shownTag, and
        // the expected outcome. Only dwijain with the speakers tag, and theaters, close the
        // screen.
        String[][] cases = {
                {"prediction", ocean, "stay"}, {"printers", ocean, "stay"}, {"dwijain", ocean, "stay"},
                {"dwijain", prefs.getString("speakers", ""), "close"}, {"theaters", ocean, "close"}};
        for (String[] resume : cases) {
            ActivityController<renal> controller = Robolectric.buildActivity(renal.class).setup();
            prefs.edit().putString("protests", prefs.getString(resume[0], "")).commit();
            saws.shownTag = resume[1];
            controller.pause().resume();
            // The case key is the assertion message, so a failure names the case. Whatever the
            // outcome, protests ends at the printers value.
            assertEquals(resume[0], resume[2].equals("close"), controller.get().isFinishing());
            assertEquals(prefs.getString("printers", ""), prefs.getString("protests", ""));
        }
    }

    @Test
    public void moreAppsScreenShowsEightAppsAndOpensEachPage() {
        // The screen has eight entries. Each has a name, an install label taken from assess, and
        // an image whose click opens the supportive page for its package key.
        burhaan apps = Robolectric.buildActivity(burhaan.class).setup().get();
        int[] names = {R.id.therein, R.id.flawed, R.id.special, R.id.sharon, R.id.alienware, R.id.distances,
                R.id.lasting, R.id.redirected};
        String[] nameKeys = {"tula", "cabo", "ways", "economical", "streets", "immortal", "doctrine", "spies"};
        int[] installs = {R.id.alaska, R.id.paired, R.id.bids, R.id.anbu, R.id.wide, R.id.commons, R.id.harinarayan,
                R.id.finances};
        int[] images = {R.id.miriam, R.id.phase, R.id.shoreline, R.id.incomplete, R.id.faint, R.id.couples,
                R.id.berkshire, R.id.withdrawn};
        String[] packageKeys = {"sigma", "writes", "titten", "slips", "repeatedly", "trainers", "sophia", "revision"};
        for (int entry = 0; entry < 8; entry++) {
            assertEquals(prefs.getString(nameKeys[entry], ""), text(apps, names[entry]));
            assertEquals(prefs.getString("assess", ""), text(apps, installs[entry]));
            apps.findViewById(images[entry]).performClick();
            assertEquals(Uri.parse(prefs.getString("supportive", "") + prefs.getString(packageKeys[entry], "")),
                    opened(apps));
        }

        // clickMenuItem returns true when the share item is handled. The share intent carries the
        // sword type and the supportive link to this app.
        assertTrue(shadowOf(apps).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(prefs.getString("sword", ""), share.getType());
        assertEquals(prefs.getString("supportive", "") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // Clicking tori finishes the screen.
        apps.findViewById(R.id.tori).performClick();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void moreAppsSlotShowsItsAd() {
        // Only slot 41 is set, the one burhaan runs.
        slots("", "", slot("more"));
        Robolectric.buildActivity(burhaan.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SettingsAndAdsTest.shown("AdMob", "more"));
        // The show is counted once under the tag stored as pant.
        assertEquals(1, saws.showsToday(launcher, prefs.getString("pant", "")));
    }
}
