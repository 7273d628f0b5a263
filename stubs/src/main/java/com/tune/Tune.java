// Stand-in for the attribution SDK's entry point (discontinued, not served by any registry). It
// keeps the advertiser's keys and the user's id and email, and "measures" each event, install
// referrer and session by writing it to the log (tag "Tune"); nothing is sent over the network.
package com.tune;

import android.content.Context;
import android.util.Log;

public class Tune implements ITune {
    static final String TAG = "Tune";
    private static Tune instance;

    private final String advertiserId;
    private String userId;
    private String userEmail;

    private Tune(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    /**
     * Context and conversionKey are ignored in this stub, unlike the Tune SDK, which needs the
     * conversion key with the advertiser id to send measurements.
     */
    public static synchronized ITune init(Context context, String advertiserId, String conversionKey) {
        if (instance == null) instance = new Tune(advertiserId);
        return instance;
    }

    public static synchronized Tune getInstance() {
        return instance;
    }

    @Override
    public void setUserEmail(String email) {
        userEmail = email;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void measureEvent(TuneEvent event) {
        measure(event.toString());
    }

    void measure(String what) {
        Log.i(TAG, "advertiser=" + advertiserId + " user=" + userId + " email=" + userEmail + " " + what);
    }
}
