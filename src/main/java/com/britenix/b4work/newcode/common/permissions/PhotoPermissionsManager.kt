/*
 * Requests and checks the camera permission for a FragmentActivity. Requests go through Dexter,
 * which reports the outcome to a listener. Checks read the current grant state directly. A null
 * activity makes every check return false.
 */
package com.britenix.b4work.newcode.common.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class PhotoPermissionsManager(private val activity: FragmentActivity?) : PhotoPermissionsService {

    override fun requestCameraPermission(onPermissionGranted: () -> Unit) {
        requestPermission(Manifest.permission.CAMERA, onPermissionGranted)
    }

    /**
     * Only reads the current state and never prompts the user.
     */
    override fun hasCameraPermission(): Boolean {
        return checkPermission(Manifest.permission.CAMERA)
    }

    /**
     * The callback runs only on grant; denial shows a toast and never calls it. A rationale shows
     * a toast and continues the request.
     */
    private fun requestPermission(permission: String, onPermissionGranted: () -> Unit) {
        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        onPermissionGranted()
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        Toast.makeText(activity, "onPermissionRationaleShouldBeShown", Toast.LENGTH_SHORT).show()
                        // Dexter leaves the request pending until the token is continued or
                        // cancelled, so this call lets the system dialog appear after the toast.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {

                        Toast.makeText(activity, "onPermissionDenied", Toast.LENGTH_SHORT).show()
                    }
                })
                .check()
    }

    private fun checkPermission(permission: String): Boolean {
        // Activity.checkSelfPermission exists only from API 23. Older versions go through
        // ContextCompat, which handles the pre-23 case.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With a null activity the safe call yields null, which never equals
            // PERMISSION_GRANTED, so the result is false.
            activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } else {
            activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
