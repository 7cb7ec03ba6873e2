/*
 * Typed view holder for the content_encuesta layout: a RelativeLayout root holding a button, two
 * text inputs, an image, three plain views and three text views. inflate builds the view tree and
 * passes its root to bind. bind resolves each id in turn and stops at the first one not found with
 * a NullPointerException that names it. Otherwise it returns a holder whose fields are all
 * non-null.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContentEncuestaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText claveLogin;

  @NonNull
  public final ImageView imageView2;

  /**
   * The three rectangle fields are declared as plain View, so any view class carrying these ids is
   * accepted.
   */
  @NonNull
  public final View myRectangleView;

  @NonNull
  public final View myRectangleView3;

  @NonNull
  public final View myRectangleView4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final EditText usuarioLogin;

  /**
   * Private: instances are created only by bind after every lookup has succeeded, so each field is
   * non-null without further checks here.
   */
  private ContentEncuestaBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText claveLogin, @NonNull ImageView imageView2,
      @NonNull View myRectangleView, @NonNull View myRectangleView3,
      @NonNull View myRectangleView4, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull EditText usuarioLogin) {
    this.rootView = rootView;
    this.button = button;
    this.claveLogin = claveLogin;
    this.imageView2 = imageView2;
    this.myRectangleView = myRectangleView;
    this.myRectangleView3 = myRectangleView3;
    this.myRectangleView4 = myRectangleView4;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.usuarioLogin = usuarioLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEncuestaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEncuestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. The optional
    // addView below attaches it, and bind always receives that root, never parent.
    View root = inflater.inflate(R.layout.content_encuesta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEncuestaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: any missing view jumps past the return to the error
    // path with id still set.
    missingId: {
      // The button's id is taken from an R class outside this app's package. At runtime it is just
      // an int, and the layout must use that same id for the lookup to succeed.
      id = com.facebook.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.claveLogin;
      EditText claveLogin = ViewBindings.findChildViewById(rootView, id);
      if (claveLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.myRectangleView;
      View myRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (myRectangleView == null) {
        break missingId;
      }

      id = R.id.myRectangleView3;
      View myRectangleView3 = ViewBindings.findChildViewById(rootView, id);
      if (myRectangleView3 == null) {
        break missingId;
      }

      id = R.id.myRectangleView4;
      View myRectangleView4 = ViewBindings.findChildViewById(rootView, id);
      if (myRectangleView4 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.usuarioLogin;
      // Last lookup. Because checks stop at the first miss, a layout lacking both claveLogin and
      // usuarioLogin reports only claveLogin.
      EditText usuarioLogin = ViewBindings.findChildViewById(rootView, id);
      if (usuarioLogin == null) {
        break missingId;
      }

      return new ContentEncuestaBinding((RelativeLayout) rootView, button, claveLogin, imageView2,
          myRectangleView, myRectangleView3, myRectangleView4, textView3, textView5, textView6,
          usuarioLogin);
    }
    // getResourceName formats the id as package:type/name, and concat appends it to the fixed
    // prefix for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
