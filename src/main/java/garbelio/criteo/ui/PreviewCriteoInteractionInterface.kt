/*
 * Provides a do-nothing CriteoInteractionInterface for the Compose preview. Its content is five
 * sample product cards and its loading state is LOADED, which satisfies the carousel's render
 * condition.
 */
package garbelio.criteo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garbelio.domain.model.criteo.CriteoContent
import com.garbelio.fuse.commonui.sampleProductCardData
import com.garbelio.fuse.model.LoadingState

import garbelio.criteo.viewmodel.CriteoInteractionInterface

class PreviewCriteoInteractionInterface : CriteoInteractionInterface {

    override fun onProductClick(product: com.garbelio.domain.model.product.ProductCardData) {
    }

    override fun onRefresh() {
    }

    override fun onOpenUrl(url: String) {
    }

    /**
     * Each read of this getter builds a new MutableLiveData holding a fresh content object.
     */
    override val contentLiveData: LiveData<CriteoContent?> get() {

        var list = CriteoContent(
            products = listOf(sampleProductCardData(), sampleProductCardData(), sampleProductCardData(), sampleProductCardData(), sampleProductCardData())
        )

        return MutableLiveData(list)
    }

    override fun onProductShown(product: com.garbelio.domain.model.product.ProductCardData) {
    }


    override val loadingStateLiveData: LiveData<LoadingState?> get() {
        return MutableLiveData(LoadingState.LOADED)
    }
    private val cardMap: MutableMap<Any, Any?> = mutableMapOf()
    /**
     * These start empty; the carousel overwrites screenPosition for every card it composes.
     */
    override var screenPosition: String = ""
    override var location: String = ""
}
