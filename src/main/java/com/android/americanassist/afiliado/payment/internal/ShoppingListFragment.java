/*
 * Lists the user's purchases in a RecyclerView, loading them page by page from
 * ShoppingListPresenter, and lets the user view a purchase's details or ask to cancel it. Each
 * resume clears the list and fetches from offset 0. Scrolling then requests the next offset stored
 * in pagination, while isLoading and isLastPage gate those requests. The presenter reports back
 * through the ShoppingListContract.View methods, which add rows, switch the adapter's footer
 * between loading and error states, or show toasts and dialogs. Account identifiers come from the
 * PamData shared preferences read when the view is created.
 */
package com.android.americanassist.afiliado.payment.internal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.BaseAdapter;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.payment.internal.adapter.ShoppingListAdapter;
import com.android.americanassist.afiliado.payment.internal.model.Purchase;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;
import com.android.americanassist.afiliado.user.repository.UserStatusRepository;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ShoppingListFragment extends Fragment implements ShoppingListContract.View,
        BaseAdapter.OnClickListener,
        BaseAdapter.OnLongClickListener,
        BaseAdapter.OnReloadClickListener {
    public static final String TYPE_DIALOG_ERROR = "dialogo_error";
    public static final String TYPE_DIALOG_CORRECTLY = "dialogo_ok";
    public static final int PURCHASES_STATUS_PENDING = 1;
    public static final int PURCHASES_STATUS_REJECTED = 2;
    public static final int PURCHASES_STATUS_COMPLETED = 3;
    /**
     * A response with at least this many payments is taken to mean more may follow, so the loading
     * footer stays and scrolling can fetch again.
     */
    private static final int PAGE_SIZE = 8;
    RecyclerView mListShoppingListRecyclerView;
    String mIdAfiliado;
    String mIdAccount;
    String mCveAffiliate;
    String mCountry;
    String mIdBeneficiary;
    String mToken;
    ShoppingListAdapter mAdapter;
    SharedPreferences pref;
    protected LinearLayoutManager mLinearLayoutManager;
    private MaterialDialog mMaterialProgressBar;
    private ShoppingListContract.Presenter mPresenter;
    /**
     * True from a scroll-triggered request until its response or error arrives; it keeps repeated
     * scroll events from sending duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Set when a short page, an empty page or a pagination error arrives; it stops scroll loading
     * until refreshList clears it.
     */
    private boolean isLastPage = false;
    /**
     * Offset for the next page, taken from the server's increment value; it is also the threshold
     * the scroll listener compares against.
     */
    private int pagination = 0;

    public ShoppingListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so returning to the screen drops rows that
        // were loaded earlier.
        refreshList();
        searchStateAffiliate();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_list, container, false);
        ButterKnife.bind(this, view);
        initializeWidget(view);
        return view;
    }

    @Override
    public void isLoading(boolean isLoading) {
        // Presenter callbacks can arrive after the fragment is detached or before the dialog
        // exists, so both are checked.
        if (isAdded() && mMaterialProgressBar != null) {
            if (isLoading) {
                mMaterialProgressBar.show();
            } else {
                mMaterialProgressBar.dismiss();
            }
        }
    }

    @Override
    public void displayError(String message) {
        // Clearing the flag lets a later scroll retry; the toast is skipped when the fragment is
        // detached or the message is null.
        if (isLoading) isLoading = false;
        if (getActivity() != null && isAdded() && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void displayCorrectly(String message) {
        showDialogCustom(message, TYPE_DIALOG_CORRECTLY);

    }

    @Override
    public void displayShoppingList(ShoppingListResponse response) {
        if (isAdded()) {
            // The footer is removed before rows are added so it stays last, and it comes back only
            // for a full page. For example, 8 payments keep the footer, while 5 mark the last
            // page.
            mAdapter.removeFooter();
            // A response with a null payments list leaves the rows, flags and offset as they were.
            if (response.payments != null) {
                if (response.payments.size() > 0) {
                    mAdapter.addAll(response.payments);
                }
                if (response.payments.size() >= PAGE_SIZE) {
                    mAdapter.addFooter();
                } else {
                    isLastPage = true;
                }
                isLoading = false;
                // The server's increment becomes the offset sent by the next loadMoreData call.
                pagination = response.increment;
            }
        }
    }

    @Override
    public void onErrorPagination() {
        // The footer shows an error state, and isLastPage stops further scroll requests until
        // onReloadClick runs refreshList.
        mAdapter.updateFooter(ShoppingListAdapter.FooterType.ERROR);
        isLoading = false;
        isLastPage = true;
    }

    @Override
    public void onFullPagination() {
        mAdapter.removeFooter();
        isLastPage = true;
    }

    @Override
    public void setPresenter(ShoppingListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReloadClick() {
        refreshList();
    }

    private void initializeWidget(View view) {
        mListShoppingListRecyclerView = view.findViewById(R.id.recyclerViewShoppingList);
        // Without an activity nothing else is set up, so mAdapter stays null and refreshList does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        // The host must be both a DrawerActivity and a BaseActivity, since the next lines cast to
        // each.
        getActivity().setTitle(getString(R.string.lista_de_compras));
        ((DrawerActivity) getActivity()).displayNotifications = true;
        ((BaseActivity) getActivity()).statusBellIcon();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mListShoppingListRecyclerView.setLayoutManager(mLinearLayoutManager);
        ShoppingListContract.Presenter pp = new ShoppingListPresenter(getContext(), this);
        setPresenter(pp);

        mAdapter = new ShoppingListAdapter(getActivity());
        mAdapter.setOnClickListener(this);
        mAdapter.setOnLongClickListener(this);
        mListShoppingListRecyclerView.setItemAnimator(new SlideInUpAnimator());
        mAdapter.setOnReloadClickListener(this);
        mListShoppingListRecyclerView.setAdapter(mAdapter);
        // An initial footer shows loading until the first page arrives.
        mAdapter.addFooter();
        mListShoppingListRecyclerView.setAdapter(mAdapter);
        mListShoppingListRecyclerView.isLongClickable();
        mMaterialProgressBar = DialogUtils.getProgressBar(getActivity(), getString(R.string.cargando));
        mMaterialProgressBar.setCancelable(false);
        // Missing preferences fall back to affiliate and beneficiary id "0", country "CO" and null
        // account and client values, which are passed to the presenter as they are.
        pref = getActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE);
        mIdAfiliado = pref.getString("idafiliado", "0");
        mIdAccount = pref.getString("idcuenta", null);
        mCveAffiliate = pref.getString("cliente", null);
        mCountry = pref.getString("country", "CO");
        mIdBeneficiary = pref.getString("idBeneficiary", "0");
        mToken = UserUtils.getTokenAuth(getActivity().getApplicationContext());
        // listener para obtencion de nuevas peticiones de compra
        mListShoppingListRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private void refreshList() {
        if (mAdapter != null) {
            // Resets the rows, footer, offset and last-page flag before requesting offset 0;
            // initializeWidget must already have created the adapter.
            mAdapter.clearAll();
            mAdapter.addFooter();
            pagination = 0;
            isLastPage = false;
            mPresenter.getShoppingList(mIdAfiliado, mIdAccount, mCountry, mCveAffiliate, String.valueOf(0));
        }
    }

    private void loadMoreData() {
        // Requests the page starting at the offset saved from the last response.
        mPresenter.getShoppingList(mIdAfiliado, mIdAccount, mCountry, mCveAffiliate, String.valueOf(pagination));
    }

    private void searchStateAffiliate() {
        if (getActivity() == null) {
            return;
        }
        UserStatusRepository repository = new UserStatusRepository(getActivity());
        // Success needs no action; an expired session shows the server's message and opens
        // LoginActivity.
        repository.getStateAffiliate(new ApiRestHelper.GetUserStateCallback() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onExpiredSession(String data) {
                Toast.makeText(getContext(), data, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        ((BaseActivity) getActivity()).validateStateAffiliate();
    }

    private void showDialogCustom(String message, String typeDialog) {
        // The success dialog's button has no action, while the error dialog's button opens
        // DrawerActivity. Both dialogs are posted to the UI thread and skipped when the fragment
        // is detached.
        switch (typeDialog) {
            case TYPE_DIALOG_CORRECTLY:
                if (isAdded() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> new GeneralDialog(getActivity())
                            .dialogType("exito_una_opcion").tittle("")
                            .message(message)
                            .onDialogOneOption(() -> {
                            }).show());
                }
                break;
            case TYPE_DIALOG_ERROR:
                if (isAdded() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> new GeneralDialog(getActivity())
                            .dialogType("urgente").tittle(getString(R.string.datos_no_encontrados))
                            .message(message)
                            .onDialogOneOption(() -> startActivity(new Intent(getActivity(), DrawerActivity.class))).show());
                }
                break;
        }
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = mLinearLayoutManager.getChildCount();
            int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage) {
                // Loads the next page once the last visible position passes the offset and the
                // list is not at its top. For example, with offset 8, first visible 4 and 5
                // visible, 9 > 8 triggers a load; a firstVisibleItem of 0 never does.
                if ((visibleItemCount + firstVisibleItem) > pagination
                        && firstVisibleItem > 0) {
                    // Set before the request so later scroll events in the same gesture do not
                    // start another.
                    isLoading = true;
                    loadMoreData();
                }
            }
        }
    };

    public void onConnection(Boolean isConnected) {
        // Only a regained connection reloads the list; false is ignored.
        if (isConnected) {
            refreshList();
        }
    }

    @Override
    public void onClickListener(Purchase purchase) {
        getActivity().runOnUiThread(() -> {
            if (getActivity() == null) {
                return;
            }
            if (purchase == null) return;
            // Shows the purchase's account name, transaction number, date and cost in a
            // dismissable dialog whose button does nothing else.
            new GeneralDialog(getActivity())
                    .dialogType("formulario_de_informacion")
                    .tittle(getString(R.string.nombre_cuenta))
                    .message(purchase.nameAccount)
                    .tittleOne(getString(R.string.id_transaccion))
                    .messageOne(purchase.numberTransaction)
                    .tittleTwo(getString(R.string.fecha))
                    .messageTwo(purchase.date)
                    .tittleThree(getString(R.string.costo))
                    .messageThree(purchase.cost)
                    .cancelable(true)
                    .onDialogOneOption(() -> {})
                    .show();
        });
    }

    @Override
    public void onLongClickListener(Purchase purchase) {
        if (getActivity() == null || purchase == null) return;
        // Asks for confirmation first; only accepting sends cancelPurchaseAction with the
        // transaction number, and its outcome returns through displayCorrectly or displayError.
        new GeneralDialog(getActivity())
                .dialogType("urgente_dos_opciones")
                .tittle(getString(R.string.cancelar))
                .message(purchase.numberTransaction)
                .cancelable(true)
                .onDialogTwoOption(new ApiRestHelper.GeneralDialogTwoOptionCallback() {
                    @Override
                    public void onAccept() {
                        mPresenter.cancelPurchaseAction(mCveAffiliate, mCountry, purchase.numberTransaction);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }
}
