/*
 * Binds the custom_activity_location_input layout: the address EditText, the suggestion
 * RecyclerView and the title bar. inflate builds the view tree and hands it to bind. bind looks
 * the three views up by id and keeps them with the ConstraintLayout root in fields set once. If
 * any lookup finds nothing, binding stops with an exception naming that view.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;
import com.cl.titlelayout.widget.TitleLayout;

/**
 * Holds the title bar, the address input and the suggestion list of custom_activity_location_input.
 */
public final class CustomActivityLocationInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLocationInput;

  @NonNull
  public final RecyclerView rcvLocation;

  @NonNull
  public final TitleLayout tlTitle;

  private CustomActivityLocationInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etLocationInput, @NonNull RecyclerView rcvLocation, @NonNull TitleLayout tlTitle) {
    this.rootView = rootView;
    this.etLocationInput = etLocationInput;
    this.rcvLocation = rcvLocation;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityLocationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityLocationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The view is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_activity_location_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityLocationInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_location_input, rcv_location, tl_title, and the first miss jumps
    // out. If both the list and the title are missing, only rcv_location is reported.
    missingId: {
      id = R.id.et_location_input;
      EditText etLocationInput = rootView.findViewById(id);
      if (etLocationInput == null) {
        break missingId;
      }

      id = R.id.rcv_location;
      RecyclerView rcvLocation = rootView.findViewById(id);
      if (rcvLocation == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      // All three views were found by this point. The root is cast to ConstraintLayout, which
      // fails for any other root type.
      return new CustomActivityLocationInputBinding((ConstraintLayout) rootView, etLocationInput, rcvLocation, tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
