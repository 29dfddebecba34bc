/*
 * Hosts the news list. On create it passes savedInstanceState to createFragmentIfNotExists, whose
 * block puts a new NewsFragment in place with replaceFragment.
 */
package kz.landavo.starbanking.ui.screens.more.news

import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class NewsActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(NewsFragment.newInstance())
        }
    }
}
