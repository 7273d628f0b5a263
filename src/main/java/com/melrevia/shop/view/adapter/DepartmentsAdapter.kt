/*
 * Shows a mixed list of departments, section headings, categories and trading banners in a
 * RecyclerView. Each item's runtime type picks a view type constant and a holder that binds it.
 * Lists are diffed using the entities' own identity and content checks. A null or empty submission
 * shows twelve placeholder department rows and sets isSkeleton. Department icons load through the
 * asset loader into a Picasso Target, which puts them on the row label as compound drawables and
 * fades them in unless they came from memory.
 */
package com.melrevia.shop.view.adapter

import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.extensions.applyStateAnimator
import com.melrevia.extensions.clearStateAnimator
import com.melrevia.extensions.loadStateAnimator
import com.melrevia.model.toPx
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.DepartmentEntity
import com.melrevia.shop.model.Section
import com.melrevia.shop.model.TradingBanner
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * quickLinks picks the quick layout with an 86-unit icon on top instead of a 45-unit icon on the
 * left, and it turns on the press animator for real rows.
 */
class DepartmentsAdapter(private val context: Context,
                         private val assetLoader: INetworkAssetLoader,
                         private val quickLinks: Boolean = false)
    : ListAdapter<DepartmentEntity, DepartmentsAdapter.BaseViewHolder>(DepartmentEntityDiffUtil()) {

    /**
     * The holders read these callbacks at click time, so setting or replacing them after binding
     * still takes effect; while one is null, a click does nothing.
     */
    var departmentCallback: ((department: Department) -> Unit)? = null
    var categoryCallback: ((category: Category) -> Unit)? = null
    var bannerCallback: ((banner: TradingBanner) -> Unit)? = null

    val isSkeleton: Boolean get() = _isSkeleton
    private var _isSkeleton = true

    // A null or empty list is replaced by placeholder rows
    override fun submitList(list: List<DepartmentEntity>?) {
        // Null and empty lists both count as skeleton, so the flag is true whenever placeholders
        // are submitted.
        _isSkeleton = list.isNullOrEmpty()
        super.submitList(if (list.isNullOrEmpty()) {
            skeletonData
        } else {
            list
        })
    }

    /**
     * Built once and reused on every empty submission: twelve default Department instances, since
     * 0..11 is inclusive.
     */
    private val skeletonData: List<Department> by lazy {
        mutableListOf<Department>().also {
            for (pos in 0..11) it.add(Department())
        }
    }

    /**
     * A single instance is shared by all department holders and is shown before a load, after a
     * failure, and as the first layer of the fade.
     */
    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_circle)
    val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder)


    class DepartmentEntityDiffUtil : DiffUtil.ItemCallback<DepartmentEntity>() {
        override fun areItemsTheSame(oldItem: DepartmentEntity, newItem: DepartmentEntity) =
            oldItem.isItemTheSame(newItem)

        override fun areContentsTheSame(oldItem: DepartmentEntity, newItem: DepartmentEntity) =
            oldItem.isContentTheSame(newItem)
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position and an unknown entity type both return -1, which
        // onCreateViewHolder sends to its else branch and turns into a department row.
        return if (position < 0 || currentList.size <= position) -1
        else when (currentList[position]) {
            is Department -> DEPARTMENT
            is Section -> SECTION
            is Category -> CATEGORIES
            is TradingBanner -> BANNER
            else -> -1
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            DEPARTMENT -> DepartmentViewHolder(parent)
            SECTION -> SectionViewHolder(parent)
            CATEGORIES -> CategoriesViewHolder(parent)
            BANNER -> BannerViewHolder(parent)
            else -> DepartmentViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each holder's setData uses a safe cast, so an item of the wrong type binds nothing
        // instead of throwing.
        holder.setData(getItem(position))
    }


    /**
     * The section and category holders assign nameLabel in init; the department holder uses its
     * own label field and never assigns it.
     */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameLabel: TextView
            protected set

        open fun setData(data: DepartmentEntity) {}
    }

    inner class DepartmentViewHolder(parent: ViewGroup)
        : BaseViewHolder(LayoutInflater.from(parent.context).inflate(if (quickLinks) {
            R.layout.element_department_quick
        } else {
            R.layout.element_department_row
        }, parent, false)) {

        private val animator: StateListAnimator? =
            itemView.context.loadStateAnimator(R.animator.shrink_press_animator)
        var department: Department? = null
        // Edge length for the icon, used both for the drawable bounds and for the Picasso resize,
        // so the loaded bitmap matches the slot.
        val px = (if (quickLinks) 86 else 45).toPx
        val label: TextView = itemView as TextView

        init {
            label.tag = "Department"
            // The department is read when the click happens, so a recycled row opens whatever it
            // is bound to now, and placeholder rows ignore clicks.
            itemView.setOnClickListener {
                department?.let { department ->
                    if (!isSkeletonView()) {
                        departmentCallback?.invoke(department)
                    }
                }
            }
        }

        // Kept as a field because Picasso holds targets only weakly; it is also the key that
        // cleanUp uses to cancel this row's pending load.
        private val imageTarget: Target = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                setDrawable(backgroundDrawable)
            }

            override fun onBitmapFailed(exception: Exception, errorDrawable: Drawable?) {
                setDrawable(backgroundDrawable)
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val drawable = BitmapDrawable(context.resources, bitmap)

                // A memory-cache hit is shown at once; a disk or network load cross-fades from the
                // background circle over the platform's short animation time in milliseconds.
                if (from == Picasso.LoadedFrom.MEMORY) {
                    setDrawable(drawable)
                } else {
                    val fadeDrawable = TransitionDrawable(arrayOf(
                        backgroundDrawable,
                        drawable
                    ))
                    fadeDrawable.startTransition(context.resources.getInteger(android.R.integer.config_shortAnimTime))
                    setDrawable(fadeDrawable)
                }
            }


        }

        // True when both dimension and sections are null or empty, and also when no Department is
        // bound, because a null receiver yields null, which counts as empty.
        internal fun isSkeletonView(): Boolean = department?.dimension.isNullOrEmpty()
                && department?.sections.isNullOrEmpty()

        internal fun setDrawable(drawable: Drawable?) {
            // setCompoundDrawables uses the drawable's existing bounds, so without this call the
            // icon could draw at zero size.
            drawable?.setBounds(0,0, px, px)
            if (quickLinks) label.setCompoundDrawables(null, drawable, null, null)
            else label.setCompoundDrawables(drawable, null, null, null)
        }

        override fun setData(data: DepartmentEntity) {
            // Resets everything before binding: it cancels the previous load, clears the animator,
            // text and icon, so a recycled row never briefly shows the last item's image or press
            // effect.
            assetLoader.cleanUp(imageTarget)
            itemView.clearStateAnimator()
            label.text = ""
            setDrawable(backgroundDrawable)

            this.department = data as? Department

            (data as? Department)?.let { department ->
                if (!isSkeletonView() && quickLinks) itemView.applyStateAnimator(animator)
                else itemView.clearStateAnimator()

                label.text = department.name

                // With an empty link no load starts, and the background circle set above stays as
                // the icon.
                if (department.imageLink.isNotEmpty())
                    assetLoader.loadImage(imageTarget, department.imageLink) {
                        it.resize(px, px)
                    }
            }
        }
    }

    inner class SectionViewHolder(parent: ViewGroup)
        : BaseViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.element_sub_heading, parent, false)) {

        private var section: Section? = null

        init {
            nameLabel = itemView as TextView
            nameLabel.tag = "Section"
        }

        /**
         * When the data is not a Section, the text from the previous bind stays as it was.
         */
        override fun setData(data: DepartmentEntity) {
            (data as? Section)?.let {section ->
                nameLabel.text = section.sectionName
            }

            this.section = data as? Section
        }

    }

    inner class BannerViewHolder(parent: ViewGroup)
        : BaseViewHolder(LayoutInflater
        .from(parent.context)
        .inflate(R.layout.element_trading_banner, parent, false)) {

        private var tradingBanner: TradingBanner? = null

        override fun setData(data: DepartmentEntity) {
            (data as? TradingBanner)?.let { tradingBanner ->
                assetLoader.cleanUp(itemView as AppCompatImageView)
                // The earlier cleanUp cancels any load still pending for this recycled view, so a
                // late result cannot overwrite the new banner.
                assetLoader.loadImageToFit(itemView as AppCompatImageView, tradingBanner.imageURL)
                itemView.contentDescription = tradingBanner.contentDescription
                // A new listener is set on each bind and captures this banner; a non-banner item
                // leaves the old listener in place.
                itemView.setOnClickListener {
                    bannerCallback?.invoke(tradingBanner)
                }
            }

            this.tradingBanner = data as? TradingBanner
        }

    }

    inner class CategoriesViewHolder(parent: ViewGroup)
        : BaseViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.element_sub_department_row, parent, false)) {

        var category: Category? = null

        private val countLabel: TextView
        init {
            nameLabel = itemView.findViewById(R.id.name_text)
            countLabel = itemView.findViewById(R.id.count_text)
            nameLabel.tag = "Category"
            itemView.setOnClickListener {
                category?.let { category -> categoryCallback?.invoke(category) }
            }
        }

        override fun setData(data: DepartmentEntity) {

            (data as? Category)?.let { category ->
                this.nameLabel.text = category.name
                countLabel.text = category.count.toString()
                // INVISIBLE instead of GONE keeps the count's space, so names stay aligned whether
                // or not a count is shown.
                countLabel.visibility = if (category.showCount) View.VISIBLE else View.INVISIBLE
            }

            this.category = data as? Category
        }

    }

    /**
     * These values must stay distinct and differ from -1, which getItemViewType returns for
     * unknown or out-of-range items.
     */
    companion object {
        const val DEPARTMENT = 0
        const val SECTION = 1
        const val CATEGORIES = 2
        const val BANNER = 3
    }

}
