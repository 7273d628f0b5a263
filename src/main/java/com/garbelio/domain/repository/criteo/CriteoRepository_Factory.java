/*
 * Builds CriteoRepository instances from six dependencies: a Context, a partner id string, a
 * remote data source, a user local data source, the session repository and the consent manager.
 * The factory stores only providers. On each get() it resolves all six and passes them through
 * newInstance to the constructor. Nothing is cached here, so every call constructs a new
 * repository. Callers that already hold the values can skip the providers and call newInstance
 * directly, keeping the parameter order.
 */
package com.garbelio.domain.repository.criteo;

import android.content.Context;

import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.criteo.ICriteoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriteoRepository_Factory implements Factory<CriteoRepository> {
  private final Provider<Context> contextProvider;

  // The partner id is requested as a plain String with no qualifier. The String binding that the
  // graph offers is the value that reaches the repository.
  private final Provider<String> criteoPartnerIdProvider;

  private final Provider<ICriteoRemoteDataSource> criteoServiceProvider;

  private final Provider<IUserLocalDataSource> userDataStoreProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<OneTrustConsentManager> consentManagerProvider;

  public CriteoRepository_Factory(Provider<Context> contextProvider,
      Provider<String> criteoPartnerIdProvider,
      Provider<ICriteoRemoteDataSource> criteoServiceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.criteoPartnerIdProvider = criteoPartnerIdProvider;
    this.criteoServiceProvider = criteoServiceProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public CriteoRepository get() {
    // Each of the six providers is called once per get(), left to right in parameter order. The
    // session repository and the consent manager are therefore resolved after the remote and local
    // data sources.
    return newInstance(contextProvider.get(), criteoPartnerIdProvider.get(), criteoServiceProvider.get(), userDataStoreProvider.get(), sessionRepositoryProvider.get(), consentManagerProvider.get());
  }

  public static CriteoRepository_Factory create(Provider<Context> contextProvider,
      Provider<String> criteoPartnerIdProvider,
      Provider<ICriteoRemoteDataSource> criteoServiceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    return new CriteoRepository_Factory(contextProvider, criteoPartnerIdProvider, criteoServiceProvider, userDataStoreProvider, sessionRepositoryProvider, consentManagerProvider);
  }

  // Shared entry point for get() and for direct callers. If the repository constructor's
  // parameters change, this signature, create() and the factory constructor must change the same
  // way and keep the same order.
  public static CriteoRepository newInstance(Context context, String criteoPartnerId,
      ICriteoRemoteDataSource criteoService, IUserLocalDataSource userDataStore,
      SessionRepository sessionRepository, OneTrustConsentManager consentManager) {
    return new CriteoRepository(context, criteoPartnerId, criteoService, userDataStore, sessionRepository, consentManager);
  }
}
