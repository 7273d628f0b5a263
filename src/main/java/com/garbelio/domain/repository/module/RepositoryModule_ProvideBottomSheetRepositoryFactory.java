/*
 * Exposes RepositoryModule's provideBottomSheetRepository method as a Factory for
 * IBottomSheetRepository. The factory holds only the module instance. Every get() calls the module
 * method again, so whether the same repository comes back depends on that method.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.modal.IBottomSheetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideBottomSheetRepositoryFactory implements Factory<IBottomSheetRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideBottomSheetRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IBottomSheetRepository get() {
    return provideBottomSheetRepository(module);
  }

  public static RepositoryModule_ProvideBottomSheetRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideBottomSheetRepositoryFactory(module);
  }

  public static IBottomSheetRepository provideBottomSheetRepository(RepositoryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRepository());
  }
}
