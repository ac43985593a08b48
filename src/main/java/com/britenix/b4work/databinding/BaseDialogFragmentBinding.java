/*
 * Holds typed references to the OK button, the close icon, the logo and three heading text views
 * of the base_dialog_fragment layout, built through the data binding runtime. Every call path ends
 * in one of two ViewDataBinding helpers, always with R.layout.base_dialog_fragment:
 * inflateInternal for new views and bind for an existing one. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class BaseDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvH1;

  @NonNull
  public final AppCompatTextView tvH2;

  @NonNull
  public final AppCompatTextView tvH3;

  /**
   * Callable only from a subclass. The base ViewDataBinding constructor receives the component,
   * root view and local field count before the six views are stored.
   */
  protected BaseDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, ImageView ivClose, ImageView ivLogo, AppCompatTextView tvH1,
      AppCompatTextView tvH2, AppCompatTextView tvH3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvH3 = tvH3;
  }

  @NonNull
  public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged to the deprecated overload, together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogFragmentBinding>inflateInternal(inflater, R.layout.base_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogFragmentBinding>inflateInternal(inflater, R.layout.base_dialog_fragment, null, false, component);
  }

  public static BaseDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout ID to BaseDialogFragmentBinding.
    return (BaseDialogFragmentBinding)bind(component, view, R.layout.base_dialog_fragment);
  }
}
