/*
 * Full-screen activity that hosts an embedded browser driven by a WebBridge, with its
 * collaborators injected from the shared Coordinator in onCreate. It handles browser events
 * through browserListener (close, timeout retry, stop of connectivity updates) and fullscreen
 * video through videoListener. Between onResume and onStop it observes ConnectivityMonitor so it
 * can reload, close or show an offline alert. Screen recording, through the LogQueue's current
 * state, starts in onResume and stops in onPause unless recording is disabled.
 */
package com.zalviria.sdk.browser;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.LogQueue;
import com.zalviria.sdk.SessionState;
import com.zalviria.sdk.connectivity.ConnectivityBroadcast;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.coordinator.Navigator;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.utils.AlertDialogHelper;
import com.zalviria.sdk.utils.ViewUtils;

import java.util.Observable;
import java.util.Observer;

public class InnerBrowserActivity extends Activity implements Observer {

	/**
	 * These fields are assigned only by Coordinator.instance.inject(this) in onCreate, so they
	 * stay null when onCreate finishes early.
	 */
	Navigator navigator;

	WebBridge browserController;

	LogQueue<SessionState> serviceProvider;

	EventLogger logger;

	SdkSession connectionState;

	AlertDialogHelper dialogs;

	BrowserSession coordinator;

	ConnectivityMonitor connectivityMonitor;

	private RelativeLayout rootLayout;

	private CustomViewCallback customViewCallback;
	/**
	 * Taken from the RecordView intent extra. When true, onResume may start recording, and onStart
	 * and onPause leave the inner-browser visibility flag alone.
	 */
	private boolean recordView = false;
	private View customView = null;

	/**
	 * Registered with the coordinator in onCreate. finish and onDestroy clear the coordinator's
	 * listener only while it is still this one, so a listener set by another activity stays in
	 * place.
	 */
	private BrowserListener browserListener = new BrowserListener() {

		@Override
		public void onClose() {
			finish();
		}

		@Override
		public void onTimeout() {
			showRetryAlert();
		}

		@Override
		public void onStopConnectivityUpdates() {
			if (connectivityMonitor != null) {
				connectivityMonitor.deleteObserver(InnerBrowserActivity.this);
			}
		}

	};

	/**
	 * Lets the web bridge show fullscreen video. The container is a transparent, full-size layout,
	 * and the callback is kept so that hideCustomView can tell the web content the video has
	 * closed.
	 */
	private VideoListener videoListener = new VideoListener() {

		@Override
		public View createVideoContainer() {
			RelativeLayout videoContainer = new RelativeLayout(InnerBrowserActivity.this);
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams
					(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			videoContainer.setLayoutParams(rlParams);
			videoContainer.setBackgroundColor(Color.TRANSPARENT);
			return videoContainer;
		}

		@Override
		public void onShowCustomView(View video, CustomViewCallback customViewCallback) {
			InnerBrowserActivity.this.customViewCallback = customViewCallback;
			showVideoFullScreen(video);
		}

		@Override
		public void onHideCustomView() {
			hideCustomView();

		}

	};

	private void initLayout() {
		rootLayout = new RelativeLayout(this);
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(lParams);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		browserController.attachToLayout(rootLayout);
		setContentView(rootLayout);
	}

	/**
	 * Detaches the fullscreen view from the parent that addContentView gave it, then notifies and
	 * drops the stored callback. Each step is null-guarded, so a second call does nothing.
	 */
	private void hideCustomView() {
		if (customView != null) {
			((ViewGroup) customView.getParent()).removeView(customView);
			customView = null;
		}

		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}
	}

