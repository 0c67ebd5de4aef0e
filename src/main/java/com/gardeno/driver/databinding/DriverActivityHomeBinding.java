/*
 * Gives typed access to the views of the driver_activity_home layout, whose root is a
 * DrawerLayout. Both inflate overloads create the view tree and pass it to bind, which finds each
 * required view by id in a fixed order and builds the binding only if all are present. The drawer
 * menu is not kept as a plain view but bound through DriverDrawerHomeBinding.bind, so its child
 * views are checked in the same call. Any missing id ends in a NullPointerException naming that
 * resource.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gardeno.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class DriverActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeContent;

  /**
   * Nested binding for the drawer menu; its fields reach the menu's own views.
   */
  @NonNull
  public final DriverDrawerHomeBinding clHomeMenu;

  /**
   * Same object as the root, since bind casts rootView for both fields.
   */
  @NonNull
  public final DrawerLayout dlHome;

  @NonNull
  public final ImageView ivHomeAvatar;

  @NonNull
  public final ImageView ivHomeQrcode;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rcvHomeContentType;

  @NonNull
  public final TextView tvHomeCity;

  @NonNull
  public final ViewPager2 vpHomeContent;

  private DriverActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clHomeContent, @NonNull DriverDrawerHomeBinding clHomeMenu,
      @NonNull DrawerLayout dlHome, @NonNull ImageView ivHomeAvatar,
      @NonNull ImageView ivHomeQrcode, @NonNull ImageView ivMyLocation, @NonNull MapView map,
      @NonNull RecyclerView rcvHomeContentType, @NonNull TextView tvHomeCity,
      @NonNull ViewPager2 vpHomeContent) {
    this.rootView = rootView;
    this.clHomeContent = clHomeContent;
    this.clHomeMenu = clHomeMenu;
    this.dlHome = dlHome;
    this.ivHomeAvatar = ivHomeAvatar;
    this.ivHomeQrcode = ivHomeQrcode;
    this.ivMyLocation = ivMyLocation;
    this.map = map;
    this.rcvHomeContentType = rcvHomeContentType;
    this.tvHomeCity = tvHomeCity;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the view;
    // attaching is then done explicitly, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.driver_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id last looked up so the code after the labeled block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.cl_home_content;
      ConstraintLayout clHomeContent = rootView.findViewById(id);
      if (clHomeContent == null) {
        break missingId;
      }

      id = R.id.cl_home_menu;
      View clHomeMenu = rootView.findViewById(id);
      if (clHomeMenu == null) {
        break missingId;
      }
      // Throws its own NullPointerException if any required view inside the menu is absent.
      DriverDrawerHomeBinding binding_clHomeMenu = DriverDrawerHomeBinding.bind(clHomeMenu);

      // The root itself is the drawer and is not looked up; a root of another type fails this cast
      // with ClassCastException.
      DrawerLayout dlHome = (DrawerLayout) rootView;

      id = R.id.iv_home_avatar;
      ImageView ivHomeAvatar = rootView.findViewById(id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_qrcode;
      ImageView ivHomeQrcode = rootView.findViewById(id);
      if (ivHomeQrcode == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcv_home_content_type;
      RecyclerView rcvHomeContentType = rootView.findViewById(id);
      if (rcvHomeContentType == null) {
        break missingId;
      }

      id = R.id.tv_home_city;
      TextView tvHomeCity = rootView.findViewById(id);
      if (tvHomeCity == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager2 vpHomeContent = rootView.findViewById(id);
      if (vpHomeContent == null) {
        break missingId;
      }

      return new DriverActivityHomeBinding((DrawerLayout) rootView, clHomeContent,
          binding_clHomeMenu, dlHome, ivHomeAvatar, ivHomeQrcode, ivMyLocation, map,
          rcvHomeContentType, tvHomeCity, vpHomeContent);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
