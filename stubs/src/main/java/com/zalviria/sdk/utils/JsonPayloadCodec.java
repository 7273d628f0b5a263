// Stand-in: the user-research SDK's payload codec (outside code, not served): study variables as
// JSON text.
package com.zalviria.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayloadCodec {
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static String serialize(JSONObject payload) {
        return payload == null ? "" : payload.toString();
    }
}
