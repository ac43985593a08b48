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

public final class ViewSocialNetworkReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkedIn;

  @NonNull
  public final TextView tvTwitter;

  private ViewSocialNetworkReadyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFacebook, @NonNull TextView tvLink, @NonNull TextView tvLinkedIn,
      @NonNull TextView tvTwitter) {
    this.rootView = rootView;
    this.tvFacebook = tvFacebook;
    this.tvLink = tvLink;
    this.tvLinkedIn = tvLinkedIn;
    this.tvTwitter = tvTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialNetworkReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialNetworkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_social_network_ready, parent, false);
    // Attaching after inflating, rather than through the inflater, keeps the returned root the
    // layout's own view. A null parent here throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialNetworkReadyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block reports the id that failed. The lookups
    // run tv_facebook, tv_link, tv_linked_in, then tv_twitter.
    int id;
    missingId: {
      id = R.id.tv_facebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_linked_in;
      TextView tvLinkedIn = rootView.findViewById(id);
      if (tvLinkedIn == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = rootView.findViewById(id);
      if (tvTwitter == null) {
        break missingId;
      }

      return new ViewSocialNetworkReadyBinding((LinearLayout) rootView, tvFacebook, tvLink,
          tvLinkedIn, tvTwitter);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
