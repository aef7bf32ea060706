/*
 * Binds the item_wallet_history layout, whose root here is a MaterialCardView rather than a
 * ConstraintLayout, to six required MaterialTextViews named as title/value pairs for date, status
 * and volume. inflate builds the view tree and calls bind. bind resolves the six IDs in order and
 * either constructs the binding or throws with the first ID it could not find. getRoot returns the
 * card itself.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

public final class ItemWalletHistoryBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so bind's cast fails if the layout's root element is another view
   * class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView walletHistoryTvDateTitle;

  @NonNull
  public final MaterialTextView walletHistoryTvDateValue;

  @NonNull
  public final MaterialTextView walletHistoryTvStatusTitle;

  @NonNull
  public final MaterialTextView walletHistoryTvStatusValue;

  @NonNull
  public final MaterialTextView walletHistoryTvVolumeTitle;

  @NonNull
  public final MaterialTextView walletHistoryTvVolumeValue;

  /**
   * The six text views are passed in the order bind looks them up: date, status, volume, each
   * title before its value.
   */
  private ItemWalletHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView walletHistoryTvDateTitle,
      @NonNull MaterialTextView walletHistoryTvDateValue,
      @NonNull MaterialTextView walletHistoryTvStatusTitle,
      @NonNull MaterialTextView walletHistoryTvStatusValue,
      @NonNull MaterialTextView walletHistoryTvVolumeTitle,
      @NonNull MaterialTextView walletHistoryTvVolumeValue) {
    this.rootView = rootView;
    this.walletHistoryTvDateTitle = walletHistoryTvDateTitle;
    this.walletHistoryTvDateValue = walletHistoryTvDateValue;
    this.walletHistoryTvStatusTitle = walletHistoryTvStatusTitle;
    this.walletHistoryTvStatusValue = walletHistoryTvStatusValue;
    this.walletHistoryTvVolumeTitle = walletHistoryTvVolumeTitle;
    this.walletHistoryTvVolumeValue = walletHistoryTvVolumeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the card itself. addView below attaches
    // it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the ID just tried. For example, if the date and status
    // views exist but wallet_history_tv_volume_title does not, that name is reported and the
    // volume value view is never looked up.
    missingId: {
      id = R.id.wallet_history_tv_date_title;
      MaterialTextView walletHistoryTvDateTitle = rootView.findViewById(id);
      if (walletHistoryTvDateTitle == null) {
        break missingId;
      }

      id = R.id.wallet_history_tv_date_value;
      MaterialTextView walletHistoryTvDateValue = rootView.findViewById(id);
      if (walletHistoryTvDateValue == null) {
        break missingId;
      }

      id = R.id.wallet_history_tv_status_title;
      MaterialTextView walletHistoryTvStatusTitle = rootView.findViewById(id);
      if (walletHistoryTvStatusTitle == null) {
        break missingId;
      }

      id = R.id.wallet_history_tv_status_value;
      MaterialTextView walletHistoryTvStatusValue = rootView.findViewById(id);
      if (walletHistoryTvStatusValue == null) {
        break missingId;
      }

      id = R.id.wallet_history_tv_volume_title;
      MaterialTextView walletHistoryTvVolumeTitle = rootView.findViewById(id);
      if (walletHistoryTvVolumeTitle == null) {
        break missingId;
      }

      id = R.id.wallet_history_tv_volume_value;
      MaterialTextView walletHistoryTvVolumeValue = rootView.findViewById(id);
      if (walletHistoryTvVolumeValue == null) {
        break missingId;
      }

      // Only after all six lookups succeed is the root cast and the binding created.
      return new ItemWalletHistoryBinding((MaterialCardView) rootView, walletHistoryTvDateTitle,
          walletHistoryTvDateValue, walletHistoryTvStatusTitle, walletHistoryTvStatusValue,
          walletHistoryTvVolumeTitle, walletHistoryTvVolumeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
