/*
 * Fills the invite dialog's player card from an InviteModel. The constructor maps the view tree
 * into 8 slots, stores the typed views through DialogInviteBinding and marks everything dirty with
 * 0x2. setModel stores the model, sets bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the flags under lock. If either bit was set, it passes the avatar URL and a profile
 * placeholder to the image adapter and sets the player name.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.artquiz.R;

public class DialogInviteBindingImpl extends DialogInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 are filled by view id. Slots 0 to 2 are the root, the player image and the
        // name text, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_descr, 5);
        sViewsWithIds.put(R.id.cv_player, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
    }

    public DialogInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must exceed 7, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must line up with the parent constructor's parameter order; for example,
        // slot 7 is btnPlay and slot 0 is the root layout. With 0 observed local fields,
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.ivPlayer.setTag(null);
        this.shadow.setTag(null);
        this.tvPlayerName.setTag(null);
        setRootTag(root);
        // The 0x2 flag makes the first pass bind both views even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the model variable, the same id that setModel passes to notifyPropertyChanged. Other
     * ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.battles.InviteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.model.battles.InviteModel Model) {
        this.mModel = Model;
        synchronized (this) {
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
        // Copying and zeroing the flags in one lock keeps a setModel call made during the pass
        // from being lost. Its bit lands in the fresh flags and requests another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAvatarUrl = null;
        android.graphics.drawable.Drawable playerPlaceholderDrawable = null;
        java.lang.String modelName = null;
        com.briletec.artquiz.model.battles.InviteModel Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the avatar URL and name null. The name text is then cleared, and
            // the adapter receives no URL along with the placeholder.
            if (Model != null) {
                // read model.avatarUrl
                modelAvatarUrl = Model.getAvatarUrl();
                // read model.name
                modelName = Model.getName();
            }
            // placeholder shown while the avatar is missing or loading
            playerPlaceholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayer.getContext(),R.drawable.ic_profile_placeholder);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL and the placeholder are supplied; every other adapter option is null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPlayer, modelAvatarUrl, playerPlaceholderDrawable, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvPlayerName, modelName);
        }
    }
    // 0x1L: model changed, 0x2L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
