/*
 * Wraps the home_offer_item layout, a CardView root that holds one HomeOfferCard. inflate creates
 * a detached tree, adds it to the parent if asked, and hands it to bind. bind finds hoc_card by id
 * and casts the root; if hoc_card is absent, it throws NullPointerException naming that id's
 * resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.HomeOfferCard;

public final class HomeOfferItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Custom component found by id; this binding does not expose its own children.
     */
    @NonNull
    public final HomeOfferCard hocCard;

    private HomeOfferItemBinding(@NonNull CardView rootView, @NonNull HomeOfferCard hocCard) {
        this.rootView = rootView;
        this.hocCard = hocCard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false here. When attachToParent is true, addView attaches the
        // root afterwards, so in both cases the binding root is the layout's own CardView, not the
        // parent.
        View root = inflater.inflate(R.layout.home_offer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeOfferItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hoc_card;
            HomeOfferCard hocCard = rootView.findViewById(id);
            if (hocCard == null) {
                break missingId;
            }

            return new HomeOfferItemBinding((CardView) rootView, hocCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
