/*
 * Shows a full-screen dialog that collects up to two linked entity selections and a free-text
 * reference, then passes them to a callback. The caller must call initializeDialogFragment and
 * initializeDirection before the view is created: the first is checked in onCreateView, and the
 * second is read in directionSet. Each entity button appears only when
 * ConfigUtils.displayEntityOne or displayEntityTwo returns a label. Each button opens an
 * EntitiesFragment list whose listener writes the chosen id into mEntityOne or mEntityTwo. The
 * continue button checks the configured selections in order before calling onSuccess and
 * dismissing.
 */
package com.android.americanassist.afiliado.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.model.Entity
import com.android.americanassist.afiliado.dialogs.reference.EntitiesFragment
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.google.android.material.textfield.TextInputEditText

class ReferenceDialog : DialogFragment() {

    companion object {
        const val TAG = "FullScreenDialogReferences"
    }

    /**
     * Set only by initializeDialogFragment; used for the ConfigUtils label lookups and the
     * list-error and select-first toasts.
     */
    lateinit var mContext: Context
    private lateinit var mListener: ApiRestHelper.EntitiesCallback
    private lateinit var mContinueButton: Button
    lateinit var mGoEntitiesButton: Button
    lateinit var mGoEntitiesTwoButton: Button
    private lateinit var mDirection: String
    private lateinit var mDirectionTextView: TextView
    private lateinit var mReferenceTextInputEditText: TextInputEditText
    private lateinit var mDividerOne: View
    /**
     * Selected entity ids, "0" until a list item is chosen; both are passed to onSuccess as they
     * stand.
     */
    var mEntityOne = "0"
    var mEntityTwo = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog and its window are created, for the
        // full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // recreated by the system (the device turned, the process restored): the caller's context,
        // listener and address are gone, so the dialog closes
        if (!::mListener.isInitialized) {
            dismiss()
            return null
        }
        val view: View = inflater.inflate(R.layout.dialog_reference, container, false)

        initializeWidget(view)
        return view
    }

    /**
     * Must run before the dialog is shown; without it onCreateView dismisses at once.
     */
    fun initializeDialogFragment(context: Context, dialogListener: ApiRestHelper.EntitiesCallback) {
        mContext = context
        mListener = dialogListener
    }

    private fun initializeWidget(view: View) {
        this.isCancelable = true

        mDirectionTextView = view.findViewById(R.id.text_view_contain)
        mContinueButton = view.findViewById(R.id.button_continue)
        mGoEntitiesButton = view.findViewById(R.id.buttonGoEntities)
        mGoEntitiesTwoButton = view.findViewById(R.id.buttonGoEntitiesTwo)
        mReferenceTextInputEditText = view.findViewById(R.id.textInputEditTextReference)
        mDividerOne = view.findViewById(R.id.divider)

        // The label is looked up again on every use rather than stored, so each check sees the
        // current ConfigUtils result.
        if (ConfigUtils.displayEntityOne(mContext) != null) {
            mGoEntitiesButton.visibility = View.VISIBLE
            mGoEntitiesButton.text = ConfigUtils.displayEntityOne(mContext)

            mGoEntitiesButton.setOnClickListener {
                val entitiesFragment = EntitiesFragment()
                // The second argument here is 0; the second button passes the first entity's id in
                // that slot.
                entitiesFragment.fillEntities(1,0)
                entitiesFragment.setListener(object: EntitiesFragment.OnListFragmentInteractionListener {
                    override fun onListFragmentInteraction(item: Entity) {
                        if (item != null) {
                            // A different first entity invalidates the second selection
                            if (mEntityOne != item.id) {
                                mEntityTwo = "0"
                                mGoEntitiesTwoButton.text = ConfigUtils.displayEntityTwo(mContext)
                            }
                            // Throws if the chosen entity has a null id.
                            mEntityOne = item.id!!
                            mGoEntitiesButton.text = item.description
                        } else {
                            Toast.makeText(mContext,
                                getString(R.string.ha_ocurrido_un_error_por_favor_vuelve_a_intentar),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                })

                // If the dialog is no longer attached to an activity, this is null and the tap
                // opens nothing.
                val fragmentManager: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()

                if (fragmentManager != null) {
                    entitiesFragment.show(fragmentManager, "FullScreenDialogEntity")
                }
            }
        }

        if (ConfigUtils.displayEntityTwo(mContext) != null){
            mGoEntitiesTwoButton.visibility = View.VISIBLE
            mDividerOne.visibility = View.VISIBLE
            mGoEntitiesTwoButton.text = ConfigUtils.displayEntityTwo(mContext)

            mGoEntitiesTwoButton.setOnClickListener {
                // The second list opens only once ConfigUtils.validateString accepts the first id;
                // otherwise a toast asks for the first entity.
                if (ConfigUtils.validateString(mEntityOne)) {
                    val entitiesFragment = EntitiesFragment()
                    // The first id must parse as an Int, or this throws NumberFormatException.
                    entitiesFragment.fillEntities(2,mEntityOne.toInt())
                    entitiesFragment.setListener(object: EntitiesFragment.OnListFragmentInteractionListener {
                        override fun onListFragmentInteraction(item: Entity) {
                            if (item != null) {
                                mEntityTwo = item.id!!
                                mGoEntitiesTwoButton.text = item.description
                            } else {
                                Toast.makeText(mContext,
                                    getString(R.string.ha_ocurrido_un_error_por_favor_vuelve_a_intentar),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

                    val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()

                    if (transaction != null) {
                        entitiesFragment.show(transaction, "FullScreenDialogEntity")
                    }

                } else {
                    // The string resource and the label are joined with no separator between them.
                    Toast.makeText(mContext, String.format("%s%s", getString(R.string.favor_seleccione_primero), ConfigUtils.displayEntityOne(mContext)),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }


        mContinueButton.setOnClickListener {
            // Checks run in order, so a missing first entity is reported before a missing second
            // one, and at most one toast shows per tap.
            if (ConfigUtils.displayEntityOne(mContext) != null && !ConfigUtils.validateString(mEntityOne)) {
                Toast.makeText(activity, String.format("%s%s%s%s", getString(R.string.por_favor_seleccione), " ", ConfigUtils.displayEntityOne(mContext),
                    " ."), Toast.LENGTH_SHORT).show()
            } else if (ConfigUtils.displayEntityTwo(mContext) != null && !ConfigUtils.validateString(mEntityTwo)) {
                Toast.makeText(activity, String.format("%s%s%s%s", getString(R.string.por_favor_seleccione), " ", ConfigUtils.displayEntityTwo(mContext),
                    " ."), Toast.LENGTH_SHORT).show()
            } else {
                // If an entity is not configured, its button never gets a listener, so its id
                // stays "0"; with only the first configured, a pick of id "7" sends ("7", "0",
                // typed reference).
                mListener.onSuccess(mEntityOne, mEntityTwo, mReferenceTextInputEditText.text.toString())
                dismiss()
            }
        }
        // Reads mDirection, which throws if initializeDirection was not called before the view was
        // created.
        this.directionSet()
    }

    private fun directionSet() {
        mDirectionTextView.text = mDirection
    }

    fun initializeDirection(direction: String) {
        mDirection = direction
    }
}
