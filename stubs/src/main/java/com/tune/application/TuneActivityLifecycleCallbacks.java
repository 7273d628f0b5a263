// Stand-in for the attribution SDK's activity callbacks (not served by any registry); see Tune. A
// session is measured each time the app comes to the foreground.
package com.tune.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.tune.Tune;
import com.tune.TuneEvent;

public class TuneActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        Tune tune = Tune.getInstance();
        if (started++ == 0 && tune != null) tune.measureEvent(new TuneEvent("session"));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
