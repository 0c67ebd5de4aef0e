package com.cl.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Subclasses supply the three steps. onCreate runs them on every creation, recreation included,
 * because savedInstanceState only goes to super.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The route's extras are injected into the @Autowired fields first; then, as in BaseFragment,
     * UI, observers and data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initUI()
        initObserve()
        initData()
    }

    /**
     * 初始化view
     */
    abstract fun initUI()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 监听处理加求返回数据
     */
    abstract fun initObserve()
}
