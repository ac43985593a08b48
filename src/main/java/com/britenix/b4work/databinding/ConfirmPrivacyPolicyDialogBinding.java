/*
 * Maps the nine required children of the confirm_privacy_policy_dialog layout, whose root is a
 * ScrollView, onto final fields. Callers either use inflate, which creates the root and passes it
 * to bind, or call bind on an existing tree. bind finds each child by ID in a fixed order and
 * builds the binding only when all of them are present. The two Guideline fields are held like the
 * other views, although the binding reads nothing from them.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ConfirmPrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmPrivacyButton;

  @NonNull
  public final ImageButton confirmPrivacyCloseButton;

  @NonNull
  public final TextView confirmPrivacyDescription;

  @NonNull
  public final TextView confirmPrivacySubText;

  @NonNull
  public final TextView confirmPrivacyTitle;

  /**
   * Looked up by ID under the ScrollView root rather than being the root itself, so it is a
   * separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout contraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  private ConfirmPrivacyPolicyDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmPrivacyButton, @NonNull ImageButton confirmPrivacyCloseButton,
      @NonNull TextView confirmPrivacyDescription, @NonNull TextView confirmPrivacySubText,
      @NonNull TextView confirmPrivacyTitle, @NonNull ConstraintLayout contraintLayout,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.confirmPrivacyButton = confirmPrivacyButton;
    this.confirmPrivacyCloseButton = confirmPrivacyCloseButton;
    this.confirmPrivacyDescription = confirmPrivacyDescription;
    this.confirmPrivacySubText = confirmPrivacySubText;
    this.confirmPrivacyTitle = confirmPrivacyTitle;
    this.contraintLayout = contraintLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and addView below attaches the root when
    // asked. addView throws NullPointerException if attachToParent is true and parent is null.
    @NonNull View root = inflater.inflate(R.layout.confirm_privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from confirmPrivacyButton to imageView2, and id is set before each one, so a
    // break carries the first missing ID. For example, with guideline absent and guideline2
    // present, the message names guideline, and guideline2 is never searched.
    missingId: {
      id = R.id.confirmPrivacyButton;
      Button confirmPrivacyButton = rootView.findViewById(id);
      if (confirmPrivacyButton == null) {
        break missingId;
      }

      id = R.id.confirmPrivacyCloseButton;
      ImageButton confirmPrivacyCloseButton = rootView.findViewById(id);
      if (confirmPrivacyCloseButton == null) {
        break missingId;
      }

      id = R.id.confirmPrivacyDescription;
      TextView confirmPrivacyDescription = rootView.findViewById(id);
      if (confirmPrivacyDescription == null) {
        break missingId;
      }

      id = R.id.confirmPrivacySubText;
      TextView confirmPrivacySubText = rootView.findViewById(id);
      if (confirmPrivacySubText == null) {
        break missingId;
      }

      id = R.id.confirmPrivacyTitle;
      TextView confirmPrivacyTitle = rootView.findViewById(id);
      if (confirmPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.contraintLayout;
      ConstraintLayout contraintLayout = rootView.findViewById(id);
      if (contraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ScrollView, and this is checked
      // only after all nine lookups succeed.
      return new ConfirmPrivacyPolicyDialogBinding((ScrollView) rootView, confirmPrivacyButton,
          confirmPrivacyCloseButton, confirmPrivacyDescription, confirmPrivacySubText,
          confirmPrivacyTitle, contraintLayout, guideline, guideline2, imageView2);
    }
    // Converts the missing numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
