/*
 * Binds widget_main_banner_view, a CardView root with two ImageViews and two TextViews, to public
 * fields whose names and IDs match those of WidgetBannerViewBinding; only the inflated layout
 * differs. inflate inflates the layout and delegates to bind, which resolves the four IDs in order
 * from the given root and either builds the binding or throws naming the first missing ID. Because
 * bind checks only IDs and types, it would also accept any CardView root that holds those four IDs
 * with matching view types.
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

public final class WidgetMainBannerViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView bannerViewImgNeedToPurchase;

    @NonNull
    public final ImageView ivBannerView;

    @NonNull
    public final TextView tvBannerViewDuring;

    @NonNull
    public final TextView tvBannerViewTitle;

    private WidgetMainBannerViewBinding(@NonNull CardView rootView,
            @NonNull ImageView bannerViewImgNeedToPurchase, @NonNull ImageView ivBannerView,
            @NonNull TextView tvBannerViewDuring, @NonNull TextView tvBannerViewTitle) {
        this.rootView = rootView;
        this.bannerViewImgNeedToPurchase = bannerViewImgNeedToPurchase;
        this.ivBannerView = ivBannerView;
        this.tvBannerViewDuring = tvBannerViewDuring;
        this.tvBannerViewTitle = tvBannerViewTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMainBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller adds the returned card
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMainBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning the card, which bind needs as its root.
        View view = inflater.inflate(R.layout.widget_main_banner_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this throw NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetMainBannerViewBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its ID.
        int id;
        missingId: {
            // The first ID checked; if it is absent, no other lookup runs and the message names
            // banner_view_img_need_to_purchase.
            id = R.id.banner_view_img_need_to_purchase;
            ImageView bannerViewImgNeedToPurchase = (ImageView) rootView.findViewById(id);
            if (bannerViewImgNeedToPurchase == null) {
                break missingId;
            }

            id = R.id.iv_banner_view;
            ImageView ivBannerView = (ImageView) rootView.findViewById(id);
            if (ivBannerView == null) {
                break missingId;
            }

            id = R.id.tv_banner_view_during;
            TextView tvBannerViewDuring = (TextView) rootView.findViewById(id);
            if (tvBannerViewDuring == null) {
                break missingId;
            }

            id = R.id.tv_banner_view_title;
            TextView tvBannerViewTitle = (TextView) rootView.findViewById(id);
            if (tvBannerViewTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView, after all four children
            // were found.
            return new WidgetMainBannerViewBinding((CardView) rootView, bannerViewImgNeedToPurchase,
                    ivBannerView, tvBannerViewDuring, tvBannerViewTitle);
        }
        // id holds the ID of the first failed lookup and is expanded to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
