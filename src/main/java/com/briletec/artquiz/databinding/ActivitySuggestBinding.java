/*
 * Abstract binding for the activity_suggest layout. It holds typed references to the app bar,
 * toolbar and scroll view, the question, answer and three variant text fields with their input
 * layouts, the picture card and image, the preview and send buttons, and a progress image. It also
 * holds a SuggestViewModel in mModel, marked @Bindable; setModel is left to the concrete binding,
 * and getModel reads the field back. The static inflate and bind factories all end in
 * ViewDataBinding helpers on R.layout.activity_suggest, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;
import com.briletec.artquiz.viewmodels.SuggestViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
   * A view binding for "activity_suggest"
   *
 * This class hold direct references to all views from the layout file,
 * for quick access by code.
 */
public abstract class ActivitySuggestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AsymmetricCardView btnPicture;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final GradientButton btnSend;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputEditText etQuestion;

  @NonNull
  public final TextInputEditText etVariant1;

  @NonNull
  public final TextInputEditText etVariant2;

  @NonNull
  public final TextInputEditText etVariant3;

  @NonNull
  public final TextInputLayout ilAnswer;

  @NonNull
  public final TextInputLayout ilQuestion;

  @NonNull
  public final TextInputLayout ilVariant1;

  @NonNull
  public final TextInputLayout ilVariant2;

  @NonNull
  public final TextInputLayout ilVariant3;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvVariantsTitle;

  /**
   * Protected so a subclass can store the value given to setModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected SuggestViewModel mModel;

  /**
   * Views arrive in the alphabetical order of their field names and are stored as given.
   * _localFieldCount goes to the base class as the number of observable slots.
   */
  protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AsymmetricCardView btnPicture, MaterialButton btnPreview,
      GradientButton btnSend, ConstraintLayout content, CoordinatorLayout coordinator,
      TextInputEditText etAnswer, TextInputEditText etQuestion, TextInputEditText etVariant1,
      TextInputEditText etVariant2, TextInputEditText etVariant3, TextInputLayout ilAnswer,
      TextInputLayout ilQuestion, TextInputLayout ilVariant1, TextInputLayout ilVariant2,
      TextInputLayout ilVariant3, AppCompatImageView ivPicture, AppCompatImageView progress,
      ScrollView scrollView, Toolbar toolbar, AppCompatTextView tvVariantsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnPicture = btnPicture;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.content = content;
    this.coordinator = coordinator;
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
    this.etVariant1 = etVariant1;
    this.etVariant2 = etVariant2;
    this.etVariant3 = etVariant3;
    this.ilAnswer = ilAnswer;
    this.ilQuestion = ilQuestion;
    this.ilVariant1 = ilVariant1;
    this.ilVariant2 = ilVariant2;
    this.ilVariant3 = ilVariant3;
    this.ivPicture = ivPicture;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvVariantsTitle = tvVariantsTitle;
  }

  /**
   * Abstract: the concrete binding decides how a new model is stored and applied to the views.
   */
  public abstract void setModel(@Nullable SuggestViewModel model);

  /**
   * Returns the model last stored in mModel, or null if none was set.
   */
  @Nullable
  public SuggestViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; attachToRoot decides whether the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use new data binding components support.
   */
  @Deprecated
  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_suggest and returns the binding created for it, typed as
    // ActivitySuggestBinding.
    return ViewDataBinding.<ActivitySuggestBinding>inflateInternal(inflater, R.layout.activity_suggest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent: the overload below uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use new data binding components support.
   */
  @Deprecated
  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySuggestBinding>inflateInternal(inflater, R.layout.activity_suggest, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_suggest rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use new data binding components support.
   */
  @Deprecated
  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for R.layout.activity_suggest, and the result is cast to
    // this type.
    return (ActivitySuggestBinding)bind(bindingComponent, view, R.layout.activity_suggest);
  }
}
