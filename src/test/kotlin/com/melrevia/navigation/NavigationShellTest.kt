/*
 * Builds the program with and without the bottom_navigation flag and checks which shell layout the
 * activity shows. It then drives a tab selection and a deep link through the bottom bar, and
 * judges the result by the primary navigation fragment's type.
 */
package com.melrevia.navigation

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.shop.view.DepartmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

// M19: NavigationActivity from the program's start: bottom navigation or drawer by the
// bottom_navigation flag; a tab and a deep link reach the coordinator, which shows their screen
class NavigationShellTest : ProgramMTest() {

    @Test
    fun bottomNavigationShellRoutesTabsAndDeepLinks() {
        val program = ProgramM("bottom_navigation" to true)
        val activity = program.activity
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertNotNull(bottomNavigation)
        assertNull(activity.findViewById<View>(R.id.drawer_layout))

        // Setting selectedItemId acts like a tap, so the departments screen opens under the shop
        // id's tag.
        bottomNavigation.selectedItemId = R.id.shop
        program.shown<DepartmentsFragment>(R.id.shop.toString())

        bottomNavigation.selectedItemId = R.id.home
        // Leaving Shop first makes sure it is the later deep link, not the tab, that brings
        // Departments back.
        program.settle { activity.supportFragmentManager.primaryNavigationFragment !is DepartmentsFragment }
        program.link("shopapp://shop")
        program.settle { activity.supportFragmentManager.primaryNavigationFragment is DepartmentsFragment }
    }

    @Test
    fun withoutTheFlagTheShellIsTheDrawer() {
        val activity = ProgramM().activity
        assertNotNull(activity.findViewById<View>(R.id.drawer_layout))
        assertNull(activity.findViewById<View>(R.id.bottom_nav))
        // With the drawer, screens go in the activity's own content container.
        assertEquals(R.id.content, activity.contentID)
    }
}
