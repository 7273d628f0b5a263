// Stand-in: the user-research SDK's microphone level indicator (outside code, not served): a dot in
// the icon colour inside a ring that grows with the volume.
package com.zalviria.sdk.checklist.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zalviria.sdk.utils.DensityHelper;

public class CheckMediaAudioView extends View {
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float volume;

    public CheckMediaAudioView(Context context, int iconColor, int ringColor, DensityHelper density) {
        super(context);
        iconPaint.setColor(iconColor);
        ringPaint.setColor(ringColor);
    }

    public void setIconColor(int color) {
        iconPaint.setColor(color);
        invalidate();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * (0.5f + 0.5f * volume), ringPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.4f, iconPaint);
    }
}
