/*
 * Fragment versions of the activity helpers. Most delegate to the host activity through
 * requireActivity(), so they throw IllegalStateException while the fragment is detached. binding()
 * returns a FragmentBindingDelegate that binds the fragment's current view on first read.
 */
package com.cl.core.extend

import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

//键盘相关
fun Fragment.hideSoftKeyboard(focusView: View? = null){
    requireActivity().hideSoftKeyboard(focusView)
}

fun Fragment.showSoftKeyboard(editText: EditText) {
    requireActivity().showSoftKeyboard(editText)
}

//获取路由对象
fun Fragment.getPostcard(path: String): Postcard {
    return ARouter.getInstance().build(path)
}

//跳转到activity
fun Fragment.toActivity(postcard: Postcard, doFinish: Boolean = false) {
    postcard.navigation()
    // doFinish closes the whole host activity, not only this fragment.
    if (doFinish) requireActivity().finish()
}

fun Fragment.toActivity(path: String, doFinish: Boolean = false) {
    ARouter.getInstance().build(path).navigation()
    if (doFinish) requireActivity().finish()
}

//带回调跳转到activity
fun Fragment.toActivityWithCallback(path: String, requestCode: Int) {
    toActivityWithCallback(getPostcard(path),requestCode)
}

fun Fragment.toActivityWithCallback(postcard: Postcard, requestCode: Int) {
    // The result reaches the host activity's onActivityResult, not this fragment's.
    postcard.navigation(requireActivity(),requestCode)
}

//其他
fun Fragment.color(@ColorRes color: Int): Int {
    return ContextCompat.getColor(requireActivity(), color)
}

fun <VB : ViewBinding> Fragment.binding(bind: (View) -> VB): FragmentBindingDelegate<VB> {
    // Read the delegate only once a view exists (after onCreateView), because it calls
    // requireView().
    return FragmentBindingDelegate(bind)
}
