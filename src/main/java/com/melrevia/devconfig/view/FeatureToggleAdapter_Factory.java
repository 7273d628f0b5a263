/*
 * Creates FeatureToggleAdapter instances with the no-argument constructor; get, provideInstance
 * and newFeatureToggleAdapter each return a new adapter.
 */
package com.melrevia.devconfig.view;

import dagger.internal.Factory;

public final class FeatureToggleAdapter_Factory implements Factory<FeatureToggleAdapter> {
  /**
   * The factory holds no state, so create always returns this one object, while every get still
   * builds a new adapter.
   */
  private static final FeatureToggleAdapter_Factory INSTANCE = new FeatureToggleAdapter_Factory();

  @Override
  public FeatureToggleAdapter get() {
    return provideInstance();
  }

  public static FeatureToggleAdapter provideInstance() {
    return new FeatureToggleAdapter();
  }

  public static FeatureToggleAdapter_Factory create() {
    return INSTANCE;
  }

  public static FeatureToggleAdapter newFeatureToggleAdapter() {
    return new FeatureToggleAdapter();
  }
}
