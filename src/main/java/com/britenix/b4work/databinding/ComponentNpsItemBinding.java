/*
 * Gives typed access to four views of the component_nps_item layout, using a caller-supplied
 * ViewGroup as the root rather than a view from the layout. inflate adds the layout's views
 * straight into that parent and then runs bind on the parent, so the binding's root is the
 * caller's container. bind searches the given view and its descendants by ID and fails on the
 * first one that is absent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentNpsItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView componentNpsItemImageCompany;

  @NonNull
  public final AppCompatTextView componentNpsItemTextDescription;

  @NonNull
  public final AppCompatTextView componentNpsItemTextTitle;

  @NonNull
  public final Button npsSendSuccessButtonContinue;

  private ComponentNpsItemBinding(@NonNull View rootView,
      @NonNull ImageView componentNpsItemImageCompany,
      @NonNull AppCompatTextView componentNpsItemTextDescription,
      @NonNull AppCompatTextView componentNpsItemTextTitle,
      @NonNull Button npsSendSuccessButtonContinue) {
    this.rootView = rootView;
    this.componentNpsItemImageCompany = componentNpsItemImageCompany;
    this.componentNpsItemTextDescription = componentNpsItemTextDescription;
    this.componentNpsItemTextTitle = componentNpsItemTextTitle;
    this.npsSendSuccessButtonContinue = npsSendSuccessButtonContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNpsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException that names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout to parent. The
    // return value is not needed because bind searches parent itself. Calling this twice on one
    // parent adds a second set of children.
    inflater.inflate(R.layout.component_nps_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentNpsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.component_nps_item_image_company;
      ImageView componentNpsItemImageCompany = rootView.findViewById(id);
      if (componentNpsItemImageCompany == null) {
        break missingId;
      }

      id = R.id.component_nps_item_text_description;
      AppCompatTextView componentNpsItemTextDescription = rootView.findViewById(id);
      if (componentNpsItemTextDescription == null) {
        break missingId;
      }

      id = R.id.component_nps_item_text_title;
      AppCompatTextView componentNpsItemTextTitle = rootView.findViewById(id);
      if (componentNpsItemTextTitle == null) {
        break missingId;
      }

      id = R.id.nps_send_success_button_continue;
      Button npsSendSuccessButtonContinue = rootView.findViewById(id);
      if (npsSendSuccessButtonContinue == null) {
        break missingId;
      }

      return new ComponentNpsItemBinding(rootView, componentNpsItemImageCompany,
          componentNpsItemTextDescription, componentNpsItemTextTitle, npsSendSuccessButtonContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
