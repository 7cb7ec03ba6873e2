/*
 * Binds the adapter_footer layout, a FrameLayout root holding a loading area with a progress bar
 * and an error area with a message and a reload button. Inflating goes through bind, which
 * requires all five ids to be present. Otherwise it throws, naming the first missing one.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class AdapterFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar loadingIv;

  @NonNull
  public final Button reloadBtn;

  private AdapterFooterBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorRl,
      @NonNull TextView errorTv, @NonNull FrameLayout loadingFl, @NonNull ProgressBar loadingIv,
      @NonNull Button reloadBtn) {
    this.rootView = rootView;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.loadingFl = loadingFl;
    this.loadingIv = loadingIv;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the footer root's layout_ attributes from the XML are not applied, because
   * the inflater has no container to build layout params from.
   */
  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, supplies layout params, and attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in declaration order. If error_tv and reload_btn are both missing, the
      // exception names error_tv because it is checked first.
      id = R.id.error_rl;
      RelativeLayout errorRl = ViewBindings.findChildViewById(rootView, id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ProgressBar loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      Button reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AdapterFooterBinding((FrameLayout) rootView, errorRl, errorTv, loadingFl,
          loadingIv, reloadBtn);
    }
    // The id resolved here is always the one whose lookup just failed, so the message points at a
    // single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
