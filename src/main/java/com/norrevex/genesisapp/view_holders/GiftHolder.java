/*
 * Binds one gift record to a list row: fund title, description, amount, and a card-brand icon.
 * Text colors come from the Config theme and are applied only when the caller asks for them at
 * construction. The amount uses the gift's own text when that text is present. Otherwise it falls
 * back to the numeric amount formatted as dollars.
 */
package com.norrevex.genesisapp.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.CardCompany;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.models.login.Gift;

import java.util.Locale;

public class GiftHolder extends RecyclerView.ViewHolder {
    
    private View container;
    private TextView fundTitleTextView;
    private TextView subscriptionTypeTextView;
    private TextView valueTextView;
    private ImageView ccCardView;
    /**
     * Read once per holder when it is created, so later theme changes do not reach existing rows.
     */
    private final ThemeColors appearance = Config.INSTANCE.getThemeColors();

    public GiftHolder(View view, boolean applyColorSettings) {
        super(view);
        
        container = view;
        fundTitleTextView = (TextView)view.findViewById(R.id.fundTitleTextView);
        subscriptionTypeTextView = (TextView)view.findViewById(R.id.subscriptionTypeTextView);
        valueTextView = (TextView)view.findViewById(R.id.valueTextView);
        ccCardView = (ImageView) view.findViewById(R.id.cardIconImageView);
        // When the flag is false, the text keeps the colors defined in the layout.
        if(applyColorSettings) {
            fundTitleTextView.setTextColor(appearance.getPrimaryTextColor());
            subscriptionTypeTextView.setTextColor(appearance.getSecondaryTextColor());
            valueTextView.setTextColor(appearance.getSecondaryTextColor());

        }
    }
    
    public void bind(int position, Gift gift) {
        fundTitleTextView.setText(gift.getBudget());
        subscriptionTypeTextView.setText(gift.getDescription());
        // A blank amount text falls back to the number with two decimals, for example 12.5 becomes
        // "$12.50". Locale.US keeps the decimal separator a period on any device.
        if (KitUtils.isNullOrEmptyOrWhitespace(gift.getAmountText()))
            valueTextView.setText(String.format(Locale.US, "$%1$.2f", gift.getAmount()));
        else
            valueTextView.setText(gift.getAmountText());

        // The icon view is optional in the layout and is skipped when it is absent.
        if (ccCardView != null) {
            int ccIcon = R.drawable.ic_mb_bank_logo;
            // The bank logo stays as the default unless the card number has at least four
            // characters. In that case only the first four, such as "4111" from
            // "4111222233334444", go to CardCompany to choose the icon.
            if (gift.getCardNumber() != null && gift.getCardNumber().length() >= 4) {
                ccIcon = CardCompany.gleanIcon(CardCompany.gleanCompany(gift.getCardNumber().substring(0,4)));
                ccCardView.setImageResource(ccIcon);
            }
            ccCardView.setImageResource(ccIcon);
        }
    }
}
