// Stand-in: the user-research SDK's checklist texts (outside code, not served): each screen's texts
// come from the study's JSON, with plain defaults.
package com.zalviria.sdk.checklist;

import org.json.JSONObject;

public class ChecklistContent {
    private final JSONObject json;

    protected ChecklistContent(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    protected String text(String key, String fallback) {
        return json.optString(key, fallback);
    }

    protected int number(String key, int fallback) {
        return json.optInt(key, fallback);
    }
}
