/*
 * Gives typed access to the image, the bottom container and the two text views of the onboarding
 * layout. Instances are built through inflate and bind overloads, all of which end in
 * ViewDataBinding calls for R.layout.fragment_onboarding_view. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the ones that take it, and subclasses supply
 * the views through the protected constructor.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public abstract class FragmentOnboardingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses can call this; each reference is stored as passed, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentOnboardingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout rlBottomContainer, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rlBottomContainer = rlBottomContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, provides layout parameters; the view is added to it only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingViewBinding>inflateInternal(inflater, R.layout.fragment_onboarding_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<FragmentOnboardingViewBinding>inflateInternal(inflater, R.layout.fragment_onboarding_view, null, false, component);
  }

  public static FragmentOnboardingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already hold the fragment_onboarding_view hierarchy; the result of the base bind
    // is narrowed to this type.
    return (FragmentOnboardingViewBinding)bind(component, view, R.layout.fragment_onboarding_view);
  }
}
