/*
 * Binds the view_course_ready layout: an edit icon and date, study-centre and title texts under a
 * ConstraintLayout. inflate creates the tree and passes it to bind, which looks up the four
 * children by id in field order. bind returns an instance only when all four are found; the first
 * miss ends in a NullPointerException that names it.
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

public final class ViewCourseReadyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the image view is held here. No click listener is set in this class.
     */
    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStudyCenter;

    @NonNull
    public final TextView tvTitle;

    private ViewCourseReadyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEdit, @NonNull TextView tvDate,
            @NonNull TextView tvStudyCenter, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.tvDate = tvDate;
        this.tvStudyCenter = tvStudyCenter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCourseReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCourseReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets the parent only for layout params; attaching is left to the addView
        // call. That call throws NullPointerException when attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.view_course_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCourseReadyBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // Lookups stop at the first null, so views after a missing one are never searched.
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
            return new ViewCourseReadyBinding((ConstraintLayout) rootView, ivEdit, tvDate,
                    tvStudyCenter, tvTitle);
        }
        // Example: with ivEdit and tvDate present but tvStudyCenter absent, id is
        // R.id.tvStudyCenter at the break, and getResourceName expands it into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
