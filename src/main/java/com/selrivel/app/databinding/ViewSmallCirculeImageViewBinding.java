/*
 * Binds view_small_circule_image_view, whose root is a CardView containing one ImageView. bind
 * uses the root as both the binding's root and the public cvIghe3ToolbarRight field, so the two
 * refer to one object, then looks up iv_small_circule_image and throws naming that ID if it is
 * absent.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewSmallCirculeImageViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same instance as rootView, so changing its properties changes the card returned by getRoot.
     */
    @NonNull
    public final CardView cvIghe3ToolbarRight;

    @NonNull
    public final ImageView ivSmallCirculeImage;

    private ViewSmallCirculeImageViewBinding(@NonNull CardView rootView,
            @NonNull CardView cvIghe3ToolbarRight, @NonNull ImageView ivSmallCirculeImage) {
        this.rootView = rootView;
        this.cvIghe3ToolbarRight = cvIghe3ToolbarRight;
        this.ivSmallCirculeImage = ivSmallCirculeImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSmallCirculeImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSmallCirculeImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning the card rather than the parent, which bind needs as
        // its root.
        View view = inflater.inflate(R.layout.view_small_circule_image_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewSmallCirculeImageViewBinding bind(@NonNull View rootView) {
        // The root card itself is also exposed as cvIghe3ToolbarRight.
        CardView cvIghe3ToolbarRight = (CardView) rootView;

        // The root cast already ran before this block, so a root that is not a CardView throws
        // ClassCastException before any lookup; with one child, id can only hold
        // R.id.iv_small_circule_image after a break.
        int id;
        missingId: {
            id = R.id.iv_small_circule_image;
            ImageView ivSmallCirculeImage = (ImageView) rootView.findViewById(id);
            if (ivSmallCirculeImage == null) {
                break missingId;
            }

            return new ViewSmallCirculeImageViewBinding((CardView) rootView, cvIghe3ToolbarRight,
                    ivSmallCirculeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
