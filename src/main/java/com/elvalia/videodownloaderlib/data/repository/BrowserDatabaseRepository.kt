/*
 * Facade over the history and bookmark DAOs that forwards each call and returns the DAO's Rx types
 * unchanged. List reads are Observables, inserts and bulk deletes are Completables, and single
 * deletes are Singles of Int. No scheduler is applied here, so callers choose threading.
 */
package com.elvalia.videodownloaderlib.data.repository

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkDao
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem
import com.elvalia.videodownloaderlib.data.browser.db.HistoryDao
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The internal constructor keeps creation within this module.
 */
class BrowserDatabaseRepository internal constructor(
    private val historyDao: HistoryDao,
    private val bookmarkDao: BookmarkDao
) {

    fun getHistories(): Observable<List<HistoryItem>> = historyDao.getHistoryItems()
    fun getBookmarks(): Observable<List<BookmarkItem>> = bookmarkDao.getBookmarkItems()

    fun insertBookmark(bookmarkItem: BookmarkItem): Completable = bookmarkDao.insertBookmark(bookmarkItem)
    fun insertHistory(historyItem: HistoryItem): Completable = historyDao.insertHistory(historyItem)

    fun deleteBookmark(bookmarkItem: BookmarkItem): Single<Int> = bookmarkDao.deleteBookmarkItem(bookmarkItem)
    fun deleteHistory(historyItem: HistoryItem): Single<Int> = historyDao.deleteHistoryItem(historyItem)

    fun deleteAllBookMarks(): Completable = bookmarkDao.deleteAllBookmarks()
    fun deleteHistories(): Completable = historyDao.deleteHistories()
}
