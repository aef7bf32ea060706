package com.selrivel.app.extentions

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selrivel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class FragmentExtensionsTest {

    class FirstFragment : Fragment()
    class SecondFragment : Fragment()
    class ThirdFragment : Fragment()

    private fun activity(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.frameLayout_main })
        return activity
    }

    @Test
    fun switchFragmentStacksEachFragmentUnderItsClassName() {
        val activity = activity()
        val second = SecondFragment()
        activity.switchFragment(FirstFragment())
        activity.switchFragment(second)
        activity.switchFragment(null)
        shadowOf(Looper.getMainLooper()).idle()

        val fm = activity.supportFragmentManager
        assertEquals(2, fm.backStackEntryCount)
        assertEquals(SecondFragment::class.java.name, fm.getBackStackEntryAt(1).name)
        assertSame(second, fm.findFragmentByTag(SecondFragment::class.java.name))
        assertSame(second, fm.findFragmentById(R.id.frameLayout_main))

        // removeFragment pops the fragment's own entry; the one under it is on top again
        activity.removeFragment(second)
        assertEquals(1, fm.backStackEntryCount)
        assertEquals(FirstFragment::class.java.name, fm.findFragmentById(R.id.frameLayout_main)!!.javaClass.name)
    }

    @Test
    fun popByClassNameReturnsToThatFragment() {
        // the way navigateToMainFragment goes back to an earlier screen
        val activity = activity()
        activity.switchFragment(FirstFragment())
        activity.switchFragment(SecondFragment())
        activity.switchFragment(ThirdFragment())
        shadowOf(Looper.getMainLooper()).idle()

        val fm = activity.supportFragmentManager
        assertEquals(true, fm.popBackStackImmediate(FirstFragment::class.java.name, 0))
        assertEquals(1, fm.backStackEntryCount)
        assertEquals(FirstFragment::class.java.name, fm.findFragmentById(R.id.frameLayout_main)!!.javaClass.name)
    }
}
