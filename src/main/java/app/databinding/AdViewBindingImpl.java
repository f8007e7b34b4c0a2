/*
 * Concrete binding for the ad card. The constructor finds the views with mapBindings and marks
 * everything dirty. setAdItem stores the item and ORs in its dirty bit. executeBindings copies the
 * item's explanation, title and icon into the description, title and icon views. All three share
 * dirtyFlags, and each reads or writes it under the object's lock.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;
import app.family.adapter.AppItemViewState;
import androidx.databinding.DataBindingComponent;

public class AdViewBindingImpl extends AdViewBinding {
    /**
     * Table from layout id to the mapBindings slot. ad_view fills slot 4, which becomes the label.
     * install_button fills slot 5, the button.
     */
    public static final SparseIntArray viewIds;

    public final CardView cardView;
    // Bit 1: ad item, bit 2: everything.
    public long dirtyFlags;
    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ad_view, 4);
        viewIds.put(R.id.install_button, 5);
    }

    public AdViewBindingImpl(DataBindingComponent dVar, View view) {
        // There are six slots. Slot 0 is the root card, slots 1 to 3 hold the icon, title and
        // description, and slots 4 and 5 hold the views found by id.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 6, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private AdViewBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        super(dVar, view, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1], (Button) bindings[5]);
        this.dirtyFlags = -1L;
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with only the everything bit, then requests the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String title;
        Bitmap bitmap;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppItemViewState appItemViewState = this.adItem;
        // Mask 3 covers the ad-item bit and the everything bit. For example, after invalidateAll
        // the flags are 2, and 2 & 3 is nonzero, so all three views bind.
        long j2 = j & 3;
        // A null item still binds: the views receive null text and a null bitmap.
        if (j2 != 0 && appItemViewState != null) {
            String explanation = appItemViewState.item.getExplanation();
            title = appItemViewState.item.getTitle();
            bitmap = appItemViewState.item.getIcon();
            str = explanation;
        } else {
            str = null;
            title = null;
            bitmap = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, str);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewUtils.setImageBitmap(this.iconView, bitmap);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setAdItem(AppItemViewState appItemViewState) {
        this.adItem = appItemViewState;
        synchronized (this) {
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        // Fires the change for the property id given here, then schedules the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
