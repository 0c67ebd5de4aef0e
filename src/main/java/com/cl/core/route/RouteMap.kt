/*
 * Holds route path strings as compile-time constants, so they can serve as annotation arguments
 * and are inlined where used; a changed value needs its users recompiled. Activity and Fragment
 * paths start with home, login or core; the Page_ constants are /pages/.../index paths, some
 * nested deeper, such as order detail and the two question sub-pages.
 */
package com.cl.core.route

object RouteMap {
    /**
     * 主业务
     */
    //首页
    const val HomeActivity = "/home/HomeActivity"
    /**
     * Fragments of the home flow share the /home prefix with HomeActivity.
     */
    const val OneClickParkingFragment  = "/home/OneClickParkingFragment"

    /**
     * The order choosing and designating screens are also under /home.
     */
    const val OrderChooseFragment  = "/home/OrderChooseFragment"
    const val OrderDesignateFragment  = "/home/OrderDesignateFragment"

    //叫车模块
    const val CarGetFragment = "/home/CarGetFragment"
    /**
     * The car-request screens use /home as well, not a prefix of their own.
     */
    const val AutoListenFragment = "/home/AutoListenFragment"
    const val ReserveParkingFragment = "/home/ReserveParkingFragment"

    //登录模块
    const val LoginActivity = "/login/LoginActivity"
    //启动页
    const val SplashActivity = "/login/SplashActivity"

    //隐私政策
    const val PrivacyFragment = "/login/PrivacyFragment"

    //申请权限
    const val PermissionApplyActivity = "/login/PermissionApplyActivity"

    //授权
    const val PermissionAuthorizeFragment = "/login/PermissionAuthorizeFragment"

    //扫码
    const val ScanActivity = "/login/ScanActivity"

    //测试web
    const val WebTestActivity = "/login/WebTestActivity"

    /**
     * 核心模块
     */
    //选择地址
    const val LocationInputActivity = "/core/LocationInputActivity"
    
    //公共web
    const val BaseWebActivity = "/core/BaseWebActivity"

    /**
     * The Present and Root variants differ from BaseWebActivity only in the final path segment.
     */
    const val BaseWebPresentActivity = "/core/BaseWebPresentActivity"

    const val BaseWebRootActivity = "/core/BaseWebRootActivity"

    /**
     * The web fragment shares the /core prefix with the three web activities.
     */
    const val BaseWebFragment = "/core/BaseWebFragment"

    /**
     * uniAPP
     */
    //启动页面
    const val Page_Start = "/pages/start/index"
    //我的
    const val Page_Mine = "/pages/mine/index"
    //我的订单
    const val Page_MyOrder = "/pages/myOrder/index"
    //订单详情
    const val Page_OrderDetail = "/pages/myOrder/OrderDetail/index"
    //优惠券
    const val Page_Coupon = "/pages/order/coupon/index"
    //分配订单
    const val Page_AssignOrder = "/pages/assignOrder/index"

    // 扫码结果
    const val Page_ScanResult = "/pages/scanResult/index"

    // 二维码
    const val Page_QRCode = "/pages/qrCode/index"

    // 我的车辆
    const val Page_MyCar = "/pages/myCar/index"

    // 添加车辆
    const val Page_AddCar = "/pages/addCar/index"
    /**
     * The data board page has no comment of its own but keeps the /pages/name/index shape.
     */
    const val Page_DataBoard = "/pages/dataBoard/index"

    //登录
    const val Page_Login = "/pages/login/index"

    /** 我的钱包 */
    const val Page_MyWallet = "/pages/MyWallet/index"

    /** 预约订单详情 */
    const val Page_ReservationOrderDetails = "/pages/reservationOrderDetails/index"
    //疑难
    const val Page_Question = "/pages/questions/index"

    //疑难-司机俩
    const val Page_DriverOne = "/pages/questions/driverone/index"

    //疑难-车主四
    const val Page_UserFour = "/pages/questions/userfour/index"

    //隐私协议
    const val Page_HideAgree = "/pages/agreement/hideAgree/index"
}
