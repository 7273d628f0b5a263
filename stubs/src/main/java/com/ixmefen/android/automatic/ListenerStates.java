// Stand-in: the web-analytics SDK's per-listener capture switches (outside code, not served).
package com.ixmefen.android.automatic;

import java.util.EnumMap;
import java.util.Map;

public class ListenerStates {
    public enum ListenerType {
        CLICK,
        LONG_CLICK
    }

    private final Map<ListenerType, Boolean> states = new EnumMap<>(ListenerType.class);

    public boolean isEnabled(ListenerType type, boolean defaultValue) {
        Boolean state = states.get(type);
        return state == null ? defaultValue : state;
    }
}
