/*
 * Binds the offer_empty_view layout, a ScrollView root holding a logo, a title, two subtitles and
 * two buttons, into a holder whose fields are all non-null. inflate builds the views detached and
 * passes them to bind. bind looks up each id in a fixed order, and the first one it cannot find
 * ends the search with an exception naming that id. Because the root is cast to ScrollView, bind
 * accepts only the root of this layout.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class OfferEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnChangeFilter;

  @NonNull
  public final AppCompatButton btnStartAgain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvSubtitle2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OfferEmptyViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnChangeFilter, @NonNull AppCompatButton btnStartAgain,
      @NonNull ImageView ivLogo, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvSubtitle2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeFilter = btnChangeFilter;
    this.btnStartAgain = btnStartAgain;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is this layout's ScrollView and not the parent.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferEmptyViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, if tv_subtitle is absent, the message names tv_subtitle and the two ids
    // after it are never tried.
    missingId: {
      id = R.id.btn_change_filter;
      AppCompatButton btnChangeFilter = rootView.findViewById(id);
      if (btnChangeFilter == null) {
        break missingId;
      }

      id = R.id.btn_start_again;
      AppCompatButton btnStartAgain = rootView.findViewById(id);
      if (btnStartAgain == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2;
      AppCompatTextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded.
      return new OfferEmptyViewBinding((ScrollView) rootView, btnChangeFilter, btnStartAgain,
          ivLogo, tvSubtitle, tvSubtitle2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
