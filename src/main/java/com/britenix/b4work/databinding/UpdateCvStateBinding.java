/*
 * Gives typed access to the views of the update_cv_state layout, so callers do not look them up by
 * id each time. Both inflate overloads inflate the layout and pass the root to bind. bind can also
 * wrap a view inflated elsewhere: it finds each child and builds the instance. The cvReady field
 * is itself a binding, built by handing the found child to ViewDocumentReadyBinding.bind.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class UpdateCvStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included document view. Its own children are reached through its
     * fields, not through this class.
     */
    @NonNull
    public final ViewDocumentReadyBinding cvReady;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvUpdate;

    private UpdateCvStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewDocumentReadyBinding cvReady, @NonNull TextView tvDescription,
            @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.cvReady = cvReady;
        this.tvDescription = tvDescription;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must add it somewhere itself.
     */
    @NonNull
    public static UpdateCvStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateCvStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but not attached. LayoutInflater can then
        // apply the parent's layout params, and the attaching is left to the addView call below.
        // With attachToParent true and a null parent, that addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.update_cv_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateCvStateBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.cvReady;
            View cvReady = rootView.findViewById(id);
            if (cvReady == null) {
                break missingId;
            }
            // This runs before tvDescription is looked up. If the included layout lacks one of its
            // own children, ViewDocumentReadyBinding.bind throws with that child's id and this
            // method's message is never reached.
            ViewDocumentReadyBinding binding_cvReady = ViewDocumentReadyBinding.bind(cvReady);

            // This id comes from the design package's R class, unlike the other ids in this
            // method.
            id = com.britenix.b4work.design.R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new UpdateCvStateBinding((ConstraintLayout) rootView, binding_cvReady,
                    tvDescription, tvUpdate);
        }
        // Example: if cvReady and tvDescription are found but tvUpdate is not, id still holds
        // R.id.tvUpdate at the break. getResourceName turns it into the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
