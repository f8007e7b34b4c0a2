/*
 * Records, in a private preferences file, the wall-clock time of the last review check.
 */
package com.elvalia.reviewlib

import android.content.Context

class TimeManager(context: Context) {
    val sharedPreferences by lazy { context.getSharedPreferences("REVIEW_LIB_SHARED", Context.MODE_PRIVATE) }
    private val editor by lazy { sharedPreferences.edit() }

    fun saveLastChecked() {
        // Stores epoch milliseconds; apply commits asynchronously, reusing one lazily created
        // editor.
        editor.putLong("last_time_checked", System.currentTimeMillis())
        editor.apply()
    }
}
