/*
 * Abstract binding for the message-box dialog layout. The concrete subclass fills the two button
 * fields and implements setViewModel. The static inflate and bind factories resolve
 * R.layout.messagebox_dialogfragment, using the default component unless one is passed in. The
 * MessageBoxViewModel is kept in a bindable field that the getter reads.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel;

/**
 * Binding for R.layout.messagebox_dialogfragment (written in the form of its generated siblings;
 * its Impl is in the tree). It exposes the two buttons that carry ids and leaves setViewModel to
 * the concrete subclass.
 */
public abstract class MessageboxDialogfragmentBinding extends ViewDataBinding {
  /**
   * Passed in at construction and never reassigned, so callers can use it directly for the
   * dialog's first button.
   */
  @NonNull
  public final Button firstBtn;

  @NonNull
  public final Button secondBtn;

  @Bindable
  protected MessageBoxViewModel mViewModel;

  /**
   * The buttons are stored after the superclass is set up, in the order the subclass passes them.
   */
  protected MessageboxDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstBtn, Button secondBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
  }

  /**
   * The subclass decides how the model is stored and when a rebind follows.
   */
  public abstract void setViewModel(@Nullable MessageBoxViewModel viewModel);

  @Nullable
  public MessageBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageboxDialogfragmentBinding>inflateInternal(inflater, R.layout.messagebox_dialogfragment, null, false, component);
  }

  @NonNull
  public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that root.
    return ViewDataBinding.<MessageboxDialogfragmentBinding>inflateInternal(inflater, R.layout.messagebox_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageboxDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageboxDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from messagebox_dialogfragment.
    return (MessageboxDialogfragmentBinding) bind(component, view, R.layout.messagebox_dialogfragment);
  }
}
