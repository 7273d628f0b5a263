/*
 * Product page built on the shared web view fragment. newInstance stores an optional product id
 * and path in the arguments. onViewCreated hands them to the view model, and onResume sets the
 * screen title.
 */
package com.melrevia.products.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.melrevia.extensions.setTitle
import com.melrevia.injection.Injectable
import com.melrevia.products.viewmodel.ProductViewModel
import com.melrevia.webview.view.WebViewFragment

class ProductFragment : WebViewFragment<ProductViewModel>(), Injectable {

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"

        fun newInstance(
            product: String? = null,
            path: String? = null,
        ): Fragment {
            return ProductFragment().apply {
                // Null values are stored as given; getString then returns null and the matching
                // setter is skipped.
                arguments = bundleOf(
                    PRODUCT_ID to product,
                    "PATH" to path
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that onViewCreated and onResume can use it afterwards.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.also { viewModel ->
            arguments?.apply {
                getString(PRODUCT_ID)?.let { viewModel.setProductId(it) }
                getString("PATH")?.let { viewModel.setPath(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set again on each resume so the title returns after another screen has changed it.
        setTitle(viewModel.screenTitle)
    }
}
