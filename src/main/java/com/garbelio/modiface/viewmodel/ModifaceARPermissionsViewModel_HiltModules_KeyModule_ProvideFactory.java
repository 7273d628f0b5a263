/*
 * Supplies the permissions view model's key string as a single shared Factory<String>. create
 * returns the one instance held in InstanceHolder. get delegates to the static provide, which
 * returns KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects a null value.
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
public final class ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(ModifaceARPermissionsViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialization builds INSTANCE once, the first time create reads it, even when several
  // threads call create at the same moment.
  private static final class InstanceHolder {
    private static final ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
