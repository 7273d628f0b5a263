/*
 * Dagger factory for IInterceptSystemRecordingController, built around one UserInterceptModule.
 * get(), provideInstance and the proxy method each forward to the next and end in the module's
 * provides method. Nothing is cached here, so repeated get() calls return whatever that method
 * yields on each call.
 */
package com.garbelio.userinterceptsystem.di;

import com.garbelio.userinterceptsystem.IInterceptSystemRecordingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory implements Factory<IInterceptSystemRecordingController> {
  private final UserInterceptModule module;

  public UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory(
      UserInterceptModule module) {
    this.module = module;
  }

  @Override
  public IInterceptSystemRecordingController get() {
    return provideInstance(module);
  }

  /**
   * Static so that generated component code can obtain a controller from a module without first
   * creating a factory.
   */
  public static IInterceptSystemRecordingController provideInstance(UserInterceptModule module) {
    return proxyProvideInterceptSystemRecordingController(module);
  }

  public static UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory create(
      UserInterceptModule module) {
    return new UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory(module);
  }

  public static IInterceptSystemRecordingController proxyProvideInterceptSystemRecordingController(
      UserInterceptModule instance) {
    // A null from the module is not returned; checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideInterceptSystemRecordingController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
