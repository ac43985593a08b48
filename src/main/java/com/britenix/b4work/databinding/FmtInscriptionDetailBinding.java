/*
 * Wraps a FrameLayout-rooted layout and exposes its one required child, v_blur. inflate builds the
 * layout and passes its root to bind, which throws a NullPointerException naming the id if that
 * child is absent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtInscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; it points into the tree returned by getRoot.
   */
  @NonNull
  public final View vBlur;

  private FmtInscriptionDetailBinding(@NonNull FrameLayout rootView, @NonNull View vBlur) {
    this.rootView = rootView;
    this.vBlur = vBlur;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root that bind casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.fmt_inscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtInscriptionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_blur;
      View vBlur = rootView.findViewById(R.id.v_blur);
      if (vBlur == null) {
        break missingId;
      }

      // Reached only when v_blur was found; rootView must be a FrameLayout or the cast throws.
      return new FmtInscriptionDetailBinding((FrameLayout) rootView, vBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
