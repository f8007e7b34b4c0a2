/*
 * Binds a video info page to its layout: the secondary constructor maps the inflated views into a
 * 17-slot array, and the primary constructor hands them to the parent binding. Setters for the
 * page state and the adapter record what changed in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the binding's lock and writes only the
 * affected views. The page-state pass formats the duration, loads the icon through the shared
 * Picasso instance, and picks a Wi-Fi or cellular drawable from the current network.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.elvalia.videodownloaderlib.R
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.DrawableResources
import app.videoinfo.VideoInfoAdapter
import app.videoinfo.VideoInfoPageViewState
import app.image.PicassoHolder
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import com.elvalia.videodownloaderlib.util.app.NetworkType

/**
 * Slots 0 to 5 of objects hold the views found by the layout's binding tags, with slot 0 the root;
 * slots 6 to 16 are filled by the id lookups in viewsWithIds.
 */
class VideoInfoBinding private constructor(component: DataBindingComponent?, view: View, objects: Array<Any?>) :
    DownloadPageBinding(
        component,
        view,
        0,
        objects[14] as View?,
        objects[10] as AppCompatImageView?,
        objects[6] as Group?,
        objects[13] as View?,
        objects[3] as TextView?,
        objects[12] as View?,
        objects[9] as TextView?,
        objects[1] as AppCompatImageView?,
        objects[15] as TextView?,
        objects[7] as Group?,
        objects[8] as TextView?,
        objects[11] as FrameLayout?,
        objects[2] as AppCompatImageView?,
        objects[5] as RecyclerView?,
        objects[4] as AppCompatTextView?,
        objects[16] as TextView?
    ) {

    /**
     * mapBindings is given 17 slots, one per index used by the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, viewsWithIds))

    companion object {
        // Maps each layout id to its slot in the objects array; views without a binding expression
        // are found this way.
        val viewsWithIds =
            SparseIntArray().apply {
                put(R.id.completed_group, 6)
                put(R.id.parse_group, 7)
                put(R.id.parse_message, 8)
                put(R.id.network, 9)
                put(R.id.close_image, 10)
                put(R.id.video_content, 11)
                put(R.id.name_divider, 12)
                put(R.id.divider, 13)
                put(R.id.action_divider, 14)
                put(R.id.no, 15)
                put(R.id.yes, 16)
            }
    }

    val rootLayout: ConstraintLayout

    // 1: pageState changed, 2: adapter changed, 4: everything invalidated
    var dirtyFlags: Long = -1

    init {
        // The tags are cleared once the views have been mapped from them.
        titleText.tag = null
        rootLayout = objects[0] as ConstraintLayout
        rootLayout.tag = null
        closeIcon.tag = null
        playIcon.tag = null
        recyclerView.tag = null
        headerText.tag = null
        view.apply {
            // Storing the binding on the root view lets it be fetched from that view later.
            setTag(R.id.dataBinding, this@VideoInfoBinding)
        }
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and reset in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val result = this.dirtyFlags
            this.dirtyFlags = 0
            result
        }

        val pageState = this.pageState
        val videoItem = this.videoItem

        var durationVisibility = 0
        var itemNameText: String? = null
        var itemDurationText: String? = null
        var videoIconUrlText: String? = null
        var videoCompletedDownloadingIconDrawable: Drawable? = null

        // Mask 5 covers the page-state bit (1) and the invalidate-all bit (4).
        if ((dirtyFlags and 5L) != 0L && pageState != null) {
            if (pageState.item.durationInMilliSeconds == 0L) {
                // Without this, durationVisibility stays 0, which is View.VISIBLE.
                durationVisibility = View.GONE
            }
            itemNameText = pageState.item.name
            videoIconUrlText = pageState.item.iconUrl

            // Total minutes and remaining seconds, each padded to two digits
            val minutes = pageState.item.durationInMilliSeconds / 1000 / 60
            val seconds = pageState.item.durationInMilliSeconds / 1000 % 60
            val mm = if (minutes < 10) "0$minutes" else minutes.toString()
            val ss = if (seconds < 10) "0$seconds" else seconds.toString()
            itemDurationText = "$mm:$ss"

            val context = root.context
            // MOBILE is kept when no network details are reported.
            var networkType = NetworkType.MOBILE
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the transport is read from NetworkCapabilities; older versions use the
            // network info type.
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    networkType =
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            NetworkType.WIFI
                        } else {
                            NetworkType.MOBILE
                        }
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    networkType = if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        NetworkType.WIFI
                    } else {
                        NetworkType.MOBILE
                    }
                }
            }
            videoCompletedDownloadingIconDrawable = when (networkType) {
                NetworkType.WIFI ->
                    ContextCompat.getDrawable(context, DrawableResources.ic_wifi)
                NetworkType.MOBILE ->
                    ContextCompat.getDrawable(context, DrawableResources.ic_cellular)
            }
        }

        // With a null pageState the texts, the drawable and the visibility are still written,
        // using their null and 0 defaults.
        if ((dirtyFlags and 5L) != 0L) {
            TextBindingAdapter.setText(titleText, itemDurationText)
            titleText.visibility = durationVisibility

            closeIcon.apply {
                setImageDrawable(videoCompletedDownloadingIconDrawable)
            }

            playIcon.apply {
                // No image is loaded when the icon URL is null.
                videoIconUrlText?.let {
                    // requireNotNull throws IllegalArgumentException with this message if
                    // PicassoHolder has not been initialised.
                    val picasso = requireNotNull(PicassoHolder.picasso) {
                        "Did you forget to call PicassoProvider.initialize() in your application?"
                    }
                    picasso.load(it).into(this, null)
                }
            }

            TextBindingAdapter.setText(headerText, itemNameText)
        }
        // Mask 6 covers the adapter bit (2) and the invalidate-all bit (4).
        if ((dirtyFlags and 6L) != 0L) {
            this.recyclerView.adapter = videoItem
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both masks in executeBindings, so every view is rebound.
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVideoItem(videoItem: VideoInfoAdapter?) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // adapter.
        this.videoItem = videoItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        // Observers are notified with property id 2 before the rebind is requested.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setPageState(pageState: VideoInfoPageViewState?) {
        // Only bit 1 is set, so only the page-state views are rewritten.
        this.pageState = pageState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
}
