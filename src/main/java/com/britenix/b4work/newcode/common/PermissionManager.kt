/*
 * Checks and requests runtime permissions for a fragment or an Activity and reports each outcome
 * to a listener, keyed by requestId. checkPermissions only reports the current state, while
 * requestPermissions asks the system for the missing permissions only. The host must forward its
 * onRequestPermissionsResult to this class, which clears the requesting flag and sorts the result
 * into granted, denied with rationale, or don't ask again. While requesting is true, further
 * requests are dropped.
 */
package com.britenix.b4work.newcode.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.britenix.b4work.newcode.presentation.extensions.notNull

class PermissionManager(
    val context: Context?,
    val listener: PermissionManagerListener?,
) {
    // references
    companion object {
        private val TAG = this::class.java.simpleName
    }

    // properties
    var requesting: Boolean = false

    /**
     * When set, requests go through the fragment, so the result arrives in the fragment's
     * onRequestPermissionsResult.
     */
    var fragment: Fragment? = null

    constructor(
        fragment: Fragment,
        context: Context?,
        listener: PermissionManagerListener?
    ) : this(
        context = context,
        listener = listener
    ) {
        this.fragment = fragment
    }

    // region Manager Functions
    fun checkPermissions(permissions: Array<String>, requestId: Int) {
        // Shows no dialog; a missing permission is reported as onNoGrantedAfterCheck.
        if (checkPermissions(permissions)) {
            listener?.onGrantedPermissions(requestId)
        } else {
            listener?.onNoGrantedAfterCheck(requestId)
        }
    }

    fun requestPermissions(permissions: Array<String>, requestId: Int) {
        val permissionsNeeded: MutableList<String> = ArrayList()
        // A null context is reported as granted and nothing is requested.
        if (checkPermissions(permissions) || context == null) {
            listener?.onGrantedPermissions(requestId)
            return
        }

        // Example: asking for camera and location with camera already granted puts only location
        // in the dialog.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission( // permission not granted
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permission)
            }
        }

        if (permissionsNeeded.isNotEmpty()) { // request access
            // A second call while a dialog is pending returns with no callback.
            if (requesting) return

            requesting = true

            val request = permissionsNeeded.toTypedArray()

            //Request permissions
            when {
                notNull(fragment) -> {
                    fragment?.requestPermissions(request, requestId)
                }
                else -> {
                    // Without a fragment, context must be an Activity, or the cast throws.
                    ActivityCompat.requestPermissions(
                        context as Activity,
                        request,
                        requestId
                    )
                }
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        requesting = false

        // Starts as granted; an empty grantResults array leaves it so, otherwise any denied entry
        // clears it.
        var granted: Boolean = true
        if (grantResults.isNotEmpty()) {
            for (index in permissions.indices) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    granted = false
                    break
                }
            }
        }
        if (!granted) {
            // Rationale true for any permission means a plain denial; false after a denial means
            // the system will no longer show the dialog.
            if (shouldShowRequestPermissionRationale(permissions)) {
                listener?.onNoGrantedAfterRequest(requestCode)
            } else {
                listener?.onDontAskAgain(requestCode)
            }
        } else {
            listener?.onGrantedPermissions(requestCode)
        }
    }
    // endregion

    // region Functions
    fun checkPermissions(permissions: Array<String>): Boolean {
        // Below API 23 permissions are granted at install, so the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//  permission check
            // An empty array or a null context also yields true.
            if (permissions.isNotEmpty() && context != null) { //permissions list requested
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission( //permission not granted
                            context,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
        }
        return true //no permissions requested or all permissions granted
    }

    private fun shouldShowRequestPermissionRationale(permissions: Array<out String>): Boolean {
        for (permission in permissions) {
            // Casts context to Activity even when a fragment is set, so context must be an
            // Activity here.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    permission
                )
            ) {
                return true
            }
        }
        return false
    }
    // endregion

    // region Permissions manager utils
    fun showInstalledAppDetails(
        context: Context) {
        // Opens this app's system settings screen through a "package:" URI, where the user can
        // grant permissions by hand, for example after onDontAskAgain.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.parse("package:" + context.packageName)
        intent.data = uri
        context.startActivity(intent)
    }
    // endregion

    // region Listener
    interface PermissionManagerListener {
        fun onGrantedPermissions(requestId: Int)
        fun onNoGrantedAfterCheck(requestId: Int)
        fun onNoGrantedAfterRequest(requestId: Int)
        fun onDontAskAgain(requestId: Int)
    }
    // endregion
}
