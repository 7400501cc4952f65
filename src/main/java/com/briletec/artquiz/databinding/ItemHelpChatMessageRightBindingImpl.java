/*
 * Fills the chat-message item's avatar, name and message from a HelpChatMessageViewModel, driven
 * by a two-bit dirty mask. setModel and invalidateAll set bits under the object's lock and request
 * a rebind. executeBindings later takes and clears the mask under the same lock, reads the three
 * model properties once, and pushes them into the views through binding adapters. Since
 * onFieldChange always returns false, views update only after setModel or invalidateAll, not when
 * the model's own properties change.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemHelpChatMessageRightBindingImpl extends ItemHelpChatMessageRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 4 and 5 so mapBindings can
        // hand cv_avatar and v_message to the constructor; slots 0 to 3 hold the root, avatar,
        // name and message views, as the casts below read them.
        sViewsWithIds.put(R.id.cv_avatar, 4);
        sViewsWithIds.put(R.id.v_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHelpChatMessageRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering indexes 0 through 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHelpChatMessageRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // Clearing the tags drops the markers the layout used to locate bound views; setRootTag
        // then tags the root so the binding can be found from its view.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Guarantees that the first binding pass writes every view, even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2; executeBindings tests
                // against 0x3, so this alone still forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the model.
            setModel((com.briletec.artquiz.viewmodels.HelpChatMessageViewModel) variable);
        }
        else {
            // Tells the caller that the id is not a variable of this layout.
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.HelpChatMessageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable accepts.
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
        // The mask is read and zeroed together inside the lock, so a setModel running during this
        // pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.HelpChatMessageViewModel model = mModel;
        java.lang.String modelName = null;
        android.graphics.drawable.Drawable modelAvatar = null;
        java.lang.CharSequence modelMessage = null;

        // Both bits lead here; with a null model all three locals stay null, so the views receive
        // null rather than keeping a previous model's data.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar reaches the adapter as a Drawable already held by the model.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivAvatar, modelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.null
    flag mapping end*/
}
