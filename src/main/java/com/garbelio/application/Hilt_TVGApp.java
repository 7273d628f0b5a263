/*
 * ApplicationComponentManager builds the component from the supplier on the first
 * generatedComponent call, which hiltInternalInject makes from onCreate.
 */
package com.garbelio.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TVGApp that owns the singleton component and injects the application's fields in
 * onCreate(), before TVGApp's own onCreate body runs.
 */
public abstract class Hilt_TVGApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule gives the graph this Application as its application context.
      return DaggerTVGApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TVGApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call into a no-op, so fields are injected once even if a subclass
    // calls hiltInternalInject itself; the cast works because SingletonC implements
    // TVGApp_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((TVGApp_GeneratedInjector) generatedComponent()).injectTVGApp(UnsafeCasts.<TVGApp>unsafeCast(this));
    }
  }
}
