/*
 * Connects the views of the fragment_profile layout to Java fields and to a ProfileViewModel
 * through the AndroidX data binding library. A screen gets an instance either by inflating the
 * layout with one of the inflate overloads or by wrapping an already inflated root view with bind.
 * Both paths hand the layout id to ViewDataBinding, which builds the concrete subclass; that
 * subclass passes every found view into the constructor here. After that, callers read the public
 * view fields directly and attach data through setModel, which later reads see through getModel.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.ProgressView;
import com.briletec.artquiz.viewmodels.ProfileViewModel;
import com.briletec.ui.controls.AsymmetricCardView;

/**
 * Declared abstract so that a subclass can supply setModel and the binding logic for the layout's
 * expressions. This type only holds the view references, the bindable model field and the static
 * factories.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each public field holds the view found in the inflated layout that matches its name. The
   * fields are final and marked NonNull, so every one of these views has to be present in the
   * layout for the constructor to receive a real reference.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final View btnAddFaberge;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatTextView btnFavorites;

  @NonNull
  public final AppCompatTextView btnMyAwards;

  @NonNull
  public final AsymmetricCardView cardBackground;

  @NonNull
  public final AsymmetricCardView cardGold;

  @NonNull
  public final AsymmetricCardView cardGoldStatus;

  @NonNull
  public final AsymmetricCardView cardSave;

  @NonNull
  public final AsymmetricCardView cardSounds;

  @NonNull
  public final AsymmetricCardView cardWhite;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AsymmetricCardView cvAvatar;

  @NonNull
  public final AsymmetricCardView cvGray;

  @NonNull
  public final AsymmetricCardView cvWhite;

  @NonNull
  public final FrameLayout frameEdit;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivFaberge;

  @NonNull
  public final AppCompatImageView ivGoldFaberge;

  @NonNull
  public final AppCompatImageView ivGoldPie;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivOval;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivWin;

  @NonNull
  public final ProgressView rate;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View space;

  @NonNull
  public final MaterialSwitch swSounds;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View topSpace;

  @NonNull
  public final AppCompatTextView tvDrawsCount;

  @NonNull
  public final MaterialTextView tvFaberge;

  @NonNull
  public final MaterialTextView tvFabergePc;

  @NonNull
  public final MaterialTextView tvGold;

  @NonNull
  public final MaterialTextView tvGoldCount;

  @NonNull
  public final MaterialTextView tvGoldMsg;

  @NonNull
  public final MaterialTextView tvGoldStatusMsg;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvLesionsCount;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final MaterialTextView tvSave;

  @NonNull
  public final MaterialTextView tvSaveDescr;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWin;

  @NonNull
  public final AppCompatTextView tvWinCount;

  @NonNull
  public final View vGoldBackground;

  @NonNull
  public final AppCompatImageView vGoldStatusBackground;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpace2;

  @NonNull
  public final View vWinAnchor;

  /**
   * Marked Bindable so the data binding library gives the model property its own change id, which
   * layout expressions can observe. The field is protected because a subclass writes it inside
   * setModel; it stays null until setModel is called.
   */
  @Bindable
  protected ProfileViewModel mModel;

  /**
   * The subclass calls this after it has located every view in the root. Arguments are matched by
   * position, so the parameter order must stay in step with that call. _localFieldCount tells the
   * base class how many observable local fields to track.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View bottomAnchor, View btnAddFaberge, AppCompatImageView btnEdit,
      AppCompatTextView btnFavorites, AppCompatTextView btnMyAwards,
      AsymmetricCardView cardBackground, AsymmetricCardView cardGold,
      AsymmetricCardView cardGoldStatus, AsymmetricCardView cardSave,
      AsymmetricCardView cardSounds, AsymmetricCardView cardWhite, CoordinatorLayout coordinator,
      AsymmetricCardView cvAvatar, AsymmetricCardView cvGray, AsymmetricCardView cvWhite,
      FrameLayout frameEdit, ShapeableImageView ivAvatar, AppCompatImageView ivBackground,
      AppCompatImageView ivFaberge, AppCompatImageView ivGoldFaberge,
      AppCompatImageView ivGoldPie, AppCompatImageView ivInstagram, AppCompatImageView ivLevel,
      AppCompatImageView ivLocation, AppCompatImageView ivOval, AppCompatImageView ivPlus,
      AppCompatImageView ivSave, AppCompatImageView ivWin, ProgressView rate,
      RecyclerView rvFavorites, RecyclerView rvItems, View space, MaterialSwitch swSounds,
      MaterialToolbar toolbar, View topSpace, AppCompatTextView tvDrawsCount,
      MaterialTextView tvFaberge, MaterialTextView tvFabergePc, MaterialTextView tvGold,
      MaterialTextView tvGoldCount, MaterialTextView tvGoldMsg, MaterialTextView tvGoldStatusMsg,
      AppCompatTextView tvInstagram, AppCompatTextView tvLesionsCount,
      AppCompatTextView tvLocation, AppCompatTextView tvName, AppCompatTextView tvPercent,
      AppCompatTextView tvPoints, AppCompatTextView tvProgress, MaterialTextView tvSave,
      MaterialTextView tvSaveDescr, AppCompatTextView tvTitle, AppCompatTextView tvWin,
      AppCompatTextView tvWinCount, View vGoldBackground, AppCompatImageView vGoldStatusBackground,
      View vSpace, View vSpace2, View vWinAnchor) {
    // Java requires the base constructor to run first; it stores the binding component and root
    // view before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomAnchor = bottomAnchor;
    this.btnAddFaberge = btnAddFaberge;
    this.btnEdit = btnEdit;
    this.btnFavorites = btnFavorites;
    this.btnMyAwards = btnMyAwards;
    this.cardBackground = cardBackground;
    this.cardGold = cardGold;
    this.cardGoldStatus = cardGoldStatus;
    this.cardSave = cardSave;
    this.cardSounds = cardSounds;
    this.cardWhite = cardWhite;
    this.coordinator = coordinator;
    this.cvAvatar = cvAvatar;
    this.cvGray = cvGray;
    this.cvWhite = cvWhite;
    this.frameEdit = frameEdit;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivFaberge = ivFaberge;
    this.ivGoldFaberge = ivGoldFaberge;
    this.ivGoldPie = ivGoldPie;
    this.ivInstagram = ivInstagram;
    this.ivLevel = ivLevel;
    this.ivLocation = ivLocation;
    this.ivOval = ivOval;
    this.ivPlus = ivPlus;
    this.ivSave = ivSave;
    this.ivWin = ivWin;
    this.rate = rate;
    this.rvFavorites = rvFavorites;
    this.rvItems = rvItems;
    this.space = space;
    this.swSounds = swSounds;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
    this.tvDrawsCount = tvDrawsCount;
    this.tvFaberge = tvFaberge;
    this.tvFabergePc = tvFabergePc;
    this.tvGold = tvGold;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldMsg = tvGoldMsg;
    this.tvGoldStatusMsg = tvGoldStatusMsg;
    this.tvInstagram = tvInstagram;
    this.tvLesionsCount = tvLesionsCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPoints = tvPoints;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
    this.tvSaveDescr = tvSaveDescr;
    this.tvTitle = tvTitle;
    this.tvWin = tvWin;
    this.tvWinCount = tvWinCount;
    this.vGoldBackground = vGoldBackground;
    this.vGoldStatusBackground = vGoldStatusBackground;
    this.vSpace = vSpace;
    this.vSpace2 = vSpace2;
    this.vWinAnchor = vWinAnchor;
  }

  /**
   * A subclass implements this to store the model into mModel and refresh the bound views. Passing
   * null detaches the current model.
   */
  public abstract void setModel(@Nullable ProfileViewModel model);

  /**
   * Returns the field as it stands, so the result is null until a model has been set or after null
   * was set.
   */
  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent, which is null unless the app has
   * registered a default. root supplies layout parameters for the inflated views, and when
   * attachToRoot is true the views are also added to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component, but it still works. inflateInternal
   * inflates R.layout.fragment_profile and returns the binding typed as this class, so no cast is
   * needed at the call site.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, for example when the caller will attach the views itself. It
   * forwards to the component overload below with the default component.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is fixed to null and attachToRoot to false. As a result the top view's layout
   * parameters from the XML are not resolved against any parent until the view is added somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_profile, such as a fragment's existing
   * root, instead of inflating a new copy. It uses the default component.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type for the given layout id, so the result
    // is cast down to this class. The view passed in must come from the fragment_profile layout
    // for the lookup to find this binding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
