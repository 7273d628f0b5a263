/*
 * Dagger factory for the ICryptoUtils binding of RepositoryModule: get() and the static
 * provideCryptoUtils both end in the module's own provideCryptoUtils, and the factory keeps no
 * instance, so each get() asks the module again.
 */
package com.garbelio.domain.repository.module;

import com.melrevia.authentication.domain.util.ICryptoUtils;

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
    "rawtypes"
})
public final class RepositoryModule_ProvideCryptoUtilsFactory implements Factory<ICryptoUtils> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCryptoUtilsFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ICryptoUtils get() {
    return provideCryptoUtils(module);
  }

  public static RepositoryModule_ProvideCryptoUtilsFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCryptoUtilsFactory(module);
  }

  public static ICryptoUtils provideCryptoUtils(RepositoryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoUtils());
  }
}
