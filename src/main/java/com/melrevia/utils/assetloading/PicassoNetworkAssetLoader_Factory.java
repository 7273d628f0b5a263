/*
 * Supplies PicassoNetworkAssetLoader instances for Dagger, passing each one the Picasso object the
 * provider returns at the moment get is called; create only wraps the provider.
 */
package com.melrevia.utils.assetloading;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoNetworkAssetLoader_Factory implements Factory<PicassoNetworkAssetLoader> {
  private final Provider<Picasso> picassoProvider;

  public PicassoNetworkAssetLoader_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoNetworkAssetLoader get() {
    return provideInstance(picassoProvider);
  }

  public static PicassoNetworkAssetLoader provideInstance(Provider<Picasso> picassoProvider) {
    // One provider lookup and one new loader per call; whether loaders share a Picasso object
    // depends on what the provider returns.
    return new PicassoNetworkAssetLoader(picassoProvider.get());
  }

  public static PicassoNetworkAssetLoader_Factory create(Provider<Picasso> picassoProvider) {
    return new PicassoNetworkAssetLoader_Factory(picassoProvider);
  }

  public static PicassoNetworkAssetLoader newPicassoNetworkAssetLoader(Picasso picasso) {
    return new PicassoNetworkAssetLoader(picasso);
  }
}
