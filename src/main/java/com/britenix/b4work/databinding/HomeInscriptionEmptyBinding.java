/*
 * Binds the home_inscription_empty layout by casting its root to LinearLayoutCompat and finding
 * its one required button, btn_inscription_empty, by id. Both inflate overloads end in bind. bind
 * either returns a binding holding both references or throws NullPointerException naming the
 * missing id resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class HomeInscriptionEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnInscriptionEmpty;

    private HomeInscriptionEmptyBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnInscriptionEmpty) {
        this.rootView = rootView;
        this.btnInscriptionEmpty = btnInscriptionEmpty;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeInscriptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeInscriptionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_inscription_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeInscriptionEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_inscription_empty;
            AppCompatButton btnInscriptionEmpty = rootView.findViewById(id);
            if (btnInscriptionEmpty == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayoutCompat; any other root type
            // fails here with ClassCastException.
            return new HomeInscriptionEmptyBinding((LinearLayoutCompat) rootView, btnInscriptionEmpty);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A failed
        // btn_inscription_empty lookup therefore gives a message ending in
        // id/btn_inscription_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
