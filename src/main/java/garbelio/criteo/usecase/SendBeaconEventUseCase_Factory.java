/*
 * Supplies SendBeaconEventUseCase objects to Dagger by pulling an ICriteoRepository from the
 * stored provider on each get call and passing it through newInstance to the constructor.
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
public final class SendBeaconEventUseCase_Factory implements Factory<SendBeaconEventUseCase> {
  private final Provider<ICriteoRepository> repositoryProvider;

  public SendBeaconEventUseCase_Factory(Provider<ICriteoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SendBeaconEventUseCase_Factory create(
      Provider<ICriteoRepository> repositoryProvider) {
    return new SendBeaconEventUseCase_Factory(repositoryProvider);
  }

  @Override
  public SendBeaconEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Skips the provider, so a caller that already holds a repository can build the use case
   * directly.
   */
  public static SendBeaconEventUseCase newInstance(ICriteoRepository repository) {
    return new SendBeaconEventUseCase(repository);
  }
}
