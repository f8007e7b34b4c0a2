/*
 * Loads in-app and subscription product details, merges them, and publishes the result as a
 * PurchaseProductViewState with chosen items flagged as selected. loadProducts builds one
 * observable per product kind and combines them. It then hands each combined Resource, on the main
 * thread, to onProductsLoaded. That method asks findProductItem which item to select. If a match
 * is found it delegates to selectProduct; otherwise it falls back to flagging the last
 * subscription product. defaultProductId is fixed in the constructor from the subscription list.
 * selectedProductId is rewritten by loadProducts and selectProduct, and the disposables container
 * keeps the stream alive until onCleared.
 */
package app.billing.purchase;

import android.app.Application;
import android.content.Context;

import app.billing.BillingManager;
import app.billing.Resource;
import app.billing.data.inapp.detail.InAppProductDetailHandler;
import app.billing.sku.SubscriptionInfo;
import app.product.ProductDetailsFetcher;
import app.promote.products.BillingClientHolder;
import app.promote.products.PurchasableProductItem;
import app.promote.products.PurchasableProductListData;
import app.promote.products.ProductsCombiner;

import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k.k.b.g;

import kotlin.collections.CollectionsKt;

public final class PurchaseProductViewModel extends AndroidViewModel {

   public final BillingManager billingRepository;
   /**
    * The name of the preferred subscription, or null when BillingManager lists no subscriptions.
    * findProductItem uses it as the last-resort match.
    */
   public String defaultProductId;
   /**
    * Wraps billingRepository. loadProducts reaches the billing client, its data source and its
    * subscription list through this holder.
    */
   public final BillingClientHolder productRepository;
   /**
    * The id most recently passed to loadProducts or selectProduct. The fallback path in
    * onProductsLoaded does not update it.
    */
   public String selectedProductId;
   /**
    * Collects the stream subscriptions that loadProducts creates, so they can be disposed together
    * in onCleared.
    */
   public final CompositeDisposable disposables;
   /**
    * Receives a new state on every selection change. The state wraps the same Resource, whose
    * items have had their isSelected flags changed in place.
    */
   public final MutableLiveData<PurchaseProductViewState> viewState;

   public PurchaseProductViewModel(final Application app) {
      super(app);
      g.e(app, "app");
      BillingManager.Companion companion = BillingManager.Companion;
      Context applicationContext = app.getApplicationContext();
      g.d(applicationContext, "app.applicationContext");
      this.billingRepository = companion.getInstance(applicationContext);
      this.productRepository = new BillingClientHolder(this.billingRepository);
      this.disposables = new CompositeDisposable();
      this.viewState = new MutableLiveData<>();
      Application application = getApplication();
      g.d(application, "getApplication()");
      // The subscription list is read from BillingManager.getInstance, called with the Application
      // here rather than with its application context.
      final ArrayList<SubscriptionInfo> subscriptions = BillingManager.Companion.getInstance(application).subscriptions;
      final Iterator<SubscriptionInfo> iterator = subscriptions.iterator();
      SubscriptionInfo next;
      // Prefer the yearly subscription as the default product, else the first one.
      while (true) {
         final boolean hasNext = iterator.hasNext();
         if (!hasNext) {
            next = null;
            break;
         }
         next = iterator.next();
         if (next.subscriptionType == SubscriptionType.YEARLY) {
            break;
         }
      }
      // The chosen entry's name, if any, becomes the default. A yearly entry whose name is null
      // also falls through to the first entry. For example, a list with a monthly "m" and a yearly
      // "y" gives "y". A list with only non-yearly entries "m" and "w" gives "m". An empty list
      // gives null.
      String subscriptionName;
      if (next == null) {
         subscriptionName = null;
      } else {
         subscriptionName = next.subscriptionName;
      }
      if (subscriptionName == null) {
         SubscriptionInfo first = CollectionsKt.firstOrNull(subscriptions);
         if (first == null) {
            subscriptionName = null;
         } else {
            subscriptionName = first.subscriptionName;
         }
      }
      this.defaultProductId = subscriptionName;
   }

