/*
 * Registers the app's screens with ARouter. The root maps each group name to the class that fills
 * that group, and each group puts a RouteMeta for its paths into the atlas. The interceptor group
 * adds LoginInterceptor. Every group name equals the first segment of its paths, so a path such as
 * "/home/HomeActivity" leads to its group. All routes pass the same last two build arguments.
 */
package com.alibaba.android.arouter.routes

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.cl.core.web.BaseWebActivity
import com.cl.core.web.BaseWebFragment
import com.cl.core.web.BaseWebPresentActivity
import com.cl.core.web.BaseWebRootActivity
import com.cl.core.web.LocationInputActivity
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.driver.arouter.LoginInterceptor
import com.gardeno.login.activity.LoginActivity
import com.gardeno.login.activity.PermissionApplyActivity
import com.gardeno.login.activity.WebTestActivity

/**
 * The route tables that arouter-compiler would write for the app's modules; ARouter.init finds
 * them by their package.
 */
@Keep
class `ARouter$$Root$$app` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        // Navigating to a "/login/..." path looks up "login" here. That group's loadInto runs only
        // when one of its paths is first needed. Renaming a key without renaming its paths leaves
        // those paths unresolved.
        routes["core"] = `ARouter$$Group$$core`::class.java
        routes["login"] = `ARouter$$Group$$login`::class.java
        routes["home"] = `ARouter$$Group$$home`::class.java
    }
}

@Keep
class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each parameter name maps to a TypeKind ordinal. Injection can then read "url" as a
        // string extra and "navigation" and "data" as serializable extras. The three web
        // activities share this one map instance.
        val webParams = hashMapOf("url" to TypeKind.STRING.ordinal, "navigation" to TypeKind.SERIALIZABLE.ordinal, "data" to TypeKind.SERIALIZABLE.ordinal)
        atlas["/core/BaseWebActivity"] = RouteMeta.build(RouteType.ACTIVITY, BaseWebActivity::class.java, "/core/BaseWebActivity", "core", webParams, -1, Int.MIN_VALUE)
        atlas["/core/BaseWebPresentActivity"] = RouteMeta.build(RouteType.ACTIVITY, BaseWebPresentActivity::class.java, "/core/BaseWebPresentActivity", "core", webParams, -1, Int.MIN_VALUE)
        atlas["/core/BaseWebRootActivity"] = RouteMeta.build(RouteType.ACTIVITY, BaseWebRootActivity::class.java, "/core/BaseWebRootActivity", "core", webParams, -1, Int.MIN_VALUE)
        // The fragment and LocationInputActivity record no parameter types and pass null instead
        // of a map.
        atlas["/core/BaseWebFragment"] = RouteMeta.build(RouteType.FRAGMENT, BaseWebFragment::class.java, "/core/BaseWebFragment", "core", null, -1, Int.MIN_VALUE)
        atlas["/core/LocationInputActivity"] = RouteMeta.build(RouteType.ACTIVITY, LocationInputActivity::class.java, "/core/LocationInputActivity", "core", null, -1, Int.MIN_VALUE)
    }
}

@Keep
class `ARouter$$Group$$login` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/login/PermissionApplyActivity"] = RouteMeta.build(RouteType.ACTIVITY, PermissionApplyActivity::class.java, "/login/PermissionApplyActivity", "login", null, -1, Int.MIN_VALUE)
        atlas["/login/LoginActivity"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/login/LoginActivity", "login", null, -1, Int.MIN_VALUE)
        atlas["/login/WebTestActivity"] = RouteMeta.build(RouteType.ACTIVITY, WebTestActivity::class.java, "/login/WebTestActivity", "login", null, -1, Int.MIN_VALUE)
    }
}

@Keep
class `ARouter$$Group$$home` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/home/HomeActivity"] = RouteMeta.build(RouteType.ACTIVITY, HomeActivity::class.java, "/home/HomeActivity", "home", null, -1, Int.MIN_VALUE)
    }
}

@Keep
class `ARouter$$Interceptors$$app` : IInterceptorGroup {
    override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
        // The key is the interceptor's priority. LoginInterceptor is the only entry, so no other
        // interceptor competes with it for that slot.
        interceptors[1] = LoginInterceptor::class.java
    }
}
