/*
 * Checks that FacebookLaunch, started with the picture bytes as its "data" extra, signs in, posts
 * them to me/photos and finishes, and that a failed upload or a refused, failed or cancelled
 * sign-in shows the error text, posts nothing and still finishes. Facebook.requests is one static
 * list that every test shares.
 */
package evdabex.android.tapprod.livewallpaperfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookLaunchTest {
	/**
	 * Compared by content, not by reference, with the byte array stored in the posted request.
	 */
	private final byte[] picture = {1, 2, 3};

	private ActivityController<FacebookLaunch> launch() {
		Intent intent = new Intent().putExtra("data", picture);
		return Robolectric.buildActivity(FacebookLaunch.class, intent);
	}

	@Before
	public void clearRequests() {
		// Without clearing, a post left by an earlier test would break the size checks.
		Facebook.requests.clear();
	}

	@Test
	public void postsPictureToPhotosAndFinishes() {
		// Only create() is needed: the shown Facebook.authorize calls onComplete at once with an
		// "appId|uuid" token, so the post happens during onCreate.
		FacebookLaunch a = launch().create().get();
		assertEquals(1, Facebook.requests.size());
		Bundle post = Facebook.requests.get(0);
		assertEquals("me/photos", post.getString("graphPath"));
		assertEquals("POST", post.getString("httpMethod"));
		assertArrayEquals(picture, post.getByteArray("picture"));
		assertNotNull(post.getString("access_token"));
		assertEquals("Your Post was sucessful", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedUploadIsNotShownAsSuccess() {
		ActivityController<FacebookLaunch> c = launch();
		// Replaced before create(), so the activity holds this failing instance when onCreate
		// runs.
		c.get().facebook = new Facebook("test") {
			@Override
			public String request(String graphPath, Bundle params,
					String httpMethod) throws IOException {
				throw new IOException("Upload failed");
			}
		};
		assertTrue(c.create().get().isFinishing());
		assertEquals("Upload failed", ShadowToast.getTextOfLatestToast());
		// Rules out the success text ever being shown, not just being the latest toast.
		assertFalse(ShadowToast.showedToast("Your Post was sucessful"));
	}

	@Test
	public void failedOrCancelledSignInPostsNothing() {
		// Outcome 0 gives FacebookError, 1 gives DialogError, and 2 gives a cancel.
		for (final int outcome : new int[] {0, 1, 2}) {
			ActivityController<FacebookLaunch> c = launch();
			c.get().facebook = new Facebook("test") {
				@Override
				public void authorize(Activity activity, String[] permissions,
						int activityCode, DialogListener listener) {
					if (outcome == 0) {
						listener.onFacebookError(new FacebookError("Sign-in refused"));
					} else if (outcome == 1) {
						listener.onError(new DialogError("Dialog failed"));
					} else {
						listener.onCancel();
					}
				}
			};
			assertTrue(c.create().get().isFinishing());
		}
		// Toasts add up over the three launches. Two toasts for three outcomes means a cancel
		// shows none.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("Sign-in refused"));
		assertTrue(ShadowToast.showedToast("Dialog failed"));
		assertEquals(0, Facebook.requests.size());
	}
}
