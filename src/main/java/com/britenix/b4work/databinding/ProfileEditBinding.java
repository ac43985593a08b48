/*
 * Declares the typed fields of the profile_edit layout for the data binding runtime. These are six
 * InputField views, a ProfileTaxonomyView, a save button, two Guidelines and a nested
 * B4wToolbarBinding for the included toolbar. The class is abstract; ProfileEditBindingImpl reads
 * the views out of its bindings array and supplies them through the protected constructor. Every
 * static entry point ends in inflateInternal or the base bind with the profile_edit layout id, and
 * the default component is used where none is given.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InputField;
import com.britenix.b4work.newcode.presentation.components.taxonomy.ProfileTaxonomyView;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final ProfileTaxonomyView fcvLocation;

  @NonNull
  public final Guideline startPadding;

  /**
   * The toolbar field is a binding rather than a view, because it belongs to an included layout.
   * The implementation keeps it in step through its dirty flags and lifecycle calls.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final InputField tvBirthDate;

  @NonNull
  public final InputField tvCity;

  @NonNull
  public final InputField tvEmail;

  @NonNull
  public final InputField tvName;

  @NonNull
  public final InputField tvPhone;

  @NonNull
  public final InputField tvSurname;

  /**
   * The argument order follows the field order, not the order of the bindings array slots the
   * subclass reads them from.
   */
  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, Guideline endPadding, ProfileTaxonomyView fcvLocation,
      Guideline startPadding, B4wToolbarBinding toolbar, InputField tvBirthDate,
      InputField tvCity, InputField tvEmail, InputField tvName, InputField tvPhone,
      InputField tvSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.fcvLocation = fcvLocation;
    this.startPadding = startPadding;
    this.toolbar = toolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSurname = tvSurname;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads reach the runtime here or just below, and the
    // runtime creates the concrete binding for profile_edit.
    return ViewDataBinding.<ProfileEditBinding>inflateInternal(inflater, R.layout.profile_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditBinding>inflateInternal(inflater, R.layout.profile_edit, null, false, component);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileEditBinding)bind(component, view, R.layout.profile_edit);
  }
}
