/*
 * Data-binding base for the kq_back_test_activity layout that exposes only its root FrameLayout.
 * All inflate paths go through ViewDataBinding.inflateInternal with that layout id. bind reuses a
 * view that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class KqBackTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout kqBackTestActivityRoot;

  /**
   * Subclasses pass the mapped root FrameLayout here after the library has found it.
   */
  protected KqBackTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout kqBackTestActivityRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kqBackTestActivityRoot = kqBackTestActivityRoot;
  }

  @NonNull
  public static KqBackTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqBackTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, builds the matching binding, and attaches the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<KqBackTestActivityBinding>inflateInternal(inflater, R.layout.kq_back_test_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KqBackTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses the default component and creates the view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqBackTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with attach set to false leaves the new view without layout params from a
    // container.
    return ViewDataBinding.<KqBackTestActivityBinding>inflateInternal(inflater, R.layout.kq_back_test_activity, null, false, component);
  }

  public static KqBackTestActivityBinding bind(@NonNull View view) {
    // Uses the default component when binding a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KqBackTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from kq_back_test_activity, or the cast of the library's result may fail.
    return (KqBackTestActivityBinding)bind(component, view, R.layout.kq_back_test_activity);
  }
}
