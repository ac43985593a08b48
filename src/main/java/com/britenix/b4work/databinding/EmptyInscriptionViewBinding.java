/*
 * Binds the empty_inscription_view layout, a RelativeLayout root holding a button, a logo image,
 * and title and subtitle texts. inflate produces the view tree, attaching it to a parent only on
 * request, and passes it to bind. bind finds the four children by ID in a fixed order and builds
 * the binding through the private constructor. Any absent child aborts with a NullPointerException
 * that names its resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class EmptyInscriptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are public and final: assigned once in the constructor, they point at the same view
   * objects for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnSeeOffers;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private EmptyInscriptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSeeOffers, @NonNull ImageView ivLogo,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeOffers = btnSeeOffers;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added to it once, below, and only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_inscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInscriptionViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The order btn_see_offers, iv_logo, tv_subtitle, tv_title decides which name the exception
      // carries when more than one view is absent.
      id = R.id.btn_see_offers;
      AppCompatButton btnSeeOffers = rootView.findViewById(id);
      if (btnSeeOffers == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded here; the layout's root must itself be a RelativeLayout for the
      // cast to hold.
      return new EmptyInscriptionViewBinding((RelativeLayout) rootView, btnSeeOffers, ivLogo,
          tvSubtitle, tvTitle);
    }
    // id is assigned before every lookup and thus before every break, so it names exactly the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
