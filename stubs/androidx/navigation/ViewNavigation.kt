// Replacement for navigation-runtime-ktx (androidx.navigation), which no registry here serves: the extension the
// app calls, over the served Navigation.
package androidx.navigation

import android.view.View

fun View.findNavController(): NavController = Navigation.findNavController(this)
