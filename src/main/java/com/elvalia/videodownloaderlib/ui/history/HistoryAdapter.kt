package com.elvalia.videodownloaderlib.ui.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.internal.glue.iq2
import app.databinding.UrlItemBinding
import app.model.UrlItem
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem

/**
 * Rows of the history list. A tap on a row reports SHOW and a tap on its more button
 * OPEN_ACTION_DIALOG, each with the row's adapter position at the time of the tap.
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    var items: List<HistoryItem> = emptyList()

    var onItemAction: ((Int, HistoryItemActionType) -> Unit)? = null

    class HistoryViewHolder(val binding: UrlItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val holder = HistoryViewHolder(iq2.I0(parent, R.layout.adapter_history_item) as UrlItemBinding)
        holder.binding.root.setOnClickListener {
            onItemAction?.invoke(holder.adapterPosition, HistoryItemActionType.SHOW)
        }
        holder.binding.moreButton.setOnClickListener {
            onItemAction?.invoke(holder.adapterPosition, HistoryItemActionType.OPEN_ACTION_DIALOG)
        }
        return holder
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.binding.setItem(UrlItem(items[position]))
        holder.binding.executePendingBindings()
    }
}
