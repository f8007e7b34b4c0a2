/*
 * Concrete binding for the onboarding screen: it maps the layout's views into slots, hands three
 * of them to the parent class and keeps the root layout itself. The layout binds no variables, so
 * the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag.
 */
package app.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.billing.ui.R;

import com.rd.PageIndicatorView;

public class OnBoardingBindingImpl extends OnBoardingBinding {

    /**
     * Maps view ids to slot indices in the array built by mapBindings; slot 0 is not in the map
     * and is read as the root layout.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.viewPagerOnBoarding, 1);
        VIEW_ID_MAP.put(R.id.pageIndicatorView, 2);
        VIEW_ID_MAP.put(R.id.layoutContinue, 3);
    }

    public final RelativeLayout layoutContinue2;

    public long dirtyFlags;

    public OnBoardingBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private OnBoardingBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RelativeLayout) bindings[3], (PageIndicatorView) bindings[2], (ViewPager) bindings[1]);

        // Starts with all bits set; invalidateAll below replaces this with 1, which
        // hasPendingBindings reports as pending until executeBindings clears it.
        dirtyFlags = -1;

        layoutContinue2 = (RelativeLayout) bindings[0];
        layoutContinue2.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
