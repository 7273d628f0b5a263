/*
 * Builds a RichRelevanceAPI around an IRichRelevanceTracker. get() takes the tracker from its
 * provider and passes it to newInstance, which calls the constructor, so each get() yields a new
 * RichRelevanceAPI.
 */
package com.garbelio.analytics.apis;

import com.garbelio.services.analytics.richrelevance.IRichRelevanceTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class RichRelevanceAPI_Factory implements Factory<RichRelevanceAPI> {
  private final Provider<IRichRelevanceTracker> apiProvider;

  /**
   * Stores the provider only; the tracker is not fetched until get() runs.
   */
  public RichRelevanceAPI_Factory(Provider<IRichRelevanceTracker> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RichRelevanceAPI get() {
    return newInstance(apiProvider.get());
  }

  public static RichRelevanceAPI_Factory create(Provider<IRichRelevanceTracker> apiProvider) {
    return new RichRelevanceAPI_Factory(apiProvider);
  }

  public static RichRelevanceAPI newInstance(IRichRelevanceTracker api) {
    return new RichRelevanceAPI(api);
  }
}
