/*
 * Holds typed references to the views of the fmt_auth_login layout: the email and password inputs
 * with their wrapping input layouts, the action button, a check box, the logo, the terms and
 * recovery texts and a LoginCtaView. inflate inflates the layout and calls bind, which looks up
 * each view by id in a fixed order and passes the results to the private constructor. A missing
 * view ends bind with a NullPointerException naming its id, so a returned binding always has every
 * field set.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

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
 * Class that allows access to a layout resource id via binding
 */
public final class FmtAuthLoginBinding implements ViewBinding {
    /**
     * Root ScrollView of the layout, returned by getRoot; rlContainer refers to this same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final AppCompatCheckBox cbB4work;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Custom view type, found directly by id and not wrapped in a binding of its own.
     */
    @NonNull
    public final LoginCtaView lcvComponent;

    @NonNull
    public final LinearLayoutCompat llTerms1;

    /**
     * The root itself: bind casts rootView here rather than searching for a child view.
     */
    @NonNull
    public final ScrollView rlContainer;

    /**
     * The editable email field; tilEmail is the TextInputLayout that wraps it.
     */
    @NonNull
    public final TextInputEditText tietEmail;

    @NonNull
    public final TextInputEditText tietPwd;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilPwd;

    @NonNull
    public final AppCompatTextView tvPwdRequirements;

    @NonNull
    public final AppCompatTextView tvRecoveryPwd;

    @NonNull
    public final AppCompatTextView tvTermsPrivacy;

    /**
     * Private, so the only way to obtain an instance is through bind, after all lookups have
     * succeeded.
     */
    private FmtAuthLoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnAction,
            @NonNull AppCompatCheckBox cbB4work, @NonNull ImageView ivLogo, @NonNull LoginCtaView lcvComponent,
            @NonNull LinearLayoutCompat llTerms1, @NonNull ScrollView rlContainer,
            @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietPwd,
            @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPwd,
            @NonNull AppCompatTextView tvPwdRequirements, @NonNull AppCompatTextView tvRecoveryPwd,
            @NonNull AppCompatTextView tvTermsPrivacy) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.cbB4work = cbB4work;
        this.ivLogo = ivLogo;
        this.lcvComponent = lcvComponent;
        this.llTerms1 = llTerms1;
        this.rlContainer = rlContainer;
        this.tietEmail = tietEmail;
        this.tietPwd = tietPwd;
        this.tilEmail = tilEmail;
        this.tilPwd = tilPwd;
        this.tvPwdRequirements = tvPwdRequirements;
        this.tvRecoveryPwd = tvRecoveryPwd;
        this.tvTermsPrivacy = tvTermsPrivacy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FmtAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params, because the inflater is told not to attach; when
     * attachToParent is true the root is added with addView, which requires a non-null parent.
     */
    @NonNull
    public static FmtAuthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fmt_auth_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child of rootView in declaration order; the first one not found stops the
     * lookups and is reported by id.
     */
    @NonNull
    public static FmtAuthLoginBinding bind(@NonNull View rootView) {
        // Records which id is being looked up, so the exception after a break names the view that
        // failed.
        int id;
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = rootView.findViewById(R.id.btnAction);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.cbB4work;
            AppCompatCheckBox cbB4work = rootView.findViewById(R.id.cbB4work);
            if (cbB4work == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lcvComponent;
            LoginCtaView lcvComponent = rootView.findViewById(R.id.lcvComponent);
            if (lcvComponent == null) {
                break missingId;
            }

            id = R.id.llTerms1;
            LinearLayoutCompat llTerms1 = rootView.findViewById(R.id.llTerms1);
            if (llTerms1 == null) {
                break missingId;
            }

            // A cast with no lookup and no id update: a root that is not a ScrollView gives a
            // ClassCastException, not the missing-view message.
            ScrollView rlContainer = (ScrollView) rootView;

            id = R.id.tietEmail;
            TextInputEditText tietEmail = rootView.findViewById(R.id.tietEmail);
            if (tietEmail == null) {
                break missingId;
            }

            id = R.id.tietPwd;
            TextInputEditText tietPwd = rootView.findViewById(R.id.tietPwd);
            if (tietPwd == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = rootView.findViewById(R.id.tilEmail);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilPwd;
            TextInputLayout tilPwd = rootView.findViewById(R.id.tilPwd);
            if (tilPwd == null) {
                break missingId;
            }

            id = R.id.tvPwdRequirements;
            AppCompatTextView tvPwdRequirements = rootView.findViewById(R.id.tvPwdRequirements);
            if (tvPwdRequirements == null) {
                break missingId;
            }

            id = R.id.tvRecoveryPwd;
            AppCompatTextView tvRecoveryPwd = rootView.findViewById(R.id.tvRecoveryPwd);
            if (tvRecoveryPwd == null) {
                break missingId;
            }

            id = R.id.tvTermsPrivacy;
            AppCompatTextView tvTermsPrivacy = rootView.findViewById(R.id.tvTermsPrivacy);
            if (tvTermsPrivacy == null) {
                break missingId;
            }

            // Runs only when every lookup returned a view; rootView is cast again to fill the
            // private root field.
            return new FmtAuthLoginBinding((ScrollView) rootView, btnAction, cbB4work, ivLogo, lcvComponent, llTerms1,
                    rlContainer, tietEmail, tietPwd, tilEmail, tilPwd, tvPwdRequirements, tvRecoveryPwd,
                    tvTermsPrivacy);
        }
        // Example: if tietPwd is missing, id is R.id.tietPwd, getResourceName gives a name of the
        // form package:id/tietPwd, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