   /**
    * Written as a static method that takes the ViewModel as a parameter, so the subscribe lambda
    * in loadProducts can call it.
    */
   public static final void onProductsLoaded(final PurchaseProductViewModel purchaseProductViewModel,
       final String productId, final Resource<PurchasableProductListData> value) {
      g.e(purchaseProductViewModel, "this$0");
      final PurchasableProductItem productItem = purchaseProductViewModel.findProductItem(productId, value);
      // No in-app or subscription product matches productId or the default. In that case every
      // subscription product is cleared and the last one in the list is flagged instead. In-app
      // flags are left as they were.
      if (productItem == null) {
         if (value != null) {
            final PurchasableProductListData listData = value.data;
            if (listData != null) {
               final List<PurchasableProductItem> subscriptionProducts = listData.subscriptionProducts;
               if (subscriptionProducts != null) {
                  for (final PurchasableProductItem item : subscriptionProducts) {
                     item.isSelected = false;
                  }
               }
            }
         }
         PurchasableProductItem purchasableProductItem = null;
         if (value != null) {
            final PurchasableProductListData purchasableProductListData = value.data;
            if (purchasableProductListData != null) {
               final List<PurchasableProductItem> subscriptionProducts2 = purchasableProductListData.subscriptionProducts;
               if (subscriptionProducts2 != null) {
                  purchasableProductItem = CollectionsKt.lastOrNull(subscriptionProducts2);
               }
            }
         }
         if (purchasableProductItem != null) {
            purchasableProductItem.isSelected = true;
         }
         // A null Resource produces no new state on this path.
         if (value != null) {
            purchaseProductViewModel.viewState.setValue(new PurchaseProductViewState(value));
         }
      }
      else {
         // A match was found, possibly through the default id. Its skuDetail.c() value goes to
         // selectProduct, which flags it and publishes the state. For example, if productId "p" is
         // absent but the default "y" is listed, "y" is selected and selectedProductId becomes
         // "y".
         final String sku = productItem.skuDetail.c();
         g.d(sku, "selectedItem.skuDetail.sku");
         purchaseProductViewModel.selectProduct(sku, value);
      }
   }

