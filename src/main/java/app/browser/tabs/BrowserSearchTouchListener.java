/*
 * Turns a tap on the trailing drawable of the search field into a search. When the finger lifts
 * inside the drawable's area, it passes the field's current text to the edit text's search
 * listener and consumes the event.
 */
package app.browser.tabs;

import android.view.MotionEvent;
import android.view.View;

import com.elvalia.videodownloaderlib.ui.home.BrowserSearchEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Browser search edit text touch listener
 */
public final class BrowserSearchTouchListener implements View.OnTouchListener {

    public final BrowserSearchEditText editText;

    public BrowserSearchTouchListener(BrowserSearchEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean touched = false;
        // Index 2 of the relative drawables is the end drawable; with none set, every touch falls
        // through unconsumed and returns false.
        if (editText.getCompoundDrawablesRelative()[2] != null) {
            int drawableSize;
            if (editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // In right-to-left layout the end drawable sits on the left, so the hit test
                // compares x against the bound on the other side; drawableSize only holds a 0 or 1
                // hit flag.
                drawableSize = event.getX() < BrowserSearchEditText.endTouchBound(editText) ? 1 : 0;
            } else {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                drawableSize = event.getX() > BrowserSearchEditText.startTouchBound(editText) ? 1 : 0;
            }
            // Only ACTION_UP inside the area triggers the search, while DOWN and MOVE there still
            // return false.
            if (drawableSize != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                Function1 searchListener = editText.searchListener;
                if (searchListener != null) {
                    Unit n = (Unit) searchListener.invoke(String.valueOf(editText.getText()));
                }
                touched = true;
            }
        }
        return touched;
    }
}
