/*
 * Supplies ViewPager pages from a list of promotion items. It inflates one image layout per page
 * and loads that item's drawable into it with Picasso. Each page's root view also serves as the
 * key object the pager tracks, so destroyItem casts it back to a View and isViewFromObject
 * compares by equality.
 */
package app.promote.fullscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elvalia.videodownloaderlib.R;

import com.elvalia.dialogslib.promotefeaturefull.PromotionItem;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public final class PromoImagePagerAdapter extends PagerAdapter {

    public final List<PromotionItem> promotionItems;

    public PromoImagePagerAdapter(List<PromotionItem> promotionItems) {
        super();
        this.promotionItems = promotionItems;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object here is the layout returned by instantiateItem, removed from the container it
        // was added to.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return promotionItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View layout = LayoutInflater.from(collection.getContext())
                .inflate(R.layout.item_promotion_image, collection, false);

        ImageView imageView = (ImageView) layout.findViewById(R.id.imageViewPromotion);
        // load(int) rejects a zero resource id with IllegalArgumentException
        Picasso.get().load(promotionItems.get(position).getDrawableRes()).into(imageView, null);

        // The layout was inflated with attachToRoot false, so it must be added explicitly before
        // it is returned.
        collection.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object otherObject) {
        return Objects.equals(view, otherObject);
    }
}
