// Stand-in: the user-research SDK's template content that follows the orientation (outside code,
// not served).
package com.zalviria.sdk.template;

public interface Refreshable {
    void updateOrientation();
}
