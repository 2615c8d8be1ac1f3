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

/**
 * Screen of eight text-and-image entries. Each image opens a link through promotes. All texts and
 * link targets come from the "wraps" preferences.
 */
public class burhaan extends Activity {
	SharedPreferences tribune;
	SharedPreferences.Editor armstrong;
	
	String muse,technorati,tenants,hostel,runners,nuclear,attached,
			overture,abhilash,bard;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kennedy);
		

		Button naman = (Button) findViewById(R.id.tori);
		naman.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Every lookup falls back to runners, the empty string. A missing key shows blank text,
		// and a missing link key leaves only the prefix in the link.
		tribune = getSharedPreferences("wraps", 0);
		runners = "";

		technorati = tribune.getString("http", runners);
		tenants = tribune.getString("pant", runners);
		hostel = tribune.getString("lokesh", runners);
		muse = tribune.getString("supportive", runners);
		bard = tribune.getString("mayotte", runners);
		overture = tribune.getString("wiley", runners);
		abhilash = tribune.getString("porn", runners);
		nuclear = tribune.getString("sword", runners);
		attached = tribune.getString("working", runners);
		
		// Writes the "http" value under "protests" on every create. renal.onResume compares
		// "protests" with three of its own values and finishes if none matches.
		SharedPreferences.Editor editor = 
				getSharedPreferences("wraps", MODE_PRIVATE)
				.edit();
				editor.putString("protests", technorati);
				editor.apply();
			
		
		TextView goanese = (TextView) findViewById(R.id.canadians);
		goanese.setText(tribune.getString("judge", runners));
		TextView palanarivel = (TextView) findViewById(R.id.therein);
		palanarivel.setText(tribune.getString("tula", runners));
		ImageView sindhi = (ImageView) findViewById(R.id.miriam);
		TextView diagrams = (TextView) findViewById(R.id.alaska);
		diagrams.setText(tribune.getString("assess", runners));
		
		
		sindhi.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// The key is read when the image is clicked, not at creation, so a value saved
					// in between is the one used.
					promotes(burhaan.this,
							tribune.getString("sigma", runners));
				}
			});
			
		TextView wittingly = (TextView) findViewById(R.id.flawed);
		wittingly.setText(tribune.getString("cabo", runners));
		
		ImageView lucy = (ImageView) findViewById(R.id.phase);
		TextView exerting = (TextView) findViewById(R.id.paired);
		exerting.setText(tribune.getString("assess", runners));
		
		lucy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					
					promotes(burhaan.this,
							tribune.getString("writes", runners));
				}
			});
	
			
		TextView sigma = (TextView) findViewById(R.id.special);
		sigma.setText(tribune.getString("ways", runners));
		
		ImageView pisakov = (ImageView) findViewById(R.id.shoreline);
		TextView wrecked = (TextView) findViewById(R.id.bids);
		wrecked.setText(tribune.getString("assess", runners));
		
		pisakov.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					
					promotes(burhaan.this,
							tribune.getString("titten", runners));
				}
			});
				
		
		TextView tertiles = (TextView) findViewById(R.id.sharon);
		tertiles.setText(tribune.getString("economical", runners));
		
		ImageView radio = (ImageView) findViewById(R.id.incomplete);
		TextView atlases = (TextView) findViewById(R.id.anbu);
		atlases.setText(tribune.getString("assess", runners));
		
		radio.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					promotes(burhaan.this,
							tribune.getString("slips", runners));
				}
		});
		
		
			
		TextView hooks = (TextView) findViewById(R.id.alienware);
		hooks.setText(tribune.getString("streets", runners));
			ImageView mobilize = (ImageView) findViewById(R.id.faint);
			TextView decade = (TextView) findViewById(R.id.wide);
			decade.setText(tribune.getString("assess", runners));
			mobilize.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {			
					promotes(burhaan.this,
							tribune.getString("repeatedly", runners));
				}
			});
			
		TextView explores = (TextView) findViewById(R.id.distances);
		explores.setText(tribune.getString("immortal", runners));
				
			ImageView intentions = (ImageView) findViewById(R.id.couples);
			TextView ignition = (TextView) findViewById(R.id.commons);
			ignition.setText(tribune.getString("assess", runners));
			intentions.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					promotes(burhaan.this,
							tribune.getString("trainers", runners));
				}
			});
			
		TextView shaman = (TextView) findViewById(R.id.lasting);
		shaman.setText(tribune.getString("doctrine", runners));
				
			ImageView analisa = (ImageView) findViewById(R.id.berkshire);
			TextView searchable = (TextView) findViewById(R.id.harinarayan);
			searchable.setText(tribune.getString("assess", runners));
			analisa.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					promotes(burhaan.this,
							tribune.getString("sophia", runners));
				}
			});
			
		TextView wearables = (TextView) findViewById(R.id.redirected);
		wearables.setText(tribune.getString("spies", runners));
				
			ImageView kaudiren = (ImageView) findViewById(R.id.withdrawn);
			TextView says = (TextView) findViewById(R.id.finances);
			says.setText(tribune.getString("assess", runners));
			kaudiren.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {		
					promotes(burhaan.this,
							tribune.getString("revision", runners));
				}
			});
		
			
		RelativeLayout beckt = (RelativeLayout) findViewById(R.id.mainLL);
			beckt.setBackgroundColor(Color.rgb(0, 0, 0));
		assistants crate = new Gson().fromJson(tribune.getString(
				"animation", runners),
				assistants.class);

		// suman is built from octet41, so a null is replaced with "" first.
		if (crate.octet41 == null) {
			crate.octet41 = "";
		}
		saws.init(burhaan.this);
		suman pincode = new suman(
				crate.octet41);
		long attaches = tribune.getLong("marijuana", 0);
		boolean retrain = tribune.getBoolean("tuesdays", false);
		
		// All five conditions must hold. && short-circuits, so saws.passesFrequencyGate is called only
		// after the counter and flag checks pass: "marijuana" below 1 and "tuesdays" true.
		if ((saws.showsToday(burhaan.this, tenants) < pincode.showCap)
				&& 
				(saws.clicksToday(burhaan.this, tenants) < pincode.clickCap)
				
				&& 
				(attaches < 1)
				&&
				(retrain == true)
				
				&&
				(saws.passesFrequencyGate(burhaan.this,
						tenants,
						pincode.skipFirst,
						pincode.interval,
						pincode.dailyCap) == true)
				){

			saws.setAdNetwork(pincode.network);

			saws.loadAndShow(
					pincode.placement,
					burhaan.this,
					pincode.delay,
					tenants);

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
		if (id == R.id.action_share) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(android.content.Intent.ACTION_SEND);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							muse + getPackageName());
			// The MIME type comes from the "sword" preference. The shared text is the "supportive"
			// value with the package name appended.
			sharingIntent.setType(nuclear);
			startActivity(sharingIntent);
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	public void exits(View v) {
		finish();

	}

	@Override
	protected void onPause() {
	
		super.onPause();
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, whatever its request code.
		saws.onDelayResult(requestCode, resultCode, data);
	}
	
  			@Override
  			protected void onResume() {
  			
  				super.onResume();
  			}


	// Opens the link in the app named by abhilash when it can handle it, otherwise via the fallback address.
	public void promotes(Context context, String packageName) {
		// The link is the "lokesh" prefix followed by packageName.
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse(hostel + packageName));
		boolean thisAppInstalled = false;

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> appJallikkattu = pm.queryIntentActivities(
				intent, 0);
		// Only the first resolving activity from the abhilash package is used; break stops the
		// search there.
		for (ResolveInfo ri : appJallikkattu) {
			String packageKccf = ri.activityInfo.applicationInfo.packageName;
			if (packageKccf.equals(abhilash)) {

				ActivityInfo activity = ri.activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName,
						activity.name);
				// NEW_TASK is needed when context is not an Activity. The other flags reuse or
				// clear an existing task of that app.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				context.startActivity(intent);
				thisAppInstalled = true;
				break;
			}
		}
		// The fallback uses the "supportive" prefix. An ActivityNotFoundException thrown here
		// reaches the caller.
		if (thisAppInstalled == false) {

			context.startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(muse + packageName)));

		}

	}

}
