/*
 * Steps through a fixed set of sample screens, all hosted in one TemplateView that fills the
 * activity. onCreate builds the shared ChecklistState, DisplayScaler and Theme, creates the
 * TemplateView and then calls showStep, which reads the step field to choose a screen. Each screen
 * is built from new content and view objects, and the title, content, button mode and button
 * labels are pushed into the TemplateView. The volume keys change step and redraw. A configuration
 * change only asks the existing TemplateView to refresh.
 */
package com.zalviria.sdk.template;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalviria.sdk.checklist.ChecklistState;
import com.zalviria.sdk.checklist.media.CheckMediaContent;
import com.zalviria.sdk.checklist.media.CheckMediaErrorView;
import com.zalviria.sdk.checklist.media.CheckMediaView;
import com.zalviria.sdk.checklist.ok.CheckOkContent;
import com.zalviria.sdk.checklist.ok.CheckOkView;
import com.zalviria.sdk.checklist.permissions.CheckPermissionsContent;
import com.zalviria.sdk.checklist.permissions.CheckPermissionsView;
import com.zalviria.sdk.checklist.permissions.CheckRefishView;
import com.zalviria.sdk.checklist.permissions.CheckWelcomeView;
import com.zalviria.sdk.checklist.storage.CheckStorageErrorView;
import com.zalviria.sdk.checklist.storage.ErrorContent2;
import com.zalviria.sdk.checklist.tutorial.CheckTutorialView;
import com.zalviria.sdk.checklist.tutorial.ControlsListener;
import com.zalviria.sdk.checklist.tutorial.TutorialContent;
import com.zalviria.sdk.uploadbar.UploadBarConfig;
import com.zalviria.sdk.uploadbar.UploadBarController;
import com.zalviria.sdk.uploadbar.UploadBarModel;
import com.zalviria.sdk.uploadbar.UploadBarView;
import com.zalviria.sdk.utils.DisplayScaler;
import com.zalviria.sdk.utils.SpinnerView;
import com.zalviria.sdk.utils.Theme;

public class ShowcaseActivity extends Activity {

    /**
     * One state object, built with a null argument, is passed to every checklist view and upload
     * bar config, so all screens share it.
     */
    private ChecklistState checklistState;

    private DisplayScaler scaler;

    private Theme theme;

    private TemplateView templateView;

    /**
     * Index of the screen to show. It is never clamped, so it can go below 0 or above 16, and
     * those values reach the default branch of showStep.
     */
    private int step;

