/*
 * Describes the views of the killer-question layout as an abstract base on the data-binding
 * library's ViewDataBinding. Instances are produced by ViewDataBinding's inflateInternal or bind,
 * keyed by R.layout.fmt_killer_question and cast to this type. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent and delegate to the overloads
 * marked deprecated that take one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.britenix.b4work.R;

public abstract class FmtKillerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tbLineIndicator;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The component, root view and local field count go straight to the superclass; the five view
   * fields are stored as given, with no null checks here.
   */
  protected FmtKillerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlHeader, TabLayout tbLineIndicator,
      AppCompatTextView tvHeader, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tbLineIndicator = tbLineIndicator;
    this.tvHeader = tvHeader;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FmtKillerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so the result matches calling the
    // four-argument form with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKillerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance returned from here describes fmt_killer_question.
    return ViewDataBinding.<FmtKillerQuestionBinding>inflateInternal(inflater, R.layout.fmt_killer_question, root, attachToRoot, component);
  }

  @NonNull
  public static FmtKillerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKillerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is left detached and gets no layout
    // params from a container.
    return ViewDataBinding.<FmtKillerQuestionBinding>inflateInternal(inflater, R.layout.fmt_killer_question, null, false, component);
  }

  @NonNull
  public static FmtKillerQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtKillerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id; the cast narrows it to
    // this type.
    return (FmtKillerQuestionBinding)bind(component, view, R.layout.fmt_killer_question);
  }
}
