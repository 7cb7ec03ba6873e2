/*
 * Implements the configuration description binding by mapping the layout's views into a 16-slot
 * array and passing each slot to the base constructor as a typed field. Views with ids go in slots
 * 2 to 15 through sViewsWithIds, and the root and inner ConstraintLayout go in slots 0 and 1. A
 * dirty-flag word decides whether a rebind is pending. setModel only stores the model, and
 * executeBindings only clears the flags, so no view is written from the model here.
 */
package com.android.americanassist.afiliado.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.americanassist.afiliado.R;

public class FragmentConfigurationDescriptionBindingImpl extends FragmentConfigurationDescriptionBinding {

    /**
     * Null because this layout's include is handled through an id in slot 2 and then bound
     * manually, not through the included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings fills. For
        // example, R.id.includeAppBar maps to slot 2, which the constructor reads as bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 2);
        sViewsWithIds.put(R.id.textViewInformationCustomAppDescription, 3);
        sViewsWithIds.put(R.id.viewDescription, 4);
        sViewsWithIds.put(R.id.textViewDescriptionCustom, 5);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.textCodeConfiguration, 6);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.viewPrimary, 7);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.textColorHexPrimary, 8);
        sViewsWithIds.put(R.id.textColorPrimary, 9);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.viewSecondary, 10);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.textColorHexSecondary, 11);
        sViewsWithIds.put(R.id.textColorSecondary, 12);
        sViewsWithIds.put(R.id.imageViewConfiguration, 13);
        sViewsWithIds.put(R.id.textViewConfirmRestore, 14);
        sViewsWithIds.put(com.addiuva_sin_fronteras.R.id.buttonConfirmRestore, 15);
    }
    /**
     * The root ConstraintLayout from slot 0, kept separately because the base class has no field
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentConfigurationDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, so indexes 0 to 15 exist, and the mapping above uses 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the include's root; it is bound as ActionBarStyleCustomBinding when present
        // and left null otherwise, which is why the matching field is nullable.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (bindings[2] != null) ? com.android.americanassist.afiliado.databinding.ActionBarStyleCustomBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, leaving them free for the
        // app's own use.
        this.constraintDescription.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it and not
        // build a second one.
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run, so this call replaces all-ones
        // with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is nonzero, so hasPendingBindings reports
                // true until executeBindings resets the word to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against concurrent writes from invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the model, so callers can tell that the variable is
        // not part of this layout.
        boolean variableSet = true;
        // Variable id 1 is the model.
        if (1 == variableId) {
            setModel((com.android.americanassist.afiliado.configurationapp.viewmodel.ConfigurationDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.android.americanassist.afiliado.configurationapp.viewmodel.ConfigurationDescriptionViewModel Model) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so views do
        // not change on this call.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag; nothing is copied into the views, so a rebind only resets
            // the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as dirty from the moment the object exists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
