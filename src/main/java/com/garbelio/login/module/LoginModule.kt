/*
 * Provides the token sign-in use case from the session repository and interceptor; unscoped, so
 * each injection builds a new one.
 */
package com.garbelio.login.module

import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.login.usecase.SignInWithTokenUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declared as a class, so its factory needs a module instance.
 */
@InstallIn(SingletonComponent::class)
@Module
class LoginModule {

    @Provides
    fun provideSignInWithTokenUseCase(
        sessionRepository: SessionRepository,
        sessionInterceptor: SessionInterceptor
    ): SignInWithTokenUseCase = SignInWithTokenUseCase(sessionRepository, sessionInterceptor)
}
