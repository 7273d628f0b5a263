/*
 * Supplies SignInWithTokenUseCase by calling provideSignInWithTokenUseCase on a LoginModule
 * instance it is given, with the session repository and interceptor resolved from their providers
 * on each get(). Unlike the AppModule factories, it must hold the module because LoginModule is a
 * class, not an object.
 */
package com.garbelio.login.module;

import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.login.usecase.SignInWithTokenUseCase;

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
public final class LoginModule_ProvideSignInWithTokenUseCaseFactory implements Factory<SignInWithTokenUseCase> {
  // The module instance passed in at construction; every get() calls through this same instance.
  private final LoginModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  public LoginModule_ProvideSignInWithTokenUseCaseFactory(LoginModule module, Provider<SessionRepository> sessionRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public SignInWithTokenUseCase get() {
    // Resolves both providers anew and builds a new use case per call.
    return provideSignInWithTokenUseCase(module, sessionRepositoryProvider.get(), sessionInterceptorProvider.get());
  }

  public static LoginModule_ProvideSignInWithTokenUseCaseFactory create(LoginModule module, Provider<SessionRepository> sessionRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider) {
    return new LoginModule_ProvideSignInWithTokenUseCaseFactory(module, sessionRepositoryProvider, sessionInterceptorProvider);
  }

  // Takes the module as an explicit first argument so callers without a factory can still reach
  // the instance method.
  public static SignInWithTokenUseCase provideSignInWithTokenUseCase(LoginModule instance, SessionRepository sessionRepository, SessionInterceptor sessionInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInWithTokenUseCase(sessionRepository, sessionInterceptor));
  }
}
