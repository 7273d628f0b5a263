// Stand-in: the web-analytics SDK's automatic instrumentation (outside code, not served): it puts
// the SDK's listener wrappers on the views of a started activity and of its fragments.
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.ixmefen.android.AndroidCSA;

public class AutoInstrument {
    private static final ListenerStates listenerStates = new ListenerStates();
    private static final ReflectedAutoinstrumentationImpl fragments = new FragmentLifecycleCallbacksImpl();

    public static void instrument(Activity activity) {
        fragments.registerFragmentCallbacks(activity);
        if (activity.getWindow() != null && activity.getWindow().peekDecorView() != null) {
            instrumentView(activity.getWindow().getDecorView());
        }
    }

    static void instrumentView(View v) {
        if (v instanceof TabLayout) {
            OnTabSelectedAndroidXWrapper.wrapTabListeners((TabLayout) v);
        } else if (v instanceof EditText) {
            OnKeyWrapper.wrap(v);
        } else {
            if (v.hasOnClickListeners()) {
                OnClickWrapper.wrapClick(v, listenerStates);
            }
            if (v.isLongClickable() && AutoUtils.getOnLongClickListener(v) != null) {
                OnLongClickWrapper.wrapLongClickListener(v, listenerStates);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                instrumentView(group.getChildAt(i));
            }
        }
    }

    /** Reports the view a user touched to the logger. */
    static void markInteraction(View v, boolean fromKey) {
        AndroidCSA.getLogger().logInstrumenting(v);
    }
}
