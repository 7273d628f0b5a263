/*
 * Builds a floating task panel: a centered RelativeLayout container holding a 38dp close icon, a
 * small triangle pointer and a rounded bubble. The constructor fills the bubble with an accent
 * bar, a content column and a bottom row that may hold a quit button and a face-time widget.
 * Layout parameters for both arrangements are prepared up front. After each changed layout, a
 * one-shot pre-draw listener applies the landscape set (pointer beside the close icon) or the
 * portrait set (pointer below it) and resizes the container. Close and quit taps go to the
 * TaskBarListener set through setTaskBarViewListener, while the presenter supplies colours and
 * feature flags.
 */
package com.zalviria.sdk.task;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.facetime.FaceTimeFloating;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class TaskBarView extends LinearLayout {

    private Context context;
    TaskBarPresenter presenter;
    DensityHelper dimensions;
    DeviceInfo screenInfo;
    /**
     * Null until setTaskBarViewListener is called; both click handlers check for null, so taps
     * before then do nothing.
     */
    private TaskBarListener listener;
    /**
     * Stays null unless createFaceTime found an exclusive audio or video mode; every method here
     * that touches it checks for null first.
     */
    private FaceTimeFloating faceTime;
    SdkSession theme;
    private ImageView closeButton;
    private RelativeLayout container;
    private LinearLayout bubble;
    private TriangleView triangle;
    private LinearLayout contentArea;
    private View accentBar;
    private LinearLayout bottomRow;
    private Button quitButton;
    private LinearLayout contentColumn;
    /**
     * Two complete sets of RelativeLayout params, built once in the constructor and swapped in by
     * preDrawListener; the triangle params refer to the close icon (id 1001) and the bubble params
     * to the triangle (id 1002).
     */
    private RelativeLayout.LayoutParams portraitBubbleParams;
    private RelativeLayout.LayoutParams landscapeTriangleParams;
    private RelativeLayout.LayoutParams portraitTriangleParams;
    private RelativeLayout.LayoutParams landscapeBubbleParams;

    // Re-arranges triangle and bubble for the current orientation once per layout change.
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override // android.view.ViewTreeObserver.OnPreDrawListener
        public boolean onPreDraw() {
            // Only phones in landscape get the side-by-side arrangement; direction 2 is paired
            // with the landscape params and 1 with the portrait params.
            if (TaskBarView.this.isLandscapeLayout()) {
                TaskBarView taskBarView = TaskBarView.this;
                taskBarView.triangle.setDirection(2);
                TaskBarView.this.triangle.setLayoutParams(TaskBarView.this.landscapeTriangleParams);
                TaskBarView.this.bubble.setLayoutParams(TaskBarView.this.landscapeBubbleParams);
            } else {
                TaskBarView taskBarView2 = TaskBarView.this;
                taskBarView2.triangle.setDirection(1);
                TaskBarView.this.triangle.setLayoutParams(TaskBarView.this.portraitTriangleParams);
                TaskBarView.this.bubble.setLayoutParams(TaskBarView.this.portraitBubbleParams);
            }
            // The container width also depends on orientation, so it is recomputed in the same
            // pass.
            TaskBarView.this.container.setLayoutParams(TaskBarView.this.createContainerParams());
            // Removing itself makes the rearrangement run once per changed layout; onLayout
            // registers it again on the next change.
            TaskBarView.this.getViewTreeObserver().removeOnPreDrawListener(TaskBarView.this.preDrawListener);
            // Returning false skips this frame's draw, since the new params cause another layout
            // before anything is shown.
            return false;
        }
    };

    /**
     * Children are built in a fixed order: the container before the close icon, triangle and
     * bubble that are added to it, the bubble before the accent bar and content column, and
     * bottomRow before the quit button and face-time widget. context, dimensions and screenInfo
     * are assigned first because createContainer already measures the screen.
     */
    public TaskBarView(Context c, TaskBarPresenter taskBarPresenter, SdkSession theme, DensityHelper dimensions, DeviceInfo screenInfo) {
        super(c);
        // Vertical orientation (1), centred gravity (17), filling the parent, transparent
        // background and 10dp padding on every side.
        setOrientation(1);
        setGravity(17);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.presenter = taskBarPresenter;
        this.dimensions = dimensions;
        this.screenInfo = screenInfo;
        this.theme = theme;
        this.context = c;
        setBackgroundColor(0);
        setPadding(this.dimensions.dp(10.0f), this.dimensions.dp(10.0f), this.dimensions.dp(10.0f), this.dimensions.dp(10.0f));
        createContainer();
        createCloseButton();
        createTriangle();
        createBubble();
        createAccentBar();
        createContentArea();
        this.bottomRow = new LinearLayout(c);
        this.bottomRow.setOrientation(0);
        // The quit button is created when shouldShowQuit() returns true.
        if (this.presenter.shouldShowQuit()) {
            createQuitButton();
        }
        // Either flag only starts the attempt; createFaceTime still leaves faceTime null unless
        // one of the modes is exclusive.
        if (this.presenter.hasFaceTimeAudio() || this.presenter.hasFaceTimeVideo()) {
            createFaceTime();
        }
        // Added after contentArea so the bottom row sits below it in the column.
        this.contentColumn.addView(this.bottomRow, new LinearLayout.LayoutParams(-1, -2));
        // The landscape triangle is 11x20dp, the portrait 20x11dp size turned sideways.
        this.landscapeTriangleParams = new RelativeLayout.LayoutParams(this.dimensions.dp(11.0f), this.dimensions.dp(20.0f));
        // Offset that centres the 20dp pointer on the 38dp close icon; at density 2 this is 76/2 -
        // 40/2 = 18px. It serves as the top margin in landscape and the right margin in portrait.
        int dp = (this.dimensions.dp(38.0f) / 2) - (this.dimensions.dp(20.0f) / 2);
        this.landscapeTriangleParams.setMargins(0, dp, this.dimensions.dp(10.0f), 0);
        // Rule 0 (LEFT_OF) puts the pointer left of the close icon, and below the bubble is put
        // left of the pointer; rule 13 centres the bubble in the parent.
        this.landscapeTriangleParams.addRule(0, 1001);
        this.landscapeBubbleParams = new RelativeLayout.LayoutParams(-1, -2);
        this.landscapeBubbleParams.addRule(0, 1002);
        this.landscapeBubbleParams.addRule(13);
        this.portraitTriangleParams = new RelativeLayout.LayoutParams(this.dimensions.dp(20.0f), this.dimensions.dp(11.0f));
        this.portraitTriangleParams.setMargins(0, this.dimensions.dp(10.0f), dp, 0);
        // Rules 3 (BELOW) and 11 (ALIGN_PARENT_RIGHT) repeat the placement createTriangle uses.
        this.portraitTriangleParams.addRule(3, 1001);
        this.portraitTriangleParams.addRule(11);
        this.portraitBubbleParams = new RelativeLayout.LayoutParams(-1, -2);
        this.portraitBubbleParams.addRule(3, 1002);
        this.portraitBubbleParams.addRule(13);
    }

    /**
     * Tablets always use the portrait arrangement; orientation 2 is
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    private boolean isLandscapeLayout() {
        int orientation = this.context.getResources().getConfiguration().orientation;
        return !this.screenInfo.isTablet() && orientation == 2;
    }

    /**
     * Width comes from getContainerWidth, height wraps content, and gravity 17 centres the
     * container inside this view.
     */
    private LinearLayout.LayoutParams createContainerParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContainerWidth(), -2);
        layoutParams.gravity = 17;
        return layoutParams;
    }

    /**
     * Icon with id 1001, pinned to the container's top-right corner (rules 10 and 11); the
     * triangle params locate themselves relative to this id.
     */
    private void createCloseButton() {
        this.closeButton = new ImageView(this.context);
        this.closeButton.setId(1001);
        Resources resources = this.context.getResources();
        // StateListDrawable picks the first matching state set, so the empty catch-all set with
        // the normal icon must come after the pressed and focused entries.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(resources, this.theme.getCloseIconActive()));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new BitmapDrawable(resources, this.theme.getCloseIconActive()));
        stateListDrawable.addState(new int[0], new BitmapDrawable(resources, this.theme.getCloseIcon()));
        this.closeButton.setImageDrawable(stateListDrawable);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (TaskBarView.this.listener != null) {
                    TaskBarView.this.listener.onCloseRequested();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.dimensions.dp(38.0f), this.dimensions.dp(38.0f));
        layoutParams.addRule(10);
        layoutParams.addRule(11);
        this.container.addView(this.closeButton, layoutParams);
    }

    /**
     * Bubble placed below the triangle; these first params match portraitBubbleParams and are
     * replaced by the pre-draw listener after layout.
     */
    private void createBubble() {
        this.bubble = new LinearLayout(this.context);
        this.bubble.setBackground(createBubbleBackground());
        this.bubble.setOrientation(0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(3, 1002);
        layoutParams.addRule(13);
        this.container.addView(this.bubble, layoutParams);
    }

    /**
     * Pointer with id 1002, filled with the bubble colour, sitting 10dp under the close icon with
     * a right margin that centres it on the icon.
     */
    private void createTriangle() {
        this.triangle = new TriangleView(this.context, this.dimensions, this.presenter.getBubbleColor());
        this.triangle.setId(1002);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.dimensions.dp(20.0f), this.dimensions.dp(11.0f));
        int dp = (this.dimensions.dp(38.0f) / 2) - (this.dimensions.dp(20.0f) / 2);
        layoutParams.setMargins(0, this.dimensions.dp(10.0f), dp, 0);
        layoutParams.addRule(3, 1001);
        layoutParams.addRule(11);
        this.container.addView(this.triangle, layoutParams);
    }

    private void createContainer() {
        this.container = new RelativeLayout(this.context);
        LinearLayout.LayoutParams containerParams = createContainerParams();
        addView(this.container, containerParams);
    }

    /**
     * A 20dp-wide, full-height strip added first, so it becomes the left edge of the horizontal
     * bubble.
     */
    private void createAccentBar() {
        this.accentBar = new View(this.context);
        this.accentBar.setBackground(createAccentBackground());
        this.accentBar.setId(1003);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.dimensions.dp(20.0f), -1);
        layoutParams.weight = 0.0f;
        this.bubble.addView(this.accentBar, layoutParams);
        // Setting any click listener, even null, marks the bubble clickable, so taps on it are
        // consumed by the bubble.
        this.bubble.setOnClickListener(null);
    }

    /**
     * Flat text button: the null background drops the default button frame, size unit 1 is dp, and
     * a tap calls onQuitRequested when a listener is set.
     */
    private void createQuitButton() {
        this.quitButton = new Button(this.context);
        this.quitButton.setBackground(null);
        this.quitButton.setText("Quit");
        this.quitButton.setTextSize(1, 13.0f);
        this.quitButton.setTextColor(Color.parseColor("#8c8c8c"));
        this.quitButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (TaskBarView.this.listener != null) {
                    TaskBarView.this.listener.onQuitRequested();
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        this.quitButton.setPadding(0, this.dimensions.dp(8.0f), this.dimensions.dp(25.0f), this.dimensions.dp(2.0f));
        this.bottomRow.addView(this.quitButton, layoutParams);
    }

    /**
     * contentColumn takes the bubble width left after the accent bar (weight 1) with a 10dp
     * margin; it holds contentArea, which callers fill through getContentArea, and later
     * bottomRow.
     */
    private void createContentArea() {
        this.contentColumn = new LinearLayout(this.context);
        this.contentColumn.setOrientation(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(this.dimensions.dp(10.0f), this.dimensions.dp(10.0f), this.dimensions.dp(10.0f), this.dimensions.dp(10.0f));
        layoutParams.weight = 1.0f;
        this.contentArea = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.weight = 1.0f;
        this.contentArea.setOrientation(1);
        this.contentColumn.addView(this.contentArea, layoutParams2);
        this.bubble.addView(this.contentColumn, layoutParams);
    }

    /**
     * Creates the widget only when audio is the exclusive mode or video is; if both are merely
     * available, faceTime stays null and nothing is added to bottomRow.
     */
    private void createFaceTime() {
        boolean videoOnly = false;
        boolean audioOnly = this.presenter.hasFaceTimeAudio() && this.presenter.isAudioOnly();
        if (this.presenter.hasFaceTimeVideo() && this.presenter.isVideoOnly()) {
            videoOnly = true;
        }
        if (!audioOnly && !videoOnly) {
            this.faceTime = null;
            return;
        }
        this.faceTime = new FaceTimeFloating(this.context.getApplicationContext(), audioOnly, videoOnly);
        this.presenter.chatHeads.attach(this.faceTime);
        this.presenter.chatHeads.detach(this.faceTime);
        LinearLayout linearLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.weight = 0.0f;
        // Gravity 5 right-aligns the widget inside its full-width wrapper; the top margin is 5dp
        // except when the presenter reports top alignment.
        linearLayout.setGravity(5);
        if (this.presenter.isTopAligned()) {
            layoutParams.setMargins(0, 0, 0, this.dimensions.dp(2.0f));
        } else {
            layoutParams.setMargins(0, this.dimensions.dp(5.0f), 0, this.dimensions.dp(2.0f));
        }
        FaceTimeFloating faceTimeFloating = this.faceTime;
        linearLayout.addView(faceTimeFloating, faceTimeFloating.getLayoutParams());
        this.bottomRow.addView(linearLayout, layoutParams);
    }

    /**
     * The view is removed from its parent, a wrapper in bottomRow, before the field is cleared.
     */
    public void removeFaceTime() {
        FaceTimeFloating faceTimeFloating = this.faceTime;
        if (faceTimeFloating != null) {
            if (faceTimeFloating.getParent() instanceof ViewGroup) {
                ((ViewGroup) faceTimeFloating.getParent()).removeView(faceTimeFloating);
            }
            this.faceTime = null;
        }
    }

    public void detachFaceTime() {
        if (this.faceTime != null) {
            this.presenter.chatHeads.detach(this.faceTime);
        }
    }

    /**
     * Visibility 4 is INVISIBLE, so the widget keeps its space in bottomRow.
     */
    public void hideFaceTime() {
        FaceTimeFloating faceTimeFloating = this.faceTime;
        if (faceTimeFloating != null) {
            faceTimeFloating.setVisibility(4);
        }
    }

    public LinearLayout getContentArea() {
        return this.contentArea;
    }

    /**
     * Width is the smaller of the visible frame minus 20dp and 400dp, or 459dp in phone landscape.
     * Example at density 2 on a 1280px-wide landscape phone: min(1280 - 40, 800 + 118) = 918px.
     */
    private int getContainerWidth() {
        int dp = this.dimensions.dp(400.0f);
        return Math.min(this.screenInfo.getVisibleFrame().width() - this.dimensions.dp(20.0f), isLandscapeLayout() ? dp + this.dimensions.dp(59.0f) : dp);
    }

    /**
     * All four corners use a 6dp radius, filled with the presenter's bubble colour, the same
     * colour given to the triangle.
     */
    private ShapeDrawable createBubbleBackground() {
        int dp = this.dimensions.dp(6.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, null, null));
        shapeDrawable.getPaint().setColor(this.presenter.getBubbleColor());
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the left
     * corners are rounded (5dp), matching the strip's place at the bubble's left edge.
     */
    private ShapeDrawable createAccentBackground() {
        int dp = this.dimensions.dp(5.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{dp, dp, 0.0f, 0.0f, 0.0f, 0.0f, dp, dp}, null, null));
        shapeDrawable.getPaint().setColor(this.presenter.getAccentColor());
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * Returns {x, y, width, height} of the container in screen pixels; before the first layout,
     * width and height are 0.
     */
    public int[] getScreenBounds() {
        int[] location = new int[2];
        this.container.getLocationOnScreen(location);
        return new int[]{location[0], location[1], this.container.getWidth(), this.container.getHeight()};
    }

    @Override // android.view.View
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.faceTime != null) {
            this.presenter.chatHeads.detach(this.faceTime);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only a layout that changed this view's bounds schedules the rearrangement, so relayouts
        // with unchanged bounds leave the params alone.
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
    }

    public void setTaskBarViewListener(TaskBarListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on the close icon and the quit button; both calls come from click handlers on
     * the UI thread.
     */
    public interface TaskBarListener {
        void onCloseRequested();

        void onQuitRequested();
    }
}
