/*
 * Runs the driver app's home screen: a map, a tab-selected content pager and a side drawer, with
 * Tencent location fixes feeding both the shared AccountHelper and the map's own location marker.
 * initUI wires the adapters, click handlers and map settings. initData asks for fine-location
 * permission and starts the login and home-data loads. initObserve turns view-model LiveData into
 * tab and drawer lists, the drawer profile, the map margin and the logout flow. The map drives
 * activate and deactivate, which start and stop periodic location requests, and each activity
 * lifecycle callback is forwarded to the map view.
 */
package com.gardeno.driver.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.Postcard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cl.core.base.BaseActivity
import com.cl.core.bean.BaseDialogBean
import com.cl.core.bean.LocationBean
import com.cl.core.dialog.BaseDialog
import com.cl.core.extend.click
import com.cl.core.extend.encryptPhone
import com.cl.core.extend.dp
import com.cl.core.extend.getPostcard
import com.cl.core.extend.itemClick
import com.cl.core.extend.show
import com.cl.core.extend.showPromptMessage
import com.cl.core.extend.toActivity
import com.cl.core.extend.binding
import com.cl.core.util.AccountHelper
import com.cl.core.util.ToastUtil
import com.cl.core.util.WeChatHelper
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.driver.R
import com.gardeno.driver.adapter.HomeDrawerAdapter
import com.gardeno.driver.adapter.HomePagerAdapter
import com.gardeno.driver.adapter.HomePagerAdapter.Companion.PAGE_AUTO_LISTEN
import com.gardeno.driver.adapter.HomePagerAdapter.Companion.PAGE_ORDER_CHOOSE
import com.gardeno.driver.adapter.HomePagerAdapter.Companion.PAGE_ORDER_DESIGNATE
import com.gardeno.driver.adapter.HomeTypeAdapter
import com.gardeno.driver.databinding.DriverActivityHomeBinding
import com.gardeno.driver.fragment.AutoListenFragment
import com.gardeno.driver.model.HomeViewModel
import com.luck.picture.lib.permissions.PermissionChecker
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import java.util.Date
import java.util.Locale

/**
 * Window in milliseconds for the double-press exit: onBackPressed compares differences of
 * Date().time against it.
 */
const val EXIT_TIME = 2000

class HomeActivity : BaseActivity(), LocationSource {
    private val binding: DriverActivityHomeBinding by binding(DriverActivityHomeBinding::inflate)

    /**
     * Time in ms of the back press that showed the exit prompt; 0 means no prompt yet.
     */
    private var exitTime: Long = 0L
    private val viewModel: HomeViewModel by viewModels()

    private lateinit var homePagerAdapter: HomePagerAdapter
    private lateinit var homeTypeAdapter: HomeTypeAdapter
    private lateinit var homeDrawerAdapter: HomeDrawerAdapter

    /**
     * Created in activate and nulled in deactivate, so both are null while the map's location
     * layer is inactive.
     */
    private var mLocationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null

