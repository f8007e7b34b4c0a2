/*
 * Binds a FeatureItemViewState to a square feature card, an image and a title. The constructor
 * finds the three views, registers itself on the root and marks everything dirty. setFeatureItem
 * stores the state and sets dirty bit 0x1. executeBindings later takes and clears the bits under
 * the object lock and, when bit 0x1 or 0x2 was set, loads the drawable from the item's resource id
 * and writes the image and the title.
 */
package app.billing.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.list.FeatureItemViewState;

import com.elvalia.billinguilib.featurelist.FeatureSquareCardView;

public class FeatureItemBindingImpl extends FeatureItemBinding  {

    // views
    public final FeatureSquareCardView featureCard;
    public final AppCompatImageView featureImage;
    public final AppCompatTextView featureTitle;

    public FeatureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots from the layout's binding tags: index 0 is the card, 1 the
        // image and 2 the title.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.featureCard = (FeatureSquareCardView) bindings[0];
        this.featureCard.setTag(null);
        this.featureImage = (AppCompatImageView) bindings[1];
        this.featureImage.setTag(null);
        this.featureTitle = (AppCompatTextView) bindings[2];
        this.featureTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x2, so a pending 0x1 bit is
                // dropped; executeBindings tests both bits together, so the views are still
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFeatureItem(FeatureItemViewState featureItem) {
        this.featureItem = featureItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setFeatureItem that runs after this
            // point sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureItemViewState featureItem = this.featureItem;
        long changedFlags = dirtyFlags & 0x3L;
        Drawable featureItemDrawable = null;
        String featureItemFeatureTitle;

        // With a null item after a change, the drawable and the title both stay null, so the image
        // view is cleared.
        if (changedFlags != 0 && featureItem != null) {
            featureItemFeatureTitle = featureItem.featureTitle;
            Context context = getRoot().getContext();
            featureItemDrawable = ContextCompat.getDrawable(context, featureItem.featureDrawableRes);
        } else {
            featureItemFeatureTitle = null;
        }
        if (changedFlags != 0) {
            this.featureImage.setImageDrawable(featureItemDrawable);
            h.a.b.b.g.i_2.k0(this.featureTitle, featureItemFeatureTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featureItem
        flag 1 (0x2L): null
    flag mapping end*/
}
