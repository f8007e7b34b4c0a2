package com.elvalia.videodownloaderlib.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.RoomDatabase;

import app.prefs.LiveSharedPreferencesHolder;
import app.viewmodel.ViewModelFactory;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.data.browser.db.BrowserDatabase;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The running app's browser tab, as the tests of the browser, bookmarks and history drive it. */
public final class BrowserScreen {

    public final FragmentActivity activity;

    private BrowserScreen(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Starts the app afresh: the browser database and the preferences of an earlier app go. */
    public static BrowserScreen start() throws Exception {
        Field instance = BrowserDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        RoomDatabase database = (RoomDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        LiveSharedPreferencesHolder.instance = null;
        return new BrowserScreen((FragmentActivity) StartApp.start());
    }

    public CommonViewModel tabs() {
        return new ViewModelProvider((ViewModelStoreOwner) activity, new ViewModelFactory(activity)).get(CommonViewModel.class);
    }

    /** The tab on screen. */
    public TabHolderFragment tab() {
        CommonViewModel tabs = tabs();
        return tabs.fragments.get(tabs.selectedTabIndex);
    }

    public WebView webView() {
        return tab().getBinding().webView;
    }

    public PageWebView page() {
        return (PageWebView) shadowOf(webView());
    }

    public BrowserDatabase database() {
        return BrowserDatabase.Companion.getInstance(activity);
    }

    /** Clicks the view, then lets the screen run: frames are drawn, so drawers slide. */
    public void click(View view) {
        view.performClick();
        frames();
    }

    /** About a second of screen time, drawn frame by frame. */
    public void frames() {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** Lets the database's threads finish and the main thread take their results. */
    public void settle() throws InterruptedException {
        StartApp.settle();
        frames();
    }

    /** The pushed screen on top, or null. */
    public Fragment top() {
        Fragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == com.elvalia.videodownloaderlib.R.id.fragment_container && !fragment.isHidden()) {
                top = fragment;
            }
        }
        return top;
    }

    public String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text the app last offered to share through a chooser. */
    public String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Drives the tab's WebView clients through a finished page, as the web engine would. */
    public void finishPage(String url, String title, Bitmap icon) {
        WebView webView = webView();
        webView.loadUrl(url);
        page().getWebViewClient().onPageStarted(webView, url, null);
        page().getWebChromeClient().onProgressChanged(webView, 40);
        page().getWebViewClient().onLoadResource(webView, url);
        page().getWebChromeClient().onReceivedTitle(webView, title);
        if (icon != null) {
            page().getWebChromeClient().onReceivedIcon(webView, icon);
        }
        page().title = title;
        page().getWebChromeClient().onProgressChanged(webView, 100);
        page().getWebViewClient().onPageFinished(webView, url);
    }

    /**
     * A WebView that, like a real one, keeps its page URL when scripts run through javascript:
     * URLs; it records POSTed pages and stops, which the framework's shadow drops.
     */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        public final List<String> loads = new ArrayList<>();
        public String postedUrl;
        public String postedData;
        public int stops;
        public String title;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (!url.startsWith("javascript:")) {
                loads.add(url);
                super.loadUrl(url);
            }
        }

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData);
        }

        @Implementation
        protected void stopLoading() {
            stops++;
        }

        @Implementation
        @Override
        protected String getTitle() {
            return title != null ? title : super.getTitle();
        }
    }
}
