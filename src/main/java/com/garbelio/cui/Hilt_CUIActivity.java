/*
 * Wires dependency injection into the CUI activity. Each constructor registers a context listener,
 * and when the activity gets its context that listener calls inject, which fetches the activity's
 * component and hands it this instance to fill in. The component manager that owns the component
 * is built lazily on first request and then reused. View model creation is routed through a
 * factory that can build injected view models.
 */
package com.garbelio.cui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CUIActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a manager written under the lock is seen fully built by threads that
     * read it without locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject do its work only once, even if it is called again.
     */
    private boolean injected = false;

    Hilt_CUIActivity() {
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner test keeps two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    Hilt_CUIActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component returned here is cast to the injector type that declares the injection
            // method for this activity.
            CUIActivity_GeneratedInjector injector = ((CUIActivity_GeneratedInjector) generatedComponent());
            injector.injectCUIActivity(UnsafeCasts.<CUIActivity>unsafeCast(this));
        }
    }
}
