/*
 * Declares the data-binding base type for the dialog_cv_faq layout, exposing seven views: a
 * button, two images and four text views. Being abstract, it is never instantiated directly. Every
 * inflate and bind overload delegates to ViewDataBinding, which returns the concrete binding for
 * the layout. Overloads without a component use DataBindingUtil's default component, while the
 * deprecated ones take it explicitly.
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

public abstract class DialogCvFaqBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView tvRateUs;

  /**
   * Subclasses pass the binding component, root view and local field count straight to
   * ViewDataBinding, then the seven views already resolved from the layout.
   */
  protected DialogCvFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, ImageView ivClose, ImageView ivLogo, AppCompatTextView tvH1,
      AppCompatTextView tvH2, AppCompatTextView tvH3, AppCompatTextView tvRateUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvH3 = tvH3;
    this.tvRateUs = tvRateUs;
  }

  @NonNull
  public static DialogCvFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCvFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_cv_faq and builds its binding; the type argument
    // fixes the result to this class.
    return ViewDataBinding.<DialogCvFaqBinding>inflateInternal(inflater, R.layout.dialog_cv_faq, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCvFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCvFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above but with no parent and no attaching, so the root gets no parent
    // layout params.
    return ViewDataBinding.<DialogCvFaqBinding>inflateInternal(inflater, R.layout.dialog_cv_faq, null, false, component);
  }

  @NonNull
  public static DialogCvFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCvFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated dialog_cv_faq view through ViewDataBinding with the given
    // component, casting the result to this type.
    return (DialogCvFaqBinding)bind(component, view, R.layout.dialog_cv_faq);
  }
}
