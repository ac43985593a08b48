/*
 * Binds the dialog_bottom_sheet_header layout, a LinearLayout root with eleven required TextViews:
 * ten colour-named header entries plus a title. bind checks them one by one in declaration order,
 * blue through yellow, then the title, and returns a binding only when all eleven are found. The
 * first lookup that fails ends the search, and its ID goes into the exception message. Later
 * missing views stay unreported until that one is present. Both inflate overloads route through
 * bind.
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

public final class DialogBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderBlue;

  @NonNull
  public final TextView tvHeaderDarkBlue;

  @NonNull
  public final TextView tvHeaderDefault;

  @NonNull
  public final TextView tvHeaderGreen;

  @NonNull
  public final TextView tvHeaderGrey;

  @NonNull
  public final TextView tvHeaderOrange;

  @NonNull
  public final TextView tvHeaderPink;

  @NonNull
  public final TextView tvHeaderPurple;

  @NonNull
  public final TextView tvHeaderRed;

  @NonNull
  public final TextView tvHeaderYellow;

  /**
   * Looked up under the ID tv_title, unlike the header views, whose IDs match their field names.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after every view has been found; all twelve
   * references are therefore non-null.
   */
  private DialogBottomSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderBlue, @NonNull TextView tvHeaderDarkBlue,
      @NonNull TextView tvHeaderDefault, @NonNull TextView tvHeaderGreen,
      @NonNull TextView tvHeaderGrey, @NonNull TextView tvHeaderOrange,
      @NonNull TextView tvHeaderPink, @NonNull TextView tvHeaderPurple,
      @NonNull TextView tvHeaderRed, @NonNull TextView tvHeaderYellow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvHeaderBlue = tvHeaderBlue;
    this.tvHeaderDarkBlue = tvHeaderDarkBlue;
    this.tvHeaderDefault = tvHeaderDefault;
    this.tvHeaderGreen = tvHeaderGreen;
    this.tvHeaderGrey = tvHeaderGrey;
    this.tvHeaderOrange = tvHeaderOrange;
    this.tvHeaderPink = tvHeaderPink;
    this.tvHeaderPurple = tvHeaderPurple;
    this.tvHeaderRed = tvHeaderRed;
    this.tvHeaderYellow = tvHeaderYellow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and bound; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path below while id keeps
    // the ID being sought; for example, if tvHeaderPink is missing, the six earlier lookups
    // succeeded and id is R.id.tvHeaderPink.
    missingId: {
      id = R.id.tvHeaderBlue;
      TextView tvHeaderBlue = rootView.findViewById(id);
      if (tvHeaderBlue == null) {
        break missingId;
      }

      id = R.id.tvHeaderDarkBlue;
      TextView tvHeaderDarkBlue = rootView.findViewById(id);
      if (tvHeaderDarkBlue == null) {
        break missingId;
      }

      id = R.id.tvHeaderDefault;
      TextView tvHeaderDefault = rootView.findViewById(id);
      if (tvHeaderDefault == null) {
        break missingId;
      }

      id = R.id.tvHeaderGreen;
      TextView tvHeaderGreen = rootView.findViewById(id);
      if (tvHeaderGreen == null) {
        break missingId;
      }

      id = R.id.tvHeaderGrey;
      TextView tvHeaderGrey = rootView.findViewById(id);
      if (tvHeaderGrey == null) {
        break missingId;
      }

      id = R.id.tvHeaderOrange;
      TextView tvHeaderOrange = rootView.findViewById(id);
      if (tvHeaderOrange == null) {
        break missingId;
      }

      id = R.id.tvHeaderPink;
      TextView tvHeaderPink = rootView.findViewById(id);
      if (tvHeaderPink == null) {
        break missingId;
      }

      id = R.id.tvHeaderPurple;
      TextView tvHeaderPurple = rootView.findViewById(id);
      if (tvHeaderPurple == null) {
        break missingId;
      }

      id = R.id.tvHeaderRed;
      TextView tvHeaderRed = rootView.findViewById(id);
      if (tvHeaderRed == null) {
        break missingId;
      }

      id = R.id.tvHeaderYellow;
      TextView tvHeaderYellow = rootView.findViewById(id);
      if (tvHeaderYellow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new DialogBottomSheetHeaderBinding((LinearLayout) rootView, tvHeaderBlue,
          tvHeaderDarkBlue, tvHeaderDefault, tvHeaderGreen, tvHeaderGrey, tvHeaderOrange,
          tvHeaderPink, tvHeaderPurple, tvHeaderRed, tvHeaderYellow, tvTitle);
    }
    // Resolves id to its package:id/name string so the exception shows the layout entry, ending in
    // id/tv_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
