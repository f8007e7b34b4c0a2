/*
 * A horizontal, centred row that inflates path_item_layout into itself, shows a DirectoryModel's
 * name in its directory_name text view, and hands that model to a registered callback when
 * touched. setDirectoryModel should run before any touch, otherwise the callback receives null.
 */
package com.elvalia.videodownloaderlib.ui.settings

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.file.DirectoryModel

class PathLayout(context: Context) : LinearLayout(context) {

    private var directorySelectedListener: ((DirectoryModel?) -> Unit)? = null

    private var directoryModel: DirectoryModel? = null

    private var directoryNameView: TextView? = null
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val layoutInflater =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.path_item_layout, this)

        directoryNameView = findViewById(R.id.directory_name)
    }

    /**
     * The listener fires on the initial press, not on release. Returning true claims the gesture;
     * every other action returns false without notifying.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            directorySelectedListener?.invoke(directoryModel)
            return true
        }
        return false
    }

    fun setDirectoryModel(directoryModel: DirectoryModel) {
        this.directoryModel = directoryModel
        directoryNameView?.text = directoryModel.name
    }

    fun setOnDirectorySelectedListener(listener: ((DirectoryModel?) -> Unit)?) {
        directorySelectedListener = listener
    }
}
