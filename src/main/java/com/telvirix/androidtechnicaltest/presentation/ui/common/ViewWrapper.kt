package com.telvirix.androidtechnicaltest.presentation.ui.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Generic RecyclerView holder that exposes its item view with its concrete type.
 */
class ViewWrapper<out V : View> constructor(val view: V): RecyclerView.ViewHolder(view)
