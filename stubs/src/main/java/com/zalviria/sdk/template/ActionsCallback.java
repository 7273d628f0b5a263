// Stand-in: the user-research SDK's template button callback (outside code, not served).
package com.zalviria.sdk.template;

public interface ActionsCallback {
    void onActionButtonClicked();

    void onSecondaryButtonClicked();

    void onBackRequested();
}
