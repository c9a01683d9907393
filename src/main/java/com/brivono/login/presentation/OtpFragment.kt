package com.brivono.login.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.login.otp.CellphoneNumberListener
import app.login.otp.HideKeyboardClickListener
import app.login.otp.OpenTermsClickListener
import app.login.otp.OtpBackPressedCallback
import app.login.otp.OtpNavigationObserver
import app.login.otp.OtpSendClickListener
import app.login.otp.OtpStateObserver
import app.login.otp.OtpViewModel
import app.login.otp.ScrollToTermsAction
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.transition.MaterialSharedAxis
import com.brivono.android.R
import com.brivono.uikit.CellphoneInput
import com.brivono.uikit.LoadingButton
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpFragment : Fragment(R.layout.fragment_otp) {

    private var phoneNumber: String = ""

    private var backCallback: OnBackPressedCallback? = null

    val viewModel: OtpViewModel by viewModel()

    private val cellphone_input: CellphoneInput get() = requireView().findViewById(R.id.cellphone_input)
    private val confirm: LoadingButton get() = requireView().findViewById(R.id.confirm)
    private val terms_and_condition: MaterialTextView get() = requireView().findViewById(R.id.terms_and_condition)
    private val choose_lan: View get() = requireView().findViewById(R.id.choose_lan)

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        phoneNumber = arguments?.getString("phone", "").orEmpty()

        cellphone_input.setOnFocusChange(ScrollToTermsAction(this))
        cellphone_input.phoneChangeListener = CellphoneNumberListener(this)

        if (backCallback == null) {
            backCallback = OtpBackPressedCallback(
                this,
                true
            )
        }

        backCallback?.run {
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                this
            )
        }

        viewModel.verificationToken.observe(viewLifecycleOwner, OtpNavigationObserver(this))

        confirm.setOnClickListener(OtpSendClickListener(this))

        terms_and_condition.setOnClickListener(OpenTermsClickListener(this))

        viewModel.status.observe(viewLifecycleOwner, OtpStateObserver(this))

        try {
            activity?.run {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        } catch (e: Exception) {

        }

        if (phoneNumber.isNotEmpty()) {
            cellphone_input.setCellphoneNumber(phoneNumber)
        }

        choose_lan.setOnClickListener(HideKeyboardClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            2000 -> {

                if (resultCode == Activity.RESULT_OK) {

                    val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)!!
                    val input = cellphone_input
                    var number= credential.id
                    if( number.startsWith("+")){
                        number = number.replace("+98","0")
                    }else{
                        if( number.startsWith("0098")){
                            number= number.replaceFirst("0098","0")
                        }else{
                            if( number.startsWith("098")){
                                number= number.replaceFirst("098","0")
                            }
                        }
                    }

                    input.setCellphoneNumber(number)
                }
            }
        }
    }

      override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)

          exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
          this.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
      }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.remove()
        backCallback = null
    }

    companion object {
        val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateLoadingState(fragment: OtpFragment, isLoading: Boolean) {

            fragment.cellphone_input.setEnableCellphoneInput(isLoading.not())

            if (isLoading) {

                fragment.confirm.setLoadingMode(1)

            } else {

                fragment.confirm.restoreButton()
                fragment.confirm.text = fragment.getString(R.string.accept_and_continue)
            }
        }
    }
}
