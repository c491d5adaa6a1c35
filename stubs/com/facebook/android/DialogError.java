/* Stand-in for the Facebook Android SDK's DialogError: the sign-in dialog failed. */
package com.facebook.android;

public class DialogError extends Throwable {
	/**
	 * Takes only a message; the SDK's also takes an error code and URL.
	 */
	public DialogError(String message) {
		super(message);
	}
}
