/*
 * Immutable pair of a promotion showing state and the seconds left in its countdown. Equality,
 * hashing and printing all use both fields.
 */
package app.promote.fullscreen;

import com.elvalia.dialogslib.promotefeaturefull.PromotionShowingState;

public final class PromoFullScreenViewState {
    public final PromotionShowingState promotionShowingState;
    public final int countDownSecond;

    public PromoFullScreenViewState(PromotionShowingState promotionShowingState, int countDownSecond) {
        this.promotionShowingState = promotionShowingState;
        this.countDownSecond = countDownSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoFullScreenViewState)) {
            return false;
        }
        PromoFullScreenViewState other = (PromoFullScreenViewState) o;
        // The showing states are compared by reference before the seconds are compared.
        if (promotionShowingState != other.promotionShowingState) {
            return false;
        }
        return countDownSecond == other.countDownSecond;
    }

    @Override
    public int hashCode() {
        // Folds the state's hash with the seconds, so for a state hash h and 3 seconds the result
        // is h*31+3. A null state makes this throw NullPointerException.
        int result = promotionShowingState.hashCode() * 31;
        return Integer.hashCode(countDownSecond) + result;
    }

    @Override
    public String toString() {
        // The printed label is PromotionFeatureFullScreenViewState, so log searches should use
        // that text rather than the class name.
        return new StringBuilder("PromotionFeatureFullScreenViewState(promotionShowingState=")
                .append(promotionShowingState)
                .append(", countDownSecond=").append(countDownSecond).append(')').toString();
    }
}
