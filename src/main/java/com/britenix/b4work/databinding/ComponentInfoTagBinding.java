/*
 * Binds the info tag layout, a ConstraintLayout with a bullet image and a text, to typed fields.
 * bind finds the image and the text by ID and throws with the resource name of whichever is
 * missing first. The root itself is exposed twice, through getRoot and through
 * infoTagLayoutBackground. The inflate overloads only create the view tree and delegate to bind.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentInfoTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoTagImageBullet;

  /**
   * Points at the root view, not a child, so changing its background or padding changes the whole
   * tag.
   */
  @NonNull
  public final ConstraintLayout infoTagLayoutBackground;

  @NonNull
  public final TextView infoTagText;

  private ComponentInfoTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoTagImageBullet, @NonNull ConstraintLayout infoTagLayoutBackground,
      @NonNull TextView infoTagText) {
    this.rootView = rootView;
    this.infoTagImageBullet = infoTagImageBullet;
    this.infoTagLayoutBackground = infoTagLayoutBackground;
    this.infoTagText = infoTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_tag_image_bullet;
      ImageView infoTagImageBullet = rootView.findViewById(id);
      if (infoTagImageBullet == null) {
        break missingId;
      }

      // Assigned between the two lookups because it needs no search; the root is cast, and a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout infoTagLayoutBackground = (ConstraintLayout) rootView;

      id = R.id.info_tag_text;
      TextView infoTagText = rootView.findViewById(id);
      if (infoTagText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so getRoot and
      // infoTagLayoutBackground end up as the same object.
      return new ComponentInfoTagBinding((ConstraintLayout) rootView, infoTagImageBullet,
          infoTagLayoutBackground, infoTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