	/**
	 * Retry reloads the current page; the other choice closes the navigator with true.
	 */
	public void showRetryAlert() {
		logger.warn(InnerBrowserActivity.class.getSimpleName(), "L09E005", "Request timeout. Showing retry alert");
		dialogs.showRetryDialog(this, new Runnable() {

			@Override
			public void run() {
				browserController.reload();
			}
		}, new Runnable() {

			@Override
			public void run() {
				navigator.close(true);
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		if (coordinator != null) {
			if (browserListener == coordinator.getListener()) {
				coordinator.setListener(null);
			}
		}
		// Zero enter and exit animations make the activity disappear without a transition. The
		// call comes after super.finish(), which is where the platform expects it.
		overridePendingTransition(0, 0);

	}

	@Override
	public void onBackPressed() {
		// Back first leaves fullscreen video. Otherwise an active navigator is closed with false,
		// and only when the navigator is inactive does the exit dialog ask for confirmation.
		if (customView != null) {
			hideCustomView();
		} else if (navigator.isActive()) {
			navigator.close(false);
		} else {
			dialogs.showExitDialog(this, new Runnable() {

				@Override
				public void run() {
					navigator.close(true);
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a coordinator whose session has a study there is nothing to inject, so the
		// activity finishes before using any injected field.
		if (Coordinator.instance == null || Coordinator.instance.getSession().getStudy() == null) {
			finish();
			return;
		}

		Coordinator.instance.inject(this);
		coordinator.setListener(browserListener);
		// Window features must be requested before setContentView in initLayout, or the window
		// throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		try {
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		} catch (Exception ex) {
			logger.error("InnerBrowserActivity", "Error creating innerbrowser: " + ex.getMessage());
		}

		// Read before initialize, so it records whether the bridge already held a web view. Only
		// when it did not are the URL loaded and the layout set up below.
		boolean initWebView = browserController.getWebView() == null;

		// If the extras are absent, the defaults are: show the static loader, do not record the
		// view, and reload the URL.
		boolean showStaticLoader = getIntent().getBooleanExtra("show_static_loader", true);
		browserController.initialize(this, showStaticLoader);

		initLayout();

		if (browserController != null) {
			browserController.setVideoListener(videoListener);
		}

		recordView = getIntent().getBooleanExtra("RecordView", false);

		boolean reloadUrl = getIntent().getBooleanExtra("reloadUrl", true);
		
		if (initWebView) {
			String url = coordinator.getUrl();
			if (coordinator != null && url != null & reloadUrl) {
				browserController.loadUrl(url);
			}

			ViewUtils.setupLayout(rootLayout);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The video listener is cleared before the bridge is destroyed, so the bridge drops its
		// reference back to this activity.
		if (browserController != null) {
			browserController.setVideoListener(null);
			browserController.destroy();
		}

		customViewCallback = null;

		if (coordinator != null && browserListener == coordinator.getListener()) {
			coordinator.setListener(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		browserController.pause();
		// Recording stops on every pause unless it is disabled, even when recordView is false.
		// Visibility is cleared only for views that are not recorded, matching onStart.
		if (!connectionState.isRecordingDisabled()) {
			serviceProvider.get().stopRecording(rootLayout);
		}

		if (!recordView) {
			serviceProvider.get().setInnerBrowserVisible(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		browserController.resume();
		// Observation starts here and ends in onStop or when the browser asks for connectivity
		// updates to stop. The current connectivity is pushed right away, so observers get a state
		// on resume.
		connectivityMonitor.addObserver(this);
		connectivityMonitor.setConnected(ConnectivityBroadcast.isConnected(getApplicationContext()));
		if (recordView && !connectionState.isRecordingDisabled()) {
			serviceProvider.get().startRecording(rootLayout);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		logger.info(InnerBrowserActivity.class.getSimpleName(), "L02E004", "Presenting inner browser...");
		if (!recordView) {
			serviceProvider.get().setInnerBrowserVisible(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (logger != null) {
			logger.info(InnerBrowserActivity.class.getSimpleName(), "L02E005", "Dismissing inner browser...");
		}
		if (connectivityMonitor != null) {
			connectivityMonitor.deleteObserver(this);
		}
	}

	/**
	 * A null view is ignored. Otherwise the view is added over the existing content at full size
	 * and stored, so that back and hideCustomView can remove it.
	 */
	public void showVideoFullScreen(View view) {
		if (view != null) {
			customView = view;

			addContentView(customView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			customView.invalidate();
		}
	}

	@Override
	public void update(Observable observable, Object data) {

		// The payload is cast to ConnectivityState, so any other payload type throws
		// ClassCastException. The branches are checked in order: closing wins over reloading, and
		// the offline alert shows only when there is no connection.
		ConnectivityMonitor.ConnectivityState state = (ConnectivityMonitor.ConnectivityState) data;

		if (state == null) {
			return;
		} else if (state.shouldClose()) {
			navigator.close(true);
		} else if (state.isConnected() && state.isReconnected()) {
			browserController.reload();
		} else if (!state.isConnected()) {
			connectivityMonitor.showOfflineAlert(this);
		}

	}

}
