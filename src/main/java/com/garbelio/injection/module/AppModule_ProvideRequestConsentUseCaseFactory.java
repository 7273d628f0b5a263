/*
 * Supplies the consent request use case from the activity and the consent manager, resolved from
 * their providers each time get() runs and handed to AppModule.
 */
package com.garbelio.injection.module;

import android.app.Activity;
import com.garbelio.consent.IConsentManager;
import com.garbelio.consent.usecase.IRequestUserConsentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRequestConsentUseCaseFactory implements Factory<IRequestUserConsentUseCase> {
  private final Provider<Activity> activityProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  public AppModule_ProvideRequestConsentUseCaseFactory(Provider<Activity> activityProvider, Provider<IConsentManager> consentManagerProvider) {
    this.activityProvider = activityProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public IRequestUserConsentUseCase get() {
    // The FragmentActivity cast inside AppModule runs here, so a host that isn't a
    // FragmentActivity fails on this call, not at factory creation.
    return provideRequestConsentUseCase(activityProvider.get(), consentManagerProvider.get());
  }

  public static AppModule_ProvideRequestConsentUseCaseFactory create(Provider<Activity> activityProvider, Provider<IConsentManager> consentManagerProvider) {
    // Stores the two providers without calling them.
    return new AppModule_ProvideRequestConsentUseCaseFactory(activityProvider, consentManagerProvider);
  }

  public static IRequestUserConsentUseCase provideRequestConsentUseCase(Activity activity, IConsentManager consentManager) {
    // Wraps the module call in a null check that throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRequestConsentUseCase(activity, consentManager));
  }
}
