/*
 * Declares the data-binding base type for the terms layout, which exposes the included toolbar's
 * binding and the WebView, while FragmentTermsBindingImpl supplies the binding logic. Every
 * inflate and bind overload here passes R.layout.fragment_terms on to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and uses the default binding component
 * when none is given.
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

public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * FragmentTermsBindingImpl passes 1, for the toolbar.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      B4wToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed on unchanged, so attachment is left to the
    // data-binding library.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as calling the three-argument inflate
    // with null and false.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout being registered to a FragmentTermsBinding subtype.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
