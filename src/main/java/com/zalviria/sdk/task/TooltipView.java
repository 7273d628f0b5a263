/*
 * Draws a full-screen tooltip next to the chat-head avatar: a dimmed black backdrop, a white
 * rounded bubble with styled text, a pointer triangle and the avatar image placed at the chat
 * head's vertical position. TooltipBubble fixes the bubble's width and, after each changed layout,
 * moves the bubble so its centre lines up with the avatar. It records the slide and lift distances
 * that animateOut later uses. animateIn and animateOut chain ViewPropertyAnimator steps through
 * listeners, and animateOut can finish the hosting activity when its last step ends or is
 * cancelled.
 */
package com.zalviria.sdk.task;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.chatheads.ChatHeadsController;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class TooltipView extends FrameLayout {

    private DensityHelper dimensions;
    private TriangleView triangle;
    private LinearLayout dimBackground;
    private TextView textView;
    private Activity activity;
    private LinearLayout bubble;
    private ImageView avatar;
    private LinearLayout avatarContainer;
    /**
     * Horizontal distance the bubble slides on exit, set to 45% of its measured width in
     * TooltipBubble.onMeasure.
     */
    private int bubbleExitX;
    /**
     * How far the bubble was lifted to stay on screen; animateOut moves it down by this amount.
     */
    private int bubbleDropY;
    private ChatHeadsController chatHeads;
    /**
     * -1 means not fetched yet; getAvatarTop caches the chat head's top on first use.
     */
    private int avatarTop;

    private SdkSession theme;

    private DeviceInfo screenInfo;

    public TooltipView(Activity activity, SdkSession theme, DensityHelper dimensions, ChatHeadsController controller, DeviceInfo screenInfo) {
        super(activity);
        this.activity = activity;
        this.theme = theme;
        this.dimensions = dimensions;
        this.chatHeads = controller;
        this.screenInfo = screenInfo;
        // Reset before buildViews, which reads the cache through getAvatarTop.
        this.avatarTop = -1;
        buildViews();
        bindText();
    }

    private void buildViews() {
        // The avatar row is pushed down by the chat head's top minus the status-bar height; e.g. a
        // head at 300px with a 60px status bar gives a 240px top margin.
        int height = this.screenInfo.getStatusBarHeight();
        int statusBarVisibleHeight = getAvatarTop();
        this.avatarTop = getAvatarTop();
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.dimBackground = new LinearLayout(this.activity);
        this.dimBackground.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Opaque black; the animations bring it to 0.4 alpha.
        this.dimBackground.setBackgroundColor(-16777216);
        addView(this.dimBackground);
        LinearLayout mainLayout = new LinearLayout(this.activity);
        mainLayout.setOrientation(0);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Gravity 53 is TOP|RIGHT, so the bubble and avatar hug the right edge.
        mainLayout.setGravity(53);
        int dp = this.dimensions.dp(4.0f);
        ShapeDrawable bubbleBg = new ShapeDrawable(new RoundRectShape(new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, null, null));
        bubbleBg.getPaint().setColor(-1);
        bubbleBg.getPaint().setStyle(Paint.Style.FILL);
        this.bubble = new TooltipBubble(this.activity);
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(-2, -2);
        bubbleParams.gravity = 16;
        this.bubble.setBackground(bubbleBg);
        this.bubble.setLayoutParams(bubbleParams);
        this.textView = new TextView(this.activity);
        int horizontal = this.dimensions.dp(15.0f);
        int bottom = this.dimensions.dp(18.0f);
        this.textView.setPadding(horizontal, horizontal, horizontal, bottom);
        this.textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.bubble.addView(this.textView);
        mainLayout.addView(this.bubble);
        // White (-1) like the bubble fill.
        this.triangle = new TriangleView(this.activity, this.dimensions, -1);
        this.triangle.setLayoutParams(new ViewGroup.LayoutParams(this.dimensions.dp(11.0f), this.dimensions.dp(20.0f)));
        this.triangle.setDirection(2);
        this.triangle.setPadding(0, 0, 10, 0);
        this.avatar = new ImageView(this.activity);
        this.avatar.setLayoutParams(new ViewGroup.LayoutParams(this.dimensions.dp(60.0f), this.dimensions.dp(60.0f)));
        this.avatar.setImageBitmap(this.theme.getAvatarBitmap());
        this.avatar.setBackgroundColor(0);
        this.avatarContainer = new LinearLayout(this.activity);
        this.avatarContainer.setOrientation(0);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(-2, -2);
        avatarParams.setMargins(0, statusBarVisibleHeight - height, 0, 0);
        this.avatarContainer.setLayoutParams(avatarParams);
        // Gravity 19 is CENTER_VERTICAL|LEFT, lining the triangle up with the avatar's middle.
        this.avatarContainer.setGravity(19);
        this.avatarContainer.addView(this.triangle);
        this.avatarContainer.addView(this.avatar);
        mainLayout.addView(this.avatarContainer);
        addView(mainLayout);
    }

    /**
     * The text is the title, then two bulleted items, each after a blank line. The title is bold
     * at 15dp, the two bullets use the accent colour at 12dp, and the rest is 12sp dark grey.
     */
    private void bindText() {
        int dp = this.dimensions.dp(15.0f);
        int dp2 = this.dimensions.dp(12.0f);
        StringBuilder tooltipSB = new StringBuilder();
        tooltipSB.append(this.theme.getTooltipTitle());
        // The "\n\n● " appended next puts its bullet at titlePosEnd + 2.
        int titlePosEnd = tooltipSB.length();
        tooltipSB.append("\n\n● ");
        tooltipSB.append(this.theme.getTooltipFirstItem());
        // Holds the length after the first item, so the second bullet sits at firstItemBeginPos +
        // 2. Example: title "Hi" and item "A" give titlePosEnd 2 (bullet at 4) and
        // firstItemBeginPos 7 (bullet at 9).
        int firstItemBeginPos = tooltipSB.length();
        StringBuilder tooltipSB2 = tooltipSB.append("\n\n● ").append(this.theme.getTooltipSecondItem());
        this.textView.setTextColor(-12960963);
        this.textView.setTextSize(12.0f);
        SpannableString spannableString = new SpannableString(tooltipSB2.toString());
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE and StyleSpan(1) is bold; AbsoluteSizeSpan takes
        // pixels, hence the dp conversions.
        spannableString.setSpan(new StyleSpan(1), 0, titlePosEnd, 18);
        spannableString.setSpan(new AbsoluteSizeSpan(dp), 0, titlePosEnd, 18);
        spannableString.setSpan(new AbsoluteSizeSpan(dp2), titlePosEnd + 2, titlePosEnd + 3, 18);
        spannableString.setSpan(new ForegroundColorSpan(this.theme.getAccentColor()), titlePosEnd + 2, titlePosEnd + 3, 18);
        spannableString.setSpan(new AbsoluteSizeSpan(dp2), firstItemBeginPos + 2, firstItemBeginPos + 3, 18);
        spannableString.setSpan(new ForegroundColorSpan(this.theme.getAccentColor()), firstItemBeginPos + 2, firstItemBeginPos + 3, 18);
        this.textView.setText(spannableString);
    }

    /**
     * Start pose for animateIn: the bubble is shifted 400px right and shrunk to 10% by 20%, and
     * every part is transparent.
     */
    private void setHiddenState() {
        this.bubble.setTranslationX(400.0f);
        this.bubble.setScaleX(0.1f);
        this.bubble.setScaleY(0.2f);
        this.bubble.setAlpha(0.0f);
        this.textView.setAlpha(0.0f);
        this.dimBackground.setAlpha(0.0f);
        this.triangle.setAlpha(0.0f);
    }

    /**
     * End pose, also applied when an entrance step is cancelled and at the start of an exit.
     */
    private void setShownState() {
        this.bubble.setTranslationX(0.0f);
        this.bubble.setScaleX(1.0f);
        this.bubble.setScaleY(1.0f);
        this.bubble.setAlpha(1.0f);
        this.textView.setAlpha(1.0f);
        this.dimBackground.setAlpha(0.4f);
        this.triangle.setAlpha(1.0f);
    }

    private void closeActivity() {
        this.activity.finish();
        // Zero transition resources suppress the system close animation, so only the view's own
        // exit is seen.
        this.activity.overridePendingTransition(0, 0);
    }

    private int getAvatarTop() {
        if (this.avatarTop < 0) {
            this.avatarTop = this.chatHeads.getChatHeadTop();
        }
        return this.avatarTop;
    }

    /**
     * Step one fades the backdrop to 0.4 and widens the bubble while sliding it in. When the
     * triangle fade ends, step two restores the bubble's height and fades the text in. A cancel at
     * either step jumps straight to the shown pose.
     */
    public void animateIn() {
        setHiddenState();
        this.dimBackground.animate().alpha(0.4f).setDuration(300L);
        this.bubble.animate().scaleX(1.0f).alpha(1.0f).translationX(0.0f).setDuration(300L);
        this.triangle.animate().alpha(1.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                TooltipView.this.bubble.animate().scaleY(1.0f).setDuration(300L);
                TooltipView.this.textView.animate().alpha(1.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                        TooltipView.this.setShownState();
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                TooltipView.this.setShownState();
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Runs in reverse: the bubble flattens while moving down by bubbleDropY and the text fades.
     * Then the bubble narrows, fades and slides right by bubbleExitX while the backdrop and
     * triangle fade. With dismissActivity true, the activity finishes when the triangle fade ends
     * or is cancelled, or right away if the text fade is cancelled.
     */
    public void animateOut(final boolean dismissActivity) {
        // Snaps to the shown pose first so the exit starts from fixed values even if animateIn had
        // not finished.
        setShownState();
        this.bubble.animate().scaleY(0.2f).translationYBy(this.bubbleDropY).setDuration(300L);
        this.textView.animate().alpha(0.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                TooltipView.this.bubble.animate().scaleX(0.1f).alpha(0.0f).translationX(TooltipView.this.bubbleExitX).setDuration(300L);
                TooltipView.this.dimBackground.animate().alpha(0.0f).setDuration(300L);
                TooltipView.this.triangle.animate().alpha(0.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        if (dismissActivity) {
                            TooltipView.this.closeActivity();
                        }
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                        if (dismissActivity) {
                            TooltipView.this.closeActivity();
                        }
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                TooltipView.this.setHiddenState();
                if (dismissActivity) {
                    TooltipView.this.closeActivity();
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private class TooltipBubble extends LinearLayout {

        /**
         * False after a layout that changed the bounds (new params were just set), true after a
         * later unchanged pass; onDraw draws only when true.
         */
        private boolean layoutStable;

        public TooltipBubble(Context context) {
            super(context);
        }

        @Override // android.widget.LinearLayout, android.view.View
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is forced to min(400dp, visible width - 91dp) with mode EXACTLY (1073741824).
            // At density 3 on a 1080px screen: min(1200, 1080 - 273) = 807px, so bubbleExitX = 807
            // * 45 / 100 = 363.
            int preferredBubbleWidth = TooltipView.this.dimensions.dp(400.0f);
            int currentBubbleWidth = TooltipView.this.screenInfo.getVisibleFrame().width() - TooltipView.this.dimensions.dp(91.0f);
            if (currentBubbleWidth <= preferredBubbleWidth) {
                preferredBubbleWidth = currentBubbleWidth;
            }
            int horizontalMeasureSpec = View.MeasureSpec.makeMeasureSpec(preferredBubbleWidth, 1073741824);
            TooltipView.this.bubbleExitX = preferredBubbleWidth * 45 / 100;
            super.onMeasure(horizontalMeasureSpec, heightMeasureSpec);
        }

        @Override // android.view.View
        protected void onDraw(Canvas canvas) {
            // While the new margins are not laid out yet, drawing is skipped and another layout is
            // requested.
            if (!this.layoutStable) {
                requestLayout();
            } else {
                super.onDraw(canvas);
            }
        }

        @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed) {
                this.layoutStable = false;
                // Computes the top margin that centres the bubble on the avatar, measured below
                // the status bar; the bubble is then lifted if its bottom would come within 15dp
                // of the visible bottom.
                int statusBarH = TooltipView.this.screenInfo.getStatusBarHeight();
                int statusBarVisibleHeight = TooltipView.this.screenInfo.getVisibleFrame().height() - statusBarH;
                int avatarCenter = (TooltipView.this.getAvatarTop() - statusBarH) + (TooltipView.this.dimensions.dp(60.0f) / 2);
                int halfHeight = getHeight() / 2;
                // Shift the bubble up when it would run past the bottom of the visible area.
                int overflow = avatarCenter + halfHeight - statusBarVisibleHeight + TooltipView.this.dimensions.dp(15.0f);
                int delta;
                // Example at density 3: visible height 2000, status bar 60, avatar top 1800 and
                // bubble height 400 give avatarCenter 1740 + 90 = 1830 and overflow 1830 + 200 -
                // 1940 + 45 = 135, so the margin is 1630 - 135 = 1495 and bubbleDropY is 135.
                if (overflow > 0) {
                    delta = -overflow;
                } else {
                    delta = 0;
                }
                // Stored as a positive lift so animateOut can move the bubble back down by it.
                TooltipView.this.bubbleDropY = -delta;
                LinearLayout.LayoutParams updatedParams = new LinearLayout.LayoutParams(-2, -2);
                updatedParams.gravity = 48;
                updatedParams.setMargins(0, delta + (avatarCenter - halfHeight), 0, 0);
                // New params request another layout; a later pass whose bounds did not change
                // marks the layout stable.
                TooltipView.this.bubble.setLayoutParams(updatedParams);
            } else {
                this.layoutStable = true;
            }
            super.onLayout(changed, l, t, r, b);
        }
    }
}
