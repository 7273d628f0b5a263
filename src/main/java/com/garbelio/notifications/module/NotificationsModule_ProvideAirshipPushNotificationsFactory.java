/*
 * Builds the push notifications object from the Application and analytics service providers. Both
 * are read on each get and passed to the module's provide method through a static helper that
 * throws on a null result. The module is a Kotlin object, so the helper reaches it through
 * INSTANCE and the factory has no module field.
 */
package com.garbelio.notifications.module;

import android.app.Application;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.notifications.airship.AirshipPushNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the provide method's Singleton scope; this class stores no result, so every get builds a
 * new AirshipPushNotifications.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsModule_ProvideAirshipPushNotificationsFactory implements Factory<AirshipPushNotifications> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NotificationsModule_ProvideAirshipPushNotificationsFactory(
      Provider<Application> applicationProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AirshipPushNotifications get() {
    // Both providers are read at each get, not at construction, so the dependencies are resolved
    // only when the binding is requested.
    return provideAirshipPushNotifications(applicationProvider.get(), analyticsServiceProvider.get());
  }

  public static NotificationsModule_ProvideAirshipPushNotificationsFactory create(
      Provider<Application> applicationProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new NotificationsModule_ProvideAirshipPushNotificationsFactory(applicationProvider, analyticsServiceProvider);
  }

  public static AirshipPushNotifications provideAirshipPushNotifications(Application application,
      AnalyticsService analyticsService) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideAirshipPushNotifications(application, analyticsService));
  }
}
