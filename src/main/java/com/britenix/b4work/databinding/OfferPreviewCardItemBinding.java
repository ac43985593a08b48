/*
 * Gives typed access to the offer_preview_card_item layout, which has the same three views as the
 * offer card: an apply button, an OfferHeaderView header and a description text. Each inflate
 * overload falls through to inflateInternal with this layout id, and each bind overload falls
 * through to the base bind. Overloads that take no component use DataBindingUtil's default one.
 * The concrete subclass returned by the runtime fills the fields through the protected
 * constructor.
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

public abstract class OfferPreviewCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final OfferHeaderView header;

  @NonNull
  public final AppCompatTextView tvDescription;

  protected OfferPreviewCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnApply, OfferHeaderView header, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.header = header;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static OfferPreviewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferPreviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferPreviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent. With false, root only supplies layout
    // parameters to the inflated views.
    return ViewDataBinding.<OfferPreviewCardItemBinding>inflateInternal(inflater, R.layout.offer_preview_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfferPreviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no layout parameters from a container.
    return ViewDataBinding.<OfferPreviewCardItemBinding>inflateInternal(inflater, R.layout.offer_preview_card_item, null, false, component);
  }

  @NonNull
  public static OfferPreviewCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferPreviewCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, so the cast holds when view is the
    // root of offer_preview_card_item.
    return (OfferPreviewCardItemBinding)bind(component, view, R.layout.offer_preview_card_item);
  }
}
