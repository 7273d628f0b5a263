// Stand-in: the user-research SDK's upload-bar controller (outside code, not served): the upload's
// phase, shown on the attached view, and what the view's buttons do to it. Nothing is uploaded.
package com.zalviria.sdk.uploadbar;

public class UploadBarController {
    public enum Phase {
        UPLOADING,
        SUCCESS,
        ERROR,
        ABORT,
        LOST_DATA
    }

    private Phase phase;
    private UploadBarView view;
    private UploadBarConfig config;

    private final UploadBarActions actions = new UploadBarActions() {
        @Override
        public void onAbortClosed() {
            phase = null;
        }

        @Override
        public void onRetry() {
            setPhase(Phase.UPLOADING);
        }

        @Override
        public void onUploadDiscarded() {
            setPhase(Phase.LOST_DATA);
        }

        @Override
        public void onUploadFinished() {
            phase = null;
        }
    };

    public UploadBarActions getActions() {
        return actions;
    }

    public Phase getPhase() {
        return phase;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
        if (view != null && phase != null) {
            view.setState(phase);
        }
    }

    public void setView(UploadBarView view) {
        this.view = view;
    }

    public void setConfig(UploadBarConfig config) {
        this.config = config;
    }
}
