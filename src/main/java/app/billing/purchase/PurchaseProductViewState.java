/*
 * An immutable wrapper around the Resource of merged product lists that PurchaseProductViewModel
 * publishes through LiveData. Equality and hashing delegate to the Resource. Because selection is
 * stored on the items inside it, two states over the same Resource compare as equal.
 */
package app.billing.purchase;

import app.billing.Resource;
import app.promote.products.PurchasableProductListData;
import app.text.StringUtils;

import k.k.b.g;

public final class PurchaseProductViewState {

   public final Resource<PurchasableProductListData> productListDataResource;

   public PurchaseProductViewState(Resource<PurchasableProductListData> productListDataResource) {
      g.e(productListDataResource, "productListDataResource");
      this.productListDataResource = productListDataResource;
   }

   /**
    * After the identity and type checks, the result depends only on comparing the two wrapped
    * Resources.
    */
   @Override public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PurchaseProductViewState)) {
         return false;
      } else {
         PurchaseProductViewState that = (PurchaseProductViewState)other;
         if (!g.a(this.productListDataResource, that.productListDataResource)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Uses the Resource's hash directly, which matches equals. The constructor requires a non-null
    * Resource.
    */
   @Override public int hashCode() {
      return this.productListDataResource.hashCode();
   }

   @Override public String toString() {
      StringBuilder builder = StringUtils.newBuilderFromString("PurchaseProductFragmentViewState(productListDataResource=");
      builder.append(this.productListDataResource);
      builder.append(')');
      return builder.toString();
   }
}
