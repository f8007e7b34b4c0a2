/*
 * Tests the bookmarks screen through BrowserScreen, which starts the browser and exposes its tabs,
 * top fragment, page, database, clipboard and shared text. open reaches the screen from the tab's
 * home button and footer, act opens a row's action sheet and taps one action, and storedUrls reads
 * the database directly so each test checks what was persisted as well as what the adapter shows.
 * Every test assigns screen first, since all the helpers read it.
 */
package com.elvalia.videodownloaderlib.ui.boookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.bookmark.BookmarkAdapter;
import app.databinding.BookmarkListBinding;

import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.ui.home.BrowserScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The bookmarks screen, opened from the browser's options drawer, over the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserScreen.PageWebView.class)
public class BookmarkFragmentTest {

    private BrowserScreen screen;

    /**
     * Two taps, home button then footer subtitle, then settle; the cast throws if anything else
     * ends up on top.
     */
    private BookmarkFragment open() throws InterruptedException {
        screen.click(screen.tab().getBinding().homeButton);
        screen.click(screen.tab().getBinding().footerInclude.subtitleText);
        screen.settle();
        return (BookmarkFragment) screen.top();
    }

    /**
     * Returns null for a row that is not bound, which would then fail inside act.
     */
    private BookmarkAdapter.BookmarkViewHolder row(BookmarkFragment bookmarks, int position) {
        return (BookmarkAdapter.BookmarkViewHolder) ((BookmarkListBinding) bookmarks.getBinding()).bookmarkList
                .findViewHolderForAdapterPosition(position);
    }

