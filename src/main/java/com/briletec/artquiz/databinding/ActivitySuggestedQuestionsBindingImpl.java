/*
 * Concrete binding for the suggested-questions screen: it hands the model's item list to the
 * RecyclerView through setItemsAsync. setModel sets dirty bit 0x1 and invalidateAll sets 0x2;
 * either one makes executeBindings read getItems again. Because onFieldChange always returns
 * false, changes inside the model reach the list only when setModel or invalidateAll runs again.
 * The constructor maps five views, then calls invalidateAll so that a first pass runs.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

import java.util.List;

public class ActivitySuggestedQuestionsBindingImpl extends ActivitySuggestedQuestionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are filled by id. The coordinator root in slot 0 and the RecyclerView in slot 1
    // are found by their binding tags, which gives the array of 5 in the constructor.
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.srl_items, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivitySuggestedQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySuggestedQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // Only the two views found by binding tags have those tags cleared; the id-only views keep
    // theirs.
    this.coordinator.setTag(null);
    this.rvItems.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which still falls within the 0x3 mask in executeBindings, so a pass after
        // invalidation always re-sends the items.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the model variable; any other id is rejected with false.
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORs in 0x1 so an invalidation still pending is kept until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing inside the model triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so bits set during the pass lead
      // to a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel model = mModel;
    // model != null ? model.getItems() : null
    List modelItems = null;

    // With a null model, modelItems stays null and that null is still passed to the adapter below.
    if ((dirtyFlags & 0x3L) != 0) {



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelItems = model.getItems();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Only the list is supplied; the two trailing adapter parameters are passed as null.
        com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvItems, modelItems, null, null);
    }
  }
}
