/*
 * Typed access to the five views of dialog_check, built on ViewDataBinding. Each inflate overload
 * reaches inflateInternal with R.layout.dialog_check, either under the caller's parent with the
 * caller's attach flag, or with no parent and attach false. bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.britenix.b4work.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

/**
 * Data-binding class of the design layout dialog_check: icon, title, a check box and one button.
 */
public abstract class DialogCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPrimary;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatCheckBox tvCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * DialogCheckBindingImpl passes the views in this parameter order and passes 0 for
   * _localFieldCount.
   */
  protected DialogCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnPrimary, ImageView ivClose, ImageView ivIcon, AppCompatCheckBox tvCheck, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, and root and attachToRoot go straight through to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckBinding>inflateInternal(inflater, R.layout.dialog_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached for the caller to place, for instance as dialog
    // content.
    return ViewDataBinding.<DialogCheckBinding>inflateInternal(inflater, R.layout.dialog_check, null, false, component);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_check layout.
    return (DialogCheckBinding)bind(component, view, R.layout.dialog_check);
  }
}
