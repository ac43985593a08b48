/*
 * Gives typed access to the offer_card_item layout through the data binding runtime: an apply
 * button, an OfferHeaderView header and a description text. The class is abstract, and
 * inflateInternal and the base bind return the concrete binding for the layout id. This file only
 * fixes that id and casts the result. Every overload without a component passes DataBindingUtil's
 * default component down, so all paths end in one of two runtime calls.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.OfferHeaderView;

public abstract class OfferCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final OfferHeaderView header;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * The subclass finds the three views before calling this constructor. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected OfferCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnApply, OfferHeaderView header, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.header = header;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static OfferCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferCardItemBinding>inflateInternal(inflater, R.layout.offer_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfferCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout parameters from a container.
    return ViewDataBinding.<OfferCardItemBinding>inflateInternal(inflater, R.layout.offer_card_item, null, false, component);
  }

  @NonNull
  public static OfferCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout id. The cast holds when view is the
    // root of offer_card_item.
    return (OfferCardItemBinding)bind(component, view, R.layout.offer_card_item);
  }
}
