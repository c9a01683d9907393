/*
 * Switches bottom-navigation tabs by showing the tapped tab's NavHostFragment, found by the tag
 * that itemTags maps its menu id to. The current tag, and whether it is the default tab, live in
 * the caller's Ref holders, so other code reads the same selection. Each switch first pops the
 * back stack to the default tag. For a non-default tab it then commits a transaction saved under
 * that tag, so Back returns to the default tab. Finally the chosen host's NavController is posted
 * to titleData.
 */
package app.core.util

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivono.android.R
import kotlin.jvm.internal.Ref

class BottomNavSelectionListener(
    private val fragmentManager: FragmentManager,
    private val itemTags: SparseArray<String>,
    private val selection: Ref.ObjectRef<String>,
    private val defaultTag: String,
    private val defaultSelected: Ref.BooleanRef,
    private val titleData: MutableLiveData<NavController>,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Refusing while state is saved avoids committing a transaction that would throw, and
        // returning false leaves the item unselected.
        if (fragmentManager.isStateSaved) return false

        val newSelection = itemTags[item.itemId]
        if (selection.element == newSelection) return false

        // The inclusive pop undoes the previous tab's transaction, so picking the default tab
        // needs no transaction of its own.
        fragmentManager.popBackStack(defaultTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Throws if the tag has no NavHostFragment, so every menu id must map to the tag of an
        // existing host.
        val selectedFragment = fragmentManager.findFragmentByTag(newSelection) as NavHostFragment

        if (defaultTag != newSelection) {
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.cons,
                    R.anim.cons,
                    R.anim.cons,
                    R.anim.cons,
                )
                attach(selectedFragment)
                setPrimaryNavigationFragment(selectedFragment)

                itemTags.forEach { _, tag ->
                    // detach the default fragment for every tab other than the selected one
                    if (tag != newSelection) {
                        val fragment = fragmentManager.findFragmentByTag(defaultTag)
                        detach(fragment!!)
                    }
                }

                addToBackStack(defaultTag)
                setReorderingAllowed(true)
                commit()
            }
        }
        selection.element = newSelection
        defaultSelected.element = (selection.element == defaultTag)

        titleData.value = selectedFragment.navController

        return true
    }
}
