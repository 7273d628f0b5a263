/*
 * Dagger factory for IInterceptSystemLogger. Each get() goes through provideInstance and
 * proxyProvideInterceptSystemLogger to call the stored UserInterceptModule's provides method.
 * Nothing is cached here, so whether callers share one logger depends entirely on that module
 * method.
 */
package com.garbelio.userinterceptsystem.di;

import com.garbelio.userinterceptsystem.IInterceptSystemLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInterceptModule_ProvideInterceptSystemLoggerFactory implements Factory<IInterceptSystemLogger> {
  private final UserInterceptModule module;

  public UserInterceptModule_ProvideInterceptSystemLoggerFactory(UserInterceptModule module) {
    this.module = module;
  }

  @Override
  public IInterceptSystemLogger get() {
    return provideInstance(module);
  }

  public static IInterceptSystemLogger provideInstance(UserInterceptModule module) {
    return proxyProvideInterceptSystemLogger(module);
  }

  public static UserInterceptModule_ProvideInterceptSystemLoggerFactory create(
      UserInterceptModule module) {
    return new UserInterceptModule_ProvideInterceptSystemLoggerFactory(module);
  }

  public static IInterceptSystemLogger proxyProvideInterceptSystemLogger(
      UserInterceptModule instance) {
    // A null from the module's provides method is not passed on; Preconditions.checkNotNull throws
    // a NullPointerException carrying this message instead.
    return Preconditions.checkNotNull(instance.provideInterceptSystemLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
