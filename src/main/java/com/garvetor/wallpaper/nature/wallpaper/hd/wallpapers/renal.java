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

/**
 * Two-button screen with an optional rating bar. Counters and flags in "wraps" decide which
 * prompt, buttons and follow-up calls appear.
 */
public class renal extends Activity {
	SharedPreferences tribune;
	SharedPreferences.Editor armstrong;
	Button undo, challenged;
	String altering,
			depending, dent, ensuring, muse,flowers,body,valerie,ashutosh,
			bard, overture, sacred, staging,
			markets, scoop,precinct,runners,argument,nagesh,purely,
			abhilash, hostel;
		long carlos,wadee,deductible,indo,bibtex,belief,sticker;
		private InterstitialAd fielding;
	long nate;
	int moroccan;
	String bloggers,bethlehem;
	assistants settings;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		// nate counts resumes and restarts at 0 on each create. The first onResume after create
		// does nothing.
		nate = 0;	
		settings = new assistants();
		tribune = getSharedPreferences("wraps", 0);		
		bloggers =  tribune.getString("printers", "");	
		markets =  tribune.getString("ocean", "");
		scoop =  tribune.getString("speakers", "");
		argument  = 
			 tribune.getString("prediction", "");
		nagesh  = 
		 tribune.getString("dwijain", "");
		purely = 
				 tribune.getString("theaters",  "");
		altering = tribune.getString("removal", "");
		sacred  = tribune.getString(
						 "cocos", "");
		staging = tribune.getString("birding",  "");
		abhilash = 
				 tribune.getString("porn", "");		
		runners = "";
		depending = tribune.getString("badly", runners);
		flowers = tribune.getString("burns", runners);
		body = tribune.getString("explosion",runners);
		ashutosh = tribune.getString("libraries",runners);
	valerie = tribune.getString("herein",runners);
		ensuring = tribune.getString("wards", runners);
		dent = tribune.getString("drew", runners);
		hostel = tribune.getString("lokesh", runners);
		muse = tribune.getString("supportive", runners);
		bard = tribune.getString("mayotte", runners);
		overture = tribune.getString("wiley", runners);
		precinct = tribune.getString("pamela", runners);
		bethlehem = tribune.getString("adverse", runners);
		// "handle", falling back to the "pamela" value, is parsed as intent flags.
		// NumberFormatException is thrown unless it is a decimal integer, for example when it is
		// empty.
		moroccan = Integer.parseInt(tribune.getString("handle", precinct));
		
		SharedPreferences.Editor editor = 
				getSharedPreferences("wraps", MODE_PRIVATE)
				.edit();
				editor.putString("protests", bloggers);
				editor.apply();
			
			
		assistants crate = new Gson().fromJson(tribune.getString(
				"animation", ""),
				assistants.class);

		carlos = tribune.getLong("eating", 0);
		wadee = tribune.getLong("awesome", 0);
		deductible= tribune.getLong("pristine", 0);
		indo = tribune.getLong("brings", 0);
		bibtex= tribune.getLong("cache", 0);
		belief = tribune.getLong("marijuana", 0);
		sticker = tribune.getLong("bilva", 0);
		setContentView(R.layout.soman);
	
		undo = (Button) findViewById(R.id.contest);
		undo.setText(tribune.getString("torino", ""));
		challenged = (Button) findViewById(R.id.savannah);
		challenged.setText(tribune.getString("lecturer", ""));
		// rides reads tribune in a field initializer, so it must be built after tribune is
		// assigned.
		undo.setOnClickListener(new rides(this));
		challenged.setOnClickListener(new reminders(this));

		Button gx = (Button) findViewById(R.id.choral);
		RatingBar guestbook = (RatingBar) findViewById(R.id.labrador);
		guestbook.setVisibility(View.GONE);						

		gx.setOnClickListener(new school(this));

		if (crate.octet31 == null) {
			crate.octet31 = "";
		}
		saws.init(renal.this);
		suman pincode = new suman(
				crate.octet31);

		long chere = tribune.getLong("marijuana", 0);
		boolean archy = tribune.getBoolean("tuesdays", false);

		boolean b_e = true;

		// b_e is set only when all five conditions hold. It then blocks the rating branch and
		// triggers setAdNetwork/loadAndShow below.
		if ((saws.showsToday(renal.this, markets) < pincode.showCap)
				&& (saws.clicksToday(renal.this, markets) < pincode.clickCap)
				&& (chere < 1) 
				&& (archy == true)
				&& (saws.passesFrequencyGate(
						renal.this, markets,
						pincode.skipFirst,
						pincode.interval,
						pincode.dailyCap) == true)
				){
			
			b_e = true;
			
	
		
		} else {

			b_e = false;
		}

