/*
 * Shows a wallet screen: it reads a city id from the intent, builds a WalletViewModel with a
 * listener, and fetches the first page while a progress view is shown. The listener's callbacks
 * switch between the progress, list and no-content views, creating the adapter on the first data
 * and refreshing it afterwards. An EndlessScrollListener asks the view model for further pages
 * through loadMore while the last response allowed more and the network is up, and it reports
 * failures back through onLoadFailed. The no-content view's refresh button restarts the whole
 * fetch.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ClickListener;
import network.NetworkUtils;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.adapter.WalletAdapter;
import payments.zomato.paymentkit.wallets.viewmodel.WalletViewModel;
import payments.zomato.ui.android.emptyStates.RenamedNoContentView;
import payments.zomato.ui.android.helpers.EndlessScrollListener;
import payments.zomato.ui.android.progressView.RenamedZProgressView;

public class WalletActivity extends BaseActivity {

    public static final String ARG_SOURCE = "source";

    private RecyclerView recyclerView;
    private RenamedZProgressView zProgressView;
    private RenamedNoContentView noContentView;
    private WalletAdapter walletAdapter;

    private WalletViewModel walletViewModel;
    private EndlessScrollListener endlessRecyclerViewScrollListener;

    /**
     * Stays 0 when the intent carries no "city_id" extra, and is passed unchanged to the view
     * model.
     */
    private int cityId;

    /**
     * Set from each onDataFetched call and read by the scroll listener to decide whether another
     * page may be requested.
     */
    private boolean canLoadMore;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_wallet_renamed);
        setTitle(getResources().getString(R.string.renamedpayment_zomato_credits_only));

        // Order matters: cityId must be read before the view model is built, and the views must
        // exist before initializeViewModel calls showProgressView, which would otherwise
        // dereference null fields.
        extractBundle();
        wireupViews();
        initializeViewModel();
    }

    private void extractBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("city_id")) {
            cityId = bundle.getInt("city_id");
        }
    }

    private WalletViewModel.WalletViewModelListener getWalletViewModelListener() {

        return new WalletViewModel.WalletViewModelListener() {
            @Override
            public void onDataFetchStarted() {

            }

            @Override
            public void onDataFetched(List<ZTransaction> transactionList, boolean canLoadMore, int nextPage, ZWallet wallet, boolean canAddMoney) {

                WalletActivity.this.canLoadMore = canLoadMore;

                // Only when nextPage equals 1 are the progress and no-content views hidden and the
                // list shown; other values leave the current visibility untouched.
                if (nextPage == 1) {
                    zProgressView.setVisibility(View.GONE);
                    noContentView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                if (walletAdapter != null) {
                    // Removes the loading row that onLoadMore shows before asking for another
                    // page.
                    walletAdapter.hideLoadingIndicator();
                }

                wireDataInRecycler(transactionList, canLoadMore, wallet, canAddMoney);
                TrackingHelperKt.track("SDKZomatoCreditsScreenLoaded");
            }

            @Override
            public void onError() {
                showErrorState();

                if (walletAdapter != null) {
                    walletAdapter.hideLoadingIndicator();
                }

                // Tells the scroll listener the page request failed, as the else branch of
                // onLoadMore also does.
                if (endlessRecyclerViewScrollListener != null) {
                    endlessRecyclerViewScrollListener.onLoadFailed();
                }

            }
        };
    }

    private void initializeViewModel() {
        // Each call, including one from the refresh button, builds a new view model, while an
        // existing adapter is kept and only refreshed on the next success.
        walletViewModel = new WalletViewModel(getWalletViewModelListener(), cityId);
        showProgressView();
        walletViewModel.fetchData();
    }

    private void setScrollListener(LinearLayoutManager linearLayoutManager) {
        endlessRecyclerViewScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Both conditions must hold; otherwise the request is reported as failed at once
                // instead of calling loadMore.
                if (canLoadMore && NetworkUtils.isNetworkAvailable(WalletActivity.this)) {
                    if (walletAdapter != null) {
                        walletAdapter.showLoadingIndicator();
                    }
                    if (walletViewModel != null) {
                        walletViewModel.loadMore(page);
                    }
                } else {
                    onLoadFailed();
                }
            }
        };
    }

    private void setupNoContentView() {
        // view type 1 when the network is available, 0 otherwise
        if (NetworkUtils.isNetworkAvailable(this)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
    }

    private void showErrorState() {
        setupNoContentView();
        noContentView.setVisibility(View.VISIBLE);
        zProgressView.setVisibility(View.GONE);
    }

    private void showProgressView() {
        zProgressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
    }

    private void wireDataInRecycler(List<ZTransaction> transactionList, boolean canLoadMore, ZWallet zWallet, boolean canAddMoney) {
        // Only the first call passes the wallet, canLoadMore and canAddMoney to the adapter; later
        // calls hand over just the transaction list.
        if (walletAdapter == null) {
            walletAdapter = new WalletAdapter(this, transactionList, canLoadMore, zWallet, canAddMoney);
            recyclerView.setAdapter(walletAdapter);
        } else {
            walletAdapter.refreshData(transactionList);
        }
    }

    private void wireupViews() {
        recyclerView = (RecyclerView) findViewById(R.id.renamedwallet_history_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener has to be created here before addOnScrollListener, because
        // setScrollListener is what assigns the field.
        setScrollListener(layoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        zProgressView = (RenamedZProgressView) findViewById(R.id.renamedwallet_progressview);

        noContentView = (RenamedNoContentView) findViewById(R.id.renamedwallet_nocontent);
        noContentView.setOnRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                initializeViewModel();
            }
        });
    }
}
