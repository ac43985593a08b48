/*
 * Holds typed references to the seven required children of the component_nps_entry layout, which
 * is rooted in a ConstraintLayout: three RecyclerViews, a LinearLayout, an EditText, a Button and
 * a Group. Inflation goes through the inflate overloads, which pass the created root to bind. bind
 * looks up each child by ID, stops at the first one that is absent, and otherwise builds the
 * binding through the private constructor. Fields are final, so a binding keeps the views it was
 * built with.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentNpsEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView npsEntryRecyclerScore1;

  @NonNull
  public final RecyclerView npsEntryRecyclerScore2;

  @NonNull
  public final RecyclerView npsEntryRecyclerStart;

  @NonNull
  public final LinearLayout npsOpenText;

  @NonNull
  public final EditText npsOpenTextComment;

  @NonNull
  public final Button npsOpenTextSend;

  /**
   * The Group helper is held like any other child; the binding itself does nothing with the views
   * it references.
   */
  @NonNull
  public final Group npsScoreGroup;

  private ComponentNpsEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView npsEntryRecyclerScore1,
      @NonNull RecyclerView npsEntryRecyclerScore2,
      @NonNull RecyclerView npsEntryRecyclerStart, @NonNull LinearLayout npsOpenText,
      @NonNull EditText npsOpenTextComment, @NonNull Button npsOpenTextSend,
      @NonNull Group npsScoreGroup) {
    this.rootView = rootView;
    this.npsEntryRecyclerScore1 = npsEntryRecyclerScore1;
    this.npsEntryRecyclerScore2 = npsEntryRecyclerScore2;
    this.npsEntryRecyclerStart = npsEntryRecyclerStart;
    this.npsOpenText = npsOpenText;
    this.npsOpenTextComment = npsOpenTextComment;
    this.npsOpenTextSend = npsOpenTextSend;
    this.npsScoreGroup = npsScoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNpsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNpsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root and never the
    // parent. Attachment, when asked for, is done by addView and needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.component_nps_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNpsEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in declaration order, and id is overwritten before each search, so it always
    // names the view that was not found. For example, if nps_open_text_comment and nps_score_group
    // are both missing, only nps_open_text_comment is reported.
    missingId: {
      id = R.id.nps_entry_recycler_score_1;
      RecyclerView npsEntryRecyclerScore1 = rootView.findViewById(id);
      if (npsEntryRecyclerScore1 == null) {
        break missingId;
      }

      id = R.id.nps_entry_recycler_score_2;
      RecyclerView npsEntryRecyclerScore2 = rootView.findViewById(id);
      if (npsEntryRecyclerScore2 == null) {
        break missingId;
      }

      id = R.id.nps_entry_recycler_start;
      RecyclerView npsEntryRecyclerStart = rootView.findViewById(id);
      if (npsEntryRecyclerStart == null) {
        break missingId;
      }

      id = R.id.nps_open_text;
      LinearLayout npsOpenText = rootView.findViewById(id);
      if (npsOpenText == null) {
        break missingId;
      }

      id = R.id.nps_open_text_comment;
      EditText npsOpenTextComment = rootView.findViewById(id);
      if (npsOpenTextComment == null) {
        break missingId;
      }

      id = R.id.nps_open_text_send;
      Button npsOpenTextSend = rootView.findViewById(id);
      if (npsOpenTextSend == null) {
        break missingId;
      }

      id = R.id.nps_score_group;
      Group npsScoreGroup = rootView.findViewById(id);
      if (npsScoreGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException, and only after all seven lookups succeed.
      return new ComponentNpsEntryBinding((ConstraintLayout) rootView, npsEntryRecyclerScore1,
          npsEntryRecyclerScore2, npsEntryRecyclerStart, npsOpenText, npsOpenTextComment,
          npsOpenTextSend, npsScoreGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
