/*
 * Supplies FirebaseRemoteConfigurationDataSource objects to Dagger through the Factory interface.
 * The source takes no dependencies, so one shared factory is enough, and each get() builds a fresh
 * object with the no-argument constructor.
 */
package com.melrevia.configuration.data;

import dagger.internal.Factory;

public final class FirebaseRemoteConfigurationDataSource_Factory implements Factory<FirebaseRemoteConfigurationDataSource> {
  /**
   * One instance is shared by every create() call because the factory holds no state at all.
   */
  private static final FirebaseRemoteConfigurationDataSource_Factory INSTANCE = new FirebaseRemoteConfigurationDataSource_Factory();

  @Override
  public FirebaseRemoteConfigurationDataSource get() {
    return provideInstance();
  }

  public static FirebaseRemoteConfigurationDataSource provideInstance() {
    return new FirebaseRemoteConfigurationDataSource();
  }

  public static FirebaseRemoteConfigurationDataSource_Factory create() {
    return INSTANCE;
  }

  public static FirebaseRemoteConfigurationDataSource newFirebaseRemoteConfigurationDataSource() {
    return new FirebaseRemoteConfigurationDataSource();
  }
}
