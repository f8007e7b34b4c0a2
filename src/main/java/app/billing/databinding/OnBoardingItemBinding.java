/*
 * Base binding for one onboarding page: it exposes the title text view and stores the page's view
 * state. Subclasses implement setItem to store the state and refresh the views; getItem returns
 * the stored value, which stays null until set.
 */
package app.billing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.billing.onboarding.OnBoardingItemViewState;

public abstract class OnBoardingItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textViewTitle;

    @Nullable
    protected OnBoardingItemViewState item;

    public OnBoardingItemBinding(
            Object dataBindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull AppCompatTextView textViewTitle
    ) {
        super(dataBindingComponent, rootView, localFieldCount);

        this.textViewTitle = textViewTitle;
    }

    public OnBoardingItemViewState getItem() {
        return item;
    }

    public abstract void setItem(@Nullable OnBoardingItemViewState item);
}
