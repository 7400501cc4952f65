/*
 * Connects a DownloadViewModel to the dialog_download layout: the download button's text and icon,
 * the gradient colours of both buttons, the close icon and two text views. setModel stores the
 * model, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits under the lock and reads every model property in one
 * pass. Whenever either bit was set, it pushes all of those values to the views, so each rebind
 * rewrites every bound view.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogDownloadBindingImpl extends DialogDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only these three views are found by id, and none of them is bound. Slots 0 to 5 hold the
    // bound views, whose tags the constructor clears below.
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  public DialogDownloadBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots hold the six bound views plus the three listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (com.briletec.artquiz.controls.GradientButton) bindings[4]
      , (com.briletec.artquiz.controls.ProgressButton) bindings[5]
      , (com.briletec.ui.controls.AsymmetricCardView) bindings[6]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.view.View) bindings[8]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      , (com.google.android.material.textview.MaterialTextView) bindings[7]
      );
    this.btnClose.setTag(null);
    this.btnDownload.setTag(null);
    this.btnProgress.setTag(null);
    this.coordinator.setTag(null);
    this.tvHelp.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    // Requests the first rebind once every view field has been assigned.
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 matches the id that setModel passes to notifyPropertyChanged. Other ids return false
    // without touching the model.
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.DownloadViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.briletec.artquiz.viewmodels.DownloadViewModel Model) {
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
      // The bits are cleared inside the lock, so a setModel that arrives during the view updates
      // sets a fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.briletec.artquiz.viewmodels.DownloadViewModel model = mModel;
    java.lang.CharSequence modelAction = null;
    android.graphics.drawable.Drawable modelIcClose = null;
    // These defaults apply when the model is null: null text and drawables, and 0 for the three
    // colours. The zeros are still passed to the gradient setters.
    int modelBtnColor2 = 0;
    java.lang.String modelDescr = null;
    android.graphics.drawable.Drawable modelActionIcon = null;
    java.lang.String modelTitle = null;
    int modelCloseColor = 0;
    int modelBtnColor1 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.action
                    modelAction = model.getAction();
                    // read model.icClose
                    modelIcClose = model.getIcClose();
                    // read model.btnColor2
                    modelBtnColor2 = model.getBtnColor2();
                    // read model.descr
                    modelDescr = model.getDescr();
                    // read model.actionIcon
                    modelActionIcon = model.getActionIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.closeColor
                    modelCloseColor = model.getCloseColor();
                    // read model.btnColor1
                    modelBtnColor1 = model.getBtnColor1();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.btnClose, modelIcClose);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, modelAction);
        this.btnDownload.setIcon(modelActionIcon);
        com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnDownload, modelBtnColor1, modelBtnColor2);
        // The progress button gets a third colour, the model's closeColor, in addition to the two
        // gradient colours the download button uses.
        com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnProgress, modelBtnColor1, modelBtnColor2, modelCloseColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelp, modelDescr);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
