/*
 * Abstract data binding for the activity_call layout, tied to a CallViewModel variable. Unlike the
 * view bindings, it extends ViewDataBinding. This class exposes the call buttons, recording
 * sections, video grid and small-video stub, and a concrete subclass implements setModel. Every
 * inflate and bind entry point goes through ViewDataBinding with the activity_call layout id,
 * using the default binding component unless one is passed in.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.videocall.view.layout.GridVideoViewContainer;
import com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel;

public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final GridVideoViewContainer gridVideoViewContainer;

  @NonNull
  public final ImageView imageViewM;

  @NonNull
  public final ImageButton imageViewRecorder;

  @NonNull
  public final ImageView imageViewRecording;

  @NonNull
  public final ConstraintLayout sectionRecord;

  @NonNull
  public final ConstraintLayout sectionRecording;

  /**
   * A ViewStubProxy rather than a view, because the stub's layout may not be inflated yet; callers
   * reach the inflated content through the proxy.
   */
  @NonNull
  public final ViewStubProxy smallVideoViewDock;

  @NonNull
  public final TextView textViewRecordOrRecording;

  @NonNull
  public final TextView textViewRecordOrRecordingM;

  /**
   * Holds the model for the layout; getModel returns it and gives null until a model has been set.
   */
  @Bindable
  protected CallViewModel mModel;

  /**
   * The first three arguments go to ViewDataBinding, and the rest are the layout's views, stored
   * as given.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCall, ImageButton btnCamera, ImageButton btnMute,
      ConstraintLayout controlPanel, GridVideoViewContainer gridVideoViewContainer,
      ImageView imageViewM, ImageButton imageViewRecorder, ImageView imageViewRecording,
      ConstraintLayout sectionRecord, ConstraintLayout sectionRecording,
      ViewStubProxy smallVideoViewDock, TextView textViewRecordOrRecording,
      TextView textViewRecordOrRecordingM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCamera = btnCamera;
    this.btnMute = btnMute;
    this.controlPanel = controlPanel;
    this.gridVideoViewContainer = gridVideoViewContainer;
    this.imageViewM = imageViewM;
    this.imageViewRecorder = imageViewRecorder;
    this.imageViewRecording = imageViewRecording;
    this.sectionRecord = sectionRecord;
    this.sectionRecording = sectionRecording;
    this.smallVideoViewDock = smallVideoViewDock;
    this.textViewRecordOrRecording = textViewRecordOrRecording;
    this.textViewRecordOrRecordingM = textViewRecordOrRecordingM;
  }

  /**
   * Abstract here, so the model is set through the concrete binding instance that inflate or bind
   * returns.
   */
  public abstract void setModel(@Nullable CallViewModel model);

  @Nullable
  public CallViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachToRoot goes straight to the inflater instead of to a
    // separate addView call.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  public static ActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the activity_call layout id; the cast assumes the
    // view was inflated from that layout.
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
