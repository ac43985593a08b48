// Replacement for navigation-fragment-ktx (androidx.navigation.fragment), which no registry here serves: the
// extension the app calls, over the served NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
