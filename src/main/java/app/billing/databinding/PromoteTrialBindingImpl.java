/*
 * Drives the trial promotion screen from a view state holding a showing state and a countdown.
 * When the state is SKIPPABLE the container becomes clickable, the badge shows and the countdown
 * text hides; for any other state the container is not clickable, the badge hides and the
 * countdown number shows. setViewState sets bit 0 and invalidateAll sets bit 1 of dirtyFlags, and
 * executeBindings takes and clears the flags before writing to the views.
 */
package app.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.billing.ui.R;
import app.billing.promote.PromoteTrialViewState;

import com.elvalia.billinguilib.fragment.promote.PromoteTrialShowingState;

import h.a.b.b.g.i_2;

public class PromoteTrialBindingImpl extends PromoteTrialBinding {

    /**
     * Views found by id go to slots 4 to 8; slots 0 to 3 (root, container, duration text, badge)
     * are not in the map and are read by index in the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imageViewPromoteTrial, 4);
        VIEW_ID_MAP.put(R.id.cardViewActionButton, 5);
        VIEW_ID_MAP.put(R.id.layoutActionButton, 6);
        VIEW_ID_MAP.put(R.id.textViewAction, 7);
        VIEW_ID_MAP.put(R.id.purchasableProductFragmentContainer, 8);
    }

    public final AppCompatImageView imageViewBadge;

    public final RelativeLayout layoutRoot;

    public final AppCompatTextView textViewDuration;

    public long dirtyFlags;

    public PromoteTrialBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private PromoteTrialBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: 5 card, 4 image, 6 action
        // layout, 1 container, 8 fragment frame, 7 action text.
        super(dataBindingComponent, root, 0, (CardView) bindings[5], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (FrameLayout) bindings[8], (AppCompatTextView) bindings[7]);

        dirtyFlags = -1;

        layoutContainer.setTag(null);

        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);

        textViewDuration = (AppCompatTextView) bindings[2];
        textViewDuration.setTag(null);

        imageViewBadge = (AppCompatImageView) bindings[3];
        imageViewBadge.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final String textViewDurationValue;

        final long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Defaults used when no state is set: badge and duration both visible and the container
        // not clickable.
        int durationVisibility = View.VISIBLE;
        int badgeVisibility = View.VISIBLE;
        boolean isClickable = false;

        final PromoteTrialViewState localViewState = viewState;

        if ((localDirtyFlags & 3) != 0L) {
            if (localViewState != null) {
                PromoteTrialShowingState promoteTrialShowingState = localViewState.promoteTrialShowingState;

                // Each of the three switches tests the same SKIPPABLE comparison, so clickability,
                // badge visibility and duration visibility change together.
                switch (promoteTrialShowingState == PromoteTrialShowingState.SKIPPABLE ? 1 : 0) {
                    case 1:
                        isClickable = true;
                        break;
                    default:
                        isClickable = false;
                }

                // For example a countdown of 5 yields the text "5", which is visible only when the
                // state is not SKIPPABLE.
                textViewDurationValue = String.valueOf(localViewState.countDownSecond);

                PromoteTrialShowingState promoteTrialShowingState1 = localViewState.promoteTrialShowingState;

                switch (promoteTrialShowingState1 == PromoteTrialShowingState.SKIPPABLE ? 1 : 0) {
                    case 1:
                        badgeVisibility = View.VISIBLE;
                        break;
                    default:
                        badgeVisibility = View.GONE;
                }

                PromoteTrialShowingState promoteTrialShowingState2 = localViewState.promoteTrialShowingState;

                switch (promoteTrialShowingState2 == PromoteTrialShowingState.SKIPPABLE ? 1 : 0) {
                    case 1:
                        durationVisibility = View.GONE;
                        break;
                    default:
                        durationVisibility = View.VISIBLE;
                }
            } else {
                // A null state sends a null text and keeps the visible defaults for both the badge
                // and the duration.
                textViewDurationValue = null;
            }
        } else {
            textViewDurationValue = null;
        }

        if ((3 & localDirtyFlags) != 0) {
            layoutContainer.setClickable(isClickable);
            i_2.k0(textViewDuration, textViewDurationValue);
            textViewDuration.setVisibility(durationVisibility);
            imageViewBadge.setVisibility(badgeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the & 3 test, so a full invalidation rebinds with whatever state
            // is currently stored.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public void setViewState(@Nullable PromoteTrialViewState viewState) {
        // The field is written before the flag is set, so a pass triggered by this flag reads the
        // new state.
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
