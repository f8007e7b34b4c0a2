/*
 * Renders purchasable products as data-bound rows in two stacks inside a vertical, centred
 * LinearLayout: purchasableItems go into inAppContainer and subscriptionItems into
 * subscriptionContainer. The outer layout is inflated once at construction and attached as the
 * view's only child. Each call to setPurchasableProducts rebuilds both stacks from a new Resource,
 * so repeated calls replace rows rather than append them. A tap on a row passes that row's bound
 * view state to itemSelectedListener, which is read at tap time.
 */
package com.elvalia.billinguilib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.lib.billingui.R
import app.billing.databinding.HeaderItemBinding
import app.billing.databinding.ProductsBinding
import app.promote.products.PurchasableProductListData as ProductListResult
import app.billing.ui.PurchasableProductListData
import app.billing.ui.PurchasableProductListItemViewState
import app.billing.Resource

class PurchasableProductListView : LinearLayout {

    /**
     * Inflated with attachToRoot false so init can add it explicitly; it is ready before init runs
     * because property initialisers and init blocks execute in declaration order.
     */
    private val binding: ProductsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_purchasable_product_list,
            this,
            false
        )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Clears any existing children so the bound layout is the only child.
        removeAllViews()
        addView(binding.root)
    }

    /**
     * Read when a row is tapped, not when rows are built, so a listener set after
     * setPurchasableProducts still receives taps; while null, taps do nothing.
     */
    var itemSelectedListener: ((PurchasableProductListItemViewState) -> Unit)? = null

    /**
     * A null resource does nothing and leaves the rows already shown in place.
     */
    fun setPurchasableProducts(purchasableProductListData: Resource<ProductListResult>?) {
        purchasableProductListData?.let { resource ->
            val listData = PurchasableProductListData(
                resource
            )

            // Old rows are removed first so repeated calls do not duplicate items; an empty list
            // leaves the container empty.
            binding.inAppContainer.removeAllViews()
            for (purchasableItem in listData.purchasableItems) {
                val itemViewStateFirst = PurchasableProductListItemViewState(
                    purchasableItem,
                    listData.purchasableItems
                )

                val itemBinding: HeaderItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.view_purchasable_product_list_item,
                    null,
                    false
                )

                // headerItem is assigned just below, before any click can arrive, so the non-null
                // assertion holds for rows built here.
                itemBinding.root.setOnClickListener { view ->
                    itemSelectedListener?.invoke(itemBinding.headerItem!!)
                }
                binding.inAppContainer.addView(itemBinding.root)
                itemBinding.headerItem = itemViewStateFirst
                itemBinding.executePendingBindings()
            }

            binding.subscriptionContainer.removeAllViews()
            // Same steps as the loop above, but each view state is paired with subscriptionItems.
            for (purchasableItem in listData.subscriptionItems) {
                val itemViewStateSecond = PurchasableProductListItemViewState(
                    purchasableItem,
                    listData.subscriptionItems
                )
                val itemBinding: HeaderItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.view_purchasable_product_list_item,
                    null,
                    false
                )

                itemBinding.root.setOnClickListener { view ->
                    itemSelectedListener?.invoke(itemBinding.headerItem!!)
                }
                binding.subscriptionContainer.addView(itemBinding.root)
                itemBinding.headerItem = itemViewStateSecond
                itemBinding.executePendingBindings()
            }

            // The outer binding receives the whole list data after the rows exist;
            // executePendingBindings applies it now rather than on the next frame.
            binding.setProducts(listData)
            binding.executePendingBindings()
        }
    }
}
