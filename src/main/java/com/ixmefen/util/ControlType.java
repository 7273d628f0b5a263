/*
 * Maps form control kinds to lowercase type strings. controlTypeFromString scans every constant in
 * declaration order, comparing case-sensitively, and returns null when nothing matches. A null
 * argument also gives null, because equals is called on the constant's string.
 */
package com.ixmefen.util;

public enum ControlType {
    BUTTON    ("button"),
    TEXTAREA  ("textarea"),
    TEXT      ("text"),
    PASSWORD  ("password"),
    RADIO     ("radio"),
    CHECKBOX  ("checkbox"),
    SUBMIT    ("submit"),
    RESET     ("reset"),
    IMAGE     ("image"),
    SELECT    ("select"),
    FILE      ("file")
    ;

    final static ControlType[] ALL_CONTROL_TYPES = { BUTTON, TEXTAREA, TEXT, PASSWORD, RADIO, CHECKBOX, SUBMIT, RESET, IMAGE, SELECT };

    private final String type;

    public static ControlType controlTypeFromString(String s) {
        for (ControlType t : ControlType.values()) {
            if (t.type.equals(s)) return t;
        }
        return null;
    }

    ControlType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
