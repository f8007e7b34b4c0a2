/*
 * Base binding for the trial promotion screen: it holds six view references supplied by a subclass
 * together with the current view state. The image, action card, action layout, action text,
 * container and product fragment frame are fixed at construction. setViewState is abstract, and
 * getViewState returns whatever the subclass stored, or null before that.
 */
package app.billing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.billing.promote.PromoteTrialViewState;

public abstract class PromoteTrialBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewActionButton;

    @NonNull
    public final AppCompatImageView imageViewPromoteTrial;

    @NonNull
    public final RelativeLayout layoutActionButton;

    /**
     * Unlike the other views here, the concrete subclass also clears this container's tag and
     * toggles its clickability from the view state.
     */
    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final FrameLayout purchasableProductFragmentContainer;

    @NonNull
    public final AppCompatTextView textViewAction;

    /**
     * Protected so a subclass's setter can write it directly; nothing in this class checks it for
     * null.
     */
    @Nullable
    protected PromoteTrialViewState viewState;

    public PromoteTrialBinding(
            Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull CardView cardViewActionButton,
            @NonNull AppCompatImageView imageViewPromoteTrial,
            @NonNull RelativeLayout layoutActionButton,
            @NonNull RelativeLayout layoutContainer,
            @NonNull FrameLayout purchasableProductFragmentContainer,
            @NonNull AppCompatTextView textViewAction
    ) {
        super(dataBindingComponent, root, localFieldCount);

        this.cardViewActionButton = cardViewActionButton;
        this.imageViewPromoteTrial = imageViewPromoteTrial;
        this.layoutActionButton = layoutActionButton;
        this.layoutContainer = layoutContainer;
        this.purchasableProductFragmentContainer = purchasableProductFragmentContainer;
        this.textViewAction = textViewAction;
    }

    public PromoteTrialViewState getViewState() {
        return viewState;
    }

    public abstract void setViewState(@Nullable PromoteTrialViewState viewState);
}
