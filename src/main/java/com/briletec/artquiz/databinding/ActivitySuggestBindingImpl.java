/*
 * Binds a SuggestViewModel to the question-suggestion form in both directions. executeBindings
 * copies the model's question, answer, three variants, their error texts, the enabled flag, the
 * image path and the image-error flag into the views. The five InverseBindingListener fields push
 * text the user types back into the matching model setters. All pending work is held in the
 * mDirtyFlags bit mask under this object's lock: 0x1 means a new model came through setModel, and
 * 0x2 means invalidateAll ran. The constructor hands the mapped views to the superclass, then
 * calls invalidateAll so the first binding pass also attaches the text watchers.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.artquiz.R;

/**
 * Concrete binding for the suggestion form; the view fields and mModel it fills are declared in
 * ActivitySuggestBinding.
 */
public class ActivitySuggestBindingImpl extends ActivitySuggestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views that carry no binding expression to array slots 15 to 20. Slots 0 to
    // 14 are left to the views that mapBindings finds by their binding tags, which is why the
    // constructor asks for an array of 21.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 15);
    sViewsWithIds.put(R.id.toolbar, 16);
    sViewsWithIds.put(R.id.scroll_view, 17);
    sViewsWithIds.put(R.id.content, 18);
    sViewsWithIds.put(R.id.tv_variants_title, 19);
    sViewsWithIds.put(R.id.progress, 20);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener etAnswerandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when etAnswer's text changes. It reads the current text and writes it into the model
    // through setAnswer.
    @Override
    public void onChange() {
      // Inverse of model.getAnswer()
      //         is model.setAnswer((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAnswer);
      // localize variables for thread safety
      // model
      com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      // With no model bound, the edit is not stored anywhere; the next binding pass after a model
      // is set overwrites the field with that model's answer.
      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.setAnswer(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etQuestionandroidTextAttrChanged = new InverseBindingListener() {
    // Same pattern as the answer listener, for etQuestion and setQuestion; the edit is dropped
    // while mModel is null.
    @Override
    public void onChange() {
      // Inverse of model.getQuestion()
      //         is model.setQuestion((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etQuestion);
      // localize variables for thread safety
      // model
      com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.setQuestion(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etVariant1androidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for the first variant field, writing through setVariant1.
    @Override
    public void onChange() {
      // Inverse of model.getVariant1()
      //         is model.setVariant1((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVariant1);
      // localize variables for thread safety
      // model
      com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.setVariant1(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etVariant2androidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for the second variant field, writing through setVariant2.
    @Override
    public void onChange() {
      // Inverse of model.getVariant2()
      //         is model.setVariant2((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVariant2);
      // localize variables for thread safety
      // model
      com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.setVariant2(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etVariant3androidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for the third variant field, writing through setVariant3.
    @Override
    public void onChange() {
      // Inverse of model.getVariant3()
      //         is model.setVariant3((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVariant3);
      // localize variables for thread safety
      // model
      com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.setVariant3(((java.lang.String) (callbackArg_0)));
      }
    }
  };

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivitySuggestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the size of the bindings array, slots 0 to 20, covering the tagged views plus the six
    // id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivitySuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing inside the model is observed. Each cast pairs a slot with
    // its view type, so a slot number must change together with the layout mapping.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[15]
        , (com.briletec.ui.controls.AsymmetricCardView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.briletec.artquiz.controls.GradientButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (android.widget.ScrollView) bindings[17]
        , (androidx.appcompat.widget.Toolbar) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
    // Clears the binding tags that mapBindings relied on, leaving each view's tag free once the
    // views are captured.
    this.btnPicture.setTag(null);
    this.btnPreview.setTag(null);
    this.btnSend.setTag(null);
    this.coordinator.setTag(null);
    this.etAnswer.setTag(null);
    this.etQuestion.setTag(null);
    this.etVariant1.setTag(null);
    this.etVariant2.setTag(null);
    this.etVariant3.setTag(null);
    this.ilAnswer.setTag(null);
    this.ilQuestion.setTag(null);
    this.ilVariant1.setTag(null);
    this.ilVariant2.setTag(null);
    this.ilVariant3.setTag(null);
    this.ivPicture.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // Must come last, after every view field is set. Its 0x2 flag makes the first pass both push
    // model values and attach the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 rather than ORing it, which drops a pending 0x1. Nothing is lost: for
        // example, after setModel (flags 0x1) and then invalidateAll (flags 0x2), 0x2 & 0x3 is
        // still nonzero, so the model values are bound and the watchers are attached too.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the only variable id this layout accepts, the same id passed to notifyPropertyChanged
    // in setModel. Any other id returns false so the caller knows the variable does not belong
    // here.
    if (3 == variableId) {
      setModel((com.briletec.artquiz.viewmodels.SuggestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.briletec.artquiz.viewmodels.SuggestViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORs in 0x1 so that a pending 0x2 from invalidateAll survives until the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of this binding first; requestRebind then schedules
    // executeBindings instead of running it immediately.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because no observable fields are registered. Changes made inside the model
    // reach the views only when setModel or invalidateAll runs again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and clears them under the lock, so a setModel arriving mid-pass sets fresh
      // bits and schedules another pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    com.briletec.artquiz.viewmodels.SuggestViewModel model = mModel;
    // model.getHasImageError()
    boolean modelGetHasImageError = false;
    // model.getAnswer()
    java.lang.String modelAnswer = null;
    // model.getVariant3()
    java.lang.String modelVariant3 = null;
    // model != null ? model.getAnswerError() : null
    java.lang.String modelAnswerError = null;
    // model.getEnabled()
    boolean modelEnabled = false;
    // model.getVariant1Error()
    java.lang.String modelVariant1Error = null;
    // model.getVariant2()
    java.lang.String modelVariant2 = null;
    // model.getVariant1()
    java.lang.String modelVariant1 = null;
    // model != null ? model.getQuestion() : null
    java.lang.String modelQuestion = null;
    // model != null ? model.getVariant2Error() : null
    java.lang.String modelVariant2Error = null;
    // model != null ? model.getVariant3Error() : null
    java.lang.String modelVariant3Error = null;
    // model != null ? model.getImagePath() : null
    java.lang.String modelImagePath = null;

    // Either bit triggers a read of the model. With a null model every local keeps its default:
    // texts and errors null, enabled false, image error false. That clears the fields and disables
    // the buttons and inputs.
    if ((dirtyFlags & 0x3L) != 0) {



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelEnabled = model.getEnabled();
            modelVariant1Error = model.getVariant1Error();
            modelVariant2Error = model.getVariant2Error();
            modelVariant3Error = model.getVariant3Error();
            modelQuestion = model.getQuestion();
            modelImagePath = model.getImagePath();
            modelVariant1 = model.getVariant1();
            modelVariant2 = model.getVariant2();
            modelAnswer = model.getAnswer();
            modelVariant3 = model.getVariant3();
            modelAnswerError = model.getAnswerError();
            modelGetHasImageError = model.getHasImageError();
        }
    }
    // Applies the values read above under the same mask, so a null model is pushed out as empty,
    // disabled views.
    if ((dirtyFlags & 0x3L) != 0) {

        com.briletec.artquiz.adapters.DatabindingAdaptersKt.setCardViewError(this.btnPicture, modelGetHasImageError);
        this.btnPreview.setEnabled(modelEnabled);
        this.btnSend.setEnabled(modelEnabled);
        // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops the
        // write from feeding back through the inverse listeners and moving the cursor on each
        // keystroke.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswer, modelAnswer);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestion, modelQuestion);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVariant1, modelVariant1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVariant2, modelVariant2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVariant3, modelVariant3);
        // Each input layout follows the model's enabled flag. Only the answer and the three
        // variant layouts get an error text; ilQuestion gets the enabled flag alone.
        this.ilAnswer.setEnabled(modelEnabled);
        com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilAnswer, modelAnswerError);
        this.ilQuestion.setEnabled(modelEnabled);
        this.ilVariant1.setEnabled(modelEnabled);
        com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilVariant1, modelVariant1Error);
        this.ilVariant2.setEnabled(modelEnabled);
        com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilVariant2, modelVariant2Error);
        this.ilVariant3.setEnabled(modelEnabled);
        com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilVariant3, modelVariant3Error);
        // Only the image path is supplied; every other parameter of this adapter is passed as
        // null.
        com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPicture, modelImagePath, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    // Watchers are attached only on the 0x2 pass, not on setModel. The listeners read mModel when
    // a change fires, so they follow a model swap without being re-attached.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQuestion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etQuestionandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVariant1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVariant1androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVariant2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVariant2androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVariant3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVariant3androidTextAttrChanged);
    }
  }
}
