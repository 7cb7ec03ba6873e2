/*
 * Builds the drawer's side menu: it binds the menu views, fills in the user's photo, name, app
 * version and language, and wires each entry so that a tap makes the hosting DrawerActivity show a
 * new screen through setFragment. onAttach must run before any listener fires, because it stores
 * the activity as the DrawerCallback that the audio switch and logout use. Creating the view also
 * empties the shared AccountContent, PlanContent, FamilyContent and AssistanceContent item lists.
 * The notification-audio choice is stored in the "PamData" preferences under
 * DrawerActivity.NOTIFICATIONS_AUDIO, and the progress dialog is shown while logout runs.
 */
package com.android.americanassist.afiliado.general

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.family.FamilyContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanContent
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.beneficiary.BeneficiaryFragment
import com.android.americanassist.afiliado.dialogs.language.view.LanguageDialogFragment
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.history.ServiceHistoryFragment
import com.android.americanassist.afiliado.payment.internal.ShoppingListFragment
import com.android.americanassist.afiliado.perfil.ProfileFragment
import com.android.americanassist.afiliado.vehicle.VehiclesFragment
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.apache.commons.lang3.StringUtils

class GenericFragment : Fragment() {

    private lateinit var mChangeLanguageConstraintLayout: ConstraintLayout

    private var mMaterialProgressBar: MaterialDialog? = null
    /**
     * Set in onAttach by casting the host activity, so the switch listener and the logout dialog
     * call back into DrawerActivity.
     */
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback
    private lateinit var mProfileConstraintLayout: ConstraintLayout
    private lateinit var mVehiclesConstraintLayout: ConstraintLayout
    private lateinit var mHistoryConstraintLayout: ConstraintLayout
    /**
     * Assigned only at the end of onCreateView. The switch listener writes through it, which works
     * because that listener fires only on user toggles that come after the view is returned.
     */
    lateinit var pref: SharedPreferences
    private lateinit var mCurrentLanguageTextView: TextView

