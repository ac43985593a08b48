/*
 * Holds typed references to the views of the profile_edit_cv layout, whose root must be a
 * ScrollView. Callers either inflate the layout through one of the inflate overloads, which always
 * end by calling bind, or call bind directly on a root view they already hold. bind looks up each
 * required child by id in a fixed order and wraps the toolbar view in its own B4wToolbarBinding
 * before building the instance. The first id that is not found stops the lookup with a
 * NullPointerException that names that id. All fields are final, so a binding keeps the views it
 * found at bind time.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InfoBannerView;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private.
 */
public final class ProfileEditCvBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bottomMargin, startMargin and endMargin are ConstraintLayout guidelines; bind still requires
   * them, so a layout without them fails like any other missing view.
   */
  @NonNull
  public final Guideline bottomMargin;

  @NonNull
  public final AppCompatButton btnUpdateCv;

  @NonNull
  public final InfoBannerView cvInfoBanner;

  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final LinearLayoutCompat llBtnContainers;

  @NonNull
  public final RelativeLayout rlCvContainer;

  @NonNull
  public final Guideline startMargin;

  /**
   * A nested binding rather than a view: bind creates it from the view under R.id.toolbar, so the
   * toolbar's own child lookups also run during this class's bind.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvSeeCv;

  @NonNull
  public final AppCompatTextView tvViewCv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ProfileEditCvBinding(@NonNull ScrollView rootView, @NonNull Guideline bottomMargin,
      @NonNull AppCompatButton btnUpdateCv, @NonNull InfoBannerView cvInfoBanner,
      @NonNull Guideline endMargin, @NonNull LinearLayoutCompat llBtnContainers,
      @NonNull RelativeLayout rlCvContainer, @NonNull Guideline startMargin,
      @NonNull B4wToolbarBinding toolbar, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvSeeCv,
      @NonNull AppCompatTextView tvViewCv) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.btnUpdateCv = btnUpdateCv;
    this.cvInfoBanner = cvInfoBanner;
    this.endMargin = endMargin;
    this.llBtnContainers = llBtnContainers;
    this.rlCvContainer = rlCvContainer;
    this.startMargin = startMargin;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvSeeCv = tvSeeCv;
    this.tvViewCv = tvViewCv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is always the layout's
    // own root and not the parent, which bind needs; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.profile_edit_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditCvBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after any break the message below names the exact
    // view that was missing; the labeled block lets each failure skip the constructor call.
    missingId: {
      id = R.id.bottomMargin;
      Guideline bottomMargin = rootView.findViewById(R.id.bottomMargin);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.btnUpdateCv;
      AppCompatButton btnUpdateCv = rootView.findViewById(R.id.btnUpdateCv);
      if (btnUpdateCv == null) {
        break missingId;
      }

      id = R.id.cvInfoBanner;
      InfoBannerView cvInfoBanner = rootView.findViewById(R.id.cvInfoBanner);
      if (cvInfoBanner == null) {
        break missingId;
      }

      id = R.id.endMargin;
      Guideline endMargin = rootView.findViewById(R.id.endMargin);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.llBtnContainers;
      LinearLayoutCompat llBtnContainers = rootView.findViewById(R.id.llBtnContainers);
      if (llBtnContainers == null) {
        break missingId;
      }

      id = R.id.rlCvContainer;
      RelativeLayout rlCvContainer = rootView.findViewById(R.id.rlCvContainer);
      if (rlCvContainer == null) {
        break missingId;
      }

      id = R.id.startMargin;
      Guideline startMargin = rootView.findViewById(R.id.startMargin);
      if (startMargin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Failures inside the toolbar's own bind surface from this call, not through the missingId
      // branch.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = rootView.findViewById(R.id.tvAdd);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSeeCv;
      AppCompatTextView tvSeeCv = rootView.findViewById(R.id.tvSeeCv);
      if (tvSeeCv == null) {
        break missingId;
      }

      id = R.id.tvViewCv;
      AppCompatTextView tvViewCv = rootView.findViewById(R.id.tvViewCv);
      if (tvViewCv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new ProfileEditCvBinding((ScrollView) rootView, bottomMargin, btnUpdateCv,
          cvInfoBanner, endMargin, llBtnContainers, rlCvContainer, startMargin, binding_toolbar,
          tvAdd, tvHint, tvSeeCv, tvViewCv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