    /** Opens the row's action sheet and taps the action. */
    private void act(BookmarkFragment bookmarks, int position, int action) throws InterruptedException {
        screen.click(row(bookmarks, position).binding.secondImage);
        // The sheet is looked up by its tag after the tap on the row's second image.
        DialogFragment sheet = (DialogFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("BookmarkActionDialog");
        screen.click(sheet.requireView().findViewById(action));
        screen.settle();
    }

    private List<String> storedUrls() {
        List<String> urls = new ArrayList<>();
        // blockingFirst waits for the first emission of the DAO's stream, which is the table's
        // contents at that moment.
        for (BookmarkItem item : screen.database().bookmarkDao().getBookmarkItems().blockingFirst()) {
            urls.add(item.getUrl());
        }
        return urls;
    }

    @Test
    public void theDefaultBookmarksAreListedAndOpenInThisTabAndBackReturns() throws Exception {
        screen = BrowserScreen.start();
        BookmarkFragment bookmarks = open();
        List<String> links = Arrays.asList(screen.activity.getString(R.string.link_vimeo),
                screen.activity.getString(R.string.link_facebook), screen.activity.getString(R.string.link_daily_motion));
        // Compared as sets, so neither the stored order nor the list order matters.
        assertEquals(new HashSet<>(links), new HashSet<>(storedUrls()));
        assertEquals(3, bookmarks.getAdapter().getItemCount());
        // The empty-list view stays hidden while rows exist; the last test sees it shown after
        // clear-all.
        assertEquals(View.GONE, bookmarks.getBinding().valueView.getVisibility());

        // The URL is read before the tap, because the tap takes the bookmarks screen away.
        String url = bookmarks.getAdapter().items.get(1).getUrl();
        screen.click(row(bookmarks, 1).binding.titleView);
        assertSame(screen.tab(), screen.top());
        assertEquals(url, screen.page().getLastLoadedUrl());
        assertTrue(screen.tab().getTabViewModel().isBrowserScreen());

        // Opens the screen again, because opening a bookmark closed it; back must then return to
        // the tab with the bottom navigation shown.
        open();
        screen.activity.onBackPressed();
        screen.frames();
        assertSame(screen.tab(), screen.top());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.bottom_nav_view).getVisibility());
    }

    @Test
    public void theActionSheetOpensTabsCopiesSharesAndRemoves() throws Exception {
        screen = BrowserScreen.start();
        BookmarkFragment bookmarks = open();
        // Copied because removing a bookmark below changes the adapter's list.
        List<BookmarkItem> items = new ArrayList<>(bookmarks.getAdapter().items);

        // Opening in a background tab adds a second tab at index 1 holding the URL, keeps index 0
        // selected and closes the screen.
        act(bookmarks, 0, R.id.open_background_tab);
        assertEquals(2, screen.tabs().tabItems.size());
        assertEquals(0, screen.tabs().selectedTabIndex);
        assertEquals(items.get(0).getUrl(), screen.tabs().tabItems.get(1).getLastVisitedUrl());
        assertSame(screen.tab(), screen.top());

        bookmarks = open();
        // A new tab opened in front is appended and selected: three tabs, index 2, with the page
        // loading the row's URL.
        act(bookmarks, 1, R.id.open_new_tab);
        assertEquals(3, screen.tabs().tabItems.size());
        assertEquals(2, screen.tabs().selectedTabIndex);
        assertSame(screen.tab(), screen.top());
        assertEquals(items.get(1).getUrl(), screen.page().getLastLoadedUrl());

        bookmarks = open();
        // Copy and share leave the screen open, so the same fragment is used without reopening it.
        act(bookmarks, 2, R.id.copy_link);
        assertEquals(items.get(2).getUrl(), screen.clipboardText());
        act(bookmarks, 2, R.id.share);
        assertEquals(items.get(2).getUrl(), screen.sharedText());

        // Removing row 0 drops the count from 3 to 2 and deletes that URL from the database.
        act(bookmarks, 0, R.id.remove_bookmark);
        assertEquals(2, bookmarks.getAdapter().getItemCount());
        assertFalse(storedUrls().contains(items.get(0).getUrl()));
    }

    @Test
    public void anEditIsSavedOnlyWithBothFieldsAndClearAllAsksFirst() throws Exception {
        screen = BrowserScreen.start();
        BookmarkFragment bookmarks = open();
        // Kept to show below that the edit replaces this URL rather than adding a new one.
        String old = bookmarks.getAdapter().items.get(0).getUrl();

        act(bookmarks, 0, R.id.edit_bookmark);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText title = edit.findViewById(R.id.title_editText);
        EditText url = edit.findViewById(R.id.url_editText);
        View save = edit.findViewById(R.id.submit);
        // Save is enabled only while both fields are non-empty: emptying the title disables it, a
        // URL alone keeps it off, both filled enables it, and emptying the URL disables it again.
        assertTrue(save.isEnabled());
        title.setText("");
        assertFalse(save.isEnabled());
        url.setText("https://example.com/saved");
        assertFalse(save.isEnabled());
        title.setText("Saved");
        assertTrue(save.isEnabled());
        url.setText("");
        assertFalse(save.isEnabled());
        url.setText("https://example.com/saved");
        screen.click(save);
        screen.settle();
        assertFalse(edit.isShowing());
        // The new URL is stored and the old one gone, so the bookmark was updated in place; the
        // count stays at 3, as checked after No.
        assertTrue(storedUrls().contains("https://example.com/saved"));
        assertFalse(storedUrls().contains(old));
        boolean listed = false;
        for (BookmarkItem item : bookmarks.getAdapter().items) {
            // The edited row must appear in the adapter with both its new title and URL.
            listed |= "Saved".equals(item.getTitle()) && "https://example.com/saved".equals(item.getUrl());
        }
        assertTrue(listed);

        screen.click(bookmarks.getBinding().subtitleView);
        // Clear-all asks first; No leaves all three stored bookmarks.
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        screen.settle();
        assertEquals(3, storedUrls().size());
        screen.click(bookmarks.getBinding().subtitleView);
        // Yes empties the table and the list, and the empty-list view is shown.
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        screen.settle();
        assertTrue(storedUrls().isEmpty());
        assertEquals(0, bookmarks.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bookmarks.getBinding().valueView.getVisibility());
    }
}
