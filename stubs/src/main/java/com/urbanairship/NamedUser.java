// Stand-in for the push SDK's named user (not served by any registry); see UAirship. It keeps the
// id the app gives it, so that push could be addressed to the signed-in profile; nothing is sent.
package com.urbanairship;

public class NamedUser {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
