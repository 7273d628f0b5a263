// Stand-in: the user-research SDK's task-bar presenter (outside code, not served): the current task
// and the task bar's texts, colours and switches, with plain defaults.
package com.zalviria.sdk.task;

import android.graphics.Color;

import com.zalviria.sdk.chatheads.ChatHeadsController;

public class TaskBarPresenter {
    public TaskBarCallback callback;
    public final TaskBarListener listener;
    public final ChatHeadsController chatHeads;
    private String message = "";

    public TaskBarPresenter(ChatHeadsController chatHeads, TaskBarListener listener) {
        this.chatHeads = chatHeads;
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Task messages may carry simple markup. */
    public boolean isHtml() {
        return message.contains("<");
    }

    public boolean isConfirmationEnabled() {
        return true;
    }

    /** The task has no abandon option once it was answered as failed. */
    public boolean isRedResponse() {
        return false;
    }

    public String getSuccessText() {
        return "Task done";
    }

    public String getAlternateSuccessText() {
        return "Continue";
    }

    public String getAbandonText() {
        return "Give up";
    }

    public String getSuccessConfirmationText() {
        return "Have you finished the task?";
    }

    public String getAlternateConfirmationText() {
        return "Go on to the next task?";
    }

    public int getBackgroundColor() {
        return 0x99000000;
    }

    public int getBubbleColor() {
        return Color.WHITE;
    }

    public int getAccentColor() {
        return 0xFF2E7D5B;
    }

    public int getSuccessColor() {
        return 0xFF2E7D5B;
    }

    public int getSuccessTextColor() {
        return Color.WHITE;
    }

    public float getSuccessTextSize() {
        return 16f;
    }

    public int getAbandonColor() {
        return 0xFFB00020;
    }

    public int getAbandonTextColor() {
        return Color.WHITE;
    }

    public float getAbandonTextSize() {
        return 16f;
    }

    public int getMessageTextColor() {
        return 0xFF212121;
    }

    public float getMessageTextSize() {
        return 16f;
    }

    public boolean shouldShowQuit() {
        return true;
    }

    /** No face-camera recording. */
    public boolean hasFaceTimeAudio() {
        return false;
    }

    public boolean hasFaceTimeVideo() {
        return false;
    }

    public boolean isAudioOnly() {
        return false;
    }

    public boolean isVideoOnly() {
        return false;
    }

    public boolean isTopAligned() {
        return false;
    }
}
