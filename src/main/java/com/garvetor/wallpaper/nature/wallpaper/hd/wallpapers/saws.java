/*
 * Serves interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network used is
 * the one whose name, read from the "wraps" SharedPreferences by init, equals the value given to
 * setAdNetwork. init must run first. Then loadAndShow fetches an ad and shows it once it loads,
 * while preload fills a second slot that isPreloadedReady checks and showPreloaded shows. Both
 * show methods either call showAd at once or start the knees activity, whose result must come back
 * through onDelayResult to reach showAd. Shows, clicks and Unity completions are counted per day
 * in the same store, under the caller's tag and again under the tag stored at "removal"; all state
 * is static, and nearly every method reassigns the prefs field.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Static ad helper: every field is static, so there is one "direct" slot (filled by loadAndShow) and one
 * "preloaded" slot (filled by preload) per process. A new call replaces the previous ad and
 * activity in its slot. The active network is whichever stored name equals adNetwork.
 */
public class saws {
    /**
     * Activity from the latest showPreloaded call. It starts knees with startActivityForResult, so
     * knees' result is delivered to this activity.
     */
    private static Activity pendingActivity;
    /**
     * Activity from the latest loadAndShow or preload call. isPreloadedReady and showPreloaded
     * compare its class name with the caller's, Unity ads are shown on it, and the click callbacks
     * re-read prefs through it.
     */
    private static Activity currentActivity;
    /**
     * Same object as currentActivity, held as a Context. The loading paths use it for toasts, and
     * showDirect uses it as the Intent context.
     */
    private static Context hostContext;
    /**
     * Application context of showPreloaded's activity; showPreloaded and showAd use it for their
     * toasts.
     */
    private static Context appContext;
    /**
     * Raised by loadAndShow and preload; the only test on it is whether it is zero.
     */
    private static int adRequestCount;
    /**
     * Direct-slot AdMob ad, replaced on each AdMob loadAndShow call and dropped by releaseAds.
     */
    private static InterstitialAd admobAdPrimary;
    /**
     * Preloaded-slot AdMob ad, replaced on each AdMob preload call and dropped by releaseAds.
     */
    public static InterstitialAd admobAdPreloaded;
    /**
     * Direct-slot Facebook ad created by loadAndShow.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Preloaded-slot Facebook ad created by preload; isPreloadedReady asks it isAdLoaded.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * One request object shared by both slots, rebuilt by every AdMob load.
     */
    private static AdRequest adRequest;
    /**
     * Tag of the latest loadAndShow or preload call.
     */
    public static String lastTag;
    /**
     * Tag of the latest showPreloaded or showDirect call that got past its checks.
     */
    public static String shownTag;
    /**
     * The three network names are read in init and matched against adNetwork with case-sensitive
     * equals. Because adNetwork is lowercased, only a stored name in lower case can match.
     */
    private static String admobNetwork;
    private static String facebookNetwork;
    private static String unityNetwork;
    /**
     * Null until setAdNetwork runs. Until then, every equals call on it throws
     * NullPointerException, which the calling method catches and reports.
     */
    private static String adNetwork;

    /**
     * Picks the slot showAd uses: true after showDirect, false after showPreloaded. Nothing resets
     * it after a show, so a later onDelayResult uses whichever call set it last.
     */
    private static boolean directShow;
    /**
     * Is "-" once init has finished, and init treats it being non-null as the sign that setup is
     * done. The day keys strip it from the yyyy-mm-dd date text.
     */
    private static String dateSeparator;
    /**
     * Text read from "badly", appended to AdMob error codes and to "lydia" log lines.
     */
    private static String errorSuffix;
    /**
     * Default for "viswas" when that key is absent.
     */
    private static String fallbackNumber;
    /**
     * Request code for the knees activity, parsed from "viswas". onDelayResult shows only when the
     * returned code equals it.
     */
    private static int requestCode;
    private static String emptyString;
    /**
     * Shared handle to the "wraps" store, reassigned on nearly every call. showAd and the
     * listeners read whichever handle was set last.
     */
    private static SharedPreferences prefs;

