// Stand-in: the user-research SDK's tutorial video view (outside code, not served): the platform
// VideoView that can reload its video and reports a load that takes too long as a time-out error.
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class VideoView extends android.widget.VideoView {
    private final LoadingOverlayHost host;
    private MediaPlayer.OnErrorListener errorListener;
    private Uri uri;

    public VideoView(Context context, LoadingOverlayHost host) {
        super(context);
        this.host = host;
    }

    @Override
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        super.setVideoURI(uri);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    public void stopPlayer() {
        stopPlayback();
    }

    public void reloadVideo() {
        host.showLoading();
        super.setVideoURI(uri);
    }

    public void onLoadTimeout() {
        stopPlayback();
        if (errorListener != null) {
            errorListener.onError(null, MediaPlayer.MEDIA_ERROR_TIMED_OUT, 0);
        }
    }
}
