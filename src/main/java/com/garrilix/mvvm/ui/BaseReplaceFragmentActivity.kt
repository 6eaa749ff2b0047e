package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding

/**
 * A screen that shows one fragment, named in its intent; the intent's extras are the screen's
 * extras and the fragment's arguments.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityReplaceFragmentBinding>(this, R.layout.activity_replace_fragment)
        // After a restore, the fragment manager brings back the fragment itself. Making another
        // here would add a second one.
        if (savedInstanceState == null) {
            // The class name must be in the intent, or this throws. The class needs the
            // no-argument constructor that fragmentFactory uses.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(KEY_FRAGMENT)!!)
            // The fragment also finds the "fragment" key among its arguments.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "fragment"

        /** Opens a screen that shows a fragment of [fragment]'s class, with [bundle] as its extras. */
        @JvmStatic
        @JvmOverloads
        fun replaceFragment(fragment: Fragment, activity: Activity, bundle: Bundle? = null) {
            val intent = Intent(activity, BaseReplaceFragmentActivity::class.java)
            (bundle ?: fragment.arguments)?.let { intent.putExtras(it) }
            // Only the class name travels. The passed instance is not shown, and a new one is made
            // from its name.
            activity.startActivity(intent.putExtra(KEY_FRAGMENT, fragment.javaClass.name))
        }
    }
}