   /**
    * Searches in a fixed order and returns the first hit. First it checks in-app products against
    * productId, then subscription products against productId, then subscription products against
    * defaultProductId. It returns null when nothing matches or when the resource or its data is
    * null.
    */
   public final PurchasableProductItem findProductItem(final String productId, final Resource<PurchasableProductListData> resource) {
      if (resource != null) {
         final PurchasableProductListData purchasableProductListData = resource.data;
         if (purchasableProductListData != null) {
            final List<PurchasableProductItem> inAppProducts = purchasableProductListData.inAppProducts;
            if (inAppProducts != null) {
               for (final PurchasableProductItem purchasableProductItem : inAppProducts) {
                  if (g.a(purchasableProductItem.skuDetail.c(), productId)) {
                     return purchasableProductItem;
                  }
               }
            }
         }
      }
      if (resource != null) {
         final PurchasableProductListData purchasableProductListData2 = resource.data;
         if (purchasableProductListData2 != null) {
            final List<PurchasableProductItem> subscriptionProducts = purchasableProductListData2.subscriptionProducts;
            if (subscriptionProducts != null) {
               for (final PurchasableProductItem purchasableProductItem2 : subscriptionProducts) {
                  if (g.a(purchasableProductItem2.skuDetail.c(), productId)) {
                     return purchasableProductItem2;
                  }
               }
            }
         }
      }
      if (resource != null) {
         final PurchasableProductListData purchasableProductListData3 = resource.data;
         if (purchasableProductListData3 != null) {
            final List<PurchasableProductItem> subscriptionProducts2 = purchasableProductListData3.subscriptionProducts;
            if (subscriptionProducts2 != null) {
               for (final PurchasableProductItem purchasableProductItem3 : subscriptionProducts2) {
                  if (g.a(purchasableProductItem3.skuDetail.c(), this.defaultProductId)) {
                     return purchasableProductItem3;
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * Sets each item's isSelected to whether its skuDetail.c() equals productId, across both lists.
    * Every other item is cleared, so only matching items stay flagged. The flags change inside the
    * given Resource's own items before the state is wrapped and published.
    */
   public final void selectProduct(final String productId, final Resource<PurchasableProductListData> resource) {
      this.selectedProductId = productId;
      if (resource != null) {
         final PurchasableProductListData purchasableProductListData = resource.data;
         if (purchasableProductListData != null) {
            final List<PurchasableProductItem> inAppProducts = purchasableProductListData.inAppProducts;
            if (inAppProducts != null) {
               for (final PurchasableProductItem purchasableProductItem : inAppProducts) {
                  purchasableProductItem.isSelected = g.a(purchasableProductItem.skuDetail.c(), productId);
               }
            }
         }
      }
      if (resource != null) {
         final PurchasableProductListData purchasableProductListData2 = resource.data;
         if (purchasableProductListData2 != null) {
            final List<PurchasableProductItem> subscriptionProducts = purchasableProductListData2.subscriptionProducts;
            if (subscriptionProducts != null) {
               for (final PurchasableProductItem purchasableProductItem2 : subscriptionProducts) {
                  purchasableProductItem2.isSelected = g.a(purchasableProductItem2.skuDetail.c(), productId);
               }
            }
         }
      }
      if (resource != null) {
         this.viewState.setValue(new PurchaseProductViewState(resource));
      }
   }

   /**
    * Kicks off a fresh load. Results arrive asynchronously through onProductsLoaded, which
    * receives the selectedProductId captured here.
    */
   public final void loadProducts(final String selectedProductId) {
      this.selectedProductId = selectedProductId;
      final CompositeDisposable disposables = this.disposables;
      final BillingClientHolder productRepository = this.productRepository;
      Observable inAppProductObservable;
      // With an id, a single-id detail fetch is wrapped in Observable.create, and failed results
      // are logged in doOnNext without stopping the stream. Without an id, the in-app side is one
      // success Resource holding an empty list. This lets the combine step still emit.
      if (selectedProductId != null) {
         final BillingManager billingManager = productRepository.billingClient;
         final List productIds = CollectionsKt.arrayListOf(new String[]{selectedProductId});
         g.e(productIds, "productIds");
         final ProductDetailsFetcher productDetailsFetcher = billingManager.inAppBillingDataSource;
         final Observable<Resource> createdObservable = Observable.create(emitter -> ProductDetailsFetcher.fetchProductDetails(productIds, productDetailsFetcher, emitter));
         g.d(createdObservable, "create { emitter ->\n    \u2026              }\n        }");
         final Consumer<Resource> onResult = InAppProductDetailHandler::logErrorIfFailed;
         inAppProductObservable = createdObservable.doOnNext(onResult);
         g.d(inAppProductObservable, "inAppProductDetailRemote\u2026          }\n            }");
      } else {
         final ArrayList emptyList = new ArrayList<>();
         inAppProductObservable = Observable.just(new Resource<>(Status.SUCCESS, emptyList, null, 4));
         g.d(inAppProductObservable, "{\n            Observable.just(Resource.success(arrayListOf()))\n        }");
      }
      // The subscription product query uses the names of every subscription BillingManager knows,
      // in list order.
      final ArrayList<String> subscriptionIds = new ArrayList<>();
      final Iterator<SubscriptionInfo> iterator = productRepository.billingClient.subscriptions.iterator();
      while (iterator.hasNext()) {
         subscriptionIds.add(iterator.next().subscriptionName);
      }
      final Observable subscriptionProductObservable = productRepository.billingClient.querySubscriptionProductDetails(subscriptionIds);
      g.e(inAppProductObservable, "inAppProductObservable");
      g.e(subscriptionProductObservable, "subscriptionProductObservable");
      // combineLatest emits only once both sources have produced a value. After that it emits
      // again whenever either source does, and ProductsCombiner merges the latest pair into one
      // Resource.
      final Observable combinedObservable = Observable.combineLatest(inAppProductObservable, subscriptionProductObservable, new ProductsCombiner());
      g.d(combinedObservable, "combineLatest(\n                inAppProductObservable,\n                subscriptionProductObservable,\n                ProductListCombiner()\n            )");
      // The work runs on the io scheduler. Results are observed on the main thread because
      // onProductsLoaded ends in LiveData.setValue, which must run there.
      disposables.add(combinedObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onProductsLoaded(this, selectedProductId, (Resource) result)));
   }

   /**
    * Disposing the container ends any streams still running, so no callback reaches this ViewModel
    * after it is cleared.
    */
   public void onCleared() {
      if (!this.disposables.isDisposed()) {
         this.disposables.dispose();
      }
      super.onCleared();
   }

}
