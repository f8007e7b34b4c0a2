/*
 * Binds a save-location picker screen: back, title, info and two text actions become click
 * targets, and a DirectoryAdapter fills the directory list. Each clickable view gets a
 * PositionClickListener with its own number, and every click comes back to onItemClick, which
 * chooses what to do from that number. Fragment and path model are set through setters that mark
 * dirty bits; executeBindings attaches the listeners only on a full invalidation and replaces the
 * adapter when the path model changes or everything is invalidated. The fragment is read only when
 * a click happens, so changing it needs no view update.
 */
package app.databinding;

import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elvalia.videodownloaderlib.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.settings.state.DirectoryAdapter;
import app.viewmodel.DirectoryBrowserViewModel;

import com.elvalia.videodownloaderlib.data.file.DirectoryModel;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.settings.SavePathManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SavePathBindingImpl extends SavePathBinding implements
        PositionClickListener.PositionClickCallback {

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();

        // Slots 7 to 10 are found by id; slots 0 to 6 come from binding tags, 11 slots in all.
        viewIdIndex.put(R.id.path_scroll_view, 7);
        viewIdIndex.put(R.id.path_view, 8);
        viewIdIndex.put(R.id.user_action_top_indicator, 9);
        viewIdIndex.put(R.id.user_action_view, 10);
    }

    public final ConstraintLayout rootLayout;
    public final RecyclerView directoryList;
    public final TextView actionText;
    public final TextView text;
    public final View.OnClickListener backListener;
    public final View.OnClickListener selectPathListener;
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener openSettingsListener;
    public final View.OnClickListener doneListener;

    public long dirtyFlags = -1L;

    public SavePathBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdIndex));
    }

    private SavePathBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 tells the base no observed fields are tracked; slots 1, 3, 2 become the back
        // button, title view and info button in that order.
        super(component, view, 0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3],
                (AppCompatImageView) bindings[2],
                (HorizontalScrollView) bindings[7],
                (LinearLayout) bindings[8],
                (View) bindings[9],
                (LinearLayout) bindings[10]);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.infoButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.directoryList = (RecyclerView) bindings[4];
        this.directoryList.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.text = (TextView) bindings[6];
        this.text.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.backListener = new PositionClickListener(this, 1);
        this.selectPathListener = new PositionClickListener(this, 5);
        this.cancelListener = new PositionClickListener(this, 3);
        this.openSettingsListener = new PositionClickListener(this, 4);
        this.doneListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setFragment(SavePathManagementFragment securityFragment) {
        this.fragment = securityFragment;
        synchronized (this) {
            // Bit 1 marks a new fragment; executeBindings tests no mask that includes it, because
            // clicks read the fragment when they happen.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void setPathModel(DirectoryAdapter myAdapter) {
        this.pathModel = myAdapter;
        synchronized (this) {
            // Bit 2 marks a new path model and feeds mask 6 in executeBindings.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long savePathFlags;
        synchronized (this) {
            savePathFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DirectoryAdapter savePath = this.pathModel;
        // Mask 6 covers bit 2 from setPathModel and bit 4 from invalidateAll; for example, flags 2
        // give 2 & 6 = 2, so the list gets the new adapter.
        long securityFiles = savePathFlags & 6;
        // The listeners are final, so they are attached only on a full invalidation (bit 4) and
        // not on each setter call.
        if ((savePathFlags & 4) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.titleView.setOnClickListener(this.cancelListener);
            this.infoButton.setOnClickListener(this.doneListener);
            this.actionText.setOnClickListener(this.openSettingsListener);
            this.text.setOnClickListener(this.selectPathListener);
        }
        if (securityFiles != 0)
            this.directoryList.setAdapter(savePath);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, the bit that attaches listeners and also rebinds the
            // adapter.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    // index is the id passed to the PositionClickListener of the clicked view
    @Override
    public final void onItemClick(int index, View rootView) {
        // Clicks 1 and 4 both go back through the hosting activity, and 2 and 3 both call
        // onTitleClick; 5 is handled after the switch.
        switch (index) {
            case 1: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    FragmentActivity activity = fragment.getActivity();
                    // A fragment with no activity, or an activity of another type, gives null here
                    // and the click does nothing.
                    VideoDownloaderActivity downloaderActivity = activity instanceof VideoDownloaderActivity
                            ? (VideoDownloaderActivity) activity : null;
                    if (downloaderActivity != null)
                        downloaderActivity.handleBackPress();
                }
                break;
            }
            case 2:
            case 3: {
                SavePathManagementFragment fragment = this.fragment;
                if (fragment != null)
                    fragment.onTitleClick();
                break;
            }
            case 4: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    FragmentActivity activity = fragment.getActivity();
                    VideoDownloaderActivity downloaderActivity = activity instanceof VideoDownloaderActivity
                            ? (VideoDownloaderActivity) activity : null;
                    if (downloaderActivity != null)
                        downloaderActivity.handleBackPress();
                }
                break;
            }
        }
        if (index == 5) {
            SavePathManagementFragment fragment = this.fragment;
            if (fragment != null) {
                // If no listener is registered, the click has no effect.
                Function1<? super String, Unit> onPathSelected = fragment.getOnPathSelectedListener();
                if (onPathSelected != null) {
                    DirectoryBrowserViewModel viewModel = fragment.viewModel;
                    DirectoryModel directory = viewModel.currentDirectory;
                    String path;
                    // falls back to the external storage root when no directory is selected
                    if (directory == null || (path = directory.getPath()) == null) {
                        path = Environment.getExternalStorageDirectory().toString();
                    }
                    onPathSelected.invoke(path);
                }
            }
        }
    }
}
