// Stand-in for the attribution SDK's tracker interface (the SDK is discontinued and not served by
// any registry); see Tune.
package com.tune;

public interface ITune {
    void setUserEmail(String email);

    void setUserId(String userId);

    void measureEvent(TuneEvent event);
}
