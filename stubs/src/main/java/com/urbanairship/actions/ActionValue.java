// Stand-in for the push SDK's action value (not served by any registry); see AirshipReceiver.
package com.urbanairship.actions;

public class ActionValue {
    private final Object value;

    public ActionValue(Object value) {
        this.value = value;
    }

    /** The value when it is a string, else null. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }
}
