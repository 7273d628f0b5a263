/*
 * Supplies CelebrusAnalyticsSDK instances built from four dependencies: a Context, the application
 * status model, the local configuration and the configuration status model. The providers are
 * stored at construction. Each get() resolves all four and hands them to newInstance, which calls
 * the SDK constructor, so every call yields a new object.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CelebrusAnalyticsSDK_Factory implements Factory<CelebrusAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  /**
   * Nothing is resolved here, so a provider that would fail only fails once get() is called.
   */
  public CelebrusAnalyticsSDK_Factory(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    this.contextProvider = contextProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
  }

  @Override
  public CelebrusAnalyticsSDK get() {
    // Providers are read in constructor-parameter order; if one throws, the later ones are not
    // called and no SDK object is built.
    return newInstance(contextProvider.get(), applicationStatusModelProvider.get(), localConfigurationProvider.get(), configurationStatusModelProvider.get());
  }

  public static CelebrusAnalyticsSDK_Factory create(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    return new CelebrusAnalyticsSDK_Factory(contextProvider, applicationStatusModelProvider, localConfigurationProvider, configurationStatusModelProvider);
  }

  /**
   * Argument order follows CelebrusAnalyticsSDK's constructor. The three status and configuration
   * types all differ, so a swapped argument does not compile.
   */
  public static CelebrusAnalyticsSDK newInstance(Context context,
      IApplicationStatusModel applicationStatusModel, ILocalConfiguration localConfiguration,
      IConfigurationStatusModel configurationStatusModel) {
    return new CelebrusAnalyticsSDK(context, applicationStatusModel, localConfiguration, configurationStatusModel);
  }
}
