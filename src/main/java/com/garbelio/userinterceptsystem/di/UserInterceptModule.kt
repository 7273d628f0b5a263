/*
 * Dagger module binding the two intercept interfaces to their concrete classes, with no scope, so
 * each provision builds a new instance.
 */
package com.garbelio.userinterceptsystem.di

import com.garbelio.userinterceptsystem.IInterceptSystemLogger
import com.garbelio.userinterceptsystem.IInterceptSystemRecordingController
import com.garbelio.userinterceptsystem.InterceptSystemManager
import com.garbelio.userinterceptsystem.InterceptSystemRecordingController
import dagger.Module
import dagger.Provides

@Module
class UserInterceptModule {

    @Provides
    fun provideInterceptSystemLogger(): IInterceptSystemLogger {
        // A new manager per provision holds no extra state, because its screen map lives in the
        // companion object.
        return InterceptSystemManager()
    }

    @Provides
    fun provideInterceptSystemRecordingController(): IInterceptSystemRecordingController {
        return InterceptSystemRecordingController()
    }
}
