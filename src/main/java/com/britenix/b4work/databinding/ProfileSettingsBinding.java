/*
 * Declares typed handles for the profile_settings layout on top of the data binding runtime: an
 * AppBarView, a LanguageItemView, RowNavView rows for delete, logout and share, two terms texts,
 * separators and two padding guidelines. The class is abstract; its static inflate and bind
 * methods pass R.layout.profile_settings to ViewDataBinding, which creates the concrete subclass
 * and casts the result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component explicitly.
 * Every field is final and assigned once in the constructor.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.AppBarView;
import com.britenix.b4work.design.component.RowNavView;
import com.britenix.b4work.newcode.presentation.components.LanguageItemView;

public abstract class ProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appbar;

  /**
   * startPadding and endPadding are ConstraintLayout guidelines, held like the other views.
   */
  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final LanguageItemView profileSettingsLanguageItem;

  /**
   * The separators are plain Views, except separatorTermsDot, which is a TextView.
   */
  @NonNull
  public final View separatorAppbar;

  @NonNull
  public final View separatorLanguage;

  @NonNull
  public final View separatorLogout;

  @NonNull
  public final View separatorShare;

  @NonNull
  public final View separatorTerms;

  @NonNull
  public final TextView separatorTermsDot;

  @NonNull
  public final Guideline startPadding;

  /**
   * tvDeleteAccount, tvLogout and tvShareApp are RowNavView rows, not text views.
   */
  @NonNull
  public final RowNavView tvDeleteAccount;

  @NonNull
  public final RowNavView tvLogout;

  @NonNull
  public final RowNavView tvShareApp;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  @NonNull
  public final AppCompatTextView tvTermsPrivacy;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appbar, Guideline endPadding, LanguageItemView profileSettingsLanguageItem,
      View separatorAppbar, View separatorLanguage, View separatorLogout, View separatorShare,
      View separatorTerms, TextView separatorTermsDot, Guideline startPadding,
      RowNavView tvDeleteAccount, RowNavView tvLogout, RowNavView tvShareApp,
      AppCompatTextView tvTermsCondition, AppCompatTextView tvTermsPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.endPadding = endPadding;
    this.profileSettingsLanguageItem = profileSettingsLanguageItem;
    this.separatorAppbar = separatorAppbar;
    this.separatorLanguage = separatorLanguage;
    this.separatorLogout = separatorLogout;
    this.separatorShare = separatorShare;
    this.separatorTerms = separatorTerms;
    this.separatorTermsDot = separatorTermsDot;
    this.startPadding = startPadding;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvShareApp = tvShareApp;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTermsPrivacy = tvTermsPrivacy;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the inflation inside inflateInternal rather than done by hand.
    return ViewDataBinding.<ProfileSettingsBinding>inflateInternal(inflater, R.layout.profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ProfileSettingsBinding>inflateInternal(inflater, R.layout.profile_settings, null, false, component);
  }

  public static ProfileSettingsBinding bind(@NonNull View view) {
    // Uses the default component, like the other non-deprecated overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.profile_settings returning a binding of this
    // type.
    return (ProfileSettingsBinding)bind(component, view, R.layout.profile_settings);
  }
}
