/*
 * Maps the app's three data-bound layouts to their binding classes. A layout resource id is first
 * turned into a small internal index. getDataBinder then checks the tag on the layout's root view
 * before it builds the matching BindingImpl. getLayoutId goes the other way, from such a tag back
 * to the resource id, and convertBrIdToString names the BR ids. collectDependencies chains in the
 * library's base-adapters mapper, so the bindings it knows are found as well.
 */
package com.android.americanassist.afiliado;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.americanassist.afiliado.databinding.ActivityCallBindingImpl;
import com.android.americanassist.afiliado.databinding.ActivityDrawerBindingImpl;
import com.android.americanassist.afiliado.databinding.FragmentConfigurationDescriptionBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCALL = 1;

  private static final int LAYOUT_ACTIVITYDRAWER = 2;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONDESCRIPTION = 3;

  /**
   * Sized for the three layouts and filled once, in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.americanassist.afiliado.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.americanassist.afiliado.R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.americanassist.afiliado.R.layout.fragment_configuration_description, LAYOUT_FRAGMENTCONFIGURATIONDESCRIPTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_drawer gives 2 and reaches the activity_drawer case; any other
    // layout id gives 0 and falls through to return null, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id has matched, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALL: {
          // The tag must match exactly, including the "_0" suffix; any other tag for this layout
          // throws instead of returning null.
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWER: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATIONDESCRIPTION: {
          if ("layout/fragment_configuration_description_0".equals(tag)) {
            return new FragmentConfigurationDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration_description is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case for the multi-view form, so a matching id that passes the tag
      // check still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing a missing entry, so an unknown tag gives 0 rather than an
    // exception.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The merged mapper also asks these dependencies, so bindings from the base-adapters library
    // resolve too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // BR id 0 is "_all", which stands for every property; id 1 is the layouts' "model" variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Kept in its own holder class, so the map is built only when getLayoutId first touches it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_call_0", com.android.americanassist.afiliado.R.layout.activity_call);
      sKeys.put("layout/activity_drawer_0", com.android.americanassist.afiliado.R.layout.activity_drawer);
      sKeys.put("layout/fragment_configuration_description_0", com.android.americanassist.afiliado.R.layout.fragment_configuration_description);
    }
  }
}
