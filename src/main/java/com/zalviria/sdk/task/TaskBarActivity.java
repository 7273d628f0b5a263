/*
 * Hosts the floating taskbar: a full-screen root holding a TaskBarView with a message, a success
 * button and, unless the response is red, an abandon button. onCreate needs the injector to fill
 * the presenter, the session and the helpers. It then hooks the presenter's callback, takes its
 * listener, builds and styles the views, and plays an entry animation that grows the bar out of
 * the chat head. Every exit except quit and connectivity-driven dismissal goes through animateOut,
 * which shrinks the bar back into the chat head and finishes the activity once both animations
 * end. Connectivity changes arrive through the Observer interface between onResume and onStop.
 */
package com.zalviria.sdk.task;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.LogQueue;
import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.SessionState;
import com.zalviria.sdk.chatheads.ChatHeadsController;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.utils.AlertDialogHelper;
import com.zalviria.sdk.utils.DeviceInfo;
import com.zalviria.sdk.utils.DensityHelper;

import java.util.Observable;
import java.util.Observer;

/**
 * Full-screen activity that hosts the in-task taskbar UI.
 * <p>
 * Displays a message area with an optional clickable link,
 * success/abandon buttons colored according to the {@link TaskBarPresenter},
 * and an animated show/hide transition anchored to the chat head.
 */
