// Replacement for koin-android-viewmodel 2.2 (org.koin.android.viewmodel), built against the support-era
// android.arch classes: hands on to its served AndroidX twin, koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel

typealias ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner
