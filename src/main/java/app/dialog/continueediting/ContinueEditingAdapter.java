package app.dialog.continueediting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.dialog.databinding.ActionItemBindingBase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * recycler adapter for the continue editing action list
 */
public final class ContinueEditingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must hold at least one item before any binding happens, since positions are taken modulo its
     * size.
     */
    @NonNull
    public final ArrayList<ActionItemViewState> itemViewStateList = new ArrayList<>();

    /**
     * set this callback to get the selected action item clicked
     */
    @Nullable
    public Function1<? super ActionItemViewState, Unit> onItemClickListener = null;

    /**
     * fixed item count; positions wrap around the action list
     */
    @Override
    public int getItemCount() {
        // Positions run from 0 to 999 and map back onto the list, so the items repeat up to that
        // fixed count.
        return 1000;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContinueEditingViewHolder itemViewHolder = (ContinueEditingViewHolder) holder;
        // Wraps the position onto the list; for example, position 7 with 3 items gives index 1,
        // and an empty list throws ArithmeticException.
        int left = position % itemViewStateList.size();
        ActionItemViewState actionItemViewState = itemViewStateList.get(left);
        itemViewHolder.bind(actionItemViewState);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The current listener is copied into each new holder, so a later change does not reach
        // holders already created.
        return ContinueEditingViewHolder.newInstance(parent, onItemClickListener);
    }

    /**
     * holder for action item view
     */
    public static final class ContinueEditingViewHolder extends RecyclerView.ViewHolder {

        @NonNull public final ActionItemBindingBase binding;

        @Nullable
        public Function1<? super ActionItemViewState, Unit> onClickListener = null;

        public ContinueEditingViewHolder(
                @NonNull final ActionItemBindingBase binding,
                @Nullable Function1<? super ActionItemViewState, Unit> onClickListener
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.onClickListener = onClickListener;
            // The holder's listener is read at click time, not captured here.
            binding.getRoot().setOnClickListener(v -> onItemClicked(this, v));
        }

        /**
         * call the click listener if set
         * @param holder it's holder
         * @param v      it's view
         */
        private static void onItemClicked(@NonNull ContinueEditingViewHolder holder, View v) {
            // Without a listener, clicks are ignored.
            if (holder.onClickListener != null) {
                // Reports the item last bound to this holder, whatever position it came from.
                holder.onClickListener.invoke(holder.binding.actionItem);
            }
        }

        /**
         * bind action item view state view layout
         * and request rebind
         * @param actionItemViewState it's view state
         */
        private void bind(@NonNull final ActionItemViewState actionItemViewState) {
            // The item must be set here, because the click handler reads it back from the binding.
            binding.setActionItem(actionItemViewState);
            binding.executePendingBindings();
        }

        /**
         * creates new instance
         * @param parent         it's parent
         * @param onClickListener item's click listener
         */
        static ContinueEditingViewHolder newInstance(
                @NonNull ViewGroup parent,
                @Nullable Function1<? super ActionItemViewState, Unit> onClickListener
        ) {
            ActionItemBindingBase binding =
                    (ActionItemBindingBase) DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.include_item_continue_editing,
                            parent,
                            false
                    );

            return new ContinueEditingViewHolder(binding, onClickListener);
        }
    }
}
