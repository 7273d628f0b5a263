package com.zalviria.sdk.intercept.custom;

/* Callback to invoke when buttons on the intercept dialog are pressed by the user.*/
public interface IInterceptCallback {
	/**
	 * Notifies that the user accepted the participation request.
	 */
	void accept();
	/**
	 * Notifies that the user cancelled the participation request. The study
	 * should not start.
	 */
	void cancel();

	/**
	 * Notifies that the user asked to close the dialog by pressing the close button if available.
	 */
	void close();

	/**
	 * Notifies that user asked to open  privacy policy link.
	 */
	void openPrivacyPolicy();
}
