/*
 * Runs each bottom-navigation tab as its own NavHostFragment in one container, tagged by index,
 * with only the shown one attached. The setup function and navigationItemSelected share a graph-id
 * to tag map, two mutable boxes for the shown tag and the on-first-tab flag, and a LiveData of the
 * shown controller. Leaving the first tab is a back-stack transaction named after its tag, so Back
 * returns to it.
 */
package com.britenix.b4work.newcode

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlin.jvm.internal.Ref

/**
 * False when the controller, its current destination or the action is missing, so callers need no
 * null checks.
 */
fun NavController?.canNavigateTo(@IdRes actionId: Int): Boolean =
    this?.currentDestination?.getAction(actionId) != null

/**
 * Navigates only when the action is reachable from the current destination, so a repeated tap
 * does nothing instead of throwing.
 */
fun NavController.navigateSafe(@IdRes actionId: Int, params: Bundle? = null) {
    if (canNavigateTo(actionId)) {
        navigate(actionId, params)
    }
}

/**
 * The extension above compiles to a static navigateSafe with the same JVM signature in this file's
 * class; this name avoids the clash.
 */
@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, @IdRes actionId: Int, params: Bundle? = null) =
    navController.navigateSafe(actionId, params)

/**
 * One NavHostFragment with its own back stack per graph in [navGraphIds]; the menu item ids are the
 * graph ids. Returns the selected controller and the controllers in the order of [navGraphIds].
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    listener: BottomNavigationView.OnNavigationItemSelectedListener
): Pair<LiveData<NavController>, List<NavController>> {
    // Graph ids double as menu item ids, so the listeners find a tab's fragment from the item id.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    val controllers = mutableListOf<NavController>()
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        controllers.add(navHostFragment.navController)

        if (index == 0) {
            firstFragmentGraphId = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)

        // Only the menu's current tab is attached; the rest are detached but kept with their
        // state.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Mutable boxes shared by the listeners, so a change one makes is seen by the others.
    val selectedItemTag = Ref.ObjectRef<String>().apply { element = graphIdToTagMap[selectedItemId] }
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    val isOnFirstFragment = Ref.BooleanRef().apply { element = selectedItemTag.element == firstFragmentTag }

    setOnNavigationItemSelectedListener(
        NavigationExtensionsLambda(
            listener, fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag,
            isOnFirstFragment, selectedNavController
        )
    )

    setOnNavigationItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // Runs after the listeners are set, so switching selectedItemId for a graph that handled the
    // intent's deep link goes through navigationItemSelected.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        if (navHostFragment.navController.handleDeepLink(intent) &&
            selectedItemId != navHostFragment.navController.graph.id
        ) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    // When the first tab's transaction has left the back stack, for example by Back, while another
    // tab was shown, the menu goes back to the first tab.
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstFragment.element && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            selectedItemId = firstFragmentGraphId
        }
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
    return selectedNavController to controllers
}

/**
 * The body of the bottom navigation's item listener (see [NavigationExtensionsLambda]): shows the
 * selected graph's NavHostFragment and keeps the first graph under it on the back stack.
 */
@Suppress("UNCHECKED_CAST")
fun navigationItemSelected(
    listener: BottomNavigationView.OnNavigationItemSelectedListener,
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    selectedItemTag: Ref.ObjectRef<*>,
    firstFragmentTag: String,
    isOnFirstFragment: Ref.BooleanRef,
    selectedNavController: MutableLiveData<*>,
    item: MenuItem
): Boolean {
    // A commit after state is saved would throw, so the switch is refused and the menu keeps its
    // item.
    if (fragmentManager.isStateSaved) {
        return false
    }
    val newlySelectedItemTag = graphIdToTagMap[item.itemId]
    if (selectedItemTag.element == newlySelectedItemTag) {
        return false
    }
    // Undoes the last switch first. Tabs #0, #1, #2: going from #1 to #2 pops the entry that
    // showed #1 over #0, then shows #2 over #0, so the entry is replaced, not stacked.
    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    // The item id must be a mapped graph id, or the cast of the missing fragment fails.
    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

    // For the first tab the pop alone re-attaches it, so no transaction is needed.
    if (firstFragmentTag != newlySelectedItemTag) {
        fragmentManager.beginTransaction()
            .attach(selectedFragment)
            .setPrimaryNavigationFragment(selectedFragment)
            // The other tabs were popped above; only the first one is still attached.
            .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
            .addToBackStack(firstFragmentTag)
            .setReorderingAllowed(true)
            .commit()
    }
    (selectedItemTag as Ref.ObjectRef<String>).element = newlySelectedItemTag
    isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
    (selectedNavController as MutableLiveData<NavController>).value = selectedFragment.navController
    // The caller's listener decides the return value, and with it whether the item shows as
    // selected.
    return listener.onNavigationItemSelected(item)
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

private fun obtainNavHostFragment(fragmentManager: FragmentManager, fragmentTag: String, navGraphId: Int, containerId: Int): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    // Added with commitNow so the caller can read its navController and graph right away.
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    for (index in 0 until backStackEntryCount) {
        if (getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

/**
 * Tags depend only on position, so they match across recreation while navGraphIds keeps its order.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
