package com.welbera.androidiptv.views

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.binding.TwoViewBinding
import app.data.settings.KeyboardHeightPopup
import app.data.settings.inflaterFor
import app.playback.SearchFocusListener
import app.playback.SearchSubmitListener
import app.playback.SearchTextWatcher
import com.qvisiondeluxe.qd.R
import runnables.IndexedRunnable

/**
 * Search box whose typed text survives state restore and is lifted above the soft keyboard.
 */
class SearchView(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet, 0) {

    var checkPermissionListener : () -> Boolean = { false }
    private val binding: TwoViewBinding
    val focusGuard: View = View(getContext())
    var isTyping: Boolean = false
    var onTextChanged : ((String) -> Unit)? = null
    var focusListener  : ((hasFocus: Boolean) -> Unit)? = null
    private var notifyListener = true
    init {
        val rootView = inflaterFor().inflate(R.layout.search_view, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must be a CustomEditText; it fills both binding slots.
        val searchText = rootView as CustomEditText
        binding = TwoViewBinding(searchText, searchText)
        isFocusable = true
        nextFocusDownId = R.id.txt_search
        focusGuard.nextFocusDownId = R.id.txt_search
        focusGuard.setFocusable(true)

        val fl = this
        setOnFocusChangeListener(SearchFocusListener(this, 0))
        with(binding.txtSearch) {
            showSoftInputOnFocus = true
            addTextChangedListener(SearchTextWatcher(fl))
            setOnEditorActionListener(SearchSubmitListener(fl))
            setOnFocusChangeListener(SearchFocusListener(fl, 1))
        }
    }

    /**
     * Setting the text reports it to onTextChanged unless notifyListener is false.
     */
    private var typedText: String
        get() = binding.txtSearch.text.toString()
        set(value) {
            binding.txtSearch.setText(value)
            if(notifyListener) {
                onTextChanged?.invoke(value)
            }
        }

    fun hideKeyboard() {
        val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(binding.txtSearch.windowToken, 0)
        // Reports focus lost to focusListener whenever the keyboard is hidden, whether or not the
        // field still has focus.
        focusListener?.invoke(false)
    }

    /**
     * Set when focus leaves the search field, so that the next focus on this view goes to
     * [fallbackView] instead of back into the field.
     */
    var focusFromSearch = false

    /** Where focus goes when it comes back to this view from the search field. */
    val fallbackView: View
        get() = focusGuard

    /** The search field's focus changes, as [focusListener] receives them. */
    val onFocusChanged: ((hasFocus: Boolean) -> Unit)?
        get() = focusListener

    /** The binding, for the focus listener of the search field. */
    val searchBinding: TwoViewBinding
        get() = binding

    /** The search field lost focus: typing ends and the soft keyboard goes away. */
    fun resetSearch() {
        isTyping = false
        val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(binding.txtSearch.windowToken, 0)
    }

    /** Submit, done, Enter or Back on the search field: typing ends and the keyboard goes. */
    fun finishEditing() {
        isTyping = false
        hideKeyboard()
    }

    /** The keyboard height popup of the current attach; dismissed when the view is detached. */
    private var keyboardPopup: KeyboardHeightPopup? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Context must be an Activity; the cast throws otherwise. A new popup helper is created on
        // every attach.
        val stateHelper = KeyboardHeightPopup(context as Activity)
        keyboardPopup = stateHelper
        stateHelper.let {
            if (!it.isShowing()) {
                val rootView = it.mActivity.getWindow().getDecorView()
                rootView.post(IndexedRunnable(13, it, rootView));
            }
            // Lift the view above the soft keyboard
            it.listener = object : KeyboardHeightPopup.KeyboardHeightListener {
                override fun onHeightChanged(height: Int) {
                    // Example: a 300 px keyboard gives translationY -300.
                    translationY = -height.toFloat()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        keyboardPopup?.dismiss()
        keyboardPopup = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as? SearchSavedState
        super.onRestoreInstanceState(ss?.superState)
        // Notifications are off while the saved text is set, so a restore is not reported as an
        // edit.
        notifyListener = false
        typedText = ss?.typedText ?: ""
        notifyListener = true
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SearchSavedState(superState)
        ss.typedText = typedText
        return ss
    }

    // Child state is kept in this view's own saved state
    protected override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Children neither save nor restore their own state, so the text comes only from
     * SearchSavedState.
     */
    protected override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    companion object {
        /** Read by the search field's listeners; carries no meaning. */
        const val classInit = 0
    }

    class SearchSavedState : BaseSavedState {
        var typedText: String? = null

        constructor(superState: Parcelable?) : super(superState) {}
        private constructor(`in`: Parcel) : super(`in`) {
            // Read in the same order as writeToParcel; a null string stays null and restores as an
            // empty field.
            typedText = `in`.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(typedText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchSavedState> =
                object : Parcelable.Creator<SearchSavedState> {
                    override fun createFromParcel(source: Parcel): SearchSavedState {
                        return SearchSavedState(source)
                    }

                    override fun newArray(size: Int): Array<SearchSavedState?>? {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
