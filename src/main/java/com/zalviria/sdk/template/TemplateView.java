/*
 * Builds a full-screen template screen in code. It has a white root RelativeLayout holding a
 * content area, a themed title header on top, and a container with an action button and a
 * secondary button whose clicks are forwarded to an ActionsCallback. getContentLayoutParams places
 * the content area: an expanded full-size box, a fixed 400dp square on tablets, or a margin-inset
 * box between header and buttons on phones. refresh and setExpanded reapply that choice. Public
 * setters store flags such as showButtons, singleButtonMode and the two enabled flags on the
 * calling thread, then apply them to the views through runOnUiThread2. Content is swapped by
 * setViewContent, and content implementing Animatable or Refreshable is told about expansion,
 * frame sizes and orientation.
 */
package com.zalviria.sdk.template;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.uploadbar.components.ButtonAnimator;
import com.zalviria.sdk.uploadbar.components.ButtonsContainer;
import com.zalviria.sdk.utils.ColorUtils;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class TemplateView extends FrameLayout {

    /**
     * Colors are read from the theme only while the views are built from the constructor; nothing
     * here restyles existing views when it changes.
     */
    private ChecklistTheme theme;
    private final DensityHelper dpConverter;
    private final DeviceInfo deviceInfo;

    /**
     * May be null; both click handlers check it before forwarding.
     */
    private ActionsCallback actionsCallback;

    private RelativeLayout root;
    private RelativeLayout contentContainer;
    private ViewGroup header;
    private ButtonsContainer buttonsContainer;

    private View contentView;
    private Button actionButton;
    private Button secondaryButton;
    private TextView titleView;

    /**
     * These four flags are combined by updateButtonsEnabled, so a button is enabled only when
     * every flag that concerns it allows it.
     */
    private boolean singleButtonMode = false;
    private boolean showButtons = true;
    private boolean actionEnabled = true;
    private boolean secondaryEnabled = true;
    /**
     * True only when setExpanded asked for it and the content is Animatable;
     * getContentLayoutParams reads it to pick the full-size params.
     */
    private boolean expanded = false;

    public TemplateView(Context context, ChecklistTheme theme, DensityHelper dpConverter, DeviceInfo deviceInfo) {
        super(context);

        this.dpConverter = dpConverter;
        this.deviceInfo = deviceInfo;
        this.theme = theme;

        setId(100);

        // buildLayout must run first, because refresh reads header, buttonsContainer and
        // contentContainer.
        buildLayout();
        refresh();
    }

    /**
     * Creates a color state list for button text colors, handling both
     * enabled and disabled states.
     *
     * @param textColor The normal state text color
     * @return A ColorStateList for button text
     */
    private ColorStateList createTextColors(int textColor) {
        // ColorStateList takes the first state set that matches, so an enabled button gets
        // textColor and any other button gets the faded color.
        int[][] colorStates = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };

        int[] colors = new int[]{
                textColor,
                ColorUtils.fade(textColor, 0.15f)
        };

        return new ColorStateList(colorStates, colors);
    }

    /**
     * Creates a GradientDrawable with a solid color and stroke.
     *
     * @param fillColor   The background fill color
     * @param strokeColor The border color
     * @return GradientDrawable with specified colors
     */
    private GradientDrawable createStrokeDrawable(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // setStroke takes its width in pixels, so the border is 4px at any screen density.
        drawable.setStroke(4, strokeColor);
        return drawable;
    }

    /**
     * Creates a StateListDrawable for button background states:
     * - When pressed
     * - When enabled (default)
     * - When disabled (wildcard)
     *
     * @param enabled  The drawable for enabled state
     * @param pressed  The drawable for pressed state
     * @param disabled The drawable for disabled state
     * @return StateListDrawable with all button states
     */
    private StateListDrawable createButtonBackground(Drawable enabled,
                                                     Drawable pressed,
                                                     Drawable disabled) {
        StateListDrawable bg = new StateListDrawable();
        // Order matters here: StateListDrawable returns the first matching entry, so pressed is
        // tested before enabled. WILD_CARD comes last and catches every remaining state, which for
        // these buttons is the disabled one.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{android.R.attr.state_enabled}, enabled);
        bg.addState(StateSet.WILD_CARD, disabled);
        return bg;
    }

    /**
     * Creates the secondary button with basic styling:
     * - Themed background with themed border
     * - Text color from theme
     *
     * @param params LayoutParams for button positioning
     * @return Configured Button instance
     */
    private Button createSecondaryButton(LinearLayout.LayoutParams params) {

        GradientDrawable enabledDrawable =
                createStrokeDrawable(
                        theme.getSecondaryButtonColor(),
                        theme.getSecondaryButtonBorderColor()
                );

        // The pressed fill darkens the theme color by the 0.8 factor and keeps the same border.
        // The disabled drawable fades only the fill, while the action button fades its border too.
        GradientDrawable pressedDrawable =
                createStrokeDrawable(
                        ColorUtils.darken(theme.getSecondaryButtonColor(), 0.8f),
                        theme.getSecondaryButtonBorderColor()
                );

        GradientDrawable disabledDrawable =
                createStrokeDrawable(
                        ColorUtils.fade(theme.getSecondaryButtonColor(), 0.15f),
                        theme.getSecondaryButtonBorderColor()
                );

        // Stored in the field as well as returned, because updateButtonsEnabled,
        // setSecondaryButtonText and setSingleButtonMode use the field.
        secondaryButton = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
        secondaryButton.setTextSize(17);
        secondaryButton.setTextColor(createTextColors(theme.getSecondaryButtonTextColor()));
        secondaryButton.setLayoutParams(params);
        secondaryButton.setBackground(createButtonBackground(
                enabledDrawable,
                pressedDrawable,
                disabledDrawable
        ));
        secondaryButton.setId(102);
        // With no callback set, the tap does nothing.
        secondaryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsCallback != null) {
                    actionsCallback.onSecondaryButtonClicked();
                }
            }
        });

        secondaryButton.setAllCaps(false);
        // Keeps the style's left and right padding but sets 8dp top and bottom, inside the 40dp
        // height given by createButtonsContainer.
        secondaryButton.setPadding(
                secondaryButton.getPaddingLeft(),
                dpConverter.dpToPx(8),
                secondaryButton.getPaddingRight(),
                dpConverter.dpToPx(8)
        );

        return secondaryButton;
    }

    /**
     * Creates and configures the ButtonsContainer with primary and secondary buttons.
     * The container layout depends on the device size:
     * - Tablets: horizontal, fixed width (400dp), centered horizontally below the content
     * - Phones: vertical, full-width, anchored to bottom edge
     *
     * @param contentContainer the view the container is placed below on tablets
     * @return Configured ButtonsContainer instance
     */
    private ButtonsContainer createButtonsContainer(ViewGroup contentContainer) {

        int buttonHeight = dpConverter.dpToPx(40);

        // Both buttons use MATCH_PARENT with weight 1, so in a horizontal container they share the
        // width equally.
        LinearLayout.LayoutParams paramsSecondary = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                buttonHeight,
                1f
        );
        Button secondary = createSecondaryButton(paramsSecondary);

        LinearLayout.LayoutParams paramsPrimary = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                buttonHeight,
                1f
        );
        Button primary = createActionButton(paramsPrimary);

        // The secondary button is built first, but ButtonsContainer receives the buttons as
        // primary and then secondary.
        buttonsContainer = new ButtonsContainer(getContext(), dpConverter, primary, secondary);
        buttonsContainer.setId(104);

        RelativeLayout.LayoutParams layoutParamsButtonContainer;

        // Tablet case: a 400dp-wide row matching the width of the 400dp square from
        // createTabletParams, centred below it.
        if (isLargeScreen()) {
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            layoutParamsButtonContainer = new RelativeLayout.LayoutParams(dpConverter.dpToPx(400), LayoutParams.WRAP_CONTENT);
            // BELOW needs contentContainer's id, which createContentContainer has already set
            // because buildLayout creates the content first.
            layoutParamsButtonContainer.addRule(RelativeLayout.BELOW, contentContainer.getId());
            layoutParamsButtonContainer.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else {
            // Phone case: full width less 20dp on each side, pinned 20dp above the bottom edge.
            // updateLayoutForOrientation later switches the orientation to suit portrait or
            // landscape.
            buttonsContainer.setOrientation(LinearLayout.VERTICAL);
            layoutParamsButtonContainer = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParamsButtonContainer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsButtonContainer.setMargins(
                    dpConverter.dpToPx(20),
                    0,
                    dpConverter.dpToPx(20),
                    dpConverter.dpToPx(20));
        }

        buttonsContainer.setLayoutParams(layoutParamsButtonContainer);
        // Starts fully transparent until a later call, such as setShowButtonContainer or an
        // animated setExpanded, changes its alpha.
        buttonsContainer.setAlpha(0);

        return buttonsContainer;

    }

    /**
     * Runs the given task on the UI thread when the context is an Activity,
     * otherwise runs it directly.
     *
     * @param r the task to run
     * @return true if the task was posted to the Activity's UI thread
     */
    private boolean runOnUiThread2(Runnable r) {
        Context context = getContext();
        // Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. For any other Context the task runs on the calling thread.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(r);
            return true;
        } else {
            r.run();
        }

        return false;
    }

    /**
     * Creates the main action button with basic styling:
     * - Uses theme colors
     * - Themed background with themed border
     * - Proper sizing and typography
     *
     * @param params LinearLayout.LayoutParams for button positioning
     * @return Configured Button instance
     */
    private Button createActionButton(LinearLayout.LayoutParams params) {

        GradientDrawable enabledDrawable =
                createStrokeDrawable(
                        theme.getActionButtonColor(),
                        theme.getActionButtonBorderColor()
                );

        GradientDrawable pressedDrawable =
                createStrokeDrawable(
                        ColorUtils.darken(theme.getActionButtonColor(), 0.8f),
                        theme.getActionButtonBorderColor()
                );

        // The disabled state fades both fill and border by the same 0.15 factor.
        GradientDrawable disabledDrawable =
                createStrokeDrawable(
                        ColorUtils.fade(theme.getActionButtonColor(), 0.15f),
                        ColorUtils.fade(theme.getActionButtonBorderColor(), 0.15f)
                );

        actionButton = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
        actionButton.setTextSize(17);
        actionButton.setLayoutParams(params);
        // The text color is a single color rather than the enabled/disabled list used for the
        // secondary button, so a disabled action button shows its state through the background
        // only.
        actionButton.setTextColor(theme.getPrimaryTextColor());
        actionButton.setBackground(createButtonBackground(
                enabledDrawable,
                pressedDrawable,
                disabledDrawable
        ));
        actionButton.setAllCaps(false);
        actionButton.setId(101);
        actionButton.setPadding(
                actionButton.getPaddingLeft(),
                dpConverter.dpToPx(8),
                actionButton.getPaddingRight(),
                dpConverter.dpToPx(8)
        );
        // Forwards to onActionButtonClicked only when a callback is set.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsCallback != null) {
                    actionsCallback.onActionButtonClicked();
                }
            }
        });
        return actionButton;
    }

    /**
     * Children are added as content, then header, then buttons. RelativeLayout draws later
     * children on top, so header and buttons overlap the content unless setExpanded brings the
     * content to the front.
     */
    private void buildLayout() {

        // Main container
        root = new RelativeLayout(getContext());
        root.setBackgroundColor(Color.WHITE);

        // Content container
        contentContainer = createContentContainer();
        // On phones these params reference the header and buttons container by id. RelativeLayout
        // resolves the rules at measure time, so the views can be added afterwards.
        RelativeLayout.LayoutParams layoutParamsContentContainer = getContentLayoutParams();
        contentContainer.setLayoutParams(layoutParamsContentContainer);
        root.addView(contentContainer);

        // Header
        header = createHeader();
        root.addView(header);

        // Button container
        buttonsContainer = createButtonsContainer(contentContainer);
        root.addView(buttonsContainer);

        addView(root, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Creates the header container placed on the top of the component
     *
     * @return the header container holding the title view
     */
    private ViewGroup createHeader() {
        ViewGroup headerContainer = new FrameLayout(getContext());
        headerContainer.setId(103);
        headerContainer.setBackgroundColor(theme.getHeaderColor());

        // 48dp is the portrait height; updateLayoutForOrientation shrinks it to 35dp in landscape
        // on phones.
        int headerSize = dpConverter.dpToPx(48);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                headerSize
        );
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerContainer.setLayoutParams(titleLayoutParams);

        // Empty until setNavigationTitle sets its text.
        titleView = new TextView(getContext());
        titleView.setTextColor(theme.getPrimaryTextColor());
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(105);
        headerContainer.addView(titleView);

        return headerContainer;
    }

    /**
     * Creates a RelativeLayout containing the view to display
     *
     * @return Configured RelativeLayout instance
     */
    private RelativeLayout createContentContainer() {
        RelativeLayout container = new RelativeLayout(getContext());
        // The tablet buttons container anchors its BELOW rule to this id.
        container.setId(483921);
        return container;
    }

    /**
     * Adjusts component layout based on device orientation:
     * - Portrait: Vertical button container, taller header
     * - Landscape: Horizontal button container, shorter header
     */
    private void updateLayoutForOrientation() {
        // Called only for phones (see refresh). The header height is changed in place on its
        // existing params, and the content params are rebuilt last so they match the new
        // orientation.
        if (isPortrait()) {
            buttonsContainer.setOrientation(LinearLayout.VERTICAL);
            // Portrait clears single mode on the container; refresh then sets the mode again from
            // singleButtonMode right after this call.
            buttonsContainer.setUseSingleMode(false);
            header.getLayoutParams().height = dpConverter.dpToPx(48);
        } else {
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            header.getLayoutParams().height = dpConverter.dpToPx(35);
        }
        contentContainer.setLayoutParams(getContentLayoutParams());
    }

    /**
     * Creates layout parameters for landscape phone orientation.
     * - Content takes full size with margins
     * - Positioned centered between header and buttons
     *
     * @return RelativeLayout.LayoutParams configured for landscape
     */
    private RelativeLayout.LayoutParams createLandscapeParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(dpConverter.dpToPx(20), dpConverter.dpToPx(0), dpConverter.dpToPx(20), dpConverter.dpToPx(0));

        // 103 and 104 are the ids given to the header and the buttons container, so the content
        // fills the space between them, inset 20dp at each side.
        params.addRule(RelativeLayout.BELOW, 103);
        params.addRule(RelativeLayout.ABOVE, 104);

        return params;
    }

    /**
     * Creates layout parameters for portrait phone orientation.
     * - Content takes full size with margins
     * - Positioned centered between header and buttons
     *
     * @return RelativeLayout.LayoutParams configured for portrait
     */
    private RelativeLayout.LayoutParams createPortraitParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(dpConverter.dpToPx(20), dpConverter.dpToPx(0), dpConverter.dpToPx(20), dpConverter.dpToPx(0));

        params.addRule(RelativeLayout.BELOW, 103);
        params.addRule(RelativeLayout.ABOVE, 104);

        return params;
    }

    /**
     * Creates layout parameters for tablet devices.
     * - Square content box of 400dp x 400dp
     * - Centered with no margins
     * Button container will be positioned below this box
     *
     * @return RelativeLayout.LayoutParams configured for tablets
     */
    private RelativeLayout.LayoutParams createTabletParams() {
        // This box has no BELOW/ABOVE rules, so it ignores the header and buttons; the tablet
        // buttons container is anchored below it instead.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                dpConverter.dpToPx(400),
                dpConverter.dpToPx(400)
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    /**
     * Checks if device is in portrait orientation.
     *
     * @return true if portrait, false if landscape
     */
    private boolean isPortrait() {
        // Any value other than portrait, including undefined, counts as landscape for the layout
        // choices here.
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Updates the enabled state of both buttons from the current flags.
     */
    private void updateButtonsEnabled() {
        // Example: with showButtons true, singleButtonMode true and both enabled flags true, the
        // action button is enabled and the secondary disabled. With showButtons false, both are
        // disabled.
        actionButton.setEnabled(showButtons && actionEnabled);
        secondaryButton.setEnabled(showButtons && !singleButtonMode && secondaryEnabled);
    }

    /**
     * @return layout parameters for the content container matching the current state
     */
    private RelativeLayout.LayoutParams getContentLayoutParams() {

        RelativeLayout.LayoutParams layoutParamsContainer;

        // The choice order is expanded, then tablet, then phone orientation. Each call returns a
        // new params object, so callers may change it without touching the current layout.
        if (expanded) {
            layoutParamsContainer = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
            );
            layoutParamsContainer.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            if (isLargeScreen()) {
                layoutParamsContainer = this.createTabletParams();
            } else {
                if (isPortrait()) {
                    layoutParamsContainer = this.createPortraitParams();
                } else {
                    layoutParamsContainer = this.createLandscapeParams();
                }
            }
        }

        return layoutParamsContainer;
    }

    /**
     * Re-applies the orientation-dependent state: phones rebuild the header height and content
     * params, a Refreshable content view is told to update, and the container's single mode is
     * recomputed.
     */
    public void refresh() {
        // Only non-tablet devices adapt their layout to the screen orientation
        if (!deviceInfo.isTablet()) {
            updateLayoutForOrientation();
        }

        Object el = contentView;
        if (el instanceof Refreshable) {
            ((Refreshable) el).updateOrientation();
        }

        // Single mode applies on tablets or in landscape only. For example, a phone in portrait
        // with singleButtonMode true gets false here, and the same phone in landscape gets true.
        boolean singleModeForButtons = (deviceInfo.isTablet() || !isPortrait()) && singleButtonMode;
        buttonsContainer.setUseSingleMode(singleModeForButtons);
    }

    /**
     * Toggles content view fullscreen
     *
     * @param expanded whether the content should be expanded
     * @param animated whether the change is animated
     */
    public void setExpanded(boolean expanded, boolean animated) {

        Object el;

        boolean isExpanded = this.expanded;
        // Expansion is kept only for Animatable content. A request to expand any other view leaves
        // expanded false, and the code below lays out the collapsed state.
        this.expanded = expanded && contentView instanceof Animatable;

        // Passes the new expanded flag to setCollapsed. When expanding, it drops the BELOW/ABOVE
        // rules from the current params so the box can grow over the header and buttons.
        if ((el = contentView) instanceof Animatable) {
            ((Animatable) el).setCollapsed(this.expanded);

            if (this.expanded) {
                RelativeLayout.LayoutParams layoutParamsContainer = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                layoutParamsContainer.removeRule(RelativeLayout.BELOW);
                layoutParamsContainer.removeRule(RelativeLayout.ABOVE);
            }

        }
        // Draws the content above the header and buttons so the growing box covers them while it
        // animates.
        contentContainer.bringToFront();

        final float alpha = this.expanded ? 0 : 1;
        final int visibility = this.expanded ? GONE : VISIBLE;

        // Animates only when asked and when the state actually changes; otherwise the final layout
        // and visibility are applied at once in the else branch.
        if (animated && isExpanded != this.expanded) {

            // A hidden view starts from alpha 0 and a shown one from 1, then both become VISIBLE
            // so the fade starts from how they currently look.
            buttonsContainer.setAlpha(buttonsContainer.getVisibility() == GONE ? 0 : 1);
            buttonsContainer.setVisibility(VISIBLE);

            header.setAlpha(header.getVisibility() == GONE ? 0 : 1);
            header.setVisibility(VISIBLE);

            RelativeLayout.LayoutParams expandedParams;

            // When expanding, the current params are the collapsed box; when collapsing,
            // getContentLayoutParams now returns the collapsed box. Either way the start size is
            // the small box, and the animation runs between it and the full root.
            if (this.expanded) {
                expandedParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            } else {
                expandedParams = this.getContentLayoutParams();
            }

            // Uses root's last measured size, which is 0 before the first layout pass.
            final int maxWidth = root.getMeasuredWidth();
            final int maxHeight = root.getMeasuredHeight();

            // -1 is MATCH_PARENT and is taken as the root size. Example on a phone: root is
            // 1080x1920 and width is MATCH_PARENT with 60px side margins (if dpToPx(20) gives 60).
            // That gives initialWidthContent 960 and widthDiff 120, while the height has no
            // margins, so heightDiff is 0.
            final int initialHeight = expandedParams.height == -1 ? maxHeight : expandedParams.height;
            final int initialWidth = expandedParams.width == -1 ? maxWidth : expandedParams.width;
            final int initialHeightContent = initialHeight - (expandedParams.bottomMargin + expandedParams.topMargin);
            final int initialWidthContent = initialWidth - (expandedParams.leftMargin + expandedParams.rightMargin);

            final int heightDiff = maxHeight - initialHeightContent;
            final int widthDiff = maxWidth - initialWidthContent;

            RelativeLayout.LayoutParams tmpParams = ((RelativeLayout.LayoutParams) contentContainer.getLayoutParams());
            // Margins are zeroed on the live params only after being read above, so the animated
            // width and height alone set the box size.
            tmpParams.setMargins(0, 0, 0, 0);

            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {

                    // On the final frame the real layout params are applied, and the header and
                    // buttons are hidden when expanded or raised above the content when collapsed.
                    // Only then does the content get showContent.
                    if (interpolatedTime == 1) {
                        // getContentLayoutParams gives the full-size params when expanded, or the
                        // normal params when collapsed, restoring the margins and the BELOW/ABOVE
                        // rules on phones.
                        contentContainer.setLayoutParams(getContentLayoutParams());
                        if (TemplateView.this.expanded) {
                            header.setVisibility(GONE);
                            buttonsContainer.setVisibility(GONE);
                        } else {
                            header.bringToFront();
                            buttonsContainer.bringToFront();
                        }

                        if (contentView instanceof Animatable) {
                            ((Animatable) contentView).showContent(TemplateView.this.expanded);
                        }

                    } else {
                        // progress runs from 0 to 1 when expanding and from 1 to 0 when
                        // collapsing. In the example above, interpolatedTime 0.5 gives width 960 +
                        // 60 = 1020 in both directions.
                        float progress = TemplateView.this.expanded ? interpolatedTime : 1 - interpolatedTime;
                        final int newHeight = initialHeightContent +
                                (int) (heightDiff * progress);
                        final int newWidth = initialWidthContent +
                                (int) (widthDiff * progress);

                        contentContainer.getLayoutParams().height = newHeight;
                        contentContainer.getLayoutParams().width = newWidth;
                        contentContainer.requestLayout();

                        // scaleFrame receives height before width, followed by the same progress
                        // used for the size.
                        if (contentView instanceof Animatable) {
                            ((Animatable) contentView).scaleFrame(newHeight, newWidth, progress);
                        }

                    }
                }

                // Reports that the animation changes the view's bounds, since it resizes the
                // content box each frame.
                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // Content, buttons and header all run for 300ms, so they finish together.
            animation.setDuration(300);
            contentContainer.startAnimation(animation);

            buttonsContainer.animate().setDuration(300).alpha(alpha);
            header.animate().setDuration(300).alpha(alpha);

        } else {
            // In the immediate path the final params, visibility and showContent are applied in
            // one step.
            contentContainer.setLayoutParams(getContentLayoutParams());

            buttonsContainer.setVisibility(visibility);
            header.setVisibility(visibility);

            if (contentView instanceof Animatable) {
                ((Animatable) contentView).showContent(this.expanded);
            }

        }
    }

    /**
     * Same test that picks the tablet layout in createButtonsContainer and getContentLayoutParams.
     */
    public boolean isLargeScreen() {
        return deviceInfo.isTablet();
    }

    public void setActionButtonEnabled(boolean enabled) {
        // The flag is set on the caller's thread before the task runs, so updateButtonsEnabled
        // sees it together with the other flags.
        this.actionEnabled = enabled;
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                updateButtonsEnabled();
            }
        });
    }

    public void setActionButtonText(final String text) {
        // View setters go through runOnUiThread2 so that, with an Activity context, they run on
        // the UI thread.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                actionButton.setText(text);
            }
        });
    }

    public void setActionsCallback(ActionsCallback actionsCallback) {
        // A plain assignment, not posted; setting null makes later clicks do nothing.
        this.actionsCallback = actionsCallback;
    }

    public void setNavigationTitle(final String title) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
            }
        });
    }

    public void setSecondaryButtonEnabled(boolean enabled) {
        this.secondaryEnabled = enabled;
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                updateButtonsEnabled();
            }
        });
    }

    public void setSecondaryButtonText(final String text) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                secondaryButton.setText(text);
            }
        });
    }

    /**
     * @param show     whether the button container is shown
     * @param animated whether the change is animated
     */
    public void setShowButtonContainer(final boolean show, final boolean animated) {
        // Hiding also disables both buttons through updateButtonsEnabled before the animator
        // starts.
        this.showButtons = show;
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                updateButtonsEnabled();
                // A new ButtonAnimator is made on each call for the container and the animated
                // flag, set to show or hide, then started.
                ButtonAnimator animator = new ButtonAnimator(buttonsContainer, animated);
                if (show) {
                    animator.show();
                } else {
                    animator.hide();
                }
                animator.start();
            }
        });
    }

    /**
     * @param singleButtonMode whether only the action button is shown
     * @param animated         whether the change is animated
     */
    public void setSingleButtonMode(final boolean singleButtonMode, final boolean animated) {
        // This stores the flag on the caller's thread. The task passes the same value to
        // setUseSingleMode directly, without the orientation test that refresh applies.
        this.singleButtonMode = singleButtonMode;
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                updateButtonsEnabled();
                buttonsContainer.setUseSingleMode(singleButtonMode);
                ButtonAnimator actionAnimator = new ButtonAnimator(actionButton, animated);
                ButtonAnimator secondaryAnimator = new ButtonAnimator(secondaryButton, animated);

                if (singleButtonMode) {
                    actionAnimator.show();
                    secondaryAnimator.hide();
                    // In single mode the secondary button becomes GONE, so the container lays out
                    // only the action button; otherwise it is made VISIBLE again.
                    secondaryButton.setVisibility(View.GONE);
                } else {
                    actionAnimator.show();
                    secondaryAnimator.show();
                    secondaryButton.setVisibility(View.VISIBLE);
                }
                actionAnimator.start();
                secondaryAnimator.start();
            }
        });
    }

    /**
     * @param content  the new content view
     * @param animated whether the previous content fades out and the new one fades in
     */
    public void setViewContent(final View content, final boolean animated) {
        // contentView is replaced at once on the caller's thread, and the previous view is
        // captured for removal inside the task.
        final View previous = contentView;
        contentView = content;
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // Collapses before the swap when the old content was Animatable. By now
                // contentView is already the new content, so setExpanded computes expanded as
                // false and sends any Animatable calls to the new view.
                if (previous instanceof Animatable) {
                    setExpanded(false, false);
                }

                if (!animated) {
                    // A null content only clears the container, and a view that already has a
                    // parent is detached from it before addView.
                    contentContainer.removeView(previous);
                    if (content != null) {
                        ViewGroup parent = (ViewGroup) content.getParent();
                        if (parent != null) {
                            parent.removeView(content);
                        }
                        contentContainer.addView(content);
                        // addView gives the child params the RelativeLayout accepts, converting
                        // them when needed, so the content can be centred in the box.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    }
                } else {
                    if (previous != null) {
                        // The old view fades with the default duration and is removed whether the
                        // fade ends or is cancelled.
                        previous.animate()
                                .alpha(0)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        contentContainer.removeView(previous);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        contentContainer.removeView(previous);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }

                                });
                    }

                    if (content != null) {
                        // The new content starts transparent and fades in while the previous one
                        // fades out.
                        content.setAlpha(0);
                        ViewGroup parent = (ViewGroup) content.getParent();
                        if (parent != null) {
                            parent.removeView(content);
                        }
                        contentContainer.addView(content);
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) content.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // setListener(null) clears any listener still held by this view's shared
                        // ViewPropertyAnimator, such as one from fading it out as previous
                        // content, so that removal listener does not fire when this fade-in ends.
                        content.animate()
                                .alpha(1)
                                .setListener(null);
                    }
                }
            }
        });
    }
}
