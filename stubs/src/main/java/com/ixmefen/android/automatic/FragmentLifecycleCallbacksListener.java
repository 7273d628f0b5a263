// Stand-in: the web-analytics SDK's fragment callbacks (outside code, not served): each fragment's
// view is instrumented when it is created.
package com.ixmefen.android.automatic;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleCallbacksListener extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        AutoInstrument.instrumentView(v);
    }
}
