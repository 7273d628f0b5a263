package com.melrevia.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.shop.model.Department
import com.melrevia.shop.view.DepartmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

// M3: from the start, the Shop tab lists the departments from DepartmentsService through
// DepartmentRepository's Room cache (a department's screen opened from the shop does not show yet: open)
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
    fun departmentsFromTheShopTab() {
        val program = ProgramM("bottom_navigation" to true)
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.shop))
        val shop = program.shown<DepartmentsFragment>()
        program.row(shop.requireView().findViewById(R.id.content_view), "Women")
        assertEquals(listOf("Women", "Men", "Home & Garden", "Electricals", "Toys"),
            shop.departmentsAdapter.currentList.filterIsInstance<Department>().map { it.name })
    }
}
