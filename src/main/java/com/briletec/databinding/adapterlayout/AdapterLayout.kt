package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObservableAdapter
import com.briletec.databinding.observable.ObservableHeaderFooterAdapter
import com.briletec.databinding.observable.ObserversCleaner
import com.briletec.utils.onDestroy

private const val UNKNOWN_TYPE = "Unknown"

/**
 * Use this function to add holders to this [ObservableAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableAdapter]
 */
fun LifecycleOwner.Adapter(
    isCycled: Boolean = false,
    layout: HolderProvider.() -> Unit
): ObservableAdapter<Any> =
    TypedAdapter<Any>(isCycled, layout)

/**
 * Use this function to add holders to this [ObservableAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableAdapter]
 */
fun <T : Any> LifecycleOwner.TypedAdapter(
    isCycled: Boolean = false,
    layout: HolderProvider.() -> Unit
): ObservableAdapter<T> {
    val cleaner = ObserversCleaner()
    // The cleaner is tied to the owner's lifecycle, so every observer added through this adapter
    // is removed when the owner is destroyed.
    lifecycle.onDestroy { cleaner.clean() }
    return cleaner.TypedAdapter(isCycled, layout)
}

/**
 * Use this function to add holders to this [ObservableAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableAdapter]
 */
fun ObserversCleaner.Adapter(
    isCycled: Boolean = false,
    layout: HolderProvider.() -> Unit
): ObservableAdapter<Any> = TypedAdapter(isCycled, layout)

/**
 * Use this function to add holders to this [ObservableAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableAdapter]
 */
fun <T : Any> ObserversCleaner.TypedAdapter(
    isCycled: Boolean = false,
    layout: HolderProvider.() -> Unit
): ObservableAdapter<T> = object : ObservableAdapter<T>(this@TypedAdapter, isCycled) {
    private val provider = HolderProvider()

    init {
        // The layout DSL runs once, at construction, so holders registered later on the provider
        // still take effect only if provide reads them at call time.
        layout(provider)
    }

    override fun getItemViewType(position: Int): Int {
        // Views are typed by the item's runtime class, so a null item throws here and two items of
        // one class share a holder.
        return viewTypeOf(items[position]!!::class)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<out ViewDataBinding> {
        // A null from the provider means no holder was registered for this type; the message names
        // the first item of that type, or Unknown if none is found.
        return provider.provide(viewType, parent, this@TypedAdapter) ?: throw buildHasNoHolderException(
            items.firstOrNull {
                viewTypeOf(it!!::class) == viewType
            }?.javaClass?.kotlin?.simpleName ?: UNKNOWN_TYPE
        )
    }
}


/**
 * Use this function to add holders to this [ObservableHeaderFooterAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableHeaderFooterAdapter]
 */
fun LifecycleOwner.AdapterHF(
    layout: HolderProviderHF.() -> Unit
): ObservableHeaderFooterAdapter<Any, Any, Any> = TypedAdapterHF<Any, Any, Any>(layout)

/**
 * Use this function to add holders to this [ObservableHeaderFooterAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableHeaderFooterAdapter]
 */
fun <T : Any, H, F> LifecycleOwner.TypedAdapterHF(
    layout: HolderProviderHF.() -> Unit
): ObservableHeaderFooterAdapter<T, H, F> {
    val cleaner = ObserversCleaner()
    lifecycle.onDestroy { cleaner.clean() }
    return cleaner.TypedAdapterHF(layout)
}

/**
 * Use this function to add holders to this [ObservableHeaderFooterAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableHeaderFooterAdapter]
 */
fun ObserversCleaner.AdapterHF(
    layout: HolderProviderHF.() -> Unit
): ObservableHeaderFooterAdapter<Any, Any, Any> =
    TypedAdapterHF<Any, Any, Any>(layout)

/**
 * Use this function to add holders to this [ObservableHeaderFooterAdapter].
 * @param layout DSL function of adapter layout
 * @return Created [ObservableHeaderFooterAdapter]
 */
fun <T : Any, H, F> ObserversCleaner.TypedAdapterHF(
    layout: HolderProviderHF.() -> Unit
): ObservableHeaderFooterAdapter<T, H, F> =
    object : ObservableHeaderFooterAdapter<T, H, F>(this@TypedAdapterHF) {
        private val provider = HolderProviderHF()

        init {
            layout(provider)
        }

        override fun getItemViewType(position: Int): Int {
            // Header and footer types from the superclass pass through unchanged so they never
            // collide with class-based item types.
            return when (val superViewType = super.getItemViewType(position)) {
                // -1 is the header view type, -2 the footer view type
                -1, -2 -> superViewType
                else -> viewTypeOf(items[position - if (super.getItemViewType(0) == -1) 1 else 0]!!::class)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingHolder<out ViewDataBinding> {
            // For header and footer types the name comes from the header or footer value itself,
            // since those are not in items.
            return provider.provide(viewType, parent, this@TypedAdapterHF) ?: throw buildHasNoHolderException(
                when (viewType) {
                    -1 -> header
                    -2 -> footer
                    else -> items.firstOrNull {
                        viewTypeOf(it!!::class) == viewType
                    }
                }?.javaClass?.kotlin?.simpleName ?: UNKNOWN_TYPE
            )
        }
    }

private fun buildHasNoHolderException(typeName: String) =
    IllegalStateException("Has no holder for $typeName type")
