/*
 * Wraps the adapter's item and child click listeners in SingleItemClickListener and
 * SingleChildClickListener subclasses and forwards each onSingleClick to the given lambda. Setting
 * a listener replaces the adapter's previous one.
 */
package com.cl.core.extend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cl.core.listener.SingleChildClickListener
import com.cl.core.listener.SingleItemClickListener

inline fun <T : BaseQuickAdapter<*, *>> T.itemClick(
    crossinline block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // crossinline is needed because the lambda is called from inside this object, not directly
    // from the inline body.
    setOnItemClickListener(object : SingleItemClickListener() {
        override fun onSingleClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            block.invoke(adapter, view, position)
        }
    })
}

inline fun <T : BaseQuickAdapter<*, *>> T.itemChildClick(
    crossinline block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener(object : SingleChildClickListener() {
        override fun onSingleClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            block.invoke(adapter, view, position)
        }
    })
}
