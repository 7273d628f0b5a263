/*
 * Hilt module that provides IBiometricsFlowHandler in the singleton component. The method has no
 * scope annotation, so each injection builds a new BiometricsFlowHandler from the session, device
 * status, application status and navigation dependencies.
 */
package module

import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class BiometricsModule {

    /**
     * IApplicationStatusModel here is the one from com.garbelio.services.interceptor.
     */
    @Provides
    fun provideBiometricsFlowHandler(
        sessionRepository: SessionRepository,
        deviceStatusModel: IDeviceStatusModel,
        applicationStatusModel: IApplicationStatusModel,
        navigationRepository: INavigationRepository
    ): IBiometricsFlowHandler = BiometricsFlowHandler(sessionRepository, deviceStatusModel, applicationStatusModel, navigationRepository)
}
