/*
 * Checks a serialized event's action code, stored under the key "ea", against a single value.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSendingManager {
    private final Logger logger = new Logger("EventSendingManager");

    private static final int EVENT_ACTION_OUT_OF_TARGET = 24;
    private static final String EVENT_ACTION_KEY = "ea";

    /**
     * True only when "ea" is present and reads as the int 24. A missing key gives false, and a
     * value that cannot be read as an int throws JSONException, which is logged and also gives
     * false.
     */
    public final boolean isTargetEvent(JSONObject eventJson) {
        try {
            if (eventJson.has(EVENT_ACTION_KEY)) {
                return eventJson.getInt(EVENT_ACTION_KEY) == EVENT_ACTION_OUT_OF_TARGET;
            }
        } catch (JSONException e) {
            logger.errorWithCause(e, "Error getting the event action : $e for the event = $this");
            return false;
        }
        return false;
    }
}
