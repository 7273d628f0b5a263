/*
 * Puts an update message into the stored configuration, then checks what the program does with it:
 * at start an optional update shows its screen with its parts stacked, and Not now leads on to the
 * first run's welcome carousel. The second test calls AppUpdateModeUseCase directly on the same
 * configuration and preferences, with no UI, to show that an optional update is not offered again
 * within its display interval. askForUpdate must run before start, because the configuration is
 * read at start.
 */
package com.garbelio.onboarding

import android.content.Context
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garbelio.ProgramGTest
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.data.module.DataModule
import com.garbelio.domain.DomainModule
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.services.config.model.UpdateMessageDTO
import com.garbelio.services.module.ServicesModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** G13 from program G's start: the update screen the configuration asks for, then the carousel. */
class AppUpdateTest : ProgramGTest() {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PlatformModule.provideAppPreferences(context)

    /** The configuration the program saved from its configuration server, as it reads it at start. */
    private val configuration = DomainModule.provideConfigurationStatusModel(
        LocalConfiguration(context, DataModule().provideDebugMode(), preferences, ApplicationStatusModel(context, preferences, DeviceStatusModel(context))),
        ConfigurationFile(context), ServicesModule.provideJsonParser()
    )

    private fun askForUpdate(message: UpdateMessageDTO) {
        // The message is set on the current configuration and the object written back through the
        // setter, so whatever the setter stores includes it.
        configuration.config = configuration.config.apply { updateMessage = message }
    }

    // G13: at start (OnBoardingViewModel.onStart) the configuration's update message shows the
    // update screen; putting an optional update off goes on to the first run's welcome carousel
    @Test
    fun anOptionalUpdateFromTheConfigurationThenTheWelcomeCarousel() {
        askForUpdate(UpdateMessageDTO(UpdateType.Optional, "A better app is here", "Update for the newest features.", "Update now", "Not now", 0))
        // returning = false launches the app as on its first run, which is why the welcome
        // carousel follows.
        start(returning = false)
        waitFor(hasText("A better app is here"))
        // title, text and the two buttons stand one below the other
        val bounds = listOf("A better app is here", "Update for the newest features.", "Update now", "Not now").map { rule.onNodeWithText(it).getBoundsInRoot() }
        // zipWithNext pairs each part with the one below it; every bottom at or above the next top
        // means no overlap and the expected order, and the bounds are printed on failure.
        assertTrue(bounds.toString(), bounds.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        rule.onNodeWithText("Not now").performClick()
        waitFor(hasText("Let's go"))
    }

    // An optional update is shown again only once its display interval has passed
    @Test
    fun anOptionalUpdateWaitsForItsInterval() {
        askForUpdate(UpdateMessageDTO(UpdateType.Optional, displayInterval = 3600))
        val updates = AppUpdateModeUseCase(configuration, preferences)

        assertEquals(UpdateType.Optional, updates.resolveUpdateType())
        // Asked again at once, inside the 3600 interval, it gives NONE.
        assertEquals(UpdateType.NONE, updates.resolveUpdateType())
    }
}
