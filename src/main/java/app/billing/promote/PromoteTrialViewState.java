/*
 * An immutable pair of showing state and countdown seconds for the promote-trial screen. Equality
 * and hashing cover both fields. This lets LiveData consumers compare successive states by value.
 */
package app.billing.promote;

import app.text.StringUtils;

import com.elvalia.billinguilib.fragment.promote.PromoteTrialShowingState;

import k.k.b.g;

public final class PromoteTrialViewState {
   public final int countDownSecond;

   public PromoteTrialViewState(PromoteTrialShowingState promoteTrialShowingState, int countDownSecond) {
      g.e(promoteTrialShowingState, "promoteTrialShowingState");
      this.promoteTrialShowingState = promoteTrialShowingState;
      this.countDownSecond = countDownSecond;
   }

   /**
    * The showing state is compared by reference with !=, then the countdown is compared
    * numerically.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PromoteTrialViewState)) {
         return false;
      } else {
         PromoteTrialViewState that = (PromoteTrialViewState)other;
         if (this.promoteTrialShowingState != that.promoteTrialShowingState) {
            return false;
         } else {
            return this.countDownSecond == that.countDownSecond;
         }
      }
   }

   /**
    * The hash is 31 times the state's hash plus the countdown. For example, countDownSecond 5 adds
    * 5 to 31 times the state hash.
    */
   public int hashCode() {
      return Integer.hashCode(this.countDownSecond) + this.promoteTrialShowingState.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = StringUtils.newBuilderFromString("PromoteTrialViewState(promoteTrialShowingState=");
      builder.append(this.promoteTrialShowingState);
      builder.append(", countDownSecond=");
      builder.append(this.countDownSecond);
      builder.append(')');
      return builder.toString();
   }

   /**
    * This field is declared after the methods, yet the constructor sets it like countDownSecond
    * and it is never null afterwards.
    */
   public final PromoteTrialShowingState promoteTrialShowingState;
}
