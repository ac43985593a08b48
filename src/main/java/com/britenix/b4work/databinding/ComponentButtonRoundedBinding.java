/*
 * Binds the component_button_rounded layout to an icon, a title, a view with the ID
 * button_view_disable and the content container. The content container is the root
 * ConstraintLayout itself, so buttonRoundedContent and getRoot() refer to the same object. Inflate
 * creates the tree unattached, attaches it on request and then calls bind, which resolves the
 * three child views by ID and reports the first one missing.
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

public final class ComponentButtonRoundedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRoundedContent;

  @NonNull
  public final ImageView buttonRoundedImageIcon;

  @NonNull
  public final TextView buttonRoundedTextTitle;

  @NonNull
  public final View buttonViewDisable;

  private ComponentButtonRoundedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonRoundedContent, @NonNull ImageView buttonRoundedImageIcon,
      @NonNull TextView buttonRoundedTextTitle, @NonNull View buttonViewDisable) {
    this.rootView = rootView;
    this.buttonRoundedContent = buttonRoundedContent;
    this.buttonRoundedImageIcon = buttonRoundedImageIcon;
    this.buttonRoundedTextTitle = buttonRoundedTextTitle;
    this.buttonViewDisable = buttonViewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params without attaching. addView attaches afterwards when
    // requested, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.component_button_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonRoundedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. The cast throws ClassCastException
      // before any ID check if the root is not a ConstraintLayout.
      ConstraintLayout buttonRoundedContent = (ConstraintLayout) rootView;

      // From here on, id holds the ID being searched, so a break leaves the failing ID for the
      // error message below.
      id = R.id.button_rounded_image_icon;
      ImageView buttonRoundedImageIcon = rootView.findViewById(id);
      if (buttonRoundedImageIcon == null) {
        break missingId;
      }

      id = R.id.button_rounded_text_title;
      TextView buttonRoundedTextTitle = rootView.findViewById(id);
      if (buttonRoundedTextTitle == null) {
        break missingId;
      }

      id = R.id.button_view_disable;
      View buttonViewDisable = rootView.findViewById(id);
      if (buttonViewDisable == null) {
        break missingId;
      }

      // rootView and buttonRoundedContent are passed as the same instance.
      return new ComponentButtonRoundedBinding((ConstraintLayout) rootView, buttonRoundedContent,
          buttonRoundedImageIcon, buttonRoundedTextTitle, buttonViewDisable);
    }
    // This point is reached only through a break, so id is the first of the icon, title and
    // button_view_disable IDs for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
