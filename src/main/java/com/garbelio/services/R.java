package com.garbelio.services;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class string {
    public static final int default_firebase_config=0x7f120133;

    public static final int default_network_error=0x7f120135;

    private string() {}
  }
}
