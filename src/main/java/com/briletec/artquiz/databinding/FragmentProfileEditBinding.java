/*
 * Declares the view references and the model slot for the profile edit screen's binding, and
 * leaves setModel to a concrete subclass. The protected constructor receives every view already
 * located and stores it in a final field, so callers can reach each view without looking it up by
 * id. The static inflate and bind methods are the ways to obtain an instance. The inflate
 * overloads create the fragment_profile_edit layout through ViewDataBinding.inflateInternal, and
 * bind attaches to a view already inflated from that layout. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.briletec.ui.controls.AsymmetricCardView btnAvatar;
    @NonNull
    public final com.briletec.artquiz.controls.GradientButton btnSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    // variable values
    @Bindable
    protected com.briletec.artquiz.viewmodels.ProfileEditViewModel mModel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCity;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView etCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etInstagram;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilCity;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilInstagram;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilName;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivProgress;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvChangeAvatar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLocation;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSocial;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass will track. Each view argument is stored in the field of the same name exactly as
     * given.
     */
    protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.briletec.ui.controls.AsymmetricCardView btnAvatar
        , com.briletec.artquiz.controls.GradientButton btnSave
        , androidx.constraintlayout.widget.ConstraintLayout content
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.google.android.material.textfield.TextInputEditText etCity
        , com.google.android.material.textfield.MaterialAutoCompleteTextView etCountry
        , com.google.android.material.textfield.TextInputEditText etInstagram
        , com.google.android.material.textfield.TextInputEditText etName
        , com.google.android.material.textfield.TextInputLayout ilCity
        , com.google.android.material.textfield.TextInputLayout ilCountry
        , com.google.android.material.textfield.TextInputLayout ilInstagram
        , com.google.android.material.textfield.TextInputLayout ilName
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivProgress
        , android.widget.ScrollView scrollView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.textview.MaterialTextView tvChangeAvatar
        , com.google.android.material.textview.MaterialTextView tvLocation
        , com.google.android.material.textview.MaterialTextView tvSocial
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnAvatar = btnAvatar;
        this.btnSave = btnSave;
        this.content = content;
        this.coordinator = coordinator;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etInstagram = etInstagram;
        this.etName = etName;
        this.ilCity = ilCity;
        this.ilCountry = ilCountry;
        this.ilInstagram = ilInstagram;
        this.ilName = ilName;
        this.ivAvatar = ivAvatar;
        this.ivProgress = ivProgress;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvChangeAvatar = tvChangeAvatar;
        this.tvLocation = tvLocation;
        this.tvSocial = tvSocial;
    }

    /**
     * Abstract: the subclass decides how a new model leads to a rebind.
     */
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.ProfileEditViewModel Model);
    /**
     * Returns whatever the subclass last stored in mModel, which may be null.
     */
    @Nullable
    public com.briletec.artquiz.viewmodels.ProfileEditViewModel getModel() {
        return mModel;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot act as in
     * LayoutInflater.inflate, so when attachToRoot is false the root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component. The cast holds because the layout id passed to inflateInternal
     * is fragment_profile_edit.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProfileEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the view is created unattached and without parent layout parameters.
     */
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentProfileEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_profile_edit; binds it using the default
     * component.
     */
    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from fragment_profile_edit, since that is the layout id
     * handed to the parent's bind.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileEditBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentProfileEditBinding)bind(bindingComponent, view, R.layout.fragment_profile_edit);
    }
}
