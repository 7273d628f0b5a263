/*
 * Runs AppInjector as the lifecycle callback of a test Application whose Dagger injectors are
 * built by hand, and checks what each activity and fragment receives. Host has an entry in the
 * activity injector and gets a fragment injector. Screen is Injectable and records whether it was
 * injected before onCreate. Plain and a bare AppCompatActivity have no entries, so injecting them
 * would throw. Injection here only writes a label into a graph field.
 */
package com.melrevia.injection

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// M1: AppInjector injects the activities that host injected fragments, and their Injectable
// fragments before those fragments are created
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInjectorTest.InjectingApp::class)
class AppInjectorTest {

    /**
     * fragmentInjector is lateinit, so asking for the fragment injector before the activity
     * injector has run throws.
     */
    class Host : AppCompatActivity(), HasSupportFragmentInjector {
        var graph: String? = null
        lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
        override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
    }

    class Screen : Fragment(), Injectable {
        var graph: String? = null
        var graphAtCreate: String? = null
        /**
         * graph is copied before super.onCreate, so graphAtCreate holds only what injection set
         * before creation began.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            graphAtCreate = graph
            super.onCreate(savedInstanceState)
        }
    }

    class Plain : Fragment()

    class InjectingApp : Application(), HasActivityInjector {
        private lateinit var activities: DispatchingAndroidInjector<Activity>

        override fun activityInjector(): AndroidInjector<Activity> = activities

        /**
         * Builds a DispatchingAndroidInjector whose one entry, keyed by class, gives a factory
         * that runs inject. The second map, keyed by class name, is empty.
         */
        private fun <T> injector(key: Class<*>, inject: (T) -> Unit) =
            DispatchingAndroidInjector_Factory.newInstance<T>(
                mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(key to Provider { AndroidInjector.Factory<T> { AndroidInjector { inject(it) } } }),
                emptyMap()
            )

        override fun onCreate() {
            super.onCreate()
            // The fragment injector is made during the activity's injection, so it exists by the
            // time fragments are attached.
            activities = injector<Activity>(Host::class.java) { activity ->
                (activity as Host).graph = "activity graph"
                activity.fragmentInjector = injector<Fragment>(Screen::class.java) { (it as Screen).graph = "fragment graph" }
            }
            registerActivityLifecycleCallbacks(AppInjector())
        }
    }

    @Test
    fun activitiesAndInjectableFragmentsAreInjectedBeforeTheyAreCreated() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        assertEquals("activity graph", host.graph)

        val screen = Screen()
        // Screen and Plain are added in one synchronous transaction, so both are created before
        // the assertions run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).add(Plain(), "plain").commitNow()
        assertEquals("fragment graph", screen.graphAtCreate)
        // a fragment that is not Injectable is left alone: the host has no injector for it
        assertTrue(host.supportFragmentManager.findFragmentByTag("plain")!!.isAdded)
    }

    @Test
    fun anActivityWithoutInjectedFragmentsIsNotInjected() {
        // no injector is bound for it, so injecting it would throw
        val plain = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(plain.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }
}
