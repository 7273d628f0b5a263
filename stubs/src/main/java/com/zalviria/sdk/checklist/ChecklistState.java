// Stand-in: the user-research SDK's checklist state (outside code, not served); the showcase hands
// it to the screens as their theme.
package com.zalviria.sdk.checklist;

import com.zalviria.sdk.Session;

public class ChecklistState extends ChecklistTheme {
    public ChecklistState(Session session) {
        super(session);
    }
}
