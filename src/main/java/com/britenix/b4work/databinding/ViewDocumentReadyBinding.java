/*
 * Binds the view_document_ready layout: a FrameLayout root holding two image views, a LinearLayout
 * and two text views. inflate creates the tree and passes it to bind. UpdateCvStateBinding.bind
 * also calls bind directly on its cvReady child. bind finds the five children by id in field
 * order, and the first one missing ends in a NullPointerException that names its id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewDocumentReadyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDoc;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final LinearLayout llDoc;

    @NonNull
    public final TextView tvDoc;

    @NonNull
    public final TextView tvDocDescription;

    private ViewDocumentReadyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDoc,
            @NonNull ImageView ivMenu, @NonNull LinearLayout llDoc, @NonNull TextView tvDoc,
            @NonNull TextView tvDocDescription) {
        this.rootView = rootView;
        this.ivDoc = ivDoc;
        this.ivMenu = ivMenu;
        this.llDoc = llDoc;
        this.tvDoc = tvDoc;
        this.tvDocDescription = tvDocDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDocumentReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDocumentReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can set layout params. Attaching happens
        // through addView, which throws NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.view_document_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDocumentReadyBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // Each step sets id before searching, so after a break id holds the view that was just
            // missed.
            id = R.id.ivDoc;
            ImageView ivDoc = rootView.findViewById(id);
            if (ivDoc == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.llDoc;
            LinearLayout llDoc = rootView.findViewById(id);
            if (llDoc == null) {
                break missingId;
            }

            id = R.id.tvDoc;
            TextView tvDoc = rootView.findViewById(id);
            if (tvDoc == null) {
                break missingId;
            }

            id = R.id.tvDocDescription;
            TextView tvDocDescription = rootView.findViewById(id);
            if (tvDocDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout. That includes
            // the nested use, where the cvReady child must be one.
            return new ViewDocumentReadyBinding((FrameLayout) rootView, ivDoc, ivMenu, llDoc, tvDoc,
                    tvDocDescription);
        }
        // Example: if ivDoc, ivMenu and llDoc are found but tvDoc is not, id equals R.id.tvDoc at
        // the break. The message names tvDoc, and tvDocDescription is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
