// Stand-in: the user-research SDK's tutorial video controls (outside code, not served): a play/pause
// and full-screen bar over the platform media controller.
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;

public class UZMediaController extends MediaController {
    private final ControlsListener controlsListener;
    private final LinearLayout controlsBar;
    private MediaPlayerControl player;
    private boolean fullscreen;
    private Runnable pendingAction;

    public UZMediaController(Context context, ControlsListener controlsListener, TutorialContent content) {
        super(context);
        this.controlsListener = controlsListener;
        controlsBar = new LinearLayout(context);
        final Button play = new Button(context);
        play.setText("Play");
        play.setOnClickListener(v -> {
            if (pendingAction != null) {
                Runnable action = pendingAction;
                pendingAction = null;
                action.run();
            } else if (player != null) {
                if (player.isPlaying()) player.pause(); else player.start();
            }
        });
        Button full = new Button(context);
        full.setText("Full screen");
        full.setOnClickListener(v -> setFullscreen(!fullscreen));
        controlsBar.addView(play);
        controlsBar.addView(full);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        super.setMediaPlayer(player);
    }

    public LinearLayout getControlsBar() {
        return controlsBar;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (controlsListener != null) {
            controlsListener.onControlsToggled(fullscreen);
        }
    }

    /** Runs on the next press of play, instead of playing. */
    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    public void restorePosition(int position) {
        if (player != null && position >= 0) {
            player.seekTo(position);
        }
    }

    public void release() {
        pendingAction = null;
        player = null;
    }
}
