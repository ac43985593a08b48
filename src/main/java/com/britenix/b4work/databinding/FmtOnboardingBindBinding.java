/*
 * Binds the onboarding layout's views to typed fields, so callers reach them without repeated
 * lookups. The one-argument inflate forwards with no parent. The three-argument inflate builds the
 * layout, adds it to a parent if asked, and passes the new root to bind. bind finds each of the
 * eight child views by id, casts it to its field type and hands them all to the private
 * constructor. The result only holds references and adds no behaviour to the views.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtOnboardingBindBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to FrameLayout only after all child
   * lookups succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView inscriptionContainer;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivInscription;

  @NonNull
  public final AppCompatButton onboardingCTA;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDescTooltip;

  @NonNull
  public final AppCompatTextView tvH1;

  @NonNull
  public final AppCompatTextView tvInscriptionTitle;

  private FmtOnboardingBindBinding(@NonNull FrameLayout rootView,
      @NonNull CardView inscriptionContainer, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivInscription, @NonNull AppCompatButton onboardingCTA,
      @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvDescTooltip,
      @NonNull AppCompatTextView tvH1, @NonNull AppCompatTextView tvInscriptionTitle) {
    this.rootView = rootView;
    this.inscriptionContainer = inscriptionContainer;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivInscription = ivInscription;
    this.onboardingCTA = onboardingCTA;
    this.tvCompanyName = tvCompanyName;
    this.tvDescTooltip = tvDescTooltip;
    this.tvH1 = tvH1;
    this.tvInscriptionTitle = tvInscriptionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtOnboardingBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtOnboardingBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's own root rather than
    // the parent, while the parent still supplies layout parameters. The view is then added by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_onboarding_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtOnboardingBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw below.
    // Lookups run in field order, so only the first missing view is reported and later ones are
    // never checked.
    missingId: {
      id = R.id.inscriptionContainer;
      CardView inscriptionContainer = (CardView) rootView.findViewById(id);
      if (inscriptionContainer == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = (ImageView) rootView.findViewById(id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivInscription;
      ImageView ivInscription = (ImageView) rootView.findViewById(id);
      if (ivInscription == null) {
        break missingId;
      }

      id = R.id.onboardingCTA;
      AppCompatButton onboardingCTA = (AppCompatButton) rootView.findViewById(id);
      if (onboardingCTA == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDescTooltip;
      AppCompatTextView tvDescTooltip = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescTooltip == null) {
        break missingId;
      }

      id = R.id.tvH1;
      AppCompatTextView tvH1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tvInscriptionTitle;
      AppCompatTextView tvInscriptionTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvInscriptionTitle == null) {
        break missingId;
      }

      return new FmtOnboardingBindBinding((FrameLayout) rootView, inscriptionContainer,
          ivCompanyLogo, ivInscription, onboardingCTA, tvCompanyName, tvDescTooltip, tvH1,
          tvInscriptionTitle);
    }
    // getResourceName turns the numeric id back into its package, type and entry name. If the tvH1
    // lookup failed, for example, the message ends with the tvH1 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
