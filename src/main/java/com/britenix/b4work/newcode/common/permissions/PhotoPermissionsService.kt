/*
 * Contract to check camera permission and request it, running a callback once granted.
 */
package com.britenix.b4work.newcode.common.permissions

interface PhotoPermissionsService {
    fun requestCameraPermission(onPermissionGranted: () -> Unit)
    fun hasCameraPermission(): Boolean
}
