/*
 * Shows a gallery of bundled wallpaper images with a full-size preview, and lets the user set the
 * selected image as the wallpaper, save it to Downloads, or share it. On creation it decodes
 * settings from a raw resource into the "wraps" preferences and copies many of them into string
 * fields. It then compares a cached JSON config with a version number read from a Firebase
 * Realtime Database node, and depending on the result applies the cache, refetches the node, or
 * publishes defaults. applySettings, showGalleryAd, onResume and the adapter's bind counter make
 * calls into saws, each gated by per-tag counters, the "marijuana" and "tuesdays" flags and a
 * random draw. The preferences are shared state: most methods write through prefsEditor and then
 * reload prefs. Selecting an item decodes its full image on a background task that replaces the
 * preview.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements both listener interfaces so that gallery selection and the three buttons wired in
 * setUpGallery all report back to this activity.
 */
public class krishnakanta extends Activity implements AdapterView.OnItemSelectedListener,
View.OnClickListener{

    /**
     * remoteAnswered is set by either callback of the version read. When dame is true,
     * onItemSelected starts no decode.
     */
    boolean remoteAnswered, dame, andover;

    /**
     * Built by collectImages, and indexed by gallery position in setAsWallpaper, share,
     * saveToDownloads and prefix.
     */
    private ArrayList<Integer> fullImages;
    /**
     * getCount and getView read this list, so its size is the number of gallery items.
     */
    private ArrayList<Integer> thumbnails;
    /**
     * resumeCount counts onResume calls since onCreate. galleryAdCount counts showGalleryAd calls
     * from the adapter and decides whether roll or autodesk sets the next gap.
     */
    long resumeCount, galleryAdCount;

    assistants mLocalConfig;

    /**
     * defaults is built by publishDefaults or cacheDefaults. config is parsed again from
     * "animation" by applySettings, showGalleryAd and getView.
     */
    assistants defaults, config;
    /**
     * prefs is fetched again from the same "wraps" file after each apply, in several methods.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * cachedConfig pairs the locally cached config with its version. remoteConfig holds the node
     * read by fetchRemoteSettings.
     */
    xanax cachedConfig, remoteConfig, ankush;
    /**
     * Boxed so that remoteVersion can be null until the database answers. It is compared with
     * equals in onDataChange.
     */
    Long cachedVersion, remoteVersion;
    /**
     * defaultVersion comes from "slut" and finest from "dynasty". Both fall back to fallbackNumber
     * when the key is absent.
     */
    long defaultVersion, finest;
    DatabaseReference versionRef;
    FirebaseDatabase database;

    /**
     * Used as the default of every getString and compared to detect a missing "animation" entry.
     */
    String emptyString;
    /**
     * Filled in onCreate from keys that loadBundledSettings writes. launchDirectTag and
     * launchPreloadTag key the per-tag counters passed to saws, and nodePrefix plus the stored
     * "glenn" value forms the database path.
     */
    String fallbackNumber, precinct, agneya, ayog, transfers, launchReason, launchDirectTag;
    String launchPreloadTag, afterScreenReason, afterScreenDirectTag, afterScreenPreloadTag, successor;
    String moreAppsReason, moreAppsTag, depends, nodePrefix, adReason;
    /**
     * beta, dateColumn and mimeTypeColumn name the columns written in addToMediaStore. attached,
     * savedImageName, body and dent are joined into the saved file's path.
     */
    String beta, dateColumn, mimeTypeColumn, body, dent, attached, savedImageName;
    /**
     * flowers, body and ensuring form the shared file's name. imageResourceType is the type passed
     * to getIdentifier.
     */
    String flowers, errorSuffix, ensuring, bethlehem, imageResourceType;
    String separator, shareFolder;
    String ashutosh, chooserTitle;
    /**
     * debugMode is compared with config.delight in applySettings. defaultMode seeds delight in the
     * default config.
     */
    String delayScreenReason, debugMode, defaultMode;

    /**
     * drawMax bounds the random draws in onCreate and is also passed as the quality argument in
     * share.
     */
    int permissionRequestCode, drawMax;

    // Permissions

    int pendingAction;


    /**
     * Order matters here: loadBundledSettings must run before the field reads because it writes
     * the keys they come from, and the config logic runs after setUpGallery has built the views.
     */
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        // Both counters restart with each new activity instance.
        resumeCount = 0;
        galleryAdCount = 0;

        // Restore preferences

        prefs = getSharedPreferences("wraps", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Every prefs.getString below relies on the keys this call has just stored.
        loadBundledSettings();

        emptyString = "";
        // Used as the default for "slut" and "dynasty", so it must parse as a number or the
        // parseLong calls below throw.
        fallbackNumber = prefs.getString("fortunate", emptyString);
        precinct = prefs.getString("pamela", emptyString);
        agneya = prefs.getString("gandharaj", emptyString);
        ayog = prefs.getString("sunny", emptyString);
        transfers = prefs.getString("ballistic", emptyString);
        launchReason = prefs.getString("voyage", emptyString);
        launchDirectTag = prefs.getString("facilitate", emptyString);
        launchPreloadTag = prefs.getString("yadunandan", emptyString);
        afterScreenReason = prefs.getString("printers", emptyString);
        afterScreenDirectTag = prefs.getString("ocean", emptyString);
        afterScreenPreloadTag = prefs.getString("speakers", emptyString);
        moreAppsReason = prefs.getString("http", emptyString);
        moreAppsTag = prefs.getString("pant", emptyString);
        depends = prefs.getString("indoor", emptyString);
        nodePrefix = prefs.getString("boycott", emptyString);
        adReason = prefs.getString("dwijain", emptyString);
        delayScreenReason = prefs.getString("prediction", emptyString);
        debugMode = prefs.getString("federally", emptyString);
        defaultMode = prefs.getString("inserts", emptyString);
        errorSuffix = prefs.getString("badly", emptyString);
        flowers = prefs.getString("burns", emptyString);
        shareFolder = prefs.getString("geisha", emptyString);
        body = prefs.getString("explosion", emptyString);
        attached = prefs.getString("working", emptyString);
        ashutosh = prefs.getString("libraries", emptyString);
        separator = prefs.getString("herein", emptyString);
        ensuring = prefs.getString("wards", emptyString);
        dent = prefs.getString("drew", emptyString);
        beta = prefs.getString("strings", emptyString);
        dateColumn = prefs.getString("cole", emptyString);
        mimeTypeColumn = prefs.getString("jovi", emptyString);
        bethlehem = prefs.getString("adverse", emptyString);
        imageResourceType = prefs.getString("oldham", emptyString);
        chooserTitle = prefs.getString("pathway", emptyString);
        // Long.parseLong throws NumberFormatException on a non-numeric value. defaultVersion and
        // drawMax read the same key "slut", so a stored "10" gives both the value 10.
        defaultVersion = Long.parseLong(prefs.getString("slut", fallbackNumber));
        finest = Long.parseLong(prefs.getString("dynasty", fallbackNumber));
        drawMax = Integer.parseInt(prefs.getString("slut", fallbackNumber));

        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Resets the adapter's bind counter, so the first gallery gap is counted from this launch.
        bindCount = 0;
        // Runs before applySettings, which may be reached synchronously further down and calls
        // into saws.
        saws.init(this);
        // nextInt needs drawMax > 0. The draw is in 1..drawMax, for example 1..10 when drawMax
        // is 10.
        adDraw = new Random().nextInt(drawMax) + 1;

        // save preferences

        prefsEditor = prefs.edit();
        // onResume compares "protests" against agneya and delayScreenReason.
        prefsEditor.putString("protests", launchReason);
        // "cache" counts launches: each onCreate adds 1, so a stored 3 becomes 4.
        prefsEditor.putLong("cache", 1 + prefs.getLong("cache", 0));
        // "eating" and "awesome" are zeroed on each launch and raised by openAfterSet and
        // openAfterSave, so they count sets and saves within one launch.
        prefsEditor.putLong("eating", 0);
        prefsEditor.putLong("awesome", 0);
        prefsEditor.putLong("bilva", 0);

        // Each "crawl" key gets its own draw in 1..drawMax. If two of the stored names are equal,
        // the later put overwrites the earlier one.
        prefsEditor.putLong("crawl" + ayog, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + transfers, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + launchDirectTag, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + launchPreloadTag, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + afterScreenDirectTag, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + afterScreenPreloadTag, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + moreAppsTag, new Random().nextInt(drawMax) + 1);
        prefsEditor.putLong("crawl" + depends, new Random().nextInt(drawMax) + 1);
        // "tuesdays" is reset to true on each launch and only applySettings can clear it.
        prefsEditor.putBoolean("tuesdays", true);
        // "milestone" starts false on each launch, so error toasts appear only after applySettings
        // finds delight equal to debugMode.
        prefsEditor.putBoolean("milestone", false);
        prefsEditor.putString("nice", prefs.getString("situation", emptyString));
        // apply writes to disk asynchronously, but the in-memory values are visible at once, so
        // the getSharedPreferences call that follows sees them.
        prefsEditor.apply();
        prefs = getSharedPreferences("wraps", MODE_PRIVATE);
        // The adapter's getView may parse "animation" before any config is stored. Gson returns
        // null for the empty string, and getView checks for that.
        setUpGallery();
        Gson gson = new Gson();
        // "animation" holds the config as JSON and "logo" holds its version number.
        String cachedJson = prefs.getString("animation", emptyString);
        cachedConfig = new xanax();
        cachedVersion = 0L;

        // A cached config is only read when "animation" was previously stored. Otherwise cachedVersion
        // stays 0.
        if (!cachedJson.equals(emptyString)) {
            // geographic receives the parsed config and dough its version, in the same shape as
            // the database node.
            cachedConfig.geographic = gson.fromJson(cachedJson, assistants.class);
            cachedVersion = prefs.getLong("logo", 0);
            cachedConfig.dough = cachedVersion;
        }

        // A cachedVersion of 0 means no cached config. cacheDefaults seeds local defaults whose version is
        // defaultVersion.
        if (cachedVersion.longValue() == 0L) {
            // cacheDefaults stores "animation" and "logo", so the next launch takes cachedVersion
            // from "logo".
            cacheDefaults();
            cachedVersion = defaultVersion;
        }

        // The remote version check runs only with an active connection and available Play
        // services. Otherwise only a cached config at least as new as defaultVersion is applied.
        if (isOnline()) {
            // An exception anywhere in this block, including from FirebaseDatabase.getInstance,
            // takes the same fallback as the offline branch.
            try {
                if (isPlayServicesAvailable(krishnakanta.this)) {
                    // Cleared so that a value from an earlier read is never compared.
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The node path is nodePrefix followed by the stored "glenn" value.
                    // publishDefaults and fetchRemoteSettings build the same path.
                    String nodePath = nodePrefix + prefs.getString("glenn", emptyString);
                    versionRef = database.getReference(nodePath).child("dough");
                    remoteAnswered = false;
                    // The single-value listener calls back once on the main thread after onCreate
                    // has returned, so applySettings may run after the first onResume.
                    database.getReference(nodePrefix + prefs.getString("glenn", emptyString))
                            .child("dough").addListenerForSingleValueEvent(
                            new ValueEventListener() {

                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered = true;
                                    // getValue(Long.class) gives null when the dough child does
                                    // not exist.
                                    remoteVersion = dataSnapshot.getValue(Long.class);

                                    // With no remote node, defaults are published with dough =
                                    // defaultVersion, and this run treats the remote version as defaultVersion.
                                    if (remoteVersion == null) {
                                        // publishDefaults writes the whole node including dough,
                                        // so the next launch finds a remote version.
                                        publishDefaults();
                                        remoteVersion = defaultVersion;
                                    }

                                    // A matching remote version keeps the cached config. A remote
                                    // value of 999 also keeps it, provided the local version is at
                                    // least defaultVersion. Any other value refetches the whole node
                                    // through fetchRemoteSettings.
                                    if (remoteVersion.equals(cachedVersion)) {
                                        // Example: cached 5 and remote 5 applies the cache. Cached
                                        // 5 and remote 7 refetches. After publishing defaults,
                                        // remoteVersion equals defaultVersion, so a cache seeded
                                        // by cacheDefaults matches here.
                                        applySettings();
                                    } else if (remoteVersion == 999L && cachedVersion >= defaultVersion) {
                                        applySettings();
                                    } else {
                                        // This is also asynchronous, and applySettings runs only
                                        // if the fetched node is non-null.
                                        fetchRemoteSettings();
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // Failed to read value
                                    remoteAnswered = true;
                                    // This local prefs shadows the field and is used only for the
                                    // flag check.
                                    SharedPreferences prefs = getSharedPreferences("wraps", MODE_PRIVATE);
                                    // "milestone" is set by applySettings and turns failure messages into
                                    // visible toasts.
                                    if (prefs.getBoolean("milestone", false)) {
                                        Toast.makeText(krishnakanta.this, databaseError.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                    // When the read fails, the cached config is used only if its
                                    // version is at least defaultVersion.
                                    if (cachedVersion >= defaultVersion) {
                                        applySettings();
                                    }
                                }
                            });
                } else {
                    // Without Play services, no database call is made. The outcome matches
                    // onCancelled: an optional toast, then the cache if it is new enough.
                    SharedPreferences prefs = getSharedPreferences("wraps", MODE_PRIVATE);
                    if (prefs.getBoolean("milestone", false)) {
                        Toast.makeText(krishnakanta.this, "acoustics",
                                Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion) {
                        applySettings();
                    }
                }

            } catch (Exception e) {
                // Same fallback as in onCancelled, with the exception message as the optional
                // toast.
                SharedPreferences prefs = getSharedPreferences("wraps", MODE_PRIVATE);
                if (prefs.getBoolean("milestone", false)) {
                    Toast.makeText(krishnakanta.this, e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion) {
                    applySettings();
                }
            }
        } else {
            // Offline example: with defaultVersion 3 and "logo" 2, nothing is applied and no saws
            // call happens this launch. With "logo" 3, the cache is applied.
            if (cachedVersion >= defaultVersion) {
                applySettings();
            }
        }
    }

    /**
     * Reads the raw resource in one call, decodes it to text, and stores one key/value pair per
     * line in "wraps".
     */
    private void loadBundledSettings(){

        InputStream is = null;

        BufferedReader reader = null;
        try {
            is = getResources().openRawResource(R.raw.bill);
            reader = new BufferedReader(new InputStreamReader(is));
            // The buffer holds is.available() characters, and one read fills at most that many.
            char [] buffer = new char[is.available()];
            reader.read(buffer);
            reader.close();
            // The key for R.raw.bill is itself built by hexXorEncode from the two literals, so
            // changing either literal changes the key and the resource no longer decodes.
            String content = hexXorDecode(new String(buffer), hexXorEncode("com.garvetor.wallpaper.nature.wallpaper.hd.wallpapersgoogle", "srepapllaw.dh.repapllaw.erutan.repapllaw.dleif.moc"));
            prefsEditor =  prefs.edit();
            // Example: a line "name":"value" splits on double quotes into "", name, ":", value, so
            // parts[1] is the key and parts[3] the value. Lines with fewer than four parts are
            // skipped.
            String[] lines = content.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String[] parts = line.split("\"");
                if (parts.length > 3) {
                    prefsEditor.putString(parts[1], parts[3]);
                }
            }

            prefsEditor.apply();
            prefs = getSharedPreferences("wraps", MODE_PRIVATE);
        } catch (IOException e) {
            // Only IOException is handled here. A NumberFormatException from hexXorDecode would
            // propagate to onCreate.
            Log.e("ContentValues", e.getMessage());
        }
        finally {
            // The reader was already closed above. Closing a BufferedReader a second time has no
            // effect.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                Log.e("ContentValues", ex.getMessage());
            }
        }
    }

    /**
     * Reads value as two-digit hex pairs and XORs each byte with the key character at the same
     * pair index. Example: "02" with key "c" gives 0x02 ^ 0x63 = 0x61, 'a'. An odd-length value
     * fails at its last substring.
     */
    private static String hexXorDecode(String value, String key) {
        StringBuilder sb = new StringBuilder();

        // The key doubles until it covers every pair. Example: a 3-character key for 10 pairs
        // grows 3, 6, 12.
        for (; key.length() < value.length()/2;
             key += key) {
        }

        for (int i = 0; i < value.length(); i += 2) {
            // Integer.parseInt throws NumberFormatException on a pair that is not hex.
            int code = Integer.parseInt(value.substring(i, i + 2), 16);
            sb.append(Character.toString((char) (code
                    ^ key.charAt(i / 2))));
        }

        return sb.toString();
    }

    /**
     * Reverse of hexXorDecode: XORs each character with the key and emits it as lowercase hex,
     * zero-padded to two digits. For example, 'a' (0x61) ^ 'c' (0x63) = 0x02 gives "02". The
     * output only round-trips through hexXorDecode while every XOR result stays below 0x100.
     */
    private static String hexXorEncode(String value, String key) {
        String total = "";

        // The key doubles until it is at least as long as value. Example: a 5-character key for 12
        // characters grows 5, 10, 20.
        for (; key.length() < value.length();
             key += key) {
        }

        for (int i = 0; i < value.length(); i++) {
            String hex = Integer.toHexString(Integer.valueOf(value.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
            // Pads single-digit results, so that each character always takes exactly two hex
            // digits, as hexXorDecode expects.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }

            if (i == 0) {
                total = hex;
            } else {
                total += hex;
            }
        }

        return total;
    }

    /**
     * The request code is permissionRequestCode. onRequestPermissionsResult ignores the code and dispatches on
     * pendingAction instead.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * Builds the same defaults as cacheDefaults but publishes them remotely under the version
     * defaultVersion. It requires database to be initialised, and "genus", "moderate", "deeptendu" and "datum" to
     * parse as longs.
     */
    private void publishDefaults() {
        defaults = new assistants();
        defaults.goodman = Long.parseLong(prefs.getString("genus", emptyString));
        // pride is fixed at 0 in both default builders.
        defaults.pride = 0L;
        defaults.roll = Long.parseLong(prefs.getString("moderate", emptyString));
        defaults.autodesk = Long.parseLong(prefs.getString("deeptendu", emptyString));
        defaults.towers = Long.parseLong(prefs.getString("datum", emptyString));
        defaults.harmony = prefs.getString("wife", emptyString);
        defaults.verb = prefs.getString("wing", emptyString);
        defaults.matte = prefs.getString("yudhisthir", emptyString);
        defaults.delight = defaultMode;
        // All eight octet slots start empty. applySettings and showGalleryAd pass octet21 and
        // octet22 to suman.
        defaults.octet11 = emptyString;
        defaults.octet12 = emptyString;
        defaults.octet21 = emptyString;
        defaults.octet22 = emptyString;
        defaults.octet31 = emptyString;
        defaults.octet32 = emptyString;
        defaults.octet41 = emptyString;
        defaults.octet42 = emptyString;
        // The holder pairs the config with its version as dough, the same shape
        // fetchRemoteSettings reads back.
        xanax holder = new xanax();
        holder.dough = defaultVersion;
        holder.geographic = defaults;
        String nodePath = nodePrefix + prefs.getString("glenn",emptyString);
        // setValue replaces everything at the path and runs asynchronously. Its result is not
        // observed here.
        database.getReference(nodePath).setValue(holder);
    }

    /**
     * Stores the defaults locally, with "logo" set to defaultVersion, so that later launches find a cached
     * config.
     */
    private void cacheDefaults() {
        // Builds the same values as publishDefaults, so the local and remote defaults agree.
        defaults = new assistants();
        defaults.goodman = Long.parseLong(prefs.getString("genus", emptyString));
        defaults.pride = 0L;
        defaults.roll = Long.parseLong(prefs.getString("moderate", emptyString));
        defaults.autodesk = Long.parseLong(prefs.getString("deeptendu", emptyString));
        defaults.towers = Long.parseLong(prefs.getString("datum", emptyString));
        defaults.harmony = prefs.getString("wife", emptyString);
        defaults.verb = prefs.getString("wing", emptyString);
        defaults.matte = prefs.getString("yudhisthir", emptyString);
        defaults.delight = defaultMode;
        defaults.octet11 = emptyString;
        defaults.octet12 = emptyString;
        defaults.octet21 = emptyString;
        defaults.octet22 = emptyString;
        defaults.octet31 = emptyString;
        defaults.octet32 = emptyString;
        defaults.octet41 = emptyString;
        defaults.octet42 = emptyString;
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // Setting "logo" to defaultVersion lets this cache pass every cachedVersion >=
        // defaultVersion check.
        prefsEditor.putLong("logo", defaultVersion);
        prefsEditor.putString("animation", json);
        prefsEditor.apply();
        prefs = getSharedPreferences("wraps", MODE_PRIVATE);
    }

    /**
     * Replaces the cached config with the full remote node and then applies it. A null snapshot
     * leaves the cache untouched and skips applySettings.
     */
    private void fetchRemoteSettings() {
        // Reads the whole node rather than only the dough child.
        database.getReference(nodePrefix + prefs.getString("glenn",emptyString)).addListenerForSingleValueEvent(
                new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        remoteConfig = null;
                        // Only geographic and dough of the result are used below.
                        remoteConfig = dataSnapshot.getValue(xanax.class);

                        if (remoteConfig != null) {
                            prefsEditor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteConfig.geographic);
                            prefsEditor.putString("animation", json);
                            prefsEditor.putLong("logo",remoteConfig.dough);
                            prefsEditor.apply();
                            prefs = getSharedPreferences("wraps",MODE_PRIVATE);
                            // applySettings reads the config back from preferences, not from
                            // remoteConfig.
                            applySettings();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Failed to read value
                        Toast.makeText(krishnakanta.this, "wisconsin",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Applies the cached config. "animation" must hold valid JSON for assistants, otherwise config
     * is null and the reads below throw.
     */
    private void applySettings() {
        Gson gson = new Gson();
        String json = prefs.getString("animation",emptyString);
        config = gson.fromJson(json, assistants.class);

        // The random draw against goodman gates ads for this launch. With drawMax 10 and goodman
        // 7, draws 8..10 clear "tuesdays", which is about 30% of launches.
        if (adDraw > config.goodman) {
            // Clearing "tuesdays" blocks every check below and in showGalleryAd and onResume until
            // the next onCreate sets it true again.
            prefsEditor.putBoolean("tuesdays", false);
            prefsEditor.apply();
            prefs = getSharedPreferences("wraps",
                    MODE_PRIVATE);
        }

        // When delight equals debugMode, only the "milestone" flag is set, so error toasts show and
        // neither ad block runs.
        if (config.delight.equals(debugMode)) {
            prefsEditor.putBoolean("milestone", true);
            prefsEditor.apply();
            prefs = getSharedPreferences("wraps",
                    MODE_PRIVATE);
        } else {

            // Stored JSON without octet21 parses to null here, so it is replaced before it reaches
            // suman.
            if (config.octet21 == null) {
                config.octet21 = "";
            }

            // The first block is limited by the counters for launchDirectTag, the second by those for
            // launchPreloadTag. Both also require "marijuana" < 1 and "tuesdays" true.
            suman directSlot = new suman(config.octet21);
            if (saws.showsToday(this, launchDirectTag) < directSlot.showCap && saws.clicksToday(this, launchDirectTag) < directSlot.clickCap
                    && prefs.getLong("marijuana",0) < 1 && prefs.getBoolean("tuesdays", false) &&saws.passesFrequencyGate(this,launchDirectTag, directSlot.skipFirst, directSlot.interval, directSlot.dailyCap)) {
                // The slot's network is selected just before each load call, so the load uses that
                // slot's network.
                saws.setAdNetwork(directSlot.network);
                saws.loadAndShow(directSlot.placement, this, directSlot.delay, launchDirectTag);
            }

            if (config.octet22 == null) {
                config.octet22 = "";
            }

            // This preload block has no frequency gate. The preloaded item is shown later by
            // showGalleryAd or checked again in onResume.
            suman preloadSlot = new suman(config.octet22);
            if (saws.showsToday(this,launchPreloadTag) < preloadSlot.showCap
                    && saws.clicksToday(this, launchPreloadTag) < preloadSlot.clickCap
                    && prefs.getLong("marijuana",0) < 1
                    && prefs.getBoolean("tuesdays", false)) {
                saws.setAdNetwork(preloadSlot.network);
                saws.preload(preloadSlot.placement, this, launchPreloadTag);
            }

        }
    }

    /**
     * Only the write permission is checked. The read permission is requested alongside it in
     * requestStoragePermissions.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kept so that prefix can recycle the bitmap it replaces in preview.
     */
    private Bitmap previewBitmap;

    /**
     * Static setters that the prefix task uses to update this activity's fields.
     */
    static void setPreviewBitmap(krishnakanta launcher, Bitmap bitmap) {
        launcher.previewBitmap = bitmap;
    }

    /**
     * The most recent decode. It is cleared when a decode finishes and is shown.
     */
    private prefix decodeTask;

    static void setDecodeTask(krishnakanta launcher, prefix task) {
        launcher.decodeTask = task;
    }

    /**
     * The gallery position indexes thumbnails, but here it is used on fullImages, so both
     * lists must line up.
     */
    private void setAsWallpaper(int position) {
        // The stream is closed in finally even if setWallpaper throws. setResult and openAfterSet
        // run only when no IOException occurred.
        try {
            InputStream stream = getResources().openRawResource(fullImages.get(position));
            try {
                setWallpaper(stream);
            } finally {
                stream.close();
            }
            setResult(RESULT_OK);
            openAfterSet();
        } catch (IOException e) {
            Log.e("retail", e.getMessage());
        }
    }

    private void showGalleryAd() {
         // getView calls this only after the same key has parsed to a non-null config, so config
         // is non-null unless "animation" changed in between.
         config = new Gson().fromJson(prefs.getString("animation",emptyString), assistants.class);

        if (config.octet22 == null) {
            config.octet22 = "";
        }

        suman preloadSlot = new suman(config.octet22);

        // Unlike the preload block in applySettings, this also requires the frequency gate and a
        // preloaded item that is ready, and it shows that item instead of loading one.
        if (saws.showsToday(this,launchPreloadTag) < preloadSlot.showCap && saws.clicksToday(this, launchPreloadTag) < preloadSlot.clickCap
                && prefs.getLong("marijuana",0) < 1 && prefs.getBoolean("tuesdays", false) &&saws.passesFrequencyGate(this,launchPreloadTag, preloadSlot.skipFirst, preloadSlot.interval, preloadSlot.dailyCap) &&saws.isPreloadedReady(this)){
            saws.showPreloaded(this, preloadSlot.delay, launchPreloadTag);
        }
    }

    /**
     * Names that resolve to 0 are skipped. That shifts later positions, and thumbnails and fullImages
     * stay aligned only if both arrays resolve the same entries in the same order.
     */
    private void collectImages(Resources resources, String packageName, int fullArray, int thumbArray) {
        // Full-image names are resolved first, then thumbnail names, each in the order of its
        // string array.
        String[] fullNames = resources.getStringArray(fullArray);
        for (String name : fullNames) {
            // getIdentifier returns 0 for an unknown name, and that entry is skipped.
            int resId = resources.getIdentifier(name, imageResourceType, packageName);
            if (resId != 0) {
                fullImages.add(resId);
            }
        }
        String[] thumbNames = resources.getStringArray(thumbArray);
        for (String name : thumbNames) {
            int resId = resources.getIdentifier(name, imageResourceType, packageName);
            if (resId != 0) {
                thumbnails.add(resId);
            }
        }
    }

    private void loadImageLists() {
        // Only the initial capacity. Both lists grow past 24 if the arrays are longer.
        int capacity = 24;
        thumbnails =  new ArrayList<Integer>(capacity);
        fullImages =  new ArrayList<Integer>(capacity);
        Resources resources = getResources();
        String packageName = getApplication().getPackageName();
        // R.array.sushi supplies the full-image names and R.array.tempo the thumbnail names.
        int fullArray = R.array.sushi;
        int thumbArray = R.array.tempo;
        collectImages(resources, packageName, fullArray, thumbArray);
    }
    /**
     * Copies "este" into "house", raises "eating" (zeroed each launch) and "pristine" (not zeroed
     * here), then starts renal. Example: "eating" goes from 0 to 1 after the first set.
     */
    public void openAfterSet() {

        prefsEditor= prefs.edit();
        prefsEditor.putString("house", prefs.getString("este", emptyString));
        prefsEditor.putLong("eating", 1L + prefs.getLong("eating", 0L));
        prefsEditor.putLong("pristine", 1L + prefs.getLong("pristine", 0L));
        prefsEditor.apply();
        prefs = getSharedPreferences("wraps",
                MODE_PRIVATE);
        Intent intent = new Intent(krishnakanta.this, renal.class);
        startActivity(intent);
    }
    /**
     * Uses savedImageName, which saveToDownloads assigns, so it must run after a successful save.
     * "awesome" counts per launch and "brings" across launches.
     */
    public void openAfterSave() {
        String savedPath = prefs.getString("load", emptyString) +
                prefs.getString("walk",emptyString)+ attached + savedImageName + body + dent;
        prefsEditor= prefs.edit();
        prefsEditor.putString("house",savedPath);
        prefsEditor.putLong("awesome", 1L + prefs.getLong("awesome", 0L));
        prefsEditor.putLong("brings",1L+ prefs.getLong("brings",0));
        prefsEditor.apply();
        prefs = getSharedPreferences("wraps", MODE_PRIVATE);

        Intent intent = new Intent(krishnakanta.this, renal.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // All three buttons act on gallery.getSelectedItemPosition().
        switch (v.getId()) {
            case R.id.norris:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.chromosome:
                // Runtime permission checks apply only from API 23. On older versions the
                // permission is granted at install.
                if ( Build.VERSION.SDK_INT >= 23){
                    if (hasStoragePermission() == true) {
                        // openAfterSave runs only when the copy succeeded.
                        if (saveToDownloads(gallery.getSelectedItemPosition())) {
                            openAfterSave();
                        }
                    } else {
                        // pendingAction records the pending action: 1 saves and then counts the save,
                        // 2 shares. The action is replayed once permission is granted.
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                }else {
                    if (saveToDownloads(gallery.getSelectedItemPosition())) {
                        openAfterSave();
                    }
                }

                break;
            case R.id.belts:
                if ( Build.VERSION.SDK_INT >= 23){
                    if (hasStoragePermission() == true) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                }else {
                    share(gallery.getSelectedItemPosition());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Decodes the full image, writes it as a PNG under the cache directory, then offers it through
     * a FileProvider content URI in a share chooser.
     */
    private void share(int position) {
        InputStream stream = getResources().openRawResource(fullImages.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
            // The write path concatenates separator before the file name, while the URI below is
            // built with File(folder, name). Both point to the same file only when separator
            // supplies the separator.
            File writeFolder = new File(getCacheDir(), shareFolder);
            writeFolder.mkdirs();
            FileOutputStream out = new FileOutputStream(writeFolder +
                    separator + flowers + body + ensuring);
            bitmap.compress(Bitmap.CompressFormat.PNG,
                    drawMax, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure, the method returns before anything is shared.
            return;
        }

        File folder = new File(getCacheDir(), shareFolder);
        File file = new File(folder, flowers + body + ensuring);
        // getUriForFile throws IllegalArgumentException unless the authority matches a declared
        // FileProvider that covers this cache path.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers", file);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is whatever the content resolver reports for the URI, which for a
            // FileProvider follows the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so preview is
        // not touched once the activity is gone.
        saws.releaseAds(krishnakanta.this);
        super.onDestroy();
        if ((decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED)) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        // Cancels the previous decode so that only the latest selection updates preview.
        if ((decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED)) {
            // cancelDecode asks BitmapFactory to stop the running decode and also cancels the
            // task.
            decodeTask.cancelDecode();
        }

        if (!dame) {
            // Each selection starts a new task for its position. The task decodes
            // fullImages.get(position) off the main thread.
            decodeTask = (prefix) new prefix(this).execute(new Integer[]{
                    Integer.valueOf(position)});
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> gallery) {
    }

    /**
     * resumeCount counts resumes. The first resume comes from onCreate and is skipped, and later resumes
     * re-check the launchPreloadTag ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("wraps",MODE_PRIVATE);
        resumeCount = resumeCount + 1;
        boolean a = false;

        a = prefs.getString("protests", emptyString).equals(agneya);


            // The first resume, which follows onCreate, reaches none of the code below.
            if (resumeCount > 1) {
                boolean change = false;
                if (resumeCount == 2){
                    if (!prefs.getString("protests",emptyString).equals(delayScreenReason)) {
                        a = prefs.getString("protests", emptyString).equals(delayScreenReason);
                    }
                    change = true;
                }

                if (resumeCount > 2){
                    change = true;
                }

                // The checks mirror the preload block in applySettings, and preloading happens
                // only when nothing matching is ready.
                if (change){
                    // config must already be set by applySettings or getView, or this throws.
                    if (config.octet22 == null) {
                        config.octet22 = "";
                    }

                    suman directSlot = new suman(config.octet22);

                    if (saws.showsToday(this,launchPreloadTag) < directSlot.showCap
                            && saws.clicksToday(this, launchPreloadTag) < directSlot.clickCap
                            && prefs.getLong("marijuana",0) < 1
                            && prefs.getBoolean("tuesdays", false)
                            ){

                        // If isPreloadedReady(this) is true and preloadedTag already equals
                        // launchPreloadTag, nothing is reloaded.
                        if(saws.isPreloadedReady(this)) {
                            // preloadedTag is read from saws. When a different tag is loaded, it
                            // is released and the launchPreloadTag slot is preloaded in its place.
                            if (!saws.preloadedTag.equals(launchPreloadTag)) {
                                saws.releaseAds(krishnakanta.this);
                                saws.setAdNetwork(directSlot.network);
                                saws.preload(directSlot.placement, this,launchPreloadTag);
                            }

                        } else {
                            saws.setAdNetwork(directSlot.network);
                            saws.preload(directSlot.placement, this,launchPreloadTag);
                        }

                    }

                }

                if (!change) {
                    finish();
                }
            }
        }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the array order
        // in requestStoragePermissions.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveToDownloads(gallery.getSelectedItemPosition())) {
                    openAfterSave();
                }
            }

            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to saws.onDelayResult.
        saws.onDelayResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw image into the public Downloads directory and registers it with the media
     * store. Returns false when the copy fails.
     */
    private boolean saveToDownloads(int position) {
        final Resources resources = getResources();
        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(fullImages.get(position)));
        // The position is looked up in R.array.sushi directly. It matches fullImages only while
        // no name was skipped in collectImages.
        savedImageName = resources.getStringArray(R.array.sushi)[position];
        // The Downloads path is the Downloads directory, then separator, the "walk" value,
        // attached, the image name, body and dent. openAfterSave builds a similar path with the
        // "load" value in place of the directory.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                separator + prefs.getString("walk", emptyString)) + attached + savedImageName + body + dent;
        File file = new File(path);
        // The copy opens the resource by name through getIdentifier, so the file gets the raw
        // bytes of the resource named savedImageName.
        InputStream stream = resources.openRawResource(resources.getIdentifier(savedImageName, imageResourceType,getPackageName()));

        try {
            copyToFile(stream, file);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false keeps onClick and onRequestPermissionsResult from calling
            // openAfterSave.
            return false;
        }
        return true;
    }

    public void copyToFile(InputStream inputStream, File outputFile) throws IOException
    {

        // Copies in 1 KB chunks until read returns no more bytes.
        byte[] buffer = new byte[1024];
        int count;

        // Creates the parent directories first. FileOutputStream then truncates any existing file
        // at that path.
        outputFile.getParentFile().mkdirs();
        outputFile.createNewFile();
        FileOutputStream out = new FileOutputStream(outputFile);

        try {
            while ((count = inputStream.read(buffer)) > 0)
            {
                out.write(buffer, 0, count);
            }
        } finally {
            // Both streams are closed even when a write throws. In that case addToMediaStore is
            // skipped because the exception propagates.
            inputStream.close();
            out.close();
        }

        // Register the new file with the media store so that it is
        // available to the user.
        addToMediaStore(outputFile);
    }

    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(attached + beta, file.getAbsolutePath());
        values.put(mimeTypeColumn, flowers + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Only ConnectionResult.SUCCESS counts. Any other status, such as an update being
        // required, counts as unavailable.
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the path exists or mkdirs succeeds. It logs and returns false only when
     * creation fails.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("colour :: ", "unveils");
                return false;
            }
        }
        return true;
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // False when there is no active network, or when the active network is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Supplies one ImageView per thumbnail and reuses recycled views.
     */
    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        krishnakanta launcher;

        ImageAdapter(krishnakanta activity) {
            launcher = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return launcher.thumbnails.size();

        }

        @Override
        public Object getItem(int position) {
            // The item and its id are both just the position. Callers use the position to index
            // the image lists.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;

            // Raised on every getView call, including rebinds of positions already seen, so it
            // counts bindings rather than distinct images.
            bindCount ++;
            // The config is re-read from preferences on every bind, so an update from fetchRemoteSettings
            // applies without recreating the adapter.
            config = new Gson().fromJson(prefs.getString("animation",emptyString), assistants.class);

            // config is null while "animation" is empty, and then no gallery call happens.
            if (config != null){

                if (galleryAdCount == 0) {
                    // The first call to showGalleryAd comes after roll + 5 bindings, for example the 26th
                    // bind when roll is 20. Later calls come every autodesk bindings, and bindCount
                    // resets each time.
                    if (launcher.bindCount - 5 > config.roll) {
                        launcher.showGalleryAd();
                        launcher.bindCount = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                } else {
                    // After the first call, the next one comes once bindCount exceeds autodesk.
                    // Example: autodesk 10 gives the 11th bind.
                    if (launcher.bindCount > config.autodesk ) {
                        launcher.showGalleryAd();
                        launcher.bindCount = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                }

            }

            // Inflates a new view only when the gallery has none to reuse.
            if (convertView == null)
                imageView = (ImageView) inflater.inflate(R.layout.sanjay, parent, false);
            else
                imageView = (ImageView) convertView;
            int resId = launcher.thumbnails.get(position);
            imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("saras", String.format("stance", resId, position));
            }
            return imageView;
        }
    }

    /**
     * Decodes one full image off the main thread and hands it to the activity's preview when it
     * finishes.
     */
    class prefix extends AsyncTask<Integer, Void, Bitmap> {
        krishnakanta launcher;
        BitmapFactory.Options options;

        prefix(krishnakanta activity) {
            launcher = activity;
            options = new BitmapFactory.Options();
            // Decodes in full ARGB_8888 color without dithering. The options object is kept so
            // that cancelDecode can abort this decode.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground( Integer... params) {
            // Returns at once if the task was cancelled before it started.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(launcher.getResources(), launcher.fullImages.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

            // options.mCancel is set by requestCancelDecode, so a bitmap from an aborted decode is
            // discarded.
            if (!isCancelled() && !options.mCancel) {
                // The previous bitmap is recycled only after the new one replaces it in preview, so
                // the view never draws a recycled bitmap.
                if (launcher.previewBitmap != null) {
                    launcher.previewBitmap.recycle();
                }
                ImageView imageView = launcher.preview;
                imageView.setImageBitmap(bitmap);
                krishnakanta.setPreviewBitmap(launcher, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                krishnakanta.setDecodeTask(launcher, null);
            } else {
                // A bitmap that finished after cancellation was never shown, so it is recycled at
                // once.
                bitmap.recycle();
            }
        }
    }

    /**
     * Counts adapter bindings since the last gallery call to showGalleryAd.
     */
    int bindCount = 0;
    /**
     * This launch's draw in 1..drawMax, compared against config.goodman in applySettings.
     */
    long adDraw;

    /**
     * loadImageLists must run before the adapter is attached, because getCount reads thumbnails.
     */
    private void setUpGallery() {
        bindCount = 0;
        setContentView(R.layout.courtyard);
        // Fills both image lists before the adapter is created below.
        loadImageLists();
        setContentView(R.layout.courtyard);

        gallery = (Gallery) findViewById(R.id.huge);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only once the gallery settles,
        // not for every item it passes.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.norris).setOnClickListener(this);
        findViewById(R.id.chromosome).setOnClickListener(this);
        findViewById(R.id.belts).setOnClickListener(this);
        // The ImageView that prefix fills with the decoded full image.
        preview = (ImageView) findViewById(R.id.equality);
    }

    private Gallery gallery;
    private ImageView preview;

}
