// Stand-in: the user-research SDK's permission checklist screen (outside code, not served): the
// title and message for the permission state.
package com.zalviria.sdk.checklist.permissions;

import android.content.Context;

import com.zalviria.sdk.checklist.ChecklistMessageView;
import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class CheckPermissionsView extends ChecklistMessageView {
    public CheckPermissionsView(Context context, CheckPermissionsContent content, DensityHelper density,
                                ChecklistTheme theme, DeviceInfo deviceInfo, boolean granted, boolean denied) {
        super(context, granted && !denied ? content.getGrantedTitle() : !granted && denied ? content.getDeniedTitle() : content.getTitle(),
                granted && !denied ? content.getGrantedMessage() : !granted && denied ? content.getDeniedMessage() : content.getMessage(),
                density, theme);
    }
}
