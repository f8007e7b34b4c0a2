/*
 * Immutable value object that bundles five integer display values for a bottom promotion view.
 * Equality, hashing and toString all cover the same five fields in declaration order. Two states
 * built from the same ints therefore compare equal and hash alike.
 */
package app.promote.bottom;

public final class PromoteFeatureBottomViewState {
    public final int promotionDrawableRes;
    public final int buttonBackgroundDrawableRes;
    public final int titleTextRes;
    public final int buttonTextRes;
    public final int buttonTextColor;

    public PromoteFeatureBottomViewState(int promotionDrawableRes, int buttonBackgroundDrawableRes,
                                         int titleTextRes, int buttonTextRes, int buttonTextColor) {
        this.promotionDrawableRes = promotionDrawableRes;
        this.buttonBackgroundDrawableRes = buttonBackgroundDrawableRes;
        this.titleTextRes = titleTextRes;
        this.buttonTextRes = buttonTextRes;
        this.buttonTextColor = buttonTextColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoteFeatureBottomViewState)) {
            return false;
        }
        PromoteFeatureBottomViewState other = (PromoteFeatureBottomViewState) o;
        if (promotionDrawableRes != other.promotionDrawableRes) {
            return false;
        }
        if (buttonBackgroundDrawableRes != other.buttonBackgroundDrawableRes) {
            return false;
        }
        if (titleTextRes != other.titleTextRes) {
            return false;
        }
        if (buttonTextRes != other.buttonTextRes) {
            return false;
        }
        return buttonTextColor == other.buttonTextColor;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold, with Integer.hashCode(x) equal to x. For fields
        // 1,2,3,4,5: 31+2=33, 33*31+3=1026, 1026*31+4=31810, 31810*31+5=986115. Larger inputs wrap
        // silently in int arithmetic.
        int result = Integer.hashCode(promotionDrawableRes) * 31;
        result = (Integer.hashCode(buttonBackgroundDrawableRes) + result) * 31;
        result = (Integer.hashCode(titleTextRes) + result) * 31;
        result = (Integer.hashCode(buttonTextRes) + result) * 31;
        return Integer.hashCode(buttonTextColor) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PromoteFeatureBottomViewState(promotionDrawableRes=").append(promotionDrawableRes)
                .append(", buttonBackgroundDrawableRes=").append(buttonBackgroundDrawableRes)
                .append(", titleTextRes=").append(titleTextRes)
                .append(", buttonTextRes=").append(buttonTextRes)
                .append(", buttonTextColor=").append(buttonTextColor).append(')').toString();
    }
}
