/*
 * Supplies the install referrer use case: get() resolves the activity, analytics service and app
 * preferences from their providers and passes them, in that order, to AppModule's method, whose
 * result must be non-null. The static create() builds the factory, and the static provide method
 * serves callers that already hold the three values.
 */
package com.garbelio.injection.module;

import android.app.Activity;
import android.content.SharedPreferences;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.IInstallReferrerUseCase;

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
public final class AppModule_ProvideInstallReferrerUseCaseFactory implements Factory<IInstallReferrerUseCase> {
  private final Provider<Activity> activityProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Its value reaches the module's AppPreferences-qualified parameter, so it has to be the
  // preferences bound under that qualifier.
  private final Provider<SharedPreferences> appPreferencesProvider;

  public AppModule_ProvideInstallReferrerUseCaseFactory(Provider<Activity> activityProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SharedPreferences> appPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public IInstallReferrerUseCase get() {
    // All three providers are asked again on each call; no use case instance is kept between
    // calls.
    return provideInstallReferrerUseCase(activityProvider.get(), analyticsServiceProvider.get(), appPreferencesProvider.get());
  }

  public static AppModule_ProvideInstallReferrerUseCaseFactory create(Provider<Activity> activityProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SharedPreferences> appPreferencesProvider) {
    return new AppModule_ProvideInstallReferrerUseCaseFactory(activityProvider, analyticsServiceProvider, appPreferencesProvider);
  }

  public static IInstallReferrerUseCase provideInstallReferrerUseCase(Activity activity, AnalyticsService analyticsService, SharedPreferences appPreferences) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInstallReferrerUseCase(activity, analyticsService, appPreferences));
  }
}
