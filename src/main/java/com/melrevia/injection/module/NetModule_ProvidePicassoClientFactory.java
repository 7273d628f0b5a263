/*
 * Supplies the Picasso client by resolving a Context and an IAPIModel and passing both to
 * NetModule.providePicassoClient. get() forwards to provideInstance, which calls
 * proxyProvidePicassoClient, the one place in this class where the module is invoked and a null
 * result is rejected.
 */
package com.melrevia.injection.module;

import android.content.Context;

import com.melrevia.webservice.IAPIModel;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePicassoClientFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAPIModel> apiModelProvider;

  public NetModule_ProvidePicassoClientFactory(NetModule module, Provider<Context> contextProvider,
      Provider<IAPIModel> apiModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiModelProvider = apiModelProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, contextProvider, apiModelProvider);
  }

  public static Picasso provideInstance(NetModule module, Provider<Context> contextProvider,
      Provider<IAPIModel> apiModelProvider) {
    // The Context is fetched before the API model, following left-to-right argument order, and
    // each get() repeats both lookups and the module call.
    return proxyProvidePicassoClient(module, contextProvider.get(), apiModelProvider.get());
  }

  public static NetModule_ProvidePicassoClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<IAPIModel> apiModelProvider) {
    return new NetModule_ProvidePicassoClientFactory(module, contextProvider, apiModelProvider);
  }

  public static Picasso proxyProvidePicassoClient(NetModule instance, Context context,
      IAPIModel apiModel) {
    // A null Picasso throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePicassoClient(context, apiModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
