/*
 * Checks a set of runtime permissions against the fragment's context and asks the system for them
 * when at least one is not yet granted.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHelper {

    fun requestPermissionsIfMissing(
        fragment: Fragment,
        permissions: Array<String>,
        requestCode: Int,
        onGranted: ((Any?, Any?) -> Unit)? = null,
        onDenied: ((Any?, Any?) -> Unit)? = null
    ) {
        val context = fragment.requireContext()
        val missingPermissions = arrayListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission)
            }
        }
        if (missingPermissions.isNotEmpty()) {
            // The whole requested array is asked for again, not only the missing ones. The answer
            // arrives in the fragment's permission-result callback, tagged with requestCode.
            fragment.requestPermissions(permissions, requestCode)
        }
    }

}
