/*
 * Dagger component over UserInterceptModule, built through its companion helper.
 */
package com.garbelio.userinterceptsystem.di

import dagger.Component

@Component(modules = [UserInterceptModule::class])
interface UserInterceptSystemComponent {
    companion object {
        fun provideUserInterceptSystemComponent(): UserInterceptSystemComponent {
            // Every call builds a new, separate component.
            return DaggerUserInterceptSystemComponent.builder().build()
        }
    }
}
