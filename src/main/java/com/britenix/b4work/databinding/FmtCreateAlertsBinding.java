/*
 * Binds the fmt_create_alerts layout to typed fields. The layout is a ConstraintLayout holding
 * four InputSpinner fields, two AppCompatButtons, a CardView, two ImageViews, two TextViews and
 * ConstraintLayout helpers. inflate builds the layout and hands its root to bind. bind resolves
 * each view by id in field order, casts it and passes all of them to the private constructor. The
 * root is exposed twice, through getRoot and as createAlertLayout, with no extra lookup. The first
 * id that cannot be found stops binding with a NullPointerException naming that resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InputSpinner;

public final class FmtCreateAlertsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it always holds the same object as createAlertLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Campo "Area"
   */
  @NonNull
  public final InputSpinner areaInputField;

  /**
   * Campo "Pais"
   */
  @NonNull
  public final InputSpinner countryInputField;

  @NonNull
  public final AppCompatButton createAlertAcceptButton;

  @NonNull
  public final TextView createAlertButtonTitle;

  @NonNull
  public final CardView createAlertCard;

  @NonNull
  public final AppCompatButton createAlertDismissButton;

  /**
   * ConstrainLayout de todo o Layout
   */
  @NonNull
  public final ConstraintLayout createAlertLayout;

  @NonNull
  public final ImageView createAlertLeftIcon;

  /**
   * Bound as a plain View with no cast, so the layout may use any widget class for it.
   */
  @NonNull
  public final View createAlertPanel;

  @NonNull
  public final ImageView createAlertRightIcon;

  /**
   * Texto com titulo do ecrã
   */
  @NonNull
  public final TextView createAlertTitle;

  /**
   * One of the four InputSpinner fields; its resource id is spelled differently from the field
   * name, so look at bind when renaming it.
   */
  @NonNull
  public final InputSpinner createAlertsSpinnerFrequency;

  /**
   * Guide Line a ser usada como o padding final dos elementos
   */
  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final Group panelGroup;

  /**
   * Campo "Província"
   */
  @NonNull
  public final InputSpinner provinceInputField;

  /**
   * Guide Line a ser usada como o padding inicial dos elementos
   */
  @NonNull
  public final Guideline startPadding;

  /**
   * Receives the root twice, once as the private rootView and once as createAlertLayout, because
   * bind passes the same object for both.
   */
  private FmtCreateAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputSpinner areaInputField, @NonNull InputSpinner countryInputField,
      @NonNull AppCompatButton createAlertAcceptButton, @NonNull TextView createAlertButtonTitle,
      @NonNull CardView createAlertCard, @NonNull AppCompatButton createAlertDismissButton,
      @NonNull ConstraintLayout createAlertLayout, @NonNull ImageView createAlertLeftIcon,
      @NonNull View createAlertPanel, @NonNull ImageView createAlertRightIcon,
      @NonNull TextView createAlertTitle, @NonNull InputSpinner createAlertsSpinnerFrequency,
      @NonNull Guideline endPadding, @NonNull Barrier headerBarrier, @NonNull Group panelGroup,
      @NonNull InputSpinner provinceInputField, @NonNull Guideline startPadding) {
    this.rootView = rootView;
    this.areaInputField = areaInputField;
    this.countryInputField = countryInputField;
    this.createAlertAcceptButton = createAlertAcceptButton;
    this.createAlertButtonTitle = createAlertButtonTitle;
    this.createAlertCard = createAlertCard;
    this.createAlertDismissButton = createAlertDismissButton;
    this.createAlertLayout = createAlertLayout;
    this.createAlertLeftIcon = createAlertLeftIcon;
    this.createAlertPanel = createAlertPanel;
    this.createAlertRightIcon = createAlertRightIcon;
    this.createAlertTitle = createAlertTitle;
    this.createAlertsSpinnerFrequency = createAlertsSpinnerFrequency;
    this.endPadding = endPadding;
    this.headerBarrier = headerBarrier;
    this.panelGroup = panelGroup;
    this.provinceInputField = provinceInputField;
    this.startPadding = startPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCreateAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCreateAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the returned view, which bind casts twice;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_create_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCreateAlertsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view that
      // was missing.
      id = R.id.areaInputField;
      InputSpinner areaInputField = (InputSpinner) rootView.findViewById(id);
      if (areaInputField == null) {
        break missingId;
      }

      id = R.id.countryInputField;
      InputSpinner countryInputField = (InputSpinner) rootView.findViewById(id);
      if (countryInputField == null) {
        break missingId;
      }

      id = R.id.createAlertAcceptButton;
      AppCompatButton createAlertAcceptButton = (AppCompatButton) rootView.findViewById(id);
      if (createAlertAcceptButton == null) {
        break missingId;
      }

      id = R.id.createAlertButtonTitle;
      TextView createAlertButtonTitle = (TextView) rootView.findViewById(id);
      if (createAlertButtonTitle == null) {
        break missingId;
      }

      id = R.id.createAlertCard;
      CardView createAlertCard = (CardView) rootView.findViewById(id);
      if (createAlertCard == null) {
        break missingId;
      }

      id = R.id.createAlertDismissButton;
      AppCompatButton createAlertDismissButton = (AppCompatButton) rootView.findViewById(id);
      if (createAlertDismissButton == null) {
        break missingId;
      }

      // There is no lookup and no null check here: createAlertLayout is the root itself, so id is
      // not updated and this step cannot cause a break. A root that is not a ConstraintLayout
      // throws a ClassCastException here, before the remaining lookups run.
      ConstraintLayout createAlertLayout = (ConstraintLayout) rootView;

      id = R.id.createAlertLeftIcon;
      ImageView createAlertLeftIcon = (ImageView) rootView.findViewById(id);
      if (createAlertLeftIcon == null) {
        break missingId;
      }

      // Not cast, unlike its neighbours, so only the id's presence matters for this view.
      id = R.id.createAlertPanel;
      View createAlertPanel = rootView.findViewById(id);
      if (createAlertPanel == null) {
        break missingId;
      }

      id = R.id.createAlertRightIcon;
      ImageView createAlertRightIcon = (ImageView) rootView.findViewById(id);
      if (createAlertRightIcon == null) {
        break missingId;
      }

      id = R.id.createAlertTitle;
      TextView createAlertTitle = (TextView) rootView.findViewById(id);
      if (createAlertTitle == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so both must change together
      // when the layout id is renamed.
      id = R.id.create_alerts_spinner_frequency;
      InputSpinner createAlertsSpinnerFrequency = (InputSpinner) rootView.findViewById(id);
      if (createAlertsSpinnerFrequency == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = (Guideline) rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      // The Barrier and the Group below are ConstraintLayout helpers rather than visible widgets,
      // but they are looked up like views. The layout must declare them with these ids or binding
      // fails. Visibility set on the Group is applied to the views it references.
      id = R.id.headerBarrier;
      Barrier headerBarrier = (Barrier) rootView.findViewById(id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.panelGroup;
      Group panelGroup = (Group) rootView.findViewById(id);
      if (panelGroup == null) {
        break missingId;
      }

      id = R.id.provinceInputField;
      InputSpinner provinceInputField = (InputSpinner) rootView.findViewById(id);
      if (provinceInputField == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen id-based lookups found their
      // views.
      id = R.id.startPadding;
      Guideline startPadding = (Guideline) rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // The first argument and createAlertLayout are the same root. The earlier cast has already
      // ensured it is a ConstraintLayout, so this cast cannot fail at this point.
      return new FmtCreateAlertsBinding((ConstraintLayout) rootView, areaInputField,
          countryInputField, createAlertAcceptButton, createAlertButtonTitle, createAlertCard,
          createAlertDismissButton, createAlertLayout, createAlertLeftIcon, createAlertPanel,
          createAlertRightIcon, createAlertTitle, createAlertsSpinnerFrequency, endPadding,
          headerBarrier, panelGroup, provinceInputField, startPadding);
    }
    // id is the last id assigned before the break. For example, if the province field is absent,
    // the message names provinceInputField, since every earlier lookup succeeded and startPadding
    // is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
