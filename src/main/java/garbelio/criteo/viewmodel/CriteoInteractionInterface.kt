/*
 * Extends product-card interactions with observable Criteo content and loading state, plus
 * writable location and screen-position strings that implementers must hold.
 */
package garbelio.criteo.viewmodel

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.criteo.CriteoContent
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.model.LoadingState

interface CriteoInteractionInterface : ProductCardInteractionInterface {
    val contentLiveData: LiveData<CriteoContent?>
    val loadingStateLiveData: LiveData<LoadingState?>
    var location: String
    var screenPosition: String
}
