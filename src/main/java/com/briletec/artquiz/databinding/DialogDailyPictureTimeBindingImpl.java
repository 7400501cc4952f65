/*
 * Connects a DailyPictureTimeViewModel to the dialog_daily_picture_time layout by feeding the
 * model's item list to the RecyclerView. setModel, or setVariable with the model's id, stores the
 * model, sets a dirty bit and requests a rebind. executeBindings later copies and clears the bits
 * under the lock, then reads the list and passes it to setItems. The mDirtyFlags field is the
 * state these calls share, and every access to it is guarded by synchronizing on this.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogDailyPictureTimeBindingImpl extends DialogDailyPictureTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views listed here are found by id. Slots 0 and 1, the coordinator and the RecyclerView, are
    // not listed, and they are the views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_header, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_descr, 6);
    sViewsWithIds.put(R.id.iv_settings, 7);
    sViewsWithIds.put(R.id.tv_hint, 8);
    sViewsWithIds.put(R.id.progress_view, 9);
  }

  public DialogDailyPictureTimeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover the two unlisted views plus the eight ids in slots 2 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogDailyPictureTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (com.briletec.ui.controls.ProgressView) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[6]
      , (com.google.android.material.textview.MaterialTextView) bindings[8]
      , (com.google.android.material.textview.MaterialTextView) bindings[5]
      );
    this.coordinator.setTag(null);
    this.rvItems.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 marks a full rebind and replaces any pending model bit. That is harmless because
        // the 0x3 mask in executeBindings treats both bits the same.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the same id that setModel reports to notifyPropertyChanged. Any other id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel model = mModel;
    java.util.List modelItems = null;

    // Worked case: after construction the flags are 0x2 and setModel makes them 0x3. Since 0x3 &
    // 0x3 is non-zero, the list is read. With a null model the list stays null, and null is still
    // passed to setItems.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelItems);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
