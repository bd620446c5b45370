/*
 * Adds lifecycle state checks and a fragment search to FragmentActivity. The search looks for an
 * instance of the given class among the activity's fragments. If none matches directly, it
 * recurses through each fragment's child fragments via the list-taking overload and returns the
 * first hit or null.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * True only in RESUMED, the highest lifecycle state.
 */
fun FragmentActivity.isValid(): Boolean {
    return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}

fun FragmentActivity.isStarted(): Boolean {
    return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}

fun FragmentActivity.findChildFragment(fragmentType: Class<*>): Fragment? {
    var foundFragment: Fragment? = null
    if (fragmentType.isInstance(supportFragmentManager.fragments.firstOrNull { fragmentType.isInstance(it) })) {
        foundFragment = supportFragmentManager.fragments.firstOrNull { fragmentType.isInstance(it) }
    } else {
        // Every fragment at a level is checked before descending; the labelled run stops the loop
        // at the first subtree with a match.
        run breaking@{
            supportFragmentManager.fragments.forEach {
                foundFragment = findChildFragment(fragmentType, it.childFragmentManager.fragments)
                if (foundFragment != null) {
                    return@breaking
                }
            }
        }
    }
    return foundFragment
}

fun FragmentActivity.findChildFragment(
    fragmentType: Class<*>,
    fragments: List<Fragment>?
): Fragment? {
    var foundFragment: Fragment? = null
    // A null or empty list yields null, which ends the recursion.
    if (fragmentType.isInstance(fragments?.firstOrNull { fragmentType.isInstance(it) })) {
        foundFragment = fragments?.firstOrNull { fragmentType.isInstance(it) }
    } else {
        run breaking@{
            fragments?.forEach {
                foundFragment = findChildFragment(fragmentType, it.childFragmentManager.fragments)
                if (foundFragment != null) {
                    return@breaking
                }
            }
        }
    }
    return foundFragment
}
