/*
 * Binds the fragment_services_user layout, exposing its two required children as typed fields
 * under a ConstraintLayout root. inflate produces the view tree and passes its root to bind, which
 * checks both children and throws if either is absent.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentServicesUserBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listViewServices;

  @NonNull
  public final TextView textViewUrlTerms;

  private FragmentServicesUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listViewServices, @NonNull TextView textViewUrlTerms) {
    this.rootView = rootView;
    this.listViewServices = listViewServices;
    this.textViewUrlTerms = textViewUrlTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the call returns the layout root itself. It is added
    // to parent afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the missing view's id. If both views are
    // absent, listViewServices is the one reported, because it is looked up first.
    missingId: {
      id = R.id.listViewServices;
      ListView listViewServices = ViewBindings.findChildViewById(rootView, id);
      if (listViewServices == null) {
        break missingId;
      }

      id = R.id.text_view_url_terms;
      TextView textViewUrlTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewUrlTerms == null) {
        break missingId;
      }

      return new FragmentServicesUserBinding((ConstraintLayout) rootView, listViewServices,
          textViewUrlTerms);
    }
    // The exception names the first missing id in resource-name form, and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
