package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

/**
 * Use [build] method to initialize a holder with specified data.
 */
interface HolderBuilder<T : ViewDataBinding> {
    companion object {

        /**
         * Use this function to create [HolderBuilder] with short form.
         *
         * [layoutId] layout of the created [BindingHolder].
         * [viewModelVariableId] binding variable which receives the bound item.
         *
         * [onHolderInit] give you a way to add some logic when holder is initialized.
         * You can add [ObservableProperty] or [ObservableList] observers
         * which will be automatically removed when this holder is destroyed.
         */
        fun <T : ViewDataBinding> of(
            layoutId: Int,
            viewModelVariableId: Int,
            onHolderInit: ((cleaner: ObserversCleaner, binding: T) -> Unit)? = null
        ): HolderBuilder<T> = object : HolderBuilder<T> {
            override fun build(parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<T> =
                object : BindingHolder<T>(parent, layoutId) {
                    // Each holder gets its own child cleaner, so its observers can be dropped on
                    // recycle without touching other holders.
                    private val subCleaner = cleaner.subCleaner()
                    private var needsInit = false

                    init {
                        // Runs once per holder creation, not per bind; observers added here live
                        // until the holder is recycled.
                        onHolderInit?.invoke(subCleaner, binding)
                    }

                    override fun update(item: Any) {
                        super.update(item)
                        if (needsInit) {
                            needsInit = false
                            onHolderInit?.invoke(subCleaner, binding)
                        }
                        // The item goes into the given binding variable; executing pending
                        // bindings at once keeps the view from showing the previous item's values
                        // for a frame.
                        binding.setVariable(viewModelVariableId, item)
                        binding.executePendingBindings()
                    }

                    override fun onRecycled() {
                        super.onRecycled()
                        // Cleared after the base recycle step so the observers from onHolderInit
                        // stop once the holder leaves use; they are set up again on the next update.
                        subCleaner.clean()
                        needsInit = true
                    }
                }
        }

        /**
         * Use this function to create [HolderBuilder] with custom configuration.
         *
         * If you are using [ObserversCleaner] in [builder], when this builder is disposed,
         * then a parent [ObserversCleaner] will remove all your observers.
         */
        fun <T : ViewDataBinding> of(builder: HolderInput.() -> BindingHolder<T>) =
            object : HolderBuilder<T> {
                // The builder gets the adapter's cleaner directly, so observers added there last
                // until that cleaner is cleaned, not until the holder is recycled.
                override fun build(parent: ViewGroup, cleaner: ObserversCleaner) =
                    builder(HolderInput(parent, cleaner))
            }
    }

    /** Initialize the [BindingHolder]. */
    fun build(parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<T>
}
