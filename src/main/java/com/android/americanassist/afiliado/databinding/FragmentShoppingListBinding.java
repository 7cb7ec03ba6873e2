/*
 * Binds the fragment_shopping_list layout, whose only required child is a RecyclerView under a
 * RelativeLayout root. inflate produces the tree and hands it to bind, which either wraps it or
 * throws naming the missing id.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentShoppingListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewShoppingList;

  private FragmentShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewShoppingList) {
    this.rootView = rootView;
    this.recyclerViewShoppingList = recyclerViewShoppingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent. Asking to attach with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the single lookup fails, the break reaches the throw below with id still naming
    // recyclerViewShoppingList.
    missingId: {
      id = R.id.recyclerViewShoppingList;
      RecyclerView recyclerViewShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShoppingList == null) {
        break missingId;
      }

      return new FragmentShoppingListBinding((RelativeLayout) rootView, recyclerViewShoppingList);
    }
    // Turns the numeric id into its resource name so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
