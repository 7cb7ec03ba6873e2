/*
 * Holds typed references to the views of the content_select_user_type layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and throws at the first one it cannot find, naming
 * that view's resource. When every lookup succeeds it builds an immutable holder. Callers read the
 * public final fields and use getRoot to place the tree on screen.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentSelectUserTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnValidate;

  /**
   * This is the same object as rootView. bind takes it from a cast of the root rather than from a
   * child lookup, so it is not a separate view inside the layout.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextInputLayout textInputLayoutId;

  @NonNull
  public final TextInputEditText textInputTextInputLayoutId;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewTitleView;

  @NonNull
  public final Toolbar toolbarBase;

  @NonNull
  public final Spinner type;

  private ContentSelectUserTypeBinding(@NonNull ScrollView rootView, @NonNull Button btnValidate,
      @NonNull ScrollView content, @NonNull ImageView imageView6, @NonNull ImageView imageViewIcon,
      @NonNull TextInputLayout textInputLayoutId,
      @NonNull TextInputEditText textInputTextInputLayoutId, @NonNull TextView textView18,
      @NonNull TextView textView8, @NonNull TextView textViewTitleView,
      @NonNull Toolbar toolbarBase, @NonNull Spinner type) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.content = content;
    this.imageView6 = imageView6;
    this.imageViewIcon = imageViewIcon;
    this.textInputLayoutId = textInputLayoutId;
    this.textInputTextInputLayoutId = textInputTextInputLayoutId;
    this.textView18 = textView18;
    this.textView8 = textView8;
    this.textViewTitleView = textViewTitleView;
    this.toolbarBase = toolbarBase;
    this.type = type;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a container and is attached
   * nowhere, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ContentSelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters, while attaching
    // happens once below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_select_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSelectUserTypeBinding bind(@NonNull View rootView) {
    // id holds the id of the last lookup tried. When a lookup fails and the block is left, the
    // message below therefore names exactly that view.
    int id;
    missingId: {
      id = R.id.btnValidate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // No lookup is needed because the root is the content view. This cast, and the one in the
      // constructor call, throw ClassCastException if the layout's root is not a ScrollView.
      ScrollView content = (ScrollView) rootView;

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // This id, and the one for the text input field below, come from another package's R class
      // rather than the one used by the other lookups. If either resolves to an id absent from
      // this tree, the lookup returns null and bind throws.
      id = com.addiuva_sin_fronteras.R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textInputLayoutId;
      TextInputLayout textInputLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutId == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textInputTextInputLayoutId;
      TextInputEditText textInputTextInputLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (textInputTextInputLayoutId == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewTitleView;
      TextView textViewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleView == null) {
        break missingId;
      }

      id = R.id.toolbarBase;
      Toolbar toolbarBase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBase == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root and its content alias go in beside
      // the found views, in field declaration order.
      return new ContentSelectUserTypeBinding((ScrollView) rootView, btnValidate, content,
          imageView6, imageViewIcon, textInputLayoutId, textInputTextInputLayoutId, textView18,
          textView8, textViewTitleView, toolbarBase, type);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing button gives a message ending in id/btnValidate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
