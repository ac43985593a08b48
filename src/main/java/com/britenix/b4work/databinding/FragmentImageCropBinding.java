/*
 * Wraps the image-crop screen's FrameLayout root with its save Button, an ImageView and a KropView
 * from an external crop library. inflate creates the layout and forwards the result to bind, which
 * resolves the three children by id in a fixed order. bind fails with the name of the first one
 * not found.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrozo.android.krop.KropView;
import com.britenix.b4work.R;

public final class FragmentImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivCropAuto;

  @NonNull
  public final KropView kropImage;

  private FragmentImageCropBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivCropAuto, @NonNull KropView kropImage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivCropAuto = ivCropAuto;
    this.kropImage = kropImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens below via addView, which fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCropBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivCropAuto;
      ImageView ivCropAuto = rootView.findViewById(id);
      if (ivCropAuto == null) {
        break missingId;
      }

      id = R.id.kropImage;
      // findViewById is generic, so its result is cast to KropView on assignment; a view of
      // another type with this id throws ClassCastException here.
      KropView kropImage = rootView.findViewById(id);
      if (kropImage == null) {
        break missingId;
      }

      return new FragmentImageCropBinding((FrameLayout) rootView, btnSave, ivCropAuto, kropImage);
    }
    // Reached only by a break, and id still holds the lookup that returned null; e.g.
    // R.id.ivCropAuto if btnSave was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
