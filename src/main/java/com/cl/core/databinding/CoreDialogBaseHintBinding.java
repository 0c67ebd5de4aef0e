/*
 * Binds the core_dialog_base_hint layout, a text-only dialog with title, content, cancel and
 * confirm texts, a cancel Group and two plain views, but no title image. Both inflate overloads
 * create the layout without attaching it through inflate and pass it to bind. bind checks the
 * seven required ids in a fixed order and either returns a fully populated instance or throws
 * naming the first missing id. Its lookups match CoreDialogBaseBinding except that the
 * iv_dialog_title step is absent.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;

/**
 * 基础弹窗-纯文本
 */
public final class CoreDialogBaseHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so one visibility
   * change covers all of them.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vDialogLine;

  @NonNull
  public final View vDialogOperation;

  private CoreDialogBaseHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCancel, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull View vDialogLine,
      @NonNull View vDialogOperation) {
    this.rootView = rootView;
    this.groupCancel = groupCancel;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vDialogLine = vDialogLine;
    this.vDialogOperation = vDialogOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogBaseHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogBaseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot stays false so the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.core_dialog_base_hint, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogBaseHintBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path; reaching
    // the return means all seven views were found.
    missingId: {
      id = R.id.group_cancel;
      Group groupCancel = rootView.findViewById(id);
      if (groupCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_line;
      View vDialogLine = rootView.findViewById(id);
      if (vDialogLine == null) {
        break missingId;
      }

      id = R.id.v_dialog_operation;
      View vDialogOperation = rootView.findViewById(id);
      if (vDialogOperation == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CoreDialogBaseHintBinding((ConstraintLayout) rootView, groupCancel,
          tvDialogCancel, tvDialogConfirm, tvDialogContent, tvDialogTitle, vDialogLine,
          vDialogOperation);
    }
    // getResourceName turns the saved int id back into its package:type/entry name so the message
    // is readable. For example, if tv_dialog_title were missing, the message would end in
    // id/tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
