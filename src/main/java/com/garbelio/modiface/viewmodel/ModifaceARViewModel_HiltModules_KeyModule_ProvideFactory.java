/*
 * Supplies ModifaceARViewModel's key string through one shared Factory<String>. create always
 * hands back InstanceHolder.INSTANCE. get and the static provide return KeyModule.provide(),
 * checked by Preconditions.checkNotNullFromProvides so a null value throws instead of being
 * injected.
 */
package com.garbelio.modiface.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(ModifaceARViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built lazily when InstanceHolder first loads, and the JVM guarantees that this
  // happens only once.
  private static final class InstanceHolder {
    private static final ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
