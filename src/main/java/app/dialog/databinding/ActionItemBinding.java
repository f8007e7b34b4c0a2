/*
 * Copies a DialogBasicActionViewState onto a title, a subtitle, two button labels and two button
 * containers. The constructor maps the inflated views into seven slots, hands the two containers
 * to the base class, tags the root with this binding and marks everything dirty. setState and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock, calls each getter of the state once and writes the results to
 * the views, while hasPendingBindings reports whether any bit is still set.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.basicaction.DialogBasicActionViewState;

import ads.internal.glue.iq2;


/**
 * DataBinding Implementation
 */
public class ActionItemBinding extends ActionItemBaseBinding {
    /**
     * Bit 1 marks a new state and bit 2 a full invalidation. The initial -1 sets every bit, so the
     * first pass runs even before invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView primaryButtonView;
    @NonNull
    public final AppCompatTextView secondaryButtonView;

    public ActionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into seven slots. No id map is passed, so
        // each view is found only by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[3]
        );
        // The binding tags are only needed while mapping, so they are cleared once each view is
        // stored.
        this.containerLayout.setTag(null);
        this.layoutSave.setTag(null);
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);

        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);

        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);

        this.primaryButtonView = (AppCompatTextView) bindings[4];
        this.primaryButtonView.setTag(null);

        this.secondaryButtonView = (AppCompatTextView) bindings[6];
        this.secondaryButtonView.setTag(null);
        // Storing the binding under the dataBinding id lets it be looked up again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 2 and requests the first pass, so the views are filled before any state is set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means that a setState arriving during
        // this pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults stay in place when state is null: texts null, colors 0, and visibilities
        // 0, which is View.VISIBLE. So a binding without state shows its subtitle and second
        // container with empty text.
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

        // Mask 3 covers both the state bit and the invalidation bit. Example: after construction
        // the flags are 2, setState ORs in 1 to make 3, and 3 & 3 is non-zero, so the getters run.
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
            containerLayout.setVisibility(0);
            // primaryButtonColor holds a color resource id from the view state and is passed on
            // without resolving it.
            iq2.m(containerLayout, primaryButtonColor);
            // Hides the second container when the state has no secondary text id.
            layoutSave.setVisibility(secondaryButtonVisibility);
            iq2.m(layoutSave, secondaryButtonColor);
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
            // Assignment replaces any bits already set; because mask 3 includes bit 2, the next
            // pass still recomputes every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable DialogBasicActionViewState state) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new state.
        super.state = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property-change observers, then schedules the pass that runs executeBindings.
        notifyPropertyChanged(29);
        requestRebind();
    }
}
