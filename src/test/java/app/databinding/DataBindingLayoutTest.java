/*
 * Checks generated data-binding classes against real layouts under Robolectric. Inflating through
 * DataBindingUtil returns the layout's binding with its views resolved and its included layouts as
 * nested bindings. The root is tagged, so getBinding and bind return those same objects. Attaching
 * to a parent adds the root as that parent's child. The mapper refuses a view whose layout tag
 * names another layout.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.elvalia.videodownloaderlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: a layout inflated through DataBindingUtil comes back as its binding, views bound. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    /**
     * A fresh activity per test instance gives the themed context the inflater builds views with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void aLayoutGivesItsBindingWithTaggedIdMappedAndIncludedViews() {
        // Root null and attach false: the binding's root comes back without a parent.
        VideoDownloaderHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_holder, null, false);

        // Views found by their tags (binding_N) and by the id table.
        assertEquals(R.id.web_content_progress, binding.progressBar.getId());
        assertNotNull(binding.webView);
        assertNotNull(binding.drawerLayout);
        // Included layouts come back as their own bindings, contained by this one.
        assertTrue(binding.toolbarInclude instanceof TabHolderBinding);
        assertNotNull(binding.toolbarInclude.searchEditText);
        assertTrue(binding.navigationInclude instanceof DrawerTabBinding);
        assertTrue(binding.footerInclude instanceof OptionsMenuBinding);
        // The root keeps its binding, so the view leads back to it.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // assertSame shows that bind on a root that already has a binding returns that binding
        // rather than a new one.
        assertSame(binding.toolbarInclude, DataBindingUtil.bind(binding.toolbarInclude.getRoot()));
    }

    @Test
    public void aBindingAttachedToItsParentBindsTheAddedView() {
        FrameLayout parent = new FrameLayout(activity);
        // attach true adds the inflated root to parent, which is why it is the parent's first
        // child.
        DialogYesNoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_yes_no, parent, true);

        assertSame(parent.getChildAt(0), binding.getRoot());
        assertEquals(R.id.yes, binding.yesButton.getId());
        assertEquals(R.id.no, binding.noButton.getId());
        assertEquals(R.id.title, binding.titleView.getId());
    }

    @Test
    public void aViewWithAnotherLayoutsTagIsRefused() {
        // Inflated without DataBindingUtil, so the tag can be overwritten before the mapper reads
        // it.
        View view = inflater.inflate(R.layout.dialog_yes_no, null, false);
        view.setTag("layout/dialog_feedback_0");
        try {
            // A tag naming a different layout is expected to raise IllegalArgumentException;
            // reaching fail means the mismatch went through.
            new com.elvalia.videodownloaderlib.DataBinderMapperImpl().getDataBinder(null, view, R.layout.dialog_yes_no);
            fail("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
