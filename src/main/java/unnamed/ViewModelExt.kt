/*
 * Gives any BaseViewModel a shortcut that returns a new UiState on each call.
 */
package unnamed

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

fun BaseViewModel.createState()=UiState()
