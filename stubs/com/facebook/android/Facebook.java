/* Stand-in for the Facebook Android SDK's Facebook class, whose sign-in and Graph
 * servers can't be reached here. It signs in at once and keeps each Graph request
 * in requests, where a test can read what was posted. */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Facebook {
	public static final List<Bundle> requests = new ArrayList<Bundle>();
	private final String appId;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * Calls onComplete at once with a made-up token; the SDK first shows a sign-in dialog.
	 */
	public void authorize(Activity activity, String[] permissions,
			int activityCode, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", appId + "|" + UUID.randomUUID());
		listener.onComplete(values);
	}

	public String request(String graphPath, Bundle params, String httpMethod)
			throws FileNotFoundException, MalformedURLException, IOException {
		Bundle request = new Bundle(params);
		request.putString("graphPath", graphPath);
		request.putString("httpMethod", httpMethod);
		requests.add(request);
		return "{\"id\":\"" + requests.size() + "\"}";
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
