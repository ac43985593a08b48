/*
 * Holds typed references to the four child views of one environment-list row whose root is a
 * ConstraintLayout: a select CheckBox and TextViews for name, URL and deeplink. Callers either
 * inflate the row layout, which then hands the new view to bind, or pass an already inflated view
 * straight to bind. bind looks each child up by id and builds the instance only when all four are
 * found, so the public fields are never null once an instance exists.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FragmentEnvironmentListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox environmentListCheckboxSelect;

  @NonNull
  public final TextView environmentListTextDeeplink;

  @NonNull
  public final TextView environmentListTextName;

  @NonNull
  public final TextView environmentListTextUrl;

  private FragmentEnvironmentListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox environmentListCheckboxSelect, @NonNull TextView environmentListTextDeeplink,
      @NonNull TextView environmentListTextName, @NonNull TextView environmentListTextUrl) {
    this.rootView = rootView;
    this.environmentListCheckboxSelect = environmentListCheckboxSelect;
    this.environmentListTextDeeplink = environmentListTextDeeplink;
    this.environmentListTextName = environmentListTextName;
    this.environmentListTextUrl = environmentListTextUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while the returned
    // View stays the layout's own root. Attaching is then done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_environment_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentListDialogItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first child that was
    // missing; e.g. with no deeplink view, id is R.id.environment_list_text_deeplink and the name
    // and URL lookups never run.
    missingId: {
      id = R.id.environment_list_checkbox_select;
      CheckBox environmentListCheckboxSelect = rootView.findViewById(id);
      if (environmentListCheckboxSelect == null) {
        break missingId;
      }

      id = R.id.environment_list_text_deeplink;
      TextView environmentListTextDeeplink = rootView.findViewById(id);
      if (environmentListTextDeeplink == null) {
        break missingId;
      }

      id = R.id.environment_list_text_name;
      TextView environmentListTextName = rootView.findViewById(id);
      if (environmentListTextName == null) {
        break missingId;
      }

      id = R.id.environment_list_text_url;
      TextView environmentListTextUrl = rootView.findViewById(id);
      if (environmentListTextUrl == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentEnvironmentListDialogItemBinding((ConstraintLayout) rootView,
          environmentListCheckboxSelect, environmentListTextDeeplink, environmentListTextName,
          environmentListTextUrl);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
