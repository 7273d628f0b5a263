package com.melrevia.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.products.view.ProductFragment
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.TradingBanner
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.shop.view.SubDepartmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// M3: from the start, the Shop tab lists the departments from DepartmentsService through
// DepartmentRepository's Room cache; a department shows its sections and categories; a category
// is tracked as its zone
class ShopTest : ProgramMTest() {

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun View.text() = (this as? TextView ?: findViewById<TextView?>(R.id.name_text))?.text?.toString()

    private fun RecyclerView.texts() = rows().mapNotNull { it.text() }

    /** The row showing [name], once the list has drawn it. */
    private fun ProgramM.row(list: RecyclerView, name: String): View {
        settle { list.rows().any { it.text() == name } }
        return list.rows().first { it.text() == name }
    }

    @Test
    fun departmentsThenCategoriesThenTheCategoryPage() {
        val program = ProgramM("bottom_navigation" to true)
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.shop))
        val shop = program.shown<DepartmentsFragment>()
        val list = shop.requireView().findViewById<RecyclerView>(R.id.content_view)
        program.row(list, "Women")
        assertEquals(listOf("Women", "Men", "Home & Garden", "Electricals", "Toys"),
            shop.departmentsAdapter.currentList.filterIsInstance<Department>().map { it.name })

        // a department's sections and categories, opened by its link
        program.link("shopapp://shop/women")
        val department = program.shown<SubDepartmentsFragment>()
        val categories = department.requireView().findViewById<RecyclerView>(R.id.content_view)
        val dresses = program.row(categories, "Dresses")
        assertEquals(listOf("Clothing", "Dresses", "Tops", "Jeans", "Shoes"), categories.texts().take(5))

        // the configuration's trading banner for the department heads the list
        assertEquals("Spring sale", (department.departmentsAdapter.currentList[0] as TradingBanner).contentDescription)
        dresses.performClick()
        program.settle { program.tracking.currentScreen == "Dresses" }
    }
}
