/*
 * Binds the view_skeleton_author layout, a ConstraintLayout root with two children held only as
 * plain View. inflate builds the tree and forwards it to bind, which finds
 * tv_horizontal_author_title and v_skeleton_author_item by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewSkeletonAuthorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so only the ID must be present; no type is checked, and callers must cast to
     * reach subclass methods.
     */
    @NonNull
    public final View tvHorizontalAuthorTitle;

    @NonNull
    public final View vSkeletonAuthorItem;

    private ViewSkeletonAuthorBinding(@NonNull ConstraintLayout rootView,
            @NonNull View tvHorizontalAuthorTitle, @NonNull View vSkeletonAuthorItem) {
        this.rootView = rootView;
        this.tvHorizontalAuthorTitle = tvHorizontalAuthorTitle;
        this.vSkeletonAuthorItem = vSkeletonAuthorItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSkeletonAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root is returned detached, with no layout params
        // taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSkeletonAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the inflated ConstraintLayout, not the parent, is returned and
        // passed to bind.
        View view = inflater.inflate(R.layout.view_skeleton_author, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewSkeletonAuthorBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            id = R.id.tv_horizontal_author_title;
            // No cast follows either lookup, so the children cannot cause ClassCastException; only
            // the root cast below can.
            View tvHorizontalAuthorTitle = rootView.findViewById(id);
            if (tvHorizontalAuthorTitle == null) {
                break missingId;
            }

            id = R.id.v_skeleton_author_item;
            View vSkeletonAuthorItem = rootView.findViewById(id);
            if (vSkeletonAuthorItem == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new ViewSkeletonAuthorBinding((ConstraintLayout) rootView,
                    tvHorizontalAuthorTitle, vSkeletonAuthorItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
