/*
 * Exposes nine text views under a LinearLayout root, with ids that pair value and label fields for
 * birth date, identity, nationality and locale, plus a second locale value view. inflate creates
 * R.layout.view_personal_data_ready detached, attaches it when asked, and passes the root to bind.
 * bind fetches each child by id in field order and builds the object only when all nine exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewPersonalDataReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthDateLabel;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityLabel;

  @NonNull
  public final TextView tvLocaleCity;

  @NonNull
  public final TextView tvLocaleLabel;

  /**
   * tvLocaleProvinceCountry and tvLocaleCity share the single tvLocaleLabel, so locale is the only
   * group with two value views.
   */
  @NonNull
  public final TextView tvLocaleProvinceCountry;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNationalityLabel;

  private ViewPersonalDataReadyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirthDate, @NonNull TextView tvBirthDateLabel,
      @NonNull TextView tvIdentity, @NonNull TextView tvIdentityLabel,
      @NonNull TextView tvLocaleCity, @NonNull TextView tvLocaleLabel,
      @NonNull TextView tvLocaleProvinceCountry, @NonNull TextView tvNationality,
      @NonNull TextView tvNationalityLabel) {
    this.rootView = rootView;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthDateLabel = tvBirthDateLabel;
    this.tvIdentity = tvIdentity;
    this.tvIdentityLabel = tvIdentityLabel;
    this.tvLocaleCity = tvLocaleCity;
    this.tvLocaleLabel = tvLocaleLabel;
    this.tvLocaleProvinceCountry = tvLocaleProvinceCountry;
    this.tvNationality = tvNationality;
    this.tvNationalityLabel = tvNationalityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalDataReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalDataReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToRoot false, passing parent lets the inflater build the root's layout
    // params from it when a parent is given.
    View root = inflater.inflate(R.layout.view_personal_data_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalDataReadyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the code after the labelled block knows which
    // lookup failed. Checking stops at the first null, so if both tvNationality and
    // tvNationalityLabel are missing, only tvNationality is reported.
    int id;
    missingId: {
      id = R.id.tvBirthDate;
      TextView tvBirthDate = rootView.findViewById(id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthDateLabel;
      TextView tvBirthDateLabel = rootView.findViewById(id);
      if (tvBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvIdentityLabel;
      TextView tvIdentityLabel = rootView.findViewById(id);
      if (tvIdentityLabel == null) {
        break missingId;
      }

      id = R.id.tvLocaleCity;
      TextView tvLocaleCity = rootView.findViewById(id);
      if (tvLocaleCity == null) {
        break missingId;
      }

      id = R.id.tvLocaleLabel;
      TextView tvLocaleLabel = rootView.findViewById(id);
      if (tvLocaleLabel == null) {
        break missingId;
      }

      id = R.id.tvLocaleProvinceCountry;
      TextView tvLocaleProvinceCountry = rootView.findViewById(id);
      if (tvLocaleProvinceCountry == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvNationalityLabel;
      TextView tvNationalityLabel = rootView.findViewById(id);
      if (tvNationalityLabel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a wrong root type shows up
      // as ClassCastException rather than as the missing-id exception.
      return new ViewPersonalDataReadyBinding((LinearLayout) rootView, tvBirthDate,
          tvBirthDateLabel, tvIdentity, tvIdentityLabel, tvLocaleCity, tvLocaleLabel,
          tvLocaleProvinceCountry, tvNationality, tvNationalityLabel);
    }
    // id still holds the value set just before the failing lookup, which gives the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
