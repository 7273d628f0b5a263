// Stand-in: the user-research SDK's microphone error screen (outside code, not served).
package com.zalviria.sdk.checklist.media;

import android.content.Context;

import com.zalviria.sdk.checklist.ChecklistMessageView;
import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class CheckMediaErrorView extends ChecklistMessageView {
    public CheckMediaErrorView(Context context, CheckMediaContent content, DensityHelper density, ChecklistTheme theme, DeviceInfo deviceInfo) {
        super(context, content.getMediaErrorTitle(), content.getMediaErrorText(), density, theme);
    }
}
