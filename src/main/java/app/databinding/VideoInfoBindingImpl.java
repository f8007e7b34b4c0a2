/*
 * Binds a bookmark row layout to a BookmarkItemViewState and shows the item's icon and title.
 * setVideoInfo stores the state, sets dirty bit 0x1, notifies property id 5 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings clears the flags under the lock. When either
 * bit was set, it decodes the icon from its Base64 text into a bitmap and writes that bitmap and
 * the title to the first image and the title view.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;
import app.bookmark.BookmarkItemViewState;

public class VideoInfoBindingImpl extends VideoInfoBinding2 {

    /**
     * Only the more view is looked up by id, at slot 3. The first image and the title sit in slots
     * 1 and 2 and, like the root at slot 0, have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.more, 3);
    }

    public VideoInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second image is the slot-3 more view, which no binding pass touches.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.firstImage.setTag(null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone drops a pending 0x1, but the 0x3 test in executeBindings still
            // redoes both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVideoInfo(BookmarkItemViewState VideoInfo) {
        this.videoInfo = VideoInfo;
        synchronized (this) {
            // Or-ing keeps any pending full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookmarkItemViewState VideoInfo = this.videoInfo;
        Bitmap videoInfoItemIconAsBase64Base64DecodevideoInfoItemIconAsBase64GetBytesBitmapFactoryDecodeByte = null;
        String videoInfoItemTitle = null;
        // A null state, or a null icon string, leaves the bitmap null. A null state also leaves
        // the title null, so null reaches both setters below.
        if ((dirtyFlags & 0x3L) != 0L && VideoInfo != null) {
            String videoInfoItemIconAsBase64 = VideoInfo.item.getIconAsBase64();
            if (videoInfoItemIconAsBase64 != null) {
                // the icon is stored as a Base64 encoded image
                byte[] imageAsBytes = Base64.decode(videoInfoItemIconAsBase64, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes do not form a decodable image,
                // whereas Base64.decode throws IllegalArgumentException on malformed text.
                videoInfoItemIconAsBase64Base64DecodevideoInfoItemIconAsBase64GetBytesBitmapFactoryDecodeByte =
                        BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            }
            videoInfoItemTitle = VideoInfo.item.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Runs on every rebind, so the Base64 decode is repeated each time the row is rebound.
            ViewUtils.setImageBitmap(this.firstImage, videoInfoItemIconAsBase64Base64DecodevideoInfoItemIconAsBase64GetBytesBitmapFactoryDecodeByte);
            TextViewBindingAdapter.setText(this.titleView, videoInfoItemTitle);
        }
    }
}
