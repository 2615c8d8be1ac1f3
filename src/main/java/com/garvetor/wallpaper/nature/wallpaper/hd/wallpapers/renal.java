/*
 * Runs a screen with rate, continue and close buttons, plus either a rating prompt or a direct ad.
 * onCreate reads many "wraps" strings and counters and decides whether the direct ad shows
 * (octet31 slot, tag from "ocean"). It shows the rating prompt only when the ad does not show,
 * then preloads an ad under the "speakers" tag with the octet32 slot. From the second resume on,
 * onResume reads "protests", which this screen, knees, burhaan and the rate button write, and
 * either finishes or stays with a fresh preload. rides opens the store, a link or burhaan;
 * reminders shows the preloaded ad or finishes; school finishes.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class renal extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Button rateButton, continueButton;
	String allAdsTag,
			errorSuffix, dent, ensuring, webStorePrefix,flowers,body,separator,ashutosh,
			linkPrefix, overture, evenCountLinkVerb, linkVerb,
			afterScreenDirectTag, afterScreenPreloadTag,precinct,emptyString,delayScreenReason,adReason,storeLinkReason,
			storePackage, storePrefix;
		/**
		 * Counters are read once from "wraps" in onCreate and kept for the activity's life.
		 * launchSets and launchSaves feed both the rating rule and the even/odd check in rides.
		 */
		long launchSets,launchSaves,totalSets,totalSaves,launchCount,storeVisits,ratingPrompts;
		private InterstitialAd fielding;
	long resumeCount;
	int linkFlags;
	String afterScreenReason,bethlehem;
	assistants settings;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		// resumeCount counts resumes and restarts at 0 on each create. The first onResume after create
		// does nothing.
		resumeCount = 0;	
		settings = new assistants();
		prefs = getSharedPreferences("wraps", MODE_PRIVATE);		
		afterScreenReason =  prefs.getString("printers", "");	
		afterScreenDirectTag =  prefs.getString("ocean", "");
		afterScreenPreloadTag =  prefs.getString("speakers", "");
		delayScreenReason  = 
			 prefs.getString("prediction", "");
		adReason  = 
		 prefs.getString("dwijain", "");
		storeLinkReason = 
				 prefs.getString("theaters",  "");
		allAdsTag = prefs.getString("removal", "");
		evenCountLinkVerb  = prefs.getString(
						 "cocos", "");
		linkVerb = prefs.getString("birding",  "");
		storePackage = 
				 prefs.getString("porn", "");		
		emptyString = "";
		errorSuffix = prefs.getString("badly", emptyString);
		flowers = prefs.getString("burns", emptyString);
		body = prefs.getString("explosion",emptyString);
		ashutosh = prefs.getString("libraries",emptyString);
	separator = prefs.getString("herein",emptyString);
		ensuring = prefs.getString("wards", emptyString);
		dent = prefs.getString("drew", emptyString);
		storePrefix = prefs.getString("lokesh", emptyString);
		webStorePrefix = prefs.getString("supportive", emptyString);
		linkPrefix = prefs.getString("mayotte", emptyString);
		overture = prefs.getString("wiley", emptyString);
		precinct = prefs.getString("pamela", emptyString);
		bethlehem = prefs.getString("adverse", emptyString);
		// Both keys must hold a decimal integer. If "handle" is absent, the "pamela" value is
		// parsed instead; if that is not a number either, parseInt throws NumberFormatException
		// and onCreate stops.
		linkFlags = Integer.parseInt(prefs.getString("handle", precinct));
		
		// onDestroy writes the same value again, so "protests" holds afterScreenReason while this
		// screen is up and after it closes, until knees, burhaan or rides change it.
		SharedPreferences.Editor editor = 
				getSharedPreferences("wraps", MODE_PRIVATE)
				.edit();
				editor.putString("protests", afterScreenReason);
				editor.apply();
			
			
		// "animation" must hold a JSON object. Its octet31 picks the direct slot, and octet32,
		// towers and harmony later drive the rating rule and the preload slot.
		assistants config = new Gson().fromJson(prefs.getString(
				"animation", ""),
				assistants.class);

		launchSets = prefs.getLong("eating", 0);
		launchSaves = prefs.getLong("awesome", 0);
		totalSets= prefs.getLong("pristine", 0);
		totalSaves = prefs.getLong("brings", 0);
		launchCount= prefs.getLong("cache", 0);
		storeVisits = prefs.getLong("marijuana", 0);
		ratingPrompts = prefs.getLong("bilva", 0);
		// The layout is set only after the preference reads, and every findViewById below depends
		// on it.
		setContentView(R.layout.soman);
	
		rateButton = (Button) findViewById(R.id.contest);
		rateButton.setText(prefs.getString("torino", ""));
		continueButton = (Button) findViewById(R.id.savannah);
		continueButton.setText(prefs.getString("lecturer", ""));
		// rides reads prefs in a field initializer, so it must be built after prefs is
		// assigned.
		rateButton.setOnClickListener(new rides(this));
		continueButton.setOnClickListener(new reminders(this));

		Button closeButton = (Button) findViewById(R.id.choral);
		RatingBar ratingBar = (RatingBar) findViewById(R.id.labrador);
		// Hidden by default; only the rating branch makes it visible.
		ratingBar.setVisibility(View.GONE);						

		closeButton.setOnClickListener(new school(this));

		if (config.octet31 == null) {
			config.octet31 = "";
		}
		saws.init(renal.this);
		suman directSlot = new suman(
				config.octet31);

		long visits = prefs.getLong("marijuana", 0);
		boolean adsAllowed = prefs.getBoolean("tuesdays", false);

		// Both paths of the next check overwrite this, so the initial true has no effect.
		boolean showDirectAd = true;

		// showDirectAd is set only when all five conditions hold. It then blocks the rating branch and
		// triggers setAdNetwork/loadAndShow below.
		if ((saws.showsToday(renal.this, afterScreenDirectTag) < directSlot.showCap)
				&& (saws.clicksToday(renal.this, afterScreenDirectTag) < directSlot.clickCap)
				&& (visits < 1) 
				&& (adsAllowed == true)
				&& (saws.passesFrequencyGate(
						renal.this, afterScreenDirectTag,
						directSlot.skipFirst,
						directSlot.interval,
						directSlot.dailyCap) == true)
				){
			
			showDirectAd = true;
			
	
		
		} else {

			showDirectAd = false;
		}

		// The rating branch needs showsToday(allAdsTag) == 0, showDirectAd false, "marijuana" below 1 and
		// "bilva" below 5. Once "bilva" reaches 5 it never shows again.
		if ((saws.showsToday(renal.this, allAdsTag) == 0) && (showDirectAd != true)
				&& (storeVisits < 1) && ratingPrompts< 5) {
			TextView prompt = (TextView) findViewById(R.id.wilhelm);
			prompt.setText(prefs.getString("ignored", ""));
			ratingBar.setVisibility(View.VISIBLE);
			config = new Gson().fromJson(
					prefs.getString("animation", ""),
					assistants.class);

			if (config.octet32 == null) {
				config.octet32 = "";
			}

			new suman(
					config.octet32);

			// && binds tighter than ||, so this is (flag-or-no-shows && launchSets+launchSaves > towers &&
			// harmony matches) || (totalSets+totalSaves > 15 && launchSets+launchSaves > 1). Example: totalSets
			// 10, totalSaves 6, launchSets 1, launchSaves 1 makes it true on the second half alone.
			if ((((prefs.getBoolean("tuesdays", false) != true) || (saws
					.showsToday(renal.this,
							allAdsTag) == 0)) && ((launchSets + launchSaves) > config.towers))
					&& (config.harmony.equals(bethlehem))
					|| ((totalSets + totalSaves > 15) && ((launchSets + launchSaves)> 1))
					

			) {
				// Only the rate button remains: continue is hidden, and the rate button moves from
				// the right edge to the center. Passing 0 to addRule clears ALIGN_PARENT_RIGHT.
				continueButton = (Button) findViewById(R.id.savannah);
				continueButton.setVisibility(View.GONE);
		
				Button button1 = (Button) findViewById(R.id.contest);

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button1
						.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				button1.setLayoutParams(layoutParams);
				prefsEditor = prefs.edit();
				// "bilva" is re-read from storage and incremented. ratingPrompts is bumped too, so rides
				// sees the same count without reloading.
				long count = prefs.getLong("bilva",0);
				prefsEditor.putLong("bilva",count+ 1);
				prefsEditor.apply();
				prefs = getSharedPreferences("wraps", MODE_PRIVATE);
				ratingPrompts = ratingPrompts +1;


			}

		} else {

			// Shown whenever the rating branch is skipped, including when the direct ad was
			// chosen.
			TextView prompt = (TextView) findViewById(R.id.wilhelm);
			prompt.setText(prefs.getString("conftest", ""));

		
		}

		
		TextView titleText = (TextView) findViewById(R.id.valium);
		titleText.setText(prefs.getString("jyestha", ""));
		TextView resultText = (TextView) findViewById(R.id.sweeney);
		resultText.setText(prefs.getString("house", ""));


		// The direct ad is requested only after all texts are set, using the slot, delay and tag
		// checked earlier.
		if (showDirectAd) {
			saws.setAdNetwork(directSlot.network);
			saws.loadAndShow(
					directSlot.placement, renal.this,
					directSlot.delay, afterScreenDirectTag);
			
		} 
		
		// config may have been replaced in the rating branch, so octet32 is defaulted again before
		// suman is built.
		if (config.octet32 == null) {
			config.octet32 = "";
		}
		suman preloadSlot = new suman(
				config.octet32);

		long laterVisits = prefs.getLong("marijuana", 0);
		boolean laterAdsAllowed = prefs.getBoolean("tuesdays", false);

		// This preload runs on the cap, click, "marijuana" and "tuesdays" checks alone, without
		// passesFrequencyGate; reminders adds that gate before it shows the ad.
		if ((saws.showsToday(this, afterScreenPreloadTag) < preloadSlot.showCap)
				&& (saws.clicksToday(this, afterScreenPreloadTag) < preloadSlot.clickCap)
				&& (laterVisits < 1)
				&& (laterAdsAllowed == true)
				) {

			saws.setAdNetwork(preloadSlot.network);
			saws.preload(
					preloadSlot.placement, renal.this,
					 afterScreenPreloadTag);
			
		}

	}

	@Override
	protected void onDestroy() {
		SharedPreferences.Editor editor = 
		getSharedPreferences("wraps", MODE_PRIVATE)
		.edit();
		editor.putString("protests", afterScreenReason);
		editor.apply();

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
		resumeCount = resumeCount  + 1;
		boolean stayOpen = false;
				
		
		if (resumeCount  > 1) {
			
			
			if (resumeCount > 1
					
					) {

				// Read with a fresh lookup because another screen may have written "protests"
				// while this one was paused. Example: rides stores the "theaters" value before
				// opening a link. On return that value matches none of the three checked below
				// unless the stored values coincide, so the screen finishes.
				String reason = getSharedPreferences("wraps", MODE_PRIVATE)
						.getString("protests", "");

				// "prediction" and afterScreenReason keep the screen open; "dwijain" keeps it open only
				// when saws.shownTag equals afterScreenDirectTag. Any other value finishes the activity.
				if (reason.equals(delayScreenReason)) {

																							
					stayOpen = true;
				} else if (reason.equals(adReason)) {

					if (!saws.shownTag
							.equals(afterScreenDirectTag)) {

						stayOpen = false;

					} else {
						stayOpen = true;
					}

				} else if (reason.equals(afterScreenReason)) {

					stayOpen = true;
				} else {

					stayOpen = false;
				}

			}

			
			
			// Staying open repeats the onCreate preload under the same four checks.
			if (stayOpen == true) {
			assistants config = new Gson().fromJson(
					prefs.getString("animation", ""),
					assistants.class);

			if (config.octet32 == null) {
				config.octet32 = "";
			}

			suman preloadSlot = new suman(
					config.octet32);

			long visits= prefs.getLong("marijuana", 0);
			boolean adsAllowed = prefs.getBoolean("tuesdays", false);

			if ((saws.showsToday(this, afterScreenPreloadTag) < preloadSlot.showCap)
					&& (saws.clicksToday(this, afterScreenPreloadTag) < preloadSlot.clickCap)
					&& (visits < 1)
					&& (adsAllowed== true)
					) {

				// When isPreloadedReady is true, the calls run only if saws.preloadedTag differs from
				// afterScreenPreloadTag.
				if (saws
						.isPreloadedReady(this) == true) {
					if (!saws.preloadedTag
							.equals(afterScreenPreloadTag)) {
						 // A ready preload under another tag is released before one is loaded for
						 // this screen's tag.
						 saws
								.releaseAds(this);
					 saws.setAdNetwork(preloadSlot.network);
						saws.preload(
								preloadSlot.placement, renal.this,
								afterScreenPreloadTag);

					}
				} else {

				 // With no preload ready, one is loaded directly and nothing is released.
				 saws.setAdNetwork(preloadSlot.network);
					saws.preload(
							preloadSlot.placement, renal.this,
							afterScreenPreloadTag);
			
				}
			}

			}

			// Both paths reset "protests" to afterScreenReason, so the next resume stays open unless
			// another screen rewrites it.
			if (stayOpen == false) {
			
					SharedPreferences.Editor editor = 
							getSharedPreferences("wraps", MODE_PRIVATE)
							.edit();
							editor.putString("protests", afterScreenReason);
							editor.apply();
					
					this.finish();
				
			} else {
				
				SharedPreferences.Editor editor = 
						getSharedPreferences("wraps", MODE_PRIVATE)
						.edit();
						editor.putString("protests", afterScreenReason);
						editor.apply();
				
			}

		}

	}
				
					
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed to saws.onDelayResult and super is not called, as in burhaan.
		saws.onDelayResult(requestCode, resultCode, data);
	}

	// Opens the link in the app named by storePackage when it can handle it, otherwise via the fallback address.
	public void promotes(Context context, String packageName) {
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse(storePrefix + packageName));
		boolean thisAppInstalled = false;

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(
				intent, 0);
		for (ResolveInfo ri : matches) {
			String candidate = ri.activityInfo.applicationInfo.packageName;
			if (candidate.equals(storePackage)) {

				ActivityInfo activity = ri.activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName,
						activity.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				context.startActivity(intent);
				thisAppInstalled = true;
				break;
			}
		}
		if (thisAppInstalled == false) {

			// If nothing handles the fallback link, startActivity throws ActivityNotFoundException
			// to the caller; rides catches it and finishes the screen.
			context.startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(webStorePrefix + packageName)));

		}

	}

	/**
	 * Second button. It calls showPreloaded only when every condition and isPreloadedReady hold, and finishes the
	 * activity otherwise.
	 */
	class reminders implements View.OnClickListener {
		/**
		 * Reads the outer prefs and tags directly; screen serves only as the context and as the
		 * activity to finish.
		 */
		final renal screen;

		reminders(renal screen) {
			this.screen = screen;
		}

		@Override
		public void onClick(View view) {
			assistants config = new Gson().fromJson(
					prefs.getString("animation", ""),
					assistants.class);

			if (config.octet32 == null) {
				config.octet32 = "";
			}

			suman preloadSlot = new suman(
					config.octet32);

			long visits = prefs.getLong("marijuana", 0);
			boolean adsAllowed = prefs.getBoolean("tuesdays", false);

			// Five checks, with the frequency gate last because && stops at the first false. Any
			// failure finishes the screen instead of showing an ad.
			if ((saws.showsToday(screen, afterScreenPreloadTag) < preloadSlot.showCap)
					&& (saws.clicksToday(screen, afterScreenPreloadTag) < preloadSlot.clickCap)
					&& (visits < 1)
					&& (adsAllowed == true)
					&& saws.passesFrequencyGate(
							screen, afterScreenPreloadTag,
							preloadSlot.skipFirst, preloadSlot.interval,
							preloadSlot.dailyCap)==true
					) {
				
				if (saws
						.isPreloadedReady(screen) == true) {
				
		// The preloaded ad is shown with the slot's delay under afterScreenPreloadTag; the screen
		// is not finished here.
		saws.showPreloaded(screen, preloadSlot.delay, afterScreenPreloadTag);

				} else {
					screen.finish();
				}

		
		

			} else {

				screen.finish();
			}

		}
	}

	class rides implements View.OnClickListener {
		/**
		 * Parsed once when the listener is built in onCreate, so every click uses that snapshot of
		 * "animation", and verb must be present in it.
		 */
		assistants config = new Gson().fromJson(prefs.getString(
				"animation", ""), assistants.class);
		final renal screen;
		rides(renal screen) {
			this.screen = screen;
		}

		@Override
		public void onClick(View view) {
		

			// Same show-count, "marijuana" and "bilva" gate as the rating branch, but without showDirectAd.
			if ((saws.showsToday(screen,
					allAdsTag) == 0) && (storeVisits < 1) && (ratingPrompts < 5)) {
		
					try {
						// promotes gets this app's own package name, so the store link points at
						// this app.
						promotes(screen, screen.getPackageName());
						// "marijuana" is raised in storage and in storeVisits. From then on the
						// direct ad checks, the rating branch and this branch all fail, because
						// each needs the count below 1.
						screen.prefsEditor = screen.prefs.edit();
						long count = screen.prefs.getLong("marijuana", 0);
		
						screen.prefsEditor.putLong("marijuana", count + 1);
						screen.prefsEditor.apply();
						screen.prefs = getSharedPreferences("wraps", MODE_PRIVATE);
						storeVisits = storeVisits +1;
					} catch (android.content.ActivityNotFoundException anfe) {					
				screen.finish();
					}

				} else {

					// verb is lowercased, so "cocos" and "birding" must be stored in lower case to
					// match. Example: launchSets+launchSaves = 3 is odd, so only a "birding" match opens the
					// link.
					if ((((launchSets + launchSaves) % 2 == 0)
							&& (config.verb.toLowerCase().equals(evenCountLinkVerb))) || (config.verb
							.toLowerCase().equals(linkVerb))) {

						// The link is linkPrefix followed by the "yudhisthir" value, with the
						// flags parsed from "handle" in onCreate.
						Intent linkIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(linkPrefix	+ screen.prefs.getString("yudhisthir", "")));
						linkIntent.addFlags(linkFlags);

						try {
							
							// "protests" is set to storeLinkReason before leaving, so onResume
							// sees that value on return.
							SharedPreferences.Editor editor = 
									getSharedPreferences("wraps", MODE_PRIVATE)
									.edit();
									editor.putString("protests", storeLinkReason);
									editor.apply();
							
							
							screen.startActivity(linkIntent);
						} catch (android.content.ActivityNotFoundException anfe1) {					
							screen.finish();
						}

					} else {

						// Otherwise burhaan opens, and it writes its own "protests" value, which
						// onResume checks on return.
						screen.startActivity(new Intent(screen, burhaan.class));
					}

				}

			}

	}
	
class school implements 	View.OnClickListener{

	final renal screen;
	school(renal screen) {
		this.screen=screen;
	}

	@Override
	public void onClick(View v) {

		   // Close finishes at once, with no ad and no preference write.
		   screen.finish();
	}
			
		
	}
}
