/*
 * Exposes the six views of the channel selector layout as typed fields while the data binding
 * library does the inflating and view mapping. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_channel_selector layout id, and every bind
 * overload ends in ViewDataBinding.bind, so the library picks the concrete subclass from that id.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * protected constructor only receives views a subclass has already found and cast.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.britenix.b4work.newcode.presentation.components.ButtonRoundedView;
import com.britenix.b4work.newcode.presentation.components.home.ChannelItemView;

import com.britenix.b4work.R;

/**
 * Data-binding class of R.layout.fragment_channel_selector; DataBinderMapperImpl maps the layout to the Impl.
 */
public abstract class FragmentChannelSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ButtonRoundedView channelSelectorButtonRoundedAddCompany;

  @NonNull
  public final ChannelItemView channelSelectorChannelItemAll;

  @NonNull
  public final Group channelSelectorGroupAllChannel;

  @NonNull
  public final Group channelSelectorGroupCompaniesList;

  @NonNull
  public final ConstraintLayout channelSelectorMain;

  @NonNull
  public final RecyclerView channelSelectorRecyclerCompanies;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is handed to the
   * superclass unchanged.
   */
  protected FragmentChannelSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonRoundedView channelSelectorButtonRoundedAddCompany, ChannelItemView channelSelectorChannelItemAll, Group channelSelectorGroupAllChannel, Group channelSelectorGroupCompaniesList, ConstraintLayout channelSelectorMain, RecyclerView channelSelectorRecyclerCompanies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelSelectorButtonRoundedAddCompany = channelSelectorButtonRoundedAddCompany;
    this.channelSelectorChannelItemAll = channelSelectorChannelItemAll;
    this.channelSelectorGroupAllChannel = channelSelectorGroupAllChannel;
    this.channelSelectorGroupCompaniesList = channelSelectorGroupCompaniesList;
    this.channelSelectorMain = channelSelectorMain;
    this.channelSelectorRecyclerCompanies = channelSelectorRecyclerCompanies;
  }

  @NonNull
  public static FragmentChannelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; inflateInternal builds the
    // binding registered for the layout id and returns it typed as this class.
    return ViewDataBinding.<FragmentChannelSelectorBinding>inflateInternal(inflater, R.layout.fragment_channel_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentChannelSelectorBinding>inflateInternal(inflater, R.layout.fragment_channel_selector, null, false, component);
  }

  @NonNull
  public static FragmentChannelSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result comes back as
    // the base type and is narrowed here.
    return (FragmentChannelSelectorBinding)bind(component, view, R.layout.fragment_channel_selector);
  }
}
