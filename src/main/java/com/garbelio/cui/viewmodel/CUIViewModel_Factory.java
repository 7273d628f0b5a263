/*
 * Builds CUIViewModel instances from five dependency providers. get pulls a fresh value from four
 * of them on every call, passes the network utilities as a lazy handle, and then delegates to
 * newInstance. newInstance can also be called directly when the caller already holds the
 * dependencies. create is a static shortcut to the constructor and takes the same arguments.
 */
package com.garbelio.cui.viewmodel;

import com.garbelio.cui.repository.ICUIRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIViewModel_Factory implements Factory<CUIViewModel> {
  /**
   * The providers are stored rather than their values, so each get call resolves its dependencies
   * at that moment.
   */
  private final Provider<ICUIRepository> repositoryProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public CUIViewModel_Factory(Provider<ICUIRepository> repositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public CUIViewModel get() {
    // DoubleCheck.lazy wraps the network provider, so the view model resolves it only when it
    // first calls get on the handle and then keeps that one value. The other four dependencies are
    // resolved eagerly here.
    return newInstance(repositoryProvider.get(), DoubleCheck.lazy(networkUtilsProvider), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), localConfigurationProvider.get());
  }

  public static CUIViewModel_Factory create(Provider<ICUIRepository> repositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new CUIViewModel_Factory(repositoryProvider, networkUtilsProvider, sessionRepositoryProvider, configurationRepositoryProvider, localConfigurationProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it does no lookup of its own. The argument
   * order must match the CUIViewModel constructor.
   */
  public static CUIViewModel newInstance(ICUIRepository repository,
      Lazy<INetworkUtils> networkUtils, SessionRepository sessionRepository,
      IConfigurationRepository configurationRepository, ILocalConfiguration localConfiguration) {
    return new CUIViewModel(repository, networkUtils, sessionRepository, configurationRepository, localConfiguration);
  }
}
