/*
 * Gives typed access to the two views of the fragment_webview layout: a ProgressBar and a WebView.
 * inflate creates the tree and passes its root to bind, which finds both children by id, checks
 * them for null, and then builds the binding. getRoot returns the root ConstraintLayout for
 * display.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the loading indicator bound by id progressBar_WebViewLoading. The binding only holds
   * the reference; showing or hiding it is up to the caller.
   */
  @NonNull
  public final ProgressBar progressBarWebViewLoading;

  @NonNull
  public final WebView wvWebViewContent;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarWebViewLoading, @NonNull WebView wvWebViewContent) {
    this.rootView = rootView;
    this.progressBarWebViewLoading = progressBarWebViewLoading;
    this.wvWebViewContent = wvWebViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but the root is attached only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ProgressBar is looked up before the WebView, so when both are missing the error names
    // progressBar_WebViewLoading.
    missingId: {
      id = R.id.progressBar_WebViewLoading;
      ProgressBar progressBarWebViewLoading = rootView.findViewById(id);
      if (progressBarWebViewLoading == null) {
        break missingId;
      }

      id = R.id.wv_WebViewContent;
      WebView wvWebViewContent = rootView.findViewById(id);
      if (wvWebViewContent == null) {
        break missingId;
      }

      // This line runs only when both lookups returned non-null views. It throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, progressBarWebViewLoading,
          wvWebViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
