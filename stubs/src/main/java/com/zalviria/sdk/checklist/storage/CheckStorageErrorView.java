// Stand-in: the user-research SDK's storage error screen (outside code, not served).
package com.zalviria.sdk.checklist.storage;

import android.content.Context;

import com.zalviria.sdk.checklist.ChecklistMessageView;
import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class CheckStorageErrorView extends ChecklistMessageView {
    public CheckStorageErrorView(Context context, ErrorContent2 content, DensityHelper density, ChecklistTheme theme, DeviceInfo deviceInfo) {
        super(context, content.getTitle(), content.getMessage(), density, theme);
    }
}
