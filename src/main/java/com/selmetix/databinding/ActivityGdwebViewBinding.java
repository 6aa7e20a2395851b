/*
 * Binds a screen holding one WebView, gdWebView, inside a ConstraintLayout root. The inflate
 * methods create the view tree and then call bind. bind finds the WebView by id and throws an
 * error naming that id if it is missing.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityGdwebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView gdWebView;

  private ActivityGdwebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView gdWebView) {
    this.rootView = rootView;
    this.gdWebView = gdWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdwebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdwebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_gdweb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdwebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.gdWebView;
      WebView gdWebView = ViewBindings.findChildViewById(rootView, id);
      if (gdWebView == null) {
        break missingId;
      }

      // This cast is unchecked; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityGdwebViewBinding((ConstraintLayout) rootView, gdWebView);
    }
    // The resource name comes from the last id tried, which here can only be gdWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
