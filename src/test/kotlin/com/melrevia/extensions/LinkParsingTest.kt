/*
 * Checks the String extensions that take links apart: a deep link gives its host and the non-empty
 * segments after it, and a universal link gives its path with query and single query values by
 * name.
 */
package com.melrevia.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M19: how deep and universal links are taken apart before MainNavigationFlowCoordinator routes them
@RunWith(RobolectricTestRunner::class)
class LinkParsingTest {

    @Test
    fun aDeepLinkSplitsIntoItsHostAndSubParts() {
        val link = "shopapp://shop//women/dresses.end?sort=price/"

        assertEquals("shop", link.getDeepLinkHost())
        // The empty segment from the double slash is dropped and the trailing slash leaves no
        // empty last part, while the query stays joined to the last segment.
        assertEquals(listOf("women", "dresses.end?sort=price"), link.getAllDeepLinkSubParts())
        assertEquals("home", "shopapp://home".getDeepLinkHost())
        assertTrue("shopapp://web".getAllDeepLinkSubParts().isEmpty())
    }

    @Test
    fun aUniversalLinkGivesItsPathAndQueryValues() {
        val url = "https://www.shop.example/account/myaccount/ucliViewOffer.page?ac=A1&la=&la2=x&ac=B2"

        assertEquals("account/myaccount/ucliViewOffer.page?ac=A1&la=&la2=x&ac=B2", url.pathAndParameters())
        // With the key repeated, the first value, A1, is the one returned.
        assertEquals("A1", url.getValueFromQueryString("ac"))
        // an empty value reads as absent
        assertEquals("", url.getValueFromQueryString("la"))
        // A null receiver also gives an empty string rather than throwing.
        assertEquals("", (null as String?).getValueFromQueryString("ac"))
        // not a URL: handed back as it is
        assertEquals("p1001.prd", "p1001.prd".pathAndParameters())
    }
}
