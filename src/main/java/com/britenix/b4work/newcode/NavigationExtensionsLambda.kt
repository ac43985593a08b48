/*
 * Adapts a bottom navigation selection callback by holding seven values captured at construction
 * and passing them, together with the selected item, to navigationItemSelected, whose Boolean
 * result becomes the listener's answer. The Ref holders are mutable boxes, so changes made through
 * them by any code sharing the same instances are visible on the next selection.
 */
package com.britenix.b4work.newcode

import android.util.SparseArray
import android.view.MenuItem

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlin.jvm.internal.Ref

class NavigationExtensionsLambda : BottomNavigationView.OnNavigationItemSelectedListener {

    val listener: BottomNavigationView.OnNavigationItemSelectedListener
    val manager: FragmentManager
    val array: SparseArray<String>
    val ref: Ref.ObjectRef<*>
    val label: String
    val flag: Ref.BooleanRef
    val data: MutableLiveData<*>

    constructor(listener: BottomNavigationView.OnNavigationItemSelectedListener, manager: FragmentManager, array: SparseArray<String>, ref: Ref.ObjectRef<*>, label: String, flag: Ref.BooleanRef, data: MutableLiveData<*>) {
        this.listener = listener
        this.manager = manager
        this.array = array
        this.ref = ref
        this.label = label
        this.flag = flag
        this.data = data
    }

    public override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return navigationItemSelected(this.listener, this.manager, this.array, this.ref, this.label, this.flag, this.data, item)
    }
}
