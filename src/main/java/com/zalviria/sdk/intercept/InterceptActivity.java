package com.zalviria.sdk.intercept;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalviria.sdk.LogQueue;
import com.zalviria.sdk.ResourceIds;
import com.zalviria.sdk.SessionState;
import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.facade.ZalviriaSDK;

/**
 * Displays the consent/intercept dialog shown before a study begins.
 *
 * <p>An HTML-based WebView renders the consent content (buttons, links) using
 * a configurable background color. User interactions inside the WebView are
 * handled via {@code command://} URL scheme overrides in
 * {@link CommandWebViewClient}.
 *
 * @see InterceptConfig
 */
public class InterceptActivity extends Activity {

	// ── Dependencies ─────────────────────────────────────────────────

	LogQueue<SessionState> stateTracker;

	/**
	 * Not assigned in this class; it is read only after Coordinator.injector.inject(this) has run
	 * in onCreate.
	 */
	InterceptConfig config;



	private LinearLayout rootLayout;


	/* To manage WebView and JS calls form them*/
	private class CommandWebViewClient extends WebViewClient {
		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //Access a Uri  and limit the scheme to command://
            if (url.startsWith("command://")) {
	            //Extract command part from Uri
	            String cmd=url.replace("command://","");

	            //Invoke the corresponding callback based on the command
	            if (cmd.equalsIgnoreCase("yes")) {
		            config.callback.accept();
	            }
	            else if (cmd.equalsIgnoreCase("no")) {
		            /* dismiss dialog and cancel study*/
		            config.callback.cancel();
	            }
	            else if (cmd.equalsIgnoreCase("privacypolicy")) {
		            // Returns before finish(), so the dialog stays open after the privacy-policy
		            // callback.
		            config.callback.openPrivacyPolicy();
		            return true;
	            }
	            else if (cmd.equalsIgnoreCase("close")) {
		            config.callback.close();
	            }
	            else {
		            /* Unknown command: consume it and keep the activity open*/
		            return true;
	            }

	            // Reached only for yes, no and close, so each of them closes the dialog once its
	            // callback has run.
	            finish();

	            return true;
	            //cmd url so do not load any other  website in WebView
            }
	        // Links with any other scheme fall through to the default WebViewClient handling.
	        return super.shouldOverrideUrlLoading(view, url);
        }
	}

	private WebView createWebView() {
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a null base URL and a null history URL, the HTML is loaded as inline data rather
		// than fetched from a page address.
		webView.loadDataWithBaseURL(null,config.html,"text/html", "utf-8",null);
		webView.setWebViewClient(new CommandWebViewClient());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		webView.setLayoutParams(params);

		return webView;
	}



	private void buildLayout() {
		// Tag the window's decor view
		getWindow().getDecorView().setTag(ResourceIds.interceptViewTag);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;

		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		WebView webView = createWebView();
		webView.requestFocus();
		// Let the layout's background color show through
		webView.setBackgroundColor(Color.TRANSPARENT);
		layout.addView(webView);

		rootLayout = layout;
		setContentView(rootLayout);
	}


	/**
	 * Finishes the activity and removes the open/close transitions.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0,0);
	}

	/**
	 * Dismisses the activity via {@link #finish()}.
	 */
	protected void dismiss() {
		finish();
	}

	/* Listen for  back button presses*/
	@Override
	public void onBackPressed() {
		// Back key finalizes the current study and dismisses the activity.
		ZalviriaSDK.finalizeStudy();
		// Runs after finalizeStudy, so the study is ended before the dialog closes; no callback
		// method is invoked on back.
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Without an injector, config would stay null. super.onCreate is still called before
		// finishing, as Android requires.
		if (Coordinator.injector == null) {
			super.onCreate(savedInstanceState);
			finish();
			return;
		}
		Coordinator.injector.inject(this);

		buildLayout();
		// This must follow both inject and buildLayout: config is null before the first, and
		// rootLayout is null before the second.
		rootLayout.setBackgroundColor(config.backgroundColor);

		/* Let super class finish the onCreate() */
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// stateTracker.get() gives the shared SessionState, whose flag stays true from onStart
		// until onStop.
		stateTracker.get().setInForeground(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		stateTracker.get().setInForeground(false);
	}
}
