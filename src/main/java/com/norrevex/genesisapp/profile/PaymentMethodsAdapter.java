/*
 * Lays out a RecyclerView as recurring gifts, then one header row, then the payment methods, then
 * an add-new row, and maps between adapter positions and list indexes. For example, with 2 gifts
 * and 3 methods, positions 0–1 are gifts, 2 is the header, 3–5 are methods and 6 is add-new,
 * giving 7 rows. The host context must implement IProfileAdapterInteractionListener, which
 * receives add taps and payment-row taps as payment-list indexes. No rows appear until the caller
 * sets bothLoaded.
 */
package com.norrevex.genesisapp.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.CardCompany;
import com.norrevex.genesisapp.models.login.Gift;
import com.norrevex.genesisapp.view_holders.GiftHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PaymentMethod> mPaymentMethods = new ArrayList<>();
    private List<Gift> mRecurringGifts = new ArrayList<>();

    private IProfileAdapterInteractionListener mInteractionListener;
    /**
     * While false, getItemCount returns 0, so nothing shows even after the lists are set.
     */
    public boolean bothLoaded = false;

    /**
     * Throws at construction when the context does not implement the listener.
     */
    PaymentMethodsAdapter(Context context) {
        mContext = context;

        if(context instanceof IProfileAdapterInteractionListener) {
            mInteractionListener = (IProfileAdapterInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IProfileAdapterInteractionListener");
        }
    }

    /**
     * Replaces the list reference; this setter does not notify the adapter of the change.
     */
    void setPaymentMethods(List<PaymentMethod> data) {
        mPaymentMethods = data;
    }
    void setRecurringGifts(List<Gift> data) { mRecurringGifts = data; }

    /**
     * The ordinals serve as view type ids, which getItemViewType returns and onCreateViewHolder
     * compares.
     */
    private enum RowType {
        PaymentMethodRow,
        RecurringGiftRow,
        HeaderRow,
        AddNewRow

    }

    @Override
    public int getItemViewType(int position) {
        // The header sits at index gifts.size(), right after the gifts; with no gifts it is at
        // position 0.
        if(position == mRecurringGifts.size()) {
            return RowType.HeaderRow.ordinal();
        } else if (position == mRecurringGifts.size() + mPaymentMethods.size() + 1) {
            return RowType.AddNewRow.ordinal();
        } else if(position > mRecurringGifts.size() && position <= mRecurringGifts.size() + mPaymentMethods.size()) {
            return RowType.PaymentMethodRow.ordinal();
        } else {
            return RowType.RecurringGiftRow.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == RowType.HeaderRow.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_item_layout, parent, false);
            return new HeaderViewHolder(view);
        } else if(viewType == RowType.PaymentMethodRow.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.payment_method_list_item, parent, false);
            return new PaymentMethodHolder(view);
        } else if(viewType == RowType.AddNewRow.ordinal()){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.payment_methods_add_item, parent, false);
            return new AddNewPaymentMethodHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gift_list_item, parent, false);
            return new GiftHolder(view, false);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Gift rows bind by position. Header and add-new rows bind nothing. Any other position
        // maps to method index position-gifts-1, so with 2 gifts, position 3 gives index 0.
        if(position < mRecurringGifts.size()) {
            Gift gift = mRecurringGifts.get(position);
            ((GiftHolder) holder).bind(position, gift);
        } else if(position == 0 || position-mRecurringGifts.size() < 1 || position == mRecurringGifts.size() + mPaymentMethods.size() + 1){
            //not binding anything
        } else {
            PaymentMethod paymentMethod = mPaymentMethods.get(position-mRecurringGifts.size()-1);
            ((PaymentMethodHolder) holder).bind(paymentMethod);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches come to methods+gifts+2 (header and add-new), because gifts.size() is 0 in
        // the second branch.
        if(bothLoaded) {
            if(mRecurringGifts.size()>0){
                //addHeader && AddNewRow
                return mPaymentMethods.size() + 2 + mRecurringGifts.size();
            } else {
                return mPaymentMethods.size() + 2;
            }
        } else {
            return 0;
        }
    }

    /**
     * The inverse of getRowForPaymentItem; both branches subtract gifts+1. With 2 gifts, row 3
     * gives index 0; with none, row 1 gives index 0.
     */
    public int getAdapterPositionForPaymentItem(int adapterPosition) {
        if(mRecurringGifts.size()>0){
            return adapterPosition - (mRecurringGifts.size() + 1);
        }
        return adapterPosition - 1; // this is just to account for header
    }

    /** The adapter position of a payment-list index: after the gifts and the header. */
    public int getRowForPaymentItem(int paymentIndex) {
        // For example, with 2 gifts, payment index 0 is row 3.
        return paymentIndex + mRecurringGifts.size() + 1;
    }

    /**
     * Gives the add button a rounded background and forwards its taps to addPaymentMethod.
     */
    class AddNewPaymentMethodHolder extends RecyclerView.ViewHolder {

        AddNewPaymentMethodHolder(View v) {
           super(v);

            Button addMethodButton = (Button)v.findViewById(R.id.addMethodButton);
            int backgroundColor = ContextCompat.getColor(mContext, R.color.colorForDemoButton);
            com.norrevex.genesisapp.helpers.KitUtils.setRoundedDrawable(addMethodButton,
                    25.0f,
                    backgroundColor,
                    backgroundColor,
                    mContext);

            addMethodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInteractionListener.addPaymentMethod();
                }
            });
        }
    }

    /**
     * The whole row is clickable and reports its payment-list index to viewPaymentMethod.
     */
    class PaymentMethodHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ccCardView;
        private TextView accountNumberTextView;
        private TextView expirationDateTextView;

        PaymentMethodHolder(View v) {
            super(v);

            v.setOnClickListener(this);

            ccCardView = (ImageView)v.findViewById(R.id.cardIconImageView);
            accountNumberTextView = (TextView)v.findViewById(R.id.accountNumberTextView);

            expirationDateTextView = (TextView)v.findViewById(R.id.expirationDateTextView);
        }

        void bind(PaymentMethod paymentMethod) {
            //set the masked card number (replacing "x" with "X")
            accountNumberTextView.setText(paymentMethod.getCardNumber().replace("x","X"));

            // Set the expiration date to match payment method type
            String expirationDate = (paymentMethod.getPaymentType() == KitUtils.PaymentType.CC)
                    ? getFormatExpDate(paymentMethod)
                    : mContext.getString(R.string.bank_account);
            // Credit cards show the formatted expiry; all other types show the bank_account label.
            expirationDateTextView.setText(expirationDate);

            // Create the card icon
            int cardIcon = R.drawable.ic_mb_bank_logo;
            // The card company is looked up from the first four characters of the number.
            // Non-cards, and card numbers shorter than four characters, keep the bank logo.
            if (paymentMethod.isCard() && paymentMethod.getCardNumber().length() >= 4) {
                CardCompany company = CardCompany.gleanCompany(paymentMethod.getCardNumber().substring(0, 4));
                cardIcon = CardCompany.gleanIcon(company);
                ccCardView.setImageResource(cardIcon);
            }
            ccCardView.setImageResource(cardIcon);
        }

        /**
         * Produces "Exp: M-YY", with the month unpadded and the year cut to its last two digits.
         * For example, month 3 and year 2031 give "Exp: 3-31"; a year of two digits or fewer is
         * used as it is.
         */
        private String getFormatExpDate(PaymentMethod paymentMethod) {
            String preParateExp = "Exp: ";
            String expYear = String.valueOf(paymentMethod.getExpYear());
            String yearString = expYear.length() > 2
                    ? expYear.substring(expYear.length() - 2)
                    : expYear;

            return String.format(Locale.US, "%s%d-%s", preParateExp, paymentMethod.getExpMonth(), yearString);
        }

        @Override
        public void onClick(View view) {
            // Converts the holder's adapter position into an index in the payment list before
            // reporting it.
            int adapterPosition = getAdapterPositionForPaymentItem(getAdapterPosition());
            mInteractionListener.viewPaymentMethod(adapterPosition);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View v) {
            super(v);
        }

    }

    /**
     * Implemented by the host context. The position passed to viewPaymentMethod is a payment-list
     * index, not an adapter position.
     */
    interface IProfileAdapterInteractionListener {
        void addPaymentMethod();
        void viewPaymentMethod(int position);
        void confirmPaymentMethodRemoval(int position);
    }
}
