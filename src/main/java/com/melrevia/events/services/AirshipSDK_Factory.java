/*
 * Supplies AirshipSDK, which takes no dependencies, so one shared factory instance serves every
 * caller while each get() still builds a new AirshipSDK.
 */
package com.melrevia.events.services;

import dagger.internal.Factory;

public final class AirshipSDK_Factory implements Factory<AirshipSDK> {
  private static final AirshipSDK_Factory INSTANCE = new AirshipSDK_Factory();

  @Override
  public AirshipSDK get() {
    return provideInstance();
  }

  public static AirshipSDK provideInstance() {
    return new AirshipSDK();
  }

  public static AirshipSDK_Factory create() {
    return INSTANCE;
  }

  public static AirshipSDK newAirshipSDK() {
    return new AirshipSDK();
  }
}
