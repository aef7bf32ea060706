/*
 * Lets the user fill in or edit a profile (name, family name, username, email, province, about-me
 * text, birth date and avatar) and sends it through
 * RegisterFragmentViewModel.requestUpdateProfile. When a Profile comes in the arguments, onCreate
 * reads it and initDataIfNeeded copies it into the form. Province, avatar and birth date are held
 * in fields that dialog callbacks set and the save button reads. The view model sends provinces,
 * avatars, errors and the update result back as LiveData, observed in onViewCreated and
 * startObserving. After a successful update the fragment either hands the new profile to
 * registerFragmentInterface and removes itself (inside MainActivity) or opens MainActivity (inside
 * LoginActivity).
 */
package com.selrivel.app.ui.login.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivel.app.R
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.ProfilePicture
import com.selrivel.app.data.model.Province
import com.selrivel.app.extentions.disable
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.isEnglish
import com.selrivel.app.extentions.isLengthEnough
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.login.province.ProvinceFragment
import com.selrivel.app.ui.login.register.avatar.AvatarFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.utils.JalaliCalendar
import com.selrivel.app.widget.Ighe3DatePicker

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent


import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements RegisterFragmentNavigator so the view model can call back into the fragment, and
 * ProvinceFragmentInterface so the province dialog can return its choice through
 * onProvinceSelected.
 */
