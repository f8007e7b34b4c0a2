/*
 * Fills one onboarding page from its view state: the title and subtitle strings come from resource
 * ids in the item's data, and the icon is loaded with Picasso from a resource id. setItem and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates the views if either of the two low bits was set.
 */
package app.billing.databinding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.billing.onboarding.OnBoardingItemViewState;


import com.squareup.picasso.Picasso;

import h.a.b.b.g.i_2;

import k.k.b.g;

public class OnBoardingItemBindingImpl extends OnBoardingItemBinding {

    public final RelativeLayout layoutRoot;

    public final AppCompatImageView imageViewIcon;

    public final AppCompatTextView textViewSubtitle;

    public long dirtyFlags;

    public OnBoardingItemBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root) {
        // No id map is passed; the constructor reads slot 0 as the root, 1 as the icon, 2 as the
        // title and 3 as the subtitle.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private OnBoardingItemBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatTextView) bindings[2]);

        dirtyFlags = -1;

        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);

        imageViewIcon = (AppCompatImageView) bindings[1];
        imageViewIcon.setTag(null);

        textViewSubtitle = (AppCompatTextView) bindings[3];
        textViewSubtitle.setTag(null);

        textViewTitle.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final int iconBackgroundRes;
        final String textViewSubtitleValue;
        final String textViewTitleValue;

        final long localDirtyFlags;
        // Copying and clearing under the lock means a setItem arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        int icon = 0;
        final OnBoardingItemViewState localItem = item;

        // Bit 0 comes from setItem and bit 1 from invalidateAll; right after construction
        // dirtyFlags is 2, and 2 & 3 = 2, so the views are bound even before any item is set.
        if ((localDirtyFlags & 3) != 0) {
            if (localItem != null) {
                icon = localItem.onBoardingItemData.getBackgroundRes();

                Context context = getRoot().getContext();
                g.e(context, "context");
                String string = context.getString(localItem.onBoardingItemData.getSubtitle());
                g.d(string, "context.getString(onBoardingItemData.subtitle)");
                textViewSubtitleValue = string;

                Context context1 = getRoot().getContext();
                g.e(context1, "context");
                String string1 = context1.getString(localItem.onBoardingItemData.getTitle());
                g.d(string1, "context.getString(onBoardingItemData.title)");
                textViewTitleValue = string1;

                iconBackgroundRes = icon;
            } else {
                // With no item the icon id is 0 and both texts are null.
                iconBackgroundRes = 0;
                textViewSubtitleValue = null;
                textViewTitleValue = null;
            }
        } else {
            iconBackgroundRes = 0;
            textViewSubtitleValue = null;
            textViewTitleValue = null;
        }

        if ((3 & localDirtyFlags) != 0) {
            AppCompatImageView view = imageViewIcon;
            g.e(view, "imageView");
            // A zero id skips the load, so the image view keeps whatever it showed before.
            if (iconBackgroundRes != 0) {
                Picasso picasso = Picasso.get();
                if (picasso == null) {
                    throw null;
                }
                if (iconBackgroundRes == 0) {
                    throw new IllegalArgumentException("Resource ID must not be zero.");
                }
                picasso.load(iconBackgroundRes).into(view, null);
            }

            i_2.k0(textViewSubtitle, textViewSubtitleValue);
            i_2.k0(textViewTitle, textViewTitleValue);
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
            // Overwrites rather than ORs, so a pending bit 0 is replaced; bit 1 alone still passes
            // the & 3 test.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable OnBoardingItemViewState item) {
        this.item = item;
        synchronized (this) {
            // Sets bit 0 without clearing bit 1, e.g. 2 | 1 = 3 when called before the first pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
