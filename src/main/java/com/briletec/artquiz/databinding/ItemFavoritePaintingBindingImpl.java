/*
 * Applies a FavoritePaintingViewModel to the favorite painting item: the like box's checked state
 * and presence, and the painting image loaded from a URL with a placeholder and a cache period. It
 * reads plain getters rather than observable fields. onFieldChange therefore has nothing to
 * handle, and views refresh only when setModel or invalidateAll sets a bit and executeBindings
 * runs. The like box writes back through its change listener, which calls setChecked on the model.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.FavoritePaintingViewModel;
import com.briletec.databinding.ImageViewBindingAdaptersKt;

public class ItemFavoritePaintingBindingImpl extends ItemFavoritePaintingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The anchor has an id but no binding expression, so it is found by id and placed in view slot
    // 3.
    sViewsWithIds.put(R.id.anchor, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private InverseBindingListener ivLikeandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.checked
      //         is model.setChecked((boolean) ivLikeChecked)
      boolean ivLikeChecked = ivLike.isChecked();
      // model
      com.briletec.artquiz.viewmodels.FavoritePaintingViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {
        // This writes straight to the model's setter. No view update follows unless setModel or
        // invalidateAll runs again.
        model.setChecked(ivLikeChecked);
      }
    }
  };

  /**
   * Bit 0x1 means a new model and 0x2 means a full refresh. The mask is guarded by
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemFavoritePaintingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: 0 is the root, 1 the painting image, 2 the like box and 3 the
    // anchor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFavoritePaintingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable-field slots, since no model property is registered for change notices.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (com.briletec.artquiz.controls.LikeCheckBox) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.ivLike.setTag(null);
    this.ivPainting.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 mask used for the data, and it is the only bit that attaches
        // the check box listener.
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
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.FavoritePaintingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable FavoritePaintingViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are ever registered, so every notice is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    boolean modelChecked = false;
    long modelCachePeriodMillis = 0;
    boolean modelHasLikeButton = false;
    java.lang.String modelImageUrl = null;
    // model
    com.briletec.artquiz.viewmodels.FavoritePaintingViewModel model = mModel;

    // 0x3 is set by either a new model or a full refresh. With a null model the defaults apply:
    // unchecked, presence false, a null URL and a 0 cache period.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.cachePeriodMillis
        modelCachePeriodMillis = model.getCachePeriodMillis();
        // read model.imageUrl
        modelImageUrl = model.getImageUrl();
        // read model.checked
        modelChecked = model.getChecked();
        // read model.hasLikeButton
        modelHasLikeButton = model.getHasLikeButton();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivLike, modelChecked);
      com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivLike, modelHasLikeButton);
      // Loads modelImageUrl into the painting with center-crop scaling. The placeholder is looked
      // up from the view's context on each pass, and the cache period is boxed to Long.
      ImageViewBindingAdaptersKt.setImageViewResource(this.ivPainting, modelImageUrl, AppCompatResources.getDrawable(ivPainting.getContext(), R.drawable.ic_favorite_placeholder), ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP, null, null, null, null, Integer.valueOf(1), null, Long.valueOf(modelCachePeriodMillis), null, null, null, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // The listener is attached only on a full refresh, which includes the one at construction.
      CompoundButtonBindingAdapter.setListeners(this.ivLike, null, ivLikeandroidCheckedAttrChanged);
    }
  }
}
