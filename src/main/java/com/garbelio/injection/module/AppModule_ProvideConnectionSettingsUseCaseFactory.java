/*
 * Supplies the connection settings use case by resolving the activity provider on each get() and
 * delegating to AppModule's method.
 */
package com.garbelio.injection.module;

import android.app.Activity;
import com.garbelio.domain.error.IConnectionSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideConnectionSettingsUseCaseFactory implements Factory<IConnectionSettingsUseCase> {
  private final Provider<Activity> activityProvider;

  public AppModule_ProvideConnectionSettingsUseCaseFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IConnectionSettingsUseCase get() {
    // The activity is looked up per call, so each result is built for whichever Activity the
    // provider returns then.
    return provideConnectionSettingsUseCase(activityProvider.get());
  }

  public static AppModule_ProvideConnectionSettingsUseCaseFactory create(Provider<Activity> activityProvider) {
    return new AppModule_ProvideConnectionSettingsUseCaseFactory(activityProvider);
  }

  public static IConnectionSettingsUseCase provideConnectionSettingsUseCase(Activity activity) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectionSettingsUseCase(activity));
  }
}
