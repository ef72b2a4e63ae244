/*
 * Checks and requests READ_EXTERNAL_STORAGE for one activity; the request's result is ignored, so
 * callers learn the outcome only by calling isReadPermissionsGranted again later.
 */
package com.dranotix.presencesdk.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class ReadExternalPermissioner(private val activity: FragmentActivity) {

    /**
     * Registration runs at construction, so this object must be created before the activity is
     * started, or AndroidX throws.
     */
    private val readPermissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The permission result is not handled here
    }

    fun isReadPermissionsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun launchReadPermission() {
        // Returns at once, before the user answers the prompt.
        readPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

}
