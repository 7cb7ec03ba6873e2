/*
 * Binds the call screen's layout to a CallViewModel. It finds the layout's views once, then on
 * each rebind points the call, camera and mute buttons at the model's onFinishCall,
 * onVisibleCamera and onMuteMicrophone. mDirtyFlags records what changed: 0x1 for a new model and
 * 0x2 for a full refresh. setModel and invalidateAll set bits and ask for a rebind, and
 * executeBindings reads and clears them under the lock before it touches any view. The three
 * listener objects are made once and reused, each holding only the current model. The small-video
 * dock is a ViewStub whose binding, once inflated, is run at the end of each pass.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.americanassist.afiliado.R;

public class ActivityCallBindingImpl extends ActivityCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array that mapBindings fills. Slots 0 to 3, the
        // root and the three buttons, are not listed here.
        sViewsWithIds.put(R.id.grid_video_view_container, 4);
        sViewsWithIds.put(R.id.small_video_view_dock, 5);
        sViewsWithIds.put(R.id.section_record, 6);
        sViewsWithIds.put(R.id.image_view_recorder, 7);
        sViewsWithIds.put(R.id.textViewRecordOrRecording, 8);
        sViewsWithIds.put(R.id.section_recording, 9);
        sViewsWithIds.put(R.id.imageViewRecording, 10);
        sViewsWithIds.put(R.id.imageViewM, 11);
        sViewsWithIds.put(R.id.textViewRecordOrRecordingM, 12);
        sViewsWithIds.put(R.id.control_panel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnMuteMicrophoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnFinishCallAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnVisibleCameraAndroidViewViewOnClickListener;

    public ActivityCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, matching the largest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; with none, onFieldChange
        // has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.android.americanassist.afiliado.videocall.view.layout.GridVideoViewContainer) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // The root and the buttons carry tags used to locate them; the tags are cleared once the
        // views are held in fields.
        this.btnCall.setTag(null);
        this.btnCamera.setTag(null);
        this.btnMute.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the stub's binding, once inflated, to this one so executeBindings can run it.
        this.smallVideoViewDock.setContainingBinding(this);
        setRootTag(root);
        // Schedules a first pass even before a model is set; with no model, that pass gives the
        // buttons null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. This is harmless because
                // executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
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
            setModel((com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel) variable);
        }
        else {
            // Any other id is refused, telling the caller that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel Model) {
        // The model is stored before its bit is set, so a pass that sees the bit also sees this
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setModel that arrives during this pass
        // sets a fresh bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnMuteMicrophoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnFinishCallAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnVisibleCameraAndroidViewViewOnClickListener = null;
        com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel model = mModel;

        // Runs on either a new model or a full refresh. With a null model the listeners stay null,
        // and the buttons are set to have no click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model::onMuteMicrophone
                    modelOnMuteMicrophoneAndroidViewViewOnClickListener = (((mModelOnMuteMicrophoneAndroidViewViewOnClickListener == null) ? (mModelOnMuteMicrophoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnMuteMicrophoneAndroidViewViewOnClickListener).setValue(model));
                    // read model::onFinishCall
                    modelOnFinishCallAndroidViewViewOnClickListener = (((mModelOnFinishCallAndroidViewViewOnClickListener == null) ? (mModelOnFinishCallAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnFinishCallAndroidViewViewOnClickListener).setValue(model));
                    // read model::onVisibleCamera
                    modelOnVisibleCameraAndroidViewViewOnClickListener = (((mModelOnVisibleCameraAndroidViewViewOnClickListener == null) ? (mModelOnVisibleCameraAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnVisibleCameraAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnCall.setOnClickListener(modelOnFinishCallAndroidViewViewOnClickListener);
            this.btnCamera.setOnClickListener(modelOnVisibleCameraAndroidViewViewOnClickListener);
            this.btnMute.setOnClickListener(modelOnMuteMicrophoneAndroidViewViewOnClickListener);
        }
        // The dock's binding runs only after the stub has been inflated; before that, getBinding
        // gives null.
        if (smallVideoViewDock.getBinding() != null) {
            executeBindingsOn(smallVideoViewDock.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value;
        /**
         * Returning null for a null model lets executeBindings set a null listener rather than one
         * that holds no model.
         */
        public OnClickListenerImpl setValue(com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMuteMicrophone(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value;
        public OnClickListenerImpl1 setValue(com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFinishCall(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value;
        public OnClickListenerImpl2 setValue(com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVisibleCamera(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
