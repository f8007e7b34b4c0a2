/*
 * Lists directories by name in a RecyclerView and reports row taps as adapter positions through
 * onItemClick. Rows are created from adapter_directory_item with whatever handler is current at
 * creation time. Binding writes each DirectoryModel's name into the row's label. The list starts
 * empty, so no rows show until directories is assigned another list.
 */
package app.settings.state;

import ads.internal.glue.iq2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvalia.videodownloaderlib.R;
import app.databinding.IconLabelBinding;
import com.elvalia.videodownloaderlib.data.file.DirectoryModel;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryAdapter extends RecyclerView.Adapter {

    public List<DirectoryModel> directories = EmptyList.INSTANCE;

    /**
     * Read once per holder at creation, so holders made before a later assignment keep the earlier
     * handler, possibly null.
     */
    public Function1<? super Integer, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.directories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DirectoryHolder directoryHolder = (DirectoryHolder) holder;
        Intrinsics.checkNotNullParameter(directoryHolder, "holder");
        DirectoryModel directoryModel = this.directories.get(position);
        Intrinsics.checkNotNullParameter(directoryModel, "model");
        TextView folderName = directoryHolder.binding.labelView;
        Intrinsics.checkNotNullExpressionValue(folderName, "binding.folderName");
        folderName.setText(directoryModel.getName());
        // Applies any pending binding expressions during this bind rather than on the next frame.
        directoryHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function1<? super Integer, Unit> clickHandler = this.onItemClick;
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        return new DirectoryHolder((IconLabelBinding) iq2.I0(viewGroup, R.layout.adapter_directory_item), clickHandler);
    }

    public static final class DirectoryHolder extends RecyclerView.ViewHolder {

        public final IconLabelBinding binding;

        public DirectoryHolder(IconLabelBinding binding, Function1<? super Integer, Unit> onItemClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The whole row is clickable, and a null handler makes taps do nothing. The position
            // is read at tap time and is NO_POSITION (-1) if the row has none.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.invoke(DirectoryHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }
}
