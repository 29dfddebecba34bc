/*
 * A SwitchCompat that can ignore touches and forwards checked-state changes to one
 * IgnorableSwitchListener, registering itself as its own change listener.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * A null context fails here through the non-null assertion.
 */
open class IgnorableSwitch(context: Context?, attrs: AttributeSet?) : SwitchCompat(context!!, attrs), CompoundButton.OnCheckedChangeListener {
    private var mListener: IgnorableSwitchListener? = null
    private var mIsTouchable = true

    init {
        setOnCheckedChangeListener(this)
    }

    /**
     * When the switch is untouchable, super is skipped so the state cannot change. Down and up
     * events report onDisabledSwitchTouched, and returning false leaves the event unconsumed.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (mIsTouchable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> mListener?.onDisabledSwitchTouched()
        }
        return false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mListener?.onSwitchToggled(id, this.isChecked)
    }

    fun setListener(listener: IgnorableSwitchListener?) {
        mListener = listener
    }

    fun setTouchable(isTouchable: Boolean) {
        mIsTouchable = isTouchable
    }

    /**
     * Clearing mListener during the assignment keeps onCheckedChanged from reporting this change.
     */
    fun setSilentChecked(checked: Boolean) {
        val listener = mListener

        // Disconnect listener
        mListener = null

        // Set the value silently
        isChecked = checked

        // Listener back
        mListener = listener
    }
}
