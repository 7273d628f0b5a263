// Stand-in for the push SDK's named user (not served by any registry); see UAirship. The id
// the app gives it is kept in memory.
package com.urbanairship.push;

public class NamedUser {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
