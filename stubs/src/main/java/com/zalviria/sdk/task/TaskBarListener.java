// Stand-in: the user-research SDK's task-bar listener (outside code, not served): what the user did
// with the task.
package com.zalviria.sdk.task;

public interface TaskBarListener {
    void onDismiss();

    void onTaskCompleted();

    void onTaskAbandoned();

    void onLinkClicked();

    void onQuit();
}
