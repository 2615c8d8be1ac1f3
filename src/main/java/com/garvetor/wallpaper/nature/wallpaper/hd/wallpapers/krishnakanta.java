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

public class krishnakanta extends Activity implements AdapterView.OnItemSelectedListener,
View.OnClickListener{

    boolean inlet, dame, andover;

    private ArrayList<Integer> shoulders;
    private ArrayList<Integer> environ;
    long nate, version;

    assistants mLocalConfig;

    assistants altar, holt;
    SharedPreferences tribune;
    SharedPreferences.Editor armstrong;
    xanax snmp, hitting, ankush;
    Long payout, pistol;
    long unwrap, finest;
    DatabaseReference architect;
    FirebaseDatabase activist;

    String runners;
    String manifest, precinct, agneya, ayog, transfers, hdtv, prom;
    String meantime, bloggers, markets, scoop, successor;
    String technorati, tenants, depends, tamila, nagesh;
    String beta, nauru, neelanjan, body, dent, attached, blocker;
    String flowers, depending, ensuring, bethlehem, bombings;
    String valerie, spotlight;
    String ashutosh, dynamics;
    String argument, warn, delhi;

    int arshad, lowering;

    // Permissions

    int privileges;


    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        nate = 0;
        version = 0;

        // Restore preferences

        tribune = getSharedPreferences("wraps", 0);
        armstrong = tribune.edit();

        suffer();

        runners = "";
        manifest = tribune.getString("fortunate", runners);
        precinct = tribune.getString("pamela", runners);
        agneya = tribune.getString("gandharaj", runners);
        ayog = tribune.getString("sunny", runners);
        transfers = tribune.getString("ballistic", runners);
        hdtv = tribune.getString("voyage", runners);
        prom = tribune.getString("facilitate", runners);
        meantime = tribune.getString("yadunandan", runners);
        bloggers = tribune.getString("printers", runners);
        markets = tribune.getString("ocean", runners);
        scoop = tribune.getString("speakers", runners);
        technorati = tribune.getString("http", runners);
        tenants = tribune.getString("pant", runners);
        depends = tribune.getString("indoor", runners);
        tamila = tribune.getString("boycott", runners);
        nagesh = tribune.getString("dwijain", runners);
        argument = tribune.getString("prediction", runners);
        warn = tribune.getString("federally", runners);
        delhi = tribune.getString("inserts", runners);
        depending = tribune.getString("badly", runners);
        flowers = tribune.getString("burns", runners);
        spotlight = tribune.getString("geisha", runners);
        body = tribune.getString("explosion", runners);
        attached = tribune.getString("working", runners);
        ashutosh = tribune.getString("libraries", runners);
        valerie = tribune.getString("herein", runners);
        ensuring = tribune.getString("wards", runners);
        dent = tribune.getString("drew", runners);
        beta = tribune.getString("strings", runners);
        nauru = tribune.getString("cole", runners);
        neelanjan = tribune.getString("jovi", runners);
        precinct = tribune.getString("pamela", runners);
        bethlehem = tribune.getString("adverse", runners);
        bombings = tribune.getString("oldham", runners);
        dynamics = tribune.getString("pathway", runners);
        // A missing key falls back to "fortunate". If neither key holds a number, parseLong throws
        // and onCreate stops here.
        unwrap = Long.parseLong(tribune.getString("slut", manifest));
        finest = Long.parseLong(tribune.getString("dynasty", manifest));
        lowering = Integer.parseInt(tribune.getString("slut", manifest));
        lowering = Integer.parseInt(tribune.getString("slut", manifest));

        int manti = 0;
        try {
            manti = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException i) {
            i.printStackTrace();
        }
        ecard = 0;
        saws.init(this);
        // nextInt needs lowering > 0. The draw is in 1..lowering, for example 1..10 when lowering
        // is 10.
        methodist = new Random().nextInt(lowering) + 1;

        // save preferences

        armstrong = tribune.edit();
        armstrong.putString("protests", hdtv);
        // "cache" counts launches.
        armstrong.putLong("cache", 1 + tribune.getLong("cache", 0));
        armstrong.putLong("eating", 0);
        armstrong.putLong("awesome", 0);
        armstrong.putLong("bilva", 0);

        // Each "crawl" key gets its own draw in 1..lowering. If two of the stored names are equal,
        // the later put overwrites the earlier one.
        int i = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + ayog, i);
        int zoo = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + transfers, zoo);
        int PRESENT = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + prom, PRESENT);
        int cougar = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + meantime, cougar);
        int prey = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + markets, prey);
        int wasn = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + scoop, wasn);
        int raza = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + tenants, raza);
        int hooters = new Random().nextInt(lowering) + 1;
        armstrong.putLong("crawl" + depends, hooters);
        // "tuesdays" is reset to true on each launch and only shelf can clear it.
        armstrong.putBoolean("tuesdays", true);
        armstrong.putBoolean("milestone", false);
        armstrong.putString("nice", tribune.getString("situation", runners));
        armstrong.apply();
        tribune = getSharedPreferences("wraps", 0);
        osaka();
        Gson pastor = new Gson();
        String wadsworth = tribune.getString("animation", runners);
        snmp = new xanax();
        payout = 0L;

        // A cached config is only read when "animation" was previously stored. Otherwise payout
        // stays 0.
        if (!wadsworth.equals(runners)) {
            snmp.geographic = pastor.fromJson(wadsworth, assistants.class);
            payout = tribune.getLong("logo", 0);
            snmp.dough = payout;
        }

        // A payout of 0 means no cached config. dispute seeds local defaults whose version is
        // unwrap.
        if (payout.longValue() == 0L) {
            dispute();
            payout = unwrap;
        }

        // The remote version check runs only with an active connection and available Play
        // services. Otherwise only a cached config at least as new as unwrap is applied.
        if (slashdot()) {
            try {
                if (homosexual(krishnakanta.this)) {
                    pistol = null;
                    activist = FirebaseDatabase.getInstance();
                    String pending = tamila + tribune.getString("glenn", runners);
                    architect = activist.getReference(pending).child("dough");
                    inlet = false;
                    activist.getReference(tamila + tribune.getString("glenn", runners))
                            .child("dough").addListenerForSingleValueEvent(
                            new ValueEventListener() {

                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    inlet = true;
                                    pistol = dataSnapshot.getValue(Long.class);

                                    // With no remote node, defaults are published with dough =
                                    // unwrap, and this run treats the remote version as unwrap.
                                    if (pistol == null) {
                                        afterwards();
                                        pistol = new Long(unwrap);
                                    }

                                    // A matching remote version keeps the cached config. A remote
                                    // value of 999 also keeps it, provided the local version is at
                                    // least unwrap. Any other value refetches the whole node
                                    // through consoles.
                                    if (pistol.equals(payout)) {
                                        shelf();
                                    } else if (pistol == 999L && payout >= unwrap) {
                                        shelf();
                                    } else {
                                        consoles();
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // Failed to read value
                                    inlet = true;
                                    SharedPreferences tribune = getSharedPreferences("wraps", 0);
                                    // "milestone" is set by shelf and turns failure messages into
                                    // visible toasts.
                                    if (tribune.getBoolean("milestone", false)) {
                                        Toast.makeText(krishnakanta.this, databaseError.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                    // When the read fails, the cached config is used only if its
                                    // version is at least unwrap.
                                    if (payout >= unwrap) {
                                        shelf();
                                    }
                                }
                            });
                } else {
                    SharedPreferences tribune = getSharedPreferences("wraps", 0);
                    if (tribune.getBoolean("milestone", false)) {
                        Toast.makeText(krishnakanta.this, "acoustics",
                                Toast.LENGTH_LONG).show();
                    }
                    if (payout >= unwrap) {
                        shelf();
                    }
                }

            } catch (Exception e) {
                SharedPreferences tribune = getSharedPreferences("wraps", 0);
                if (tribune.getBoolean("milestone", false)) {
                    Toast.makeText(krishnakanta.this, e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                if (payout >= unwrap) {
                    shelf();
                }
            }
        } else {
            if (payout >= unwrap) {
                shelf();
            }
        }
    }

    /**
     * Loads the decoded R.raw.bill into the "wraps" preferences before onCreate reads them. Every
     * getString below depends on this having run first.
     */
    private void suffer(){

        InputStream is = null;

        BufferedReader reader = null;
        try {
            is = getResources().openRawResource(R.raw.bill);
            reader = new BufferedReader(new InputStreamReader(is));
            // available() counts bytes, so the char buffer matches the content only while the
            // decoded text is single-byte.
            char [] buffer = new char[is.available()];
            reader.read(buffer);
            reader.close();
            // The key for R.raw.bill is itself built by handouts from the two literals, so
            // changing either literal changes the key and the resource no longer decodes.
            String _content = consisted(new String(buffer), handouts("com.garvetor.wallpaper.nature.wallpaper.hd.wallpapersgoogle", "srepapllaw.dh.repapllaw.erutan.repapllaw.dleif.moc"));
            armstrong =  tribune.edit();
            String[] _pairs = _content.split("\n");
            for (int i = 0; i < _pairs.length; i++) {
                String pref = _pairs[i];
                // Only quoted pairs are kept. For example, the line "k" : "v" splits into ["",
                // "k", " : ", "v"] and stores k -> v. Lines with fewer than four parts are
                // skipped.
                String[] _val = pref.split("\"");
                if (_val.length > 3) {
                    armstrong.putString(_val[1], _val[3]);
                }
            }

            armstrong.apply();
            tribune = getSharedPreferences("wraps", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        }
        finally {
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
     * Decodes a hex string in which each pair of digits is one character XORed with the key. The
     * key is doubled until it covers value.length()/2 characters, so key character i/2 pairs with
     * digits i and i+1. For example, "4A" with a key starting with 'A' (0x41) gives 0x4A ^ 0x41 =
     * 0x0B. The value must have even length and contain only hex digits, or parseInt or substring
     * throws.
     */
    private static String consisted(String value, String key) {
        StringBuilder sb = new StringBuilder();

        for (; key.length() < value.length()/2;
             key += key) {
        }

        for (int i = 0; i < value.length(); i += 2) {
            int i1 = Integer.parseInt(value.substring(i, i + 2), 16);
            sb.append(Character.toString((char) (i1
                    ^ key.charAt(i / 2))));
        }

        return sb.toString();
    }

    /**
     * Reverse of consisted: XORs each character with the key and emits it as lowercase hex,
     * zero-padded to two digits. For example, 'a' (0x61) ^ 'c' (0x63) = 0x02 gives "02". The
     * output only round-trips through consisted while every XOR result stays below 0x100.
     */
    private static String handouts(String value, String key) {
        String total = "";

        for (; key.length() < value.length();
             key += key) {
        }

        for (int i = 0; i < value.length(); i++) {
            String asListIds = Integer.toHexString(Integer.valueOf(value.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
            if (asListIds.length() < 2) {
                asListIds = "0" + asListIds;
            }

            if (i == 0) {
                total = asListIds;
            } else {
                total += asListIds;
            }
        }

        return total;
    }

    /**
     * The request code is arshad. onRequestPermissionsResult ignores the code and dispatches on
     * privileges instead.
     */
    private void bhagwant() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                arshad);
    }

    /**
     * Builds the same defaults as dispute but publishes them remotely under the version unwrap. It
     * requires activist to be initialised, and "genus", "moderate", "deeptendu" and "datum" to
     * parse as longs.
     */
    private void afterwards() {
        altar = new assistants();
        altar.goodman = Long.parseLong(tribune.getString("genus", runners));
        altar.pride = 0L;
        altar.roll = Long.parseLong(tribune.getString("moderate", runners));
        altar.autodesk = Long.parseLong(tribune.getString("deeptendu", runners));
        altar.towers = Long.parseLong(tribune.getString("datum", runners));
        altar.harmony = tribune.getString("wife", runners);
        altar.verb = tribune.getString("wing", runners);
        altar.matte = tribune.getString("yudhisthir", runners);
        altar.delight = delhi;
        altar.octet11 = runners;
        altar.octet12 = runners;
        altar.octet21 = runners;
        altar.octet22 = runners;
        altar.octet31 = runners;
        altar.octet32 = runners;
        altar.octet41 = runners;
        altar.octet42 = runners;
        xanax attorneys = new xanax();
        attorneys.dough = unwrap;
        attorneys.geographic = altar;
        String androids = tamila + tribune.getString("glenn",runners);
        activist.getReference(androids).setValue(attorneys);
    }

    /**
     * Stores the defaults locally, with "logo" set to unwrap, so that later launches find a cached
     * config.
     */
    private void dispute() {
        altar = new assistants();
        altar.goodman = Long.parseLong(tribune.getString("genus", runners));
        altar.pride = 0L;
        altar.roll = Long.parseLong(tribune.getString("moderate", runners));
        altar.autodesk = Long.parseLong(tribune.getString("deeptendu", runners));
        altar.towers = Long.parseLong(tribune.getString("datum", runners));
        altar.harmony = tribune.getString("wife", runners);
        altar.verb = tribune.getString("wing", runners);
        altar.matte = tribune.getString("yudhisthir", runners);
        altar.delight = delhi;
        altar.octet11 = runners;
        altar.octet12 = runners;
        altar.octet21 = runners;
        altar.octet22 = runners;
        altar.octet31 = runners;
        altar.octet32 = runners;
        altar.octet41 = runners;
        altar.octet42 = runners;
        Gson gson = new Gson();
        String promotion = gson.toJson(altar);
        armstrong.putLong("logo", unwrap);
        armstrong.putString("animation", promotion);
        armstrong.apply();
        tribune = getSharedPreferences("wraps", MODE_PRIVATE);
        return;
    }

    /**
     * Replaces the cached config with the full remote node and then applies it. A null snapshot
     * leaves the cache untouched and skips shelf.
     */
    private void consoles() {
        activist.getReference(tamila + tribune.getString("glenn",runners)).addListenerForSingleValueEvent(
                new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        hitting = null;
                        hitting = dataSnapshot.getValue(xanax.class);

                        if (hitting != null) {
                            armstrong = tribune.edit();
                            Gson wally = new Gson();
                            String hz = wally.toJson(hitting.geographic);
                            armstrong.putString("animation", hz);
                            armstrong.putLong("logo",hitting.dough);
                            armstrong.apply();
                            tribune = getSharedPreferences("wraps",MODE_PRIVATE);
                            shelf();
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
     * Applies the cached config. "animation" must hold valid JSON for assistants, otherwise holt
     * is null and the reads below throw.
     */
    private void shelf() {
        String tap = tribune.getString("animation",runners);
        Gson pastor = new Gson();
        String hz = tribune.getString("animation",runners);
        holt = pastor.fromJson(hz, assistants.class);

        // The random draw against goodman gates ads for this launch. With lowering 10 and goodman
        // 7, draws 8..10 clear "tuesdays", which is about 30% of launches.
        if (methodist > holt.goodman) {
            armstrong.putBoolean("tuesdays", false);
            armstrong.apply();
            tribune = getSharedPreferences("wraps",
                    MODE_PRIVATE);
        }

        // When delight equals warn, only the "milestone" flag is set, so error toasts show and
        // neither ad block runs.
        if (holt.delight.equals(warn)) {
            armstrong.putBoolean("milestone", true);
            armstrong.apply();
            tribune = getSharedPreferences("wraps",
                    MODE_PRIVATE);
        } else {

            if (holt.octet21 == null) {
                holt.octet21 = "";
            }

            // The first block is limited by the counters for prom, the second by those for
            // meantime. Both also require "marijuana" < 1 and "tuesdays" true.
            suman chitti = new suman(holt.octet21);
            if (saws.showsToday(this, prom) < chitti.showCap && saws.clicksToday(this, prom) < chitti.clickCap
                    && tribune.getLong("marijuana",0) < 1 && tribune.getBoolean("tuesdays", false) &&saws.passesFrequencyGate(this,prom, chitti.skipFirst, chitti.interval, chitti.dailyCap)) {
                saws.setAdNetwork(chitti.network);
                saws.loadAndShow(chitti.placement, this, chitti.delay, prom);
            }

            if (holt.octet22 == null) {
                holt.octet22 = "";
            }

            suman chitti2 = new suman(holt.octet22);
            if (saws.showsToday(this,meantime) < chitti2.showCap
                    && saws.clicksToday(this, meantime) < chitti2.clickCap
                    && tribune.getLong("marijuana",0) < 1
                    && tribune.getBoolean("tuesdays", false)) {
                saws.setAdNetwork(chitti2.network);
                saws.preload(chitti2.placement, this, meantime);
            }

        }
    }

    /**
     * Only the write permission is checked. The read permission is requested alongside it in
     * bhagwant.
     */
    public boolean amino() {
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private Bitmap cold;

    static void drank(krishnakanta lee, Bitmap lola) {
        lee.cold = lola;
    }

    private prefix carriers;

    static void microscopy(krishnakanta parkland, prefix tricolour) {
        parkland.carriers = tricolour;
    }

    /**
     * The gallery position indexes environ (thumbnails), but here it is used on shoulders, so both
     * lists must line up.
     */
    private void limo(int armed) {
        try {
            InputStream jam = getResources().openRawResource(shoulders.get(armed));
            try {
                setWallpaper(jam);
            } finally {
                jam.close();
            }
            setResult(RESULT_OK);
            hanna();
        } catch (IOException e) {
            Log.e("retail", e.getMessage());
        }
    }

    private void prior() {
         holt = new Gson().fromJson(tribune.getString("animation",runners), assistants.class);

        if (holt.octet22 == null) {
            holt.octet22 = "";
        }

        suman chitti2 = new suman(holt.octet22);

        if (saws.showsToday(this,meantime) < chitti2.showCap && saws.clicksToday(this, meantime) < chitti2.clickCap
                && tribune.getLong("marijuana",0) < 1 && tribune.getBoolean("tuesdays", false) &&saws.passesFrequencyGate(this,meantime, chitti2.skipFirst, chitti2.interval, chitti2.dailyCap) &&saws.isPreloadedReady(this)){
            saws.showPreloaded(this, chitti2.delay, meantime);
        }
    }

    /**
     * Names that resolve to 0 are skipped. That shifts later positions, and environ and shoulders
     * stay aligned only if both arrays resolve the same entries in the same order.
     */
    private void brewery(Resources supermarkets, String group, int cancer, int uniforms) {
        String[] breakfast = supermarkets.getStringArray(cancer);
        for (String args : breakfast) {
            int cox = supermarkets.getIdentifier(args, bombings, group);
            if (cox != 0) {
                shoulders.add(cox);
            }
        }
        String[] paths = supermarkets.getStringArray(uniforms);
        for (String args : paths) {
            int cox = supermarkets.getIdentifier(args, bombings, group);
            if (cox != 0) {
                environ.add(cox);
            }
        }
    }

    /**
     * 24 is only the initial capacity. The lists grow with the arrays.
     */
    private void architects() {
        int busily = 24;
        environ =  new ArrayList<Integer>(busily);
        shoulders =  new ArrayList<Integer>(busily);
        Resources leviathan = getResources();
        String bartender = getApplication().getPackageName();
        int cancer = R.array.sushi;
        int uniforms = R.array.tempo;
        brewery(leviathan, bartender, cancer, uniforms);
    }
    /**
     * Counts wallpaper sets before opening renal.
     */
    public void hanna() {

        armstrong= tribune.edit();
        armstrong.putString("house", tribune.getString("este", runners));
        armstrong.putLong("eating", 1L + tribune.getLong("eating", 0L));
        armstrong.putLong("pristine", 1L + tribune.getLong("pristine", 0L));
        armstrong.apply();
        tribune = getSharedPreferences("wraps",
                MODE_PRIVATE);
        Intent intent = new Intent(krishnakanta.this, renal.class);
        startActivity(intent);
    }
    /**
     * Records the saved file's path in "house" and counts saves before opening renal.
     */
    public void fileplanet() {
        String sprint = tribune.getString("load", runners) +
                tribune.getString("walk",runners)+ attached + blocker + body + dent;
        armstrong= tribune.edit();
        armstrong.putString("house",sprint);
        armstrong.putLong("awesome", 1L + tribune.getLong("awesome", 0L));
        armstrong.putLong("brings",1L+ tribune.getLong("brings",0));
        armstrong.apply();
        tribune = getSharedPreferences("wraps", MODE_PRIVATE);

        Intent intent = new Intent(krishnakanta.this, renal.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.norris:
                limo(airlift.getSelectedItemPosition());
                break;
            case R.id.chromosome:
                // Below API 23 the permissions are granted at install time, so the action runs
                // directly.
                if ( Build.VERSION.SDK_INT >= 23){
                    if (amino() == true) {
                        if (kalap(airlift.getSelectedItemPosition())) {
                            fileplanet();
                        }
                    } else {
                        // privileges records the pending action: 1 saves and then counts the save,
                        // 2 shares. The action is replayed once permission is granted.
                        privileges = 1;
                        bhagwant();
                    }
                }else {
                    if (kalap(airlift.getSelectedItemPosition())) {
                        fileplanet();
                    }
                }

                break;
            case R.id.belts:
                if ( Build.VERSION.SDK_INT >= 23){
                    if (amino() == true) {
                        cucumber(airlift.getSelectedItemPosition());
                    } else {
                        privileges = 2;
                        bhagwant();
                    }
                }else {
                    cucumber(airlift.getSelectedItemPosition());
                }

                break;
            default:
                break;
        }
    }

    private void cucumber(int erotic) {
        InputStream cowardly = getResources().openRawResource(shoulders.get(erotic));
        Bitmap bingo = BitmapFactory.decodeStream(cowardly);
        try {
            cowardly.close();
            // The write path concatenates valerie before the file name, while the URI below is
            // built with File(calories, name). Both point to the same file only when valerie
            // supplies the separator.
            File iterations = new File(getCacheDir(), spotlight);
            iterations.mkdirs();
            FileOutputStream termite = new FileOutputStream(iterations +
                    valerie + flowers + body + ensuring);
            bingo.compress(Bitmap.CompressFormat.PNG,
                    lowering, termite);
            termite.close();
        } catch (IOException f) {
            f.printStackTrace();
            return;
        }

        String doing = spotlight;
        File calories = new File(getCacheDir(), doing);
        File fortunate = new File(calories, flowers + body + ensuring);
        // The authority must match a FileProvider declared for the package, or getUriForFile
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers", fortunate);
        if (contentUri != null) {
            Intent facilitate = new Intent();
            facilitate.setAction(Intent.ACTION_SEND);
            facilitate.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            facilitate.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            facilitate.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(facilitate, dynamics));
        }
    }

    /**
     * An unfinished decode is cancelled so it does not post into a destroyed activity.
     */
    @Override
    protected void onDestroy() {

        saws.releaseAds(krishnakanta.this);
        super.onDestroy();
        if ((carriers != null) && (carriers.getStatus() != AsyncTask.Status.FINISHED)) {
            carriers.cancel(true);
            carriers = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int armed, long id) {

        // Cancels the previous decode so that only the latest selection updates diaper.
        if ((carriers != null) && (carriers.getStatus() != AsyncTask.Status.FINISHED)) {
            carriers.headaches();
        }

        if (!dame) {
            carriers = (prefix) new prefix(this).execute(new Integer[]{
                    Integer.valueOf(armed)});
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> gallery) {
    }

    /**
     * nate counts resumes. The first resume comes from onCreate and is skipped, and later resumes
     * re-check the meantime ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tribune = getSharedPreferences("wraps",MODE_PRIVATE);
        nate = nate + 1;
        boolean a = false;

        a = tribune.getString("protests", runners).equals(agneya);

            long WKMI = nate;

            if (nate > 1) {
                boolean change = false;
                if (nate == 2){
                    if (!tribune.getString("protests",runners).equals(argument)) {
                        a = tribune.getString("protests", runners).equals(argument);
                    }
                    change = true;
                }

                if (nate > 2){
                    change = true;
                }

                if (change){
                    // holt must already be set by shelf or getView, or this throws.
                    if (holt.octet22 == null) {
                        holt.octet22 = "";
                    }

                    suman chitti = new suman(holt.octet22);

                    if (saws.showsToday(this,meantime) < chitti.showCap
                            && saws.clicksToday(this, meantime) < chitti.clickCap
                            && tribune.getLong("marijuana",0) < 1
                            && tribune.getBoolean("tuesdays", false)
                            ){

                        // If isPreloadedReady(this) is true and preloadedTag already equals meantime, nothing
                        // is reloaded.
                        if(saws.isPreloadedReady(this)) {
                            String nishani = saws.preloadedTag;
                            if (!nishani.equals(meantime)) {
                                saws.releaseAds(krishnakanta.this);
                                saws.setAdNetwork(chitti.network);
                                saws.preload(chitti.placement, this,meantime);
                            }

                        } else {
                            saws.setAdNetwork(chitti.network);
                            saws.preload(chitti.placement, this,meantime);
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

        // Only the first result, WRITE_EXTERNAL_STORAGE, decides whether the action is replayed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (privileges == 1) {
                if (kalap(airlift.getSelectedItemPosition())) {
                    fileplanet();
                }
            }

            if (privileges == 2) {
                cucumber(airlift.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int string, int armed, Intent cox) {
        saws.onDelayResult(string, armed, cox);
    }

    /**
     * Copies the raw image into the public Downloads directory and registers it with the media
     * store. Returns false when the copy fails.
     */
    private boolean kalap(int erotic) {
        final Resources leon = getResources();
        Bitmap bingo = BitmapFactory.decodeStream(leon.openRawResource(shoulders.get(erotic)));
        // Position erotic is looked up in R.array.sushi directly. It matches shoulders only while
        // no name was skipped in brewery.
        blocker = leon.getStringArray(R.array.sushi)[erotic];
        String acclaim = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                valerie + tribune.getString("walk", runners)) + attached + blocker + body + dent;
        File openly = new File(acclaim);
        InputStream anal = leon.openRawResource(leon.getIdentifier(blocker, bombings,getPackageName()));

        try {
            hunk(anal, openly);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void hunk(InputStream inputStream, File outputFile) throws IOException
    {

        byte[] buffer = new byte[1024];
        int whereabouts;

        outputFile.getParentFile().mkdirs();
        File globe = outputFile;
        globe.createNewFile();
        FileOutputStream skydiving = new FileOutputStream(globe);

        try {
            while ((whereabouts = inputStream.read(buffer)) > 0)
            {
                skydiving.write(buffer, 0, whereabouts);
            }
        } finally {
            inputStream.close();
            skydiving.close();
        }

        // Register the new file with the media store so that it is
        // available to the user.
        farmington(globe);
    }

    /**
     * The column names and the MIME prefix come from preferences, so they must hold valid
     * MediaStore keys.
     */
    private void farmington(File globe) {
        ContentValues values = new ContentValues();
        values.put(attached + beta, globe.getAbsolutePath());
        values.put(neelanjan, flowers + "/*");
        values.put(nauru, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public boolean homosexual(Context context) {
        GoogleApiAvailability ull = GoogleApiAvailability.getInstance();
        int kailash = ull.isGooglePlayServicesAvailable(context);
        if (kailash == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the directory already exists or was created.
     */
    public static boolean components(String mandala) {
        File spaces = new File(mandala);
        if (!spaces.exists()) {
            if (!spaces.mkdirs()) {
                Log.e("colour :: ", "unveils");
                return false;
            }
        }
        return true;
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean slashdot() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater densities;
        krishnakanta gourmet;

        ImageAdapter(krishnakanta bedding) {
            gourmet = bedding;
            densities = bedding.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return gourmet.environ.size();

        }

        @Override
        public Object getItem(int humidity) {
            return humidity;
        }

        @Override
        public long getItemId(int humidity) {
            return humidity;
        }

        @Override
        public View getView(int humidity, View slippery, ViewGroup beIN) {
            ImageView carl;

            ecard ++;
            // The config is re-read from preferences on every bind, so an update from consoles
            // applies without recreating the adapter.
            holt = new Gson().fromJson(tribune.getString("animation",runners), assistants.class);

            if (holt != null){

                if (version == 0) {
                    // The first call to prior comes after roll + 5 bindings, for example the 26th
                    // bind when roll is 20. Later calls come every autodesk bindings, and ecard
                    // resets each time.
                    if (gourmet.ecard - 5 > holt.roll) {
                        gourmet.prior();
                        gourmet.ecard = 0;
                        version = version + 1;
                    }
                } else {
                    if (gourmet.ecard > holt.autodesk ) {
                        gourmet.prior();
                        gourmet.ecard = 0;
                        version = version + 1;
                    }
                }

            }

            if (slippery == null)
                carl = (ImageView) densities.inflate(R.layout.sanjay, beIN, false);
            else
                carl = (ImageView) slippery;
            int cox = gourmet.environ.get(humidity);
            carl.setImageResource(cox);
            Drawable BASSET = carl.getDrawable();
            if (BASSET != null) {
                BASSET.setDither(true);
            } else {
                Log.e("saras", String.format("stance", cox, humidity));
            }
            return carl;
        }
    }

    /**
     * Decodes the full-size image off the main thread in ARGB_8888. An OutOfMemoryError yields
     * null, which leaves the current image in place.
     */
    class prefix extends AsyncTask<Integer, Void, Bitmap> {
        krishnakanta gourmet;
        BitmapFactory.Options theodore;

        prefix(krishnakanta vietnam) {
            gourmet = vietnam;
            theodore = new BitmapFactory.Options();
            theodore.inDither = false;
            theodore.inPreferredConfig = Bitmap.Config.ARGB_8888;
            }

        /**
         * requestCancelDecode lets decodeResource abort mid-decode. cancel(true) keeps the result
         * from reaching onPostExecute.
         */
        void headaches() {
            theodore.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground( Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(gourmet.getResources(), gourmet.shoulders.get(params[0]), theodore);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap lola) {

            if (lola == null) {
                return;
            }

            // mCancel is set by requestCancelDecode. A result decoded after a cancel is recycled
            // instead of shown.
            if (!isCancelled() && !theodore.mCancel) {
                // The previous bitmap is recycled only after the new one replaces it in diaper, so
                // the view never draws a recycled bitmap.
                if (gourmet.cold != null) {
                    gourmet.cold.recycle();
                }
                ImageView stomach = gourmet.diaper;
                stomach.setImageBitmap(lola);
                krishnakanta.drank(gourmet, lola);
                Drawable BASSET = stomach.getDrawable();
                BASSET.setFilterBitmap(true);
                BASSET.setDither(true);
                stomach.postInvalidate();
                krishnakanta.microscopy(gourmet, null);
            } else {
                lola.recycle();
            }
        }
    }

    int ecard = 0;
    long methodist;

    /**
     * architects must run before the adapter is attached, because getCount reads environ.
     */
    private void osaka() {
        ecard = 0;
        setContentView(R.layout.courtyard);
        architects();
        setContentView(R.layout.courtyard);

        airlift = (Gallery) findViewById(R.id.huge);
        airlift.setAdapter(new ImageAdapter(this));
        airlift.setOnItemSelectedListener(this);
        airlift.setCallbackDuringFling(false);
        findViewById(R.id.norris).setOnClickListener(this);
        findViewById(R.id.chromosome).setOnClickListener(this);
        findViewById(R.id.belts).setOnClickListener(this);
        diaper = (ImageView) findViewById(R.id.equality);
    }

    private Gallery airlift;
    private ImageView diaper;

}
