/*
 * Gives typed access to the four views of the b4w_toolbar layout through the data binding runtime.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.b4w_toolbar, and
 * each bind overload ends in ViewDataBinding.bind with the same layout ID. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class B4wToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final AppCompatTextView tvToolbar;

  /**
   * Only a subclass can call this, since the class is abstract and the constructor protected. The
   * base class receives the component, root and local field count first, then the four views are
   * kept as public final fields.
   */
  protected B4wToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRightIcon, TextView tvRightText, AppCompatTextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.tvRightText = tvRightText;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static B4wToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so the result
    // matches passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static B4wToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<B4wToolbarBinding>inflateInternal(inflater, R.layout.b4w_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static B4wToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static B4wToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the toolbar comes back detached and the
    // caller has to add it to a hierarchy itself.
    return ViewDataBinding.<B4wToolbarBinding>inflateInternal(inflater, R.layout.b4w_toolbar, null, false, component);
  }

  public static B4wToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static B4wToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.b4w_toolbar and casts the returned ViewDataBinding to this
    // type.
    return (B4wToolbarBinding)bind(component, view, R.layout.b4w_toolbar);
  }
}
