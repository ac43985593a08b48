/*
 * Exposes the two buttons, the logo, the close icon and the three text views of the
 * base_dialog_2buttons layout as public final fields of a data binding class. New views are
 * inflated through ViewDataBinding.inflateInternal with that layout ID, and an existing view is
 * bound through ViewDataBinding.bind. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() before handing off to the longer, deprecated ones.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class BaseDialog2buttonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnTwo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTwoButtonDialogClose;

  @NonNull
  public final AppCompatTextView tvH1;

  @NonNull
  public final AppCompatTextView tvH2;

  @NonNull
  public final AppCompatTextView tvH3;

  /**
   * Protected on an abstract class, so only a subclass builds an instance. It forwards the first
   * three arguments to ViewDataBinding and keeps the seven views in the order given.
   */
  protected BaseDialog2buttonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOne, AppCompatButton btnTwo, ImageView ivLogo,
      ImageView ivTwoButtonDialogClose, AppCompatTextView tvH1, AppCompatTextView tvH2,
      AppCompatTextView tvH3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.ivLogo = ivLogo;
    this.ivTwoButtonDialogClose = ivTwoButtonDialogClose;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvH3 = tvH3;
  }

  @NonNull
  public static BaseDialog2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the arguments unchanged to the deprecated four-argument form, adding the default
    // component. root may be null, and attachToRoot decides whether inflateInternal adds the
    // result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialog2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialog2buttonsBinding>inflateInternal(inflater, R.layout.base_dialog_2buttons, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialog2buttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialog2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the overload above but with a null root and attachToRoot false, so
    // the dialog content comes back unattached.
    return ViewDataBinding.<BaseDialog2buttonsBinding>inflateInternal(inflater, R.layout.base_dialog_2buttons, null, false, component);
  }

  public static BaseDialog2buttonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialog2buttonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.base_dialog_2buttons, and the returned ViewDataBinding is
    // cast to this class.
    return (BaseDialog2buttonsBinding)bind(component, view, R.layout.base_dialog_2buttons);
  }
}
