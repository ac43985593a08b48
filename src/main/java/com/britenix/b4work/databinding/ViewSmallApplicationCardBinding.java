package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

import java.util.Objects;

public final class ViewSmallApplicationCardBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind; after inflate it is the caller's parent, not a view
   * from the card layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdated;

  private ViewSmallApplicationCardBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView tvCompanyName, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.image = image;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only an attached form exists: the parent is required and the inflated views stay inside it.
   */
  @NonNull
  public static ViewSmallApplicationCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the layout to it, which is why the
    // parent itself is then handed to bind.
    inflater.inflate(R.layout.view_small_application_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmallApplicationCardBinding bind(@NonNull View rootView) {
    // Lookups run image, tv_company_name, tv_location, tv_title, tv_updated. If both tv_location
    // and tv_title were missing, the error would name only tv_location.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      return new ViewSmallApplicationCardBinding(rootView, image, tvCompanyName, tvLocation,
          tvTitle, tvUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
