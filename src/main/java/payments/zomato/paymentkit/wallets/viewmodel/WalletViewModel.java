/*
 * Requests one page of wallet transaction history for a city from the global payments service and
 * passes the parsed result to a listener. fetchData posts city_id, page and a fixed history type
 * as form fields. On success it keeps the first wallet of the expected type, unwraps every
 * transaction container, and reports the list, the more-pages flag, the page from the response and
 * the promo flag. A non-successful response or an empty body takes the same onError path as a
 * network failure. The page field is shared state: loadMore sets it before fetching, and each
 * successful response overwrites it.
 */
package payments.zomato.paymentkit.wallets.viewmodel;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.ZWalletWrapper;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.FormBody;

public class WalletViewModel {


    private WalletViewModelListener walletViewModelListener;

    /**
     * Starts at 1 and is sent as the "page" form field. After a successful response it holds the
     * server's pages value, not the page that was requested.
     */
    int page = 1;
    int cityId;
    /**
     * The server's has_more string is compared with this value, so any other value, such as "0",
     * means there are no more pages.
     */
    public static final String TRUE = "1";


    public WalletViewModel(WalletViewModelListener walletViewModelListener, int cityId) {
        this.walletViewModelListener = walletViewModelListener;
        this.cityId = cityId;
    }

    public void fetchData() {
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(paramsBuilder, "city_id", String.valueOf(cityId));
        PaymentHandler.addToForm(paramsBuilder, "page", String.valueOf(page));
        PaymentHandler.addToForm(paramsBuilder, "type", "history");

        PaymentsGlobalStore.getGlobalService().getZomatoWallet(paramsBuilder.build()).enqueue(new APICallback<ZWalletWrapper.Container>() {
            @Override
            public void onFailureImpl(Call<ZWalletWrapper.Container> call, Throwable t) {
                walletViewModelListener.onError();
            }

            @Override
            public void onResponseImpl(Call<ZWalletWrapper.Container> call, Response<ZWalletWrapper.Container> response) {
                // A successful HTTP status with a null body is still treated as a failure and
                // falls to the else branch.
                if (response.isSuccessful() && response.body() != null) {

                    ZWalletWrapper zWalletWrapper = response.body().getWalletWrapper();

                    String hasMoreString = zWalletWrapper.getHas_more();

                    page = zWalletWrapper.getPages();

                    List<ZWallet.Container> zWalletList = zWalletWrapper.getWalletContainers();
                    ZWallet zWallet = null;
                    // Only the first container whose wallet is non-null and has the matching type
                    // string is kept. If none matches, the listener receives a null wallet.
                    for (ZWallet.Container container : zWalletList) {
                        ZWallet wallet = container.getWallet();
                        if (wallet != null && wallet.getmWalletType().equals("zomato_wallet")) {
                            zWallet = wallet;
                            break;
                        }
                    }

                    List<ZTransaction.Container> containerList = zWalletWrapper.getZWalletTransactionContainerList();

                    // The 5 is only the initial capacity; the list grows to one entry per
                    // transaction container.
                    List<ZTransaction> zTransactionList = new ArrayList<>(5);

                    for (ZTransaction.Container transactionContainer : containerList) {
                        zTransactionList.add(transactionContainer.getTransaction());
                    }
                    // hasMore is true only when has_more equals "1".
                    walletViewModelListener.onDataFetched(zTransactionList, hasMoreString.equals(WalletViewModel.TRUE), page, zWallet, zWalletWrapper.getCanApplyReferralPromo()) ;

                } else {
                    // Reuses the failure path with a null throwable, so the listener only ever
                    // sees onError for both kinds of failure.
                    onFailureImpl(call, null);
                }
            }
        });
    }

    /**
     * Example: loadMore(1) sets page to 2 and fetches page 2. Callers pass the page number they
     * last received from onDataFetched.
     */
    public void loadMore(int pageNumber) {
        page = pageNumber + 1;
        fetchData();
    }

    /**
     * Takes effect on the next fetchData; a request already in flight keeps the old city.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public interface WalletViewModelListener {
        void onDataFetchStarted();

        void onDataFetched(List<ZTransaction> list, boolean hasMore, int page, ZWallet zWallet, boolean canApplyPromo);

        void onError();
    }
}
