/*
 * Data-binding base for the kq_test_activity layout, exposing two KillerQuestionView instances and
 * the LinearLayout that holds them. A subclass supplies the mapped views through the protected
 * constructor. The inflate and bind overloads delegate to ViewDataBinding helpers with
 * R.layout.kq_test_activity. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.killerquestions.KillerQuestionView;

public abstract class KqTestActivityBinding extends ViewDataBinding {
  /**
   * Question view separate from kqTestWriteAnswer; the two are distinct views in the layout.
   */
  @NonNull
  public final KillerQuestionView kqTest;

  /**
   * LinearLayout holding the question views; getRoot() returns the layout's top view, not this
   * one.
   */
  @NonNull
  public final LinearLayout kqTestRoot;

  @NonNull
  public final KillerQuestionView kqTestWriteAnswer;

  /**
   * The order of view arguments is fixed, so a subclass must pass kqTest first and
   * kqTestWriteAnswer last.
   */
  protected KqTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KillerQuestionView kqTest, LinearLayout kqTestRoot, KillerQuestionView kqTestWriteAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kqTest = kqTest;
    this.kqTestRoot = kqTestRoot;
    this.kqTestWriteAnswer = kqTestWriteAnswer;
  }

  @NonNull
  public static KqTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; whether the view is attached depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates kq_test_activity and returns the binding the library maps for it, attached to root
    // only when asked.
    return ViewDataBinding.<KqTestActivityBinding>inflateInternal(inflater, R.layout.kq_test_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KqTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A standalone inflate: no container and no layout params from one.
    return ViewDataBinding.<KqTestActivityBinding>inflateInternal(inflater, R.layout.kq_test_activity, null, false, component);
  }

  public static KqTestActivityBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KqTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from kq_test_activity for the cast of the library's result to hold.
    return (KqTestActivityBinding)bind(component, view, R.layout.kq_test_activity);
  }
}
