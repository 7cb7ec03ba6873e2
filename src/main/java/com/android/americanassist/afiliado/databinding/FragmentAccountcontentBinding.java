/*
 * Wraps the fragment_accountcontent layout, whose root is a CardView that holds an account image
 * and a name label. inflate builds the view tree and passes its root to bind. bind casts the root
 * to a CardView and then finds the two children by id. It throws with the resource name of the
 * first child not found, or it returns a binding in which getRoot and cardview return the same
 * CardView.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentAccountcontentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changing this card changes the root of the layout.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final TextView txtNameAccount;

  private FragmentAccountcontentBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imgAccount, @NonNull TextView txtNameAccount) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imgAccount = imgAccount;
    this.txtNameAccount = txtNameAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card itself, and attaching is then
    // done by hand if requested. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accountcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountcontentBinding bind(@NonNull View rootView) {
    // The root card doubles as the cardview field.
    CardView cardview = (CardView) rootView;

    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The two child ids come from an R class outside this module's own, so the layout has to
      // declare them under those ids.
      id = com.addiuva_sin_fronteras.R.id.imgAccount;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.txtNameAccount;
      TextView txtNameAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAccount == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the private root and once as the public
      // cardview field.
      return new FragmentAccountcontentBinding((CardView) rootView, cardview, imgAccount,
          txtNameAccount);
    }
    // The id that caused the break is turned into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
