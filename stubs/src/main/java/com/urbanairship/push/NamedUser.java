/*
 * STAND-IN for the push-messaging SDK's named user (see UAirship): the id the app gives it.
 */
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
