/*
 * Screen shown after setup. On the first launch it uses a separate layout and records that it has
 * done so. A checkbox mirrors and saves the "disable_share" preference. Buttons open the app link,
 * the website, or the system wallpaper picker. All settings live in the "TAPESTRYFREE" preferences
 * file. "Version" defaults to 2 and only changes the picker button's label.
 */
package evdabex.android.tapprod.livewallpaperfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class SetSummary extends Activity {
	static String PREFNAME="TAPESTRYFREE";
	String SetName="", SetFile="";
	CheckBox shareCheck;
	String GroupName="";
	Button viewApp=null,viewWebsite=null, goBack=null;
	TextView titleText=null, testStatus=null, messageText=null, testCorrect=null;
	
	String apk="",url="";
	int Version=2;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apk = getString(R.string.appapk);
		url = getString(R.string.appurl);
		SharedPreferences pf = getSharedPreferences(PREFNAME,0);
		Version = pf.getInt("Version", 2);
		// A missing "firstrun1" reads as 0, so the first launch shows setsummaryfirstrun and then
		// stores 1. Every later launch gets setsummary.
		int firstRunDone = pf.getInt("firstrun1",0);
		if (firstRunDone == 0) { // first run
			setContentView(R.layout.setsummaryfirstrun);
			SharedPreferences.Editor editor=pf.edit();
			editor.putInt("firstrun1", 1);
			editor.commit();
		} else {
			setContentView(R.layout.setsummary);
		}
		// The same view ids are looked up whichever layout was chosen, so both layouts must define
		// them.
		shareCheck = findViewById(R.id.checkBox3);
		// Only the exact string "0" unchecks the box; a missing value defaults to "1" and leaves
		// it checked. The box is set before its change listener is attached below, so this initial
		// state is not written back.
		if ("0".equals(pf.getString("disable_share", "1")))
		{
			shareCheck.setChecked(false);
		}
		else
		{
			shareCheck.setChecked(true);
		}
		// ...and then find views and attach listeners...
		viewApp = findViewById(R.id.Button01);
		viewApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The appapk string resource is parsed as a URI and opened with ACTION_VIEW by
				// whatever app handles it.
				Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apk));
				startActivity(updateIntent);
			}
		});
		viewWebsite = findViewById(R.id.buttonClearHistory);
		viewWebsite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse(url);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
		goBack = findViewById(R.id.Button02);
		// With any Version other than 2, the button keeps the label from the layout.
		if (Version==2)
		{
			goBack.setText("Set Wallpaper Now");
		}
		goBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent updateIntent = new Intent(Intent.ACTION_SET_WALLPAPER);
				startActivity(updateIntent);
				// Finishing after launching the wallpaper picker means Back does not return to
				// this summary.
				finish();
			}
		});

		// ...and then find views and attach listeners...
		shareCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
			    // Checked stores "1" and unchecked stores "0", the same values read above, so the
			    // choice persists across launches.
			    if (isChecked)
			    {
			    	SharedPreferences pf = getSharedPreferences(PREFNAME,0);
			    	SharedPreferences.Editor editor=pf.edit();
			    	editor.putString("disable_share", "1");
			    	editor.commit();
			    }
			    else
			    {
			    	SharedPreferences pf = getSharedPreferences(PREFNAME,0);
			    	SharedPreferences.Editor editor=pf.edit();
			    	editor.putString("disable_share", "0");
			    	editor.commit();
			    }

			}
		});
		ImageView iv = findViewById(R.id.ImageView01);
		iv.setImageDrawable(this.getBaseContext().getResources().getDrawable(R.drawable.p2));
		// FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// On the 0–255 alpha scale, 50 is about 20% opacity, giving a faint background image.
		iv.setAlpha(50);
		
		titleText = findViewById(R.id.TextTitle);
		titleText.setTextColor(this.getResources().getColor(R.color.ThemeMain));
		messageText = findViewById(R.id.textQuestionsCount);
		messageText.setTextSize(16);
		messageText.setTextColor(this.getResources().getColor(R.color.ThemeMain));
		messageText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

	}

}
