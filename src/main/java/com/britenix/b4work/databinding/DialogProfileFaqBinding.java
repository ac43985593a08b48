/*
 * Wraps the dialog_profile_faq layout. inflate builds the view tree from that resource and passes
 * its root to bind, which looks up nine required child views by ID and hands them, with the
 * FrameLayout root, to the private constructor. Because the constructor is private, every instance
 * comes out of bind, so each public field is non-null once an instance exists. A layout that lacks
 * any of these views produces no instance; bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DialogProfileFaqBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose FrameLayout return type narrows the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvH1;

  @NonNull
  public final AppCompatTextView tvH2;

  @NonNull
  public final AppCompatTextView tvH3;

  @NonNull
  public final AppCompatTextView tvH4;

  @NonNull
  public final AppCompatTextView tvRateUs;

  private DialogProfileFaqBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvH1, @NonNull AppCompatTextView tvH2,
      @NonNull AppCompatTextView tvH3, @NonNull AppCompatTextView tvH4,
      @NonNull AppCompatTextView tvRateUs) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvContactUs = tvContactUs;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvH3 = tvH3;
    this.tvH4 = tvH4;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params and the view
    // is never added twice; attaching happens once, through addView below. When attachToParent is
    // true the parent must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_profile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID the error reports. If both iv_close and tv_h1 are absent,
      // the message names iv_close, because it is checked first.
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      AppCompatTextView tvH1 = rootView.findViewById(id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      AppCompatTextView tvH2 = rootView.findViewById(id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_h3;
      AppCompatTextView tvH3 = rootView.findViewById(id);
      if (tvH3 == null) {
        break missingId;
      }

      id = R.id.tv_h4;
      AppCompatTextView tvH4 = rootView.findViewById(id);
      if (tvH4 == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      AppCompatTextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException here, even after all nine views were found.
      return new DialogProfileFaqBinding((FrameLayout) rootView, btnOk, ivClose, ivLogo,
          tvContactUs, tvH1, tvH2, tvH3, tvH4, tvRateUs);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup returned
    // null. The String local shares its name with the block label, which Java keeps in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
