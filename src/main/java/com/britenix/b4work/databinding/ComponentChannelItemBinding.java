/*
 * Binds the component_channel_item layout, a ConstraintLayout row, to its views: a background
 * view, a disable view, a BulletView, a delete icon, a company image, two text views and two
 * guidelines. The container field is the root view itself rather than a child found by lookup.
 * Inflate builds the row unattached, attaches it when requested and passes it to bind. bind checks
 * every other view by ID in a fixed order and throws a NullPointerException naming the first one
 * absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.BulletView;

public final class ComponentChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View channelItemBackground;

  /**
   * findViewById returns this view typed as BulletView. If the view at this ID is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BulletView channelItemBulletNotViewed;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout channelItemContainer;

  @NonNull
  public final ImageView channelItemDelete;

  @NonNull
  public final View channelItemDisable;

  @NonNull
  public final ImageView channelItemImageCompany;

  @NonNull
  public final TextView channelItemTextInscriptions;

  @NonNull
  public final TextView channelItemTextTitle;

  /**
   * Both guidelines are required like any other view, and bind throws if either is missing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  private ComponentChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View channelItemBackground, @NonNull BulletView channelItemBulletNotViewed,
      @NonNull ConstraintLayout channelItemContainer, @NonNull ImageView channelItemDelete,
      @NonNull View channelItemDisable, @NonNull ImageView channelItemImageCompany,
      @NonNull TextView channelItemTextInscriptions, @NonNull TextView channelItemTextTitle,
      @NonNull Guideline guideline, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.channelItemBackground = channelItemBackground;
    this.channelItemBulletNotViewed = channelItemBulletNotViewed;
    this.channelItemContainer = channelItemContainer;
    this.channelItemDelete = channelItemDelete;
    this.channelItemDisable = channelItemDisable;
    this.channelItemImageCompany = channelItemImageCompany;
    this.channelItemTextInscriptions = channelItemTextInscriptions;
    this.channelItemTextTitle = channelItemTextTitle;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only, then attached with addView when
    // attachToParent is true. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.component_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChannelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups below decides which ID is reported. If both channel_item_delete and
    // guideline2 are missing, the exception names channel_item_delete, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.channel_item_background;
      View channelItemBackground = rootView.findViewById(id);
      if (channelItemBackground == null) {
        break missingId;
      }

      id = R.id.channel_item_bullet_not_viewed;
      BulletView channelItemBulletNotViewed = rootView.findViewById(id);
      if (channelItemBulletNotViewed == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the background and bullet were found; if either was missing,
      // the NullPointerException comes first.
      ConstraintLayout channelItemContainer = (ConstraintLayout) rootView;

      id = R.id.channel_item_delete;
      ImageView channelItemDelete = rootView.findViewById(id);
      if (channelItemDelete == null) {
        break missingId;
      }

      id = R.id.channel_item_disable;
      View channelItemDisable = rootView.findViewById(id);
      if (channelItemDisable == null) {
        break missingId;
      }

      id = R.id.channel_item_image_company;
      ImageView channelItemImageCompany = rootView.findViewById(id);
      if (channelItemImageCompany == null) {
        break missingId;
      }

      id = R.id.channel_item_text_inscriptions;
      TextView channelItemTextInscriptions = rootView.findViewById(id);
      if (channelItemTextInscriptions == null) {
        break missingId;
      }

      id = R.id.channel_item_text_title;
      TextView channelItemTextTitle = rootView.findViewById(id);
      if (channelItemTextTitle == null) {
        break missingId;
      }

      // The two guidelines are resolved last, so their absence is reported only when every other
      // view exists.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      return new ComponentChannelItemBinding((ConstraintLayout) rootView, channelItemBackground,
          channelItemBulletNotViewed, channelItemContainer, channelItemDelete, channelItemDisable,
          channelItemImageCompany, channelItemTextInscriptions, channelItemTextTitle, guideline,
          guideline2);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
