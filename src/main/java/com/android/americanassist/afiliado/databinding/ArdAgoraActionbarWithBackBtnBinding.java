/*
 * Gives typed access to the action-bar layout with a back button. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds the page-title text view and
 * stores it with the root in final fields. If the title view is missing, a NullPointerException
 * naming the absent id stops construction, so callers get either a complete binding or none.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ArdAgoraActionbarWithBackBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ovcPageTitle;

  private ArdAgoraActionbarWithBackBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ovcPageTitle) {
    this.rootView = rootView;
    this.ovcPageTitle = ovcPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArdAgoraActionbarWithBackBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArdAgoraActionbarWithBackBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters from it;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.ard_agora_actionbar_with_back_btn, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArdAgoraActionbarWithBackBtnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return; id still holds the id that
    // was tried, so the error names that view.
    missingId: {
      id = R.id.ovc_page_title;
      TextView ovcPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovcPageTitle == null) {
        break missingId;
      }

      return new ArdAgoraActionbarWithBackBtnBinding((RelativeLayout) rootView, ovcPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
