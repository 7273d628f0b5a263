// Stand-in: the web-analytics SDK's form field value (outside code, not served).
package com.ixmefen.android;

import com.ixmefen.util.ControlType;

public class FormValue {
    final String id;
    final String name;
    final String value;
    final ControlType type;

    public FormValue(String id, String name, String value, ControlType type) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
