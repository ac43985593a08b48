/*
 * Abstract data-binding base for a layout holding a single WebView. Every inflate and bind path
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fmt_linkedin, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class FmtLinkedinBinding extends ViewDataBinding {
  @NonNull
  public final WebView linkedinWebView;

  /**
   * Forwards the component, root and local field count to the superclass and keeps the WebView
   * reference as given.
   */
  protected FmtLinkedinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView linkedinWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkedinWebView = linkedinWebView;
  }

  @NonNull
  public static FmtLinkedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtLinkedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtLinkedinBinding>inflateInternal(inflater, R.layout.fmt_linkedin, root, attachToRoot, component);
  }

  @NonNull
  public static FmtLinkedinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtLinkedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, leaving the inflated view detached.
    return ViewDataBinding.<FmtLinkedinBinding>inflateInternal(inflater, R.layout.fmt_linkedin, null, false, component);
  }

  @NonNull
  public static FmtLinkedinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtLinkedinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result, which is looked up by this layout id, to this
    // type.
    return (FmtLinkedinBinding)bind(component, view, R.layout.fmt_linkedin);
  }
}
