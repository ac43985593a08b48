/*
 * Holds typed references to the fmt_company_info_content layout: a toolbar include and a WebView
 * under a LinearLayoutCompat root. inflate inflates the layout and calls bind. bind finds the
 * toolbar first and wraps it in B4wToolbarBinding, then finds the WebView, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Class that allows access to a layout resource id via binding
 */
public final class FmtCompanyInfoContentBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the constructor stores it without further checks.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final B4wToolbarBinding toolbar;

    @NonNull
    public final WebView webView;

    private FmtCompanyInfoContentBinding(@NonNull LinearLayoutCompat rootView, @NonNull B4wToolbarBinding toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FmtCompanyInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added by addView after inflation, so parent must not be
     * null then; otherwise parent only supplies layout params.
     */
    @NonNull
    public static FmtCompanyInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fmt_company_info_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run toolbar first, then webView, so if both are missing the exception names the
     * toolbar.
     */
    @NonNull
    public static FmtCompanyInfoContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // The include is found as a plain View and wrapped, giving access to the toolbar
            // layout's own children.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

            id = R.id.webView;
            WebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new FmtCompanyInfoContentBinding((LinearLayoutCompat) rootView, binding_toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
