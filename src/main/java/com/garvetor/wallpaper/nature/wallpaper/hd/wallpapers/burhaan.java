/*
 * Shows eight promoted entries whose texts and link ids all come from the "wraps" preferences, and
 * opens an entry's link through promotes when its image is tapped. onCreate must run first: it
 * fills the string fields that promotes and the share menu read, writes the "http" value into
 * "protests" for renal.onResume to read, and may show one direct ad through saws. promotes builds
 * a link from storePrefix plus an id and sends it to the app named by storePackage if that app
 * resolves it; otherwise it opens webStorePrefix plus the id. onActivityResult hands results back
 * to saws.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class burhaan extends Activity {
	/**
	 * Opened on "wraps" in onCreate. The image click handlers read it again when tapped, so each
	 * tap uses the id stored at that moment.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	String webStorePrefix,moreAppsReason,moreAppsTag,storePrefix,emptyString,shareType,attached,
			overture,storePackage,linkPrefix;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kennedy);
		

		// Closes the screen; nothing is written to preferences on the way out.
		Button closeButton = (Button) findViewById(R.id.tori);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Every lookup falls back to emptyString, the empty string. A missing key shows blank text,
		// and a missing link key leaves only the prefix in the link.
		prefs = getSharedPreferences("wraps", MODE_PRIVATE);
		emptyString = "";

		moreAppsReason = prefs.getString("http", emptyString);
		moreAppsTag = prefs.getString("pant", emptyString);
		storePrefix = prefs.getString("lokesh", emptyString);
		webStorePrefix = prefs.getString("supportive", emptyString);
		linkPrefix = prefs.getString("mayotte", emptyString);
		overture = prefs.getString("wiley", emptyString);
		storePackage = prefs.getString("porn", emptyString);
		shareType = prefs.getString("sword", emptyString);
		attached = prefs.getString("working", emptyString);
		
		// renal.onResume reads "protests" when its screen returns and stays open only for a few
		// known values, so this write decides whether the screen under this one finishes.
		SharedPreferences.Editor editor = 
				getSharedPreferences("wraps", MODE_PRIVATE)
				.edit();
				editor.putString("protests", moreAppsReason);
				editor.apply();
			
		
		TextView title = (TextView) findViewById(R.id.canadians);
		// Each of the eight entries pairs its own name key with the shared "assess" label and a
		// distinct link key that is passed to promotes.
		title.setText(prefs.getString("judge", emptyString));
		TextView name1 = (TextView) findViewById(R.id.therein);
		name1.setText(prefs.getString("tula", emptyString));
		ImageView image1 = (ImageView) findViewById(R.id.miriam);
		TextView label1 = (TextView) findViewById(R.id.alaska);
		label1.setText(prefs.getString("assess", emptyString));
		
		
		image1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					promotes(burhaan.this,
							prefs.getString("sigma", emptyString));
				}
			});
			
		TextView name2 = (TextView) findViewById(R.id.flawed);
		name2.setText(prefs.getString("cabo", emptyString));
		
		ImageView image2 = (ImageView) findViewById(R.id.phase);
		TextView label2 = (TextView) findViewById(R.id.paired);
		label2.setText(prefs.getString("assess", emptyString));
		
		image2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					
					promotes(burhaan.this,
							prefs.getString("writes", emptyString));
				}
			});
	
			
		TextView name3 = (TextView) findViewById(R.id.special);
		name3.setText(prefs.getString("ways", emptyString));
		
		ImageView image3 = (ImageView) findViewById(R.id.shoreline);
		TextView label3 = (TextView) findViewById(R.id.bids);
		label3.setText(prefs.getString("assess", emptyString));
		
		image3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					
					promotes(burhaan.this,
							prefs.getString("titten", emptyString));
				}
			});
				
		
		TextView name4 = (TextView) findViewById(R.id.sharon);
		name4.setText(prefs.getString("economical", emptyString));
		
		ImageView image4 = (ImageView) findViewById(R.id.incomplete);
		TextView label4 = (TextView) findViewById(R.id.anbu);
		label4.setText(prefs.getString("assess", emptyString));
		
		image4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					promotes(burhaan.this,
							prefs.getString("slips", emptyString));
				}
		});
		
		
			
		TextView name5 = (TextView) findViewById(R.id.alienware);
		name5.setText(prefs.getString("streets", emptyString));
			ImageView image5 = (ImageView) findViewById(R.id.faint);
			TextView label5 = (TextView) findViewById(R.id.wide);
			label5.setText(prefs.getString("assess", emptyString));
			image5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {			
					promotes(burhaan.this,
							prefs.getString("repeatedly", emptyString));
				}
			});
			
		TextView name6 = (TextView) findViewById(R.id.distances);
		name6.setText(prefs.getString("immortal", emptyString));
				
			ImageView image6 = (ImageView) findViewById(R.id.couples);
			TextView label6 = (TextView) findViewById(R.id.commons);
			label6.setText(prefs.getString("assess", emptyString));
			image6.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					promotes(burhaan.this,
							prefs.getString("trainers", emptyString));
				}
			});
			
		TextView name7 = (TextView) findViewById(R.id.lasting);
		name7.setText(prefs.getString("doctrine", emptyString));
				
			ImageView image7 = (ImageView) findViewById(R.id.berkshire);
			TextView label7 = (TextView) findViewById(R.id.harinarayan);
			label7.setText(prefs.getString("assess", emptyString));
			image7.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					promotes(burhaan.this,
							prefs.getString("sophia", emptyString));
				}
			});
			
		TextView name8 = (TextView) findViewById(R.id.redirected);
		name8.setText(prefs.getString("spies", emptyString));
				
			ImageView image8 = (ImageView) findViewById(R.id.withdrawn);
			TextView label8 = (TextView) findViewById(R.id.finances);
			label8.setText(prefs.getString("assess", emptyString));
			image8.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {		
					promotes(burhaan.this,
							prefs.getString("revision", emptyString));
				}
			});
		
			
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLL);
			mainLayout.setBackgroundColor(Color.BLACK);
		// Gson fills only the fields present in the JSON, and absent string fields stay null,
		// which is why octet41 is defaulted before use. "animation" must hold a JSON object here.
		assistants config = new Gson().fromJson(prefs.getString(
				"animation", emptyString),
				assistants.class);

		if (config.octet41 == null) {
			config.octet41 = "";
		}
		// init comes before any other saws call on this screen.
		saws.init(burhaan.this);
		// The caps, gate values, network, placement and delay used below are all read from this
		// suman, which is built from the octet41 string.
		suman directSlot = new suman(
				config.octet41);
		// renal's rate button raises "marijuana" after a store visit, so once the store has been
		// opened the direct ad here is no longer shown.
		long visits = prefs.getLong("marijuana", 0);
		boolean adsAllowed = prefs.getBoolean("tuesdays", false);
		
		// All five conditions must hold. && short-circuits, so saws.passesFrequencyGate is called only
		// after the counter and flag checks pass: "marijuana" below 1 and "tuesdays" true.
		if ((saws.showsToday(burhaan.this, moreAppsTag) < directSlot.showCap)
				&& 
				(saws.clicksToday(burhaan.this, moreAppsTag) < directSlot.clickCap)
				
				&& 
				(visits < 1)
				&&
				(adsAllowed == true)
				
				&&
				(saws.passesFrequencyGate(burhaan.this,
						moreAppsTag,
						directSlot.skipFirst,
						directSlot.interval,
						directSlot.dailyCap) == true)
				){

			// The slot's network is set first. loadAndShow then runs with the slot's placement and
			// delay under moreAppsTag, the same tag whose daily counts were checked above.
			saws.setAdNetwork(directSlot.network);

			saws.loadAndShow(
					directSlot.placement,
					burhaan.this,
					directSlot.delay,
					moreAppsTag);

		}
			
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pain, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The shared text is webStorePrefix followed by this app's package name, sent with the
		// MIME type stored under "sword". Other items fall through to the default handling.
		if (id == R.id.action_share) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(android.content.Intent.ACTION_SEND);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							webStorePrefix + getPackageName());
			sharingIntent.setType(shareType);
			startActivity(sharingIntent);
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Has the same effect as the close button: it finishes and does nothing else.
	 */
	public void exits(View v) {
		finish();

	}

	@Override
	protected void onPause() {
	
		super.onPause();
	}
		
	/**
	 * Results go straight to saws.onDelayResult, and super is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		saws.onDelayResult(requestCode, resultCode, data);
	}
	
  			@Override
  			protected void onResume() {
  			
  				super.onResume();
  			}


	// Opens the link in the app named by storePackage when it can handle it, otherwise via the fallback address.
	public void promotes(Context context, String packageName) {
		// The same packageName is joined to storePrefix here and to webStorePrefix in the
		// fallback, so both links point at one id.
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse(storePrefix + packageName));
		boolean thisAppInstalled = false;

		PackageManager pm = context.getPackageManager();
		// queryIntentActivities lists the activities that can view this URI. With flags 0 the list
		// is not narrowed to default-category activities.
		List<ResolveInfo> matches = pm.queryIntentActivities(
				intent, 0);
		// Only the first resolving activity from the storePackage package is used; break stops the
		// search there.
		for (ResolveInfo ri : matches) {
			String candidate = ri.activityInfo.applicationInfo.packageName;
			if (candidate.equals(storePackage)) {

				ActivityInfo activity = ri.activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName,
						activity.name);
				// These flags start the target in a new task, reset that task if needed, and clear
				// activities above the target if it is already running.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// setComponent pins the intent to that one activity, so no chooser appears.
				intent.setComponent(name);
				context.startActivity(intent);
				thisAppInstalled = true;
				break;
			}
		}
		// Reached when no resolving activity belongs to storePackage, including when the match
		// list is empty.
		if (thisAppInstalled == false) {

			// The fallback has no component or flags, so the system picks a handler. If no handler
			// exists, startActivity throws ActivityNotFoundException to the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(webStorePrefix + packageName)));

		}

	}

}
