/*
 * Binds a WallpapersViewModel to the wallpapers screen. The constructor locates 21 views into
 * fixed slots and hands them to the parent class, while setModel and invalidateAll mark
 * mDirtyFlags and schedule a rebind. In executeBindings the flags are taken and cleared, then four
 * lists and three booleans are read from the model. The lists go into two RecyclerViews and two
 * ViewPager2s, and the booleans set the visibility of the matching titles, descriptions and
 * pagers. The flags are only read or written under the object's lock.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class FragmentWallpapersBindingImpl extends FragmentWallpapersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views found by id fill slots 11 to 20. Slots 0 to 10 hold the views whose tags are
        // cleared further down.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.two_back, 15);
        sViewsWithIds.put(R.id.one_back, 16);
        sViewsWithIds.put(R.id.btn_more, 17);
        sViewsWithIds.put(R.id.tv_parallax, 18);
        sViewsWithIds.put(R.id.tv_more, 19);
        sViewsWithIds.put(R.id.card_more, 20);
    }

    public FragmentWallpapersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must exceed the highest slot used, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentWallpapersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that belongs to that constructor position. For example, slot 7
        // becomes rvMonet and slot 1 becomes rvParallax, so reordering either list silently swaps
        // views of the same type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.view.View) bindings[17]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags of the eleven views in slots 0 to 10; the id-located views keep theirs.
        this.coordinator.setTag(null);
        this.rvMonet.setTag(null);
        this.rvParallax.setTag(null);
        this.tv4d.setTag(null);
        this.tvDescr.setTag(null);
        this.tvMonet.setTag(null);
        this.tvMonetDescr.setTag(null);
        this.tvMusic.setTag(null);
        this.tvMusicDescr.setTag(null);
        this.viewpager.setTag(null);
        this.viewpagerMusic.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first pass, so the views
        // are bound even if no model is ever set.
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
        // Only id 3 is accepted, and its value must be a WallpapersViewModel or null, else the
        // cast throws; other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.WallpapersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.WallpapersViewModel Model) {
        // The field is written before the flag is set and the rebind requested, because the pass
        // reads mModel when it runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers zero local observable fields, so no field change
        // is routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setModel that arrives mid-pass sets
        // a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.briletec.artquiz.viewmodels.LivePreviewViewModel> modelMusicItems = null;
        // If the model is null, these defaults remain: every list is null and every boolean is
        // false. They are still applied below.
        boolean modelHas4D = false;
        java.util.List<com.briletec.artquiz.viewmodels.WallpaperViewModel> modelMonetItems = null;
        boolean modelHasMusic = false;
        boolean modelHasMonet = false;
        com.briletec.artquiz.viewmodels.WallpapersViewModel model = mModel;
        java.util.List<com.briletec.artquiz.viewmodels.LivePreviewViewModel> modelLiveItems = null;
        java.util.List<com.briletec.artquiz.viewmodels.WallpaperViewModel> modelItems = null;

        // Either bit in 0x3 triggers a full read, 0x1 from setModel and 0x2 from invalidateAll. No
        // per-property bits exist, so every read and every setter below run together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.musicItems
                    modelMusicItems = model.getMusicItems();
                    // read model.has4D
                    modelHas4D = model.getHas4D();
                    // read model.monetItems
                    modelMonetItems = model.getMonetItems();
                    // read model.hasMusic
                    modelHasMusic = model.getHasMusic();
                    // read model.hasMonet
                    modelHasMonet = model.getHasMonet();
                    // read model.liveItems
                    modelLiveItems = model.getLiveItems();
                    // read model.items
                    modelItems = model.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvMonet, modelMonetItems, null, null);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvParallax, modelItems, null, null);
            // has4D drives tv4d, tvDescr and viewpager; hasMonet drives tvMonet and tvMonetDescr;
            // hasMusic drives tvMusic, tvMusicDescr and viewpagerMusic. For example, hasMusic
            // false with has4D true passes false to the three music views and true to the three 4D
            // views. rvMonet and rvParallax receive their lists with no visibility call.
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tv4d, modelHas4D);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tvDescr, modelHas4D);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tvMonet, modelHasMonet);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tvMonetDescr, modelHasMonet);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tvMusic, modelHasMusic);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.tvMusicDescr, modelHasMusic);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.viewpager, modelHas4D);
            // Each pager has its visibility set before its list is passed, and both trailing
            // arguments are null.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.viewpager, modelLiveItems, null, null);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.viewpagerMusic, modelHasMusic);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.viewpagerMusic, modelMusicItems, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
