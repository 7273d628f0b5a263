/*
 * Supplies TimerTaskScheduler objects for Dagger; with nothing to inject, create hands out the
 * single shared factory.
 */
package com.melrevia.utils.scheduler;

import dagger.internal.Factory;

public final class TimerTaskScheduler_Factory implements Factory<TimerTaskScheduler> {
  private static final TimerTaskScheduler_Factory INSTANCE = new TimerTaskScheduler_Factory();

  @Override
  public TimerTaskScheduler get() {
    // Returns a new scheduler on every call rather than reusing one.
    return provideInstance();
  }

  public static TimerTaskScheduler provideInstance() {
    return new TimerTaskScheduler();
  }

  public static TimerTaskScheduler_Factory create() {
    return INSTANCE;
  }

  public static TimerTaskScheduler newTimerTaskScheduler() {
    return new TimerTaskScheduler();
  }
}
