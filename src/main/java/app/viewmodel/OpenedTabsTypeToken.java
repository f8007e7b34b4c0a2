/*
 * Captures List<TabItem> as a runtime type so Gson can parse lists of tabs.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;

import com.elvalia.videodownloaderlib.data.app.TabItem;

import java.util.List;

public final class OpenedTabsTypeToken extends TypeToken<List<TabItem>> {
}
