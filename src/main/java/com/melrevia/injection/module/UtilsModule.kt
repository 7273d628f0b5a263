/*
 * Maps utility interfaces to their concrete classes, so callers can depend on the scheduler and
 * clock abstractions and tests can swap them.
 */
package com.melrevia.injection.module

import com.melrevia.utils.datetime.ISystemDateTime
import com.melrevia.utils.datetime.SystemDateTime
import com.melrevia.utils.scheduler.IScheduler
import com.melrevia.utils.scheduler.TimerTaskScheduler

import dagger.Binds
import dagger.Module

@Module
interface UtilsModule
{
    // With Binds, Dagger builds TimerTaskScheduler through its own injectable constructor and
    // hands it out as IScheduler.
    @Binds
    fun providesScheduler(timerTaskScheduler: TimerTaskScheduler): IScheduler

    @Binds
    fun providesSystemDateTime(sysDateTime: SystemDateTime): ISystemDateTime
}
