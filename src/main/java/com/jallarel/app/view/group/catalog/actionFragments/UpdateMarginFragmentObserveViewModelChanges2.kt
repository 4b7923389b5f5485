package com.jallarel.app.view.group.catalog.actionFragments

/**
 * Holds no fragment reference, so a single object serves every observer.
 */
internal object UpdateMarginFragmentObserveViewModelChanges2:Function1<Any?, Unit>{
    override fun invoke(load: Any?) {
        // The value is not used
    }


}
