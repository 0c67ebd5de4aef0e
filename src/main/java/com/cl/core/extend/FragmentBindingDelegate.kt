package com.cl.core.extend

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val bind: (View) -> VB) : ReadOnlyProperty<Fragment, VB> {
    /**
     * Kept between reads and replaced only when a different root view appears.
     */
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // A view made again (after its fragment came back from the back stack) gets a new binding.
        val view = thisRef.view
        // With no current view an existing binding is returned unchanged; only a null binding
        // reaches requireView, which throws.
        if (binding == null || (view != null && binding!!.root !== view)) {
            binding = bind(thisRef.requireView())
        }
        return binding!!
    }
}
