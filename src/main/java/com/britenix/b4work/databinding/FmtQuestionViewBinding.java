/*
 * Declares the data-binding class for the killer-question layout, which exposes one
 * KillerQuestionView. Every factory method names R.layout.fmt_question_view and lets
 * ViewDataBinding create or find the concrete binding. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() along.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.killerquestions.KillerQuestionView;

public abstract class FmtQuestionViewBinding extends ViewDataBinding {
  @NonNull
  public final KillerQuestionView kqView;

  /**
   * Called by a concrete subclass. The root view, the binding component and the count of observed
   * local fields go to ViewDataBinding; only the question view is kept here.
   */
  protected FmtQuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KillerQuestionView kqView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kqView = kqView;
  }

  @NonNull
  public static FmtQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtQuestionViewBinding>inflateInternal(inflater, R.layout.fmt_question_view, root, attachToRoot, component);
  }

  @NonNull
  public static FmtQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmtQuestionViewBinding>inflateInternal(inflater, R.layout.fmt_question_view, null, false, component);
  }

  public static FmtQuestionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtQuestionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for this view and layout id, so the
    // result is cast to this class.
    return (FmtQuestionViewBinding)bind(component, view, R.layout.fmt_question_view);
  }
}