public class TaskBarActivity extends Activity
												implements Observer {
	/**
	 * Copied from the presenter in onCreate. Every use is null-checked, so the buttons still close
	 * the bar when the presenter has no listener.
	 */
	private TaskBarListener listener;

	ChatHeadsController chatHeadsManager;
	ConnectivityMonitor connectivityMonitor;

	private ViewGroup rootLayout;

	SdkSession studyConfig;
	AlertDialogHelper dialogHelper;
	DensityHelper density;
	DeviceInfo settings;
	LogQueue<SessionState> visibilityTracker;
	TaskBarPresenter controller;
	EventLogger logger;
	private TextView messageView;

	private Button abandonButton;
	private Button successButton;

	private TaskBarView taskBarView;

	/**
	 * Taps that reach the root layout start the exit animation first and only then report a
	 * dismissal.
	 */
	private View.OnClickListener rootClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			animateOut();
			if (listener != null){
				listener.onDismiss();
			}
		}
	};

	/**
	 * Given to the presenter in onCreate and cleared in onDestroy, so a hide request only animates
	 * a live activity.
	 */
	private TaskBarCallback callback = new TaskBarCallback() {
		@Override
		public void onHideRequested() {
			animateOut();
		}
	};



	private Drawable createStateDrawable(int normalColor) {
		Drawable enabledDrawable = new ColorDrawable(normalColor);
		Drawable pressedDrawable= new ColorDrawable(darkenColor(normalColor));
		StateListDrawable stateListDrawable = new StateListDrawable();

		// The pressed state is added first because a StateListDrawable uses the first matching
		// entry, and a pressed button is also enabled. In the other order, the darker colour would
		// never show.
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);

		return stateListDrawable;
	}

	private SpannableString boldText(String text) {
		if (text == null) {
			return new SpannableString("");
		}
		SpannableString spannableText = new SpannableString(text);
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		// The bold span covers the whole text; a null text yields an empty string with no span.
		spannableText.setSpan(boldSpan, 0, spannableText.length(), 0);
		return spannableText;
	}

	/**
	 * The exit animation starts before the listener hears of completion, and the activity finishes
	 * later, once both animations end.
	 */
	private void completeTask() {
		animateOut();
		if (listener != null){
			listener.onTaskCompleted();
		}
	}

	private int darkenColor(int color) {
		float factor = 0.8f;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Only the value channel is scaled, so hue and saturation stay the same; for example, a
		// value of 1.0 becomes 0.8. Color.HSVToColor returns an opaque colour, so any alpha in the
		// input is dropped.
		hsv[2] *= factor;
		return Color.HSVToColor(hsv);
	}

	private void abandonTask() {
		animateOut();
		if (listener != null){
			listener.onTaskAbandoned();
		}
	}

	private void setupMessage() {
		// == Message text followed by a clickable link ==
		SpannableStringBuilder message = new SpannableStringBuilder();

		// Only parse the message as HTML when the controller says it is HTML
		Spanned staticText = (controller.isHtml()) ? Html.fromHtml(controller.getMessage()) : new SpannableString(controller.getMessage());
		String taskLinkText = studyConfig.getTaskLinkText();

		// First part of the message (which might hold already HTML markup)
		message.append(staticText);
		message.append(" ");

		// Followed by the link text
		message.append(taskLinkText);
		message.append(" "); // Add extra space at end for padding

		ClickableSpan linkClick = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (listener != null) {
					listener.onLinkClicked();
				}
			}
		};
		// The span leaves out the trailing space. For message "Hi" and link "Go", the text is "Hi
		// Go " with length 6, so the span runs from 6 - 2 - 1 = 3 to 5 and covers exactly "Go".
		message.setSpan(linkClick,
				message.length() - taskLinkText.length() - 1,
				message.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Set the message on the view
		messageView.setText(message);
		// LinkMovementMethod is needed for the ClickableSpan to receive taps. It replaces the
		// scrolling method set in createMessageView but, being a subclass of it, still scrolls.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private Point getAnchorPoint() {
		// The chat head is taken to be 60 dp across, and half of that in pixels, using integer
		// division, is added to the head position to reach its centre.
		int headDiameterPx = this.density.dpToPx(60.0f);
		// Retrieve the Chat Head position on screen
		Point chatHeadPos = this.chatHeadsManager.getHeadPosition();
		float cx = chatHeadPos.x + headDiameterPx/2;	// Place the view at the middle of the chat head
		float cy = chatHeadPos.y + headDiameterPx/2;

		// However, the screen Y-coord is global wrt. screen (including the status bar),
		// so we need to compensate for this when using absolute screen position coords
		int[] location = new int[2];
		this.taskBarView.getLocationOnScreen(location);

		// Subtracting the bar's own top on screen turns the screen y into one measured from the
		// bar's top edge. For example, a head at (100, 400) with a 180 px diameter has centre
		// (190, 490); if the bar's top is at 75 px, the anchor is (190, 415).
		return new Point((int)cx, (int)cy - location[1]);
	}

	private void runEntryAnimation() {
		final ViewTreeObserver vto = taskBarView.getViewTreeObserver();

		// The start state is set in a pre-draw listener because, before layout, the bounds used by
		// computeTranslation have not been measured yet.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Set initial position and scale based on the chat head in
				//   a way that it matches the Chat Head size/position
				int[] deltas = computeTranslation();
				int deltaX = deltas[0];
				int deltaY = deltas[1];

				taskBarView.setTranslationX(deltaX);
				taskBarView.setTranslationY(deltaY);
				taskBarView.setScaleX(0);
				taskBarView.setScaleY(0);
				
				// Setting the root to alpha 0 hides the background colour too, so it fades in
				// together with the growing bar.
				rootLayout.setAlpha(0f);

				// Animate from the chat head to the final position and size
				taskBarView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1);
				rootLayout.animate().alpha(1);
				// The listener is removed after the first pass so the setup runs only once, and
				// returning true lets this frame draw.
				taskBarView.getViewTreeObserver().removeOnPreDrawListener(this);

				return true;
			}
		});
	}

	private int[] computeTranslation() {
		Point anchor = getAnchorPoint();
		// X & Y deltas will point on screen to the anchor point 
		int[] taskBarBounds = taskBarView.getScreenBounds();
		// Indices 0 and 2, then 1 and 3, are combined as position plus half size to find the bar's
		// centre. For example, {40, 300, 1000, 600} gives centre (540, 600), and with anchor (190,
		// 415) the deltas are (-350, -185), which put the bar's centre on the chat head.
		int cx = taskBarBounds[0] + taskBarBounds[2]/2; // this is the anchor point of the object
		int cy = taskBarBounds[1] + taskBarBounds[3]/2; // this is the anchor point of the object
		int deltaX = anchor.x - cx;
		int deltaY = anchor.y - cy;

		return new int[] { deltaX, deltaY };
	}

	private void buildContent() {
		// Read once here and used to choose the bottom margin, the success text and whether the
		// abandon button is added.
		final boolean isRedResponse = controller.isRedResponse();

		// Create one layout to arrange the root View
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		// Fill the parent and center the children horizontally *and* vertically
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		rootLayout = layout;


		// Add the TaskBarView
		taskBarView = new TaskBarView(this, controller, studyConfig, density, settings);
		taskBarView.setTaskBarViewListener(new TaskBarView.TaskBarListener() {
			@Override
			public void onCloseRequested() {
				if (listener != null){
					listener.onDismiss();
				}

				animateOut();
			}

			@Override
			public void onQuitRequested() {
				// Quitting asks for confirmation first and then finishes straight away, without
				// the exit animation.
				dialogHelper.confirmQuit(TaskBarActivity.this, new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onQuit();
						}
						finish();
					}
				});
			}
		});

		Button abandonButton = new Button(this);
		LinearLayout.LayoutParams abandonBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, this.density.dpToPx(45));
		abandonBtnParams.setMargins(0, this.density.dpToPx(10), 0, this.density.dpToPx(10));
		// Weight 0 with a fixed 45 dp height keeps the buttons at full size, while the message,
		// with weight 1, takes the remaining height.
		abandonBtnParams.weight = 0;
		abandonButton.setLayoutParams(abandonBtnParams);
		abandonButton.setText(controller.getAbandonText());
		abandonButton.setId(2);

		Button successButton = new Button(this);
		LinearLayout.LayoutParams successBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, this.density.dpToPx(45));
		successBtnParams.setMargins(0, this.density.dpToPx(16), 0, this.density.dpToPx((isRedResponse) ? 16 : 0) );	// bottom margin only when the Abandon button is hidden
		successBtnParams.weight = 0;
		successButton.setLayoutParams(successBtnParams);
		successButton.setText((!isRedResponse) ? controller.getSuccessText() : controller.getAlternateSuccessText());
		successButton.setId(3);

		// Adjust the text view properties
		TextView messageView = createMessageView();
		LinearLayout.LayoutParams messageViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		messageViewParams.setMargins(0, this.density.dpToPx(10), 0, 0);
		messageViewParams.weight = 1;
		messageView.setLayoutParams(messageViewParams);
		messageView.setPadding(0, 0, this.density.dpToPx(5), 0);    // for right-side padding

		// == Store as references for later use in onCreate() ==
		this.abandonButton = abandonButton;
		this.successButton = successButton;
		this.messageView = messageView;

		// == Assemble it all together ==
		rootLayout.addView(taskBarView);
		taskBarView.getContentArea().addView(messageView);
		taskBarView.getContentArea().addView(successButton);
		// With a red response, the abandon button is created but never attached, although onCreate
		// still styles it.
		if (controller.isRedResponse() == false) {
			taskBarView.getContentArea().addView(abandonButton);
		}

		setContentView(rootLayout);
	}

	private Animator.AnimatorListener createAnimatorListener() {
		return new Animator.AnimatorListener() {
			// Allow a listener invocation for the fadeout and scale in
			int animsToWaitFor = 2;

			private void finishWhenDone() {
				if (animsToWaitFor <= 0) {
					finish();
					// Passing zero for both transitions stops a system window animation from
					// playing over the custom one.
					overridePendingTransition(0, 0);
				}
			}

			// synchronized guards the shared counter. Each end or cancel removes one, and the
			// activity finishes only after both animations have reported.
			private synchronized void onPartDone() {
				animsToWaitFor--;
				finishWhenDone();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				onPartDone();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				onPartDone();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {}
			@Override
			public void onAnimationStart(Animator animation) {}
		};
	}

	private void animateOut() {
		// Shrink the taskbar back into the chat head and fade out the root layout;
		// the activity finishes once both animations are done
		Animator.AnimatorListener listener = createAnimatorListener();

		// The deltas are computed from the bar's current position in the same way as on entry, so
		// the exit retraces the entry path into the chat head.
		int[] deltas = computeTranslation();
		int deltaX = deltas[0];
		int deltaY = deltas[1];
		if (taskBarView != null) {
			taskBarView.animate()
					.translationX(deltaX).translationY(deltaY).scaleX(0).scaleY(0)
					.setListener(listener);
		}
		if (rootLayout != null) {
			rootLayout.animate().alpha(0).setListener(listener);
		}
	}

	private Drawable createAbandonBackground() {
		return createStateDrawable(this.controller.getAbandonColor());
	}

	private Drawable createSuccessBackground() {
		return createStateDrawable(this.controller.getSuccessColor());
	}

	private Drawable createAlternateSuccessBackground() {
		return createStateDrawable(this.controller.getSuccessColor());
	}

	private TextView createMessageView() {
		// An anonymous subclass whose initializer block runs during construction, making the view
		// scroll vertically and show a scrollbar.
		TextView messageView = new TextView(this) {
			{
				// Make the text view scrollable with a vertical scrollbar.
				setVerticalScrollBarEnabled(true);
				setMovementMethod(ScrollingMovementMethod.getInstance());

				// The scrollbars are initialized through reflection, since
				// there is no public API for it.
				TypedArray a = getContext().getTheme().obtainStyledAttributes(new int[]{});

				// The method name differs before and after Lollipop
				int buildVersion = Build.VERSION.SDK_INT;
				// The scrollbar setup is a hidden View method looked up by reflection. Any failure
				// is ignored, and the view is still returned.
				try {
					if (buildVersion < Build.VERSION_CODES.LOLLIPOP)
						View.class.getDeclaredMethod("initializeScrollbars", TypedArray.class).invoke(this, a);
					else
						View.class.getDeclaredMethod("initializeScrollbarsInternal", TypedArray.class).invoke(this, a);
				} catch (Exception e) {
					// ignore
				}

				// The TypedArray is recycled whether or not the reflective call succeeded.
				a.recycle();
			}
		};
		return messageView;
	}

	/* Listen for  back button presses*/
	@Override
	public void onBackPressed() {
		// Back key dismisses the taskbar.
		if (listener != null) {
			// The dismissal is reported before the exit animation starts, in the same order as the
			// close button.
			listener.onDismiss();
		}
		animateOut();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate has already run, so finishing here is allowed. Without an injector, the
		// injected fields stay null and the lines below could not run.
		if (Coordinator.injector == null) {
			finish();
			return;
		}
		Coordinator.injector.inject(this);

		// From here on, the presenter can ask this activity to hide through onHideRequested.
		this.controller.callback = callback;
		this.listener = this.controller.listener;

		buildContent();

		rootLayout.setBackgroundColor(controller.getBackgroundColor());
		rootLayout.setOnClickListener(rootClickListener);

		abandonButton.setBackground(createAbandonBackground());

		if(!this.controller.isRedResponse()) {
			successButton.setBackground(createSuccessBackground());
		}
		else {
			successButton.setBackground(createAlternateSuccessBackground());
		}

		this.abandonButton.setTextColor(controller.getAbandonTextColor());
		this.abandonButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, controller.getAbandonTextSize());
		this.abandonButton.setText(boldText(controller.getAbandonText()));
		abandonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TaskBarActivity.this.logger.info("TaskBarActivity", "L02E011", "Abandon button pressed");
				// A confirmation dialog appears only when the presenter reports HTML content and
				// confirmation is enabled; otherwise the task is abandoned at once.
				if (TaskBarActivity.this.controller.isHtml() && TaskBarActivity.this.controller.isConfirmationEnabled()) {
					AlertDialogHelper.confirm(TaskBarActivity.this, TaskBarActivity.this.studyConfig.getAbandonConfirmationText(), TaskBarActivity.this.studyConfig.getConfirmButtonText(), TaskBarActivity.this.studyConfig.getCancelButtonText(), new Runnable() {
						@Override
						public void run() {
							TaskBarActivity.this.abandonTask();
						}
					});
				}
				else {
					TaskBarActivity.this.abandonTask();
				}
			}
		});

		this.successButton.setTextColor(controller.getSuccessTextColor());
		this.successButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, controller.getSuccessTextSize());
		this.successButton.setText( (!this.controller.isRedResponse()) ? boldText(controller.getSuccessText()) : boldText(controller.getAlternateSuccessText()) );
		successButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TaskBarActivity.this.logger.info("TaskBarActivity", "L02E010", "Success button pressed");
				// The confirmation text follows the same red-response choice as the button label.
				String completionConfirmationText = (TaskBarActivity.this.controller.isRedResponse()) ? TaskBarActivity.this.controller.getAlternateConfirmationText() : TaskBarActivity.this.controller.getSuccessConfirmationText();

				if (TaskBarActivity.this.controller.isHtml() && TaskBarActivity.this.controller.isConfirmationEnabled()) {
					AlertDialogHelper.confirm(TaskBarActivity.this, completionConfirmationText, TaskBarActivity.this.studyConfig.getConfirmButtonText(), TaskBarActivity.this.studyConfig.getCancelButtonText(), new Runnable() {
						@Override
						public void run() {
							TaskBarActivity.this.completeTask();
						}
					});
				}
				else {
					TaskBarActivity.this.completeTask();
				}
			}
		});

		// == Initialize message view ==
		if (this.studyConfig.isTaskLinkEnabled()) {
			setupMessage();
		} else {
			messageView.setText(this.controller.isHtml() ? Html.fromHtml(this.controller.getMessage()) : this.controller.getMessage());
		}
		messageView.setTextColor(controller.getMessageTextColor());
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, controller.getMessageTextSize());

		// == Run entry animation ==
		if (savedInstanceState == null) {
			runEntryAnimation();
		}

		// Tracking starts here for the first start. onStop untracks both views and onRestart
		// tracks them again, which keeps the calls paired.
		if (this.studyConfig.isScreenTrackingEnabled() && !this.studyConfig.isScreenTrackingPaused()) {
			this.visibilityTracker.get().trackView(this.taskBarView);
			this.visibilityTracker.get().trackView(rootLayout);
		}
	}

	@Override
	public void onDestroy() {
		if (this.controller != null) {
			// Clears the callback so the presenter no longer reaches this destroyed activity.
			this.controller.callback = null;

		}
		if (this.taskBarView != null) {
			this.taskBarView.removeFaceTime();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// java.util.Observable ignores an observer that is already added. The matching removal is
		// in onStop, not onPause, so updates still arrive while the activity is paused.
		connectivityMonitor.addObserver(this);
		if (this.taskBarView != null) {
			this.taskBarView.detachFaceTime();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		logger.info("TaskBarActivity", "L02E008", "Presenting floating taskbar...");
		// The foreground flag is set here only when screen tracking is off; with tracking on, the
		// views are tracked instead.
		if (!this.studyConfig.isScreenTrackingEnabled()) {
			this.visibilityTracker.get().setInForeground(true);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (this.studyConfig.isScreenTrackingEnabled() && !this.studyConfig.isScreenTrackingPaused()) {
			this.visibilityTracker.get().trackView(this.taskBarView);
			this.visibilityTracker.get().trackView(rootLayout);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		logger.info("TaskBarActivity", "L02E009", "Dismissing floating taskbar...");
		if (this.taskBarView != null) {
			this.taskBarView.hideFaceTime();
		}

		if (this.studyConfig.isScreenTrackingEnabled() && !this.studyConfig.isScreenTrackingPaused()) {
			this.visibilityTracker.get().untrackView(this.taskBarView);
			this.visibilityTracker.get().untrackView(rootLayout);
		}
		// From here until onResume registers it again, no connectivity update can finish the
		// activity.
		connectivityMonitor.deleteObserver(this);
		if (!this.studyConfig.isScreenTrackingEnabled()) {
			this.visibilityTracker.get().setInForeground(false);
		}
	}

	@Override
	public void update(Observable o, Object state) {
		ConnectivityMonitor.ConnectivityState connectivityState = (ConnectivityMonitor.ConnectivityState) state;

		// A state that is not a ConnectivityMonitor.ConnectivityState fails the cast above, while
		// null passes the cast and is ignored here. A dismiss request finishes at once, without
		// the exit animation.
		if (connectivityState == null)
			return;     // do nothing

		// React to connectivity changes
		if (connectivityState.shouldDismiss())
		{
			// Dismiss task bar
			finish();
		}
		else if (!connectivityState.isConnected())
		{
			// A disconnection that needs no dismissal is handed to the monitor along with this
			// activity. A connected state that needs no dismissal changes nothing.
			connectivityMonitor.handleDisconnected(this);
		}
	}
}
