/*
 * Wraps the nps_star_item layout, a LinearLayout holding one ImageView, in a typed holder. The
 * inflate methods create the views and pass them to bind, which looks the image up by id and
 * throws an error naming that id if it is absent. A holder therefore exists only once its field
 * has been found.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class NpsStarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView npsStarItem;

  private NpsStarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView npsStarItem) {
    this.rootView = rootView;
    this.npsStarItem = npsStarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned root is this layout itself while the
    // parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.nps_star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsStarItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.nps_star_item;
      ImageView npsStarItem = rootView.findViewById(id);
      if (npsStarItem == null) {
        break missingId;
      }

      return new NpsStarItemBinding((LinearLayout) rootView, npsStarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
