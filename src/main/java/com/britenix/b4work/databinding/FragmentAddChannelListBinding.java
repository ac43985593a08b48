/*
 * Gives typed access to the fragment_add_channel_list layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The non-deprecated entry points differ from their deprecated partners only
 * in passing DataBindingUtil's default component.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

/**
 * Data-binding base class for fragment_add_channel_list. The library picks the concrete subclass from the
 * layout, so instances come only through the static inflate and bind methods.
 */
public abstract class FragmentAddChannelListBinding extends ViewDataBinding {
  protected FragmentAddChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. A non-null root also supplies
    // the layout parameters of the top view.
    return ViewDataBinding.<FragmentAddChannelListBinding>inflateInternal(inflater, R.layout.fragment_add_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAddChannelListBinding>inflateInternal(inflater, R.layout.fragment_add_channel_list, null, false, component);
  }

  /**
   * The view must come from fragment_add_channel_list, because the library's result is cast to this class.
   */
  public static FragmentAddChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddChannelListBinding)bind(component, view, R.layout.fragment_add_channel_list);
  }
}
