/*
 * Binds the widget_selrivel_toolbar layout, a ConstraintLayout root holding left, right and
 * right-extra cards with their images, a title text, and one view whose children are read through
 * ViewImageWithTextCardviewBinding. bind looks up the children by ID in field order, hands the
 * card-with-text view to that nested binding's bind as soon as it is found, and only then
 * continues with the remaining lookups. The private constructor stores the results unchanged, so
 * the plain views and the nested binding are all fixed at bind time.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivel.app.R;

/**
 * Binding for R.layout.widget_selrivel_toolbar. cvIghe3ToolbarRightCardWithText is a nested binding
 * rather than a view; the view itself is reached through its getRoot().
 */
public final class WidgetIghe3ToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.cv_selrivel_toolbar_left; throughout this class the fields use Ighe3 where the
     * IDs use selrivel, so search the layout by the ID, not by the field name.
     */
    @NonNull
    public final MaterialCardView cvIghe3ToolbarLeft;

    @NonNull
    public final MaterialCardView cvIghe3ToolbarRight;

    /**
     * Its root is the view with ID cv_selrivel_toolbar_right_card_with_text, and its children come
     * from its own bind.
     */
    @NonNull
    public final ViewImageWithTextCardviewBinding cvIghe3ToolbarRightCardWithText;

    @NonNull
    public final MaterialCardView cvIghe3ToolbarRightExtra;

    @NonNull
    public final ImageView ivIghe3ToolbarLeft;

    @NonNull
    public final ImageView ivIghe3ToolbarRight;

    @NonNull
    public final ImageView ivIghe3ToolbarRightExtra;

    @NonNull
    public final TextView tvToolbarTitle;

    private WidgetIghe3ToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvIghe3ToolbarLeft,
            @NonNull MaterialCardView cvIghe3ToolbarRight,
            @NonNull ViewImageWithTextCardviewBinding cvIghe3ToolbarRightCardWithText,
            @NonNull MaterialCardView cvIghe3ToolbarRightExtra, @NonNull ImageView ivIghe3ToolbarLeft,
            @NonNull ImageView ivIghe3ToolbarRight, @NonNull ImageView ivIghe3ToolbarRightExtra,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.cvIghe3ToolbarLeft = cvIghe3ToolbarLeft;
        this.cvIghe3ToolbarRight = cvIghe3ToolbarRight;
        this.cvIghe3ToolbarRightCardWithText = cvIghe3ToolbarRightCardWithText;
        this.cvIghe3ToolbarRightExtra = cvIghe3ToolbarRightExtra;
        this.ivIghe3ToolbarLeft = ivIghe3ToolbarLeft;
        this.ivIghe3ToolbarRight = ivIghe3ToolbarRight;
        this.ivIghe3ToolbarRightExtra = ivIghe3ToolbarRightExtra;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetIghe3ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning a detached toolbar root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetIghe3ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning the ConstraintLayout root rather than the parent; the
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.widget_selrivel_toolbar, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetIghe3ToolbarBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            id = R.id.cv_selrivel_toolbar_left;
            MaterialCardView cvIghe3ToolbarLeft = (MaterialCardView) rootView.findViewById(id);
            if (cvIghe3ToolbarLeft == null) {
                break missingId;
            }

            // If cv_selrivel_toolbar_right is missing, the message names it even when later IDs
            // such as iv_selrivel_toolbar_left are also absent, since lookups stop at the first
            // null.
            id = R.id.cv_selrivel_toolbar_right;
            MaterialCardView cvIghe3ToolbarRight = (MaterialCardView) rootView.findViewById(id);
            if (cvIghe3ToolbarRight == null) {
                break missingId;
            }

            id = R.id.cv_selrivel_toolbar_right_card_with_text;
            // Kept as a plain View because it is not stored itself; it becomes the root of the
            // nested binding.
            View cvIghe3ToolbarRightCardWithText = rootView.findViewById(id);
            if (cvIghe3ToolbarRightCardWithText == null) {
                break missingId;
            }
            // The nested bind runs inside the block but outside the break chain: if it throws,
            // that exception propagates unchanged, the lookups below never run, and this method's
            // missing-ID message is not produced.
            ViewImageWithTextCardviewBinding binding_cvIghe3ToolbarRightCardWithText = ViewImageWithTextCardviewBinding.bind(cvIghe3ToolbarRightCardWithText);

            id = R.id.cv_selrivel_toolbar_right_extra;
            // Cast like the other cards; a view with this ID that is not a MaterialCardView throws
            // ClassCastException rather than breaking out.
            MaterialCardView cvIghe3ToolbarRightExtra = (MaterialCardView) rootView.findViewById(id);
            if (cvIghe3ToolbarRightExtra == null) {
                break missingId;
            }

            id = R.id.iv_selrivel_toolbar_left;
            ImageView ivIghe3ToolbarLeft = (ImageView) rootView.findViewById(id);
            if (ivIghe3ToolbarLeft == null) {
                break missingId;
            }

            id = R.id.iv_selrivel_toolbar_right;
            ImageView ivIghe3ToolbarRight = (ImageView) rootView.findViewById(id);
            if (ivIghe3ToolbarRight == null) {
                break missingId;
            }

            id = R.id.iv_selrivel_toolbar_right_extra;
            ImageView ivIghe3ToolbarRightExtra = (ImageView) rootView.findViewById(id);
            if (ivIghe3ToolbarRightExtra == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            // The last lookup; reaching the constructor means all eight IDs were found and the
            // nested bind returned.
            TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even though every
            // lookup and the nested bind already succeeded.
            return new WidgetIghe3ToolbarBinding((ConstraintLayout) rootView, cvIghe3ToolbarLeft,
                    cvIghe3ToolbarRight, binding_cvIghe3ToolbarRightCardWithText,
                    cvIghe3ToolbarRightExtra, ivIghe3ToolbarLeft, ivIghe3ToolbarRight,
                    ivIghe3ToolbarRightExtra, tvToolbarTitle);
        }
        // Turns the integer ID left in id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
