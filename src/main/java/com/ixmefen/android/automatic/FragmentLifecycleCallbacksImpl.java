/*
 * Registers one fragment lifecycle listener on an activity's support FragmentManager. It returns
 * true when the activity is a FragmentActivity, and false otherwise or when anything throws. When
 * the registry already knows the manager, no second listener is added. The true flag also delivers
 * callbacks for nested child fragments.
 */
package com.ixmefen.android.automatic;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixmefen.android.Utils;

public class FragmentLifecycleCallbacksImpl implements ReflectedAutoinstrumentationImpl {
    @Override
    public boolean registerFragmentCallbacks(Object activity) {
        try {
            // get the FragmentManager
            FragmentManager xfragmentManager = null;
            if (activity instanceof FragmentActivity) {
                xfragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            }

            if (xfragmentManager != null) {
                //make sure we don't register the same FragmentLifecycleCallbacks twice on the same FragmentManager
                if (!Utils.getFragmentManagerRegistry().isRegistered(xfragmentManager)) {
                    xfragmentManager.registerFragmentLifecycleCallbacks(new FragmentLifecycleCallbacksListener(), true);
                }
                // True means the manager is covered, whether the listener was registered now or
                // earlier.
                return true;
            }
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return false;
    }
}
