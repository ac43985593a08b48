/*
 * Binds the PDF viewer layout: inflate creates the layout and passes its root to bind, which finds
 * the close button and the PDFView by id and returns an object holding them. The RelativeLayout
 * root also serves as rootPdfLayout, so that field and getRoot return the same view.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.britenix.b4work.R;

public final class FmtPdfviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rootPdfLayout;

  private FmtPdfviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rootPdfLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pdfView = pdfView;
    this.rootPdfLayout = rootPdfLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root and not the parent. A true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fmt_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtPdfviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, skipping the return. The message then
    // names whichever of the two ids failed.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // rootPdfLayout needs no lookup because it is the root itself. The cast is the same as in
      // the constructor call, so a root of another type throws ClassCastException here.
      RelativeLayout rootPdfLayout = (RelativeLayout) rootView;

      return new FmtPdfviewBinding((RelativeLayout) rootView, closeButton, pdfView, rootPdfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
