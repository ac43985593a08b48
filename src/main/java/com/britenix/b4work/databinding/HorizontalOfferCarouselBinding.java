/*
 * Binds the horizontal_offer_carousel layout into a caller-supplied parent. It exposes the list,
 * two text labels and a nested binding for the empty-state section. inflate attaches the layout
 * content to the parent and binds against the parent, so rootView is that parent. bind resolves
 * emptyCarousel first and passes its inner lookups to EmptyHorizontalOfferCarouselBinding.bind
 * before checking the remaining ids. A failure in either place ends in an exception rather than a
 * partial binding.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

import java.util.Objects;

public final class HorizontalOfferCarouselBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A nested binding rather than a raw view: the included section's children are reached through
     * this object's fields.
     */
    @NonNull
    public final EmptyHorizontalOfferCarouselBinding emptyCarousel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvHomeOffersSeeMore;

    @NonNull
    public final AppCompatTextView tvHomeOffersTitle;

    private HorizontalOfferCarouselBinding(@NonNull View rootView,
            @NonNull EmptyHorizontalOfferCarouselBinding emptyCarousel, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvHomeOffersSeeMore, @NonNull AppCompatTextView tvHomeOffersTitle) {
        this.rootView = rootView;
        this.emptyCarousel = emptyCarousel;
        this.recyclerView = recyclerView;
        this.tvHomeOffersSeeMore = tvHomeOffersSeeMore;
        this.tvHomeOffersTitle = tvHomeOffersTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalOfferCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Parent must be non-null because it is both the attach target and the root passed to
        // bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.horizontal_offer_carousel, parent);
        return bind(parent);
    }

    @NonNull
    public static HorizontalOfferCarouselBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyCarousel;
            View emptyCarousel = rootView.findViewById(id);
            if (emptyCarousel == null) {
                break missingId;
            }
            // The nested bind runs before recycler_view is checked. A missing child inside the
            // empty section therefore throws from the nested class, even when later ids here are
            // also missing.
            EmptyHorizontalOfferCarouselBinding binding_emptyCarousel
                    = EmptyHorizontalOfferCarouselBinding.bind(emptyCarousel);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_home_offers_see_more;
            AppCompatTextView tvHomeOffersSeeMore = rootView.findViewById(id);
            if (tvHomeOffersSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_home_offers_title;
            AppCompatTextView tvHomeOffersTitle = rootView.findViewById(id);
            if (tvHomeOffersTitle == null) {
                break missingId;
            }

            return new HorizontalOfferCarouselBinding(rootView, binding_emptyCarousel, recyclerView,
                    tvHomeOffersSeeMore, tvHomeOffersTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
