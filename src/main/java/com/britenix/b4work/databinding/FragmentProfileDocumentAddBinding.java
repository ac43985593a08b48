/*
 * Provides typed references to the views of the profile document form. These are the title and
 * short description fields, an upload area with its group and texts, a ready-state row with icons
 * and a close image, a save button, an included toolbar and padding guidelines. inflate builds the
 * tree from R.layout.fragment_profile_document_add and hands it to bind. bind fetches each
 * required view by id in a fixed order and throws NullPointerException naming the first one
 * missing. The root must be a NestedScrollView and also serves as svContainer.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

public final class FragmentProfileDocumentAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  /**
   * bind finds ivDocReady, tvDocReady and ivCloseReady from the root, not from this container, so
   * their lookup does not depend on where they sit in the tree.
   */
  @NonNull
  public final RelativeLayout docReady;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final FrameLayout flUpload;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references, so one call here
   * can show or hide all of them together.
   */
  @NonNull
  public final Group grpUpload;

  @NonNull
  public final ImageView ivCloseReady;

  @NonNull
  public final ImageView ivDocReady;

  @NonNull
  public final Guideline startPadding;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayoutView tilShortDescription;

  @NonNull
  public final TextInputLayoutView tilTitle;

  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvDocReady;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadDocumentDescription;

  /**
   * Private; only bind calls it, after every view has been confirmed non-null.
   */
  private FragmentProfileDocumentAddBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull RelativeLayout docReady, @NonNull Guideline endPadding,
      @NonNull FrameLayout flUpload, @NonNull Group grpUpload, @NonNull ImageView ivCloseReady,
      @NonNull ImageView ivDocReady, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayoutView tilShortDescription,
      @NonNull TextInputLayoutView tilTitle, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvDocReady, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadDocumentDescription) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.docReady = docReady;
    this.endPadding = endPadding;
    this.flUpload = flUpload;
    this.grpUpload = grpUpload;
    this.ivCloseReady = ivCloseReady;
    this.ivDocReady = ivDocReady;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilShortDescription = tilShortDescription;
    this.tilTitle = tilTitle;
    this.toolbar = toolbar;
    this.tvDocReady = tvDocReady;
    this.tvUpload = tvUpload;
    this.tvUploadDocumentDescription = tvUploadDocumentDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDocumentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDocumentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only, and the view is attached below when asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_document_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDocumentAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. With docReady
    // missing, btnSave passes, docReady fails, and the message names docReady.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.docReady;
      RelativeLayout docReady = rootView.findViewById(id);
      if (docReady == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.flUpload;
      FrameLayout flUpload = rootView.findViewById(id);
      if (flUpload == null) {
        break missingId;
      }

      id = R.id.grpUpload;
      Group grpUpload = rootView.findViewById(id);
      if (grpUpload == null) {
        break missingId;
      }

      id = R.id.ivCloseReady;
      ImageView ivCloseReady = rootView.findViewById(id);
      if (ivCloseReady == null) {
        break missingId;
      }

      id = R.id.ivDocReady;
      ImageView ivDocReady = rootView.findViewById(id);
      if (ivDocReady == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // The root itself is the scroll container, so no lookup or id is needed; a root of another
      // type throws ClassCastException.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilShortDescription;
      TextInputLayoutView tilShortDescription = rootView.findViewById(id);
      if (tilShortDescription == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayoutView tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout bound separately; an exception from that bind ends this
      // method before tvDocReady and the later views are checked.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvDocReady;
      TextView tvDocReady = rootView.findViewById(id);
      if (tvDocReady == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadDocumentDescription;
      TextView tvUploadDocumentDescription = rootView.findViewById(id);
      if (tvUploadDocumentDescription == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several share a type, such as ivCloseReady and
      // ivDocReady, tilShortDescription and tilTitle, and the three TextViews, so a swap would
      // compile but store the wrong view.
      return new FragmentProfileDocumentAddBinding((NestedScrollView) rootView, btnSave, docReady,
          endPadding, flUpload, grpUpload, ivCloseReady, ivDocReady, startPadding, svContainer,
          tilShortDescription, tilTitle, binding_toolbar, tvDocReady, tvUpload,
          tvUploadDocumentDescription);
    }
    // Reached only through a break; getResourceName supplies the full name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
