/*
 * Supplies the typed entry points for the dialog_invite_error_header layout. The inflate overloads
 * build fresh views, either attached to a parent or standalone, and the bind overloads wrap a view
 * tree that already exists. The short forms fill in DataBindingUtil's default component and
 * delegate to the deprecated long forms, which call ViewDataBinding.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class DialogInviteErrorHeaderBinding extends ViewDataBinding {
    /**
     * _localFieldCount sets how many observables the concrete binding can register; the header
     * implementation uses 0.
     */
    protected DialogInviteErrorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogInviteErrorHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteErrorHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogInviteErrorHeaderBinding>inflateInternal(inflater, R.layout.dialog_invite_error_header, root, attachToRoot, component);
    }
    @NonNull
    public static DialogInviteErrorHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteErrorHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned root view has no parent and is not attached to
        // anything.
        return ViewDataBinding.<DialogInviteErrorHeaderBinding>inflateInternal(inflater, R.layout.dialog_invite_error_header, null, false, component);
    }
    @NonNull
    public static DialogInviteErrorHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteErrorHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast assumes the
        // lookup yields this layout's binding type.
        return (DialogInviteErrorHeaderBinding)bind(component, view, R.layout.dialog_invite_error_header);
    }
}