		// The rating branch needs showsToday(altering) == 0, b_e false, "marijuana" below 1 and
		// "bilva" below 5. Once "bilva" reaches 5 it never shows again.
		if ((saws.showsToday(renal.this, altering) == 0) && (b_e != true)
				&& (belief < 1) && sticker< 5) {
			TextView cap = (TextView) findViewById(R.id.wilhelm);
			cap.setText(tribune.getString("ignored", ""));
			guestbook.setVisibility(View.VISIBLE);
			crate = new Gson().fromJson(
					tribune.getString("animation", ""),
					assistants.class);

			if (crate.octet32 == null) {
				crate.octet32 = "";
			}

			new suman(
					crate.octet32);

			// && binds tighter than ||, so this is (flag-or-purchase && carlos+wadee > towers &&
			// harmony matches) || (deductible+indo > 15 && carlos+wadee > 1). Example: deductible
			// 10, indo 6, carlos 1, wadee 1 makes it true on the second half alone.
			if ((((tribune.getBoolean("tuesdays", false) != true) || (saws
					.showsToday(renal.this,
							altering) == 0)) && ((carlos + wadee) > crate.towers))
					&& (crate.harmony.equals(bethlehem))
					|| ((deductible + indo > 15) && ((carlos + wadee)> 1))
					

			) {
				challenged = (Button) findViewById(R.id.savannah);
				challenged.setVisibility(View.GONE);
		
				Button button1 = (Button) findViewById(R.id.contest);

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button1
						.getLayoutParams();
				// Passing 0 removes the right-align rule, so the remaining button centres once the
				// other is hidden.
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				button1.setLayoutParams(layoutParams);
				armstrong = tribune.edit();
				// "bilva" is re-read from storage and incremented. sticker is bumped too, so rides
				// sees the same count without reloading.
				long j = tribune.getLong("bilva",0);
				armstrong.putLong("bilva",j+ 1);
				armstrong.apply();
				tribune = getSharedPreferences("wraps", 0);
				sticker = sticker +1;


			}

		} else {

			TextView cap = (TextView) findViewById(R.id.wilhelm);
			cap.setText(tribune.getString("conftest", ""));

		
		}

		
		TextView jyestha = (TextView) findViewById(R.id.valium);
		jyestha.setText(tribune.getString("jyestha", ""));
		TextView mghny = (TextView) findViewById(R.id.sweeney);
		mghny.setText(tribune.getString("house", ""));


		if (b_e) {
			saws.setAdNetwork(pincode.network);
			saws.loadAndShow(
					pincode.placement, renal.this,
					pincode.delay, markets);
			
		} 
		
		// crate may have been replaced in the rating branch, so octet32 is defaulted again before
		// suman is built.
		if (crate.octet32 == null) {
			crate.octet32 = "";
		}
		suman preloadSlot = new suman(
				crate.octet32);

		long pilar = tribune.getLong("marijuana", 0);
		boolean mysql = tribune.getBoolean("tuesdays", false);

