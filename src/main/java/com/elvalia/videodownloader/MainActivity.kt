/*
 * Acts only as a launcher: it opens the video downloader screen with the exit dialog enabled and
 * closes itself.
 */
package com.elvalia.videodownloader

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, VideoDownloaderActivity::class.java)
        // Passing true here asks the downloader screen to show its exit dialog.
        intent.putExtra("KEY_SHOW_EXIT_DIALOG", true)
        startActivity(intent)
        // Finishing removes this empty activity from the back stack, so back does not return to
        // it.
        finish()
    }
}
