/*
 * Binds an onboarding screen's views to an OnboardViewModel and keeps them in step with the
 * model's observable fields. Those fields are the next and skip click handlers, the background
 * colour, the page number, the page list and the indicator list. When the model is set or any of
 * those fields fires, a bit is set in mDirtyFlags and a rebind is requested. executeBindings then
 * takes and clears the bits under the object's lock, re-registers observers on the current fields
 * and calls the binding adapters only for the changed parts. The ViewPager2 page is two-way: the
 * model's page number moves the pager, and a listener writes the pager's page back into
 * model.pageNumber. An included page layout's binding is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class ActivityOnboardBindingImpl extends ActivityOnboardBinding {

    /**
     * Describes the single included layout, item_onboard_page, placed under root slot 0 and stored
     * in bindings slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots 6 to 8, so mapBindings can
     * still find these views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Binding of the included page layout; invalidation, the pending check, the lifecycle owner
     * and execution are all passed on to it.
     */
    @NonNull
    private final com.briletec.artquiz.databinding.ItemOnboardPageBinding mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vpItemspageAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the pager's page changes: reads the pager's current page and stores it in
        // model.pageNumber. That set fires onChangeModelPageNumber, which sets flag 0x10 and
        // schedules a pass that calls setViewPager2Page with the same value.
        @Override
        public void onChange() {
            // Inverse of model.pageNumber.get()
            //         is model.pageNumber.set((int) callbackArg_0)
            int callbackArg_0 = com.briletec.artquiz.adapters.DatabindingAdaptersKt.getViewPager2Page(vpItems);
            // localize variables for thread safety
            // model.pageNumber
            androidx.databinding.ObservableField<java.lang.Integer> modelPageNumber = null;
            // model
            com.briletec.artquiz.viewmodels.OnboardViewModel model = mModel;

            // With no model, or a model without a pageNumber field, the pager's page is dropped
            // and nothing is stored.
            if (model != null) {


                modelPageNumber = model.getPageNumber();
                if (modelPageNumber != null) {

                    ((modelPageNumber)).set((int) callbackArg_0);
                }
            }
        }
    };

    static {
        // Sized 9 to match the nine slots that mapBindings fills for this layout.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts( 9);
        // Root slot 0 holds one include, item_onboard_page, whose binding goes into slot 5.
        includes.setIncludes(0
                , new java.lang.String[] {"item_onboard_page"}
                , new int[] {5}
                , new int[] {R.layout.item_onboard_page});
        sIncludes = includes;
        // These three views are looked up by id only; they get no updates in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.top_anchor, 7);
        sViewsWithIds.put(R.id.shadow, 8);
    }

    /**
     * Receives the slot array filled by mapBindings. The count 6 is the number of observable
     * fields tracked, local ids 0 to 5, which onFieldChange handles.
     */
    private ActivityOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull java.lang.Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The slots are: 0 is
        // the root coordinator, 1 to 4 are tagged views, 5 is the include and 6 to 8 are the
        // id-only views.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnNext.setTag(null);
        this.btnSkip.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView0 = (com.briletec.artquiz.databinding.ItemOnboardPageBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.rvIndicators.setTag(null);
        this.vpItems.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings pass applies every binding and attaches the
        // pager listener.
        invalidateAll();
    }

    public ActivityOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point: lets mapBindings walk the inflated tree into nine slots, then hands
        // them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 7 (0x80), the bit that attaches the page-change listener. Every
            // section mask in executeBindings includes 0x80, so this one bit reruns everything:
            // for example, 0x80 & 0xc1 = 0x80, which is non-zero.
            mDirtyFlags = 0x80L;
        }
        // Keeps the included page binding in step, so a full refresh covers both layouts.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags can be set from observer callbacks, so they are read under the same lock that
            // writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has changes waiting.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.OnboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 6 (0x40), which is in every section mask. A new model therefore re-reads every
     * field and moves every observer registration to the new model's observables.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.OnboardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot n maps to
        // flag bit 1<<n. A true return means a rebind is needed; any unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeModelOnNextClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        case 1 :
            return onChangeModelOnSkipClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        case 2 :
            return onChangeModelIndicators((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.PageIndicatorViewModel>) object, fieldId);
        case 3 :
            return onChangeModelBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 4 :
            return onChangeModelPageNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 5 :
            return onChangeModelItems((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.OnboardPageViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnNextClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnNextClick, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the field dirty; other ids are
        // ignored. The other five handlers below follow the same rule with their own bits.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelOnSkipClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnSkipClick, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelIndicators(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.PageIndicatorViewModel> ModelIndicators, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModelBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBackgroundColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeModelPageNumber(androidx.databinding.ObservableField<java.lang.Integer> ModelPageNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeModelItems(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.OnboardPageViewModel> ModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // model.pageNumber
        androidx.databinding.ObservableField<java.lang.Integer> modelPageNumber = null;
        // model.items
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.OnboardPageViewModel> modelItems = null;
        // model.pageNumber.get(), unboxed
        int modelPageNumberGet = 0;
        // model.onNextClick.get()
        kotlin.jvm.functions.Function0 modelOnNextClickGet = null;
        // model.onSkipClick.get()
        kotlin.jvm.functions.Function0 modelOnSkipClickGet = null;
        // model.backgroundColor.get()
        java.lang.Integer modelBackgroundColorGet = null;
        // model.onNextClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnNextClick = null;
        // model.indicators
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.PageIndicatorViewModel> modelIndicators = null;
        // model.onSkipClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnSkipClick = null;
        // model.backgroundColor
        androidx.databinding.ObservableField<java.lang.Integer> modelBackgroundColor = null;
        // model
        com.briletec.artquiz.viewmodels.OnboardViewModel model = mModel;

        // 0xff covers all eight flags, so the pass does nothing for this layout when no bit is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is flag 0 (onNextClick), flag 6 (model) and flag 7 (full refresh); any of
                // these re-reads the handler.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.onNextClick
                            modelOnNextClick = model.getOnNextClick();
                        }
                    // Moves the observer in slot 0 onto the current field, or drops it when the
                    // field is null, so later set() calls reach onFieldChange case 0.
                    updateRegistration(0, modelOnNextClick);


                    if (modelOnNextClick != null) {
                        // read model.onNextClick.get()
                        modelOnNextClickGet = modelOnNextClick.get();
                    }
            }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (model != null) {
                            // read model.onSkipClick
                            modelOnSkipClick = model.getOnSkipClick();
                        }
                    updateRegistration(1, modelOnSkipClick);


                    if (modelOnSkipClick != null) {
                        // read model.onSkipClick.get()
                        modelOnSkipClickGet = modelOnSkipClick.get();
                    }
            }
                // The indicator list is passed on whole, not unwrapped; the adapter receives the
                // list object itself.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (model != null) {
                            // read model.indicators
                            modelIndicators = model.getIndicators();
                        }
                    updateRegistration(2, modelIndicators);

            }
                // 0xc8 is flag 3 (backgroundColor) plus the model and full-refresh bits.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (model != null) {
                            // read model.backgroundColor
                            modelBackgroundColor = model.getBackgroundColor();
                        }
                    updateRegistration(3, modelBackgroundColor);


                    if (modelBackgroundColor != null) {
                        // read model.backgroundColor.get()
                        modelBackgroundColorGet = modelBackgroundColor.get();
                    }
            }
                // 0xd0 is flag 4 (pageNumber) plus the model and full-refresh bits.
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (model != null) {
                            // read model.pageNumber
                            modelPageNumber = model.getPageNumber();
                        }
                    updateRegistration(4, modelPageNumber);


                        // read model.pageNumber.get()
                        modelPageNumberGet = androidx.databinding.ViewDataBinding.safeUnbox(((modelPageNumber != null) ? (modelPageNumber.get()) : (null)));
            }
                // 0xe0 is flag 5 (items) plus the model and full-refresh bits.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (model != null) {
                            // read model.items
                            modelItems = model.getItems();
                        }
                    updateRegistration(5, modelItems);
            }


                // All view updates come after all reads. A missing model or field passes a null
                // handler to the tap adapter.
                if ((dirtyFlags & 0xc1L) != 0) {

                    com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnNext, modelOnNextClickGet, null);
            }
                if ((dirtyFlags & 0xc2L) != 0) {

                    com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnSkip, modelOnSkipClickGet, null);
            }
                if ((dirtyFlags & 0xc8L) != 0) {

                    // The Integer may be null when the model or its field is missing.
                    com.briletec.databinding.ViewBindingAdaptersKt.setBackgroundTint(this.coordinator, modelBackgroundColorGet);
            }
                if ((dirtyFlags & 0xc4L) != 0) {

                    // Hands the indicator list, possibly null, to the RecyclerView adapter helper.
                    com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvIndicators, modelIndicators);
            }
                if ((dirtyFlags & 0xe0L) != 0) {

                    com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.vpItems, modelItems);
            }
                // Runs after the items update in the same pass, so when both changed, the page is
                // applied to the pager after its new list.
                if ((dirtyFlags & 0xd0L) != 0) {

                    // safeUnbox turned a missing field or null value into 0, so the pager is moved
                    // to page 0 in that case.
                    com.briletec.artquiz.adapters.DatabindingAdaptersKt.setViewPager2Page(this.vpItems, modelPageNumberGet);
            }
                // Only the full-refresh bit attaches the listener; setting a new model does not
                // re-attach it.
                if ((dirtyFlags & 0x80L) != 0) {

                    com.briletec.artquiz.adapters.DatabindingAdaptersKt.setViewPager2PageChangeListener(this.vpItems, (androidx.databinding.InverseBindingListener)vpItemspageAttrChanged);
            }
        }
        // Runs the included binding on every pass, even when no bit of this binding was set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.onNextClick
        flag 1 (0x2L): model.onSkipClick
        flag 2 (0x4L): model.indicators
        flag 3 (0x8L): model.backgroundColor
        flag 4 (0x10L): model.pageNumber
        flag 5 (0x20L): model.items
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
