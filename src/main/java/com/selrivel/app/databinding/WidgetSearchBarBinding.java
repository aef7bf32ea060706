/*
 * Binds widget_search_bar, a CardView root holding an EditText for search text and an ImageView
 * icon. bind uses the root itself as cvSearchBar, finds the text field and icon by ID in that
 * order, and throws a NullPointerException naming the first one missing; inflate inflates the
 * layout and passes the root to bind.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class WidgetSearchBarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, so this field and getRoot return one card.
     */
    @NonNull
    public final CardView cvSearchBar;

    @NonNull
    public final EditText etSearchText;

    @NonNull
    public final ImageView ivWidgetSearchBarIcon;

    private WidgetSearchBarBinding(@NonNull CardView rootView, @NonNull CardView cvSearchBar,
            @NonNull EditText etSearchText, @NonNull ImageView ivWidgetSearchBarIcon) {
        this.rootView = rootView;
        this.cvSearchBar = cvSearchBar;
        this.etSearchText = etSearchText;
        this.ivWidgetSearchBarIcon = ivWidgetSearchBarIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the bar comes back detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the card itself, which bind casts.
        View view = inflater.inflate(R.layout.widget_search_bar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetSearchBarBinding bind(@NonNull View rootView) {
        // The root card itself is also exposed as cvSearchBar.
        CardView cvSearchBar = (CardView) rootView;

        // The root cast above ran first, so a root that is not a CardView fails before any lookup.
        int id;
        missingId: {
            id = R.id.et_search_text;
            // The view with this ID must be an EditText or subclass; another type throws
            // ClassCastException instead of the missing-view error.
            EditText etSearchText = (EditText) rootView.findViewById(id);
            if (etSearchText == null) {
                break missingId;
            }

            id = R.id.iv_widget_search_bar_icon;
            ImageView ivWidgetSearchBarIcon = (ImageView) rootView.findViewById(id);
            if (ivWidgetSearchBarIcon == null) {
                break missingId;
            }

            // Built only after both lookups succeed; cvSearchBar and rootView are passed as the
            // same object.
            return new WidgetSearchBarBinding((CardView) rootView, cvSearchBar, etSearchText,
                    ivWidgetSearchBarIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
