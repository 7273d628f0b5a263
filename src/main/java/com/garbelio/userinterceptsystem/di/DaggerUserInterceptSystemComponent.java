/*
 * Dagger component implementation whose builder holds no state. build() passes the builder to a
 * constructor that ignores it, so create() and builder().build() each return a new component with
 * nothing set. The module setter only null-checks its argument and returns the same builder for
 * chaining.
 */
package com.garbelio.userinterceptsystem.di;

import dagger.internal.Preconditions;

public final class DaggerUserInterceptSystemComponent implements UserInterceptSystemComponent {

  private DaggerUserInterceptSystemComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static UserInterceptSystemComponent create() {
    return builder().build();
  }

  public static final class Builder {

    private Builder() {}

    public UserInterceptSystemComponent build() {
      return new DaggerUserInterceptSystemComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder userInterceptModule(UserInterceptModule userInterceptModule) {
      Preconditions.checkNotNull(userInterceptModule);
      return this;
    }
  }
}
