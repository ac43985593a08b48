/*
 * Binds the view_education_ready layout: an edit icon and five text views for date, studies,
 * studies level, study centre and title under a ConstraintLayout. inflate creates the tree and
 * passes it to bind, which looks up the six children by id in field order. bind returns an
 * instance only when all six are found. The first miss stops the search and throws a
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

public final class ViewEducationReadyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the image view is held. This class sets no listener on it.
     */
    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStudies;

    @NonNull
    public final TextView tvStudiesLevel;

    @NonNull
    public final TextView tvStudyCenter;

    @NonNull
    public final TextView tvTitle;

    private ViewEducationReadyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEdit, @NonNull TextView tvDate, @NonNull TextView tvStudies,
            @NonNull TextView tvStudiesLevel, @NonNull TextView tvStudyCenter,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.tvDate = tvDate;
        this.tvStudies = tvStudies;
        this.tvStudiesLevel = tvStudiesLevel;
        this.tvStudyCenter = tvStudyCenter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEducationReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEducationReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets the parent only for layout params, and attaching is done by the
        // explicit addView. That call throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.view_education_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEducationReadyBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // Every step sets id before its lookup, so the id in the message is always the view
            // just missed, never an earlier found one.
            id = R.id.ivEdit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvStudies;
            TextView tvStudies = rootView.findViewById(id);
            if (tvStudies == null) {
                break missingId;
            }

            // This lookup runs only after tvStudies was found, so if both are missing the message
            // names tvStudies.
            id = R.id.tvStudiesLevel;
            TextView tvStudiesLevel = rootView.findViewById(id);
            if (tvStudiesLevel == null) {
                break missingId;
            }

            id = R.id.tvStudyCenter;
            TextView tvStudyCenter = rootView.findViewById(id);
            if (tvStudyCenter == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewEducationReadyBinding((ConstraintLayout) rootView, ivEdit, tvDate,
                    tvStudies, tvStudiesLevel, tvStudyCenter, tvTitle);
        }
        // Example: if the first three views are found but tvStudiesLevel is not, the break leaves
        // id at R.id.tvStudiesLevel. getResourceName turns it into the full resource name for the
        // message, and tvStudyCenter and tvTitle are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
