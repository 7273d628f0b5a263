/*
 * Builds OnBoardingModeUseCase. It stores the module instance and a provider of
 * ApplicationStatusModel. Each get reads the provider and hands the model to the module's provide
 * method through a static helper that throws on a null result.
 */
package com.garbelio.onboarding.module;

import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata means the binding is unscoped, so every get returns a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingModule_ProvideOnBoardingModeUseCaseFactory implements Factory<OnBoardingModeUseCase> {
  private final OnBoardingModule module;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  public OnBoardingModule_ProvideOnBoardingModeUseCaseFactory(OnBoardingModule module, Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    this.module = module;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public OnBoardingModeUseCase get() {
    // The status model is fetched when the use case is built, so each use case holds whatever
    // model the provider returned at that moment.
    return provideOnBoardingModeUseCase(module, applicationStatusModelProvider.get());
  }

  public static OnBoardingModule_ProvideOnBoardingModeUseCaseFactory create(OnBoardingModule module, Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    return new OnBoardingModule_ProvideOnBoardingModeUseCaseFactory(module, applicationStatusModelProvider);
  }

  public static OnBoardingModeUseCase provideOnBoardingModeUseCase(OnBoardingModule instance, ApplicationStatusModel applicationStatusModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingModeUseCase(applicationStatusModel));
  }
}
