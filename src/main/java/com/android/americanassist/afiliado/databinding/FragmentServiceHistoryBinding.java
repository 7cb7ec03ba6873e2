/*
 * Wraps the views of the fragment_service_history layout in a typed object whose root is a
 * RelativeLayout. inflate builds the tree from the resource and hands its root to bind. bind finds
 * each of the required children by id and either builds the binding or throws, naming the first
 * missing id.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentServiceHistoryBinding implements ViewBinding {
  /**
   * bind casts the incoming root to RelativeLayout, so the layout's top element must be one, or
   * bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progressServices;

  @NonNull
  public final ListView servicesHistory;

  @NonNull
  public final TextView textViewTittle;

  /**
   * A ViewSwitcher accepts at most two children and shows one at a time; the binding only exposes
   * it and leaves switching to the caller.
   */
  @NonNull
  public final ViewSwitcher views;

  private FragmentServiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageView8,
      @NonNull ProgressBar progressServices, @NonNull ListView servicesHistory,
      @NonNull TextView textViewTittle, @NonNull ViewSwitcher views) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageView8 = imageView8;
    this.progressServices = progressServices;
    this.servicesHistory = servicesHistory;
    this.textViewTittle = textViewTittle;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that the layout root, not parent, comes back for bind to
    // search.
    View root = inflater.inflate(R.layout.fragment_service_history, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out on a null leaves it naming the view that
    // was not found. Lookups follow field order, so with several views missing only the first, for
    // example empty before views, is reported.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.progress_services;
      ProgressBar progressServices = ViewBindings.findChildViewById(rootView, id);
      if (progressServices == null) {
        break missingId;
      }

      id = R.id.services_history;
      ListView servicesHistory = ViewBindings.findChildViewById(rootView, id);
      if (servicesHistory == null) {
        break missingId;
      }

      id = R.id.textViewTittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      id = R.id.views;
      ViewSwitcher views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      return new FragmentServiceHistoryBinding((RelativeLayout) rootView, empty, imageView8,
          progressServices, servicesHistory, textViewTittle, views);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
