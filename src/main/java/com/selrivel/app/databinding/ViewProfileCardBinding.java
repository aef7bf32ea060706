/*
 * Wraps an inflated view_profile_card layout, whose root is a MaterialCardView, and holds direct
 * references to its image, title and descriptions views so callers do not repeat lookups. An
 * instance comes either from inflate, which inflates the layout and then delegates to bind, or
 * from bind on a view that already exists. The private constructor only stores what bind found,
 * and every field is final, so the binding reflects the view tree as it was when bound.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivel.app.R;

public final class ViewProfileCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView ivProfileCardImage;

    @NonNull
    public final TextView tvProfileCardDescriptions;

    @NonNull
    public final TextView tvProfileCardTitle;

    private ViewProfileCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView ivProfileCardImage, @NonNull TextView tvProfileCardDescriptions,
            @NonNull TextView tvProfileCardTitle) {
        this.rootView = rootView;
        this.ivProfileCardImage = ivProfileCardImage;
        this.tvProfileCardDescriptions = tvProfileCardDescriptions;
        this.tvProfileCardTitle = tvProfileCardTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to create layout params for the
        // root, so the returned card is detached and carries none until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false: with true it would return the parent instead of the
        // card, and bind needs the card itself as its root; parent, when given, still supplies
        // layout params.
        View view = inflater.inflate(R.layout.view_profile_card, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, after inflation; attachToParent true requires a
            // non-null parent, or this call throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewProfileCardBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            id = R.id.iv_profile_card_image;
            ImageView ivProfileCardImage = (ImageView) rootView.findViewById(id);
            if (ivProfileCardImage == null) {
                break missingId;
            }

            // Each id is assigned before its lookup so that after a break it names the first view
            // not found; for example, a layout lacking tv_profile_card_descriptions stops here
            // with id set to R.id.tv_profile_card_descriptions, and the title is never searched.
            id = R.id.tv_profile_card_descriptions;
            TextView tvProfileCardDescriptions = (TextView) rootView.findViewById(id);
            if (tvProfileCardDescriptions == null) {
                break missingId;
            }

            id = R.id.tv_profile_card_title;
            TextView tvProfileCardTitle = (TextView) rootView.findViewById(id);
            if (tvProfileCardTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MaterialCardView, even when
            // all three children were found.
            return new ViewProfileCardBinding((MaterialCardView) rootView, ivProfileCardImage,
                    tvProfileCardDescriptions, tvProfileCardTitle);
        }
        // getResourceName gives the package-qualified name, such as
        // com.selrivel.app:id/tv_profile_card_title, so the message shows which ID the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
