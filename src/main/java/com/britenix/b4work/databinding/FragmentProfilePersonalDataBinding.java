/*
 * Binds the views of the profile personal-data layout into final fields, so callers can reach each
 * input, label, guideline, toolbar and the save button without looking them up. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root to bind. bind resolves every required id in a fixed order, wraps the
 * included toolbar in its own binding, and throws on the first id it cannot find, so a returned
 * instance has no null field. The root must be a NestedScrollView, and that same object is also
 * exposed as svContainer.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is fixed
 * once it is built.
 */
@SuppressWarnings("unused")
public final class FragmentProfilePersonalDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as svContainer, because bind casts the root itself
   * for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final Guideline startPadding;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayoutView tilCountry;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayoutView tilIdentity;

  @NonNull
  public final TextInputLayoutView tilIdentityNumber;

  @NonNull
  public final TextInputLayoutView tilLocale;

  @NonNull
  public final TextInputLayoutView tilName;

  @NonNull
  public final TextInputLayoutView tilNationality;

  @NonNull
  public final TextInputLayoutView tilPhone;

  @NonNull
  public final TextInputLayoutView tilPhonePrefix;

  @NonNull
  public final TextInputLayoutView tilProvince;

  @NonNull
  public final TextInputLayoutView tilSurname;

  /**
   * This is a nested binding, not a view: bind finds the included toolbar's root under
   * R.id.toolbar and passes it to B4wToolbarBinding.bind, which resolves the toolbar's own
   * children.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has checked each argument, so the constructor just stores them.
   */
  private FragmentProfilePersonalDataBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Guideline endPadding, @NonNull TextInputEditText etBirthDate,
      @NonNull TextInputEditText etEmail, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayout tilBirthDate,
      @NonNull TextInputLayoutView tilCountry, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayoutView tilIdentity, @NonNull TextInputLayoutView tilIdentityNumber,
      @NonNull TextInputLayoutView tilLocale, @NonNull TextInputLayoutView tilName,
      @NonNull TextInputLayoutView tilNationality, @NonNull TextInputLayoutView tilPhone,
      @NonNull TextInputLayoutView tilPhonePrefix, @NonNull TextInputLayoutView tilProvince,
      @NonNull TextInputLayoutView tilSurname, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvContactTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilBirthDate = tilBirthDate;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilIdentity = tilIdentity;
    this.tilIdentityNumber = tilIdentityNumber;
    this.tilLocale = tilLocale;
    this.tilName = tilName;
    this.tilNationality = tilNationality;
    this.tilPhone = tilPhone;
    this.tilPhonePrefix = tilPhonePrefix;
    this.tilProvince = tilProvince;
    this.tilSurname = tilSurname;
    this.toolbar = toolbar;
    this.tvContactTitle = tvContactTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params on the layout's root, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so inflate returns the layout's own root rather
    // than the parent; the parent only supplies layout params. Attaching is done separately
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePersonalDataBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error path knows which view was
    // missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and the return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnSave;
      // A view found under this id but of another type fails this cast with ClassCastException
      // instead of the missing-view error.
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = (Guideline) rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = (TextInputEditText) rootView.findViewById(id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = (TextInputEditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = (Guideline) rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // No lookup here, because the scroll container is the root itself; a root of another type
      // fails this cast with ClassCastException.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilBirthDate;
      TextInputLayout tilBirthDate = (TextInputLayout) rootView.findViewById(id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayoutView tilCountry = (TextInputLayoutView) rootView.findViewById(id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilIdentity;
      TextInputLayoutView tilIdentity = (TextInputLayoutView) rootView.findViewById(id);
      if (tilIdentity == null) {
        break missingId;
      }

      id = R.id.tilIdentityNumber;
      TextInputLayoutView tilIdentityNumber = (TextInputLayoutView) rootView.findViewById(id);
      if (tilIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tilLocale;
      TextInputLayoutView tilLocale = (TextInputLayoutView) rootView.findViewById(id);
      if (tilLocale == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayoutView tilName = (TextInputLayoutView) rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNationality;
      TextInputLayoutView tilNationality = (TextInputLayoutView) rootView.findViewById(id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayoutView tilPhone = (TextInputLayoutView) rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPhonePrefix;
      TextInputLayoutView tilPhonePrefix = (TextInputLayoutView) rootView.findViewById(id);
      if (tilPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tilProvince;
      TextInputLayoutView tilProvince = (TextInputLayoutView) rootView.findViewById(id);
      if (tilProvince == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayoutView tilSurname = (TextInputLayoutView) rootView.findViewById(id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Made only after the null check above, so B4wToolbarBinding.bind always receives a view
      // that exists.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvContactTitle;
      TextView tvContactTitle = (TextView) rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for the private root field,
      // so rootView and svContainer hold the same object.
      return new FragmentProfilePersonalDataBinding((NestedScrollView) rootView, btnSave, endPadding,
          etBirthDate, etEmail, startPadding, svContainer, tilBirthDate, tilCountry, tilEmail,
          tilIdentity, tilIdentityNumber, tilLocale, tilName, tilNationality, tilPhone,
          tilPhonePrefix, tilProvince, tilSurname, binding_toolbar, tvContactTitle, tvTitle);
    }
    // getResourceName gives the full name, for example "com.britenix.b4work:id/btnSave", which ends
    // up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id, for example one whose btnSave was removed from the XML,
    // fails here when the binding is made, and not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
