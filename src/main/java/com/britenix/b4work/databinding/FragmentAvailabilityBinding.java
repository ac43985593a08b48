/*
 * Holds the views of the availability layout as typed fields so callers avoid repeated lookups.
 * Both inflate methods inflate the layout and pass the root to bind, which also serves views
 * inflated elsewhere. bind looks up each required view by id, wraps the included toolbar in its
 * own binding, and throws a NullPointerException naming the first id it cannot find. Fields are
 * final and set once by the private constructor.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.britenix.b4work.design.component.TextInputLayoutView;

import com.britenix.b4work.R;

/**
 * Binds R.layout.fragment_availability: the two availability switches, the hours picker and the info button.
 */
public final class FragmentAvailabilityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Group grpAvailability;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final SwitchCompat svAvailability;

  @NonNull
  public final SwitchCompat svImmediate;

  @NonNull
  public final TextInputLayoutView tilHourAvailability;

  /**
   * Binding for the included toolbar, created from the view found by id toolbar rather than that
   * view itself.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave,
      @NonNull Group grpAvailability,
      @NonNull ImageView ivInfo,
      @NonNull SwitchCompat svAvailability,
      @NonNull SwitchCompat svImmediate,
      @NonNull TextInputLayoutView tilHourAvailability,
      @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.grpAvailability = grpAvailability;
    this.ivInfo = ivInfo;
    this.svAvailability = svAvailability;
    this.svImmediate = svImmediate;
    this.tilHourAvailability = tilHourAvailability;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because attaching through LayoutInflater would return the parent
    // while bind needs the inflated root; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the missing view.
    int id;
    // A failed lookup breaks out to the throw below; only a full set of views reaches the return.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.grpAvailability;
      Group grpAvailability = rootView.findViewById(id);
      if (grpAvailability == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.svAvailability;
      SwitchCompat svAvailability = rootView.findViewById(id);
      if (svAvailability == null) {
        break missingId;
      }

      id = R.id.svImmediate;
      SwitchCompat svImmediate = rootView.findViewById(id);
      if (svImmediate == null) {
        break missingId;
      }

      id = R.id.tilHourAvailability;
      TextInputLayoutView tilHourAvailability = rootView.findViewById(id);
      if (tilHourAvailability == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to its own binding, which resolves the views of the included
      // layout.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAvailabilityBinding((LinearLayout) rootView, btnSave, grpAvailability, ivInfo, svAvailability, svImmediate, tilHourAvailability, binding_toolbar, tvDescription, tvTitle);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
