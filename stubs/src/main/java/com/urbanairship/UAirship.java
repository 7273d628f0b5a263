/*
 * STAND-IN for the push-messaging SDK (urbanairship), which no registry serves. A plain
 * in-process object: the named user and the push opt-in are kept in memory, nothing is sent.
 * Only the members the project calls.
 */
package com.urbanairship;

import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship instance;

    private final NamedUser namedUser = new NamedUser();
    private final PushManager pushManager = new PushManager();

    public static synchronized UAirship shared() {
        if (instance == null) {
            instance = new UAirship();
        }
        return instance;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public String getAirshipVersion() {
        return "stand-in";
    }
}
