/*
 * Asks Facebook for the publish_stream permission as soon as the activity is created. On success
 * it posts the byte array from the launching intent's "data" extra as a photo to the user's
 * photos. Each outcome (success, error or cancel) is reported with a toast and ends with the
 * activity finishing. onActivityResult passes activity results back to the same Facebook instance
 * so that authorization can complete.
 */
package evdabex.android.tapprod.livewallpaperfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class FacebookLaunch extends Activity {
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		facebook.authorize(this, new String[] {"publish_stream" }, -1,
				new Facebook.DialogListener() {
					public void onComplete(Bundle values) {
						// The access token comes from the authorization result bundle and is added
						// to the request parameters in postToWall.
						postToWall(values.getString("access_token"));
						finish();
					}

					public void onFacebookError(FacebookError error) {
						Toast.makeText(getApplicationContext(),
								error.getMessage(), Toast.LENGTH_LONG).show();
						finish();
					}

					public void onError(DialogError e) {
						Toast.makeText(getApplicationContext(), e.getMessage(),
								Toast.LENGTH_LONG).show();
						finish();
					}

					public void onCancel() {
						finish();
					}
				});
	}

	// These lines are to post byte data
	private @SuppressWarnings("deprecation")
	void postToWall(String accessToken) {

		Bundle params = new Bundle();
		params.putString("access_token", accessToken);
 
		// Requires the launching intent to carry extras holding a "data" byte array, which is sent
		// as the "picture" parameter.
		Bundle extras = getIntent().getExtras(); 
		byte[] data = extras.getByteArray("data");

		params.putByteArray("picture", data);

		try {
			setProgressBarIndeterminate(true);
			setProgressBarIndeterminateVisibility(true);
			facebook.request("me/photos", params, "POST");
			// The success toast appears only if the request returns without throwing; each caught
			// exception is shown by its message instead.
			Toast.makeText(getApplicationContext(), "Your Post was sucessful",
					Toast.LENGTH_LONG).show();
		} catch (FileNotFoundException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
		} catch (MalformedURLException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		this.finish();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the Facebook object so that an authorization begun in onCreate can
		// reach its listener.
		facebook.authorizeCallback(requestCode, resultCode, data);

	}
}
