/*
 * Wraps the fused location client to send high-accuracy location updates to a listener, and can
 * ask the user to turn on location settings. The init block creates the client and the update
 * request and sets requestingLocationUpdates, so the host's onResume starts updates and onPause
 * removes them. The instance is itself the LocationCallback, so the same object registers and
 * unregisters. Each location in a delivered batch goes to the listener on the main thread.
 * enableGps checks the settings and, on a resolvable failure, shows the system dialog through the
 * fragment if one is set, or through the Activity context; the result comes back with requestId.
 */
package com.britenix.b4work.newcode.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.britenix.b4work.newcode.presentation.extensions.notNull

class GeoLocationManager(
    val context: Context,
    val listener: GeoLocationManagerListener? = null,
) : LocationCallback() {
    companion object {
        // Location Updates
        private const val UPDATE_INTERVAL = 10000L
        /**
         * Upper limit on how often updates arrive, at most one every 5 seconds, even if other apps
         * trigger fixes more often.
         */
        private const val FASTEST_INTERVAL = 5000L
    }

    /**
     * Assigned in init, so it is non-null for every method below.
     */
    private var fusedLocationClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null

    /**
     * Gates onResume; init sets it to true, so each onResume registers for updates.
     */
    private var requestingLocationUpdates = false

    /**
     * When set, enableGps shows the resolution dialog from this fragment, so the result reaches
     * the fragment's onActivityResult.
     */
    var fragment: Fragment? = null

    /**
     * The primary constructor and init run first, so the client and the request exist before the
     * fragment is stored.
     */
    constructor(
        fragment: Fragment,
        context: Context,
        listener: GeoLocationManagerListener?,
    ) : this(
        context = context,
        listener = listener,
    ) {
        this.fragment = fragment
    }

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        requestingLocationUpdates = true
        // Must run before any onResume, because startLocationUpdates dereferences locationRequest
        // with !!.
        createLocationRequest()
    }

    fun onResume() {
        if (requestingLocationUpdates) {
            startLocationUpdates()
        }
    }

    fun onPause() {
        stopLocationUpdates()
    }

    fun createLocationRequest() {
        locationRequest = LocationRequest.create()?.apply {
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * The caller must hold location permission before onResume; the fused client throws
     * SecurityException without it.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Passing the main looper makes onLocationResult run on the UI thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest!!,
            this,
            Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        // Removal is keyed by the callback object, which is this same instance.
        fusedLocationClient.removeLocationUpdates(this)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        locationResult ?: return

        // One result can batch several fixes; each is forwarded in list order.
        for (location in locationResult.locations) {
            listener?.onLocationChange(location)
        }
    }

    /**
     * Checks only the GPS provider, so a device using network-only location reports false.
     */
    fun isGpsEnable(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * requestId comes back as the request code of the resolution result.
     */
    fun enableGps(requestId: Int) {
        // Local request used only for the settings check; the update request stored in the field
        // is not changed.
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { response ->
            val states = response.locationSettingsStates
            states?.isLocationPresent
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    when {
                        notNull(fragment) -> {
                            // The four arguments after requestId are the fill-in intent, flags
                            // mask, flag values and extra flags, then options.
                            fragment?.startIntentSenderForResult(
                                exception.resolution.intentSender, requestId,
                                null,
                                0,
                                0,
                                0,
                                null
                            )
                        }
                        else -> {
                            // Here context must be an Activity, otherwise the cast throws
                            // ClassCastException.
                            exception.startResolutionForResult(context as Activity, requestId)
                        }
                    }
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }

    // region Listener
    interface GeoLocationManagerListener {
        /**
         * Called once per location, on the main thread.
         */
        fun onLocationChange(location: Location)
    }
    // endregion
}
