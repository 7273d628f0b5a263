/*
 * Builds SignOutUseCase instances from eight javax.inject providers, one per constructor
 * dependency. Either the constructor or the static create() stores the providers without calling
 * them. Each get() then takes one value from every provider, in a fixed order, and passes them to
 * newInstance(), which runs the SignOutUseCase constructor. No instance is cached, so each get()
 * returns a new use case object.
 */
package com.garbelio.login.usecase;

import com.garbelio.domain.repository.departments.IContinueBrowsingRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.search.ISuggestionsRepository;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import com.garbelio.services.interceptor.ISessionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Being a Dagger Factory makes it a Provider of SignOutUseCase. Code that needs the use case can
 * hold this factory and call get() at the point of use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  /**
   * There are eight provider fields, set once in the constructor and read only in get(). None is
   * null-checked, so a missing provider shows up as a NullPointerException on the first get().
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<ISessionInterceptor> sessionInterceptorProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<ICryptoUtils> cryptoUtilsProvider;

  private Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider;

  private Provider<IOffersRepository> offersRepositoryProvider;

  private Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private Provider<ISuggestionsRepository> suggestionsRepositoryProvider;

  /**
   * Stores the providers only, so constructing the factory cannot fail because of a dependency.
   * Any failure from a provider appears later, inside get().
   */
  public SignOutUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider,
      Provider<IOffersRepository> offersRepositoryProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.continueBrowsingRepositoryProvider = continueBrowsingRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  /**
   * Gives the same result as calling the constructor directly and adds no checks or caching.
   */
  public static SignOutUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider,
      Provider<IOffersRepository> offersRepositoryProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider) {
    return new SignOutUseCase_Factory(sessionRepositoryProvider, sessionInterceptorProvider, basketRepositoryProvider, cryptoUtilsProvider, continueBrowsingRepositoryProvider, offersRepositoryProvider, applicationStatusModelProvider, suggestionsRepositoryProvider);
  }

  @Override
  public SignOutUseCase get() {
    // Provider calls run left to right, with sessionRepositoryProvider.get() first and
    // suggestionsRepositoryProvider.get() eighth. If cryptoUtilsProvider, the fourth, throws, the
    // last four are skipped and no use case is built.
    return newInstance(sessionRepositoryProvider.get(), sessionInterceptorProvider.get(), basketRepositoryProvider.get(), cryptoUtilsProvider.get(), continueBrowsingRepositoryProvider.get(), offersRepositoryProvider.get(), applicationStatusModelProvider.get(), suggestionsRepositoryProvider.get());
  }

  /**
   * Builds the use case from ready instances with no providers involved. Because get() also ends
   * here, both paths share one constructor call.
   */
  public static SignOutUseCase newInstance(SessionRepository sessionRepository,
      ISessionInterceptor sessionInterceptor, IBasketRepository basketRepository,
      ICryptoUtils cryptoUtils, IContinueBrowsingRepository continueBrowsingRepository,
      IOffersRepository offersRepository, IApplicationStatusModel applicationStatusModel,
      ISuggestionsRepository suggestionsRepository) {
    // Arguments are forwarded unchanged in constructor order, and null values are not checked
    // here.
    return new SignOutUseCase(sessionRepository, sessionInterceptor, basketRepository, cryptoUtils, continueBrowsingRepository, offersRepository, applicationStatusModel, suggestionsRepository);
  }
}