    /**
     * Tag from the latest loadAndShow. Direct-slot callbacks read it when they fire, so they count
     * under it even for an ad loaded under an earlier tag.
     */
    public static String directTag;
    /**
     * Preloaded-slot counterpart of directTag, set by preload and read by the preload listeners
     * when they fire.
     */
    public static String preloadedTag;

    /**
     * Unity ids split from preload's place. Both stay empty when the split does not give two
     * parts.
     */
    public static String preloadedGameId= "";
    public static String preloadedPlacementId= "";

    /**
     * Unity ids for the direct slot, set by loadAndShow and cleared by isPreloadedReady's Unity
     * branch.
     */
    public static String directGameId = "";
    public static String directPlacementId = "";

    /**
     * Lowercases the name, so "AdMob" and "admob" pick the same network; a null name throws
     * NullPointerException here.
     */
    public static void setAdNetwork(String network) {
        adNetwork = network.toLowerCase();
    }

    /**
     * Reads the network names, error text and request code from the "wraps" store once per
     * process; once dateSeparator is set, later calls skip the block.
     */
    public static void init(Activity activity) {
        //checking to make sure the values are not already loaded
        if(dateSeparator == null) {
            prefs = activity.getSharedPreferences(
                    "wraps", Context.MODE_PRIVATE);
            adRequestCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("badly", emptyString);
            fallbackNumber = prefs.getString("fortunate", emptyString);
            facebookNetwork = prefs.getString("mccormick", emptyString);
            admobNetwork = prefs.getString("vaughan", emptyString);
            unityNetwork = prefs.getString("counters", emptyString);
            // This is not inside a try. If the stored value is not an integer, parseInt throws out
            // of this method, the later fields stay unset and the next call runs this block again.
            requestCode = Integer.parseInt(prefs.getString("viswas", fallbackNumber));
            // Assigned last, so it becomes non-null only after every earlier step, including
            // parseInt, has succeeded.
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's "cider" count for adTag, the show count written by showPreloaded and showDirect. The key
     * is "cider" + yyyymmdd + adTag, so on a new day it reads 0.
     */
    public static long showsToday(Activity activity, String adTag) {
        // Turns the date text yyyy-mm-dd into yyyymmdd and appends adTag. Before init,
        // dateSeparator is null and replace throws NullPointerException.
        String suffix = new java.sql.Date(
                System.currentTimeMillis()
        ).toString().replace(dateSeparator,emptyString) + adTag;

        // Side effect: replaces the shared prefs field that showAd and the listeners later use.
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        // For tag "home" the key is "cider" + yyyymmdd + "home"; a missing key gives 0.
        return prefs.getLong("cider" + suffix, 0);
    }

    /**
     * Same as showsToday, but for the "symbian" count that the click and completion callbacks
     * increment.
     */
    public static long clicksToday(Activity activity, String adTag) {
        String suffix = new java.sql.Date(
                System.currentTimeMillis()
        ).toString().replace(dateSeparator,emptyString) + adTag;

        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        return prefs.getLong("symbian" + suffix, 0);
    }

    /**
     * Counts one more call for tag under "homicide" and says whether this call may show an ad. The
     * call number must exceed first, the calls after first must fall on a multiple of interval,
     * and the "crawl" value for tag must be below limit.
     */
    public static Boolean passesFrequencyGate(Activity activity, String tag, Long first, Long interval, Long limit) {
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // The count is stored before the decision, so every call counts, including those that
        // return false.
        Long totalCount = prefs.getLong("homicide" + tag, 0) + 1;
        editor.putLong("homicide" + tag, totalCount);
        editor.apply();

        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        // Unlike the "cider" and "symbian" keys, "crawl" is keyed by tag alone, with no date part.
        Long todayCount = prefs.getLong("crawl" + tag, 0);
        // Example with first 2 and interval 3: calls 1 and 2 fail the first test, and call 3 gives
        // count 0 and passes. Calls 4 and 5 give 1 and 2 and fail, and call 6 gives 3 and passes.
        Long count = totalCount - first - 1;

        // An interval of 0 makes the remainder throw ArithmeticException, and a null Long argument
        // throws NullPointerException when unboxed.
        if(totalCount > first && ((count) % interval == 0) && todayCount < limit)
        {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads an ad and shows it as soon as it loads. For AdMob, first is passed to showDirect as its
     * delay, so a nonzero first goes through the knees screen before showing.
     */
    public static void loadAndShow(String place, Activity activity, Long first, String tag) {
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        // Any exception inside, such as NullPointerException from an unset adNetwork, is printed
        // and, when "milestone" is true, shown as a toast.
        try {
            // These statics are overwritten before any network check. A call for an unknown
            // network therefore still replaces the activity and tag that earlier listeners read.
            currentActivity = activity;
            hostContext = activity;
            lastTag = tag;
            directTag = tag;

            // isPreloadedReady returns false while this is still 0.
            adRequestCount += 1;

            // At most one branch runs. If adNetwork matches none of the three names, nothing loads
            // and this method shows no message.
            if (adNetwork.equals(admobNetwork)) {
                admobAdPrimary = new InterstitialAd(activity);
                admobAdPrimary.setAdUnitId(place);
                adRequest = new AdRequest.Builder().build();
                // The callbacks read the static fields when they fire, not when the listener is
                // attached.
                admobAdPrimary.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Re-checked because releaseAds can null the field between the load request
                        // and this callback.
                        if (admobAdPrimary != null) {
                            // Passes first as the delay: 0 shows at once through showAd, and any
                            // other value goes through knees first.
                            showDirect(currentActivity,first,tag);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed with errorSuffix appended; the toast appears
                        // only when "milestone" is true.
                        System.out.println( errorCode + errorSuffix);
                        if(prefs.getBoolean("milestone", false)) {
                            Toast.makeText(hostContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // Counts a click twice: once under the tag and once under the shared "removal"
                    // key. Both reads use the committed value, not the editor's pending one, so if
                    // "removal" equals the tag the key rises by 1, not 2. directTag holds the tag from
                    // the latest loadAndShow call.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + directTag;

                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        editor.apply();

                        // Re-reads the store through the latest loading activity; either way it is
                        // the same "wraps" file.
                        prefs = currentActivity.getSharedPreferences(
                                "wraps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobAdPrimary.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                // Facebook takes place as the placement id, unsplit.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, place);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println( adError.getErrorMessage() );
                        if(prefs.getBoolean("milestone", false)) {
                            Toast.makeText(hostContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null ) {
                            // Facebook shows straight from the load callback, not through showDirect. So
                            // this path neither increments "cider" nor sets directShow.
                            facebookInterstitial.show();
                        }
                    }

                    // Same double count as the AdMob click callback, keyed by directTag.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + directTag;

                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences(
                                "wraps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookInterstitial.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // Expects "gameId#placementId", so "game#video" gives game "game" and placement
                // "video". "a#b#c" gives three parts and "a#" gives one, since split drops
                // trailing empty strings; both reach the toast below.
                String[]parts = place.split("#");
                // Cleared first, so a failed split leaves both ids empty rather than holding the
                // previous call's values.
                directPlacementId = "";
                directGameId  = "";
                if(parts.length == 2) {
                    directGameId = parts[0];
                    directPlacementId = parts[1];

                    // When the placement is already ready, this call neither shows an ad nor
                    // attaches a listener.
                    if (UnityAds.isReady(directPlacementId)) {
                    } else {
                        // The listener is attached through initialize, and "milestone" is also
                        // passed as initialize's final boolean argument.
                        UnityAds.initialize(currentActivity, directGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events for other placements are ignored; the id is read
                                // from the static field when the event arrives.
                                if (placementId.equals(directPlacementId)) {
                                    UnityAds.show(currentActivity, directPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                                // COMPLETED and ERROR both add to "symbian"; SKIPPED adds nothing.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + directTag;

                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences(
                                            "wraps", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {
                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + directTag;

                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences(
                                            "wraps", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println( message );
                                if(prefs.getBoolean("milestone", false)) {
                                    Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("milestone", false));
                    }
                } else {
                    // The toast text is read from "german".
                    if(prefs.getBoolean("milestone", false)) {
                        Toast.makeText(hostContext, prefs.getString("german", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads only. All load callbacks are empty, and the ad is shown later by showPreloaded →
     * showAd, which uses the admobAdPreloaded/facebookAd/preloadedPlacementId fields set here.
     */
    public static void preload(String place, Activity activity, String tag) {
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        try {
            // Replaces the activity and context shared with loadAndShow. A preload after
            // loadAndShow therefore moves later direct-slot Unity shows and toasts to this
            // activity too.
            currentActivity = activity;
            hostContext = activity;
            preloadedTag = tag;
            lastTag = tag;

            // Also satisfies the nonzero test in isPreloadedReady.
            adRequestCount += 1;

            if (adNetwork.equals(admobNetwork)) {
                // Replaces any earlier preloaded AdMob ad, which is then never shown through this
                // class.
                admobAdPreloaded = new InterstitialAd(activity);
                admobAdPreloaded.setAdUnitId(place);
                adRequest = new AdRequest.Builder().build();
                admobAdPreloaded.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under "lydia", where loadAndShow prints to standard output.
                        Log.e("lydia", errorCode + errorSuffix);
                        if(prefs.getBoolean("milestone", false)) {
                            Toast.makeText(hostContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts the click under preloadedTag and under the "removal" tag, as the
                        // direct slot's callback does.
                        SharedPreferences.Editor editor = prefs.edit();
                        String suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + preloadedTag;
                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences(
                                "wraps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobAdPreloaded.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                // Replaces any earlier preloaded Facebook ad.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, place);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("lydia", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("milestone", false)) {
                            Toast.makeText(hostContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double count as the AdMob preload click callback.
                        SharedPreferences.Editor editor = prefs.edit();
                        String suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + preloadedTag;
                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        suffix = new java.sql.Date(
                                System.currentTimeMillis()
                        ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);

                        editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences(
                                "wraps", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAd.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // Same "gameId#placementId" format as loadAndShow. Here a wrong part count shows no
                // toast.
                String[]parts = place.split("#");
                preloadedPlacementId = "";
                preloadedGameId  = "";
                if(parts.length == 2) {
                    preloadedGameId = parts[0];
                    preloadedPlacementId = parts[1];

                    // As in loadAndShow, an already-ready placement skips initialize.
                    if (UnityAds.isReady(preloadedPlacementId)) {
                    } else {
                        // The ready callback shows nothing here; showAd shows preloadedPlacementId
                        // later.
                        UnityAds.initialize(currentActivity, preloadedGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                                // Counts completions and errors as the direct listener does, but
                                // under preloadedTag.
                                if (state == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + preloadedTag;

                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences(
                                            "wraps", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {
                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + preloadedTag;

                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );

                                    suffix = new java.sql.Date(
                                            System.currentTimeMillis()
                                    ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
                                    editor.putLong("symbian" + suffix, prefs.getLong("symbian" + suffix, 0)+ 1 );
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences(
                                            "wraps", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println( message );
                                if(prefs.getBoolean("milestone", false)) {
                                    Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("milestone", false));
                    }
                }
            } else {
                // Here the toast fires for an unknown network. It reads "german" through
                // hostContext, which opens the same store.
                if(prefs.getBoolean("milestone", false)) {
                    Toast.makeText(hostContext, hostContext.getSharedPreferences(
                            "wraps", Context.MODE_PRIVATE).getString("german", emptyString),
                            Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // Logged twice: once to standard output and once under "lydia".
            System.out.println(e.getMessage());
            Log.e("lydia", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when the preloaded ad is ready and the caller's activity class name
     * matches the activity that requested it. loadAndShow's direct slot is never checked.
     */
    public static boolean isPreloadedReady(Activity activity) {
        // Null until loadAndShow or preload has run in this process.
        if(currentActivity == null) {
            return false;
        }

        if(activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);

        // Compared by getLocalClassName, so two instances of the same activity class pass this
        // check.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            // Reached only after loadAndShow or preload has run at least once in this process.
            if (adRequestCount == 0) {
                return false;
            }

            // AdMob and Facebook ask the preloaded ad object; Unity asks the SDK by placement id.
            if (adNetwork.equals(admobNetwork)) {
                if (admobAdPreloaded == null) {
                    return false;
                } else {
                    return admobAdPreloaded.isLoaded();
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                if (facebookAd == null) {
                    return false;
                } else {
                    return facebookAd.isAdLoaded();
                }
            } else if (adNetwork.equals(unityNetwork)) {
                directGameId = "";
                directPlacementId  = "";
                // Readiness depends only on preloadedPlacementId, which is empty when preload's
                // split failed.
                return UnityAds.isReady(preloadedPlacementId);
            } else if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(activity, prefs.getString("german", emptyString),
                        Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception e)
        {
            Log.e("lydia", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Reached for an unknown network and after any caught exception.
        return false;
    }

    /**
     * Counts a show for tag and for the "removal" tag, then shows the preloaded slot now or after
     * knees. currentActivity must be set by loadAndShow or preload, or the class-name check throws
     * NullPointerException, which is caught and logged.
     */
    public static void showPreloaded(Activity activity, long delay, String tag) {
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        // Set before the checks, so even a rejected call makes a later onDelayResult use the
        // preloaded slot.
        directShow = false;
        try {
            pendingActivity = activity;
            appContext = pendingActivity.getApplicationContext();
            // A caller of a different activity class than the one that preloaded gets the "script"
            // toast, and the method returns before counting.
            if(!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if(prefs.getBoolean("milestone", false)) {
                    Toast.makeText(appContext, prefs.getString("script", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Updated only after the class-name check passes.
            shownTag =  tag;

            // Counted per show attempt, before showAd checks whether an ad object exists. So a
            // later null ad still raises "cider".
            SharedPreferences.Editor editor = prefs.edit();
            String suffix = new java.sql.Date(
                    System.currentTimeMillis()
            ).toString().replace(dateSeparator,emptyString) + tag;

            // For tag "home" this adds one to "cider" + yyyymmdd + "home"; the next put does the
            // same for the "removal" tag.
            editor.putLong("cider" + suffix, prefs.getLong("cider" + suffix, 0)+ 1 );
            suffix = new java.sql.Date(
                    System.currentTimeMillis()
            ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);

            editor.putLong("cider" + suffix, prefs.getLong("cider" + suffix, 0)+ 1 );
            editor.apply();

            prefs = activity.getSharedPreferences(
                    "wraps", Context.MODE_PRIVATE);
            // With a delay, knees runs first. Its RESULT_OK must reach onDelayResult with the same
            // requestCode for the ad to appear.
            if(delay != 0) {
                Intent intent = new Intent(appContext, knees.class);
                // "fears" carries the delay to knees, and "nice" carries the stored "nice" text.
                intent.putExtra("fears", delay );
                intent.putExtra("nice", prefs.getString("nice", emptyString) );
                // The result goes to pendingActivity, not to this class.
                pendingActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        }
        catch (Exception e) {
            Log.e("lydia", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Direct-slot show, reached from loadAndShow's AdMob load callback. The intent uses hostContext and
     * currentActivity from loadAndShow, not the activity argument.
     */
    public static void showDirect(Activity activity, long delay, String tag) {
        // The activity argument is used only to open the store; the knees launch uses the fields
        // set by loadAndShow.
        prefs = activity.getSharedPreferences(
                "wraps", Context.MODE_PRIVATE);
        // Set before the try, so the direct slot stays selected even if a step below throws.
        directShow = true;
        try {
            // Unlike showPreloaded, there is no class-name check, so any caller activity is
            // accepted.
            shownTag = tag;

            SharedPreferences.Editor editor = prefs.edit();
            String suffix = new java.sql.Date(
                    System.currentTimeMillis()
            ).toString().replace(dateSeparator,emptyString) + tag;
            editor.putLong("cider" + suffix, prefs.getLong("cider" + suffix, 0)+ 1 );

            suffix = new java.sql.Date(
                    System.currentTimeMillis()
            ).toString().replace(dateSeparator,emptyString) + prefs.getString("removal", emptyString);
            editor.putLong("cider" + suffix, prefs.getLong("cider" + suffix, 0)+ 1 );
            editor.apply();

            prefs = activity.getSharedPreferences(
                    "wraps", Context.MODE_PRIVATE);
            if(delay != 0) {
                // Written before the delay screen. showAd overwrites it with "dwijain" just
                // before showing.
                prefs.edit().putString("protests", prefs.getString("prediction", emptyString)).apply();
                Intent intent = new Intent(hostContext, knees.class);
                intent.putExtra("fears", delay );
                intent.putExtra("nice", prefs.getString("nice", emptyString) );
                // currentActivity, the last loading activity, receives the knees result.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        }
        catch (Exception e) {
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases only the ads of the current network. Ads loaded while another network was set stay
     * referenced.
     */
    public static void releaseAds(Activity activity) {
        try {
            if (adNetwork != null) {
                if (adNetwork.equals(admobNetwork)) {
                    if (admobAdPreloaded != null) {
                        // AdMob ads are only unreferenced. A load callback that fires later sees
                        // null and shows nothing.
                        admobAdPreloaded = null;
                    }
                    if (admobAdPrimary != null) {
                        admobAdPrimary = null;
                    }
                } else if (adNetwork.equals(facebookNetwork)) {
                    if (facebookAd != null) {
                        // Facebook ads are destroyed, but the fields still hold them.
                        facebookAd.destroy();
                    }
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else {
                    if (adNetwork.equals(unityNetwork)) {
                        // do nothing
                    } else if(prefs.getBoolean("milestone", false)) {
                        // An unknown network shows the "german" toast.
                        Toast.makeText(activity, prefs.getString("german", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("lydia", e.getMessage() );
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Entry point for the knees result. It shows only when both the code read in init and
     * RESULT_OK match.
     */
    static void onDelayResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, so the field is read as saws.requestCode. Any other
        // code or a cancelled result shows nothing.
        if(requestCode == saws.requestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows the slot picked by directShow, which the latest showPreloaded or showDirect call set. It uses
     * whatever prefs the last call left behind. "protests" is set to "dwijain" only when a show is
     * about to happen.
     */
    static void showAd() {
        try {
            // "dwijain" is read once and copied to "protests" only on the branches that call show.
            String adReason = prefs.getString("dwijain", emptyString);
            // AdMob and Facebook skip the show when the chosen slot's ad is null; they do not
            // check that it has loaded.
            if (adNetwork.equals(admobNetwork)) {
                if(directShow) {
                    if (admobAdPrimary != null) {
                        prefs.edit().putString("protests", adReason).apply();
                        admobAdPrimary.show();
                    }
                } else {
                    if (admobAdPreloaded != null) {
                        prefs.edit().putString("protests", adReason).apply();
                        admobAdPreloaded.show();
                    }
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                if(directShow) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("protests", adReason).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookAd != null ) {
                        prefs.edit().putString("protests", adReason).apply();
                        facebookAd.show();
                    }
                }
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity is shown without a readiness check. After isPreloadedReady has run,
                // directPlacementId is empty.
                if (directShow) {
                    prefs.edit().putString("protests", adReason).apply();
                    UnityAds.show(currentActivity, directPlacementId);
                } else {
                    prefs.edit().putString("protests", adReason).apply();
                    UnityAds.show(currentActivity, preloadedPlacementId);
                }
            } else if(prefs.getBoolean("milestone", false)) {
                // An unknown network shows the "german" toast.
                Toast.makeText(appContext, prefs.getString("german", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("lydia", e.getMessage() );
            // Exceptions, such as NullPointerException when prefs or adNetwork is still unset, are
            // logged under "lydia".
            if(prefs.getBoolean("milestone", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