    /**
     * Supplied by the map in activate; positions passed to it move the my-location marker.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    private val mLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String?) {
            // Fixes with any error code are dropped without touching saved locations or the
            // marker.
            if (error == TencentLocation.ERROR_OK) {
                val lat = String.format(Locale.US, "%.6f", tencentLocation.latitude)
                val lng = String.format(Locale.US, "%.6f", tencentLocation.longitude)
                // A fix with no address returns here, before the user location is saved or the
                // marker is updated.
                val address = tencentLocation.address ?: return
                //保存用户当前定位
                AccountHelper.getInstance().userLocation = LocationBean(address, lat, lng)
                // Only the first usable fix, while no order location exists, sets the order start
                // and moves the camera; later fixes update userLocation and the marker but not the
                // camera.
                if (AccountHelper.getInstance().orderLocation == null) {
                    //第一次定位时，默认该位置为订单起点位置
                    AccountHelper.getInstance().orderLocation = LocationBean(address, lat, lng)
                    // Calls onResume on the fragment the pager adapter returns for
                    // PAGE_AUTO_LISTEN right after the order location is first set.
                    homePagerAdapter.createFragment(PAGE_AUTO_LISTEN).onResume()
                    //更新地图所在经纬度
                    binding.map.map.moveCamera(
                        getMyLocation(tencentLocation.latitude, tencentLocation.longitude)
                    )
                }
                // Null before activate and after deactivate; then the fix is still saved but the
                // marker is not moved.
                if (locationChangedListener != null) {
                    //转为android原生的定位对象
                    val androidLocation = Location(tencentLocation.provider)
                    androidLocation.latitude = tencentLocation.latitude
                    androidLocation.longitude = tencentLocation.longitude
                    androidLocation.accuracy = tencentLocation.accuracy
                    androidLocation.bearing = tencentLocation.bearing
                    // The map listener takes an android.location.Location, so the Tencent fix is
                    // copied field by field into one first.
                    locationChangedListener!!.onLocationChanged(androidLocation)
                }
            }
        }

        // Status changes are only logged.
        override fun onStatusUpdate(name: String, status: Int, desc: String) {
            Log.i("onStatusUpdate", "${name}:${status}:$desc")
        }


    }

    /**
     * Builds a camera update centred on the point at zoom 15 with no tilt or bearing; every camera
     * move in this class goes through it.
     */
    private fun getMyLocation(lat: Double, lng: Double): CameraUpdate =
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(lat, lng), 15f, 0f, 0f)
        )

    /**
     * homePagerAdapter is lateinit and is read by the location listener, so it must be assigned
     * here before any fix arrives.
     */
    override fun initUI() {
        //初始化极光推送SDK
        JPushInterface.setDebugMode(true)
        // Debug mode is set before init.
        JPushInterface.init(this)

        //初始化微信SDK
        WeChatHelper.getInstance().initSDK(this)

        //初始化适配器
        homePagerAdapter = HomePagerAdapter(this)
        homeTypeAdapter = HomeTypeAdapter()
        homeDrawerAdapter = HomeDrawerAdapter()

        // Does nothing until a successful fix has saved userLocation; the stored strings are
        // parsed back to Double.
        binding.ivMyLocation.click {
            AccountHelper.getInstance().userLocation?.let {
                val cameraUpdate = getMyLocation(it.latitude.toDouble(), it.longitude.toDouble())
                binding.map.map.moveCamera(cameraUpdate)
            }
        }
        binding.ivHomeQrcode.click {
            val postcard: Postcard = getPostcard("/core/BaseWebRootActivity")
            postcard.withString("url", "/pages/qrCode/index")
            postcard.withSerializable("navigation", BaseNavigationBean("我的二维码"))
            toActivity(postcard)
        }
        // Tapping the avatar toggles the left drawer.
        binding.ivHomeAvatar.click {
            if (binding.dlHome.isDrawerOpen(Gravity.LEFT)) {
                binding.dlHome.closeDrawers()
            } else {
                binding.dlHome.openDrawer(Gravity.LEFT)
            }
        }
        binding.clHomeMenu.ivHomeDrawerAvatar.click {
            toMine()
        }
        binding.clHomeMenu.tvHomeDrawerName.click {
            toMine()
        }
        binding.clHomeMenu.ivHomeInvite.click {
            toActivity("/login/WebTestActivity")
        }
        binding.clHomeMenu.tvToPrivacy.click {
            val postcard: Postcard = getPostcard("/core/BaseWebActivity")
            postcard.withString("url", "/pages/agreement/hideAgree/index")
            postcard.withSerializable("navigation", BaseNavigationBean("隐私政策"))
            toActivity(postcard)
        }
        // The button stays disabled until the logout observer re-enables it, so taps cannot start
        // another logout while one is pending.
        binding.clHomeMenu.tvHomeExit.click {
            binding.clHomeMenu.tvHomeExit.isEnabled = false
            viewModel.logout()
        }

        // Swiping is off, so pages change only through changePage, which the tab clicks and back()
        // call.
        binding.vpHomeContent.isUserInputEnabled = false
        binding.vpHomeContent.adapter = homePagerAdapter
        // The choose and designate tabs need a login; a guest is sent to the web login page and
        // the current tab does not change.
        homeTypeAdapter.itemClick { _, _, position ->
            if ((position == PAGE_ORDER_CHOOSE || position == PAGE_ORDER_DESIGNATE) && !AccountHelper.getInstance().isLogin()) {
                val postcard: Postcard = getPostcard("/core/BaseWebRootActivity")
                postcard.withString("url", "/pages/login/index")
                toActivity(postcard)
            } else {
                changePage(position)
            }
        }
        binding.rcvHomeContentType.adapter = homeTypeAdapter

        homeDrawerAdapter.itemClick { _, _, position ->
            val item = homeDrawerAdapter.getItem(position)
            // An item with an actionPath opens it in the web root page; with an empty path, only
            // the item named 专属客服 reacts, and any other item does nothing.
            if (item.actionPath.isNotEmpty()) {
                val postcard: Postcard = getPostcard("/core/BaseWebRootActivity")
                postcard.withString("url", item.actionPath)
                postcard.withSerializable("navigation", BaseNavigationBean(item.actionName))
                toActivity(postcard)
            } else if (item.actionName == "专属客服") {
                val dialog = BaseDialog(this)
                dialog.initData(
                    BaseDialogBean(
                        "即将为您拨打专属客服电话13000000000",
                        "确认",
                        "取消"
                    ),
                    {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:13000000000")
                        intent.data = data
                        startActivity(intent)
                        dialog.dismiss()
                    }
                )
                dialog.show()
            }
        }
        binding.clHomeMenu.rcvHomeDrawerAction.adapter = homeDrawerAdapter

        // Registers this activity as the map's location source, so the map calls activate and
        // deactivate.
        binding.map.map.setLocationSource(this)
        with(binding.map.map.uiSettings) {
            //设置地图是否显示定位图层控件
            setMyLocationButtonEnabled(false)
            //关闭俯视地图
            setTiltGesturesEnabled(false)
            //关闭旋转地图
            setRotateGesturesEnabled(false)
            //设置地图是否显示比例尺控件
            setScaleViewEnabled(false)
            setLogoScale(0.7f)
            setLogoPosition(TencentMapOptions.LOGO_POSITION_TOP_RIGHT)
        }

        // The marker uses the app's own drawable.
        val myLocationStyle: MyLocationStyle =
            MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_ic_map_my_location))
        binding.map.map.setMyLocationStyle(myLocationStyle)
        // Until a fix or saved order location exists, the camera starts at this fixed coordinate;
        // onResume repeats the same fallback.
        binding.map.map.moveCamera(getMyLocation(34.76, 113.65))
        binding.map.map.setBuildingEnable(false)
        // Enabled last, after the location source and style are set.
        binding.map.map.setMyLocationEnabled(true)
    }

    /**
     * Only the first permission and result are read, and the request code is not checked. A
     * fine-location grant starts order listening only when the auto-listen fragment's
     * checkLocationPermission flag is already set; a denial sets that flag, so a later grant
     * starts listening.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("onRequestPermissionsResult", grantResults.toString())
        // An interrupted request delivers empty arrays
        if (grantResults.isEmpty() || permissions.isEmpty()) return
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION) {
            if ((homePagerAdapter.createFragment(PAGE_AUTO_LISTEN) as AutoListenFragment).checkLocationPermission) {
                (homePagerAdapter.createFragment(PAGE_AUTO_LISTEN) as AutoListenFragment).hasLocationPermission = true
                (homePagerAdapter.createFragment(PAGE_AUTO_LISTEN) as AutoListenFragment).viewModel.startListenOrder()
            }
        } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION) {
            (homePagerAdapter.createFragment(PAGE_AUTO_LISTEN) as AutoListenFragment).checkLocationPermission = true
        }
    }

    private fun toMine() {
        val postcard: Postcard = getPostcard("/core/BaseWebRootActivity")
        postcard.withString("url", "/pages/mine/index")
        postcard.withSerializable("navigation", BaseNavigationBean("我的"))
        toActivity(postcard)
    }

    /**
     * Marks the tab, switches pages without animation, pauses the map away from the auto-listen
     * page and resumes it on return, then redraws the tab list so the highlight follows.
     */
    private fun changePage(position: Int) {
        homeTypeAdapter.selectPosition = position
        binding.vpHomeContent.setCurrentItem(position, false)

        if (position != PAGE_AUTO_LISTEN) {
            binding.map.onPause()
        } else {
            binding.map.onResume()
        }
        homeTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Request code 2; the result arrives in onRequestPermissionsResult.
     */
    override fun initData() {
        PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
        viewModel.checkLogin()
        viewModel.initHomeData()
    }

    override fun initObserve() {

        // Only stops Tencent updates; unlike deactivate it keeps the manager, request and map
        // listener.
        viewModel.cancelLocation.observe(this) {
            mLocationManager?.removeUpdates(mLocationListener)
        }
        viewModel.tabData.observe(this) {
            homeTypeAdapter.setNewInstance(it)
        }
        viewModel.drawerData.observe(this) {
            homeDrawerAdapter.setNewInstance(it)
        }
        // Re-enables the exit button disabled on tap, calls onResume on the auto-listen fragment,
        // shows a toast and opens the login screen.
        viewModel.logout.observe(this) {
            binding.clHomeMenu.tvHomeExit.isEnabled = true
            homePagerAdapter.createFragment(PAGE_AUTO_LISTEN).onResume()
            ToastUtil.getInstance().show(this, "已登出", "true", Toast.LENGTH_SHORT, Gravity.CENTER)
            toActivity("/login/LoginActivity", true)
        }
        // With null user info both avatars load a null model and show the placeholder, the name
        // shows 未登录 and the phone is blank; the push alias is set only when a phone number is
        // present.
        viewModel.userInfo.observe(this) {
            Glide.with(this)
                .load(it?.headPortrait)
                .placeholder(R.drawable.home_ic_drawer_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.clHomeMenu.ivHomeDrawerAvatar)
            Glide.with(this)
                .load(it?.headPortrait)
                .placeholder(R.drawable.home_ic_drawer_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivHomeAvatar)
            binding.clHomeMenu.tvHomeDrawerName.text = it?.name ?: "未登录"
            binding.clHomeMenu.tvHomeDrawerPhone.text = it?.phone?.encryptPhone() ?: ""
            it?.phone?.let { phone -> JPushInterface.setAlias(this, 1, phone) }
        }
        // Logged in, the map gets a 168dp bottom margin; logged out, the margin is 0 and the exit
        // button is hidden.
        viewModel.login.observe(this){
            if (it){
                val layoutParam = binding.map.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.bottomMargin = 168.dp
            }else{
                val layoutParam = binding.map.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.bottomMargin = 0.dp
            }
            binding.clHomeMenu.tvHomeExit.show(it)
        }
    }

    /**
     * Back first returns to the auto-listen page. On that page, a press at 10000 ms shows the
     * prompt and one at 11500 ms (1500 < 2000) exits, but one at 12500 ms restarts the window and
     * prompts again.
     */
    override fun onBackPressed() {
        if (back()) return
        val current = Date().time
        if (exitTime == 0L || current - exitTime >= EXIT_TIME) {
            exitTime = current
            showPromptMessage("再按一次退出程序")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when it handled the press by switching to the auto-listen page.
     */
    private fun back(): Boolean {
        if (binding.vpHomeContent.currentItem != PAGE_AUTO_LISTEN) {
            changePage(PAGE_AUTO_LISTEN)
            return true
        }
        return false
    }

    /**
     * Each lifecycle callback forwards to the map view before calling super.
     */
    override fun onStart() {
        binding.map.onStart()
        super.onStart()
    }

    /**
     * On every resume the camera recentres on the saved order location, or on the fixed default
     * when none exists, and the login state is checked again.
     */
    override fun onResume() {
        binding.map.onResume()
        if (AccountHelper.getInstance().orderLocation == null) {
            binding.map.map.moveCamera(getMyLocation(34.76, 113.65))
        } else {
            val orderLocation = AccountHelper.getInstance().orderLocation
            binding.map.map.moveCamera(orderLocation?.let {
                getMyLocation(
                    it.latitude.toDouble(), orderLocation.longitude.toDouble()
                )
            })
        }
        viewModel.checkLogin()
        super.onResume()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    /**
     * The view model's intervalTime is multiplied by 1000 to give the request interval in
     * milliseconds; updates are delivered on the calling thread's looper. The view model's
     * periodic driver-location task also starts here.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        locationChangedListener = listener
        mLocationManager = TencentLocationManager.getInstance(applicationContext)

        locationRequest = TencentLocationRequest.create()
        locationRequest?.let {
            it.setInterval(viewModel.intervalTime * 1000)
            it.setAllowGPS(true)
            it.setAllowDirection(true)
        }
        mLocationManager?.requestLocationUpdates(
            locationRequest,
            mLocationListener,
            Looper.myLooper()
        )

        //开启获取坐标点
        viewModel.intervalDriverLocation()
    }

    /**
     * Clears the manager, request and listener so later fixes are neither requested nor forwarded
     * to the map.
     */
    override fun deactivate() {
        mLocationManager?.removeUpdates(mLocationListener)
        mLocationManager = null
        locationRequest = null
        locationChangedListener = null
    }
}
