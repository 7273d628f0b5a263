// Stand-in: the user-research SDK's invitation-link reader (outside code, not served): the link's
// query parameters (dt, wu, vl) as a JSON object's text, values left encoded.
package com.zalviria.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkParamDecoder {
    public static String decode(String link) {
        JSONObject params = new JSONObject();
        int query = link.indexOf('?');
        if (query >= 0) {
            for (String pair : link.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        params.put(pair.substring(0, eq), pair.substring(eq + 1));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return params.toString();
    }
}
