/*
 * Holds final references to the views of the wallpapers screen and to the WallpapersViewModel
 * bound to them. Its static factories either inflate R.layout.fragment_wallpapers or attach to a
 * view that is already inflated. Every factory goes through ViewDataBinding, which builds the
 * concrete subclass; that subclass passes each located view to the protected constructor, where
 * every field is assigned once. setModel is abstract: FragmentWallpapersBindingImpl stores the
 * model in mModel and schedules a rebind, and getModel only reads that field back.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.briletec.artquiz.R;

public abstract class FragmentWallpapersBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View btnMore;
    @NonNull
    public final com.briletec.ui.controls.AsymmetricCardView cardMore;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final com.briletec.ui.controls.AsymmetricCardView oneBack;
    @NonNull
    public final RecyclerView rvMonet;
    @NonNull
    public final RecyclerView rvParallax;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tv4d;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescr;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMonet;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMonetDescr;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMore;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMusic;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMusicDescr;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvParallax;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final com.briletec.ui.controls.AsymmetricCardView twoBack;
    @NonNull
    public final ViewPager2 viewpager;
    @NonNull
    public final ViewPager2 viewpagerMusic;
    @Bindable
    protected com.briletec.artquiz.viewmodels.WallpapersViewModel mModel;

    /**
     * Arguments must arrive in exactly this order. FragmentWallpapersBindingImpl casts each slot
     * to the type at the same position. A mismatch between two views of the same type, such as the
     * seven MaterialTextViews, silently assigns the wrong view; a mismatch between different types
     * throws ClassCastException.
     */
    protected FragmentWallpapersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , View btnMore
        , com.briletec.ui.controls.AsymmetricCardView cardMore
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinator
        , com.briletec.ui.controls.AsymmetricCardView oneBack
        , RecyclerView rvMonet
        , RecyclerView rvParallax
        , Toolbar toolbar
        , com.google.android.material.textview.MaterialTextView tv4d
        , com.google.android.material.textview.MaterialTextView tvDescr
        , com.google.android.material.textview.MaterialTextView tvMonet
        , com.google.android.material.textview.MaterialTextView tvMonetDescr
        , com.google.android.material.textview.MaterialTextView tvMore
        , com.google.android.material.textview.MaterialTextView tvMusic
        , com.google.android.material.textview.MaterialTextView tvMusicDescr
        , com.google.android.material.textview.MaterialTextView tvParallax
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , com.briletec.ui.controls.AsymmetricCardView twoBack
        , ViewPager2 viewpager
        , ViewPager2 viewpagerMusic
    ) {
        // The superclass constructor runs before any field is assigned, so all view fields are
        // still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnMore = btnMore;
        this.cardMore = cardMore;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.oneBack = oneBack;
        this.rvMonet = rvMonet;
        this.rvParallax = rvParallax;
        this.toolbar = toolbar;
        this.tv4d = tv4d;
        this.tvDescr = tvDescr;
        this.tvMonet = tvMonet;
        this.tvMonetDescr = tvMonetDescr;
        this.tvMore = tvMore;
        this.tvMusic = tvMusic;
        this.tvMusicDescr = tvMusicDescr;
        this.tvParallax = tvParallax;
        this.tvTitle = tvTitle;
        this.twoBack = twoBack;
        this.viewpager = viewpager;
        this.viewpagerMusic = viewpagerMusic;
    }
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.WallpapersViewModel Model);
    @Nullable
    public com.briletec.artquiz.viewmodels.WallpapersViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id. The component is the DataBindingComponent made available
        // to binding adapters.
        return ViewDataBinding.<FragmentWallpapersBinding>inflateInternal(inflater, R.layout.fragment_wallpapers, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the top view's layout params are not
        // resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWallpapersBinding>inflateInternal(inflater, R.layout.fragment_wallpapers, null, false, component);
    }
    @NonNull
    public static FragmentWallpapersBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from R.layout.fragment_wallpapers, because
        // the binding lookup is keyed on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWallpapersBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWallpapersBinding)bind(component, view, R.layout.fragment_wallpapers);
    }
}
