/*
 * Supplies SystemDateTime objects for Dagger; with no dependencies, one stateless factory is
 * shared.
 */
package com.melrevia.utils.datetime;

import dagger.internal.Factory;

public final class SystemDateTime_Factory implements Factory<SystemDateTime> {
  /**
   * Shared by every create call; get still builds a new SystemDateTime each time.
   */
  private static final SystemDateTime_Factory INSTANCE = new SystemDateTime_Factory();

  @Override
  public SystemDateTime get() {
    return provideInstance();
  }

  public static SystemDateTime provideInstance() {
    return new SystemDateTime();
  }

  public static SystemDateTime_Factory create() {
    return INSTANCE;
  }

  public static SystemDateTime newSystemDateTime() {
    return new SystemDateTime();
  }
}
