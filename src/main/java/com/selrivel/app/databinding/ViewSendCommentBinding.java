/*
 * Gives typed access to the view_send_comment layout: a ConstraintLayout root holding a CardView,
 * cvCommentSend, and an EditText, etCommentContent. inflate creates the views and passes the root
 * to bind, and bind can also be called alone on a view already in a hierarchy, provided the root
 * is a ConstraintLayout and both IDs are found within it.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewSendCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvCommentSend;

    @NonNull
    public final EditText etCommentContent;

    private ViewSendCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvCommentSend, @NonNull EditText etCommentContent) {
        this.rootView = rootView;
        this.cvCommentSend = cvCommentSend;
        this.etCommentContent = etCommentContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the inflated root, not the parent, is what bind
        // receives.
        View view = inflater.inflate(R.layout.view_send_comment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewSendCommentBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            id = R.id.cv_comment_send;
            // The cast assumes the view with this ID is a CardView or subclass; a view of another
            // type throws ClassCastException instead of taking the missing-view path.
            CardView cvCommentSend = (CardView) rootView.findViewById(id);
            if (cvCommentSend == null) {
                break missingId;
            }

            id = R.id.et_comment_content;
            EditText etCommentContent = (EditText) rootView.findViewById(id);
            // A null result breaks out with id still holding R.id.et_comment_content, because it
            // was set just before the search.
            if (etCommentContent == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after both children are found, so a
            // wrong root type shows up last.
            return new ViewSendCommentBinding((ConstraintLayout) rootView, cvCommentSend,
                    etCommentContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
