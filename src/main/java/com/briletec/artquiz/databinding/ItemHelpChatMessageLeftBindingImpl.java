/*
 * Shows a HelpChatMessageViewModel's avatar, name and message in the left-hand chat message
 * layout. The binding is one-way: no observable field is registered and no view listener is set.
 * Views therefore change only after setModel or invalidateAll marks the mask and executeBindings
 * runs, and each pass re-reads all three values together.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.HelpChatMessageViewModel;

public class ItemHelpChatMessageLeftBindingImpl extends ItemHelpChatMessageLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar card and message container have ids but no expressions, so they are found by id
    // in slots 4 and 5. The other views get slots 1 to 3.
    sViewsWithIds.put(R.id.cv_avatar, 4);
    sViewsWithIds.put(R.id.v_message, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means a new model and 0x2 means a full refresh. The mask is guarded by
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemHelpChatMessageLeftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills six slots: 0 is the root, 1 the avatar image, 2 the name, 3 the message, 4
    // the card and 5 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHelpChatMessageLeftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from the index order. bindings[3] is tvMessage and bindings[2] is
    // tvName, so a swap here would put the text in the wrong view.
    super(bindingComponent, root, 0
        , (com.briletec.ui.controls.AsymmetricCardView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        );
    // Tags are cleared only on views that carry expressions. The card and container were found by
    // id and get no setTag call.
    this.ivAvatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMessage.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask, so construction fills every view once.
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
    // 3 is the model variable's id. Any other id returns false.
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.HelpChatMessageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable HelpChatMessageViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so every field notice is ignored.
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
    android.graphics.drawable.Drawable modelAvatar = null;
    java.lang.CharSequence modelMessage = null;
    java.lang.String modelName = null;
    // model
    com.briletec.artquiz.viewmodels.HelpChatMessageViewModel model = mModel;

    // A new model or a full refresh sets a bit in 0x3. With a null model, all three values stay
    // null and the nulls are passed to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.avatar
        modelAvatar = model.getAvatar();
        // read model.name
        modelName = model.getName();
        // read model.message
        modelMessage = model.getMessage();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Sets the avatar drawable on the image view.
      com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivAvatar, modelAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
    }
  }
}
