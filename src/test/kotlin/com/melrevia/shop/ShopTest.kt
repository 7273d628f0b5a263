package com.melrevia.shop

import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.TradingBanner
import com.melrevia.shop.repository.DepartmentRepository
import com.melrevia.shop.service.DepartmentsService
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.shop.view.SubDepartmentsFragment
import com.melrevia.shop.viewmodel.DepartmentsCoordinatorEvent
import com.melrevia.shop.viewmodel.DepartmentsViewModel
import com.melrevia.shop.viewmodel.SubDepartmentsCoordinatorEvent
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M3: the Shop tab lists the departments from DepartmentsService through DepartmentRepository's
// Room cache; a department shows its sections and categories; a category opens its web page
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramM()
    private val repository = DepartmentRepository(program.service<DepartmentsService>(), program.database.getDepartmentsDao(), program.networkUtils)
    private val factory = viewModelFactory {
        with(program) {
            initializer { DepartmentsViewModel(coordinator, eventSender, errorState, repository, tracking, configuration) }
            initializer { SubDepartmentsViewModel(coordinator, repository, eventSender, errorState, tracking, configuration) }
        }
    }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun RecyclerView.texts() = rows().mapNotNull { (it as? TextView ?: it.findViewById<TextView?>(R.id.name_text))?.text?.toString() }

    @Test
    fun departmentsThenCategoriesThenTheCategoryPage() {
        val shop = program.show(DepartmentsFragment().apply {
            eventSender = program.eventSender; assetLoader = program.assetLoader; viewModelFactory = factory
        })
        val list = shop.requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { shop.departmentsAdapter.currentList.any { (it as? Department)?.name == "Women" } }

        assertEquals(listOf("Women", "Men", "Home & Garden", "Electricals", "Toys"),
            shop.departmentsAdapter.currentList.filterIsInstance<Department>().map { it.name })
        list.rows()[shop.departmentsAdapter.currentList.indexOfFirst { (it as? Department)?.name == "Women" }].performClick()
        val women = (program.coordinator.events.last() as DepartmentsCoordinatorEvent.SelectedDepartment).department
        assertEquals(listOf("Clothing", "Shoes"), women.sections!!.map { it.sectionName })

        // the coordinator opens the department's sections and categories
        val department = program.show(SubDepartmentsFragment.newInstance(women.dimension).apply {
            this as SubDepartmentsFragment
            eventSender = program.eventSender; assetLoader = program.assetLoader; viewModelFactory = factory; trackingController = program.tracking
        }) as SubDepartmentsFragment
        val categories = department.requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { department.departmentsAdapter.currentList.any { it is Category } }
        assertEquals(listOf("Clothing", "Dresses", "Tops", "Jeans", "Shoes"), categories.texts().take(5))

        // the configuration's trading banner for the department heads the list
        assertEquals("Spring sale", (department.departmentsAdapter.currentList[0] as TradingBanner).contentDescription)
        categories.rows()[department.departmentsAdapter.currentList.indexOfFirst { (it as? Category)?.name == "Dresses" }].performClick()
        val dresses = (program.coordinator.events.last() as SubDepartmentsCoordinatorEvent.SelectedCategory).category
        assertEquals("women/dresses.end", dresses.url)
        assertEquals("Zone: Dresses", program.tracking.pages.last())
    }
}
