/*
 * Binds the four tag text views of the offer_header_tag layout. inflate always adds the layout's
 * views into the given parent and then binds the parent itself, so getRoot returns that container
 * rather than a view made by this layout. bind searches the container's tree for each id in turn
 * and throws an error naming the first one missing.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

import java.util.Objects;

public final class OfferHeaderTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  @NonNull
  public final AppCompatTextView tvTag4;

  private OfferHeaderTagBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTag1,
      @NonNull AppCompatTextView tvTag2, @NonNull AppCompatTextView tvTag3,
      @NonNull AppCompatTextView tvTag4) {
    this.rootView = rootView;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferHeaderTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root. A null parent fails here, naming
    // "parent", rather than later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent. Its return value is ignored because bind
    // receives the parent directly.
    inflater.inflate(R.layout.offer_header_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferHeaderTagBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvTag1;
      AppCompatTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      AppCompatTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      AppCompatTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTag4;
      AppCompatTextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding the four ids can
      // be bound.
      return new OfferHeaderTagBinding(rootView, tvTag1, tvTag2, tvTag3, tvTag4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
