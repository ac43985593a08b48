/*
 * Data-binding base for the kq_root layout, a LinearLayout with a question text, an answers list
 * container, and a write-answer row made of an EditText and a send Button. Fields are filled by a
 * subclass from the mapped views. The inflate and bind overloads route through ViewDataBinding
 * helpers with R.layout.kq_root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class KqRootBinding extends ViewDataBinding {
  /**
   * Container in the layout that groups the answers area.
   */
  @NonNull
  public final LinearLayout kqAnswersListRoot;

  @NonNull
  public final TextView kqQuestionTv;

  /**
   * The layout's root LinearLayout, which is also what getRoot() returns.
   */
  @NonNull
  public final LinearLayout kqRoot;

  @NonNull
  public final EditText kqWriteAnswerEt;

  /**
   * Row that groups the answer EditText and the send Button.
   */
  @NonNull
  public final LinearLayout kqWriteAnswerRoot;

  @NonNull
  public final Button kqWriteAnswerSendBtn;

  /**
   * Argument order differs from the view order in the layout, so a subclass must pass each view in
   * the position named here.
   */
  protected KqRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout kqAnswersListRoot, TextView kqQuestionTv, LinearLayout kqRoot,
      EditText kqWriteAnswerEt, LinearLayout kqWriteAnswerRoot, Button kqWriteAnswerSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kqAnswersListRoot = kqAnswersListRoot;
    this.kqQuestionTv = kqQuestionTv;
    this.kqRoot = kqRoot;
    this.kqWriteAnswerEt = kqWriteAnswerEt;
    this.kqWriteAnswerRoot = kqWriteAnswerRoot;
    this.kqWriteAnswerSendBtn = kqWriteAnswerSendBtn;
  }

  @NonNull
  public static KqRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; attaching follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates kq_root and returns the binding registered for that id; root supplies
    // layout params and is attached to only on request.
    return ViewDataBinding.<KqRootBinding>inflateInternal(inflater, R.layout.kq_root, root, attachToRoot, component);
  }

  @NonNull
  public static KqRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates the view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KqRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null with attach set to false creates a standalone view with no container layout params.
    return ViewDataBinding.<KqRootBinding>inflateInternal(inflater, R.layout.kq_root, null, false, component);
  }

  public static KqRootBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KqRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from kq_root; the library's result is cast to this type.
    return (KqRootBinding)bind(component, view, R.layout.kq_root);
  }
}
