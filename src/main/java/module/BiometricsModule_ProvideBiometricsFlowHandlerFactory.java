/*
 * Dagger factory for BiometricsModule.provideBiometricsFlowHandler. It holds the module instance
 * and one Provider for each argument. get pulls a value from each provider at call time, in the
 * method's parameter order, and passes them to the module, so each get yields whatever the module
 * builds, a new handler every time. The static helpers let other code create the factory, or call
 * the provide method on a given module instance without a factory.
 */
package module;

import com.garbelio.biometrics.IBiometricsFlowHandler;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Both metadata annotations are empty, in line with the provide method having no scope and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricsModule_ProvideBiometricsFlowHandlerFactory implements Factory<IBiometricsFlowHandler> {
  private final BiometricsModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public BiometricsModule_ProvideBiometricsFlowHandlerFactory(BiometricsModule module, Provider<SessionRepository> sessionRepositoryProvider, Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public IBiometricsFlowHandler get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved on
    // each get.
    return provideBiometricsFlowHandler(module, sessionRepositoryProvider.get(), deviceStatusModelProvider.get(), applicationStatusModelProvider.get(), navigationRepositoryProvider.get());
  }

  public static BiometricsModule_ProvideBiometricsFlowHandlerFactory create(BiometricsModule module, Provider<SessionRepository> sessionRepositoryProvider, Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new BiometricsModule_ProvideBiometricsFlowHandlerFactory(module, sessionRepositoryProvider, deviceStatusModelProvider, applicationStatusModelProvider, navigationRepositoryProvider);
  }

  public static IBiometricsFlowHandler provideBiometricsFlowHandler(BiometricsModule instance, SessionRepository sessionRepository, IDeviceStatusModel deviceStatusModel, IApplicationStatusModel applicationStatusModel, INavigationRepository navigationRepository) {
    // A null from the module throws here instead of reaching the injection site; the Kotlin
    // method's non-null return type already rules that out.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricsFlowHandler(sessionRepository, deviceStatusModel, applicationStatusModel, navigationRepository));
  }
}
