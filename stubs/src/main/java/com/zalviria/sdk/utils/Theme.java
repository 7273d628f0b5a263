// Stand-in: the user-research SDK's showcase theme (outside code, not served), its name for the
// device information.
package com.zalviria.sdk.utils;

import android.content.Context;

public class Theme extends DeviceInfo {
    public Theme(Context context) {
        super(context);
    }
}
