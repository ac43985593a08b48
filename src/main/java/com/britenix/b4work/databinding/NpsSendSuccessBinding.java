/*
 * Binds the nps_send_success layout, a ConstraintLayout root holding a continue button, an image
 * and two text views. inflate loads the layout, optionally attaches it, and calls bind, which
 * resolves the four children by ID and passes them with the root to the private constructor. If
 * any child is missing, no binding is built, and a NullPointerException names the first absent ID.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class NpsSendSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button npsSendSuccessButtonContinue;

  @NonNull
  public final ImageView npsSendSuccessImageCompany;

  @NonNull
  public final TextView npsSendSuccessTextQuestion;

  @NonNull
  public final TextView npsSendSuccessTextTitle;

  private NpsSendSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button npsSendSuccessButtonContinue,
      @NonNull ImageView npsSendSuccessImageCompany,
      @NonNull TextView npsSendSuccessTextQuestion,
      @NonNull TextView npsSendSuccessTextTitle) {
    this.rootView = rootView;
    this.npsSendSuccessButtonContinue = npsSendSuccessButtonContinue;
    this.npsSendSuccessImageCompany = npsSendSuccessImageCompany;
    this.npsSendSuccessTextQuestion = npsSendSuccessTextQuestion;
    this.npsSendSuccessTextTitle = npsSendSuccessTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the resulting root has no parent until the caller adds getRoot somewhere.
   */
  @NonNull
  public static NpsSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the addView below does it, once, when asked.
    View root = inflater.inflate(R.layout.nps_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsSendSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (button, image, question text, title text), and the first null
    // decides the error message.
    missingId: {
      id = R.id.nps_send_success_button_continue;
      Button npsSendSuccessButtonContinue = rootView.findViewById(id);
      if (npsSendSuccessButtonContinue == null) {
        break missingId;
      }

      id = R.id.nps_send_success_image_company;
      ImageView npsSendSuccessImageCompany = rootView.findViewById(id);
      if (npsSendSuccessImageCompany == null) {
        break missingId;
      }

      id = R.id.nps_send_success_text_question;
      TextView npsSendSuccessTextQuestion = rootView.findViewById(id);
      if (npsSendSuccessTextQuestion == null) {
        break missingId;
      }

      id = R.id.nps_send_success_text_title;
      TextView npsSendSuccessTextTitle = rootView.findViewById(id);
      if (npsSendSuccessTextTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field is non-null.
      return new NpsSendSuccessBinding((ConstraintLayout) rootView, npsSendSuccessButtonContinue,
          npsSendSuccessImageCompany, npsSendSuccessTextQuestion, npsSendSuccessTextTitle);
    }
    // If, say, the title text is the only view missing, the first three lookups succeed and the
    // message names the nps_send_success_text_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
