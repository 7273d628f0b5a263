/*
 * Supplies new RecommendationsRepository objects to Dagger through one shared factory. Each get
 * call and each static helper runs the no-argument constructor, so no repository is cached.
 */
package com.melrevia.products.repository;

import dagger.internal.Factory;

public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  /**
   * One shared factory is enough because it holds no providers or other state.
   */
  private static final RecommendationsRepository_Factory INSTANCE = new RecommendationsRepository_Factory();

  @Override
  public RecommendationsRepository get() {
    return provideInstance();
  }

  public static RecommendationsRepository provideInstance() {
    return new RecommendationsRepository();
  }

  public static RecommendationsRepository_Factory create() {
    return INSTANCE;
  }

  public static RecommendationsRepository newRecommendationsRepository() {
    return new RecommendationsRepository();
  }
}
