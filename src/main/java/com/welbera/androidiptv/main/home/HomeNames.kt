package com.welbera.androidiptv.main.home

import androidx.fragment.app.FragmentManager
import app.dialog.NotificationDialogFragment
import app.menu.model.PushNotification
import app.menu.model.Row

/*
 * The names the home screen uses for the rows, notifications and their dialog.
 */

/** The height the row's items are shown at; -1 for the tall poster rows. */
val Row.height: Int
    get() = type

/** A notification with its message as body. */
fun PushNotification(id: String, title: String, body: String): PushNotification =
    app.menu.model.PushNotification(id, title, body)

/** The fragment manager the dialog is shown in. */
var NotificationDialogFragment.manager: FragmentManager?
    get() = fragmentManager
    set(value) {
        // Setting null makes show() throw IllegalStateException until a manager is set again.
        fragmentManager = value
    }

/** Shows the dialog in its fragmentManager, which must be set first. */
fun NotificationDialogFragment.show() =
    show(fragmentManager ?: throw IllegalStateException("No FragmentManager Provided"), null)
