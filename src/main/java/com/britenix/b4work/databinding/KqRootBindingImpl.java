/*
 * Concrete binding for kq_root. It finds the question, answers, and write-answer views through an
 * id-to-index table and passes them to the base class in its argument order. After clearing the
 * root tag and registering itself, it schedules a bind. With no variables or observed fields, each
 * bind pass only resets the dirty flag.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class KqRootBindingImpl extends KqRootBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
    // found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kq_question_tv, 1);
    sViewsWithIds.put(R.id.kq_answers_list_root, 2);
    sViewsWithIds.put(R.id.kq_write_answer_root, 3);
    sViewsWithIds.put(R.id.kq_write_answer_et, 4);
    sViewsWithIds.put(R.id.kq_write_answer_send_btn, 5);
  }

  private long mDirtyFlags = -1L;

  public KqRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 6 covers the root plus the five views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private KqRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base class arguments: for example, kqAnswersListRoot is
    // slot 2 and kqQuestionTv is slot 1, so bindings[2] comes before bindings[1].
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.EditText) bindings[4], (android.widget.LinearLayout) bindings[3], (android.widget.Button) bindings[5]);
    // Clears the mapping tag on the root, which is slot 0 and the only view not found by id.
    this.kqRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Updated under the same lock that hasPendingBindings and executeBindings use.
        mDirtyFlags = 1L;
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
    // Accepts any variable id, since the layout declares no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never lead to a rebind.
    return false; 
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a bind pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
