/*
 * Builds GetCriteoProductsUseCase instances for Dagger: create wraps a provider of
 * ICriteoRepository, and each get call asks that provider for a repository and hands it to
 * newInstance, which calls the use case constructor.
 */
package garbelio.criteo.usecase;

import com.garbelio.domain.repository.criteo.ICriteoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCriteoProductsUseCase_Factory implements Factory<GetCriteoProductsUseCase> {
  private Provider<ICriteoRepository> repositoryProvider;

  public GetCriteoProductsUseCase_Factory(Provider<ICriteoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCriteoProductsUseCase_Factory create(
      Provider<ICriteoRepository> repositoryProvider) {
    return new GetCriteoProductsUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetCriteoProductsUseCase get() {
    // Asks the provider again on every call, so whether use cases share a repository depends on
    // how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetCriteoProductsUseCase newInstance(ICriteoRepository repository) {
    return new GetCriteoProductsUseCase(repository);
  }
}
