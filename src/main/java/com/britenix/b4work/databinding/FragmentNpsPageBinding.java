/*
 * Binds one NPS page layout: a ConstraintLayout root with a company ImageView, an NpsEntryView
 * from the app's components package, and question and title TextViews. The no-parent inflate
 * passes null and false to the full overload, which inflates and then defers to bind. bind looks
 * up the four children by id in a fixed order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.NpsEntryView;

public final class FragmentNpsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView npsPageImageCompany;

  @NonNull
  public final NpsEntryView npsPageNpsEntry;

  @NonNull
  public final TextView npsPageTextQuestion;

  @NonNull
  public final TextView npsPageTextTitle;

  private FragmentNpsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView npsPageImageCompany, @NonNull NpsEntryView npsPageNpsEntry,
      @NonNull TextView npsPageTextQuestion, @NonNull TextView npsPageTextTitle) {
    this.rootView = rootView;
    this.npsPageImageCompany = npsPageImageCompany;
    this.npsPageNpsEntry = npsPageNpsEntry;
    this.npsPageTextQuestion = npsPageTextQuestion;
    this.npsPageTextTitle = npsPageTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nps_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and lands on the throw, with id still holding the
    // failed lookup; e.g. R.id.npsPageTextQuestion when the image and entry views exist but the
    // question text does not.
    missingId: {
      id = R.id.npsPageImageCompany;
      ImageView npsPageImageCompany = rootView.findViewById(id);
      if (npsPageImageCompany == null) {
        break missingId;
      }

      id = R.id.npsPageNpsEntry;
      // The result is cast to NpsEntryView on assignment, so a view of another type with this id
      // throws ClassCastException.
      NpsEntryView npsPageNpsEntry = rootView.findViewById(id);
      if (npsPageNpsEntry == null) {
        break missingId;
      }

      id = R.id.npsPageTextQuestion;
      TextView npsPageTextQuestion = rootView.findViewById(id);
      if (npsPageTextQuestion == null) {
        break missingId;
      }

      id = R.id.npsPageTextTitle;
      TextView npsPageTextTitle = rootView.findViewById(id);
      if (npsPageTextTitle == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root cast requires a ConstraintLayout.
      return new FragmentNpsPageBinding((ConstraintLayout) rootView, npsPageImageCompany,
          npsPageNpsEntry, npsPageTextQuestion, npsPageTextTitle);
    }
    // getResourceName turns the int into package:type/entry; for an id unknown to these resources
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
