/*
 * An empty view model that adds nothing to BaseViewModel's behaviour.
 */
package com.gm.home.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AgreementViewModel  : BaseViewModel() {

}
