/*
 * Declares the app-wide singleton Dagger graph: the listed modules are merged into one component,
 * the builder takes the Application, and the graph then fills the application's injected fields.
 */
package com.melrevia.injection

import android.app.Application
import com.melrevia.application.MelreViaApplication
import com.melrevia.injection.module.ActivityBindingModule
import com.melrevia.injection.module.AnalyticsModule
import com.melrevia.injection.module.AppModule
import com.melrevia.injection.module.DatabaseModule
import com.melrevia.injection.module.NetModule
import com.melrevia.injection.module.ServiceModule
import com.melrevia.injection.module.UtilsModule
import com.melrevia.receiver.BroadcastReceiverModule
import com.garbelio.userinterceptsystem.di.UserInterceptModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The singleton scope lets singleton-marked bindings from these modules, such as the analytics
 * loggers and engine, be built once per component.
 */
@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AppModule::class,
    ActivityBindingModule::class,
    AnalyticsModule::class,
    NetModule::class,
    ServiceModule::class,
    DatabaseModule::class,
    BroadcastReceiverModule::class,
    UtilsModule::class,
    UserInterceptModule::class
])
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Puts the given Application into the graph; Dagger's generated build() fails if it was
         * never set.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: MelreViaApplication)
}
