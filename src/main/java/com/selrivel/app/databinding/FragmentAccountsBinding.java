/*
 * Binds the fragment_accounts layout: a RecyclerView, a toolbar and an included no-data view that
 * is exposed as its own ViewNoDataBinding instead of a plain View. inflate creates the tree and
 * delegates to bind. bind looks up the three views in order and throws with the resource name of
 * the first one it cannot find. getRoot returns the root ConstraintLayout.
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

public final class FragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view, built inside bind from the view found under
   * account_view_no_data.
   */
  @NonNull
  public final ViewNoDataBinding accountViewNoData;

  @NonNull
  public final RecyclerView rvAccountsListItems;

  @NonNull
  public final IGghe3Toolbar toolbarAccounts;

  private FragmentAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoDataBinding accountViewNoData,
      @NonNull RecyclerView rvAccountsListItems, @NonNull IGghe3Toolbar toolbarAccounts) {
    this.rootView = rootView;
    this.accountViewNoData = accountViewNoData;
    this.rvAccountsListItems = rvAccountsListItems;
    this.toolbarAccounts = toolbarAccounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs. addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_view_no_data;
      // The include is located by its ID in this layout. Only a non-null result is handed to
      // ViewNoDataBinding.bind, which treats that view as the root of the nested binding.
      View accountViewNoData = rootView.findViewById(R.id.account_view_no_data);
      if (accountViewNoData == null) {
        break missingId;
      }
      ViewNoDataBinding binding_accountViewNoData = ViewNoDataBinding.bind(accountViewNoData);

      id = R.id.rv_accounts_list_items;
      RecyclerView rvAccountsListItems = rootView.findViewById(R.id.rv_accounts_list_items);
      if (rvAccountsListItems == null) {
        break missingId;
      }

      id = R.id.toolbar_accounts;
      IGghe3Toolbar toolbarAccounts = rootView.findViewById(R.id.toolbar_accounts);
      if (toolbarAccounts == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view, so the field gives access
      // to the include's children.
      return new FragmentAccountsBinding((ConstraintLayout) rootView, binding_accountViewNoData,
          rvAccountsListItems, toolbarAccounts);
    }
    // Example: if toolbar_accounts is absent, id holds R.id.toolbar_accounts and the message ends
    // with id/toolbar_accounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
