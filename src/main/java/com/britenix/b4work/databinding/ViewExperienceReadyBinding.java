/*
 * Binds the view_experience_ready layout: an edit icon, company, date, role and sector texts, a
 * LinearExpandableTextView description, and two plain views under a ConstraintLayout. inflate
 * creates the tree and passes it to bind, which looks up all eight children by id in field order.
 * bind returns an instance only when every lookup succeeds; the first miss throws a
 * NullPointerException naming that id.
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
import com.britenix.b4work.newcode.presentation.components.expandable.LinearExpandableTextView;

public final class ViewExperienceReadyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvDate;

    /**
     * This is typed as LinearExpandableTextView rather than TextView, so callers get that class's
     * own methods without a cast.
     */
    @NonNull
    public final LinearExpandableTextView tvDescription;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvSector;

    /**
     * This is held only as View, so only View methods are available on it and on vLine without a
     * cast.
     */
    @NonNull
    public final View vCircle;

    @NonNull
    public final View vLine;

    private ViewExperienceReadyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEdit, @NonNull TextView tvCompany, @NonNull TextView tvDate,
            @NonNull LinearExpandableTextView tvDescription, @NonNull TextView tvRole,
            @NonNull TextView tvSector, @NonNull View vCircle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.tvCompany = tvCompany;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvRole = tvRole;
        this.tvSector = tvSector;
        this.vCircle = vCircle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExperienceReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExperienceReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can set layout params. The explicit addView
        // attaches it and throws NullPointerException when asked to attach to a null parent.
        View root = inflater.inflate(R.layout.view_experience_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExperienceReadyBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // Each lookup sets id first, so after a break id holds the view that was just missed.
            id = R.id.ivEdit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The id comes from the design package's R class. If the view with this id is not a
            // LinearExpandableTextView, the assignment throws ClassCastException rather than
            // breaking to the missing-view message.
            id = com.britenix.b4work.design.R.id.tvDescription;
            LinearExpandableTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvRole;
            TextView tvRole = rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tvSector;
            TextView tvSector = rootView.findViewById(id);
            if (tvSector == null) {
                break missingId;
            }

            // A plain View lookup accepts any view type with this id, so only a missing id can
            // fail here.
            id = R.id.vCircle;
            View vCircle = rootView.findViewById(id);
            if (vCircle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewExperienceReadyBinding((ConstraintLayout) rootView, ivEdit, tvCompany,
                    tvDate, tvDescription, tvRole, tvSector, vCircle, vLine);
        }
        // Example: if the first six views are found but vCircle is not, id is R.id.vCircle at the
        // break. The message names it, and vLine is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
