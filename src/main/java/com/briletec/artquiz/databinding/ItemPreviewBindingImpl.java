/*
 * Binds a PreviewViewModel onto the preview item's views. The constructor takes the views out of
 * the inflated layout. Each setModel or invalidateAll then sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings takes and clears those bits under the object lock, reads every model
 * value in one pass and pushes the values into text, enabled state, clickability, visibility and
 * image adapters. No observable fields are tracked, so the views refresh only when setModel or
 * invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.controls.GradientButton;

public class ItemPreviewBindingImpl extends ItemPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 19 to 21, after the
        // bound ones, so that mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 19);
        sViewsWithIds.put(R.id.tv_applied, 20);
        sViewsWithIds.put(R.id.iv_action_progress, 21);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView16;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. Starting at -1 sets every bit,
     * but the constructor's invalidateAll overwrites it with 0x2 straight away.
     */
    private long mDirtyFlags = -1L;

    public ItemPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover the bound views at indices 0 to 18 plus the three id-only views
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter list exactly. Each
        // index picks the view that mapBindings stored for that tag or id, so reordering either
        // side hands the wrong view or fails its cast.
        super(bindingComponent, root, 0
            , (View) bindings[19]
            , (GradientButton) bindings[18]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[14]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[6]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (MaterialTextView) bindings[20]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[15]
            , (View) bindings[9]
            );
        // Tags are cleared only on views with expressions. The id-only views at 19 to 21 are left
        // untouched.
        this.btnApply.setTag(null);
        this.btnHelp.setTag(null);
        this.btnPlay.setTag(null);
        this.cardMusic.setTag(null);
        this.cardPreview.setTag(null);
        this.ivApply.setTag(null);
        this.ivMusic.setTag(null);
        this.ivNote.setTag(null);
        this.ivPreview.setTag(null);
        this.ivPreviewStatic.setTag(null);
        this.ivProgress.setTag(null);
        // The root layout and the price image at slot 16 are not exposed by the parent, so they
        // are held here for executeBindings.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvMusic.setTag(null);
        this.tvName.setTag(null);
        this.tvPlay.setTag(null);
        this.tvPrice.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views receive default values even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless,
                // because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this binding accepts. Any other id returns false, which
        // tells the caller the variable was not taken.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PreviewViewModel Model) {
        // The field is written before the dirty bit is set, so a bind that sees the bit also sees
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that property 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setModel arriving during a bind
        // sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all views are filled from the same object even
        // if setModel swaps it mid-bind.
        com.briletec.artquiz.viewmodels.PreviewViewModel model = mModel;

        // Both bits lead to the same full refresh: 0x1 & 0x3 gives 1 and 0x2 & 0x3 gives 2, and
        // both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            android.graphics.drawable.Drawable musicDrawableGet = null;
            java.lang.String authorGet = null;
            boolean showProgressGet = false;
            java.lang.String nameGet = null;
            boolean totalActionEnabledGet = false;
            java.lang.String previewUrlGet = null;
            android.graphics.drawable.Drawable wallpaperGet = null;
            boolean isAppliedGet = false;
            java.lang.String priceGet = null;
            java.lang.String playTextGet = null;
            boolean totalPreviewEnabledGet = false;
            boolean isMusicWallpaperGet = false;
            boolean hasPriceGet = false;
            java.lang.CharSequence totalActionGet = null;
            boolean hasHelpGet = false;

            // With a null model every value keeps its default. Texts and drawables stay null and
            // every flag is false, so btnApply is disabled while its visibility adapter gets true,
            // and each presence and fade adapter gets false.
            if (model != null) {
                // read model.musicDrawable
                musicDrawableGet = model.getMusicDrawable();
                // read model.author
                authorGet = model.getAuthor();
                // read model.showProgress
                showProgressGet = model.getShowProgress();
                // read model.name
                nameGet = model.getName();
                // read model.totalActionEnabled
                totalActionEnabledGet = model.getTotalActionEnabled();
                // read model.previewUrl
                previewUrlGet = model.getPreviewUrl();
                // read model.wallpaper
                wallpaperGet = model.getWallpaper();
                // read model.isApplied
                isAppliedGet = model.isApplied();
                // read model.price
                priceGet = model.getPrice();
                // read model.playText
                playTextGet = model.getPlayText();
                // read model.totalPreviewEnabled
                totalPreviewEnabledGet = model.getTotalPreviewEnabled();
                // read model.isMusicWallpaper
                isMusicWallpaperGet = model.isMusicWallpaper();
                // read model.hasPrice
                hasPriceGet = model.getHasPrice();
                // read model.totalAction
                totalActionGet = model.getTotalAction();
                // read model.hasHelp
                hasHelpGet = model.getHasHelp();
            }

            this.btnApply.setEnabled(totalActionEnabledGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnApply, totalActionGet);
            // The apply button and ivApply read the same flag in opposite senses: the button gets
            // !isApplied through setVisibility, while ivApply fades on isApplied.
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.btnApply, !isAppliedGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnHelp, hasHelpGet);
            // Five views (btnPlay, cardMusic, ivNote, tvMusic and tvPlay) take their presence from
            // isMusicWallpaper, so they switch together.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnPlay, isMusicWallpaperGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardMusic, isMusicWallpaperGet);
            this.cardPreview.setClickable(totalPreviewEnabledGet);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivApply, isAppliedGet, null, null, null, null);
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.srcStartAnim(this.ivMusic, musicDrawableGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivNote, isMusicWallpaperGet);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPreview, wallpaperGet);
            // The static preview loads previewUrl with the placeholder drawable passed in two
            // argument positions and Cache.STATIC as the cache argument. The drawable is looked up
            // from resources on every bind.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPreviewStatic, previewUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPreviewStatic.getContext(), com.briletec.artquiz.R.drawable.placeholder), null, null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPreviewStatic.getContext(), com.briletec.artquiz.R.drawable.placeholder), null, null, null, null, com.briletec.requests.data.Cache.STATIC, null, null, null, null, null, null, null, null, null, null, null);
            // ivProgress and vShadow both fade on showProgress, so they change together.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivProgress, showProgressGet, null, null, null, null);
            // The slot-16 image and tvPrice both take their presence from hasPrice.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.mboundView16, hasPriceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, authorGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvMusic, isMusicWallpaperGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameGet);
            // tvPlay gets its text from playText and its presence from isMusicWallpaper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlay, playTextGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPlay, isMusicWallpaperGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceGet);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPrice, hasPriceGet);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.vShadow, showProgressGet, null, null, null, null);
        }
    }
}
