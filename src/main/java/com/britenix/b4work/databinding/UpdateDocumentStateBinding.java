/*
 * Wraps the update_document_state layout: one RecyclerView and two text views under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks the
 * children up by id in a fixed order and fills the final fields. The first lookup that returns
 * null stops the rest and ends in a NullPointerException naming that id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class UpdateDocumentStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the view is held. Nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvDocuments;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDescription;

    private UpdateDocumentStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvDocuments, @NonNull TextView tvAdd,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.rvDocuments = rvDocuments;
        this.tvAdd = tvAdd;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDocumentStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDocumentStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets LayoutInflater size the root for that
        // parent. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.update_document_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDocumentStateBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.rvDocuments;
            RecyclerView rvDocuments = rootView.findViewById(id);
            if (rvDocuments == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            // The id is taken from the design package's R class rather than this package's.
            id = com.britenix.b4work.design.R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new UpdateDocumentStateBinding((ConstraintLayout) rootView, rvDocuments, tvAdd,
                    tvDescription);
        }
        // Example: if rvDocuments is found but tvAdd is missing, the break leaves id equal to
        // R.id.tvAdd, so the message names tvAdd, not tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