    private lateinit var mBeneficiaryConstraintLayout: ConstraintLayout
    private lateinit var mShoppingConstraintLayout: ConstraintLayout
    private lateinit var mImageProfileCircleImageView: CircleImageView
    private lateinit var mNameProfileTextView: TextView
    private lateinit var mLogoutLinearLayout: LinearLayout
    private lateinit var mVersionTextView: TextView
    private lateinit var mReadNotificationSwitchCompat: SwitchCompat

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        val v = inflater.inflate(R.layout.fragment_generic, container, false)
        // The widgets must be bound first, since fillInformation and eventClicked dereference
        // these lateinit fields.
        initializeWidget(v)
        fillInformation()
        eventClicked()
        // The static ITEMS lists are emptied each time this menu view is created.
        AccountContent.ITEMS.clear()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
        AssistanceContent.ITEMS.clear()
        pref = activity!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        return v
    }

    override fun onAttach(c: Activity) {
        super.onAttach(c)
        // The host must be a DrawerActivity, or this cast throws ClassCastException.
        mDrawerCallback = c as DrawerActivity
    }

    private fun initializeWidget(v: View) {
        mProfileConstraintLayout = v.findViewById(R.id.constraintlayoutProfile)
        mImageProfileCircleImageView = v.findViewById(R.id.circleImageViewProfile)
        mNameProfileTextView = v.findViewById(R.id.textViewProfile)
        mVehiclesConstraintLayout = v.findViewById(R.id.constraintlayoutVehicles)
        mHistoryConstraintLayout = v.findViewById(R.id.constraintlayoutHistory)
        mBeneficiaryConstraintLayout = v.findViewById(R.id.constraintlayoutBeneficiary)
        mShoppingConstraintLayout = v.findViewById(R.id.constraintlayoutShopping)
        mReadNotificationSwitchCompat = v.findViewById(R.id.switchCompatReadNotification)
        mChangeLanguageConstraintLayout = v.findViewById(R.id.constraintLayoutChangeLanguage)
        mLogoutLinearLayout = v.findViewById(R.id.linearLayoutLogout)
        mVersionTextView = v.findViewById(R.id.textViewVersionNumber)
        mCurrentLanguageTextView = v.findViewById(R.id.textViewNewLanguage)
        // A new dialog is built for each view creation and made non-cancelable, so the user can't
        // back out of it while logout is in progress.
        mMaterialProgressBar = DialogUtils.getProgressBar(
            requireActivity(),
            getString(R.string.cargando)
        )
        mMaterialProgressBar?.setCancelable(false)
        // This local shadows the pref field, which has not been assigned at this point.
        val pref = context!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // The shopping and beneficiary entries start hidden, even though click handlers are
        // attached to them below.
        mShoppingConstraintLayout.visibility = View.GONE
        mBeneficiaryConstraintLayout.visibility = View.GONE

        // A missing key counts as false. The label is set together with the checked state, and the
        // change listener isn't registered yet, so this doesn't write back to preferences.
        if (pref.getBoolean(DrawerActivity.NOTIFICATIONS_AUDIO, false)) {
            mReadNotificationSwitchCompat.isChecked = true
            mReadNotificationSwitchCompat.text = getString(R.string.activo)
        } else {
            mReadNotificationSwitchCompat.isChecked = false
            mReadNotificationSwitchCompat.text = getString(R.string.desactivo)
        }
    }

    fun onConnection(isConnected: Boolean) {
    }

    /**
     * A true argument shows the progress dialog and false dismisses it. Both calls are null-safe
     * in case the dialog was never built.
     */
    fun isLoading(isLoading: Boolean) {
        if (isLoading) mMaterialProgressBar?.show() else mMaterialProgressBar?.dismiss()
    }

    private fun fillInformation() {
        // The stored photo is used only when it is non-null and non-empty. If Picasso fails to
        // load it, R.drawable.user is shown instead.
        if (ConfigUtils.displayPhotoUser(activity!!) != null && ConfigUtils.displayPhotoUser(
                activity!!
            )!!.length > 0
        ) {
            Picasso.get().load(ConfigUtils.displayPhotoUser(requireActivity())).error(
                R.drawable.user
            ).into(mImageProfileCircleImageView)
        } else {
            Picasso.get().load(R.drawable.user).into(mImageProfileCircleImageView)
        }
        // Each part is trimmed, and a null part prints as "null". For example, " ana " and "diaz"
        // give "ana diaz", which capitalize turns into "Ana diaz", because only the first
        // character is upper-cased.
        val mFullName: String = java.lang.String.format(
            "%s %s",
            ConfigUtils.displayNameUser(context!!)?.trim(),
            ConfigUtils.displayLastNameUser(context!!)?.trim()
        )
        mNameProfileTextView.text = StringUtils.capitalize(mFullName)
        // Turning the switch off also stops any speech in progress through the callback. Either
        // way, the new state is saved with apply, which writes asynchronously.
        mReadNotificationSwitchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            var isChecked = isChecked
            if (isChecked) {
                isChecked = true
                mReadNotificationSwitchCompat.text = getString(R.string.activo)
            } else {
                isChecked = false
                mReadNotificationSwitchCompat.text = getString(R.string.desactivo)
                mDrawerCallback.stopSpeach()
            }
            // Setting isChecked to the value it already has doesn't notify the listener again,
            // because CompoundButton reports only real changes.
            mReadNotificationSwitchCompat.isChecked = isChecked
            val editor = pref.edit()
            editor.putBoolean(DrawerActivity.NOTIFICATIONS_AUDIO, isChecked)
            editor.apply()
        }
        mVersionTextView.text = ConfigUtils.validateVersion(false, activity!!)
        mCurrentLanguageTextView.text = ConfigUtils.getNameOfLanguage(activity!!, true)
    }

    private fun eventClicked() {
        // Each entry follows the same pattern: it creates a fresh fragment, stores it both in its
        // own field on DrawerActivity and in `fragment`, then calls setFragment with a title
        // string.
        mProfileConstraintLayout.setOnClickListener {
            (activity as DrawerActivity).mProfileFragment = ProfileFragment()
            (activity as DrawerActivity).fragment = (activity as DrawerActivity).mProfileFragment
            (activity as DrawerActivity).setFragment(
                (activity as DrawerActivity).mProfileFragment,
                "",
                "",
                getString(R.string.perfil)
            )
        }
        mVehiclesConstraintLayout.setOnClickListener {
            (activity as DrawerActivity).mVehiclesFragment = VehiclesFragment()
            (activity as DrawerActivity).fragment = (activity as DrawerActivity).mVehiclesFragment
            (activity as DrawerActivity).setFragment(
                (activity as DrawerActivity).mVehiclesFragment,
                "",
                "",
                getString(R.string.vehiculos)
            )
        }
        // Unlike the profile and vehicles entries, which pass "", history, beneficiary and
        // shopping pass a DrawerActivity view constant as the third argument.
        mHistoryConstraintLayout.setOnClickListener {
            (activity as DrawerActivity).mServiceHistoryFragment = ServiceHistoryFragment()
            (activity as DrawerActivity).fragment =
                (activity as DrawerActivity).mServiceHistoryFragment
            (activity as DrawerActivity).setFragment(
                (activity as DrawerActivity).mServiceHistoryFragment,
                "",
                DrawerActivity.VIEW_HISTORY,
                getString(R.string.historial_servicios)
            )
        }
        mBeneficiaryConstraintLayout.setOnClickListener {
            (activity as DrawerActivity).mBeneficiaryFragment = BeneficiaryFragment()
            (activity as DrawerActivity).fragment =
                (activity as DrawerActivity).mBeneficiaryFragment
            (activity as DrawerActivity).setFragment(
                (activity as DrawerActivity).mBeneficiaryFragment,
                "",
                DrawerActivity.VIEW_BENEFICIARY,
                getString(R.string.beneficiarios_b)
            )
        }
        mShoppingConstraintLayout.setOnClickListener {
            (activity as DrawerActivity).mShoppingFragment = ShoppingListFragment()
            (activity as DrawerActivity).fragment = (activity as DrawerActivity).mShoppingFragment
            (activity as DrawerActivity).setFragment(
                (activity as DrawerActivity).mShoppingFragment,
                "",
                DrawerActivity.VIEW_SHOPPING,
                getString(R.string.lista_de_compras)
            )
        }
        mLogoutLinearLayout.setOnClickListener {
            // The dialog is built only while the fragment is still attached, because activity!!
            // would throw once it is detached.
            if (isAdded && activity != null) {
                activity?.runOnUiThread {
                    val materialDialog =
                        MaterialDialog.Builder(activity!!).customView(R.layout.custom_service_logout, true).build()
                    val view = materialDialog.customView
                    // Accept dismisses the dialog, shows the progress dialog and starts logout
                    // through the callback. Nothing in this fragment dismisses the progress dialog
                    // afterwards.
                    view!!.findViewById<View>(R.id.CSL_textview_accept).setOnClickListener {
                        materialDialog.dismiss()
                        isLoading(true)
                        mDrawerCallback.logout()
                    }
                    // Cancel only closes the dialog and leaves the session untouched.
                    view.findViewById<View>(R.id.CSL_textview_cancel).setOnClickListener { materialDialog.dismiss() }
                    materialDialog.show()
                }
            }
        }
        // The language entry is forced visible, whatever the layout declares.
        mChangeLanguageConstraintLayout.visibility = View.VISIBLE
        mChangeLanguageConstraintLayout.setOnClickListener {
            // If the activity is gone, fm and ft are null and the tap does nothing.
            val fm = activity?.supportFragmentManager
            val ft = fm?.beginTransaction()
            if (ft != null) {
                val dialogFragment =
                    LanguageDialogFragment()
                // show commits the given transaction and adds the dialog with an empty tag.
                dialogFragment.show(ft, "")
            }
        }

    }
}
