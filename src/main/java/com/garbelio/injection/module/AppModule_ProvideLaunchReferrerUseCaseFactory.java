/*
 * Supplies LaunchReferrerUseCase itself, not an interface, by resolving the activity, analytics
 * service and application status model on each get() and passing them to AppModule. The static
 * create() and provide methods let callers build a factory or bypass it with values already in
 * hand.
 */
package com.garbelio.injection.module;

import android.app.Activity;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.LaunchReferrerUseCase;
import com.garbelio.services.interceptor.IApplicationStatusModel;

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
public final class AppModule_ProvideLaunchReferrerUseCaseFactory implements Factory<LaunchReferrerUseCase> {
  private final Provider<Activity> activityProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // The status model comes from a provider, so get() sees whichever IApplicationStatusModel the
  // provider returns at call time.
  private final Provider<IApplicationStatusModel> statusModelProvider;

  public AppModule_ProvideLaunchReferrerUseCaseFactory(Provider<Activity> activityProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IApplicationStatusModel> statusModelProvider) {
    this.activityProvider = activityProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.statusModelProvider = statusModelProvider;
  }

  @Override
  public LaunchReferrerUseCase get() {
    // Builds a fresh use case on every call; nothing is cached in the factory.
    return provideLaunchReferrerUseCase(activityProvider.get(), analyticsServiceProvider.get(), statusModelProvider.get());
  }

  public static AppModule_ProvideLaunchReferrerUseCaseFactory create(Provider<Activity> activityProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IApplicationStatusModel> statusModelProvider) {
    return new AppModule_ProvideLaunchReferrerUseCaseFactory(activityProvider, analyticsServiceProvider, statusModelProvider);
  }

  public static LaunchReferrerUseCase provideLaunchReferrerUseCase(Activity activity, AnalyticsService analyticsService, IApplicationStatusModel statusModel) {
    // The module's result is checked for null; a null would throw NullPointerException rather than
    // be injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLaunchReferrerUseCase(activity, analyticsService, statusModel));
  }
}
