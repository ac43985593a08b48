/*
 * Declares typed handles for the profile_edit_exp layout: a save button, four InputSpinner
 * pickers, an InputField for the last position and a toolbar text, on top of the data binding
 * runtime. The class is abstract; its static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass and casts it back to this type. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), while the deprecated
 * ones take the component explicitly.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InputField;
import com.britenix.b4work.newcode.presentation.components.InputSpinner;

public abstract class ProfileEditExpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final InputSpinner tvArea;

  @NonNull
  public final InputSpinner tvDiscipline;

  @NonNull
  public final InputField tvLastPosition;

  @NonNull
  public final InputSpinner tvSector;

  @NonNull
  public final InputSpinner tvTitulation;

  @NonNull
  public final AppCompatTextView tvToolbar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes 0.
   */
  protected ProfileEditExpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, InputSpinner tvArea, InputSpinner tvDiscipline,
      InputField tvLastPosition, InputSpinner tvSector, InputSpinner tvTitulation,
      AppCompatTextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.tvArea = tvArea;
    this.tvDiscipline = tvDiscipline;
    this.tvLastPosition = tvLastPosition;
    this.tvSector = tvSector;
    this.tvTitulation = tvTitulation;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static ProfileEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes here, attaching to root is left to the inflation inside
    // inflateInternal.
    return ViewDataBinding.<ProfileEditExpBinding>inflateInternal(inflater, R.layout.profile_edit_exp, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ProfileEditExpBinding>inflateInternal(inflater, R.layout.profile_edit_exp, null, false, component);
  }

  public static ProfileEditExpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditExpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.profile_edit_exp returning a binding of this
    // type.
    return (ProfileEditExpBinding)bind(component, view, R.layout.profile_edit_exp);
  }
}
