/*
 * Declares a Hilt module in the singleton component; its nested binding interface declares no
 * bindings.
 */
package com.garbelio.webview.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WebModule {

    @InstallIn(SingletonComponent::class)
    @Module
    interface ProvideBind
}
