/*
 * Robolectric tests for the history screen, run through the BrowserScreen helper with its web view
 * shadow. browse reports finished page loads the way the browser does, so history gets written,
 * and open goes to the home page and then to the history screen through the footer's date text.
 * Rows are reached through the recycler's view holders, and row actions through the action sheet
 * found by its tag. Results are checked against the adapter, the tabs, and the history rows read
 * back from the database.
 */
package com.elvalia.videodownloaderlib.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.databinding.BookmarkPanelBindingImpl;

import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;
import com.elvalia.videodownloaderlib.ui.home.BrowserScreen;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The history screen, opened from the browser's options drawer, over the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserScreen.PageWebView.class)
public class HistoryFragmentTest {

    private static final String FIRST = "https://example.com/first";
    private static final String SECOND = "https://example.com/second";

    private BrowserScreen screen;

    /** Visits two pages, the first one twice, which the browser writes to history. */
    private void browse() throws InterruptedException {
        screen.click(screen.tab().getBinding().toolbarInclude.browserBrand);
        // The first page finishes twice with different titles; the list is expected to keep a
        // single entry with the later title.
        screen.finishPage(FIRST, "Old title", null);
        screen.settle();
        screen.finishPage(FIRST, "First", null);
        screen.finishPage(SECOND, "Second", null);
        screen.settle();
    }

    private HistoryFragment open() throws InterruptedException {
        screen.click(screen.tab().getBinding().homeButton);
        // Tapping the footer's date text opens history, and the new screen becomes the top
        // fragment.
        screen.click(screen.tab().getBinding().footerInclude.dateText);
        screen.settle();
        return (HistoryFragment) screen.top();
    }

    private HistoryAdapter.HistoryViewHolder row(HistoryFragment history, int position) {
        // The binding is cast to its generated implementation to reach the list.
        return (HistoryAdapter.HistoryViewHolder) ((BookmarkPanelBindingImpl) history.getBinding()).bookmarkList
                .findViewHolderForAdapterPosition(position);
    }

    private void act(HistoryFragment history, int position, int action) throws InterruptedException {
        screen.click(row(history, position).getBinding().moreButton);
        // The row's more button opens this sheet, which is found by its tag.
        DialogFragment sheet = (DialogFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("HistoryActionDialog");
        screen.click(sheet.requireView().findViewById(action));
        screen.settle();
    }

    private List<HistoryItem> stored() {
        // blockingFirst waits for the DAO's first emission, which is the rows stored at that
        // moment.
        return screen.database().historyDao().getHistoryItems().blockingFirst();
    }

    @Test
    public void visitedPagesAreListedOnceEachAndOpenInThisTabAndBackReturns() throws Exception {
        screen = BrowserScreen.start();
        browse();
        HistoryFragment history = open();
        // One entry for each page, in visit order, each with its latest title.
        assertEquals(Arrays.asList(new HistoryItem(FIRST, "First"), new HistoryItem(SECOND, "Second")), history.getAdapter().getItems());
        assertEquals(View.GONE, history.getBinding().emptyText.getVisibility());

        // Tapping a row loads the page in the current tab and returns to that tab.
        screen.click(row(history, 0).itemView);
        assertSame(screen.tab(), screen.top());
        assertEquals(FIRST, screen.page().getLastLoadedUrl());

        open();
        // Back from history returns to the tab and brings back the bottom navigation.
        screen.activity.onBackPressed();
        screen.frames();
        assertSame(screen.tab(), screen.top());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.bottom_nav_view).getVisibility());
    }

    @Test
    public void theActionSheetOpensTabsSharesCopiesAndRemovesAndClearAllAsksFirst() throws Exception {
        screen = BrowserScreen.start();
        browse();
        HistoryFragment history = open();

        // A background tab is appended as the second tab while the first one stays selected.
        act(history, 0, R.id.open_background_tab);
        assertEquals(2, screen.tabs().tabItems.size());
        assertEquals(0, screen.tabs().selectedTabIndex);
        assertEquals(FIRST, screen.tabs().tabItems.get(1).getLastVisitedUrl());
        assertEquals("First", screen.tabs().tabItems.get(1).getTitle());

        history = open();
        // A new tab is appended as the third tab and selected, and it loads the row's page.
        act(history, 1, R.id.open_new_tab);
        assertEquals(3, screen.tabs().tabItems.size());
        assertEquals(2, screen.tabs().selectedTabIndex);
        assertSame(screen.tab(), screen.top());
        assertEquals(SECOND, screen.page().getLastLoadedUrl());

        history = open();
        act(history, 1, R.id.share);
        assertEquals(SECOND, screen.sharedText());
        act(history, 1, R.id.copy_link);
        assertEquals(SECOND, screen.clipboardText());
        // Removing row 0, which holds FIRST, leaves only SECOND in the database and in the
        // adapter.
        act(history, 0, R.id.remove_history);
        assertEquals(Arrays.asList(new HistoryItem(SECOND, "Second")), stored());
        assertEquals(1, history.getAdapter().getItemCount());

        screen.click(history.getBinding().clearAllButton);
        // Answering no leaves the history as it is.
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        screen.settle();
        assertEquals(1, stored().size());
        screen.click(history.getBinding().clearAllButton);
        // Answering yes clears the database and the list, and shows the empty text.
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        screen.settle();
        assertTrue(stored().isEmpty());
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.getBinding().emptyText.getVisibility());
    }
}
