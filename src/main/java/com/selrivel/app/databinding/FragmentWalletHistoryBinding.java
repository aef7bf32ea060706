/*
 * Gives typed access to the views of the fragment_wallet_history layout, so callers do not look
 * them up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child, wraps the no-data child in its own ViewNoDataBinding, and builds an
 * instance only when every lookup succeeds. getRoot returns that same root, which is the view the
 * fragment shows.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, because bind casts the root itself instead of
   * searching for a child. Changing one therefore changes the other.
   */
  @NonNull
  public final ConstraintLayout walletHistoryClRoot;

  @NonNull
  public final RecyclerView walletHistoryRvList;

  @NonNull
  public final IGghe3Toolbar walletHistoryToolbar;

  /**
   * This is a nested binding made by ViewNoDataBinding.bind over the view with id
   * walletHistory_viewNoData, not the raw View found by that id.
   */
  @NonNull
  public final ViewNoDataBinding walletHistoryViewNoData;

  private FragmentWalletHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout walletHistoryClRoot, @NonNull RecyclerView walletHistoryRvList,
      @NonNull IGghe3Toolbar walletHistoryToolbar,
      @NonNull ViewNoDataBinding walletHistoryViewNoData) {
    this.rootView = rootView;
    this.walletHistoryClRoot = walletHistoryClRoot;
    this.walletHistoryRvList = walletHistoryRvList;
    this.walletHistoryToolbar = walletHistoryToolbar;
    this.walletHistoryViewNoData = walletHistoryViewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. It is attached below only on request, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block.
    // The message below then names the first missing view in lookup order; for example, a layout
    // without the toolbar reports walletHistory_toolbar even when the no-data view is also absent.
    missingId: {
      ConstraintLayout walletHistoryClRoot = (ConstraintLayout) rootView;

      id = R.id.walletHistory_rvList;
      RecyclerView walletHistoryRvList = rootView.findViewById(id);
      if (walletHistoryRvList == null) {
        break missingId;
      }

      id = R.id.walletHistory_toolbar;
      IGghe3Toolbar walletHistoryToolbar = rootView.findViewById(id);
      if (walletHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.walletHistory_viewNoData;
      View walletHistoryViewNoData = rootView.findViewById(id);
      if (walletHistoryViewNoData == null) {
        break missingId;
      }
      // This binding is built only after the null check above, so it never receives a null view.
      ViewNoDataBinding binding_walletHistoryViewNoData = ViewNoDataBinding.bind(walletHistoryViewNoData);

      return new FragmentWalletHistoryBinding((ConstraintLayout) rootView, walletHistoryClRoot,
          walletHistoryRvList, walletHistoryToolbar, binding_walletHistoryViewNoData);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
