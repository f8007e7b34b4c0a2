/*
 * Shows a DialogBasicActionViewState in the save-to-gallery layout: title and subtitle texts, two
 * button labels with their text colors, and the select-photo and take-photo containers with
 * background and visibility. Views come from eight slots, the ad container found by id and the
 * rest by binding tag. The constructor then registers the binding on the root and requests a first
 * pass. setState and invalidateAll raise bits in dirtyFlags and request a rebind; executeBindings
 * takes and clears those bits and, when either is set, reads each value once and writes it to the
 * views.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.dialog.basicaction.DialogBasicActionViewState;

import ads.internal.glue.iq2;


/**
 * DataBinding Implementation
 */
public class SaveToGalleryBinding extends SaveToGalleryBaseBinding {

    /**
     * Only the ad container is looked up by id, and its slot 7 becomes layoutTop.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.native_ad_container, 7);
    }

    /**
     * Bit 1 marks a new state and bit 2 a full refresh; -1 sets every bit so the first pass always
     * runs.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView primaryButtonView;
    @NonNull
    public final AppCompatTextView secondaryButtonView;

    public SaveToGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7; slot 7 comes from the id map, the others from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SaveToGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 layoutContainer, 1 title, 2 subtitle, 3 layoutTakePhoto, 4 primary
        // button, 5 layoutSelectPhoto, 6 secondary button, 7 layoutTop.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[7]
        );

        // The tags are cleared once each view has been mapped.
        this.layoutContainer.setTag(null);
        this.layoutSelectPhoto.setTag(null);
        this.layoutTakePhoto.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);

        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);

        this.primaryButtonView = (AppCompatTextView) bindings[4];
        this.primaryButtonView.setTag(null);

        this.secondaryButtonView = (AppCompatTextView) bindings[6];
        this.secondaryButtonView.setTag(null);
        // Registering on the root lets data-binding lookups find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        // Raises bit 2 and requests the first pass, so the views are set even before a state
        // arrives.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked block means a setState during this pass
        // raises a bit that causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults apply when state is null: texts null, colors 0 and visibility 0
        // (View.VISIBLE), so the subtitle and take-photo container stay shown with empty content.
        int subtitleVisibility = 0;
        String secondaryButtonText = null;
        int primaryButtonTextColor = 0;
        int secondaryButtonColor = 0;
        String primaryButtonText = null;
        int primaryButtonColor = 0;
        int secondaryButtonTextColor = 0;
        String subtitleText = null;
        int secondaryButtonVisibility = 0;
        String titleText = null;
        DialogBasicActionViewState basicActionViewState =
                state;

        // Either bit triggers the getters. Example: setState after a finished pass leaves flags at
        // 1, and 1 & 3 = 1, so every value is read again.
        if ((dirtyFlags & 3L) != 0L) {
            if (basicActionViewState != null) {
                subtitleVisibility = basicActionViewState.getSubtitleVisibility();
                secondaryButtonText = basicActionViewState.getSecondaryButtonText(this.getRoot().getContext());
                primaryButtonTextColor = basicActionViewState.getPrimaryButtonTextColor(this.getRoot().getContext());
                secondaryButtonColor = basicActionViewState.getSecondaryButtonColor();
                primaryButtonText = basicActionViewState.getPrimaryButtonText(this.getRoot().getContext());
                primaryButtonColor = basicActionViewState.getPrimaryButtonColor();
                secondaryButtonTextColor = basicActionViewState.getSecondaryButtonTextColor(this.getRoot().getContext());
                subtitleText = basicActionViewState.getSubtitle(this.getRoot().getContext());
                secondaryButtonVisibility = basicActionViewState.getSecondaryButtonVisibility();
                titleText = basicActionViewState.getTitle(this.getRoot().getContext());
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // layoutSelectPhoto is always made visible, while layoutContainer is not touched in
            // this pass.
            layoutSelectPhoto.setVisibility(0);
            // The primary background value is a color resource id from the view state, passed on
            // unresolved.
            iq2.m(layoutSelectPhoto, primaryButtonColor);
            // The take-photo container follows the secondary button visibility: GONE when the
            // secondary text id is null or 0.
            layoutTakePhoto.setVisibility(secondaryButtonVisibility);
            iq2.m(layoutTakePhoto, secondaryButtonColor);
            TextViewBindingAdapter.setText(titleView, titleText);
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
            subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(primaryButtonView, secondaryButtonText);
            primaryButtonView.setTextColor(secondaryButtonTextColor);
            TextViewBindingAdapter.setText(secondaryButtonView, primaryButtonText);
            secondaryButtonView.setTextColor(primaryButtonTextColor);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; bit 2 alone is enough for the next pass to recompute every
            // view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable DialogBasicActionViewState state) {
        // Stores the state before raising the flag, so the pass requested below reads the new
        // value.
        super.state = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property-change observers, then schedules the pass that runs executeBindings.
        notifyPropertyChanged(29);
        requestRebind();
    }
}
