/*
 * Binds the left-icon label layout by inflating it straight into a required parent and then
 * searching that parent for an image view and a label view. Unlike the other bindings in this
 * package, the binding's root is the parent passed in rather than a freshly inflated view, and
 * there is no detached inflate overload.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class LeftIconTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvLabel;

  private LeftIconTextviewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.image = image;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftIconTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, which is why bind is
    // called on parent rather than on the returned view.
    inflater.inflate(R.layout.left_icon_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static LeftIconTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is taken from com.facebook.R, not from this package's R.
      id = com.facebook.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LeftIconTextviewBinding(rootView, image, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
