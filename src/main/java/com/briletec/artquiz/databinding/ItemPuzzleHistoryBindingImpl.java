/*
 * Fills the puzzle history item from a PuzzleHistoryViewModel. The constructor takes the views
 * from the mapped layout, setModel and invalidateAll record dirty bits and request a rebind, and
 * executeBindings clears the bits under the lock and writes every model value into the views in
 * one pass. Observed fields are not tracked, so a change inside the model shows only after
 * setModel or invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.ui.controls.AsymmetricCardView;

public class ItemPuzzleHistoryBindingImpl extends ItemPuzzleHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four anchors, the history card and the guideline have ids but no expressions, so
        // they take slots 7 to 12, after the seven bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_anchor, 7);
        sViewsWithIds.put(R.id.bottom_anchor, 8);
        sViewsWithIds.put(R.id.left_anchor, 9);
        sViewsWithIds.put(R.id.right_anchor, 10);
        sViewsWithIds.put(R.id.btn_history, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 records a new model and bit 0x2 a full invalidation. The initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPuzzleHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemPuzzleHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (AsymmetricCardView) bindings[11]
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[1]
            );
        // Only views with expressions have their tags cleared. btnHistory, the anchors and the
        // guideline keep their tags.
        this.icComplete.setTag(null);
        this.ivGlare.setTag(null);
        this.ivLock.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.vLight.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get default values before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the only variable accepted here; any other id returns false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 survives. executeBindings treats both bits
            // alike anyway.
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
            // Taking and zeroing the flags under the lock lets a setModel arriving mid-bind set a
            // new bit and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every view is filled from the same object.
        com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String imageUrlGet = null;
            boolean showGlareGet = false;
            java.lang.String nameGet = null;
            long cachePeriodMillisGet = 0L;
            com.briletec.artquiz.drawables.LightDrawable lightDrawableGet = null;
            int nameColorGet = 0;
            boolean hasCheckGet = false;
            boolean hasLockGet = false;

            // A null model leaves the defaults: null name, image url and drawable, false for
            // glare, check and lock, and 0 for both the cache period and the name color.
            if (model != null) {
                // read model.imageUrl
                imageUrlGet = model.getImageUrl();
                // read model.showGlare
                showGlareGet = model.getShowGlare();
                // read model.name
                nameGet = model.getName();
                // read model.cachePeriodMillis
                cachePeriodMillisGet = model.getCachePeriodMillis();
                // read model.lightDrawable
                lightDrawableGet = model.getLightDrawable();
                // read model.nameColor
                nameColorGet = model.getNameColor();
                // read model.hasCheck
                hasCheckGet = model.getHasCheck();
                // read model.hasLock
                hasLockGet = model.getHasLock();
            }

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.icComplete, hasCheckGet);
            // startAnim is applied to ivGlare before its fade visibility, and both are keyed on
            // showGlare.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.startAnim(this.ivGlare, showGlareGet, null, 400L);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivGlare, showGlareGet, null, null, null, null);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivLock, hasLockGet);
            // The picture loads imageUrl with ic_category_default as the drawable, CENTER_CROP in
            // two positions, an Integer 1, and cachePeriodMillis boxed to a Long. With a null
            // model that Long is 0.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPic, imageUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPic.getContext(), com.briletec.artquiz.R.drawable.ic_category_default), android.widget.ImageView.ScaleType.CENTER_CROP, android.widget.ImageView.ScaleType.CENTER_CROP, null, null, null, null, java.lang.Integer.valueOf(1), null, java.lang.Long.valueOf(cachePeriodMillisGet), null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameGet);
            // nameColor is used as a raw ARGB color int, so the default 0 from a null model gives
            // fully transparent text.
            this.tvName.setTextColor(nameColorGet);
            // A null lightDrawable leaves vLight with no background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vLight, lightDrawableGet);
        }
    }
}
