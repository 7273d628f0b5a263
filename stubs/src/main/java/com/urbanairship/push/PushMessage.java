// Stand-in for the push SDK's message (not served by any registry); see AirshipReceiver. A push
// is a Bundle: the alert text under "com.urbanairship.push.ALERT" and its actions as a JSON object
// (action name to value, such as "^d" for a deep link and "^u" for a web address) under
// "com.urbanairship.actions".
package com.urbanairship.push;

import android.os.Bundle;
import com.urbanairship.actions.ActionValue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Bundle push;

    public PushMessage(Bundle push) {
        this.push = push == null ? new Bundle() : push;
    }

    public String getAlert() {
        return push.getString(EXTRA_ALERT);
    }

    public Map<String, ActionValue> getActions() {
        String json = push.getString(EXTRA_ACTIONS);
        if (json == null) return Collections.emptyMap();
        Map<String, ActionValue> actions = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                actions.put(name, new ActionValue(object.get(name)));
            }
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
        return actions;
    }
}
