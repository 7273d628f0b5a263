package com.garbelio.test.navigation

/**
 * # BottomNavigator
 *
 * Represents the app's bottom navigation bar in Compose tests.
 */
internal class BottomNavigator {
    /**
     * An empty companion still lets extensions be declared on BottomNavigator itself.
     */
    companion object
}
