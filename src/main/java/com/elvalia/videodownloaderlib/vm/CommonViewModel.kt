/*
 * Holds the browser tab state shared across screens: a list of tab items, a list of holder
 * fragments grown in step with it, and the index of the selected tab. addTab appends to both
 * lists, moves the selection and posts the tab count and, for a selected tab, the list.
 * getSelectedTab and updateLastVisitedUrl read through selectedTabIndex. The tabs are written as
 * JSON to shared preferences by saveOpenedTabs, which onCleared also calls. Live data for the app
 * close type and for social item visibility, parsed from JSON, is kept here too.
 */
package com.elvalia.videodownloaderlib.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.LiveSharedPreferences
import app.browser.tabs.SocialItemViewState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.elvalia.videodownloaderlib.data.app.AppCloseType
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.browser.FragmentPositionGenerator
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository
import com.elvalia.videodownloaderlib.data.social.SocialVisibility
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class CommonViewModel constructor(
    @JvmField val liveSharedPreferences: LiveSharedPreferences,
    val browserRepository: BrowserDatabaseRepository
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()
    val gson = Gson()

    /**
     * Index into tabItems; getSelectedTab and updateLastVisitedUrl use it without a bounds check,
     * so it must stay below tabItems.size whenever the list is not empty.
     */
    @JvmField var selectedTabIndex = 0
    /**
     * addTab appends one fragment for each tab item, so within what addTab adds, index i in
     * fragments and in tabItems refers to the same tab.
     */
    @JvmField var fragments = mutableListOf<TabHolderFragment>()
    @JvmField var tabItems = mutableListOf<TabItem>()
    @JvmField val tabItemsLiveData = MutableLiveData<List<TabItem>>()
    @JvmField val tabCountLiveData = MutableLiveData<Int>()
    val appCloseTypeLiveData = MutableLiveData(AppCloseType.UNKNOWN)
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    var isReady = true

    val socialVisibilityLiveData = MutableLiveData(SocialItemViewState(SocialVisibility()))

    fun addTab(tabItem: TabItem) {
        // A newly selected tab deselects all existing tabs
        tabItems = if (tabItem.isTabSelected) {
            // Builds a new list of copies, so tabItems points to a new list object and the
            // previous TabItem objects are left unchanged.
            tabItems.mapIndexed { _, oldTabItem ->
                oldTabItem.copy(isTabSelected = false)
            }.toMutableList()
        } else {
            // A tab added in the background keeps the current list and selection.
            tabItems
        }
        tabItems.add(tabItem)
        fragments.add(TabHolderFragment.newInstance(FragmentPositionGenerator.generatePosition()))
        // Example: with three tabs and a selected new tab, the new tab sits at lastIndex 3, which
        // becomes the selected index.
        selectedTabIndex = if (tabItem.isTabSelected) {
            tabItems.lastIndex
        } else {
            selectedTabIndex
        }
        // The count is posted on every add; postValue allows calls from any thread, and several
        // quick posts can reach observers as only the last value.
        tabCountLiveData.postValue(tabItems.size)

        // Only a selected new tab re-emits the list; a background tab changes just the count.
        if (tabItem.isTabSelected) {
            tabItemsLiveData.postValue(tabItems)
        }
    }

    fun parseSocialVisibility(jsonString: String): SocialVisibility {
        // Malformed JSON makes Gson throw JsonSyntaxException to the caller.
        return gson.fromJson(jsonString, SocialVisibility::class.java)
    }

    fun getSelectedTab(): TabItem? {
        // Returns null for no tabs; otherwise depends on selectedTabIndex being in range.
        return if (tabItems.isEmpty()) null else tabItems[selectedTabIndex]
    }

    fun saveOpenedTabs(tabItems: List<TabItem>) {
        // The JSON encoding and the preference write run on the IO dispatcher, off the main
        // thread; not cancelled with the view model, so the save of the last stop and of
        // onCleared still lands when the screen goes before the IO thread starts it.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            // Encodes the list passed in, not the tabItems field.
            val openedTabsAsString = Gson().toJson(tabItems)
            val editor = liveSharedPreferences.preferences.edit()
            // Stored under this fixed key; whatever reads the tabs back must use the same key.
            editor.putString(
                "key_opened_tabs_preference",
                openedTabsAsString
            )
            // apply commits to the in-memory preferences at once and writes to disk
            // asynchronously.
            editor.apply()
        }
    }

    fun updateLastVisitedUrl(url: String) {
        if (tabItems.isNotEmpty()) {
            // Changes the TabItem in place without posting live data; the change is picked up by
            // the next saveOpenedTabs.
            tabItems[selectedTabIndex].lastVisitedUrl = url
        }
    }

    fun setAppCloseType(appCloseType: AppCloseType) {
        // setValue, so this must be called on the main thread.
        appCloseTypeLiveData.value = appCloseType
    }

    override fun onCleared() {
        // Saves the tabs as they are at clear time before the disposables go.
        saveOpenedTabs(tabItems)
        compositeDisposable.dispose()
        super.onCleared()
    }
}
