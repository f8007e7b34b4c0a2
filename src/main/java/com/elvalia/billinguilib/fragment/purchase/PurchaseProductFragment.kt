/*
 * Shows a purchase screen that loads products through a shared view model, lets the user pick one,
 * and launches a subscription or in-app billing flow for it, reporting the outcome to a host
 * Listener. onCreate reads the arguments, and later setup steps depend on them. onActivityCreated
 * wires the view model, the billing-state checks and the header image loading. onViewCreated
 * builds the repeated feature carousel, the click handlers and a pulsing animation. All Rx work
 * goes into one CompositeDisposable, runs on the io scheduler, is delivered on the main thread,
 * and is disposed together with the auto-scroll callbacks in onDestroy.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.billing.BillingManager as BillingRepository
import app.billing.Resource as BillingResource
import app.billing2.BillingClientProvider
import app.billing.PurchaseResultData
import app.lib.billingui.R
import app.billing.databinding.PurchaseBinding
import app.feature.list.AutoScroller
import app.feature.list.FeatureAdapter
import app.feature.list.FeatureItemViewState
import app.feature.list.FeatureScrollListener
import app.billing.purchase.PurchaseProductViewModel
import app.billing.purchase.PurchaseProductViewState
import app.header.bitmap.BitmapResultCombiner as HeaderBitmapCombiner
import app.header.bitmap.HeaderBitmapData
import app.header.bitmap.HeaderBitmapLoader
import app.image.decode.ImageUtils
import app.image.decode.LoadRequest
import app.resource.Resource

import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams

import ads.internal.glue.iq2

import com.elvalia.android_core.data.Status
import com.elvalia.billinglib.ProductType
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.SubscriptionUIConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.elvalia.analyticslib.EventType

class PurchaseProductFragment : Fragment() {

    //view
    private lateinit var binding: PurchaseBinding

    //view model
    private var viewModel: PurchaseProductViewModel? = null

    //arguments
    private var productId: String? = null
    /**
     * Falls back to a "none" launch type here and in onCreate, so the item_id analytics parameter
     * has a value even without the argument.
     */
    private var launchType: SubscriptionLaunchType = SubscriptionLaunchType("none")
    /**
     * Stays null when the argument is absent, in which case the header falls back to the cover
     * badge.
     */
    private var subscriptionUIConfig: SubscriptionUIConfig? = null
    /**
     * Source items for the feature carousel, which onViewCreated repeats 51 times.
     */
    private var features: ArrayList<Feature> = ArrayList()
    /**
     * Drawable shown in imageViewBadge when the header bitmaps cannot be produced; 0 when the
     * argument is missing.
     */
    private var coverResource: Int = 0

    //listener
    private var listener: Listener? = null

    //rx
    private val disposables = CompositeDisposable()

    //bitmap loader
    private val bitmapLoader = ImageUtils()
    /**
     * Wraps the same ImageUtils instance, whose bitmapLoader loads both header images in
     * onActivityCreated.
     */
    private val headerBitmapLoader = HeaderBitmapLoader(bitmapLoader)

    //auto scroll
    private val autoScroller = AutoScroller()

    /**
     * The host receives PURCHASED after a purchase or restore, ALREADY_HAVE for an existing
     * purchase, and onClose from the back key or close button.
     */
    interface Listener {
        fun onPurchaseResult(purchaseResult: PurchaseResult)
        fun onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence, and a parent fragment is used only when the activity
        // is not a Listener; otherwise listener stays null and every callback is skipped through
        // safe calls.
        if (context is Listener) {
            listener = context
        } else {
            parentFragment?.let {
                if (it is Listener) {
                    listener = it
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every argument is optional; missing ones become null, 0, an empty list or the "none"
        // launch type.
        productId = arguments?.getString("KEY_BUNDLE_PRODUCT_ID")
        coverResource = arguments?.getInt("KEY_BUNDLE_COVER_DRAWABLE", 0) ?: 0
        features = arguments?.getParcelableArrayList("KEY_BUNDLE_FEATURE_LIST") ?: ArrayList()
        subscriptionUIConfig =
            arguments?.getParcelable("KEY_SUBSCRIPTION_UI_CONFIG")
        launchType =
            arguments?.getParcelable("KEY_BUNDLE_LAUNCH_TYPE") ?: SubscriptionLaunchType("none")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_purchase_product,
            container,
            false
        )

        // The root must be focusable in touch mode and hold focus to receive key events, which
        // lets onBackKey intercept the back key.
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(::onBackKey)
        }

        // Both view events are logged each time the view is created, so a recreated view logs them
        // again.
        Analytics.logEvent(AnalyticsEvent(EventType.CUSTOM, "pro_page_viewed", AnalyticsParams(), null))

        Analytics.logEvent(
            AnalyticsEvent(
                EventType.SELECT_CONTENT,
                "",
                AnalyticsParams().apply {
                    paramMap["event_name"] = "purchase_viewed"
                    paramMap["item_id"] = launchType.launchType
                },
                null
            )
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so it outlives this fragment's view and is
        // shared within that activity; if the activity is null, every later viewModel?. step is
        // skipped.
        viewModel =
            activity?.application?.let { application ->
                ViewModelProvider(
                    requireActivity(),
                    ViewModelProvider.AndroidViewModelFactory(application)
                )[PurchaseProductViewModel::class.java]
            }
        viewModel?.loadProducts(productId)
        // Observing with viewLifecycleOwner delivers the latest state, including any that
        // loadProducts produced before the observer was attached, and stops when the view is
        // destroyed.
        viewModel?.viewState?.observe(viewLifecycleOwner) { onProductStateChanged(it) }

        // Reconnects the subscription billing client and reacts to the emitted Boolean; only false
        // changes the UI, by revealing cardViewYearly.
        viewModel?.let {
            val subscriptionBillingClientProvider = it.billingRepository.subscriptionBillingClientProvider
            disposables.add(
                Observable.create<Boolean> { emitter ->
                    BillingClientProvider.reconnectAndEmit(subscriptionBillingClientProvider, emitter)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onPurchaseStatusChecked(it)
                    }
            )
        }

        // These views act as the privacy, restore, manage-subscription and terms buttons, as wired
        // below; their ids do not match these roles.
        binding.textViewDescription.setOnClickListener(::onPrivacyPolicyClicked)
        binding.textViewPrice.setOnClickListener(::onRestoreClicked)
        binding.textViewTitle.setOnClickListener(::onManageSubscriptionClicked)
        binding.textViewPriceInfo.setOnClickListener(::onTermsClicked)

        // The result of this purchase check decides whether the host is told immediately that a
        // purchase already exists.
        viewModel?.let {
            disposables.add(
                it.billingRepository.isItemPurchased("").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        onHasSubscriptionResult(it)
                    }
            )
        }

        val config = subscriptionUIConfig
        // With both image paths present, each new pair of latest load results is combined into one
        // header resource; otherwise a single ERROR resource is emitted so the cover badge shows.
        val headerBitmapObservable: Observable<Resource<HeaderBitmapData>> =
            if (config != null && !config.filteredImagePath.isNullOrEmpty() && !config.originalImagePath.isNullOrEmpty()) {
                val originalBitmapLoadObservable =
                    headerBitmapLoader.bitmapLoader.loadBitmap(LoadRequest(config.originalImagePath))
                val filteredBitmapLoadObservable =
                    headerBitmapLoader.bitmapLoader.loadBitmap(LoadRequest(config.filteredImagePath))
                Observable.combineLatest(
                    originalBitmapLoadObservable,
                    filteredBitmapLoadObservable,
                    HeaderBitmapCombiner()
                )
            } else {
                Observable.just(
                    Resource<HeaderBitmapData>(
                        Status.ERROR,
                        null,
                        Throwable("Subscription UI config is empty."),
                        null
                    )
                )
            }

        // Loading emissions are filtered out so only SUCCESS or ERROR results reach
        // onHeaderBitmapResult.
        iq2.x1(
            disposables,
            headerBitmapObservable.filter {
                isNotLoading(it)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                onHeaderBitmapResult(it)
            }
        )
    }

    /**
     * SUCCESS and ERROR swap which of the header view and the badge is visible; SUCCESS is
     * expected to carry data, because data!! throws otherwise.
     */
    private fun onHeaderBitmapResult(headerBitmapResult: Resource<HeaderBitmapData>) {
        when (headerBitmapResult.status) {
            Status.SUCCESS -> {
                binding.headerView.apply {
                    visibility = View.VISIBLE
                }
                binding.imageViewBadge.apply {
                    visibility = View.INVISIBLE
                }
                val headerBitmapData = headerBitmapResult.data!!
                binding.headerView.apply {
                    setImageBitmap(headerBitmapData.originalBitmap)
                    setFilteredBitmap(headerBitmapData.filteredBitmap)
                }
            }
            Status.ERROR -> {
                binding.headerView.apply {
                    visibility = View.INVISIBLE
                }
                binding.imageViewBadge.apply {
                    visibility = View.VISIBLE
                    setImageResource(coverResource)
                }
            }
            Status.LOADING -> {
            }
        }
    }

    private fun isNotLoading(it: Resource<*>) = !it.isLoading()

    /**
     * A true value leaves the card as it is; isAdded skips the view update when the emission
     * arrives after the fragment is detached.
     */
    private fun onPurchaseStatusChecked(isActive: Boolean) {
        if (!isActive) {
            if (isAdded) {
                binding.cardViewYearly.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any exception from startActivity, such as no app able to open the page, is swallowed, so the
     * click then does nothing.
     */
    private fun onPrivacyPolicyClicked(view: View) {
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://apps.example/privacy_policy.htm")
            )
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    private fun onTermsClicked(view: View) {
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://apps.example/terms.htm")
            )
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the account subscriptions page through the host activity and does nothing once the
     * fragment is detached.
     */
    private fun onManageSubscriptionClicked(view: View) {
        activity?.let {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            it.startActivity(i)
        }
    }

    /**
     * Restore chain: wait for the subscription client connection, re-query subscription purchases,
     * wait for the in-app client connection, re-query in-app purchases, then read the purchased
     * flag. Each step starts only after the previous one completes, through andThen.
     */
    private fun onRestoreClicked(view: View) {

        viewModel?.let {
            disposables.add(
                it.billingRepository.run {
                    subscriptionBillingClientProvider.observeConnection()
                        .andThen(subscriptionPurchasedUseCase.remoteDataSource.queryPurchases())
                        .andThen(
                            billingClientProvider.observeConnection()
                        )
                        .andThen(inAppPurchaseUseCase.inAppPurchasedRemoteDataSource.queryPurchasesCompletable())
                }
                    .andThen(it.billingRepository.isItemPurchased(""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onRestoreResult))
        }
    }

    /**
     * The restored toast is shown for both outcomes, but only an active result marks the purchase
     * and reports PURCHASED.
     */
    private fun onRestoreResult(active: Boolean) {
        activity?.let { Toast.makeText(it, R.string.subscription_restored, Toast.LENGTH_SHORT).show() }
        if (active) {
            activity?.let { iq2.H1(it.applicationContext, true) }
            listener?.onPurchaseResult(PurchaseResult.PURCHASED)
        }
    }

    /**
     * The flag is passed to iq2.H1 on every result, while the host hears ALREADY_HAVE only when it
     * is true.
     */
    private fun onHasSubscriptionResult(active: Boolean) {
        activity?.let { iq2.H1(it, active) }
        if (active) {
            listener?.onPurchaseResult(PurchaseResult.ALREADY_HAVE)
        }
    }

    /**
     * executePendingBindings applies the new state immediately instead of on the next frame.
     */
    private fun onProductStateChanged(it: PurchaseProductViewState) {
        binding.setViewState(it)
        binding.executePendingBindings()
    }

    /**
     * Clearing all handler callbacks stops the repeating scroll runnable. The binding may be
     * uninitialised if onCreateView never ran, hence the check. Disposing the composite cancels
     * every pending billing and image subscription.
     */
    override fun onDestroy() {
        autoScroller.handler.removeCallbacksAndMessages(null)
        if (this::binding.isInitialized) {
            binding.layoutContent.clearAnimation()
        }
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the chosen sku together with the current product list resource so the view model
        // can locate and mark that item.
        binding.productListView.itemSelectedListener = {
            viewModel?.selectProduct(
                it.purchasableProductItem.skuDetail.sku,
                viewModel?.viewState?.value?.productListDataResource
            )
        }

        //recycler view features
        val featureAdapter = FeatureAdapter()
        // Repeating the list 51 times gives the auto-scroller a long run of items, so three
        // features become 153 rows; an empty feature list leaves the adapter empty.
        activity?.let { activity ->
            activity.applicationContext?.let {
                val featureItemViewStates = features.map { feature ->
                    FeatureItemViewState(feature.drawableRes, feature.featureName)
                }
                val repeatedFeatureItemViewStates = ArrayList<FeatureItemViewState>()
                repeat(51) {
                    repeatedFeatureItemViewStates.addAll(featureItemViewStates)
                }
                featureAdapter.featureItemList.clear()
                featureAdapter.featureItemList.addAll(repeatedFeatureItemViewStates)
                featureAdapter.notifyDataSetChanged()
            }
        }
        binding.recyclerViewProducts.adapter = featureAdapter

        //auto scroller
        autoScroller.run {
            // Scrolling starts from offset 0, touches are routed to AutoScroller.onTouch, and the
            // first scroll step is posted after 10 ms.
            this.recyclerView = binding.recyclerViewProducts
            this.scrollOffset = 0
            this.recyclerView.addOnScrollListener(FeatureScrollListener(autoScroller))
            this.recyclerView.setOnTouchListener { view, motionEvent ->
                AutoScroller.onTouch(autoScroller,
                    view,
                    motionEvent
                )
            }
            handler.postDelayed(scrollRunnable, 10)
        }

        binding.imageViewClose.setOnClickListener(::onCloseClicked)
        binding.layoutContent.setOnClickListener(::onContinueClicked)
        binding.cardViewYearly.setOnClickListener(::onRateAppClicked)
        binding.textViewHeader.setOnClickListener(::onRetryClicked)

        // Scales the continue area between 90% and 100% around its centre, 600 ms each way,
        // reversing on every repeat; with Int.MAX_VALUE repeats it pulses until cleared in
        // onDestroy.
        val scaleAnimation = ScaleAnimation(
            0.9f, 1f, 0.9f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Int.MAX_VALUE
        scaleAnimation.duration = 600

        binding.layoutContent.startAnimation(scaleAnimation)
    }

    /**
     * Only ACTION_DOWN of the back key is consumed; its ACTION_UP and all other keys return false
     * and pass through.
     */
    private fun onBackKey(view: View, keyCode: Int, event: KeyEvent) =
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    Analytics.logEvent(AnalyticsEvent(EventType.CUSTOM, "pro_page_closed", AnalyticsParams(), null))
                    Analytics.logEvent(
                        AnalyticsEvent(
                            EventType.SELECT_CONTENT,
                            "",
                            AnalyticsParams().apply {
                                paramMap["event_name"] = "purchase_closed"
                                paramMap["item_id"] = launchType.launchType
                            },
                            null
                        )
                    )
                    listener?.onClose()
                    true
                }
                else -> {
                    false
                }
            }
        } else false

    /**
     * Logs the same events and calls the same callback as the back key path.
     */
    private fun onCloseClicked(view: View) {
        Analytics.logEvent(AnalyticsEvent(EventType.CUSTOM, "pro_page_closed", AnalyticsParams(), null))
        Analytics.logEvent(
            AnalyticsEvent(
                EventType.SELECT_CONTENT,
                "",
                AnalyticsParams().apply {
                    paramMap["event_name"] = "purchase_closed"
                    paramMap["item_id"] = launchType.launchType
                },
                null
            )
        )
        listener?.onClose()
    }

    /**
     * Nothing happens when there is no view state yet, when the selected id matches no product, or
     * when the fragment has no activity.
     */
    private fun onContinueClicked(view: View) {

        viewModel?.let {
            val purchasableProductItem =
                it.viewState.value?.let { viewState ->
                    it.findProductItem(it.selectedProductId, viewState.productListDataResource)
                }
            purchasableProductItem?.let { product ->
                val productSku = product.skuDetail.sku
                Analytics.logEvent(
                    AnalyticsEvent(
                        EventType.CUSTOM,
                        "pro_page_continue",
                        AnalyticsParams().apply {
                            paramMap["itemId"] = productSku
                        },
                        null
                    )
                )
                activity?.let { activity ->

                    val purchasableProduct = product.skuDetail
                    val productType = product.type

                    Analytics.logEvent(
                        AnalyticsEvent(
                            EventType.CUSTOM,
                            "purchase_started",
                            AnalyticsParams().apply {
                                paramMap["productId"] = purchasableProduct.sku
                            },
                            null
                        )
                    )

                    disposables.add(
                        it.billingRepository.run {
                            // Each branch waits for its billing client to connect, sends the
                            // matching connected event, and defers building the purchase flow
                            // until that point, so the launch uses the connected client.
                            when (productType) {
                                ProductType.SUBSCRIPTION -> {
                                    subscriptionBillingClientProvider.observeConnection()
                                        .doOnComplete { BillingRepository.sendSubscriptionConnectedEvent() }
                                        .andThen(
                                            Observable.defer {
                                                BillingRepository.launchSubscriptionPurchase(
                                                    this,
                                                    activity,
                                                    purchasableProduct
                                                )
                                            }
                                        )
                                }
                                ProductType.IN_APP -> {
                                    billingClientProvider.observeConnection()
                                        .doOnComplete { BillingRepository.sendInAppConnectedEvent() }
                                        .andThen(
                                            Observable.defer {
                                                BillingRepository.launchInAppPurchase(
                                                    this,
                                                    activity,
                                                    purchasableProduct
                                                )
                                            }
                                        )
                                }
                            }
                        }.filter(::isNotInProgress).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(::onPurchaseFinished)
                    )
                }
            }
        }
    }

    /**
     * Drops in-progress resources so that onPurchaseFinished sees only final results.
     */
    private fun isNotInProgress(resource: BillingResource<*>) = !resource.isLoading()

    /**
     * Only a PURCHASED result is acted on; any other result or missing data leaves the screen as
     * it is.
     */
    private fun onPurchaseFinished(resource: BillingResource<PurchaseResultData>) {
        val purchaseResultData = resource.data
        if (purchaseResultData != null && purchaseResultData.purchaseResult == PurchaseResult.PURCHASED) {
            activity?.let {
                iq2.H1(it.applicationContext, true)
            }
            Analytics.logEvent(
                AnalyticsEvent(
                    EventType.SELECT_CONTENT,
                    "",
                    AnalyticsParams().apply {
                        paramMap["event_name"] = "purchase_launch_type"
                        paramMap["item_id"] = launchType.launchType
                    },
                    null
                )
            )
            listener?.onPurchaseResult(purchaseResultData.purchaseResult)
        }
    }

    /**
     * Tries the store app scheme first and falls back to the web store page when no activity
     * handles it; the package name is empty when the fragment is detached.
     */
    private fun onRateAppClicked(view: View) {
        val applicationId = activity?.packageName ?: ""
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$applicationId")
            )
            startActivity(i)
        } catch (anfe: ActivityNotFoundException) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=$applicationId"
                )
            )
            startActivity(i)
        }
    }

    /**
     * Reloads using the currently selected product id, not the productId argument, which is null
     * until a product is selected.
     */
    private fun onRetryClicked(view: View) {
        viewModel?.loadProducts(viewModel?.selectedProductId)
    }
}
