/*
 * Applies the edit dialog's title and URL to the bookmark at the given position. The stored entry
 * is replaced by deleting it and inserting the edited copy. The new list is then posted and the
 * dialog closes.
 */
package app.bookmark

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.res.drawable.textValue
import app.databinding.DialogEditBookmarkBinding
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookmarkSaveClickListener(
    private val binding: DialogEditBookmarkBinding,
    private val fragment: BookmarkFragment,
    private val position: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val updatedTitle = binding.titleEditText.textValue()
        val updatedUrl = binding.urlEditText.textValue()

        // Builds a copy of the adapter's list in which only the item at position changes; position
        // must be a valid index, or the lookup below throws.
        val updatedBookmarks = fragment.adapter.items.mapIndexed { index, bookmark ->
            return@mapIndexed if (index == position) {
                bookmark.copy(
                    title = updatedTitle,
                    url = updatedUrl
                )
            } else {
                bookmark
            }
        }

        fragment.viewModel.deleteBookmark(position)

        // Store the edited bookmark in the background
        val viewModel = fragment.viewModel
        val bookmarkItem = updatedBookmarks[position]
        // The insert runs on an IO thread and its subscription is kept in the view model's
        // disposables; the list is posted without waiting for the insert to finish.
        viewModel.disposables.add(
            viewModel.repository.insertBookmark(bookmarkItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )

        fragment.viewModel.postBookmarks(updatedBookmarks.toMutableList())

        dialog.dismiss()
    }
}
