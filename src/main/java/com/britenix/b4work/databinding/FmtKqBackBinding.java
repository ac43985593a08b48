/*
 * Abstract data-binding base for the layout with the two buttons kq_back_back_btn and
 * kq_back_stay_btn. Instances come from ViewDataBinding's inflateInternal or bind for
 * R.layout.fmt_kq_back, with the default component supplied when the caller gives none.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class FmtKqBackBinding extends ViewDataBinding {
  @NonNull
  public final Button kqBackBackBtn;

  @NonNull
  public final Button kqBackStayBtn;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores both buttons
   * unchanged.
   */
  protected FmtKqBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button kqBackBackBtn, Button kqBackStayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kqBackBackBtn = kqBackBackBtn;
    this.kqBackStayBtn = kqBackStayBtn;
  }

  @NonNull
  public static FmtKqBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKqBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attach flag are passed through unchanged; only the layout id is fixed.
    return ViewDataBinding.<FmtKqBackBinding>inflateInternal(inflater, R.layout.fmt_kq_back, root, attachToRoot, component);
  }

  @NonNull
  public static FmtKqBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKqBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the tree starts detached.
    return ViewDataBinding.<FmtKqBackBinding>inflateInternal(inflater, R.layout.fmt_kq_back, null, false, component);
  }

  @NonNull
  public static FmtKqBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKqBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout id to this type.
    return (FmtKqBackBinding)bind(component, view, R.layout.fmt_kq_back);
  }
}
