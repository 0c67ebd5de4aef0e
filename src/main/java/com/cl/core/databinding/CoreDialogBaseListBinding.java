/*
 * Binds the core_dialog_base_list layout: a list container, two RecyclerViews, title, cancel and
 * confirm texts, and one plain view. Unlike the other dialog bindings it has no content text,
 * cancel Group or v_dialog_operation view. inflate builds the root detached and optionally adds it
 * to a parent. bind then resolves all seven children in order and throws on the first one missing.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;

/**
 * 基础弹窗-列表
 */
public final class CoreDialogBaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clList is looked up by id as a child, unlike the web binding where the content field is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * A second, separate RecyclerView; it needs its own adapter and layout manager, since bind only
   * finds it and configures nothing.
   */
  @NonNull
  public final RecyclerView rcvListSecond;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vDialogLine;

  private CoreDialogBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull RecyclerView rcvList,
      @NonNull RecyclerView rcvListSecond, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle,
      @NonNull View vDialogLine) {
    this.rootView = rootView;
    this.clList = clList;
    this.rcvList = rcvList;
    this.rcvListSecond = rcvListSecond;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.vDialogLine = vDialogLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view, which bind then casts.
    View root = inflater.inflate(R.layout.core_dialog_base_list, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same result as attaching it during inflate. It throws
      // NullPointerException if the flag is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogBaseListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Order matters only for which name the error reports: if both rcv_list and v_dialog_line were
    // absent, rcv_list is the one named.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = rootView.findViewById(id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rcv_list_second;
      RecyclerView rcvListSecond = rootView.findViewById(id);
      if (rcvListSecond == null) {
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

      return new CoreDialogBaseListBinding((ConstraintLayout) rootView, clList, rcvList,
          rcvListSecond, tvDialogCancel, tvDialogConfirm, tvDialogTitle, vDialogLine);
    }
    // Resolves the last id tried, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
