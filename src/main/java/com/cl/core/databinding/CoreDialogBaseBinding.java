/*
 * Holds typed references to the views of the core_dialog_base layout: a title image and title
 * text, content text, cancel and confirm texts, a cancel Group and two plain views. inflate
 * creates the layout and hands it to bind. bind finds each required child by id in a fixed order
 * and builds the instance only when all eight are present. Every field is final and set once in
 * the private constructor, so callers read the views directly.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;

/**
 * 基础弹窗布局
 */
public final class CoreDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Being a ConstraintLayout Group, its visibility is applied to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final ImageView ivDialogTitle;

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

  private CoreDialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCancel,
      @NonNull ImageView ivDialogTitle, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull View vDialogLine,
      @NonNull View vDialogOperation) {
    this.rootView = rootView;
    this.groupCancel = groupCancel;
    this.ivDialogTitle = ivDialogTitle;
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
  public static CoreDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to resolve against until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_dialog_base, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps the returned view the layout root; a true
      // flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogBaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // error below with id still naming the missing view.
    missingId: {
      id = R.id.group_cancel;
      Group groupCancel = rootView.findViewById(id);
      if (groupCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_title;
      ImageView ivDialogTitle = rootView.findViewById(id);
      if (ivDialogTitle == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when all children exist.
      return new CoreDialogBaseBinding((ConstraintLayout) rootView, groupCancel, ivDialogTitle,
          tvDialogCancel, tvDialogConfirm, tvDialogContent, tvDialogTitle, vDialogLine,
          vDialogOperation);
    }
    // For example, if only tv_dialog_confirm is absent, the first three lookups succeed and id
    // stops at R.id.tv_dialog_confirm. The message then ends with that entry's full
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
