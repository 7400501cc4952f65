/*
 * Copies a RatingViewModel's values onto the nine views of the item_rating row. Setting a model or
 * invalidating sets a bit in mDirtyFlags and requests a rebind; later executeBindings takes and
 * clears those bits under the lock, reads each model getter once and pushes the values to the
 * views. No observable field is registered, so changes inside the model reach the views only after
 * setModel or invalidateAll is called again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.databinding.ImageViewBindingAdaptersKt;
import com.briletec.databinding.ViewBindingAdaptersKt;

public class ItemRatingBindingImpl extends ItemRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_avatar has an id but no bound values, so it is given slot 9 here; the root and the
        // eight bound views fill slots 0 to 8.
        sViewsWithIds.put(R.id.cv_avatar, 9);
    }
    /**
     * The root layout; it receives the model's background drawable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root at index 0 plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots must line up with the base constructor's parameter order, e.g. slot 1 is
        // tvNumber, slot 4 is tvName and slot 9 is cvAvatar.
        super(bindingComponent, root, 0
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that marked each bound view in the layout, so later tag reads on these
        // views return null.
        this.ivAvatar.setTag(null);
        this.ivCup.setTag(null);
        this.ivFaberge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoins.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPoints.setTag(null);
        this.tvWinsCount.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Everything is marked dirty so the first pass fills the views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; executeBindings tests mask 0x3, so this
                // bit alone triggers a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the model
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.RatingViewModel) variable);
        }
        else {
            // Any id other than 3 leaves the binding untouched and returns false, telling the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.RatingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps any pending invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told before the rebind request so they see the new model
        // right away.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input, since no observable field is registered that could mark the
        // views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a setModel arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelPointsFormatted = null;
        int ModelPointsColor = 0;
        int ModelNumberFont = 0;
        android.graphics.drawable.Drawable ModelCupImage = null;
        android.graphics.drawable.ColorDrawable ModelBackground = null;
        int ModelNameColor = 0;
        // mModel is read once into a local so every view in this pass is filled from the same
        // model.
        com.briletec.artquiz.viewmodels.RatingViewModel Model = mModel;
        java.lang.String ModelName = null;
        java.lang.String ModelWinsCountFormatted = null;
        java.lang.String ModelCoinsText = null;
        java.lang.String ModelNumber = null;
        int ModelNumberColor = 0;
        com.briletec.artquiz.model.battles.AvatarModel ModelAvatar = null;
        boolean ModelHasFaberge = false;

        // Mask 0x3 covers the model bit and the invalidate bit; e.g. after setModel alone
        // dirtyFlags is 0x1, 0x1 & 0x3 = 1, so every view is rewritten, while 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all reads are skipped and the defaults stay: null texts and
                // drawables, colors and font 0 and hasFaberge false.
                if (Model != null) {
                    // read Model.cupImage
                    ModelCupImage = Model.getCupImage();
                    // read Model.avatar
                    ModelAvatar = Model.getAvatar();
                    // read Model.name
                    ModelName = Model.getName();
                    // read Model.winsCountFormatted
                    ModelWinsCountFormatted = Model.getWinsCountFormatted();
                    // read Model.number
                    ModelNumber = Model.getNumber();
                    // read Model.pointsFormatted
                    ModelPointsFormatted = Model.getPointsFormatted();
                    // read Model.background
                    ModelBackground = Model.getBackground();
                    // read Model.coinsText
                    ModelCoinsText = Model.getCoinsText();
                    // read Model.numberFont
                    ModelNumberFont = Model.getNumberFont();
                    // read Model.nameColor
                    ModelNameColor = Model.getNameColor();
                    // read Model.hasFaberge
                    ModelHasFaberge = Model.getHasFaberge();
                    // read Model.numberColor
                    ModelNumberColor = Model.getNumberColor();
                    // read Model.pointsColor
                    ModelPointsColor = Model.getPointsColor();
                }


                // read AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_profile_placeholder)
                ImageViewBindingAdaptersKt.setImageViewResource(this.ivAvatar, ModelAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_profile_placeholder), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                // The cup drawable is handed to the app's image adapter as read, including null
                // when there is no model.
                ImageViewBindingAdaptersKt.setImageViewResource(this.ivCup, ModelCupImage);
                // ivFaberge and tvCoins both take their presence from the same hasFaberge flag, so
                // the two change together.
                ViewBindingAdaptersKt.setPresence(this.ivFaberge, ModelHasFaberge);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, ModelBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, ModelCoinsText);
                ViewBindingAdaptersKt.setPresence(this.tvCoins, ModelHasFaberge);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelName);
                // The color int is applied directly; with no model it is 0, which as ARGB is fully
                // transparent.
                this.tvName.setTextColor(ModelNameColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, ModelNumber);
                this.tvNumber.setTextColor(ModelNumberColor);
                // numberFont goes to the app's font adapter as an int, 0 when no model is set.
                com.briletec.artquiz.adapters.DatabindingAdaptersKt.setFontCompat(this.tvNumber, ModelNumberFont);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, ModelPointsFormatted);
                this.tvPoints.setTextColor(ModelPointsColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWinsCount, ModelWinsCountFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
