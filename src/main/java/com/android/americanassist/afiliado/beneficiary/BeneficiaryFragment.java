/*
 * Shows the affiliate's beneficiaries in a RecyclerView and routes user actions to a
 * BeneficiaryPresenter. onCreateView inflates the layout and calls initializeWidgets, which wires
 * the list, the delete confirmation dialog and the two add buttons, then creates the presenter and
 * asks it for the list. The presenter reports back through setLoading and displayBeneficiaries,
 * which refill the shared list in place. The detail and map screens are started for a result, and
 * a successful return, or a restored connection, triggers a fresh request.
 */
package com.android.americanassist.afiliado.beneficiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.adapter.BeneficiariesAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.android.americanassist.afiliado.beneficiary.coordinates.MapsBeneficiariesActivity;
import com.android.americanassist.afiliado.beneficiary.detail.DetailBeneficiaryActivity;
import com.android.americanassist.afiliado.beneficiary.model.Beneficiary;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Fragment} that lists the affiliate's beneficiaries
 */
public class BeneficiaryFragment extends Fragment implements BeneficiaryContract.View {

    /**
     * Request codes sent both as an extra and to startActivityForResult; onActivityResult reloads
     * the list for either one.
     */
    public static int REQUEST_REGISTER = 12;
    public static int REQUEST_UPDATE = 13;

    private BeneficiaryContract.Presenter mPresenter;

    /**
     * Mutated in place and never reassigned, so the same list object handed to the adapter stays
     * the one indexed by the click handler.
     */
    private ArrayList<Beneficiary> mBeneficiaries = new ArrayList<>();
    private BeneficiariesAdapter mBeneficiaryAdapter;
    /**
     * Progress dialog created in initializeWidgets and toggled by setLoading.
     */
    private MaterialDialog mMaterialProgressBar;

    RecyclerView mRecyclerView;
    FloatingActionButton mFloatingActionButton;
    LinearLayout addBeneficiary;
    TextView mAddBeneficiaryTextView;

    public BeneficiaryFragment() {
        //Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);

        initializeWidgets(view);

        return view;
    }

    public void initializeWidgets(final View v){
        mRecyclerView = v.findViewById(R.id.list_beneficiary);
        mFloatingActionButton = v.findViewById(R.id.floating_map);
        addBeneficiary = v.findViewById(R.id.add_beneficiary);
        mAddBeneficiaryTextView = v.findViewById(R.id.textViewAddBeneficiary);

        // The views are looked up first; without a context or activity, setup stops here, leaving
        // the adapter, dialog and presenter unset.
        if(getContext() == null)return;
        if(getActivity() == null)return;

        mMaterialProgressBar = DialogUtils.getProgressBar(getContext(), getString(R.string.cargando));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        mBeneficiaryAdapter = new BeneficiariesAdapter(getContext(), mBeneficiaries);
        mBeneficiaryAdapter.setOnClickListener(view -> {
            // Maps the tapped row view back to its adapter position, which indexes mBeneficiaries
            // because the adapter was built on that list.
            int position = mRecyclerView.getChildAdapterPosition(view);
            String idBeneficiary = mBeneficiaries.get(position).idBeneficiary;
            Intent intent = new Intent( getActivity(), DetailBeneficiaryActivity.class);
            // REQUEST_UPDATE goes both into the extra and to startActivityForResult, so a
            // successful return reloads the list.
            intent.putExtra( DetailBeneficiaryActivity.REQUEST_TYPE, REQUEST_UPDATE);
            intent.putExtra( DetailBeneficiaryActivity.BENEFICIARY_ID, idBeneficiary );
            startActivityForResult( intent, REQUEST_UPDATE );
        });

        mBeneficiaryAdapter.setOnDeleteBeneficiaryListener(idBeneficiary -> {

            // The delete callback can arrive after the fragment is detached; without these checks
            // getString and the dialog builder would have no host.
            if(!isAdded()) return;
            if(getActivity() == null) return;

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.custom_service_logout, true)
                .build();

            View view = dialog.getCustomView();

            TextView description = view.findViewById(R.id.CSL_textview_description);
            description.setText(getString(R.string.seguro_quiere_eliminar_beneficiario));

            // Deletion runs only on confirmation; the presenter then reloads the list itself on
            // success.
            view.findViewById(R.id.CSL_textview_accept).setOnClickListener(view1 -> {
                mPresenter.deleteBeneficiary(idBeneficiary);
                dialog.dismiss();
            });

            view.findViewById(R.id.CSL_textview_cancel).setOnClickListener(view1 -> {
                dialog.dismiss();
            });

            dialog.show();

        });

        mRecyclerView.setAdapter(mBeneficiaryAdapter);

        // The map screen and the add button below both start registration with REQUEST_REGISTER,
        // so either result path reloads the same way.
        mFloatingActionButton.setOnClickListener(view -> {
            Intent intent = new Intent( getActivity(), MapsBeneficiariesActivity.class);
            intent.putExtra( DetailBeneficiaryActivity.REQUEST_TYPE, REQUEST_REGISTER);
            startActivityForResult( intent, REQUEST_REGISTER );
        });

        addBeneficiary.setOnClickListener(view -> {
            Intent intent = new Intent( getActivity(), DetailBeneficiaryActivity.class);
            intent.putExtra( DetailBeneficiaryActivity.REQUEST_TYPE, REQUEST_REGISTER);
            startActivityForResult( intent, REQUEST_REGISTER );
        });

        // The presenter is created last, after the adapter and dialog exist, because
        // requestBeneficiaries immediately calls setLoading and later displayBeneficiaries.
        setPresenter(new BeneficiaryPresenter(getActivity(), this));
        mPresenter.requestBeneficiaries();
    }

    @Override
    public void setPresenter(BeneficiaryContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void displayBeneficiaries(List<Beneficiary> beneficiaries) {

        // Results can arrive after the fragment leaves its activity, and updates are skipped then;
        // a null list simply empties the display.
        if (!isAdded()) {
            return;
        }
        mBeneficiaries.clear();
        if(beneficiaries != null) mBeneficiaries.addAll(beneficiaries);
        mBeneficiaryAdapter.notifyDataSetChanged();

    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            mMaterialProgressBar.show();
        } else {
            mMaterialProgressBar.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current list as it is.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_REGISTER) {
                mPresenter.requestBeneficiaries();
            } else if (requestCode == REQUEST_UPDATE) {
                mPresenter.requestBeneficiaries();
            }
        }
    }

    /**
     * Builds a fresh presenter, which re-reads country and affiliate id from preferences, and
     * reloads; false does nothing.
     */
    public void onConnection(Boolean isOkay){

        //Reload the beneficiaries once the connection is back
        if (isOkay){
            setPresenter(new BeneficiaryPresenter(getActivity(), this));
            mPresenter.requestBeneficiaries();
        }

    }

}
