/*
 * Sets the launch artwork, app name and version label, then waits two seconds before routing the
 * user onward. Artwork and routing both depend on login state and on whether the configured host
 * contains "driver". They share one rule, so a change to one should be made to the other. After
 * the timer, any non-null "privacy" row in the local device table sends the user to home or login.
 * Without such a row, the user goes to the permission screen.
 */
package com.gardeno.login.activity

import com.cl.core.base.BaseActivity
import com.cl.core.extend.binding
import com.cl.core.extend.toActivity
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.util.AccountHelper
import com.cl.dataroom.AppDataBase
import com.gardeno.login.R
import com.gardeno.login.databinding.LoginActivitySplashBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity :BaseActivity(){
    private val binding by binding {
        LoginActivitySplashBinding.inflate(it)
    }

    override fun initUI() {
        binding.apply {
            // Only a logged-out user on a host containing "driver" gets the driver artwork. Every
            // other case gets the custom artwork.
            if (AccountHelper.getInstance().isLogin || !BaseHttpHostHolder.host
                    .contains("driver")
            ){
                root.setBackgroundResource(R.drawable.core_bg_launch_custom)
                splashIvLogo.setImageResource(R.drawable.core_ic_logo_custom)
            }else{
                root.setBackgroundResource(R.drawable.core_bg_launch_driver)
                splashIvLogo.setImageResource(R.drawable.core_ic_logo_driver)

            }
        }
        binding.splashTvVersion.text = "版本号 V${BaseHttpHostHolder.versionCode}"

      // This test differs from the artwork test: the driver name needs both a login and a driver
      // host. A logged-out user on a driver host therefore sees driver artwork with the plain
      // name.
      binding.splashTvAppName.text =
          if (AccountHelper.getInstance().isLogin && BaseHttpHostHolder.host
                .contains("driver")){
              "易代泊司机端"
          }else{
              "易代泊"
            }

        // Show the splash for two seconds, then continue to the privacy screen or the next page
        Observable.timer(2000, TimeUnit.MILLISECONDS)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The database lookup runs in the timer callback on the main thread, because of
                // observeOn.
                if (AppDataBase.getInstance(this).deviceDao.getDataByKey("privacy")!=null){
                    toJump()
                }else{
                    toActivity("/login/PermissionApplyActivity",true)
                }

            }
    }

    private fun toJump() {
        // This matches the artwork test: logged-in users and non-driver hosts go home, and only
        // logged-out driver-host users reach login.
        if (AccountHelper.getInstance().isLogin || !BaseHttpHostHolder.host
                .contains("driver"))
            toActivity("/home/HomeActivity",true)
        else
             toActivity("/login/LoginActivity",true)

    }


    override fun initObserve() {

    }

    override fun initData() {

    }
}
