@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.res.drawable

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.PicassoHolder
import com.elvalia.videodownloaderlib.data.file.ImageFormat
import com.elvalia.videodownloaderlib.data.file.VideoFormat
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import io.reactivex.ObservableEmitter
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

// The app's shared view, file and Rx helpers. Java calls them as ViewUtils.x(receiver, ...), Kotlin
// as receiver.x(...) or x(...). ConfirmDialog.kt adds the yes/no dialog to the same ViewUtils class.

private const val KEY_SAVE_PATH = "key_save_path_preference"

/**
 * Side of the bitmap drawn for a drawable that has no intrinsic size, such as a plain shape.
 */
private const val DEFAULT_ICON_SIZE = 96

/**
 * Passes value to the subscriber unless it has already disposed.
 */
fun <T : Any> ObservableEmitter<T>.emitNext(value: T) {
    if (!isDisposed) {
        onNext(value)
    }
}

/**
 * A plain GET of this URL.
 */
fun String.buildRequest(): Request = Request.Builder().url(this).build()

fun createSnackbar(view: View, message: String, duration: Int): Snackbar =
    Snackbar.make(view, message, duration)

fun ViewDataBinding.showSnackbar(message: String, duration: Int) {
    createSnackbar(root, message, duration).show()
}

/**
 * Lays the list out as a vertical list.
 */
fun setupRecyclerView(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}

/**
 * The folder chosen in the settings, or the public Downloads folder while none is chosen. It has
 * no trailing separator.
 */
fun defaultSavePath(preferences: SharedPreferences): String {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    return preferences.getString(KEY_SAVE_PATH, downloads) ?: downloads
}

/**
 * The app-private folder that holds the PIN-protected videos, ending with a separator.
 */
val Context.privateFolderPath: String
    get() = File(filesDir, "private_videos").absolutePath + "/"

/**
 * The folder that holds one JSON record per saved video, ending with a separator.
 */
fun Context.getSavedItemsFolderPath(): String = File(filesDir, "saved_videos").absolutePath + "/"

/**
 * Keeps letters, digits, dots, dashes and underscores; every other character becomes an
 * underscore. For example, "my clip?.mp4" gives "my_clip_.mp4".
 */
fun String.toFileName(): String = replace(Regex("[^A-Za-z0-9._-]"), "_")

/**
 * Asks the media scanner to scan the path again, so the gallery adds a new file or drops a deleted
 * one.
 */
fun Context.notifyGallery(path: String) {
    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
}

fun File.isImageFile(): Boolean = ImageFormat.values().any { name.endsWith(it.extension, true) }

fun File.isVideoFile(): Boolean = VideoFormat.values().any { name.endsWith(it.extension, true) }

/**
 * Draws the drawable into a bitmap and returns it as Base64 PNG text, the form in which tabs and
 * bookmarks store their icons.
 */
fun drawableToBase64(context: Context, @DrawableRes drawableRes: Int): String {
    val drawable = ContextCompat.getDrawable(context, drawableRes)!!
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: DEFAULT_ICON_SIZE
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: DEFAULT_ICON_SIZE
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    val output = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
    return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
}

/**
 * The text with surrounding whitespace removed.
 */
fun TextView.textValue(): String = text?.toString().orEmpty().trim()

/**
 * A popup around the view that closes on a touch outside it; the caller shows it.
 */
fun createPopupWindow(contentView: View): PopupWindow =
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun setImageBitmap(imageView: ImageView, bitmap: Bitmap?) {
    imageView.setImageBitmap(bitmap)
}

/**
 * Loads the image at url into the view through the app's Picasso.
 */
fun loadImage(imageView: ImageView, url: String?) {
    (PicassoHolder.picasso ?: Picasso.get()).load(url).into(imageView)
}

/**
 * A disabled view is drawn half transparent.
 */
fun setEnabledAlpha(view: View, enabled: Boolean) {
    view.alpha = if (enabled) 1f else 0.5f
}

/**
 * The file name without its extension, e.g. "Facebook_1600000000000.mp4" gives
 * "Facebook_1600000000000".
 */
fun formatName(name: String): String = name.substringBeforeLast('.')
