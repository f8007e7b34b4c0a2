/*
 * An immutable pair of a drawable resource id and a title for one feature row. Equality covers
 * both fields, and hashing mixes them.
 */
package app.feature.list;

import app.text.StringUtils;

import k.k.b.g;

public final class FeatureItemViewState {

   public final int featureDrawableRes;
   public final String featureTitle;

   public FeatureItemViewState(int featureDrawableRes, String featureTitle) {
      g.e(featureTitle, "featureTitle");
      this.featureDrawableRes = featureDrawableRes;
      this.featureTitle = featureTitle;
   }

   /**
    * The cheaper int comparison runs before the title comparison.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeatureItemViewState)) {
         return false;
      } else {
         FeatureItemViewState that = (FeatureItemViewState)other;
         if (this.featureDrawableRes != that.featureDrawableRes) {
            return false;
         } else if (!g.a(this.featureTitle, that.featureTitle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The hash is the title's hash plus 31 times the drawable id. For example, title "ab" has hash
    * 97 × 31 + 98 = 3105, and with id 1 this gives 3105 + 31 = 3136.
    */
   public int hashCode() {
      return this.featureTitle.hashCode() + Integer.hashCode(this.featureDrawableRes) * 31;
   }

   public String toString() {
      StringBuilder builder = StringUtils.newBuilderFromString("FeatureItemViewState(featureDrawableRes=");
      builder.append(this.featureDrawableRes);
      builder.append(", featureTitle=");
      builder.append(this.featureTitle);
      builder.append(')');
      return builder.toString();
   }
}
