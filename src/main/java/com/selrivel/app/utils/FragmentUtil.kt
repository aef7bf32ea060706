/*
 * Places fragments in a container through the activity's support FragmentManager, skipping a
 * request when the last fragment in the manager's list has the same class as the new one.
 * replaceFragment builds and commits the transaction; switchFragment only prepares one. Class
 * names serve as tags and back-stack names.
 */
package com.selrivel.app.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentUtil {

    /*
    * adds the fragment to the back stack of a transaction that is never committed
    * */
    private fun switchFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        val fragmentList = fragmentManager.getFragments()
        val lastFragment: Fragment? = fragmentList.last()

        /*
        * prevent to replace a similar fragment
        * */
        if (fragment.javaClass.name == lastFragment!!.javaClass.name)
            return
        // The class name becomes the back-stack entry name.
        transaction.addToBackStack(fragment.javaClass.name)
    }


    companion object {


        /**
         * viewId is the container view the fragment goes into.
         */
        public fun replaceFragment(
            activity: FragmentActivity,
            f: Fragment,
            viewId: Int
        ) {
            val transaction = activity.getSupportFragmentManager().beginTransaction()

            /*
            * prevent to replace a similar fragment
            * */
            if (activity.getSupportFragmentManager().getFragments().size > 0) {
                val fragmentList = activity.getSupportFragmentManager().getFragments()
                val lastFragment = fragmentList.get(fragmentList.size - 1)
                if (lastFragment!!.javaClass.name == f.javaClass.name) return
            }
            // An already-added fragment is swapped in with replace under an unnamed back-stack
            // entry; a new one is added with its class name as both tag and back-stack name. Both
            // paths record a back-stack entry, so Back undoes the change, and commit schedules the
            // transaction rather than running it at once.
            if (f.isAdded) {
                transaction.replace(viewId, f, f.javaClass.name)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                transaction.addToBackStack(f.javaClass.name)
                transaction.add(viewId, f, f.javaClass.name)
                transaction.commit()
            }
        }
    }


}
