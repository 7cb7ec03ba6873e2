/*
 * Shows a full-screen, searchable list of entities in a dialog and returns the tapped one to a
 * listener. When its view is created, it builds the adapter over DummyContent.ITEMS. It then
 * creates a ReferencePresenter and asks it for entities using the values given to fillEntities, so
 * fillEntities must run before the view is created. The presenter reports back through isLoading,
 * displayError and displayListEntities. Loaded entities become the adapter's filter source and are
 * pushed into DummyContent before the list is refreshed, while typing in the search view filters
 * that source and switches between the list and an empty view.
 */
package com.android.americanassist.afiliado.dialogs.reference

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.model.Entity
import com.android.americanassist.afiliado.dialogs.reference.dummy.DummyContent
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.DialogUtils

/**
 * Full screen [DialogFragment] that lists entities and lets the user pick one
 */
class EntitiesFragment : DialogFragment(), ReferenceContract.View {

    lateinit var mEmptyViewSwitcher: ViewSwitcher
    lateinit var mListRecyclerView: RecyclerView
    lateinit var mSearchView: SearchView
    /**
     * Created in initializeWidget before the first load; isLoading dereferences it with !!, so it
     * must exist before the presenter is asked for data.
     */
    private var mMaterialProgressBar: MaterialDialog? = null
    /**
     * Set by setListener and cleared in onDetach; a row tapped while it is null only dismisses the
     * dialog.
     */
    private var mListener: OnListFragmentInteractionListener? = null
    private lateinit var mPresenter: ReferenceContract.Presenter
    private lateinit var mMyEntityItemRecyclerViewAdapter: MyEntityItemRecyclerViewAdapter
    /**
     * Request parameters copied from fillEntities; both stay 0 if fillEntities is not called
     * before onCreateView.
     */
    private var mEntityType: Int = 0
    private var mEntityOne: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_entityitem_list, container, false)
        initializeWidget(view)
        return view
    }

    /**
     * Initialize layout widgets
     * @param view View
     */
    private fun initializeWidget(view: View) {
        // Built ahead of the presenter call below, whose first action is isLoading(true).
        mMaterialProgressBar = DialogUtils.getProgressBar(context as Context, getString(R.string.cargando))

        // Set the adapter
        val mList = DummyContent.ITEMS

        // A row tap goes to the host listener and then closes the dialog, so each pick ends the
        // screen.
        mMyEntityItemRecyclerViewAdapter = MyEntityItemRecyclerViewAdapter(mList, object : OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: Entity) {
                mListener?.onListFragmentInteraction(item)
                dismiss()
            }
        })

        // recyclerView and mListRecyclerView look up the same R.id.list view; the first gets the
        // adapter, and the second is used to hide or show the list.
        val recyclerView = view.findViewById(R.id.list) as RecyclerView
        mSearchView = view.findViewById(R.id.searchViewListEntities)
        mEmptyViewSwitcher = view.findViewById(R.id.view_switcher)
        mListRecyclerView = view.findViewById(R.id.list)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mMyEntityItemRecyclerViewAdapter
        }
        // Created only after the adapter exists, because its callbacks reach displayListEntities,
        // which updates that adapter.
        mPresenter = ReferencePresenter(context as Context, this)
        setPresenter(mPresenter)
        // Issues the single load request with the parameters from fillEntities.
        mPresenter.getListEntities(mEntityType, mEntityOne)

        initializeSearch()
    }

    /**
     * Initialize search view to filter entities
     */
    private fun initializeSearch() {
        // Expands the search field at once instead of showing only the search icon.
        mSearchView.isIconified = false
        mSearchView.imeOptions = EditorInfo.IME_ACTION_DONE
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?): Boolean {
                return false
            }

            // Each keystroke refilters the full list, and returning false leaves the SearchView's
            // default handling in place; newText is asserted non-null.
            override fun onQueryTextChange(newText: String?): Boolean {
                mMyEntityItemRecyclerViewAdapter.filter(newText!!, object : ApiRestHelper.ShowEntitiesCallback {
                    override fun show(list: ArrayList<Entity>?) {
                        // The adapter's filter calls show only with a non-empty list, so the !!
                        // holds here.
                        emptyListEntities(true, list!!)
                    }

                    override fun empty() {
                        emptyListEntities(false, null)
                    }
                })

                return false
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Shows or hides the shared progress dialog around presenter requests.
     */
    override fun isLoading(isLoading: Boolean) {
        if (isLoading)
            mMaterialProgressBar!!.show()
        else
            mMaterialProgressBar!!.dismiss()
    }

    override fun displayError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun displayListEntities(entitiesList: List<Entity>) {
        // An empty result is ignored, leaving the previous rows and filter source as they were.
        if (!entitiesList.isEmpty()) {
            // New entities become the source for later filtering; loadEntity runs before
            // notifyDataSetChanged so the refresh sees what DummyContent now holds, which is the
            // list the adapter reads from.
            mMyEntityItemRecyclerViewAdapter.mFullList = entitiesList
            DummyContent.loadEntity(entitiesList)
            mMyEntityItemRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    override fun setPresenter(presenter: ReferenceContract.Presenter?) {
        // Stores the presenter; a null argument throws.
        mPresenter = presenter!!
    }

    /**
     * Fill entities params sent from activity
     * @param entityType Int
     * @param entityOne Int
     */
    fun fillEntities(entityType: Int, entityOne: Int) {
        // Must be called before the view is created, since initializeWidget reads these fields
        // once to issue the request.
        mEntityType = entityType
        mEntityOne = entityOne
    }

    /**
     * Initializes listener
     * @param listener OnListFragmentInteractionListener
     */
    fun setListener(listener: OnListFragmentInteractionListener) {
        mListener = listener
    }

    /**
     * Shows the filtered entities list or the empty view
     * @param show Boolean
     * @param list ArrayList<Entity>?
     */
    fun emptyListEntities(show: Boolean, list: ArrayList<Entity>?) {
        // true pairs switcher child 0 with a visible list and loads the filtered entities into
        // DummyContent, while false hides the list and shows child 1. For example, a query
        // matching nothing calls this with false, and clearing the query calls it with true and
        // every entity.
        if (show) {
            mEmptyViewSwitcher.displayedChild = 0
            mListRecyclerView.visibility = View.VISIBLE
            DummyContent.loadEntity(list!!)
            mMyEntityItemRecyclerViewAdapter.notifyDataSetChanged()
        } else {
            mListRecyclerView.visibility = View.GONE
            mEmptyViewSwitcher.displayedChild = 1
        }
    }

    /**
     * Callback invoked when an entity is selected from the list.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: Entity)
    }

    companion object {
        const val TAG = "FullScreenDialogEntity"
    }
}
