/*
 * Shows a full-screen message in centered white text, taken from the "nice" extra. When the
 * "fears" extra is positive, it finishes after that many milliseconds with RESULT_OK and an empty
 * extra keyed by the "xavier" preference. On create it also copies "prediction" into "protests",
 * and renal.onResume treats that value as a reason to stay open.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class knees extends Activity {
	SharedPreferences prefs;
	String resultKey;
	long delay;
	String message;
	Bundle extras;
	CountDownTimer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		extras	= getIntent().getExtras();

		// Started without extras, the screen gets delay 0, so no timer starts and it stays until
		// it is closed some other way.
		if (extras == null) {
			delay = 0;
			message= "";
		} else {
			delay = extras.getLong("fears");
			message = extras.getString("nice");

		}
		
		prefs = getSharedPreferences("wraps", MODE_PRIVATE);
		resultKey  = prefs.getString("xavier", "");
		
		SharedPreferences.Editor editor = 
				getSharedPreferences("wraps", MODE_PRIVATE)
				.edit();
				editor.putString("protests", prefs.getString("prediction", ""));
				editor.apply();
				
		// requestWindowFeature has to come before setContentView, which is why the layout is set
		// last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);
		TextView tv = new TextView(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		tv.setText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(tv, params);
		setContentView(layout);

		if (delay > 0) {
			// The interval equals the total, so onTick does nothing useful and only onFinish
			// matters.
			timer = new CountDownTimer(delay, delay) {

				public void onTick(long millisUntilFinished) {

				}

				public void onFinish() {
					
												 
						Intent intent = new Intent();
                        intent.putExtra(resultKey, "");
                        setResult(RESULT_OK, intent);
                        finish();

				}
			};
			timer.start();
		}

	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps onFinish from calling setResult and finish after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	  			@Override
  			protected void onResume() {
  			
  				super.onResume();
  			}


}
