/*
 * A RecyclerView adapter that shows FeatureItemViewState entries through data-bound item_feature
 * rows. onCreateViewHolder inflates a binding and wraps it in a FeatureViewHolder.
 * onBindViewHolder then pushes the entry at each position into that binding. The backing list is
 * public and is filled by callers.
 */
package app.feature.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.databinding.FeatureItemBinding;
import app.billingui.R;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import k.k.b.g;

public final class FeatureAdapter extends RecyclerView.Adapter {

    /**
     * The adapter never changes this list itself. Callers must add items and notify the adapter
     * for rows to appear.
     */
    public final ArrayList<FeatureItemViewState> featureItemList;

    public FeatureAdapter() {
        featureItemList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return featureItemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FeatureViewHolder instances.
        FeatureViewHolder featureViewHolder = ((FeatureViewHolder) viewHolder);
        g.e(featureViewHolder, "holder");
        FeatureItemViewState featureItemViewState = featureItemList.get(position);
        g.d(featureItemViewState, "featureItemList[position]");
        g.e(featureItemViewState, "itemViewState");
        featureViewHolder.binding.setFeatureItem(featureItemViewState);
        // Runs the binding at once, so a recycled row shows its new item before the next layout
        // and draw. Without this, old content could appear for a frame.
        featureViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        g.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        FeatureItemBinding binding = (FeatureItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_feature, parent, false);

        g.d(binding, "binding");
        return new FeatureViewHolder(binding);
    }

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {

        public final FeatureItemBinding binding;

        public FeatureViewHolder(FeatureItemBinding binding) {
            super(binding.getRoot());
            g.e(binding, "binding");
            this.binding = binding;
        }
    }
}
