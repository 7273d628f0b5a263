/*
 * Creates NavigationModel instances with its no-argument constructor. The factory holds no state,
 * so create() returns one shared instance, but every get() still builds a new model.
 */
package com.melrevia.navigation.model;

import dagger.internal.Factory;

public final class NavigationModel_Factory implements Factory<NavigationModel> {
  private static final NavigationModel_Factory INSTANCE = new NavigationModel_Factory();

  @Override
  public NavigationModel get() {
    return provideInstance();
  }

  public static NavigationModel provideInstance() {
    return new NavigationModel();
  }

  public static NavigationModel_Factory create() {
    return INSTANCE;
  }

  public static NavigationModel newNavigationModel() {
    return new NavigationModel();
  }
}
