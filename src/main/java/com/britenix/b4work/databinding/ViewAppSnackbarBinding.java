/*
 * Gives typed access to the view_app_snackbar layout, whose root is a CardView holding an icon, a
 * progress bar, title, description and call-to-action texts, and two containers. inflate creates
 * the tree and passes it to bind. bind reuses the root as cardContainer, then finds the other
 * seven children by id in field order. It builds the instance only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewAppSnackbarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This is the same object as the root. bind casts the root view and stores it under this name
     * too, so getRoot() and cardContainer return one view.
     */
    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlCenter;

    @NonNull
    public final TextView tvCta;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ViewAppSnackbarBinding(@NonNull CardView rootView, @NonNull CardView cardContainer,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCenter,
            @NonNull TextView tvCta, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.progressBar = progressBar;
        this.rlCenter = rlCenter;
        this.tvCta = tvCta;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAppSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets LayoutInflater apply the parent's
        // layout params. The explicit addView then attaches only when asked. A true flag with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_app_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAppSnackbarBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // The root needs no lookup or null check, because it is the view passed in. The cast
            // throws ClassCastException if that root is not a CardView.
            CardView cardContainer = (CardView) rootView;

            // Each lookup overwrites id before searching, so at any break id names the view that
            // was just missed.
            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlCenter;
            RelativeLayout rlCenter = rootView.findViewById(id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.tvCta;
            TextView tvCta = rootView.findViewById(id);
            if (tvCta == null) {
                break missingId;
            }

            // This id comes from the design package's R class; all other ids here are from this
            // package.
            id = com.britenix.b4work.design.R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as root and once as cardContainer.
            return new ViewAppSnackbarBinding((CardView) rootView, cardContainer, ivIcon, llContent,
                    progressBar, rlCenter, tvCta, tvDescription, tvTitle);
        }
        // Example: if ivIcon and llContent are found but progressBar is not, id is
        // R.id.progressBar at the break. The thrown message then carries that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