    @Override
    public void onBackPressed() {
        // Back closes the activity outright, whatever screen is showing.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // This callback can arrive before onCreate has created templateView, so the null check
        // avoids a crash.
        if (templateView != null) {
            // This callback already runs on the main thread, so runOnUiThread runs the refresh at
            // once rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    templateView.refresh();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        step = 0;

        checklistState = new ChecklistState(null);

        scaler = new DisplayScaler(this);
        theme = new Theme(this);

        templateView = new TemplateView(this, checklistState, scaler, theme);
        // Both -1 values are MATCH_PARENT, so the template fills the window.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        // addContentView adds the template on top of the window content, and no setContentView
        // call comes first.
        addContentView(templateView, params);

        // showStep needs templateView, so it must be called only after the view exists.
        showStep();

        Toast.makeText(this, "You can change views using the volume buttons",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Steps that end with break fall through to the shared tail, which shows the button container
     * and enables both buttons. Steps 8 to 12 and 16 return early and skip that tail, so they
     * either set the button state themselves or leave it as the previous screen set it.
     */
    public void showStep() {
        switch (step) {
            case 0:
                CheckOkContent contentOk = new CheckOkContent(null);
                CheckOkView checkOk = new CheckOkView(this, contentOk, scaler, checklistState);
                templateView.setNavigationTitle(contentOk.getTitle());
                templateView.setViewContent(checkOk, true);
                templateView.setSingleButtonMode(true, true);
                templateView.setActionButtonText(contentOk.getActionButtonText());
                // Single-button screens clear the secondary label so text from an earlier screen
                // does not remain.
                templateView.setSecondaryButtonText("");
                break;

            case 1:
                CheckPermissionsContent contentPerm = new CheckPermissionsContent(null);
                // Steps 1, 2 and 3 differ only in the two boolean flags, which are (true, true),
                // (false, true) and (true, false).
                CheckPermissionsView checkPerm = new CheckPermissionsView(this, contentPerm, scaler, checklistState, theme, true, true);
                templateView.setNavigationTitle(contentPerm.getPermissionsTitle());
                templateView.setViewContent(checkPerm, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getPermissionsActionText());
                templateView.setSecondaryButtonText(contentPerm.getPermissionsSecondaryText());
                break;

            case 2:
                contentPerm = new CheckPermissionsContent(null);
                checkPerm = new CheckPermissionsView(this, contentPerm, scaler, checklistState, theme, false, true);
                templateView.setNavigationTitle(contentPerm.getPermissionsTitle());
                templateView.setViewContent(checkPerm, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getPermissionsActionText());
                templateView.setSecondaryButtonText(contentPerm.getPermissionsSecondaryText());
                break;

            case 3:
                contentPerm = new CheckPermissionsContent(null);
                checkPerm = new CheckPermissionsView(this, contentPerm, scaler, checklistState, theme, true, false);
                templateView.setNavigationTitle(contentPerm.getPermissionsTitle());
                templateView.setViewContent(checkPerm, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getPermissionsActionText());
                templateView.setSecondaryButtonText(contentPerm.getPermissionsSecondaryText());
                break;

            case 4:
                contentPerm = new CheckPermissionsContent(null);
                // Steps 4 to 6 use the same three flag pairs, and the title matches each pair:
                // (true, true) uses getRefishTitle, (false, true) uses getRefishSecondOnlyTitle
                // and (true, false) uses getRefishFirstOnlyTitle.
                CheckRefishView checkPermRef = new CheckRefishView(this, contentPerm, scaler, checklistState, theme, true, true);
                templateView.setNavigationTitle(contentPerm.getRefishTitle());
                templateView.setViewContent(checkPermRef, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getRefishActionText());
                templateView.setSecondaryButtonText(contentPerm.getRefishSecondaryText());
                break;

            case 5:
                contentPerm = new CheckPermissionsContent(null);
                checkPermRef = new CheckRefishView(this, contentPerm, scaler, checklistState, theme, false, true);
                templateView.setNavigationTitle(contentPerm.getRefishSecondOnlyTitle());
                templateView.setViewContent(checkPermRef, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getRefishActionText());
                templateView.setSecondaryButtonText(contentPerm.getRefishSecondaryText());
                break;

            case 6:
                contentPerm = new CheckPermissionsContent(null);
                checkPermRef = new CheckRefishView(this, contentPerm, scaler, checklistState, theme, true, false);
                templateView.setNavigationTitle(contentPerm.getRefishFirstOnlyTitle());
                templateView.setViewContent(checkPermRef, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentPerm.getRefishActionText());
                templateView.setSecondaryButtonText(contentPerm.getRefishSecondaryText());
                break;

            case 7:
                CheckPermissionsContent contentWelcome = new CheckPermissionsContent(null);
                // The welcome view reuses the permissions content object for its texts.
                CheckWelcomeView checkWelcome = new CheckWelcomeView(this, checklistState, contentWelcome);
                templateView.setNavigationTitle(contentWelcome.getWelcomeTitle());
                templateView.setViewContent(checkWelcome, true);
                templateView.setSingleButtonMode(true, true);
                templateView.setActionButtonText(contentWelcome.getWelcomeActionText());
                templateView.setSecondaryButtonText("");
                break;

            case 8:
                // Each upload bar step puts an empty view in the content area and builds an
                // UploadBarView that is given templateView as its last argument.
                templateView.setViewContent(new View(this), false);
                UploadBarModel uploadBarModel = new UploadBarModel(null);
                UploadBarConfig uploadBarConfig = new UploadBarConfig(this, uploadBarModel, checklistState);
                UploadBarView uploadBarView = new UploadBarView(this, null, uploadBarConfig, scaler, theme, templateView);
                uploadBarView.setState(UploadBarController.Phase.UPLOADING);
                // Progress is given as a fraction: 0.4f here, and 1.0f in the success step.
                uploadBarView.setProgress(0.4f);
                // Returning skips the shared tail, so the button container is left as the previous
                // step set it.
                return;

            case 9:
                templateView.setViewContent(new View(this), false);
                uploadBarModel = new UploadBarModel(null);
                uploadBarConfig = new UploadBarConfig(this, uploadBarModel, checklistState);
                uploadBarView = new UploadBarView(this, null, uploadBarConfig, scaler, theme, templateView);
                // In this step the progress is set before the ERROR state, the reverse of the
                // order used in step 8.
                uploadBarView.setProgress(0.4f);
                uploadBarView.setState(UploadBarController.Phase.ERROR);
                return;

            case 10:
                templateView.setViewContent(new View(this), false);
                uploadBarModel = new UploadBarModel(null);
                uploadBarConfig = new UploadBarConfig(this, uploadBarModel, checklistState);
                uploadBarView = new UploadBarView(this, null, uploadBarConfig, scaler, theme, templateView);
                // The auto-dismiss delay is set before the state switches to SUCCESS.
                uploadBarView.setAutoDismissDelay(-1);
                uploadBarView.setState(UploadBarController.Phase.SUCCESS);
                uploadBarView.setProgress(1.0f);
                return;

            case 11:
                templateView.setViewContent(new View(this), false);
                uploadBarModel = new UploadBarModel(null);
                uploadBarConfig = new UploadBarConfig(this, uploadBarModel, checklistState);
                uploadBarView = new UploadBarView(this, null, uploadBarConfig, scaler, theme, templateView);
                // The abort step sets no progress at all.
                uploadBarView.setState(UploadBarController.Phase.ABORT);
                return;

            case 12:
                TutorialContent contentTut = new TutorialContent(null);
                // When the tutorial toggles its controls, the template expands or collapses in
                // step with them. The null check guards against templateView being missing when
                // the callback fires.
                ControlsListener controlsListener = new ControlsListener() {
                    @Override
                    public void onControlsToggled(boolean show) {
                        if (templateView != null) {
                            templateView.setExpanded(show, true);
                        }
                    }
                };
                CheckTutorialView checkTutorial = new CheckTutorialView(this, contentTut, checklistState, scaler, null, controlsListener);
                templateView.setNavigationTitle(contentTut.getTitle());
                templateView.setViewContent(checkTutorial, true);
                templateView.setSingleButtonMode(true, true);
                templateView.setActionButtonText(contentTut.getActionButtonText());
                templateView.setSecondaryButtonText("");
                templateView.setShowButtonContainer(true, true);
                // The action button starts disabled and the secondary button enabled. The return
                // keeps the shared tail from enabling both.
                templateView.setActionButtonEnabled(false);
                templateView.setSecondaryButtonEnabled(true);
                return;

            case 13:
                CheckMediaContent contentMedia = new CheckMediaContent(null);
                CheckMediaView checkMedia = new CheckMediaView(this, contentMedia, scaler, checklistState, theme);
                // The media check screen starts at full volume, 1.0.
                checkMedia.setVolume(1.0d);
                templateView.setNavigationTitle(contentMedia.getMediaTitle());
                templateView.setViewContent(checkMedia, true);
                templateView.setSingleButtonMode(true, true);
                templateView.setActionButtonText(contentMedia.getMediaActionText());
                templateView.setSecondaryButtonText("");
                break;

            case 14:
                CheckMediaContent contentErrMedia = new CheckMediaContent(null);
                CheckMediaErrorView checkMediaError = new CheckMediaErrorView(this, contentErrMedia, scaler, checklistState, theme);
                templateView.setNavigationTitle(contentErrMedia.getMediaErrorTitle());
                templateView.setViewContent(checkMediaError, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentErrMedia.getMediaErrorActionText());
                templateView.setSecondaryButtonText(contentErrMedia.getMediaErrorSecondaryText());
                break;

            case 15:
                ErrorContent2 contentErr = new ErrorContent2(null);
                CheckStorageErrorView checkStore = new CheckStorageErrorView(this, contentErr, scaler, checklistState, theme);
                templateView.setNavigationTitle(contentErr.getTitle());
                templateView.setViewContent(checkStore, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentErr.getActionButtonText());
                templateView.setSecondaryButtonText(contentErr.getSecondaryButtonText());
                break;

            case 16:
                contentErr = new ErrorContent2(null);
                // A spinner stands in for the content, using the storage error texts for the title
                // and buttons.
                SpinnerView spinner = new SpinnerView(this, scaler);
                templateView.setNavigationTitle(contentErr.getTitle());
                templateView.setViewContent(spinner, true);
                templateView.setSingleButtonMode(false, true);
                templateView.setActionButtonText(contentErr.getActionButtonText());
                templateView.setSecondaryButtonText(contentErr.getSecondaryButtonText());
                templateView.setShowButtonContainer(true, true);
                // Both buttons stay disabled on this screen, and the return skips the tail that
                // would enable them.
                templateView.setActionButtonEnabled(false);
                templateView.setSecondaryButtonEnabled(false);
                return;

            // Any step outside 0 to 16 shows a blank screen with an empty title and labels. For
            // example, pressing volume down from step 0 gives -1 and lands here, and pressing
            // volume up from 16 gives 17 and also lands here.
            default:
                templateView.setNavigationTitle("");
                templateView.setViewContent(new View(this), true);
                templateView.setSingleButtonMode(true, true);
                templateView.setActionButtonText("");
                templateView.setSecondaryButtonText("");
                break;
        }

        // Shared tail for the steps that end with break: it shows the button container and enables
        // both buttons.
        templateView.setShowButtonContainer(true, true);
        templateView.setActionButtonEnabled(true);
        templateView.setSecondaryButtonEnabled(true);
    }

    // The volume keys step forwards and backwards through the showcase screens
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the volume keys, so they change screens instead of passing on to
        // the default key handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // step is not bounded: up from 16 reaches 17 and the default screen, and pressing
                // down brings it back.
                step++;
                showStep();
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                step--;
                showStep();
                return true;
        }
        // All other keys go to the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

}
