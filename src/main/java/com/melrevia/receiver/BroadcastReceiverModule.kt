/*
 * Registers a Dagger Android injector for PushNotificationReceiver, so its injected fields get
 * filled in.
 */
package com.melrevia.receiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module that provides all receivers.
 */
@Suppress("unused")
@Module
interface BroadcastReceiverModule {

    @ContributesAndroidInjector
    fun bindPushNotificationReceiver(): PushNotificationReceiver
}
