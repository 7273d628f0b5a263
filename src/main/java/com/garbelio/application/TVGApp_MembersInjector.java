/*
 * Sets four fields of a TVGApp, one per static method, each assigning its argument straight into a
 * field of the given instance with no check. The field names do not always follow the parameter:
 * the IFeatureRemoteDataSource goes into firebase, the AirshipPushNotifications into airship and
 * the CelebrusAnalyticsSDK into celebrus.
 */
package com.garbelio.application;

import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.notifications.airship.AirshipPushNotifications;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.cybersecurity.ISecurityProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TVGApp_MembersInjector implements MembersInjector<TVGApp> {
  /**
   * Stores the same reference that is passed in, so a null argument leaves the field null.
   */
  public static void injectSecurityProvider(TVGApp instance, ISecurityProvider securityProvider) {
    instance.securityProvider = securityProvider;
  }

  public static void injectFeatureRemoteDataSource(TVGApp instance,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    instance.firebase = featureRemoteDataSource;
  }

  public static void injectAirshipPushNotifications(TVGApp instance,
      AirshipPushNotifications airshipPushNotifications) {
    instance.airship = airshipPushNotifications;
  }

  public static void injectCelebrusAnalyticsSDK(TVGApp instance,
      CelebrusAnalyticsSDK celebrusAnalyticsSDK) {
    instance.celebrus = celebrusAnalyticsSDK;
  }

  @Override
  public void injectMembers(TVGApp instance) {
    // Fields are set through the static inject methods above.
  }
}
