/*
 * Property delegate that inflates the data-binding layout on first read with the fragment's
 * layoutInflater, runs the initializer once on the new binding, and returns that same binding on
 * every later read.
 */
package app.ui.fragment

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindingProperty<out T : ViewDataBinding>(
    private val fragment: Fragment,
    private val layoutId: Int,
    private val initializer: (T) -> Unit = {}

) : ReadOnlyProperty<Any?,T>{

    private lateinit var binding: T

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if(!::binding.isInitialized){
            binding = DataBindingUtil.inflate<T>(fragment.layoutInflater, layoutId,null, false).also(initializer)
        }
        return binding
    }
}
