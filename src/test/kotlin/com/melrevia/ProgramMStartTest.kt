package com.melrevia

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.security.ProviderInstaller
import com.melrevia.application.MelreViaApplication
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.navigation.NavigationActivity
import com.melrevia.shop.view.DepartmentsFragment
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// M1: program M starts as its users start it: MelreViaApplication builds the Dagger graph
// (DaggerAppComponent), AppInjector injects NavigationActivity, which shows the splash, then home
// with its navigation; from there a deep link opens its screen (M19). Also the README's start
// command for program M: it prints what the first screen shows and writes
// target/program-m-start.png.
@RunWith(RobolectricTestRunner::class)
@Config(application = MelreViaApplication::class, qualifiers = "w360dp-h640dp-xhdpi",
    instrumentedPackages = ["com.google.android.gms.security"], shadows = [ProgramMStartTest.UpToDateSecurityProvider::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramMStartTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() {
            // Crash reporting hands uncaught exceptions of the program's threads on to the handler
            // it finds at start (the platform's); with none it ends the process.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            Backend.start()
        }
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /** The device's Play services: its security provider is already up to date (no Play services here to update it). */
    @Implements(ProviderInstaller::class)
    class UpToDateSecurityProvider {
        companion object {
            @Implementation @JvmStatic fun installIfNeeded(context: Context) {}
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper in bounded steps (the splash animates) until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun programStartsOnHome() {
        // the app-links SDK's start-up provider, which a device runs as the process starts
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "uk.co.very.myvery.FacebookInitProvider")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("Splash") != null)
        settle { fragments.fragments.any { it is HomeTestFragment } && fragments.findFragmentByTag("Splash") == null }
        assertTrue(activity.findViewById<View>(R.id.bottom_nav) != null || activity.findViewById<View>(R.id.drawer_layout) != null)

        val root = activity.window.decorView
        println("Program M first screen: " + texts(root).joinToString(" | "))
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        FileOutputStream("target/program-m-start.png").use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // M19: a deep link in the program's own scheme opens its screen from that start
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_scheme) + "://shop")))
        settle { fragments.fragments.any { it is DepartmentsFragment } }
    }
}
