// Stand-in: the user-research SDK's tooltip data (outside code, not served).
package com.zalviria.sdk.task;

public class TooltipData {
    public PauseCallback pauseCallback;
}
