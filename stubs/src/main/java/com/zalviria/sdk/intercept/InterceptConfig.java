// Stand-in: the user-research SDK's intercept content (outside code, not served): the page shown,
// its background and who hears the answer.
package com.zalviria.sdk.intercept;

import com.zalviria.sdk.intercept.custom.IInterceptCallback;

public class InterceptConfig {
    public String html;
    public int backgroundColor;
    public IInterceptCallback callback;
}
