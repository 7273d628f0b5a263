/*
 * Builds a video player panel: a video view, a controls bar taken from UZMediaController, a
 * thumbnail overlay, and full-size loading and error panels swapped in and out as children of this
 * layout. Playback begins when the thumbnail is tapped. dismissThumbnail shows the loading panel,
 * sets playbackRequested and starts playback at once if the player is prepared; otherwise
 * onPrepared starts it later. Errors hide the video behind the error panel, and a tap on that
 * panel reloads the source. A 10 second timeout runnable is armed while loading and cancelled when
 * loading ends. isPrepared, playbackRequested, errorShown, wasNotPlaying and whether thumbnailView
 * is null decide which of these steps run.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.CheckButtonStateListener;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.utils.BitmapDecoder;
import com.zalviria.sdk.utils.DensityHelper;

/**
 * Custom component that shows the video panel together with the custom controls.
 * It is composed of a thumbnail, a VideoView (with the UZMediaController), and
 * auxiliary panels (loading and error).
 */
public class VideoWidget extends RelativeLayout
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, LoadingOverlayHost {
    /**
     * Taken from the content in the constructor and parsed into a Uri for the video view in
     * buildVideoView.
     */
    private String videoUrl;
    /**
     * Supplies the error message, thumbnail and error icon data, and is passed on to the media
     * controller.
     */
    private TutorialContent settings;
    private VideoView videoView;
    private UZMediaController mediaController;
    /**
     * Used to build every child view and to look up the connectivity service.
     */
    private Context context;

    private ControlsListener controlsListener;

    /**
     * Converts dp sizes to pixels for the spinner, the error icon and the error panel margins.
     */
    private DensityHelper dimens;

    //Whether the media player is ready to play the video.
    private boolean isPrepared = false;
    /**
     * Cleared again in onCompletion, so only a fresh thumbnail dismissal or pending action re-arms
     * it.
     */
    private boolean playbackRequested = false;
    /**
     * Obtained from the media controller in the constructor and made visible once the thumbnail is
     * dismissed.
     */
    private LinearLayout controlsBar;
    /**
     * Posts and cancels timeoutRunnable; release sets it to null.
     */
    private Handler handler = new Handler();
    private LinearLayout errorPanel;
    /**
     * Once a tap on the error panel sets this, every later showError also notifies
     * checkButtonStateListener.
     */
    private boolean retryRequested = false;

    //Playback position saved while the widget is paused; -1 when none was saved.
    private int savedPosition = -1;
    //Whether the video was not playing when the position was saved
    private boolean wasNotPlaying = false;
    //Set while the error panel is shown, cleared when the loading panel is removed
    private boolean errorShown = false;

    /**
     * May be null; both uses below check for null before logging.
     */
    private EventLogger logger;

    /**
     * Optional; it is notified when the video completes and on errors that follow a retry.
     */
    private CheckButtonStateListener checkButtonStateListener;

    /**
     * Posted with a 10000 ms delay by showLoading, startPlayback and restorePosition, and removed
     * by hideLoading and release. If it runs, the timeout is handed to the video view.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            videoView.onLoadTimeout();
        }
    };

    /**
     * Turns a player error into log text: what = -110 gives "timeout", and any other pair, e.g.
     * what 1 and extra -1004, gives "unknown (1,-1004)".
     */
    private String formatError(int what, int extra) {
        if(what == -110) {
            return "timeout";
        }
        return "unknown (" + what + "," + extra + ")";
    }

    /**
     * Called from onPrepared after isPrepared is set, so on that path the saved position goes to
     * the controller rather than arming the timeout.
     */
    private void restorePosition() {
        if(isPrepared) {
            mediaController.restorePosition(savedPosition);
        } else {
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    /**
     * When prepared, hideLoading also cancels the pending timeout. The completion listener is
     * attached only here, so onCompletion runs only for playback started through this method.
     */
    private void startPlayback() {
        if(isPrepared){
            hideLoading();
            videoView.setOnCompletionListener(this);
            videoView.start();
            mediaController.show();
        } else {
            // Not prepared yet: this only arms the 10 second timeout. Playback starts later from
            // onPrepared once playbackRequested is set.
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    private LinearLayout progressWidget;
    private ProgressBar progressBar;
    /**
     * The panel is built once but not attached. Whether it has a parent is the "loading shown"
     * state that showLoading and hideLoading test.
     */
    private void buildLoadingPanel() {
        progressWidget = new LinearLayout(context);
        ViewGroup.LayoutParams panelParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        progressWidget.setLayoutParams(panelParams);

        progressWidget.setBackgroundColor(Color.BLACK);
        progressWidget.setGravity(Gravity.CENTER);
        progressWidget.setId(434);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dimens.dpToPx(30), dimens.dpToPx(30));
        progressBar.setLayoutParams(progressParams);
        progressBar.setVisibility(View.VISIBLE);

        progressWidget.addView(progressBar);
    }

    private TextView errorText;
    private ImageView errorIcon;
    /**
     * Reads errorIconBitmap and the settings, so the constructor must decode the icon before
     * calling this.
     */
    private void buildErrorPanel() {
        errorPanel = new LinearLayout(context);
        errorPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        errorPanel.setOrientation(LinearLayout.VERTICAL);
        errorPanel.setGravity(Gravity.CENTER);
        errorPanel.setBackgroundColor(Color.BLACK);
        errorPanel.setId(433);

        LinearLayout.LayoutParams errorTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        errorTextParams.setMargins(0, dimens.dpToPx(10), 0, dimens.dpToPx(10));
        errorText = new TextView(context);
        errorText.setLayoutParams(errorTextParams);
        errorText.setText(settings.getErrorMessage());
        errorText.setGravity(Gravity.CENTER);
        errorText.setTextColor(Color.WHITE);

        LinearLayout.LayoutParams errorIconParams = new LinearLayout.LayoutParams(dimens.dpToPx(24), dimens.dpToPx(24));
        errorIconParams.setMargins(0, dimens.dpToPx(10), 0, dimens.dpToPx(10));
        errorIcon = new ImageView(context);
        errorIcon.setLayoutParams(errorIconParams);
        errorIcon.setImageBitmap(errorIconBitmap);
        errorIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        errorPanel.addView(errorText);
        errorPanel.addView(errorIcon);

        // A retry swaps the error panel for the loading panel. The player is reloaded only when a
        // network is available; otherwise the loading panel stays until the timeout runnable
        // fires.
        errorPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryRequested = true;
                hideError();
                showLoading();

                if (isNetworkAvailable()) {
                    videoView.stopPlayer();
                    videoView.setOnPreparedListener(VideoWidget.this);
                    videoView.reloadVideo();
                }
            }
        });
    }

    /**
     * controlsListener and settings must already be assigned, because the controller is created
     * from them here.
     */
    private void buildVideoView() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
        videoView = new VideoView(ctw, this);
        mediaController = new UZMediaController(context, controlsListener, settings);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoUrl));

        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        videoView.setLayoutParams(videoParams);
        videoView.setId(431);
        videoView.setZOrderOnTop(true);
        videoView.setOnPreparedListener(this);
        // Logs the reason when a logger exists, shows the error panel and returns true to report
        // the error as handled.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if(logger != null) {
                    logger.error("VideoWidget", "L12E007", "Error reproducing video. Reason: " + formatError(what, extra));
                }
                showError();
                return true;
            }
        });
    }

    private ImageView thumbnailView;
    /**
     * Decoded in the constructor before the thumbnail and error panels are built.
     */
    Bitmap thumbnailBitmap, errorIconBitmap;
    /**
     * The image is stretched over the whole widget. A tap switches the controller to fullscreen,
     * dismisses the thumbnail and then hides the controls.
     */
    private void buildThumbnail() {
        thumbnailView = new ImageView(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        thumbnailView.setLayoutParams(params);

        thumbnailView.setImageBitmap(thumbnailBitmap);
        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
        thumbnailView.setId(432);

        thumbnailView.setOnClickListener(new OnClickListener()  {
            @Override
            public void onClick(View v) {
                mediaController.setFullscreen(true);
                dismissThumbnail();
                mediaController.hide();
            }
        });
    }

    /**
     * thumbnailView must be null before showLoading runs, because showLoading adds the progress
     * panel only when no thumbnail is present. A null thumbnail also lets savePlayback and
     * restorePlayback act.
     */
    private void dismissThumbnail() {
        controlsBar.setVisibility(View.VISIBLE);

        if(thumbnailView != null && thumbnailView.getParent() != null) {
            removeView(thumbnailView);
        }
        thumbnailView = null;

        showLoading();
        videoView.setVisibility(View.VISIBLE);
        // This flag records that the thumbnail was dismissed and playback was
        // requested; onPrepared reads it to decide whether to start.
        playbackRequested = true;
        // Without a network, the loading panel stays and nothing starts until a later onPrepared
        // or the timeout.
        if(isNetworkAvailable()) {
            startPlayback();
        }
    }

    /**
     * Stores the collaborators, then decodes the thumbnail and error icon from the settings,
     * passing each an inline PNG data string as a second argument.
     */
    public VideoWidget(Context context, TutorialContent content,
                       ControlsListener listener, DensityHelper dims, EventLogger logger) {
        super(context);
        this.context = context;
        this.settings = content;
        this.logger = logger;
        videoUrl = content.getVideoUrl();
        controlsListener = listener;
        dimens = dims;

        thumbnailBitmap = BitmapDecoder.decode(this.settings.getThumbnail(),
                "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH4QcfCQMPH9WMgwAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAADElEQVQI12NgYGAAAAAEAAEnNCcKAAAAAElFTkSuQmCC");
        errorIconBitmap = BitmapDecoder.decode(this.settings.getErrorIcon(),
                "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFoAAABaCAYAAAA4qEECAAAAAXNSR0IArs4c6QAACERJREFUeAHtnVuIVVUcxh0zrcksM6vBLMJpxtDsISxTsWmMRqMHoZR66IJgIJQFkVAvUpChD2FBb/mgEImGJERllrfRUqJILK00C1OnLLWyMi2bft+4t545c/Y+a++19uVc/vCxz9lrrf/lO3vWXvdp6Jcj6e7uPg93bgAtoNVDM9dLwMVgsHfl0u+PAhzh816wx8NurrsaGhq6ueZCGrL0AmJlfxxo9zCF6xDgQo6ipBNsAhsg/XMXSitKBwS3goXgB5CW7MHQc2B0RZEV1VkCHATmgG0ga/kUBx4C50eNo1x+dDaA8eB2cFG5/M7SMdYIngQHQd5Ef1FPASfVFXquBZ8BX/7kwzPOyCylCAMDwdPgMMi7HMXBx8GAUrGY3KNsMwiqCueZ6IicB4N3gq9ApckuHO6IGjBlrgcHQoL9JqrO0PwYagIrQwxWStIqHL0sNFgvkXwtoFy1+I+JLqM8GJsGKqGawE0j0RM6NSx40tV6OmSirX+YIpM0jAwAi8j7DhhuUqZC8ozAz3XEthioI9VLuKdm4gbQ1Csh4ItVhwVjw9C7BkwK0F8tt98lkFl0etQb7Ufc6r2uB1fpu4nEJhpj12BgLajuDsA5Fnfw8R6gpqBIvhIYSyyiIXkMFkSy/rxqSQ4RrJqAV0QNOjLRHsmbMWT0Vo7qULXmj0S0V118BBm19iRb//7GPSFI1osvreriBLa2gk/A1x66uB4HeiFp+FPjCEITGOXhFq56MV8OciVGTzQk6wfZCJJsXWhYcwVYBT7mDX+SayzB37EUvA/MAmohVIbg+CKQlHyB4llgYBJsoHcSWA1Og8ykbGx4Nh38l4CHGoCZDfp0Bso6FSMDdkaDt0EmEuoyHmnswnW3+hg654MLQo0nlIjdu8A+kKqEhoMnrgeI3kenXqqZCj4MActAahIYMB5oqNOlLEFZKtVEYFBFCfjzCDjpMsggXUWmz3wlswbtXY0nK5DZJQ3l4Ca+TQFHQKIS1I5+Ag403W8rv6BgBk01tYnzKgdx7C+QaE+3Tzuan7URo98D2yHPU+hozzPJxKqOjoY6R4JEpdR49KNYtCVZTs+tkxzw2/ELa0lAuWkZspSVJQEmcnEb70eB/WWjcJihV+DoneNAt5pwuWpdFAaJb6mTLE571dF834ZTtxY6FvHzr+RvpsrQWrjciUjGqVTq5OLgz9bROKFWhg3J0v1ineRiis98P0s0Xx8uncX47gFyvmKcO8WMWT7Jfpg9ROOIqpAH/Zsxrwt4mv+OWTaxYsSmLv86kHgTLiwI/4keR6arwzKWSfuS9GVl8mSV/CyGr8vKuG/XJ7rdvxHz+jxP8+mYZZMuplmXrKXbBdGaGXkr60hC7O8PSUsraW9/6jC1ebXSPq6s4GlWdzuv8loOHFuuVTdjgY205SCQUBcI7gWbAC3Lvk75AVqdfi9evhnqaXCiZquH8kTHnkgNVu02hThvQmMbGOpWc6C230jZDjdantGz6qYlMGv5hK2VQLLCwE8t6RIyEb0Mbcadte6iLgYMiOhmg3xBWbS4pS4GDIhobZaMK3WiDZkT0dqRGle64hastXK2RGstXF0MGBDRgw3yBWXpWQEflFi/f44BEV2XFBgQ0TZ//jZ/DSmElx8TItrmz9/mRZofFlLwxPaJbkrBx6owIaI1oRpXbHqVcW1WZDkR/a2F53WiDckT0Ta9u/GGdmo+my3R2rYwqOZZNCBARNsccXAh5W8zsFPzWUT0bvC7BRMzLcrWTNH+DIhr9nqzRcT3U30ksqPKwqfcFdUTLdEm8riiBdwz4hauqXKaTwM2or2CuV1BmpsfE5I0SRt08JLpDzA7NwHl2RHYXGjKaEA+/VCZ7B3MM699fIMknQ9kK/P7KK7f6MsALNuesqhdsVq9WZciBvxWh397qf8h5vVSyr0B2RX9YsT/m0FHYnGguCY2C4U9RHCgIzR92cyHZCY3UKxzRF1IxbVCCHomKD7JoZN77slGaSNwcaKBtiYneZBK2IMZOQ1fJ4AToJRs4qZOu3ErKNXhrS7kZ5Tknmz5CPQiD5ONJGpXsTtBYS1tutfBLzp+2EQ2kMk52bVwjMRjEHfKhOGCPOv5rOFhd4LCaj0YZRixrSkgL+rHDyjgjmyUVdVRP8SjMZ0HgIv97jog1t2QA8qq5fCqicRi2/NFRS9Z7a7+QBOqK/I4NvzWkctqG6vjkZS4m/TAQzm8JSlPPb06budV0AZiT/hSVi2mqeAl4KKKQE2gdJo+0b1ONwgrhCkNFm0Bo8PyOUrTJqSwIzPl9xAP8kunNY4BNwK129NYqqb1MJOZCvyRa1kxJlqaIFtnRmuX0Qh9r2HpInaRvM+Ug+LRu9ByKN5Phg6g3bK1KlpC1xGFZBEViWgVwIA22GunrU7XqjU5RsB3w8HOqIFHqjoKlXvVyFrupVFnF5rO6vN3GJ4OybGW0EV+ov0oMahqZDLI85l2vru21+0omBCXZBmPTbQKY/gIlzawGHSDapSVBHUHsR62CS521VFslKpkGveWg+HFaRX6XXu550GwYsqXQLbGRlwPRKEydfkQiyPzxW4Jb3BSQ6yuDpFNk+WfMDYXOPtLL0GP21s4q66wZmpcTIuhJlE5jvYFwP3coFtag7XhfCPI6z+O1MzKy6Ba3is93XctZZgDXA9VojKy7KSEZldsDhwIfrrykkKArUBr/WwXVqLCWLrIuRRMzIKHTCt9gpb9caDdg7r2GpVzITpQSwNg6r2+B3bQVMusrZ8p0QTfSyBeJ7SrS98KWryrDm7Rn7iGPgX/haXtIMJx73qA664C7IXYf/meC/kf23t6ZlZRU3QAAAAASUVORK5CYII=");

        setBackgroundColor(Color.WHITE);
        setId(430); //Relative Layout's id.

        // mediaController is created in buildVideoView and must exist before getControlsBar is
        // read below.
        buildVideoView();
        buildThumbnail();
        buildLoadingPanel();
        buildErrorPanel();

        addView(videoView);

        // Reverses the on-top z-order that buildVideoView set, now that the view has been added.
        videoView.setZOrderOnTop(false);

        controlsBar = mediaController.getControlsBar();

        LayoutParams mediaControllerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mediaControllerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlsBar.setLayoutParams(mediaControllerParams);
        addView(controlsBar);

        // Added last, so it draws over the video and the controls bar until dismissed.
        addView(thumbnailView);

        // Tap on the player to go fullscreen, swipe vertically to leave it
        OnTouchListener gestureSensor = new OnTouchListener() {
            // A negative value means no gesture is in progress; it is reset after a swipe so the
            // following ACTION_UP does nothing.
            float touchStartY = -1;
            boolean controlsWereShowing = false;
            // Measured in pixels from getY. For example, down at y = 200 and a move to y = 320 is
            // 120 > 100, so fullscreen is left.
            int swipeThreshold = 100;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // user lifted finger from screen
                        if (touchStartY < 0) {
                            // there was no previous motion event
                            return false;
                        }

                        // The first tap only reveals the controls, because controlsWereShowing was
                        // read before show(); a tap while they are already showing goes
                        // fullscreen.
                        if (controlsWereShowing) {
                            // tap to go fullscreen
                            mediaController.setFullscreen(true);
                        }

                        return false;

                    case MotionEvent.ACTION_DOWN:
                        // user pressed down on screen
                        controlsWereShowing = mediaController.isShowing();
                        mediaController.show();

                        touchStartY = event.getY();
                        // Returning true on ACTION_DOWN is what keeps the later move and up events
                        // arriving here.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // user is moving the finger while pressing
                        if (touchStartY < 0) {
                            // there was no previous motion event
                            return false;
                        }

                        float curY = event.getY();
                        if (Math.abs(curY - touchStartY) > swipeThreshold) {
                            // swipe to exit fullscreen
                            touchStartY = -1; //reset the start
                            mediaController.setFullscreen(false);
                        }
                        return true;

                    default:
                        return false;

                }
            }
        };

        setOnTouchListener(gestureSensor);
    }

    /**
     * Does nothing while the thumbnail is present or the panel is already attached, so repeated
     * calls neither add the panel twice nor post extra timeouts.
     */
    @Override
    public void showLoading(){
        if(thumbnailView == null && progressWidget.getParent() == null) {
            addView(progressWidget);
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    /**
     * Removing the loading panel first also cancels the timeout. The error panel is added only
     * once, and errorShown then lets the next onPrepared start playback after a retry.
     */
    public void showError(){
        hideLoading();
        if(retryRequested && checkButtonStateListener != null) {
            checkButtonStateListener.onStateChanged();
        }
        if(errorPanel.getParent() == null) {
            videoView.setVisibility(View.INVISIBLE);
            addView(errorPanel);
            errorShown = true;
        }
    }

    /**
     * The timeout is cancelled even when no loading panel was attached. errorShown is cleared only
     * when the panel is actually removed.
     */
    public void hideLoading(){

        if (progressWidget.getParent() != null) {
            videoView.setVisibility(View.VISIBLE);
            removeView(progressWidget);
            errorShown = false;
        }
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * The video view is made visible whether or not the error panel was attached.
     */
    public void hideError(){
        if(errorPanel.getParent() != null) {
            removeView(errorPanel);
        }
        videoView.setVisibility(View.VISIBLE);
    }

    public LinearLayout getControlsBar() {
        return controlsBar;
    }

    /**
     * Returns false when there is no active network; a network that is still connecting counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * The null checks make a second call do nothing after the first has cleared the handler,
     * controller and video view.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        if (videoView != null && mediaController != null) {
            mediaController.release();
            videoView.stopPlayer();
            videoView.setMediaController(null);
            mediaController = null;
            videoView = null;
        }
    }

    /**
     * Seeks to the saved position and reveals the controls, but does not call start, so the video
     * stays paused. A savedPosition of -1 skips the seek.
     */
    public void restorePlayback() {

        if(isPrepared && thumbnailView == null && videoView != null && videoView != null && isPrepared) {
            if (savedPosition >= 0 && mediaController != null) {
                videoView.seekTo(savedPosition);

                mediaController.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Records the position and whether the video was paused before pausing it; onPrepared later
     * reads wasNotPlaying.
     */
    public void savePlayback() {
        if (isPrepared && thumbnailView == null) {
            mediaController.setVisibility(View.INVISIBLE);

            savedPosition = videoView.getCurrentPosition();
            wasNotPlaying = !videoView.isPlaying();
            videoView.pause();
        }
    }

    /**
     * Only leaves fullscreen when the controller exists and reports it is fullscreen.
     */
    public void exitFullscreen() {
        if(mediaController != null && mediaController.isFullscreen()) {
            mediaController.setFullscreen(false);
        }
    }

    //inherit interfaces' methods

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion reloads the source, so the player must be prepared again before anything can
        // play; clearing playbackRequested stops the next onPrepared from starting playback on its
        // own.
        isPrepared = false;
        playbackRequested = false;

        // Stopping and reloading return the player to the unprepared state, so onPrepared fires
        // again for the reloaded source.
        videoView.stopPlayer();
        videoView.reloadVideo();
        mediaController.setFullscreen(false);
        mediaController.show();
        //Hands the controls a runnable that starts the video again
        mediaController.setPendingAction(new Runnable() {
            @Override
            public void run() {
                // thumbnailView is already null here, so this only shows the controls bar and
                // loading panel, sets playbackRequested again and calls startPlayback.
                dismissThumbnail();
            }
        });
        // Notified after the reload and controller updates have been issued.
        if(checkButtonStateListener != null) {
            checkButtonStateListener.onStateChanged();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if(logger != null) {
            logger.info("VideoWidget", "L12E006", "Video successfully prepared!");
        }
        //Will be set to true when video is able to be played
        isPrepared = true;
        // Playback resumes here only if the thumbnail was dismissed (playbackRequested) and the
        // video was playing when its position was saved, or if the user retried from the error
        // panel. A widget paused while stopped stays stopped after re-preparation.
        if((playbackRequested && wasNotPlaying == false) || errorShown) {
            startPlayback();
        }
        // Ensures the loading panel is gone and the timeout is cancelled even when playback was
        // not started above.
        hideLoading();
        // For example, after savePlayback on a paused video, wasNotPlaying is true and playback is
        // not started. The saved position is handed to the controller and the flag is cleared, so
        // later preparations behave normally.
        if (wasNotPlaying) {
            restorePosition();
            wasNotPlaying = false;
        }
    }

    /**
     * Stores the listener notified by onCompletion and by showError after a retry; null turns
     * those notifications off.
     */
    public void setCheckButtonStateListener(CheckButtonStateListener listener) {
        checkButtonStateListener = listener;
    }

}
