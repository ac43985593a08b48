/*
 * Data-binding base for the item_rgpd_content layout that exposes its checkbox and rgpdText views.
 * Each inflate and bind overload passes the layout id to ViewDataBinding helpers, which create the
 * concrete binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class ItemRgpdContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView rgpdText;

  /**
   * Called by a concrete subclass once the views are mapped; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  protected ItemRgpdContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, TextView rgpdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rgpdText = rgpdText;
  }

  @NonNull
  public static ItemRgpdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRgpdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_rgpd_content and returns the binding the library maps to that
    // layout id; the view is attached only if attachToRoot is true.
    return ViewDataBinding.<ItemRgpdContentBinding>inflateInternal(inflater, R.layout.item_rgpd_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRgpdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRgpdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the view is created standalone.
    return ViewDataBinding.<ItemRgpdContentBinding>inflateInternal(inflater, R.layout.item_rgpd_content, null, false, component);
  }

  public static ItemRgpdContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRgpdContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view already inflated from item_rgpd_content; the cast assumes the library
    // maps that layout id to a subclass of this type.
    return (ItemRgpdContentBinding)bind(component, view, R.layout.item_rgpd_content);
  }
}
