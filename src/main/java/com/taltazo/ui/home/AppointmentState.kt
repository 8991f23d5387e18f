/*
 * Immutable view state whose flag tells the calendar dialog to close.
 */
package com.taltazo.ui.home

import com.taltazo.architecture.base.State

data class AppointmentState(val isSubmitSuccess: Boolean = false): State {
}
