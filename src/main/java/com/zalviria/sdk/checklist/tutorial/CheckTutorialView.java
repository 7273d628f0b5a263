/*
 * Shows a tutorial video in an aspect-ratio frame with a title above and a description below, and
 * rearranges them for phones in landscape, tablets and a collapsed state. onSizeChanged records
 * the new width or height. onLayout then stores frameWidth and frameHeight and, on phones,
 * reapplies the side-by-side or centred layout once a layout pass matches that recorded size.
 * setCollapsed strips the frame's positioning rules and fades the texts out, and showContent fades
 * them back in, sets or clears the ratio and rebuilds the rules through updateVideoLayout.
 * scaleFrame animates the frame between its stored size and a target.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.CheckButtonStateListener;
import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.template.Animatable;
import com.zalviria.sdk.template.Refreshable;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class CheckTutorialView extends RelativeLayout implements Animatable, Refreshable {

    private Context context;
    private ControlsListener video;
    private VideoWidget videoWidget;
    private ChecklistTheme theme;
    private TextView titleView;
    private TextView descriptionView;
    private TutorialContent content;
    private DensityHelper dpConverter;
    /**
     * Starts false, and setCollapsed is its only writer. Most of the layout methods branch on it
     * to choose between filling the view and keeping the aspect ratio.
     */
    private boolean collapsed = false;
    private DeviceInfo deviceInfo;
    private EventLogger eventLogger;
    /**
     * The video width divided by its height, computed in float so that 1920 by 1080 gives about
     * 1.78 rather than the integer 1. Heights are derived as width divided by this value.
     */
    private float aspectRatio;
    // Frame size computed on layout; used as the start size when scaling the frame.
    private int frameHeight = -1, frameWidth = -1;
    FixedAspectRatioFrameLayout videoFrame;
    // Size reported by onSizeChanged; the pending layout is applied when the next layout pass matches it.
    private int pendingLayoutSize;
    /**
     * Each text-layout call replaces these with fresh objects, so rules from one arrangement never
     * carry over into the next.
     */
    RelativeLayout.LayoutParams titleParams, messageParams;

    /**
     * Class constructor
     *
     * @param context       activity context
     * @param content       content to display
     * @param theme         Current ChecklistTheme
     * @param convector     DensityHelper instance
     */
    public CheckTutorialView(Context context, TutorialContent content,
                             ChecklistTheme theme, DensityHelper  convector, EventLogger eventLogger, ControlsListener video){
        super(context);

        this.content    = content;
        this.eventLogger = eventLogger;
        this.theme      = theme;
        this.context    = context;
        this.dpConverter = new DensityHelper(context);
        this.dpConverter  = convector;
        this.video      = video;
        this.deviceInfo = new DeviceInfo(context);
        this.aspectRatio = (float) this.content.getVideoWidth() / content.getVideoHeight();
        initViews();

        if(isLandscape() && !deviceInfo.isTablet()) updateOrientation();
    }

    /**
     * Landscape phones give the frame half of the passed size, and every other case uses the
     * view's current width. The height follows the ratio; for example, a size of 2000 at 16:9
     * gives 1000 by 562.
     */
    private void updateFrameSize(int size) {

        this.frameWidth = (isLandscape() && !deviceInfo.isTablet()) ? size / 2 : this.getWidth();
        this.frameHeight = (int) (this.frameWidth / aspectRatio);

    }

    /**
     * Fades over 300ms and keeps the texts' visibility in step with the fade. The texts become
     * VISIBLE when a fade to 1 starts, become GONE when a fade to 0 ends so they stop taking
     * layout space, and jump to the target's visibility if the fade is cancelled. Each callback
     * sets both texts, whichever view is being animated.
     */
    private void fadeTo(final View view, final float alpha) {
        view.animate()
                .alpha(alpha)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (alpha == 1f) {
                            titleView.setVisibility(View.VISIBLE);
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (alpha == 0f) {
                            titleView.setVisibility(View.GONE);
                            descriptionView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        int visibility = alpha == 0f ? View.GONE : View.VISIBLE;
                        titleView.setVisibility(visibility);
                        descriptionView.setVisibility(visibility);
                    }

                    @Override public void onAnimationRepeat(Animator animation) {}
                })
                .start();
    }

    /**
     * This method initializes views
     */
    private void initViews() {

        // The widget fills the frame and is pinned to its bottom, so the frame's size alone
        // decides the video area.
        videoWidget = new VideoWidget(context, content, video, dpConverter, eventLogger);
        FrameLayout.LayoutParams videoLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        videoLp.gravity = Gravity.BOTTOM;
        videoWidget.setLayoutParams(videoLp);
        videoWidget.setBackgroundColor(Color.BLACK);

        LayoutParams videoFrameLp  = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        videoFrameLp.addRule(CENTER_IN_PARENT);

        // The frame is built with the video's own width and height. showContent later turns that
        // ratio on with setRatio or off with clearRatio.
        videoFrame = new FixedAspectRatioFrameLayout(context, content.getVideoWidth(), content.getVideoHeight());
        videoFrame.setLayoutParams(videoFrameLp);
        videoFrame.addView(videoWidget);
        // The ids must be set before any rule names them. layoutTexts, called below, and the
        // controls-bar rule in updateVideoLayout both refer to the frame by this id.
        videoFrame.setId(400);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
        setId(403);

        // init text
        titleView = new TextView(context);
        titleView.setText(this.content.getTitle());
        titleView.setTextSize(18.0f);
        titleView.setMaxLines(3);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(theme.getTextColor());
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(401);

        descriptionView = new TextView(context);
        descriptionView.setText(this.content.getDescription());
        descriptionView.setTextSize(16.0f);
        descriptionView.setTypeface(descriptionView.getTypeface(), Typeface.NORMAL);
        descriptionView.setTextColor(theme.getTextColor());
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setMaxLines(3);

        descriptionView.setId(402);

        addView(titleView);
        addView(videoFrame);
        addView(descriptionView);

        layoutTexts();
    }

    /**
     * Adjusts layout of view.
     *
     */
    private void updateVideoLayout(){
        // Each branch sets the frame and text rules for the current state. Afterwards, in every
        // case, the controls bar is aligned to the bottom of the frame.
        if(deviceInfo.isTablet()){
            applyTabletLayout();
        }
        else {
            applyDefaultLayout();
        }

        // This cast requires the controls bar to sit in a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams videoControlsParams = (RelativeLayout.LayoutParams) videoWidget.getControlsBar().getLayoutParams();
        videoControlsParams.addRule(ALIGN_BOTTOM, videoFrame.getId());
        videoWidget.getControlsBar().setLayoutParams(videoControlsParams);
    }

    private void applyDefaultLayout() {
        // Four cases, by collapsed state and orientation. Expanded portrait centres the frame with
        // the texts above and below, both collapsed cases fill the view, and expanded landscape
        // puts the texts beside the frame.
        if (!collapsed && !isLandscape()) {
            // Center the video frame
            RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();
            videoFrameLp.removeRule(ALIGN_PARENT_TOP);
            videoFrameLp.removeRule(ALIGN_PARENT_BOTTOM);
            videoFrameLp.removeRule(ALIGN_PARENT_LEFT);
            videoFrameLp.removeRule(ALIGN_PARENT_RIGHT);
            videoFrameLp.addRule(CENTER_IN_PARENT);
            layoutTexts();

        } else if (collapsed && isLandscape()) {
            // Fill frame, ignore aspect ratio
            fillFrame();
            layoutTexts();
        } else if (collapsed && !isLandscape()) {
            // Fill frame, ignore aspect ratio
            fillFrame();
            layoutTexts();
        } else if (!collapsed && isLandscape()) {
            // Place the video frame at the left and the texts beside it
            layoutTextsBeside();
        }
    }

    /**
     * Tablets never use the side-by-side layout. Expanded, they centre the frame; collapsed, they
     * fill the view; in both cases the texts stay above and below.
     */
    private void applyTabletLayout() {
        // Tablet layout
        if (!collapsed){
            // Make sure the frame is centered in normal state
            RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();
            videoFrameLp.removeRule(ALIGN_PARENT_LEFT);
            videoFrameLp.removeRule(ALIGN_PARENT_RIGHT);
            videoFrameLp.removeRule(ALIGN_PARENT_TOP);
            videoFrameLp.removeRule(ALIGN_PARENT_BOTTOM);
            videoFrameLp.addRule(CENTER_IN_PARENT);

        }
        else {
            fillFrame();
        }
        layoutTexts();
    }

    /**
     * Fills whole view with video frame
     *
     */
    private void fillFrame() {
        // The four parent-align rules stretch the frame to every edge. CENTER_VERTICAL, which the
        // side-by-side layout adds, is removed first.
        RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();
        videoFrameLp.removeRule(CENTER_VERTICAL);
        videoFrameLp.addRule(CENTER_IN_PARENT);
        videoFrameLp.addRule(ALIGN_PARENT_TOP);
        videoFrameLp.addRule(ALIGN_PARENT_BOTTOM);
        videoFrameLp.addRule(ALIGN_PARENT_LEFT);
        videoFrameLp.addRule(ALIGN_PARENT_RIGHT);
    }

    /**
     * Runs from onLayout once the laid-out size matches the size recorded by onSizeChanged. Both
     * branches read frameWidth, which onLayout has just updated, and a collapsed view is left as
     * it is.
     */
    private void applyPendingLayout() {
        if (isLandscape() && !collapsed) {
            layoutTextsBeside();
        } else if (!collapsed) {
            layoutFrameCentered();
        }
    }

    /**
     * Places the texts above and below the video frame
     */
    private void layoutTexts() {

        int verticalMargin = isLandscape() ? 10 : 20;
        titleParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(
                0,
                dpConverter.dp(verticalMargin),
                0,
                dpConverter.dp(verticalMargin));
        titleParams.addRule(RelativeLayout.ABOVE, videoFrame.getId());
        titleView.setLayoutParams(titleParams);

        messageParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(
                0,
                dpConverter.dp(verticalMargin),
                0,
                dpConverter.dp(verticalMargin));
        messageParams.addRule(RelativeLayout.BELOW, videoFrame.getId());
        descriptionView.setLayoutParams(messageParams);
    }

    /**
     * Places the video frame at the left and the texts beside it
     */
    private void layoutTextsBeside() {

        // The frame takes frameWidth, which is half the view's right edge on a landscape phone,
        // and a height from the ratio. For example, a frameWidth of 1000 at 16:9 gives a height of
        // 562.
        int width = frameWidth;
        int height = (int) (width / aspectRatio);
        RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();

        videoFrameLp.removeRule(BELOW);
        videoFrameLp.removeRule(ABOVE);
        videoFrameLp.removeRule(ALIGN_PARENT_TOP);
        videoFrameLp.removeRule(ALIGN_PARENT_BOTTOM);
        videoFrameLp.removeRule(ALIGN_PARENT_RIGHT);
        videoFrameLp.addRule(ALIGN_PARENT_LEFT);
        videoFrameLp.addRule(CENTER_VERTICAL);
        videoFrameLp.width = width;
        videoFrameLp.height = height;

        // Each text is as wide as the frame less 20 pixels (pixels, not dp) and is pinned to the
        // right edge. The title lines up with the frame's top and the description with its bottom.
        int textWidth = width - 20;

        titleParams = new LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, dpConverter.dp(10), 0, dpConverter.dp(10));
        titleParams.addRule(ALIGN_PARENT_RIGHT);
        titleParams.addRule(ALIGN_TOP, videoFrame.getId());

        titleView.setLayoutParams(titleParams);

        messageParams = new LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(0, dpConverter.dp(10), 0, dpConverter.dp(10));
        messageParams.addRule(ALIGN_PARENT_RIGHT);
        messageParams.addRule(ALIGN_BOTTOM, videoFrame.getId());

        descriptionView.setLayoutParams(messageParams);
    }

    /**
     * Centers the video frame and places the texts above and below it
     */
    private void layoutFrameCentered() {

        // Used for expanded portrait on phones. The frame gets an explicit size from frameWidth
        // and the ratio and is centred, then layoutTexts puts the texts above and below it.
        int width = frameWidth;
        int height = (int) (width / aspectRatio);
        RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();

        videoFrameLp.removeRule(ALIGN_PARENT_LEFT);
        videoFrameLp.removeRule(CENTER_VERTICAL);
        videoFrameLp.removeRule(ALIGN_PARENT_TOP);
        videoFrameLp.removeRule(ALIGN_PARENT_BOTTOM);

        videoFrameLp.addRule(CENTER_IN_PARENT);
        videoFrameLp.width = width;
        videoFrameLp.height = height;
        layoutTexts();
    }

    /**
     * Reads the live configuration on every call, so each layout decision follows the current
     * rotation.
     */
    private boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Only the collapsed state does anything here: the frame keeps filling the view after a
     * rotation. Expanded phone layouts are reapplied by onLayout instead.
     */
    @Override
    public void updateOrientation() {
        if (collapsed) {
            fillFrame();
        }
    }

    /**
     * Interpolates linearly from the stored frame size to the target: progress 0 keeps the start
     * size and 1 reaches the target. For example, frameHeight 600, targetHeight 1000 and progress
     * 0.5 give a height of 800. The start size is -1 until onLayout has run once.
     */
    @Override
    public void scaleFrame(int targetHeight, int targetWidth, float progress) {

        int heightDiff = targetHeight - frameHeight;
        int widthDiff = targetWidth - frameWidth;
        videoFrame.getLayoutParams().height = frameHeight + (int) (heightDiff * progress);
        videoFrame.getLayoutParams().width = frameWidth + (int) (widthDiff * progress);
        videoFrame.requestLayout();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // The ratio is cleared on both collapse and expand, and showContent sets it again for the
        // expanded state.
        this.collapsed = collapsed;
        videoFrame.clearRatio();

        if (collapsed) {
            fadeTo(titleView, 0f);
            fadeTo(descriptionView, 0f);
        }

        // Every positioning rule is removed, which leaves the frame unplaced until showContent
        // calls updateVideoLayout or updateOrientation calls fillFrame.
        RelativeLayout.LayoutParams videoFrameLp = (RelativeLayout.LayoutParams) videoFrame.getLayoutParams();
        videoFrameLp.removeRule(ABOVE);
        videoFrameLp.removeRule(BELOW);
        videoFrameLp.removeRule(CENTER_VERTICAL);
        videoFrameLp.removeRule(ALIGN_PARENT_TOP);
        videoFrameLp.removeRule(ALIGN_PARENT_BOTTOM);
        videoFrameLp.removeRule(ALIGN_PARENT_LEFT);
        videoFrameLp.removeRule(ALIGN_PARENT_RIGHT);
        videoFrameLp.removeRule(CENTER_IN_PARENT);

        // While no rules are set, the view's own gravity holds the frame at the left and
        // vertically centred on landscape phones.
        if (isLandscape() && !deviceInfo.isTablet()) {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    public void releaseVideo() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoWidget.release();
            }
        });
    }

    @Override
    public void showContent(boolean hideTexts) {
        // Resets the gravity that setCollapsed may have changed before the rules are rebuilt.
        // Passing true for hideTexts leaves the texts as they are, for example still faded out
        // after a collapse.
        setGravity(Gravity.CENTER);
        if (!hideTexts) {
            fadeTo(titleView, 1f);
            fadeTo(descriptionView, 1f);
        }
        if (collapsed) {
            videoFrame.clearRatio();
        } else {
            videoFrame.setRatio(content.getVideoWidth(), content.getVideoHeight());
        }
        updateVideoLayout();
    }

    /**
     * Pauses the video, keeping its position.
     */
    public void pauseVideo(){
        videoWidget.savePlayback();
    }

    /**
     * Seeks the video back to the position kept when it was paused.
     */
    public void restoreVideoPosition(){
        videoWidget.restorePlayback();
    }

    /**
     * Leaves full screen.
     */
    public void exitFullscreen() {
        if (videoWidget != null) {
            videoWidget.exitFullscreen();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The frame size is refreshed on every layout pass. Landscape phones pass right and other
        // cases pass bottom, although outside landscape phones only the view's width is used.
        super.onLayout(changed, left, top, right, bottom);
        if (isLandscape() && !deviceInfo.isTablet()) {
            updateFrameSize(right);
        } else {
            updateFrameSize(bottom);
        }
        // Only phones in the expanded state react, and only when the bounds changed. The right or
        // bottom coordinate equals the new width or height when the view sits at its parent's
        // origin. Because && binds tighter than ||, the landscape and portrait checks are
        // separate. pendingLayoutSize is reset either way, so a recorded size is applied at most
        // once.
        if (!deviceInfo.isTablet() && !collapsed && changed) {
            if (isLandscape() && right == pendingLayoutSize || !isLandscape() && bottom == pendingLayoutSize)  {
                applyPendingLayout();
            }
            pendingLayoutSize = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the dimension that onLayout will compare against: the width in landscape and the
        // height in portrait. For example, a rotation to landscape with w 2000 lets the next pass
        // with right 2000 apply the side-by-side layout.
        if (!deviceInfo.isTablet()) {
            pendingLayoutSize = isLandscape() ? w : h;
        }
    }

    public void setCheckButtonStateListener(CheckButtonStateListener checkButtonStateListener) {
        if (this.videoWidget != null) {
            this.videoWidget.setCheckButtonStateListener(checkButtonStateListener);
        }
    }

}
