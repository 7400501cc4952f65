/*
 * Binds a SingleGameViewModel to the single-game screen: the toolbar, favorite checkbox, progress
 * view, answer and dot lists, the question pager, and an included question layout. A change to any
 * of the model's observable fields reaches onFieldChange, which sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-registers only the affected fields, and pushes their values to the views. Two inverse
 * listeners carry user input back the other way: the checkbox state goes into model.isFavorite()
 * and the pager page goes into model.page. The included binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivitySingleGameBindingImpl extends ActivitySingleGameBinding  {

    /**
     * Describes the one included layout. In a binding array of 14 slots, the view at slot 2 hosts
     * item_single_game_question, and that layout's binding lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"item_single_game_question"},
            new int[] {8},
            new int[] {R.layout.item_single_game_question});
        // Views that have ids but no expressions get slots 9 to 13. These follow slots 0 to 8,
        // which the bound views and the include take; mapBindings finds these views by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.shadow_answers, 11);
        sViewsWithIds.put(R.id.bottom_padding, 12);
        sViewsWithIds.put(R.id.frame_answer, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Binding of the included question layout, taken from slot 8. This binding forwards
     * invalidation, pending-binding checks, the lifecycle owner and execution to it.
     */
    @Nullable
    private final com.briletec.artquiz.databinding.ItemSingleGameQuestionBinding mboundView21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbFavoriteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, through the listener wired on the
        // initial bind. It copies isChecked() into model.isFavorite(), and does nothing if the
        // model or that field is null, so a toggle made before setModel is not stored.
        @Override
        public void onChange() {
            // Inverse of model.isFavorite()
            //         is model.isFavorite().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbFavorite.isChecked();
            // localize variables for thread safety
            // model
            com.briletec.artquiz.viewmodels.SingleGameViewModel model = mModel;
            // model.isFavorite()
            androidx.databinding.ObservableField<java.lang.Boolean> modelIsFavorite = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIsFavorite = model.isFavorite();

                if ((modelIsFavorite) != (null)) {
                    // Setting the field lets its observers see the user's choice; this binding is
                    // one of them, through slot 5.
                    modelIsFavorite.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called through the page-change listener installed on the initial bind. It reads the pager's
     * current page with getViewPager2Page and stores it in model.page; a null model or a null page
     * field drops the value.
     */
    private androidx.databinding.InverseBindingListener vpQuestionspageAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.page
            //         is model.page.set((int) callbackArg_0)
            int callbackArg_0 = com.briletec.artquiz.adapters.DatabindingAdaptersKt.getViewPager2Page(vpQuestions);
            // localize variables for thread safety
            // model
            com.briletec.artquiz.viewmodels.SingleGameViewModel model = mModel;
            // model.page
            androidx.databinding.ObservableField<java.lang.Integer> modelPage = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPage = model.getPage();

                if ((modelPage) != (null)) {
                    // The int is boxed to Integer to match the ObservableField's type.
                    modelPage.set(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };
    // one bit per observed model field, 0x200 for the model itself, 0x400 for the initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 14-slot array from view tags, sIncludes
     * and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivitySingleGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySingleGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding can register, matching localFieldId 0
        // to 8 in onFieldChange and updateRegistration. A slot holding a different view type than
        // its cast fails with ClassCastException.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (com.briletec.artquiz.controls.LikeCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (com.briletec.ui.controls.ProgressView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.briletec.artquiz.controls.ShadowView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.cbFavorite.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.briletec.artquiz.databinding.ItemSingleGameQuestionBinding) bindings[8];
        // Registers the included binding as contained in this one. Its own bindings are still run
        // explicitly, through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView21);
        this.progressView.setTag(null);
        this.rvAnswers.setTag(null);
        this.rvDots.setTag(null);
        this.toolbar.setTag(null);
        this.vpQuestions.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit and schedules a rebind, so the first executeBindings reads
        // every field and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed. 0x400 alone is enough because every check mask
        // in executeBindings includes it, so all reads, registrations and view updates run.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, because its state is not covered by
        // mDirtyFlags.
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts as pending here, so callers checking this
     * binding also see the question layout's state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 3, the model, belongs to this layout; any other id returns false, so the
     * caller can tell the variable was not set. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.SingleGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.SingleGameViewModel Model) {
        // The field is assigned before the flag is set. Because 0x200 is in every mask, the next
        // executeBindings re-reads and re-registers all nine fields from the new model, or clears
        // them all when the model is null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's own model property (id 3) that it changed, then
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to the included binding, so both observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 imageLoader,
        // 1 dots, 2 progressColor, 3 titleColor, 4 title, 5 isFavorite, 6 questions, 7 page, 8
        // answers. A true result means a dirty bit was set and a rebind is due; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImageLoader((androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader>) object, fieldId);
            case 1 :
                return onChangeModelDots((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.DotViewModel>) object, fieldId);
            case 2 :
                return onChangeModelProgressColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIsFavorite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelQuestions((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel>) object, fieldId);
            case 7 :
                return onChangeModelPage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelAnswers((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change, and sets the bit 1 <<
     * localFieldId: slot 0 gives 0x1 here, and slot 8 further down gives 0x100. Any other field id
     * leaves the flags alone and returns false.
     */
    private boolean onChangeModelImageLoader(androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader> ModelImageLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDots(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.DotViewModel> ModelDots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressColor(androidx.databinding.ObservableField<java.lang.Integer> ModelProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFavorite(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuestions(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel> ModelQuestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPage(androidx.databinding.ObservableField<java.lang.Integer> ModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAnswers(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel> ModelAnswers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A field change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: lists, loader, title and
        // progress color stay null, the box stays unchecked, and the title color and page stay 0.
        androidx.databinding.ObservableField<com.briletec.requests.http.imageloader.ImageRangeLoader> modelImageLoader = null;
        com.briletec.requests.http.imageloader.ImageRangeLoader modelImageLoader1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelIsFavorite = false;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.DotViewModel> modelDots = null;
        int modelTitleColor = 0;
        java.lang.Integer javaLangStringValueOfModelPageGet = null;
        int modelPageGet = 0;
        java.lang.Integer modelProgressColor = null;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel> modelQuestions = null;
        java.lang.Integer modelTitleColor1 = null;
        java.lang.Boolean modelIsFavoriteGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsFavorite1 = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelProgressColor1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelTitleColor2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPage1 = null;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel> modelAnswers1 = null;
        com.briletec.artquiz.viewmodels.SingleGameViewModel model = mModel;

        // 0x7ff covers all eleven bits; when none is set, no field is read and no registration
        // changes.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is one field bit plus 0x200 and 0x400. For example, 0x601 means
            // imageLoader is re-read when its field changed (0x1), when the model was replaced
            // (0x200), or on the initial bind (0x400).
            if ((dirtyFlags & 0x601L) != 0) {
                    if (model != null) {
                        // read model.imageLoader
                        modelImageLoader = model.getImageLoader();
                    }
                    // Registration runs even with null, so a replaced or missing field stops
                    // feeding onFieldChange and a new one starts under slot 0.
                    updateRegistration(0, modelImageLoader);


                    if (modelImageLoader != null) {
                        // read model.imageLoader.get()
                        modelImageLoader1 = modelImageLoader.get();
                    }
            }
            // The dots list is registered and handed on whole; only its reference is read here,
            // not its items.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (model != null) {
                        // read model.dots
                        modelDots = model.getDots();
                    }
                    updateRegistration(1, modelDots);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (model != null) {
                        // read model.progressColor
                        modelProgressColor1 = model.getProgressColor();
                    }
                    updateRegistration(2, modelProgressColor1);


                    if (modelProgressColor1 != null) {
                        // read model.progressColor.get()
                        modelProgressColor = modelProgressColor1.get();
                    }
            }
            // A null titleColor field or value unboxes to 0, and that 0 is then used as the
            // toolbar's color int.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (model != null) {
                        // read model.titleColor
                        modelTitleColor2 = model.getTitleColor();
                    }
                    updateRegistration(3, modelTitleColor2);


                    if (modelTitleColor2 != null) {
                        // read model.titleColor.get()
                        modelTitleColor1 = modelTitleColor2.get();
                    }


                    // read ViewDataBinding.safeUnbox(model.titleColor.get())
                    modelTitleColor = ViewDataBinding.safeUnbox(modelTitleColor1);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(4, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // A missing favorite value unboxes to false, so the checkbox shows unchecked.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (model != null) {
                        // read model.isFavorite()
                        modelIsFavorite1 = model.isFavorite();
                    }
                    updateRegistration(5, modelIsFavorite1);


                    if (modelIsFavorite1 != null) {
                        // read model.isFavorite().get()
                        modelIsFavoriteGet = modelIsFavorite1.get();
                    }


                    // read ViewDataBinding.safeUnbox(model.isFavorite().get())
                    modelIsFavorite = ViewDataBinding.safeUnbox(modelIsFavoriteGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (model != null) {
                        // read model.questions
                        modelQuestions = model.getQuestions();
                    }
                    updateRegistration(6, modelQuestions);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (model != null) {
                        // read model.page
                        modelPage1 = model.getPage();
                    }
                    updateRegistration(7, modelPage1);


                    if (modelPage1 != null) {
                        // read model.page.get()
                        javaLangStringValueOfModelPageGet = modelPage1.get();
                    }


                    // A null page becomes 0, so the pager is moved to the first page.
                    modelPageGet = ViewDataBinding.safeUnbox(javaLangStringValueOfModelPageGet);
            }
            // 0x700 is 0x400 plus 0x200 plus the answers bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (model != null) {
                        // read model.answers
                        modelAnswers1 = model.getAnswers();
                    }
                    updateRegistration(8, modelAnswers1);
            }
        }
        // View updates follow the reads, each under the same mask that guarded its read, so a view
        // is touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFavorite, modelIsFavorite);
        }
        // Listeners and the pager transformer are installed only on a pass carrying 0x400, which
        // is set only by invalidateAll and the initial -1 value, so later passes do not add them
        // again. With a null OnCheckedChangeListener, checkbox changes go only to
        // cbFavoriteandroidCheckedAttrChanged.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFavorite, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbFavoriteandroidCheckedAttrChanged);
            com.briletec.artquiz.core.presentation.bindingadapters.ViewPager2BindingAdaptersKt.setViewPagerQuestionTransformer(this.vpQuestions, true);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setViewPager2PageChangeListener(this.vpQuestions, vpQuestionspageAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The progress color is passed as a nullable Integer rather than unboxed, so the
            // adapter receives null when the model has no color.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressColor(this.progressView, modelProgressColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvAnswers, modelAnswers1);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvDots, modelDots);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The same unboxed color tints both the navigation icon and the title text.
            this.toolbar.setNavigationIconTint(modelTitleColor);
            this.toolbar.setTitleTextColor(modelTitleColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.toolbar.setTitle(modelTitleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // In a pass where several pager values are dirty, such as the initial bind, the image
            // loader is applied first, then the question items, then the page.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setImageLoader(this.vpQuestions, modelImageLoader1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.vpQuestions, modelQuestions);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setViewPager2Page(this.vpQuestions, modelPageGet);
        }
        // The included question binding runs its own pending bindings at the end of every pass,
        // whatever this binding's flags were.
        executeBindingsOn(mboundView21);
    }
}
