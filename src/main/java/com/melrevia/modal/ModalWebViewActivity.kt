/*
 * Hosts web content in a modal screen: the path carried by the launch intent is passed to the
 * injected coordinator in onCreate, and the toolbar mirrors navigation state. The back arrow shows
 * while the fragment back stack is non-empty or the web content reports it can go back. Back
 * presses go first to the primary navigation fragment. onCreate reads coordinator and
 * viewModelFactory, so both lateinit fields must be injected before it runs.
 */
package com.melrevia.modal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.extensions.IToolbarController
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.selectedMenuItem
import com.melrevia.modal.viewmodel.ModalWebViewModel
import com.melrevia.platform.permissions.IPermissionRequester
import com.melrevia.platform.permissions.PermissionRequester
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Activity in modal mode for displaying web content.
 */
class ModalWebViewActivity :
  AppCompatActivity(R.layout.activity_modal_web),
  INavigator,
  INotifier,
  IToolbarController,
  HasSupportFragmentInjector,
  IPermissionRequester by PermissionRequester() {

  companion object {

    const val PATH = "path"
    const val MODAL_WEB = 21780

    fun createIntent(context: Context, path: String): Intent {
      val intent = Intent(context, ModalWebViewActivity::class.java)
      // An instance already on top, or elsewhere in the task, is reused and brought forward
      // instead of a second copy being created.
      intent.addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP or
          Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
      )
      intent.putExtra(PATH, path)
      return intent
    }

  }

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

  /**
   * Fragments hosted here get their dependencies from this injected dispatcher.
   */
  override fun supportFragmentInjector(): AndroidInjector<Fragment> {
    return dispatchingAndroidInjector
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: ModalWebViewModel

  @Inject
  lateinit var coordinator: ICoordinator

  private lateinit var toolbar: Toolbar

  private lateinit var arrowDrawable: DrawerArrowDrawable

  init {
    // Hands this activity to the delegated PermissionRequester during construction, before any
    // lifecycle callback runs.
    prepareRequester(this)
  }

  override val contentID: Int = R.id.content
  override val anchorID: Int = 0
  override val ctx: AppCompatActivity = this

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing intent or extra still starts the coordinator, with an empty path.
    coordinator.start(intent?.extras?.getString(PATH) ?: "")
    arrowDrawable = DrawerArrowDrawable(this).apply {
      setVerticalMirror(true)
      // Progress 1 draws the drawable as a finished back arrow rather than a mid-animation shape.
      progress = 1f
    }
    viewModel = ViewModelProvider(this, viewModelFactory).get(ModalWebViewModel::class.java)
    // setup toolbar
    toolbar = findViewById<Toolbar>(uk.co.very.myvery.R.id.toolbar).apply {
      setNavigationOnClickListener { onBackPressed() }
      inflateMenu(R.menu.modal_bar)
      setOnMenuItemClickListener {
        if (it.itemId == R.id.menu_close) {
          selectedMenuItem(it)
        }
        // Returning true marks every menu click as handled, including items other than close.
        true
      }
    }
    // observe back stack
    supportFragmentManager.addOnBackStackChangedListener {
      // With an empty back stack the icon is removed, so the root screen shows no back arrow.
      toolbar.navigationIcon = if (supportFragmentManager.backStackEntryCount > 0) arrowDrawable else null
    }
  }

  override fun onBackPressed() {
    val fragment = supportFragmentManager.primaryNavigationFragment
    // If the fragment is missing, does not implement IFragmentControls, or returns false, the
    // default back handling runs.
    if ((fragment as? IFragmentControls)?.onBackPressed() != true) {
      super.onBackPressed()
    }
  }

  override fun setTitle(title: String) {
    toolbar.title = title
  }

  override fun webNavigation(canBack: Boolean) {
    // For example, canBack false with one back stack entry still shows the arrow.
    toolbar.navigationIcon = if (canBack || supportFragmentManager.backStackEntryCount > 0) arrowDrawable else null
  }

  override fun setToolbarAction(action: ToolbarModel.Action) {
    // If the menu has no close item, nothing changes; otherwise CLOSE and DONE only relabel it,
    // and any other action hides it.
    toolbar.menu.findItem(R.id.menu_close)?.let { item ->
      item.isVisible = true
      when (action) {
        ToolbarModel.Action.CLOSE -> item.setTitle(R.string.close)
        ToolbarModel.Action.DONE -> item.setTitle(R.string.done)
        else -> item.isVisible = false
      }
    }
  }

}
