/*
 * Binds the home_offer_card layout, which is inflated directly into a caller-supplied parent
 * rather than returned as a separate root. inflate attaches the layout content to that parent and
 * then runs bind on the parent itself, so the parent becomes rootView and all eight child
 * references are found inside it. bind checks each id in a fixed order and throws on the first one
 * not found, so no binding is returned with missing views.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.IconTextView;

import java.util.Objects;

public final class HomeOfferCardBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent the caller supplied, not a view created
     * by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final IconTextView tvTag1;

    @NonNull
    public final IconTextView tvTag2;

    @NonNull
    public final IconTextView tvTag3;

    @NonNull
    public final IconTextView tvTag4;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vDivider;

    private HomeOfferCardBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull AppCompatTextView tvCompany, @NonNull IconTextView tvTag1, @NonNull IconTextView tvTag2,
            @NonNull IconTextView tvTag3, @NonNull IconTextView tvTag4, @NonNull AppCompatTextView tvTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.image = image;
        this.tvCompany = tvCompany;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeOfferCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached into it and it then serves as the
        // binding root; there is no standalone form.
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, this two-argument inflate attaches the inflated content to
        // parent.
        inflater.inflate(R.layout.home_offer_card, parent);
        // bind receives the parent, not the inflater's return value, so every lookup searches the
        // parent's whole subtree.
        return bind(parent);
    }

    @NonNull
    public static HomeOfferCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id constant is taken from com.facebook.R. findViewById matches only the integer
            // value, so it finds the view whose layout id has that value.
            id = com.facebook.R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_company;
            AppCompatTextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            // The four tag views are checked in order 1 to 4. If tvTag3 is absent, id still holds
            // R.id.tvTag3 when the block is left, and that name appears in the exception.
            id = R.id.tvTag1;
            IconTextView tvTag1 = rootView.findViewById(id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tvTag2;
            IconTextView tvTag2 = rootView.findViewById(id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tvTag3;
            IconTextView tvTag3 = rootView.findViewById(id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tvTag4;
            IconTextView tvTag4 = rootView.findViewById(id);
            if (tvTag4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            return new HomeOfferCardBinding(rootView, image, tvCompany, tvTag1, tvTag2, tvTag3, tvTag4, tvTitle,
                    vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
