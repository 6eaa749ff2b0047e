// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the view-model base
// that the app's view models extend.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
