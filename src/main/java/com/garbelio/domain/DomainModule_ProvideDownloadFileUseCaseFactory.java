/*
 * Dagger factory that supplies an IDownloadFileUseCase built by
 * DomainModule.provideDownloadFileUseCase from a Context taken from its provider.
 */
package com.garbelio.domain;

import android.content.Context;

import com.garbelio.domain.download.IDownloadFileUseCase;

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
public final class DomainModule_ProvideDownloadFileUseCaseFactory implements Factory<IDownloadFileUseCase> {
  // The provider is held rather than the Context itself, so the Context is obtained only when
  // get() runs.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideDownloadFileUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IDownloadFileUseCase get() {
    // No scope is recorded and nothing is cached, so each get() returns what the module builds on
    // that call.
    return provideDownloadFileUseCase(contextProvider.get());
  }

  public static DomainModule_ProvideDownloadFileUseCaseFactory create(Provider<Context> contextProvider) {
    return new DomainModule_ProvideDownloadFileUseCaseFactory(contextProvider);
  }

  public static IDownloadFileUseCase provideDownloadFileUseCase(Context context) {
    // A null from the module fails here with NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDownloadFileUseCase(context));
  }
}
