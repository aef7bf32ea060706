/*
 * Wraps the view_story_detail layout, whose root is a CoordinatorLayout, and exposes only that
 * root; no child views are looked up or stored.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

import java.util.Objects;

public final class ViewStoryDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private ViewStoryDetailBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated CoordinatorLayout as the returned view; attaching, if asked,
        // happens below and needs a non-null parent.
        View view = inflater.inflate(R.layout.view_story_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewStoryDetailBinding bind(@NonNull View rootView) {
        // With no children to search there is no missing-view path, so a null root is caught here
        // instead, throwing NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the view is not a CoordinatorLayout; nothing else about it
        // is checked.
        return new ViewStoryDetailBinding((CoordinatorLayout) rootView);
    }
}
