/*
 * Binds the view_score layout, rooted at a ConstraintLayout, to two TextView fields, tvScoreText
 * and tvScoreValue. Both inflate overloads inflate the layout and pass the result to bind, which
 * finds the two text views by ID and either builds the binding or throws a NullPointerException
 * naming the first one missing.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvScoreText;

    @NonNull
    public final TextView tvScoreValue;

    private ViewScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScoreText,
            @NonNull TextView tvScoreValue) {
        this.rootView = rootView;
        this.tvScoreText = tvScoreText;
        this.tvScoreValue = tvScoreValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller receives a detached root and
        // must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning the inflated root rather than the parent; the parent
        // only lends layout params, and the addView below does any attaching.
        View view = inflater.inflate(R.layout.view_score, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or a
            // NullPointerException is thrown.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewScoreBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            // Lookups run in field order; if tv_score_text is absent, tv_score_value is never
            // searched and the error names tv_score_text.
            id = R.id.tv_score_text;
            TextView tvScoreText = (TextView) rootView.findViewById(id);
            if (tvScoreText == null) {
                break missingId;
            }

            id = R.id.tv_score_value;
            TextView tvScoreValue = (TextView) rootView.findViewById(id);
            if (tvScoreValue == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // children were already found.
            return new ViewScoreBinding((ConstraintLayout) rootView, tvScoreText, tvScoreValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
