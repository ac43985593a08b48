/*
 * Binds the profile social-links layout: a scroll root with guidelines, four TextInputLayoutView
 * inputs, three text labels, a save button and an included toolbar. Both inflate overloads inflate
 * the layout detached and pass its root to bind, which is also the entry point for an already
 * inflated view. bind checks each required id in order and throws, naming the first one missing,
 * so every field of a returned instance is set. svContainer holds the root view itself, not a
 * child found by id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

/**
 * The constructor is private, so bind is the only way to get an instance, and all fields are final
 * once it is built.
 */
@SuppressWarnings("unused")
public final class FragmentProfileSocialBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final Guideline startPadding;

  /**
   * The same object as the root: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayoutView tilFacebook;

  @NonNull
  public final TextInputLayoutView tilLink;

  @NonNull
  public final TextInputLayoutView tilLinkedIn;

  @NonNull
  public final TextInputLayoutView tilTwitter;

  /**
   * A nested binding over the included toolbar, built by B4wToolbarBinding.bind from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvOtherDescription;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentProfileSocialBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Guideline endPadding, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayoutView tilFacebook,
      @NonNull TextInputLayoutView tilLink, @NonNull TextInputLayoutView tilLinkedIn,
      @NonNull TextInputLayoutView tilTwitter, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvOtherDescription, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilFacebook = tilFacebook;
    this.tilLink = tilLink;
    this.tilLinkedIn = tilLinkedIn;
    this.tilTwitter = tilTwitter;
    this.toolbar = toolbar;
    this.tvOtherDescription = tvOtherDescription;
    this.tvOtherTitle = tvOtherTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the root's XML layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_social, parent, false);
    if (attachToParent) {
      // This branch calls addView on the parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSocialBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name the view that was
    // missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw, and the return inside runs only when
    // all lookups succeeded.
    missingId: {
      id = R.id.btnSave;
      // A view with this id but of another type fails the cast with ClassCastException instead of
      // the missing-view error.
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = (Guideline) rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = (Guideline) rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // No id lookup: the root is the scroll container, and a root of another type fails this cast
      // with ClassCastException.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilFacebook;
      TextInputLayoutView tilFacebook = (TextInputLayoutView) rootView.findViewById(id);
      if (tilFacebook == null) {
        break missingId;
      }

      id = R.id.tilLink;
      TextInputLayoutView tilLink = (TextInputLayoutView) rootView.findViewById(id);
      if (tilLink == null) {
        break missingId;
      }

      id = R.id.tilLinkedIn;
      TextInputLayoutView tilLinkedIn = (TextInputLayoutView) rootView.findViewById(id);
      if (tilLinkedIn == null) {
        break missingId;
      }

      id = R.id.tilTwitter;
      TextInputLayoutView tilTwitter = (TextInputLayoutView) rootView.findViewById(id);
      if (tilTwitter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so B4wToolbarBinding.bind always gets an existing view.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvOtherDescription;
      TextView tvOtherDescription = (TextView) rootView.findViewById(id);
      if (tvOtherDescription == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = (TextView) rootView.findViewById(id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when nothing broke out. rootView is cast again for the private root field,
      // matching svContainer.
      return new FragmentProfileSocialBinding((NestedScrollView) rootView, btnSave, endPadding,
          startPadding, svContainer, tilFacebook, tilLink, tilLinkedIn, tilTwitter,
          binding_toolbar, tvOtherDescription, tvOtherTitle, tvTitle);
    }
    // The message carries the full resource name of the missing id, such as
    // "com.britenix.b4work:id/tilLink".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised when the binding is created, so a layout without a required view
    // fails at once instead of later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
