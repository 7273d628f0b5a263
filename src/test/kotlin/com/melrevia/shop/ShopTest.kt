/*
 * Opens the Shop tab of a ProgramM started with bottom navigation and walks from department to
 * category to product listing, then re-enters a department through a shopapp link. rows() lists
 * the laid-out children of a list. text() reads a row's text from the row itself when it is a
 * TextView, else from its name_text child. row() settles until a named row is drawn, so clicks
 * land on real views. names() reads the adapter rather than the views, so it sees every section
 * and category even when they are not laid out.
 */
package com.melrevia.shop

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.products.view.ProductFragment
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.Section
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.shop.view.SubDepartmentsFragment
import com.melrevia.webview.loaded
import com.melrevia.webview.site
import org.junit.Assert.assertEquals
import org.junit.Test

// M3: from the start, the Shop tab lists the departments from DepartmentsService through
// DepartmentRepository's Room cache; a department shows its sections and categories, and a
// category opens its page; the shop's link to a department opens it too
class ShopTest : ProgramMTest() {

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * Gives null when the view is neither a TextView nor has a name_text child, so such rows never
     * match a name.
     */
    private fun View.text() = (this as? TextView ?: findViewById<TextView?>(R.id.name_text))?.text?.toString()

    /** The sections and categories a department's screen lists. */
    private fun SubDepartmentsFragment.names() = departmentsAdapter.currentList.mapNotNull { (it as? Section)?.sectionName ?: (it as? Category)?.name }

    /** The row showing [name], once the list has drawn it. */
    private fun ProgramM.row(list: RecyclerView, name: String): View {
        // Returns only after some row carries the name, so the following first call finds it.
        settle { list.rows().any { it.text() == name } }
        return list.rows().first { it.text() == name }
    }

    @Test
    fun departmentsFromTheShopTab() {
        val program = ProgramM("bottom_navigation" to true)
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.shop))
        val shop = program.shown<DepartmentsFragment>()
        assertEquals("Shop", program.activity.findViewById<Toolbar>(R.id.toolbar).title)
        val women = program.row(shop.requireView().findViewById(R.id.content_view), "Women")
        // The adapter holds other item kinds besides Department, hence filterIsInstance before
        // comparing names.
        assertEquals(listOf("Women", "Men", "Home & Garden", "Electricals", "Toys"),
            shop.departmentsAdapter.currentList.filterIsInstance<Department>().map { it.name })

        women.performClick()
        val department = program.shown<SubDepartmentsFragment>(SubDepartmentsFragment.TAG)
        val list = department.requireView().findViewById<RecyclerView>(R.id.content_view)
        val dresses = program.row(list, "Dresses")
        assertEquals(listOf("Clothing", "Dresses", "Tops", "Jeans", "Shoes", "Trainers", "Boots"), department.names())
        // A category opens a ProductFragment tagged "Products" whose web view loads the category's
        // site page.
        dresses.performClick()
        val page = program.shown<ProductFragment>("Products").webView
        program.settle { page.loaded() != null }
        assertEquals(site("women/dresses.end"), page.loaded())

        // The link names the department by its lowercase id and opens a SubDepartmentsFragment
        // under the same tag.
        program.link("shopapp://shop/men")
        val men = program.shown<SubDepartmentsFragment>(SubDepartmentsFragment.TAG)
        program.row(men.requireView().findViewById(R.id.content_view), "Shirts")
        assertEquals(listOf("Clothing", "Shirts", "Jumpers", "Shoes", "Trainers"), men.names())
    }
}
