/*
 * Shows a list of AppItem entries in a RecyclerView. Each row is inflated from
 * adapter_app_family_item and bound to a new AppItemViewState wrapping its item. Taps on a row's
 * install button are reported as that row's adapter position through onItemClick. The constructor
 * keeps the list it receives by reference, so the row count follows that list.
 */
package app.family.adapter;

import ads.internal.glue.iq2;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.elvalia.videodownloaderlib.R;
import app.databinding.AdViewBinding;
import com.elvalia.videodownloaderlib.data.app.AppItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppFamilyAdapter extends RecyclerView.Adapter {

    public final List<AppItem> items;

    /**
     * Read once per holder in onCreateViewHolder, so holders created before a later assignment
     * keep the handler, possibly null, that was set when they were made.
     */
    public Function1<? super Integer, Unit> onItemClick;

    public AppFamilyAdapter(List<AppItem> appFamilyItems) {
        super();
        Intrinsics.checkNotNullParameter(appFamilyItems, "appFamilyItems");
        items = appFamilyItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItemHolder appItemHolder = (AppItemHolder) holder;
        Intrinsics.checkNotNullParameter(appItemHolder, "holder");
        AppItem item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // A fresh state is built on every bind. It compares equal to any other state for an equal
        // item, because AppItemViewState compares only its item.
        appItemHolder.binding.setAdItem(new AppItemViewState(item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Function1<? super Integer, Unit> clickHandler = onItemClick;
        Intrinsics.checkNotNullParameter(parent, "viewGroup");
        AdViewBinding inflate = (AdViewBinding) iq2.I0(parent, R.layout.adapter_app_family_item);
        return new AppItemHolder(inflate, clickHandler);
    }

    public static final class AppItemHolder extends RecyclerView.ViewHolder {

        public final AdViewBinding binding;

        public AppItemHolder(AdViewBinding binding, Function1<? super Integer, Unit> onItemClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // With a null handler a tap does nothing. The position is read at tap time
                    // rather than bind time, so it follows later moves. RecyclerView returns
                    // NO_POSITION (-1) if the holder no longer has a position.
                    if (onItemClick != null) {
                        onItemClick.invoke(AppItemHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }
}
