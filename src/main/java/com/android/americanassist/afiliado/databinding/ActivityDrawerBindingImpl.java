/*
 * Wraps the drawer activity layout in typed view fields and tracks whether a rebind is pending.
 * The public constructor calls mapBindings to fill a six-slot array with the layout's views, and
 * the private constructor casts each slot to the type the superclass expects. sViewsWithIds places
 * IDs in slots 2 to 5, while slots 0 and 1 hold the drawer and main views, whose tags are cleared
 * after mapping. A single dirty-flag field is shared under the instance lock: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.americanassist.afiliado.R;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads; for example
        // bottom_navigation goes to slot 3, which is cast to BottomNavigationView, so changing one
        // side alone gives the wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.linearLayoutBottom, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one past the highest slot (5) used by the mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed through AppBarDrawerBinding.bind only when the view was found,
        // otherwise the included binding is null.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (bindings[2] != null) ? com.android.americanassist.afiliado.databinding.AppBarDrawerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.drawerLayout.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass through
        // executeBindings runs even though no variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the "model" variable
        if (1 == variableId) {
            // A value of any other type than DrawerActivity throws ClassCastException here instead
            // of returning false.
            setModel((com.android.americanassist.afiliado.general.DrawerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.americanassist.afiliado.general.DrawerActivity Model) {
        // Only stores the reference: it neither sets a dirty flag nor requests a rebind, and
        // executeBindings does not read mModel.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, so hasPendingBindings reports false
            // afterwards and no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2 at
     * once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
