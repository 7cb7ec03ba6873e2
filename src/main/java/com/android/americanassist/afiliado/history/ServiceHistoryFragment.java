/*
 * Shows the signed-in affiliate's assistance history as a paged list. onCreateView wires the list,
 * adapter and scroll listener, then requests the first page through ServiceHistoryRepository. Each
 * response is appended to the list the adapter shares, and scrolling further works out a new
 * offset and requests again. Tapping a row stores its assistance id in the "PamData" preferences
 * and asks the host DrawerActivity to show the detail fragment. The host must be a DrawerActivity
 * and a BaseActivity, since it is cast to both without checks.
 */
package com.android.americanassist.afiliado.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.detailAssistance.DetailAssistanceFragment;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.components.EndlessScrollListener;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.history.adapter.ServicesHistoryAdapter;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResponse;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResult;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ServiceHistoryFragment extends Fragment  {

    private Integer affiliateKey;
    private ListView mServicesListView;
    private ServicesHistoryAdapter mServiceAdapter;
    /**
     * This is the same list object the adapter holds, so rows appear by appending here and then
     * calling notifyDataSetChanged.
     */
    private ArrayList<AssistanceHistoryResult> mServicesList;
    private ProgressBar mProgressBar;
    ViewSwitcher mEmptyViewSwitcher;
    TextView mTittleStateEmptyTextView;
    /**
     * paginador is the offset sent with each request, kept as a string, and it starts at "0" for
     * the first page.
     */
    private String idCuenta, paginador;
    ServiceHistoryRepository mServiceHistoryRepository;
    private SharedPreferences pref;

    public ServiceHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_service_history, container, false);

        // When the fragment is not attached, the bare layout is returned with no fields set and no
        // request made.
        if(getActivity() == null || !isAdded()) return rootView;

        ((DrawerActivity) getActivity()).displayNotifications = true;
        ((BaseActivity) getActivity()).statusBellIcon();

        mServiceHistoryRepository = new ServiceHistoryRepository(getActivity());

        pref = getActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE);
        idCuenta=pref.getString("idcuenta","0");
        paginador = "0";
        mServicesListView = rootView.findViewById(R.id.services_history);
        mEmptyViewSwitcher = rootView.findViewById(R.id.views);
        mTittleStateEmptyTextView = rootView.findViewById(R.id.textViewTittle);
        mServicesList = new ArrayList<>();
        mServiceAdapter = new ServicesHistoryAdapter(getContext(), mServicesList, (AppCompatActivity) getActivity());

        mServicesListView.setAdapter(mServiceAdapter);
        startScrollListener();

        mServicesListView.setClickable(true);
        mServicesListView.setOnItemClickListener((parent, view, position, id) -> {
            SharedPreferences.Editor editor = pref.edit();
            // The id is written with apply() before the fragment switch. position indexes
            // mServicesList directly, which matches the rows because the adapter holds the same
            // list.
            editor.putString("id_asistencia", String.valueOf(mServicesList.get(position).getAssId()));
            editor.apply();

            ((DrawerActivity) getActivity()).fragment = new DetailAssistanceFragment();
            ((DrawerActivity) getActivity()).setFragment(((DrawerActivity) getActivity()).fragment, "view_history_list", DrawerActivity.VIEW_DETAIL_HISTORY,
                    getString(R.string.detalle_del_servicio));
        });

        mProgressBar = rootView.findViewById(R.id.progress_services);
        mProgressBar.setVisibility(View.VISIBLE);

        // This is called last so the repository, views and progress bar used by the callbacks are
        // already set.
        getServices();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() == null) return;

        ((BaseActivity) getActivity()).validateStateAffiliate();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getServices() {

        // Sends the affiliate key from the stored login and the current paginador. The callback
        // runs later, so onSuccess checks getView() before it touches any views.
        mServiceHistoryRepository.getListAssistanceHistoryNew(ConfigUtils.getDataLogin(requireContext()).getUser().getAffKey(), paginador, new ApiRestHelper.AssistanceHistoryCallback() {
            @Override
            public void onSuccess(AssistanceHistoryResponse historyResponse) {
                if (getView() == null) return;
                mProgressBar.setVisibility(View.GONE);

                // A null response only shows a snackbar and leaves the list as it is.
                if(historyResponse != null){
                    updateList(historyResponse.results);
                }else {
                    Snackbar.make(requireView(), getString(R.string.no_hay_historial_servicios), Snackbar.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String message) {
                mProgressBar.setVisibility(View.GONE);
                showStateEmpty(message);
            }
        });
    }

    private void showStateEmpty(String tittle){
        mTittleStateEmptyTextView.setText(tittle);
        mEmptyViewSwitcher.setVisibility(View.VISIBLE);
    }

    private void hintStateEmpty(){
        mEmptyViewSwitcher.setVisibility(View.GONE);

    }

    private void updateList(ArrayList<AssistanceHistoryResult> services){
        // An empty page still goes through addAll, which adds nothing. A non-empty page hides the
        // empty-state view before its rows are added.
        if (services.size() == 0) {
            Snackbar.make(requireView(), getString(R.string.no_hay_historial_servicios), Snackbar.LENGTH_SHORT).show();
        }else{
            hintStateEmpty();
        }

        mServicesList.addAll(services);
        mServiceAdapter.notifyDataSetChanged();

    }

    public void onConnection(Boolean isConnection){
        isConnection.booleanValue();
    }

    private void startScrollListener(){
        mServicesListView.setOnScrollListener(new EndlessScrollListener(){
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // The offset counts five items for each page before the current one: page 1 gives
                // "0", page 2 gives "5" and page 3 gives "10". The check skips offset "0" because
                // onCreateView already loaded that page.
                paginador = String.valueOf((page - 1) * 5);
                if(!paginador.equals("0")){
                    getServices();
                }
                return true;
            }
        });
    }

}
