/*
 * An immutable value holder that wraps one OnBoardingItemData for an onboarding page. Equality,
 * hashing and the text form all come from the wrapped item, so two holders with equal data count
 * as the same state.
 */
package app.billing.onboarding;

import app.text.StringUtils;

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemData;

import k.k.b.g;

public final class OnBoardingItemViewState {

   public final OnBoardingItemData onBoardingItemData;

   public OnBoardingItemViewState(OnBoardingItemData onBoardingItemData) {
      g.e(onBoardingItemData, "onBoardingItemData");
      this.onBoardingItemData = onBoardingItemData;
   }

   /**
    * Identity is checked first as a shortcut. After the type check, the result rests only on
    * comparing the wrapped data objects.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnBoardingItemViewState)) {
         return false;
      } else {
         OnBoardingItemViewState that = (OnBoardingItemViewState)other;
         if (!g.a(this.onBoardingItemData, that.onBoardingItemData)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the wrapped item's hash unchanged, which keeps it consistent with equals. The
    * constructor requires a non-null item.
    */
   public int hashCode() {
      return this.onBoardingItemData.hashCode();
   }

   public String toString() {
      StringBuilder builder = StringUtils.newBuilderFromString("OnBoardingItemFragmentViewState(onBoardingItemData=");
      builder.append(this.onBoardingItemData);
      builder.append(')');
      return builder.toString();
   }
}
