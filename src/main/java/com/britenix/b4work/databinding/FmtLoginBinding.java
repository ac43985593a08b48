/*
 * Gives typed access to the views of the fmt_login layout, whose root is a ScrollView. inflate
 * builds the layout and passes its root to bind, and callers holding an already inflated root can
 * call bind directly. bind looks up each required child by id in a fixed order and stops at the
 * first one absent, throwing an error that names that id. Otherwise it hands every view to the
 * private constructor, so each public field of a returned instance is non-null.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.LoginCtaView;

/**
 * Immutable holder: every field is final and set once by the constructor, which only bind calls
 * after all of its lookups have succeeded.
 */
public final class FmtLoginBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot, which is the same object stored in termsContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox cbB4work;

  @NonNull
  public final AppCompatCheckBox cbData;

  /**
   * Declared with the app's own LoginCtaView type, so the view carrying this id in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final LoginCtaView llCtaContainer;

  @NonNull
  public final LinearLayoutCompat llTerms1;

  @NonNull
  public final LinearLayoutCompat llTermsData;

  @NonNull
  public final AppCompatButton loginButtonDev;

  @NonNull
  public final TextView loginTextAppVersion;

  /**
   * Not looked up by id: bind assigns the root itself here, so termsContainer and getRoot() refer
   * to one ScrollView.
   */
  @NonNull
  public final ScrollView termsContainer;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final AppCompatTextView tvTermsData;

  @NonNull
  public final AppCompatTextView tvTermsPrivacy;

  /**
   * Does no null checks of its own and relies on bind having checked each argument before the
   * call.
   */
  private FmtLoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatCheckBox cbB4work, @NonNull AppCompatCheckBox cbData,
      @NonNull LoginCtaView llCtaContainer, @NonNull LinearLayoutCompat llTerms1,
      @NonNull LinearLayoutCompat llTermsData, @NonNull AppCompatButton loginButtonDev,
      @NonNull TextView loginTextAppVersion, @NonNull ScrollView termsContainer,
      @NonNull TextInputEditText tietEmail,
      @NonNull TextInputLayout tilEmail,
      @NonNull AppCompatTextView tvTermsData, @NonNull AppCompatTextView tvTermsPrivacy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbB4work = cbB4work;
    this.cbData = cbData;
    this.llCtaContainer = llCtaContainer;
    this.llTerms1 = llTerms1;
    this.llTermsData = llTermsData;
    this.loginButtonDev = loginButtonDev;
    this.loginTextAppVersion = loginTextAppVersion;
    this.termsContainer = termsContainer;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
    this.tvTermsData = tvTermsData;
    this.tvTermsPrivacy = tvTermsPrivacy;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params, so the
   * root's layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the inflated
    // root, not the parent, is returned; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fmt_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtLoginBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbB4work;
      AppCompatCheckBox cbB4work = rootView.findViewById(id);
      if (cbB4work == null) {
        break missingId;
      }

      id = R.id.cbData;
      AppCompatCheckBox cbData = rootView.findViewById(id);
      if (cbData == null) {
        break missingId;
      }

      id = R.id.llCtaContainer;
      // findViewById is generic, so if the view found is not a LoginCtaView, this assignment
      // throws ClassCastException instead of returning null.
      LoginCtaView llCtaContainer = rootView.findViewById(id);
      if (llCtaContainer == null) {
        break missingId;
      }

      id = R.id.llTerms1;
      LinearLayoutCompat llTerms1 = rootView.findViewById(id);
      if (llTerms1 == null) {
        break missingId;
      }

      id = R.id.llTermsData;
      LinearLayoutCompat llTermsData = rootView.findViewById(id);
      if (llTermsData == null) {
        break missingId;
      }

      id = R.id.login_button_dev;
      AppCompatButton loginButtonDev = rootView.findViewById(id);
      if (loginButtonDev == null) {
        break missingId;
      }

      id = R.id.login_text_app_version;
      TextView loginTextAppVersion = rootView.findViewById(id);
      if (loginTextAppVersion == null) {
        break missingId;
      }

      // Safe only because the layout root is the view with this id; it is the same cast used for
      // rootView in the constructor call.
      ScrollView termsContainer = (ScrollView) rootView;

      id = R.id.tietEmail;
      TextInputEditText tietEmail = rootView.findViewById(id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvTermsData;
      AppCompatTextView tvTermsData = rootView.findViewById(id);
      if (tvTermsData == null) {
        break missingId;
      }

      id = R.id.tvTermsPrivacy;
      AppCompatTextView tvTermsPrivacy = rootView.findViewById(id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      // If the layout's root is not a ScrollView, this cast throws ClassCastException even though
      // every lookup passed.
      return new FmtLoginBinding((ScrollView) rootView, btnNext, cbB4work, cbData, llCtaContainer,
          llTerms1, llTermsData, loginButtonDev, loginTextAppVersion, termsContainer, tietEmail,
          tilEmail, tvTermsData, tvTermsPrivacy);
    }
    // Reached only through a break. For example, if cbData is absent, id still holds R.id.cbData,
    // and getResourceName returns the "package:id/cbData" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
