/*
 * Binds widget_ighese_button, a CardView root holding a left ImageView and a title TextView. bind
 * takes the root itself as cvIghe3ButtonRoot, then finds the image and title by ID, and throws a
 * NullPointerException naming the first one absent; inflate inflates the layout and forwards the
 * root to bind.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class WidgetIgheseButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * References the same object as rootView, so getRoot and this field are interchangeable.
     */
    @NonNull
    public final CardView cvIghe3ButtonRoot;

    @NonNull
    public final ImageView ivIghe3ButtonLeftImage;

    @NonNull
    public final TextView tvIghe3ButtonTitle;

    private WidgetIgheseButtonBinding(@NonNull CardView rootView,
            @NonNull CardView cvIghe3ButtonRoot, @NonNull ImageView ivIghe3ButtonLeftImage,
            @NonNull TextView tvIghe3ButtonTitle) {
        this.rootView = rootView;
        this.cvIghe3ButtonRoot = cvIghe3ButtonRoot;
        this.ivIghe3ButtonLeftImage = ivIghe3ButtonLeftImage;
        this.tvIghe3ButtonTitle = tvIghe3ButtonTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetIgheseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false leave the button card detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetIgheseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the card as the returned view; with true the inflater would return the
        // parent and the CardView cast in bind would not apply to it.
        View view = inflater.inflate(R.layout.widget_ighese_button, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetIgheseButtonBinding bind(@NonNull View rootView) {
        // The root card itself is also exposed as cvIghe3ButtonRoot.
        CardView cvIghe3ButtonRoot = (CardView) rootView;

        // The root cast has already run, so a root that is not a CardView throws
        // ClassCastException before either lookup; the IDs below use selrivel where the fields use
        // Ighe3.
        int id;
        missingId: {
            id = R.id.iv_selrivel_button_left_image;
            ImageView ivIghe3ButtonLeftImage = (ImageView) rootView.findViewById(id);
            if (ivIghe3ButtonLeftImage == null) {
                break missingId;
            }

            // Reached only when the left image was found; if the title is missing, id holds
            // R.id.tv_selrivel_button_title when the block is left.
            id = R.id.tv_selrivel_button_title;
            TextView tvIghe3ButtonTitle = (TextView) rootView.findViewById(id);
            if (tvIghe3ButtonTitle == null) {
                break missingId;
            }

            return new WidgetIgheseButtonBinding((CardView) rootView, cvIghe3ButtonRoot,
                    ivIghe3ButtonLeftImage, tvIghe3ButtonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
