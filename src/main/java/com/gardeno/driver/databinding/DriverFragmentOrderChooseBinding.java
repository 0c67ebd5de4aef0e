/*
 * Binds the driver_fragment_order_choose layout: a ConstraintLayout root holding a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the tree and passes it to bind, which checks the two
 * ids in order and throws a NullPointerException naming the first one not found.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

public final class DriverFragmentOrderChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvOrderChoose;

  @NonNull
  public final SwipeRefreshLayout srlOrderChoose;

  private DriverFragmentOrderChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvOrderChoose, @NonNull SwipeRefreshLayout srlOrderChoose) {
    this.rootView = rootView;
    this.rcvOrderChoose = rcvOrderChoose;
    this.srlOrderChoose = srlOrderChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverFragmentOrderChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFragmentOrderChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view is returned; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.driver_fragment_order_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFragmentOrderChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the refresh layout, so if both are missing the error names
      // rcv_order_choose.
      id = R.id.rcv_order_choose;
      RecyclerView rcvOrderChoose = rootView.findViewById(id);
      if (rcvOrderChoose == null) {
        break missingId;
      }

      id = R.id.srl_order_choose;
      SwipeRefreshLayout srlOrderChoose = rootView.findViewById(id);
      if (srlOrderChoose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DriverFragmentOrderChooseBinding((ConstraintLayout) rootView, rcvOrderChoose,
          srlOrderChoose);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
