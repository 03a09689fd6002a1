/*
 * Lays out the wallet history list by position: the wallet row first when a wallet is given, then
 * the transactions in the order received, then a loader row while loading is set. getItemCount and
 * getItemViewType both derive from walletRows, the transaction count and the loading flag, so
 * every notify call must match a change to these. For example, with a wallet, three transactions
 * and loading on, there are five rows: 0 is the wallet, 1 to 3 are the transactions and 4 is the
 * loader. Transactions are only ever appended.
 */
package payments.zomato.paymentkit.wallets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;

/**
 * The wallet history list: the wallet's balance on top, then one row a transaction, then a loader
 * row while the next page loads. Each page of transactions is added after the ones shown.
 */
public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_WALLET = 0;
    private static final int TYPE_TRANSACTION = 1;
    private static final int TYPE_LOADER = 2;

    private final Context context;
    /**
     * The adapter's own list; the constructor copies the given list into it, and a null list
     * leaves it empty.
     */
    private final List<ZTransaction> transactions = new ArrayList<>();
    private final ZWallet wallet;
    private boolean canLoadMore;
    private final boolean canAddMoney;
    /**
     * Whether the loader row is shown as the last row.
     */
    private boolean loading;

    public WalletAdapter(Context context, List<ZTransaction> transactionList, boolean canLoadMore, ZWallet wallet, boolean canAddMoney) {
        this.context = context;
        this.canLoadMore = canLoadMore;
        this.wallet = wallet;
        this.canAddMoney = canAddMoney;
        if (transactionList != null) {
            transactions.addAll(transactionList);
        }
    }

    /**
     * The number of rows before the first transaction, used to turn positions into list indexes.
     */
    private int walletRows() {
        return wallet != null ? 1 : 0;
    }

    public void refreshData(List<ZTransaction> transactionList) {
        if (transactionList == null || transactionList.isEmpty()) {
            return;
        }
        // New rows start right after the last transaction, ahead of any loader row: with a wallet
        // and ten transactions, they are inserted from position 11. A null or empty page changes
        // nothing.
        int start = walletRows() + transactions.size();
        transactions.addAll(transactionList);
        notifyItemRangeInserted(start, transactionList.size());
    }

    public void showLoadingIndicator() {
        if (!loading) {
            loading = true;
            // loading is set first, so getItemCount already counts the loader and getItemCount() -
            // 1 is its position; a second call while loading does nothing.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void hideLoadingIndicator() {
        if (loading) {
            loading = false;
            // With loading cleared, getItemCount equals the position the loader row had, e.g. 4
            // for a wallet and three transactions.
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return walletRows() + transactions.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows below walletRows are the wallet, the next transactions.size() rows are
        // transactions, and anything after that is the loader.
        if (position < walletRows()) {
            return TYPE_WALLET;
        }
        if (position < walletRows() + transactions.size()) {
            return TYPE_TRANSACTION;
        }
        return TYPE_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_WALLET:
                return new WalletViewHolder(inflater.inflate(R.layout.payments_wallet_balance_item, parent, false));
            case TYPE_TRANSACTION:
                return new TransactionViewHolder(inflater.inflate(R.layout.payments_wallet_transaction_item, parent, false));
            default:
                // The loader row is a full-width ProgressBar made in code, with no layout file.
                ProgressBar loader = new ProgressBar(context);
                loader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(loader) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loader holder has nothing to bind; a transaction's list index is its position less
        // the wallet row.
        if (holder instanceof WalletViewHolder) {
            ((WalletViewHolder) holder).bind(wallet);
        } else if (holder instanceof TransactionViewHolder) {
            ((TransactionViewHolder) holder).bind(transactions.get(position - walletRows()));
        }
    }

    static class WalletViewHolder extends RecyclerView.ViewHolder {
        private final PaymentsTextView title;
        private final PaymentsTextView balance;

        WalletViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.wallet_title);
            balance = view.findViewById(R.id.wallet_balance);
        }

        void bind(ZWallet wallet) {
            title.setText(wallet.getDisplayText());
            balance.setText(wallet.getBalance_display());
        }
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final PaymentsTextView text;
        private final PaymentsTextView date;
        private final PaymentsTextView amount;

        TransactionViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.transaction_text);
            date = view.findViewById(R.id.transaction_date);
            amount = view.findViewById(R.id.transaction_amount);
        }

        void bind(ZTransaction transaction) {
            text.setText(transaction.getDisplay_text());
            date.setText(transaction.getAdded_on());
            amount.setText(transaction.getDisplay_amount());
            // No colour from the server keeps the layout's colour.
            int color = transaction.getDisplayAmountColor();
            if (color != -2147483647) {
                amount.setTextColor(color);
            }
        }
    }
}
