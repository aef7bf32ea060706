/*
 * Shows an update screen for a Version object passed in the launching intent's extras under the
 * key "version". onCreate reads that extra first, then fills the feature list and the title from
 * it, and wires the download button. Each store method builds an ACTION_VIEW intent for this app's
 * store page and shows a toast instead when no activity can handle it.
 */
package com.selrivel.app.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.selrivel.app.R
import com.selrivel.app.data.model.Version
import com.selrivel.app.ui.base.BaseViewModelActivity

class UpdateActivity : BaseViewModelActivity<UpdateActivityViewModel>(),
    UpdateActivityNavigator {


    /**
     * Stays null when the extra is absent; the title then ends in a single space and the feature
     * text is empty.
     */
    var version: Version? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_update
    }

    override fun getViewModelJavaClass(): Class<out UpdateActivityViewModel> {
        return UpdateActivityViewModel::class.java
    }

    override fun openCafeBazaar() {
        try {


            val intent = Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse("bazaar://details?id=" + "com.selrivel.app")
                // Restricting the intent to this package means startActivity throws
                // ActivityNotFoundException when that store is not installed, which the catch
                // below turns into a toast.
                setPackage("com.farsitel.bazaar")
            }

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("کافه بازار پیدا نشد")

        }
    }

    override fun openPlayStore() {
        try {


            val intent = Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse("market://details?id=" + "com.selrivel.app")
            }

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("استور یافت نشد")

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before fillFeaturesText and the title line, since both read version.
        checkBundle()
        fillFeaturesText()
        findViewById<TextView>(R.id.tv_update_brand_text).setText("به‌روزرسانی به نسخه ${version?.version_no_str ?: " "}")

        // The download button always goes to openPlayStore.
        findViewById<Button>(R.id.button_update_btn_open_download_page).setOnClickListener {
            openPlayStore()
        }
    }

    private fun fillFeaturesText() {


        var feature: String = ""
        // Joins the features with newlines, e.g. ["A", "B", "C"] gives "A\nB\nC"; a null or empty
        // list leaves the text empty.
        version?.features?.forEachIndexed { index, s ->
            if (index == 0) {
                feature = s
            } else {
                feature += "\n" + s
            }

        }

        findViewById<TextView>(R.id.tv_update_fetures).setText(feature)
    }

    private fun checkBundle() {
        // A missing extra yields null, but a serializable of another type makes the cast throw
        // ClassCastException.
        version = intent?.extras?.getSerializable("version") as Version?
    }
}