class RegisterFragment : BaseFragment<RegisterFragmentNavigator, RegisterFragmentViewModel>(),
    RegisterFragmentNavigator, ProvinceFragment.ProvinceFragmentInterface {
    /**
     * Each of these View extension getters runs findViewById on every access, so
     * requireView().et_register_name looks the widget up again each time and only works while the
     * fragment's view exists.
     */
    private val View.register_fr_save_btn get() = findViewById<View>(R.id.register_fr_save_btn)
    private val View.et_register_name get() = findViewById<EditText>(R.id.et_register_name)
    private val View.et_register_family_name get() = findViewById<EditText>(R.id.et_register_family_name)
    private val View.et_register_username get() = findViewById<EditText>(R.id.et_register_username)
    private val View.et_register_email get() = findViewById<EditText>(R.id.et_register_email)
    private val View.et_register_about_me get() = findViewById<EditText>(R.id.et_register_about_me)
    /**
     * Province whose id is sent on save. It is set from the loaded profile or from the province
     * dialog, and it stays null until one of those happens, in which case a null id is sent.
     */
    private var selectedProvince: Province? = null
    /**
     * Profile read from the arguments. When it is null the form starts empty. It is passed
     * unchanged to requestUpdateProfile.
     */
    private var profile: Profile? = null


    /**
     * Uses requireView, so it must run only after the view is created. onViewCreated calls it when
     * the host is LoginActivity.
     */
    override fun dismissBackButton() {
        requireView().findViewById<View>(R.id.cv_selrivel_toolbar_left).gone()
    }


    companion object {
        /**
         * Arguments are attached only when a profile is given. Without one, arguments stay null
         * and onCreate reads nothing.
         */
        fun newInstance(profile: Profile? = null): RegisterFragment {
            val fragment = RegisterFragment()
            val bundle = Bundle()
            if (profile != null) {
                bundle.putSerializable("profile", profile)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Gets the view model scoped to this fragment and registers the fragment as its navigator
     * before returning it, so navigator callbacks have a target.
     */
    override fun getViewModels(): RegisterFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(RegisterFragmentViewModel::class.java)
        getViewModel().setNavigator(this)
        return getViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int = R.layout.fragment_register


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "profile" key must match the one written in newInstance, and the stored value is
        // cast to Profile.
        arguments?.let {
            profile = it.getSerializable("profile") as Profile
        }

        // Resizes the window's content area while the soft keyboard is shown.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads report back through LiveData: provinces is read by the city click handler and
        // avatars is observed in startObserving.
        getViewModel().getProvinces(requireContext())
        getViewModel().getAvatars()
        if (activity is LoginActivity) {
            dismissBackButton()
        }

        // Hides the bottom navigation while this screen is shown. onPause and onStop make it
        // visible again.
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility =
            View.GONE


        // Every error from the view model is shown as a toast and also clears the loading
        // indicator that the save button shows.
        this.getViewModel().errorMessage.observe(viewLifecycleOwner, Observer {
            toast(it.toString())
            dismissLoading()
        })
        // Logs out through the view model, then starts LoginActivity and finishes the current
        // activity.
        requireView().findViewById<CardView>(R.id.logout_setting_cv).setOnClickListener {

            getViewModel().logOut(requireContext())
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            activity?.finish()
        }
        requireView().register_fr_save_btn.setOnClickListener {
            // The || chain stops at the first field that fails, so only that field gets an error
            // from checkEditText. For example, an empty name leaves family name and username
            // unchecked. One shared toast follows.
            if (!checkEditText(
                    requireView().et_register_name,
                    getString(R.string.name)
                ) || !checkEditText(
                    requireView().et_register_family_name,
                    getString(R.string.family_name)
                ) || !checkEditText(
                    requireView().et_register_username,
                    getString(R.string.username)
                )
            ) {
                toast("نام-نام ‌خانوادگی و یا نام کاربری نمی‌تواند خالی باشد")
                return@setOnClickListener
            }
            if (!requireView().et_register_username.text.toString().isEnglish()) {
                toast("نام کاربری نمی‌تواند فارسی باشد.")
                return@setOnClickListener
            }
            // Built from selectedAvatar even when no avatar was picked, in which case every field
            // of the ProfilePicture is null.
            val avatar = ProfilePicture(
                type = selectedAvatar?.type,
                path = selectedAvatar?.path,
                name = selectedAvatar?.name,
                id = selectedAvatar?.id,
                enabled = selectedAvatar?.enabled
            )
            // Loading stays visible until errorMessage or profileIsUpdated fires, because both
            // observers call dismissLoading.
            showLoading()
            // birthDate is set only by the date picker callback. If no date was picked during this
            // session it is null, even when a loaded profile filled the birthday label.
            getViewModel().requestUpdateProfile(
                requireContext(),
                requireView().et_register_name.text.toString(),
                requireView().et_register_family_name.text.toString(),
                requireView().et_register_username.text.toString(),
                requireView().et_register_email.text.toString(),
                selectedProvince?.id,
                requireView().et_register_about_me.text.toString(),
                birthDate,
                profile,
                selectedAvatar?.id,
                avatar
            )
            // The tracking event fires right after the request is sent, not after it succeeds, and
            // only when hosted by LoginActivity.
            if (activity is LoginActivity) {
                var adtraceEvent = AdTraceEvent("bsuc1l")
                AdTrace.trackEvent(adtraceEvent)
            }
        }
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            removeFragment()
        }
        requireView().findViewById<TextView>(R.id.tv_register_city).setOnClickListener {
            // Does nothing until the provinces LiveData holds a value. The dialog gets this
            // fragment as its callback.
            getViewModel().provinces.value?.let {
                ProvinceFragment.newInstance(
                    it,
                    this
                ).show(childFragmentManager, ProvinceFragment::class.java.name)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_register_birthday).setOnClickListener {
            // The picker opens with fixed starting values and viewId 1, and the callback below
            // ignores the returned viewId.
            Ighe3DatePicker.newInstance(
                getString(R.string.birthday),
                viewId = 1,
                activeYear = 1372,
                currentMonth = 5,
                currentDay = 23,
                callback = object :
                    Ighe3DatePicker.ZeebonDatePickerInterface {
                    override fun onSubmitClicked(
                        year: Int,
                        month: Int,
                        dayOfMonth: Int,
                        persianMonthName: String,
                        viewId: Int?
                    ) {
                        // The label shows the picked numbers without zero padding, for example
                        // 1372/5/3.
                        requireView().findViewById<TextView>(R.id.tv_register_birthday_value).text =
                            "${year}/${month}/${dayOfMonth}"
                        // The same year/month/day string that the label shows is converted with
                        // JalaliCalendar.getGregorianDate.
                        var gregorianDate: Date =
                            JalaliCalendar().getGregorianDate("${year}/${month}/${dayOfMonth}")
                        val c = Calendar.getInstance()
                        c.time = gregorianDate

                        // The pattern writes 'Z' as a literal letter and formats in the device's
                        // default time zone. A Date at local midnight on 5 March 1995 therefore
                        // becomes "1995-03-05T00:00:00Z" whatever the zone.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                        val str = sdf.format(gregorianDate)
                        birthDate = str
                    }
                }).show(childFragmentManager, Ighe3DatePicker::class.java.name)
        }

        // Sets the placeholder image first. initDataIfNeeded may replace it with the profile's
        // picture.
        requireView().findViewById<ImageView>(R.id.imv_register_photo)
            .loadCircularImage(R.drawable.ic_add_a_photo_green_24dp)
        // The form is filled from the profile before the observers are registered.
        initDataIfNeeded()
        startObserving()
    }


    /**
     * Audio player frame from MainActivity. It is null when another activity hosts the fragment,
     * because of the safe cast.
     */
    var frameLay: FrameLayout? = null
    override fun onStart() {
        super.onStart()
        // onStart hides the frame, and onStop and onDestroy show it again. Each of them fetches
        // the frame again instead of trusting the stored value.
        frameLay = (activity as? MainActivity)?.getFrameAudioPlayer()
        frameLay?.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        frameLay = (activity as? MainActivity)?.getFrameAudioPlayer()
        frameLay?.visible()
    }

    private fun showDialog() {
        val dialog =
            context?.let { AlertDialog.Builder(it) }?.setMessage("برای شما اشتراک 7 روزه فعال شده است")
                ?.setCancelable(false)
                ?.setNegativeButton("اوکی",
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.cancel()
                    })
        val alert = dialog?.create()
        alert?.setTitle("هدیه")
        alert?.show()
    }

    override fun onPause() {
        super.onPause()

        // Restores the bottom navigation that onViewCreated hid.
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility =
            View.VISIBLE

    }

    override fun onStop() {
        super.onStop()
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility =
            View.VISIBLE
        frameLay = (activity as? MainActivity)?.getFrameAudioPlayer()
        frameLay?.visible()
    }

    /**
     * Set by the avatar dialog callback and read only when save is pressed.
     */
    var selectedAvatar: Avatar? = null
    /**
     * Receives the updated profile when the host is MainActivity. If it is never set, the update
     * goes unreported but the fragment is still removed.
     */
    var registerFragmentInterface: RegisterFragmentInterface? = null
    fun setInterface(registerFragmentInterface: RegisterFragmentInterface?) {
        this.registerFragmentInterface = registerFragmentInterface
    }

    interface RegisterFragmentInterface {
        fun onProfileUpdated(profile: Profile)
    }

    private fun startObserving() {
        // The photo's click listener is attached only after the avatars list arrives, so tapping
        // the photo earlier does nothing. Each new list replaces the listener, so the dialog
        // always gets the latest list.
        getViewModel().avatars.observe(viewLifecycleOwner, { avatarsList ->
            requireView().findViewById<ImageView>(R.id.imv_register_photo).setOnClickListener {
                AvatarFragment.newInstance(
                    avatarsList,
                    object : AvatarFragment.AvatarFragmentInterface {
                        // Only updates the field and the preview. The choice is sent when the save
                        // button is pressed.
                        override fun onAvatarSelected(avatar: Avatar) {
                            selectedAvatar = avatar
                            requireView().findViewById<ImageView>(R.id.imv_register_photo)
                                .loadCircularImage(avatar.path, size = 80)
                        }
                    }).show(childFragmentManager, AvatarFragment::class.java.simpleName)
            }
        })

        // it.second is the updated Profile. Under any host other than MainActivity or
        // LoginActivity, this observer only dismisses loading.
        getViewModel().profileIsUpdated.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (activity is MainActivity) {
                registerFragmentInterface?.onProfileUpdated(it.second)
                removeFragment()
            } else if (activity is LoginActivity) {
                goToMainActivity()
            }
        })
    }

    override fun goToMainActivity() {
        // Finishing the current activity removes it, so going back from MainActivity does not
        // return to this screen.
        startActivity(Intent(requireContext(), MainActivity::class.java))
        activity?.finish()
    }

    private fun initDataIfNeeded() {
        profile?.let {
            requireView().et_register_name.setText(it.name)
            requireView().et_register_family_name.setText(it.familyName)
            requireView().et_register_username.setText(it.username)
            // A profile that already has a username gets the field locked, so the text sent on
            // save keeps the existing username.
            if (it.username.isNullOrEmpty().not()) {
                requireView().et_register_username.isClickable = false
                requireView().et_register_username.isFocusableInTouchMode = false
                requireView().et_register_username.isEnabled = false
            }
            // Loads the profile picture at size 80 when it has a path, and otherwise the
            // placeholder drawable.
            it.profilePicture?.path?.let { path ->
                requireView().findViewById<ImageView>(R.id.imv_register_photo)
                    .loadCircularImage(it.profilePicture?.path, size = 80)
            } ?: requireView().findViewById<ImageView>(R.id.imv_register_photo)
                .loadCircularImage(R.drawable.ic_add_a_photo_green_24dp)
            requireView().et_register_email.setText(it.email)
            it.province?.let { province ->
                selectedProvince = province
                requireView().findViewById<TextView>(R.id.tv_register_city_value).text =
                    province.name
            }
            it.summery?.let {
                requireView().et_register_about_me.setText(it)
            }
            // The date is parsed with the same pattern used when saving. A ParseException is only
            // printed and the birthday label stays as it was.
            it.birth_date?.let {
                var jalaliCalendar = JalaliCalendar()
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                var date: Date? = null
                try {
                    date = sdf.parse(it)
                    requireView().findViewById<TextView>(R.id.tv_register_birthday_value).text =
                        jalaliCalendar.getJalaliDate(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }


            }

            // Country code 98 hides the city label and its value; any other code shows them.
            // Without a country, their visibility is left unchanged.
            it.country?.let {

                    it.code.let {
                        if (it == 98) {
                            requireView().findViewById<View>(R.id.tv_register_city).gone()
                            requireView().findViewById<View>(R.id.tv_register_city_value).gone()
                        } else {
                            requireView().findViewById<View>(R.id.tv_register_city).visible()
                            requireView().findViewById<View>(R.id.tv_register_city_value).visible()
                        }
                    }
            }
            // When the profile has no mobile, the email field is locked against editing.
            if (profile?.mobile == null) {
                requireView().et_register_email.disable()
                requireView().et_register_email.isClickable = false
                requireView().et_register_email.isFocusableInTouchMode = false
                requireView().et_register_email.isEnabled = false
            }
        }

    }

    /**
     * Called by the province dialog. It updates the value sent on save and the label shown.
     */
    override fun onProvinceSelected(province: Province) {
        selectedProvince = province
        requireView().findViewById<TextView>(R.id.tv_register_city_value).text =
            selectedProvince?.name
    }

    private var birthDate: String? = null
    /**
     * Returns false and sets an error on the field when its text is empty ("<fieldName> " plus
     * cant_be_null) or when isLengthEnough fails ("<fieldName> " plus limit_exeption). Otherwise
     * it returns true.
     */
    private fun checkEditText(editText: EditText, fieldName: String): Boolean {
        return if (editText.text.isNullOrEmpty()) {
            editText.error = "$fieldName ${getString(R.string.cant_be_null)}"
            false
        } else if (!editText.isLengthEnough()) {
            editText.error = "$fieldName ${getString(R.string.limit_exeption)}"
            return false
        } else true
    }


}
