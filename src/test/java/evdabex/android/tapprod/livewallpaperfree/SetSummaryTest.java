/*
 * Checks that SetSummary shows a first-run title once and the settings title after that. It also
 * checks that the share checkbox is stored as "0"/"1" strings and read back, that two buttons open
 * ACTION_VIEW pages from string resources, and that the wallpaper button opens the chooser and is
 * relabelled once "Version" is set. Each start() builds a new activity over the same preferences
 * file, so state passes from one start to the next.
 */
package evdabex.android.tapprod.livewallpaperfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetSummaryTest {
	private SetSummary start() {
		// setup() runs create, start and resume, so the layout and listeners exist before views
		// are looked up.
		return Robolectric.buildActivity(SetSummary.class).setup().get();
	}

	private SharedPreferences prefs(SetSummary a) {
		return a.getSharedPreferences(SetSummary.PREFNAME, 0);
	}

	private Intent click(int id) {
		SetSummary a = start();
		a.findViewById(id).performClick();
		// Gives null if the click started no activity.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsFirstRunLayoutThenSettings() {
		SetSummary a = start();
		TextView title = a.findViewById(R.id.TextTitle);
		assertEquals(a.getString(R.string.FirstRunTitle), title.getText().toString());
		assertEquals(a.getResources().getColor(R.color.ThemeMain), title.getCurrentTextColor());
		// This stored flag is why the second start below shows SettingsText instead.
		assertEquals(1, prefs(a).getInt("firstrun1", 0));
		title = start().findViewById(R.id.TextTitle);
		assertEquals(a.getString(R.string.SettingsText), title.getText().toString());
	}

	@Test
	public void shareCheckboxIsSavedAndShownAgain() {
		SetSummary a = start();
		CheckBox box = a.findViewById(R.id.checkBox3);
		assertTrue(box.isChecked());
		// The box starts checked, so this click unchecks it and stores "0". The next start must
		// then show it unchecked, and clicking again stores "1".
		box.performClick();
		assertEquals("0", prefs(a).getString("disable_share", null));
		box = start().findViewById(R.id.checkBox3);
		assertFalse(box.isChecked());
		box.performClick();
		assertEquals("1", prefs(a).getString("disable_share", null));
	}

	@Test
	public void storeAndWebsiteButtonsOpenTheirPages() {
		Intent store = click(R.id.Button01);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(start().getString(R.string.appapk), store.getDataString());
		Intent site = click(R.id.buttonClearHistory);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(start().getString(R.string.appurl), site.getDataString());
	}

	@Test
	public void setWallpaperButtonOpensChooserAndCloses() {
		SetSummary a = start();
		Button set = a.findViewById(R.id.Button02);
		assertEquals("Set Wallpaper Now", set.getText().toString());
		set.performClick();
		assertEquals(Intent.ACTION_SET_WALLPAPER,
				shadowOf(a).getNextStartedActivity().getAction());
		assertTrue(a.isFinishing());
		// With Version set to 1, a new start labels Button02 Close instead of "Set Wallpaper Now".
		prefs(a).edit().putInt("Version", 1).commit();
		assertEquals(a.getString(R.string.Close),
				((Button) start().findViewById(R.id.Button02)).getText().toString());
	}
}
