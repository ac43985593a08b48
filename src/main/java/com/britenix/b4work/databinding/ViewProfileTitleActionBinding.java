/*
 * Declares the data-binding form of a profile title row with three TextViews and leaves the
 * concrete subclass to the data binding library. Each inflate and bind call uses
 * R.layout.view_profile_title_action and hands the work to ViewDataBinding, which creates the
 * implementation for that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it as Object.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class ViewProfileTitleActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass can call it; the component, root and _localFieldCount are passed
   * unchanged to ViewDataBinding.
   */
  protected ViewProfileTitleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdd, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewProfileTitleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProfileTitleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id with the given root and attachToRoot and
    // returns the binding built for it.
    return ViewDataBinding.<ViewProfileTitleActionBinding>inflateInternal(inflater, R.layout.view_profile_title_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileTitleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProfileTitleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ViewProfileTitleActionBinding>inflateInternal(inflater, R.layout.view_profile_title_action, null, false, component);
  }

  public static ViewProfileTitleActionBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below expects view to come from
    // view_profile_title_action.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewProfileTitleActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this abstract type.
    return (ViewProfileTitleActionBinding)bind(component, view, R.layout.view_profile_title_action);
  }
}