		if ((saws.showsToday(this, scoop) < preloadSlot.showCap)
				&& (saws.clicksToday(this, scoop) < preloadSlot.clickCap)
				&& (pilar < 1)
				&& (mysql == true)
				) {

			saws.setAdNetwork(preloadSlot.network);
			saws.preload(
					preloadSlot.placement, renal.this,
					 scoop);
			
		}

	}

	@Override
	protected void onDestroy() {
		SharedPreferences.Editor editor = 
		getSharedPreferences("wraps", MODE_PRIVATE)
		.edit();
		editor.putString("protests", bloggers);
		editor.apply();

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
		nate = nate  + 1;
		long idt = nate;		
		boolean wastech = false;
				
		
		// Runs from the second resume on, that is, after returning from another screen.
		if (nate  > 1) {
			
			
			if (nate > 1
					
					) {

				String placed = getSharedPreferences("wraps", MODE_PRIVATE)
						.getString("protests", "");

				// "prediction" and bloggers keep the screen open; "dwijain" keeps it open only
				// when saws.shownTag equals markets. Any other value finishes the activity.
				if (placed.equals(argument)) {

																							
					wastech = true;
				} else if (placed.equals(nagesh)) {

					if (!saws.shownTag
							.equals(markets)) {

						wastech = false;

					} else {
						wastech = true;
					}

				} else if (placed.equals(bloggers)) {

					wastech = true;
				} else {

					wastech = false;
				}

			}

			
			
			if (wastech == true) {
			assistants crate = new Gson().fromJson(
					tribune.getString("animation", ""),
					assistants.class);

			if (crate.octet32 == null) {
				crate.octet32 = "";
			}

			suman soi = new suman(
					crate.octet32);

			long marijuana= tribune.getLong("marijuana", 0);
			boolean bal = tribune.getBoolean("tuesdays", false);

			if ((saws.showsToday(this, scoop) < soi.showCap)
					&& (saws.clicksToday(this, scoop) < soi.clickCap)
					&& (marijuana < 1)
					&& (bal== true)
					) {

				// When isPreloadedReady is true, the calls run only if saws.preloadedTag differs from scoop.
				if (saws
						.isPreloadedReady(this) == true) {
					if (!saws.preloadedTag
							.equals(scoop)) {
						 saws
								.releaseAds(this);
					 saws.setAdNetwork(soi.network);
						saws.preload(
								soi.placement, renal.this,
								scoop);

					}
				} else {

				 saws.setAdNetwork(soi.network);
					saws.preload(
							soi.placement, renal.this,
							scoop);
			
				}
			}

			}

			// Both paths reset "protests" to bloggers, so the next resume stays open unless
			// another screen rewrites it.
			if (wastech == false) {
			
					SharedPreferences.Editor editor = 
							getSharedPreferences("wraps", MODE_PRIVATE)
							.edit();
							editor.putString("protests", bloggers);
							editor.apply();
					
					this.finish();
				
			} else {
				
				SharedPreferences.Editor editor = 
						getSharedPreferences("wraps", MODE_PRIVATE)
						.edit();
						editor.putString("protests", bloggers);
						editor.apply();
				
			}

		}

	}
				
					
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		saws.onDelayResult(requestCode, resultCode, data);
	}

	// Opens the link in the app named by abhilash when it can handle it, otherwise via the fallback address.
	public void promotes(Context context, String packageName) {
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse(hostel + packageName));
		boolean thisAppInstalled = false;

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> appJallikkattu = pm.queryIntentActivities(
				intent, 0);
		for (ResolveInfo ri : appJallikkattu) {
			String packageKccf = ri.activityInfo.applicationInfo.packageName;
			if (packageKccf.equals(abhilash)) {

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

			context.startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(muse + packageName)));

		}

	}

	/**
	 * Second button. It calls showPreloaded only when every condition and isPreloadedReady hold, and finishes the
	 * activity otherwise.
	 */
	class reminders implements View.OnClickListener {
		final renal leadership;

		reminders(renal leadership) {
			this.leadership = leadership;
		}

		@Override
		public void onClick(View vimage) {
			assistants crate = new Gson().fromJson(
					tribune.getString("animation", ""),
					assistants.class);

			if (crate.octet32 == null) {
				crate.octet32 = "";
			}

			suman soi = new suman(
					crate.octet32);

			long marijuana = tribune.getLong("marijuana", 0);
			boolean bal = tribune.getBoolean("tuesdays", false);

			if ((saws.showsToday(leadership, scoop) < soi.showCap)
					&& (saws.clicksToday(leadership, scoop) < soi.clickCap)
					&& (marijuana < 1)
					&& (bal == true)
					&& saws.passesFrequencyGate(
							leadership, scoop,
							soi.skipFirst, soi.interval,
							soi.dailyCap)==true
					) {
				
				if (saws
						.isPreloadedReady(leadership) == true) {
				
		saws.showPreloaded(leadership, soi.delay, scoop);

				} else {
					leadership.finish();
				}

		
		

			} else {

				leadership.finish();
			}

		}
	}

	class rides implements View.OnClickListener {
		/**
		 * Parsed once, when the listener is built in onCreate. Later changes to "animation" are
		 * not seen.
		 */
		assistants holt = new Gson().fromJson(tribune.getString(
				"animation", ""), assistants.class);
		final renal tufan;
		rides(renal tufan) {
			this.tufan = tufan;
		}

		@Override
		public void onClick(View vimage) {
		

			// Same show-count, "marijuana" and "bilva" gate as the rating branch, but without b_e.
			if ((saws.showsToday(tufan,
					altering) == 0) && (belief < 1) && (sticker < 5)) {
		
					try {
						promotes(tufan, tufan.getPackageName());
						tufan.armstrong = tufan.tribune.edit();
						long j = tufan.tribune.getLong("marijuana", 0);
		
						// Runs only if promotes did not throw. Afterwards "marijuana" is at least
						// 1, which closes every gate requiring it below 1.
						tufan.armstrong.putLong("marijuana", j + 1);
						tufan.armstrong.apply();
						tufan.tribune = getSharedPreferences("wraps", 0);
						belief = belief +1;
					} catch (android.content.ActivityNotFoundException anfe) {					
				tufan.finish();
					}

				} else {

					// verb is lowercased, so "cocos" and "birding" must be stored in lower case to
					// match. Example: carlos+wadee = 3 is odd, so only a "birding" match opens the
					// link.
					if ((((carlos + wadee) % 2 == 0)
							&& (holt.verb.toLowerCase().equals(sacred))) || (holt.verb
							.toLowerCase().equals(staging))) {

						Intent intentshop = new Intent(Intent.ACTION_VIEW,
								Uri.parse(bard	+ tufan.tribune.getString("yudhisthir", "")));
						intentshop.addFlags(moroccan);

						try {
							
							SharedPreferences.Editor editor = 
									getSharedPreferences("wraps", MODE_PRIVATE)
									.edit();
									// "protests" is set to the "theaters" value before leaving,
									// and onResume checks it on return.
									editor.putString("protests", purely);
									editor.apply();
							
							
							tufan.startActivity(intentshop);
						} catch (android.content.ActivityNotFoundException anfe1) {					
							tufan.finish();
						}

					} else {

						tufan.startActivity(new Intent(tufan, burhaan.class));
					}

				}

			}

	}
	
class school implements 	View.OnClickListener{

	final renal leadership;
	school(renal leadership) {
		this.leadership=leadership;
	}

	@Override
	public void onClick(View v) {

		   leadership.finish();
	}
			
		
	}
}
