/*
 * Exposes KeyModule.provide to Dagger as a Factory of String: get delegates to the static provide,
 * which passes the module's result through Preconditions.checkNotNullFromProvides before returning
 * it.
 */
package garbelio.criteo.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CriteoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Holds one instance, built only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final CriteoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CriteoViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CriteoViewModel_HiltModules.KeyModule.provide());
  }
}
