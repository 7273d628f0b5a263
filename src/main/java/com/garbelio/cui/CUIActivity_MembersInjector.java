/*
 * Holds one provider per injected field of CUIActivity. injectMembers asks each provider for a
 * value and stores it through the matching static method, handler first, then repository.
 */
package com.garbelio.cui;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.webview.core.CustomWebTabHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns CUIActivity's injected fields, which Android creates without them.
 */
@QualifierMetadata
@DaggerGenerated
public final class CUIActivity_MembersInjector implements MembersInjector<CUIActivity> {
  private final Provider<CustomWebTabHandler> customWebTabHandlerProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public CUIActivity_MembersInjector(Provider<CustomWebTabHandler> customWebTabHandlerProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.customWebTabHandlerProvider = customWebTabHandlerProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  /**
   * Each call builds a new injector; whether the injected values are shared is up to the
   * providers.
   */
  public static MembersInjector<CUIActivity> create(
      Provider<CustomWebTabHandler> customWebTabHandlerProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    return new CUIActivity_MembersInjector(customWebTabHandlerProvider, navigationRepositoryProvider);
  }

  @Override
  public void injectMembers(CUIActivity instance) {
    // This must have run by the time onCreate reads navigationRepository, because reading an
    // unassigned lateinit field throws UninitializedPropertyAccessException.
    injectCustomWebTabHandler(instance, customWebTabHandlerProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
  }

  /**
   * The annotation records, as a fully qualified name, which field this method fills.
   */
  @InjectedFieldSignature("com.garbelio.cui.CUIActivity.customWebTabHandler")
  public static void injectCustomWebTabHandler(CUIActivity instance,
      CustomWebTabHandler customWebTabHandler) {
    // Writes the field directly; a public lateinit property with @Inject exposes a public backing
    // field, which makes this possible.
    instance.customWebTabHandler = customWebTabHandler;
  }

  @InjectedFieldSignature("com.garbelio.cui.CUIActivity.navigationRepository")
  public static void injectNavigationRepository(CUIActivity instance,
      INavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }
}
