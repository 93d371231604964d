package com.welbera.androidiptv.views

import app.binding.TwoViewBinding
import app.data.settings.KeyboardHeightPopup

/** The search field of the search view's binding; both binding slots hold it. */
val TwoViewBinding.txtSearch: CustomEditText
    get() = first as CustomEditText

/** The binding of the search view, for its listeners outside the view. */
val SearchView.binding: TwoViewBinding
    get() = searchBinding

/** The activity the keyboard height popup measures. */
val KeyboardHeightPopup.mActivity
    get() = activity
