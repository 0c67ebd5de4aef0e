/*
 * Extension helpers for activities. They give lazy view binding that also sets the content view,
 * ARouter navigation to fragments and activities, fragment replacement, soft keyboard show and
 * hide, color lookup and toasts. Path overloads build a Postcard and end in the same navigation
 * call as the Postcard overloads. Navigation can optionally finish the caller or pass a request
 * code.
 */
package com.cl.core.extend

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.base.ApplicationHolder
import com.cl.core.base.BaseActivity
import com.cl.core.util.ToastUtil

//为activity创建viewbinding
inline fun <VB : ViewBinding> AppCompatActivity.binding(
    crossinline inflate: (LayoutInflater) -> VB
): Lazy<VB> = lazy {
    // The first read inflates the layout and installs its root as the content view, so the binding
    // must be read once (for example in onCreate) before the layout shows. Later reads return the
    // same cached binding.
    inflate(layoutInflater).also { binding ->
        setContentView(binding.root)
    }
}

//获取路由对象
fun BaseActivity.getPostcard(path: String): Postcard {
    return ARouter.getInstance().build(path)
}

//跳转到fragment
fun BaseActivity.toFragment(path: String): Fragment {
    // The cast fails if navigation returns anything other than a Fragment, including null.
    return ARouter.getInstance().build(path).navigation() as Fragment
}

fun BaseActivity.toFragment(postcard: Postcard): Fragment {
    return postcard.navigation() as Fragment
}

//跳转到activity
fun BaseActivity.toActivity(postcard: Postcard, doFinish: Boolean = false) {
    postcard.navigation()
    // finish runs after navigation has started, so the new screen opens and this one leaves the
    // task's back stack.
    if (doFinish) finish()
}

fun BaseActivity.toActivity(path: String, doFinish: Boolean = false) {
    ARouter.getInstance().build(path).navigation()
    if (doFinish) finish()
}

//带回调跳转到activity
fun BaseActivity.toActivityWithCallback(path: String, requestCode: Int) {
    toActivityWithCallback(getPostcard(path),requestCode)
}

fun BaseActivity.toActivityWithCallback(postcard: Postcard, requestCode: Int) {
    // Passing this activity with requestCode makes the result arrive in this activity's
    // onActivityResult.
    postcard.navigation(this,requestCode)
}

//fragment相关
fun AppCompatActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    popBackStackImmediate: Boolean = false,
    tag: String? = null
) {
    // Popping first, synchronously, removes the top back stack entry. With addToBackStack the new
    // entry then takes its place instead of stacking on top.
    if (popBackStackImmediate) {
        supportFragmentManager.popBackStackImmediate()
    }
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.replace(containerViewId, fragment, tag)
    if (addToBackStack) {
        // The back stack entry is named by the fragment's class name, while tag, which may be
        // null, names the fragment itself.
        fragmentTransaction.addToBackStack(fragment::class.java.name)
    }
    // commit is asynchronous and throws if the activity's state has already been saved.
    fragmentTransaction.commit()
}

//键盘相关
fun Activity.hideSoftKeyboard(focusView: View? = null) {
    // An explicit view wins, otherwise the focused view is used. With neither, nothing is hidden.
    val view = focusView ?: currentFocus
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Activity.showSoftKeyboard(editText: EditText) {
    // The 30 ms delay gives the EditText time to be attached before focus and showSoftInput are
    // requested.
    editText.postDelayed({
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }, 30)
}

//其他
fun Context.color(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun showPromptMessage(message: String) {
    // Uses the application context, so it works without an activity at hand.
    ToastUtil.getInstance().show(ApplicationHolder.applicationContext, message)
}
