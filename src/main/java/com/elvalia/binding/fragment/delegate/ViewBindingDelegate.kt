package com.elvalia.binding.fragment.delegate

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The data binding of a fragment's layout. The first read inflates the layout, so onCreateView can
 * return binding.root; the binding is dropped once the fragment's view is destroyed, after
 * onDestroyView, and the next read inflates a new one.
 */
class ViewBindingDelegate<T : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    private var viewDestroyedCallback: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        if (viewDestroyedCallback == null) {
            val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === thisRef) {
                        binding = null
                    }
                }

                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === thisRef) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        viewDestroyedCallback = null
                    }
                }
            }
            thisRef.parentFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
            viewDestroyedCallback = callback
        }

        val inflated: T = DataBindingUtil.inflate(thisRef.layoutInflater, layoutResId, null, false)
        binding = inflated
        return inflated
    }
}
