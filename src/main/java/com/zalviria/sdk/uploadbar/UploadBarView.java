/*
 * Draws the upload screen inside a TemplateView as a progress bar with a status text above it and
 * a detail text below it, and switches the layout by phase. setProgress animates the bar from the
 * last value to the new one and updates the percent text while it moves. When the value reaches
 * 100 percent it moves to SUCCESS, which bounces the bar and, after a delay, finishes the activity
 * and reports the finished upload. setState records the phase at once, then posts the title,
 * button, text, colour and visibility changes to the UI thread. The template's button and back
 * callbacks read that same phase to choose between finishing, retrying or confirming a discard.
 */
package com.zalviria.sdk.uploadbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.template.ActionsCallback;
import com.zalviria.sdk.template.TemplateView;
import com.zalviria.sdk.uploadbar.components.BarView;
import com.zalviria.sdk.uploadbar.components.ButtonAnimator;
import com.zalviria.sdk.utils.DeviceInfo;
import com.zalviria.sdk.utils.DensityHelper;

public class UploadBarView extends RelativeLayout {

    private final UploadBarActions actionCallbacks;
    /**
     * Last animated progress as a fraction where 1 is full, written on each animation frame and
     * used as the start of the next animation.
     */
    private float progress;

    private final DensityHelper densityHelper;
    private RelativeLayout.LayoutParams statusTextParams;
    /**
     * Written directly by setState, before its UI work runs, so the button and back callbacks see
     * the new phase at once.
     */
    private UploadBarController.Phase state = UploadBarController.Phase.UPLOADING;
    private TextView detailText;
    private TextView statusText;
    private final UploadBarConfig config;
    private RelativeLayout barContainer;
    private BarView barView;
    private final DeviceInfo appChecker;
    private int autoDismissDelay;
    /**
     * Set once a delayed finish has been posted, so that a repeated SUCCESS does not post a second
     * one.
     */
    private boolean dismissScheduled;
    private TemplateView template;
    private ActionsCallback templateCallback = new ActionsCallback() {
        @Override
        public void onActionButtonClicked() {
            // ABORT has no break: it reports onAbortClosed and then falls into LOST_DATA, which
            // finishes the activity; the other phases do nothing here.
            switch(state) {
                case ABORT:
                    UploadBarView.this.actionCallbacks.onAbortClosed();
                case LOST_DATA:
                    ((Activity) getContext()).finish();
                    break;
                case ERROR:
                    UploadBarView.this.actionCallbacks.onRetry();
                    break;
            }
        }

        @Override
        public void onSecondaryButtonClicked() {
            // Asks for confirmation before giving up on a failed upload
            if (UploadBarView.this.state == UploadBarController.Phase.ERROR)
                new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setTitle(config.dialogTitle())
                        .setMessage(config.dialogMessage())
                        .setNegativeButton(config.dialogNegativeButtonText(),
                                new DialogInterface.OnClickListener() {
                            // Discarding is reported through onUploadDiscarded; the positive
                            // button only closes the dialog and leaves the error screen showing.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadBarView.this.actionCallbacks.onUploadDiscarded();
                            }
                        })
                        .setPositiveButton(config.dialogPositiveButtonText(),
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Do nothing
                            }
                        })
                        .show();
        }

        @Override
        public void onBackRequested() {
            // Back behaves like the action button in ABORT and LOST_DATA and like the secondary
            // button in ERROR; any other phase ignores it.
            switch(state) {
                case ABORT:
                case LOST_DATA:
                    this.onActionButtonClicked();
                    break;
                case ERROR:
                    this.onSecondaryButtonClicked();
                    break;
            }
        }
    };

    public UploadBarView(Context context, UploadBarActions callbacks, UploadBarConfig config, DensityHelper densityHelper, DeviceInfo appChecker) {
        this(context, callbacks, config, densityHelper, appChecker, null);
    }

    public UploadBarView(Context context, UploadBarActions callbacks, UploadBarConfig config, DensityHelper densityHelper, DeviceInfo appChecker, TemplateView template) {
        super(context);

        this.actionCallbacks = callbacks;
        this.progress = 0;
        this.densityHelper = densityHelper;
        this.config = config;
        this.appChecker = appChecker;
        this.template = template;
        this.autoDismissDelay = 2000; //Delay for auto dismiss set to 2 sec by default

        // The order matters: refresh and setState use the template, container and texts that
        // setupViews creates, and the initial UPLOADING is applied without animation.
        setupViews();
        refresh();
        setState(UploadBarController.Phase.UPLOADING, false);
    }


    private TextView createStatusText(View bar) {
        this.statusText = new TextView(getContext());

        statusTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        statusTextParams.addRule(RelativeLayout.ABOVE, bar.getId());
        // statusTextParams is kept in a field because setState later adds CENTER_IN_PARENT to it
        // when the bar is hidden.
        statusTextParams.setMargins(densityHelper.dpToPx(8), 0, densityHelper.dpToPx(8), densityHelper.dpToPx(32));
        statusText.setLayoutParams(statusTextParams);
        statusText.setGravity(Gravity.CENTER_HORIZONTAL);
        statusText.setTypeface(Typeface.DEFAULT_BOLD);
        statusText.setTextSize(18);
        statusText.setTextColor(config.textColor());
        // The fixed ids let RelativeLayout rules and later lookups refer to these views.
        statusText.setId(612);

        return statusText;
    }

    private void animateBarColor(int startColor, int endColor) {
        // ArgbEvaluator blends each colour channel separately over 300 ms, starting from the bar's
        // current colour, so a phase change fades rather than jumps.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.setDuration(300);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                barView.setBarColor(
                        (int) animator.getAnimatedValue());
            }

        });

        colorAnimator.start();
    }

    private void updatePercentText(float pct) {
        String percentText = config.progressText(pct);
        statusText.setText(percentText);
    }

    private TextView createDetailText(View bar) {
        this.detailText = new TextView(getContext());

        RelativeLayout.LayoutParams detailTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        detailTextParams.addRule(RelativeLayout.BELOW, bar.getId());
        detailTextParams.setMargins(densityHelper.dpToPx(8), densityHelper.dpToPx(32), densityHelper.dpToPx(8), 0);
        detailText.setLayoutParams(detailTextParams);
        detailText.setGravity(Gravity.CENTER_HORIZONTAL);
        detailText.setTextSize(18);
        detailText.setTextColor(config.textColor());
        this.detailText.setId(613);

        return detailText;
    }

    private void setupViews() {
        // A template passed in by the caller is used as given and not added here; only one created
        // here is added to this view.
        if (this.template == null) {
            this.template = new TemplateView(getContext(), config.templateStyle(), densityHelper, appChecker);
            addView(template, matchParentParams());
        }
        template.setActionsCallback(templateCallback);

        // The bar is built first because the status and detail texts are placed ABOVE and BELOW
        // its id, which createBar has already set.
        View barView = createBar();

        TextView statusText = createStatusText(barView);

        TextView detailText = createDetailText(barView);

        barContainer = createBarContainer();
        barContainer.addView(barView);
        barContainer.addView(statusText);
        barContainer.addView(detailText);

        // The container becomes the template's content instead of being added directly to this
        // view.
        template.setViewContent(barContainer, false);
    }

    private RelativeLayout createBarContainer() {
        RelativeLayout container = new RelativeLayout(getContext());
        container.setId(483921);
        // Tablets get a 400 dp square here, which refresh leaves alone; on phones refresh replaces
        // these params on every call.
        container.setLayoutParams(
                isTablet() ? squareParams() : fullScreenParams()
        );
        return container;
    }

    private View createBar() {
        barView = new BarView(getContext(), config.uploadingColor(), config.barBackgroundColor());
        barView.setId(483920);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                densityHelper.dpToPx(20));
        barParams.setMargins(densityHelper.dpToPx(8), 0, densityHelper.dpToPx(8), 0);
        barParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        barView.setLayoutParams(barParams);
        return barView;
    }

    private ViewGroup.LayoutParams matchParentParams() {
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        );
    }

    public boolean isTablet() {
        return appChecker.isTablet();
    }

    public void setProgress(final float value) {
        Activity activity = (Activity) getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The animation starts from the last drawn value, so a new call continues from
                // wherever the previous animation had reached.
                final float from = progress;
                BarView target = UploadBarView.this.barView;

                ObjectAnimator animator = ObjectAnimator.ofFloat(target, "progress", from, value);
                animator.setInterpolator(new LinearInterpolator());
                // The duration is 15 ms per percentage point moved; for example, going from 0.2 to
                // 0.5 gives round(30) * 15 = 450 ms, and an equal value gives 0 ms.
                animator.setDuration(Math.round(Math.abs(value - from) * 100) * 15);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float newValue = (float) animation.getAnimatedValue();
                        UploadBarView.this.progress = newValue;
                        // The percent text stops changing once progress rounds to 100, so the
                        // success message that SUCCESS sets is not overwritten by a late frame.
                        if (!UploadBarView.this.isComplete() && (UploadBarView.this.state == UploadBarController.Phase.UPLOADING ||
                                UploadBarView.this.state == UploadBarController.Phase.SUCCESS)) {
                            updatePercentText(newValue);
                        }
                    }

                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Both cancel and end check for completion, so reaching 100 percent moves
                        // to SUCCESS whichever way the animation stops.
                        if (UploadBarView.this.isComplete())
                            UploadBarView.this.setState(UploadBarController.Phase.SUCCESS);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (UploadBarView.this.isComplete())
                            UploadBarView.this.setState(UploadBarController.Phase.SUCCESS);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();
            }
        });
    }

    private boolean isComplete() {
        // The value counts as complete when it rounds to 100 percent; for example, 0.996 gives
        // 99.6, which rounds to 100, while 0.994 gives 99.4, which rounds to 99.
        return Math.round(progress * 100) == 100;
    }

    public void setState(UploadBarController.Phase phase) {
        setState(phase, true);
    }

    public void setState(final UploadBarController.Phase phase, final boolean animated) {
        state = phase;
        Activity activity = (Activity) getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The animators are given their hide or show targets inside each case and run
                // together by the start calls that follow.
                final ButtonAnimator barAnimator = new ButtonAnimator(barView, animated);
                final ButtonAnimator detailTextAnimator = new ButtonAnimator(detailText, animated);

                switch(phase) {
                    case LOST_DATA:
                        template.setNavigationTitle(config.lostDataTitle());
                        template.setActionButtonText(config.closeButtonText());
                        template.setSingleButtonMode(true, true);
                        template.setShowButtonContainer(true, true);
                        statusText.setText(config.lostDataMessage());
                        detailTextAnimator.hide();
                        barAnimator.hide();
                        barView.setVisibility(GONE);
                        detailText.setVisibility(INVISIBLE);
                        // The message is centred because the bar it is normally anchored above is
                        // GONE in this phase.
                        statusTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        barAnimator.start();
                        detailTextAnimator.start();
                        refresh();
                        break;
                    case ABORT:
                        template.setNavigationTitle(config.abortTitle());
                        template.setActionButtonText(config.closeButtonText());
                        template.setSingleButtonMode(true, true);
                        template.setShowButtonContainer(true, true);
                        statusText.setText(config.abortMessage());
                        detailTextAnimator.hide();
                        barAnimator.hide();
                        barView.setVisibility(GONE);
                        detailText.setVisibility(INVISIBLE);
                        statusTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        barAnimator.start();
                        detailTextAnimator.start();
                        refresh();
                        break;
                    case UPLOADING:
                        template.setShowButtonContainer(false, true);
                        template.setNavigationTitle(config.uploadingTitle());
                        animateBarColor(barView.getBarColor(), config.uploadingColor());
                        detailText.setText(config.uploadingDetailText());
                        UploadBarView.this.updatePercentText(UploadBarView.this.progress);
                        barAnimator.show();
                        detailTextAnimator.show();
                        barAnimator.start();
                        detailTextAnimator.start();
                        refresh();
                        break;
                    case SUCCESS:
                        template.setShowButtonContainer(false, true);
                        // SUCCESS shows the success screen only when progress has reached 100;
                        // otherwise it just keeps the bar and detail text visible, and the screen
                        // appears later when a progress animation ends at 100.
                        if (UploadBarView.this.isComplete()) {
                            template.setNavigationTitle(config.successTitle());
                            animateBarColor(barView.getBarColor(), config.successColor());
                            statusText.setText(config.successMessage());
                            detailText.setText("");
                            barAnimator.show();
                            detailTextAnimator.hide();
                            bounceAndDismiss();
                            barAnimator.start();
                            detailTextAnimator.start();
                            refresh();
                        } else {
                            barAnimator.show();
                            detailTextAnimator.show();
                            barAnimator.start();
                            detailTextAnimator.start();
                            refresh();
                        }
                        break;
                    case ERROR:
                        // ERROR is the only phase with two buttons; the action button retries and
                        // the secondary button opens the discard dialog.
                        template.setSingleButtonMode(false, false);
                        template.setActionButtonText(config.errorActionButtonText());
                        template.setSecondaryButtonText(config.errorSecondaryButtonText());
                        template.setShowButtonContainer(true, true);
                        template.setNavigationTitle(config.errorTitle());
                        animateBarColor(barView.getBarColor(), config.errorColor());

                        statusText.setText(config.errorMessage());
                        detailText.setText(config.errorDetailText());
                        barAnimator.show();
                        detailTextAnimator.show();
                        barAnimator.start();
                        detailTextAnimator.start();
                        refresh();
                        break;
                    // For any other phase the views keep their current content and only run the
                    // animators and refresh the layout.
                    default:
                        barAnimator.start();
                        detailTextAnimator.start();
                        refresh();
                        break;
                }
            }

        });
    }

    private void bounceAndDismiss() {
        // The bar is scaled from 0.9 to 1 with a bounce over 700 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(barView, "scale", 0.9f, 1f);
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(700);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        animator.start();
        if (autoDismissDelay >= 0 && !dismissScheduled) { //If autoDismissDelay < 0 it means, not to auto close the success screens
            // The flag is set before posting, so that applying SUCCESS again, for example from
            // both the cancel and end listeners, does not finish the activity twice.
            dismissScheduled = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) getContext()).finish();
                    // The activity is finished first and the listener is told afterwards, both on
                    // the main looper after autoDismissDelay ms.
                    actionCallbacks.onUploadFinished();
                }
            }, autoDismissDelay);
        }
    }

    private RelativeLayout.LayoutParams fullScreenParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

    /**
     * Used for phones in landscape: a 380 dp wide column centred in the full height.
     */
    private RelativeLayout.LayoutParams dialogParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                densityHelper.dpToPx(380), LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

    private RelativeLayout.LayoutParams squareParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                densityHelper.dpToPx(400), densityHelper.dpToPx(400));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        return params;
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public void refresh() {
        template.refresh();

        // On phones the container is full screen in portrait and a centred 380 dp column in
        // landscape; tablets keep the square set when the container was created.
        if (!appChecker.isTablet())
            barContainer.setLayoutParams(
                    isPortrait() ? fullScreenParams() : dialogParams());
    }

    public void handleBack() {
        // Back presses from the activity use the same phase rules as the template's own back
        // handling.
        templateCallback.onBackRequested();
    }

    /**
     * This only affects dismissals posted after the call, because bounceAndDismiss reads the delay
     * when SUCCESS is reached; a negative value turns auto dismiss off.
     */
    public void setAutoDismissDelay(int milliseconds) {
        this.autoDismissDelay = milliseconds;
    }
}
