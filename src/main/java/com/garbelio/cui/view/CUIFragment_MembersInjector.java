/*
 * Fills CUIFragment's assetLoader from a provider each time injectMembers runs; the static
 * injectAssetLoader lets that one field be set on its own.
 */
package com.garbelio.cui.view;

import com.garbelio.cui.assets.INetworkAssetLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns CUIFragment's injected asset loader, which Android creates without it.
 */
@QualifierMetadata
@DaggerGenerated
public final class CUIFragment_MembersInjector implements MembersInjector<CUIFragment> {
  /**
   * The loader is bound as a singleton in CUIModule, so every fragment receives the same instance.
   */
  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  public CUIFragment_MembersInjector(Provider<INetworkAssetLoader> assetLoaderProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
  }

  public static MembersInjector<CUIFragment> create(
      Provider<INetworkAssetLoader> assetLoaderProvider) {
    return new CUIFragment_MembersInjector(assetLoaderProvider);
  }

  @Override
  public void injectMembers(CUIFragment instance) {
    injectAssetLoader(instance, assetLoaderProvider.get());
  }

  @InjectedFieldSignature("com.garbelio.cui.view.CUIFragment.assetLoader")
  public static void injectAssetLoader(CUIFragment instance, INetworkAssetLoader assetLoader) {
    // Writes the field directly, so assetLoader cannot be private.
    instance.assetLoader = assetLoader;
  }
}
