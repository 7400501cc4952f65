package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binding for activity_favorites: the favourite paintings list with pull to refresh, bound to a FavoritesViewModel.
 */
public class ActivityFavoritesBindingImpl extends ActivityFavoritesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.coordinator.setTag(null);
        this.rvItems.setTag(null);
        this.srlItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setModel((com.briletec.artquiz.viewmodels.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.FavoritesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnRefresh(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
            case 1 :
                return onChangeModelItems(((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.FavoriteViewModel>) object), fieldId);
            case 2 :
                return onChangeModelImageLoader(((androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader>) object), fieldId);
            case 3 :
                return onChangeModelOnScrollToLastItem(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnRefresh(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRefresh, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.FavoriteViewModel> ModelItems, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImageLoader(androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader> ModelImageLoader, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnScrollToLastItem(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnScrollToLastItem, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnRefresh = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnRefreshGet = null;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.FavoriteViewModel> modelItems = null;
        androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader> modelImageLoader = null;
        com.briletec.requests.http.imageloader.ImageRangeLoader modelImageLoaderGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnScrollToLastItem = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnScrollToLastItemGet = null;
        com.briletec.artquiz.viewmodels.FavoritesViewModel model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.onRefresh
                        modelOnRefresh = model.getOnRefresh();
                    }
                    updateRegistration(0, modelOnRefresh);

                    if (modelOnRefresh != null) {
                        // read model.onRefresh.get()
                        modelOnRefreshGet = modelOnRefresh.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateRegistration(1, modelItems);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.imageLoader
                        modelImageLoader = model.getImageLoader();
                    }
                    updateRegistration(2, modelImageLoader);

                    if (modelImageLoader != null) {
                        // read model.imageLoader.get()
                        modelImageLoaderGet = modelImageLoader.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.onScrollToLastItem
                        modelOnScrollToLastItem = model.getOnScrollToLastItem();
                    }
                    updateRegistration(3, modelOnScrollToLastItem);

                    if (modelOnScrollToLastItem != null) {
                        // read model.onScrollToLastItem.get()
                        modelOnScrollToLastItemGet = modelOnScrollToLastItem.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // items
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelItems);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // imageLoader
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setImageLoader(this.rvItems, modelImageLoaderGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // onScrollToLastItem
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setOnScrollToLastItemCallback(this.rvItems, modelOnScrollToLastItemGet, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // onRefresh
            com.briletec.artquiz.adapters.SwipeRefreshLayoutBindingKt.setSwipeRefreshLayoutOnRefresh(this.srlItems, modelOnRefreshGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.onRefresh
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model.imageLoader
        flag 3 (0x8L): model.onScrollToLastItem
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
