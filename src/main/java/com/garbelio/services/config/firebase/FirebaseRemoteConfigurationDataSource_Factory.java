/*
 * Supplies FirebaseRemoteConfigurationDataSource objects to Dagger with no dependencies. The
 * factory itself is one shared object reached through create(), and each get() builds a fresh data
 * source through newInstance().
 */
package com.garbelio.services.config.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteConfigurationDataSource_Factory implements Factory<FirebaseRemoteConfigurationDataSource> {
  @Override
  public FirebaseRemoteConfigurationDataSource get() {
    return newInstance();
  }

  public static FirebaseRemoteConfigurationDataSource_Factory create() {
    // Returns the same factory object on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfigurationDataSource newInstance() {
    return new FirebaseRemoteConfigurationDataSource();
  }

  private static final class InstanceHolder {
    private static final FirebaseRemoteConfigurationDataSource_Factory INSTANCE = new FirebaseRemoteConfigurationDataSource_Factory();
  }
}
