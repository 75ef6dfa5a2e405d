/*
 * Shows the signed-in user's recurring gifts and payment methods in one swipe-to-refresh list and
 * lets the user add, view or remove payment methods. Each resume rebuilds the list, then
 * reloadData starts two independent loads whose callbacks set loadedG or loadedP on the UI thread;
 * stopRefreshing ends the spinner only after both have reported. Every load and removal picks one
 * of three backends: the MinistryOneService giving API when unityLoggedIn, otherwise LoginService
 * with either the SCCRM session or the legacy session calls. mSession.paymentMethods is the shared
 * list that positions from the adapter, the swipe helper and the dialogs index into.
 */
package com.norrevex.genesisapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.api.StatusMessageResponse;
import com.norrevex.genesisapp.demo.activities.ExitActivity;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.login.Gift;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends NonTemplateBaseActivity implements
        GestureDetector.OnGestureListener,
        PaymentMethodsAdapter.IProfileAdapterInteractionListener
{

    /**
     * Matched in onActivityResult so that only a RESULT_OK from the edit-account screen resyncs
     * the session.
     */
    private final int editProfileActivityRequestCode = 119;
    private GestureDetector mDetector;
    private PaymentMethodsAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Tracks if recurring gifts and payment methods have already been loaded
     */
    private boolean loadedG, loadedP;


    /**
     * Name passed to trackScreenView when the screen is logged.
     */
    public String SCREEN_NAME = "Profile";
    /**
     * One Paint reused by every onChildDraw call for the red swipe background and the trash icon.
     */
    private Paint swipePaint = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Its visibility is set by onRecurringGiftsLoaded: shown when at least one gift is loaded,
        // gone otherwise.
        paymentMethodsHeaderItemTextView = findViewById(R.id.paymentMethodsHeaderItemTextView);

        setupToolbarWithTitle("Profile", true, ResourcesCompat.getColor(getResources(), R.color.backgroundColorForToolbarLight, null), false);

    }

    /**
     * Reuses SignUpActivity in edit mode by passing false for argIsSignUpView.
     */
    void showEditAccountView() {
        Intent intent = new Intent(PaymentActivity.this, SignUpActivity.class);
        intent.putExtra(Constants.argIsSignUpView, false);
        startActivityForResult(intent, editProfileActivityRequestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 250 ms delay, each resume creates a new adapter and swipe helper before
        // reloading; setupRecyclerView has to run first because reloadData uses
        // mSwipeRefreshLayout and the load callbacks use mAdapter.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupRecyclerView();
                demoAppSetup();
                setupYourChurchArea();

                reloadData();
                logAnalyticsForScreen();
            }
        }, 250);

    }

    private void logAnalyticsForScreen() {
        try {
            AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.PAYMENT_METHODS);
            trackScreenView(SCREEN_NAME);
        }
        catch (Exception e){
            Logging.logException(e);
        }
    }

    /**
     * A final int with a constant initializer, so it can serve as a case label in
     * onOptionsItemSelected.
     */
    private final int logoutId = 212;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, logoutId, 1, R.string.action_logout);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case logoutId:
                // logoutResultCode is inherited; the caller receives it and this screen closes.
                setResult(logoutResultCode);
                finish();
                break;
            case android.R.id.home:
                // The toolbar's up button closes the screen with result code 23.
                setResult(23);
                finish();
                break;
        }

        // Reports every item as handled, including ones this switch does not match.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored.
        if (requestCode == editProfileActivityRequestCode && resultCode == Activity.RESULT_OK) {
            mSession = UserSession.sync(this);
        }
    }

    @Override
    protected void reloadData() {
        // The spinner stays on until both loads below have reported, whichever finishes last.
        mSwipeRefreshLayout.setRefreshing(true);
        reloadGifts();
        reloadPaymentMethods();
    }

    private void reloadPaymentMethods(){
        // Cleared before the request so a true left from an earlier load cannot let stopRefreshing
        // end early.
        loadedP = false;

        if (unityLoggedIn()) {

            MinistryOneService.INSTANCE.getGiving().paymentMethods().enqueue(
                    new retrofit2.Callback<List<PaymentMethod>>() {
                        @Override
                        public void onResponse(Call<List<PaymentMethod>> call, retrofit2.Response<List<PaymentMethod>> response)
                        {
                            // The body replaces the session list; a null body, for example on a
                            // non-2xx response, becomes an empty list.
                            List<PaymentMethod> methods = response.body();
                            mSession.paymentMethods = methods != null ? methods : new ArrayList<>();
                            onPaymentMethodsLoaded();
                        }

                        // Failures keep the current list and still mark the load as done so the
                        // spinner can stop.
                        @Override
                        public void onFailure(Call<List<PaymentMethod>> call, Throwable t) {
                            Logging.logException(new RuntimeException("Payment methods request failed.", t));
                            onPaymentMethodsLoaded();
                        }
                    });
        } else {

            // The Boolean is ignored; every outcome just redraws from mSession.paymentMethods, so
            // the rows show whatever list the session holds afterward.
            ResponseHandler handler = new ResponseHandler<Boolean>()
            {
                @Override
                public void onSuccess(final Boolean object)
                {
                    onPaymentMethodsLoaded();
                }
                @Override
                public void onRequestFailure(okhttp3.Call call, Exception e)
                {
                    if (e != null) {
                        Logging.logException(e);
                    }
                    onPaymentMethodsLoaded();
                }

                @Override
                public void onResponseFailure(String error, Exception e)
                {
                    if (e != null) {
                        Logging.logException(e);
                    }
                    onPaymentMethodsLoaded();
                }

            };

            if (sccrmActive()) {

                LoginService.load(this)
                        .getPaymentMethodsBySccrmSession(mSession, handler);
            } else {

                LoginService.load(this)
                        .updatePaymentMethodsForSession(mSession,
                                handler);
            }

        }

    }

    private void onPaymentMethodsLoaded(){

        // Runs on the UI thread because it touches the adapter and the refresh view.
        runOnUiThread(() -> {
            mAdapter.setPaymentMethods(mSession.paymentMethods);
            loadedP = true;
            stopRefreshing();
        });

    }

    private void reloadGifts(){

        // Cleared before the request for the same reason as loadedP.
        loadedG = false;

        if (unityLoggedIn()) {

            MinistryOneService.INSTANCE.getGiving().recurringGifts().enqueue(new Callback<List<Gift>>() {
                @Override
                public void onResponse(Call<List<Gift>> call, Response<List<Gift>> response) {
                    List<Gift> gifts = response.body();
                    // A null body becomes an empty list so that the loop in onRecurringGiftsLoaded
                    // always has a list to walk.
                    onRecurringGiftsLoaded(gifts != null ? gifts : Collections.<Gift>emptyList());
                }

                @Override
                public void onFailure(Call<List<Gift>> call, Throwable t) {
                    // A failed request is shown as no gifts, which also hides the header.
                    onRecurringGiftsLoaded(Collections.emptyList());
                }
            });
        } else {

            // Every legacy outcome ends in onRecurringGiftsLoaded, so loadedG is always set and
            // the spinner can stop.
            ResponseListHandler handler = new ResponseListHandler<Gift>() {
                @Override
                public void onSuccess(final List<Gift> objects) {
                    onRecurringGiftsLoaded(objects);
                }

                @Override
                public void onRequestFailure(okhttp3.Call call, Exception e) {
                    onRecurringGiftsLoaded(Collections.emptyList());
                }

                @Override
                public void onResponseFailure(String error, Exception e) {
                    onRecurringGiftsLoaded(Collections.emptyList());
                }
            };

            if (sccrmActive()) {

                LoginService.load(this)
                        .getRecurringGiftsForCurrentSessionBySccrmSession(mSession, handler);
            } else {

                LoginService.load(this)
                        .getRecurringGiftsForCurrentSession(mSession, handler);
            }
        }
    }

    private TextView paymentMethodsHeaderItemTextView;

    private void onRecurringGiftsLoaded(List<Gift> gifts){

        //Add up amounts if not provided by the gift
        for (Gift gift : gifts){
            if (gift.getAmount() == 0.0) {
                double total = 0;
                for (Gift.Fund fund : gift.getFunds()){
                    total += fund.amount;
                }
                gift.setAmount(total);
            }
        }

        runOnUiThread(() -> {
            mAdapter.setRecurringGifts(gifts);
            loadedG = true;
            stopRefreshing();

            if (gifts != null && gifts.size() > 0) {
                paymentMethodsHeaderItemTextView.setVisibility(View.VISIBLE);
            } else {
                paymentMethodsHeaderItemTextView.setVisibility(View.GONE);
            }
        });

    }

    private void stopRefreshing(){
        // For example, if gifts arrive first, loadedP is still false and nothing happens; when
        // payment methods arrive, both are true, so the spinner stops, bothLoaded is set and every
        // row is redrawn.
        if (loadedG && loadedP){
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.bothLoaded = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void removePaymentMethod(PaymentMethod paymentMethod, int position)
    {
        // The dialog is dismissed by onRemovePaymentMethodSuccess or onRemovePaymentMethodFailed,
        // whichever runs.
        showProgressDialog();

        if (unityLoggedIn()) {
            removeGivingPaymentMethod(paymentMethod, position);
        } else {
            removeLegacyPaymentMethod(paymentMethod, position);
        }

    }

    private void removeGivingPaymentMethod(PaymentMethod paymentMethod, int position) {

        Call<StatusMessageResponse> call = MinistryOneService.INSTANCE.getGiving()
                .removePaymentMethod(paymentMethod);

        call.enqueue(new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(@NonNull Call<StatusMessageResponse> call,
                                   @NonNull Response<StatusMessageResponse> response) {

                // Removal counts as done only when the HTTP status is successful and the body's
                // success flag is true; anything else takes the failure path.
                if (response.isSuccessful() && response.body().getSuccess()) {

                    onRemovePaymentMethodSuccess(paymentMethod,
                            position);
                } else {

                    // The status code and request URL go into the exception so the logged failure
                    // identifies the call.
                    onRemovePaymentMethodFailed(
                            new RuntimeException("PaymentMethod removal request failed: { statusCode = " + response.code() + ", " +
                                    "url = " + call.request().url() + " }."),
                            position);
                }
            }

            @Override
            public void onFailure(@NonNull Call<StatusMessageResponse> call,
                                  @NonNull Throwable error) {

                onRemovePaymentMethodFailed(
                        new RuntimeException("PaymentMethod removal request failed: { " +
                                "url = " + call.request().url() + " }.", error),
                        position);
            }
        });

    }

    private void removeLegacyPaymentMethod (PaymentMethod paymentMethod, int position) {
        // Each of the three legacy callbacks ends in exactly one success or failure handler, so
        // the progress dialog is always dismissed.
        LoginService.load(this).removePaymentMethod(paymentMethod, mSession, new SimpleResponseHandler()
        {
            @Override
            public void onSuccess()
            {
                onRemovePaymentMethodSuccess(paymentMethod,
                        position);
            }

            @Override
            public void onRequestFailure(okhttp3.Call call, Exception e)
            {
                onRemovePaymentMethodFailed(e,
                        position);
            }

            @Override
            public void onResponseFailure(String error, Exception e)
            {
                onRemovePaymentMethodFailed(e,
                        position);
            }

        });
    }

    private void onRemovePaymentMethodSuccess(PaymentMethod paymentMethod, int position){

        runOnUiThread(() -> {
            dismissProgressDialog();
            showToastWithMessage(getString(R.string.payment_method_removed));

            // The item is removed from the session list by object, and the adapter is then told
            // only that its row is gone.
            mSession.paymentMethods.remove(paymentMethod);
            mAdapter.setPaymentMethods(mSession.paymentMethods);
            mAdapter.notifyItemRemoved(mAdapter.getRowForPaymentItem(position));
        });
    }

    private void onRemovePaymentMethodFailed(Exception e, int position){
        runOnUiThread(() -> {
            // Redrawing the row brings a swiped row back into place, since the item was not
            // removed.
            mAdapter.notifyItemChanged(mAdapter.getRowForPaymentItem(position));
            dismissProgressDialog();

            if (e != null) {
                Logging.logException(e);
            } else {
                Logging.logException(new RuntimeException("Failed to remove payment method."));
            }
        });
    }

    @Override
    public void confirmPaymentMethodRemoval(final int paymentMethodPosition) {

        // Rejects positions outside the session list; for example, with 2 methods, position 2 or
        // -1 returns without opening a dialog.
        if (paymentMethodPosition < 0 || paymentMethodPosition >= mSession.paymentMethods.size()) {
            return;
        }

        PaymentMethod paymentMethod = mSession.paymentMethods.get(paymentMethodPosition);

        final MaterialDialog.SingleButtonCallback removePaymentMethodAction = (dialog, which) ->
                removePaymentMethod(paymentMethod,
                        paymentMethodPosition);

        // No and the neutral button both redraw the row, which slides a swiped row back.
        final MaterialDialog.SingleButtonCallback notifyAdapterChanged = (dialog, which) ->
                mAdapter.notifyItemChanged(mAdapter.getRowForPaymentItem(paymentMethodPosition));

        // The card number from the payment method is shown as the dialog's body text, not its
        // title.
        String title = String.format(Locale.US,
                "Are you sure you want to remove %s?",
                paymentMethod.getCardNumber());

        new MaterialDialog.Builder(this)
                .title(R.string.remove_payment_method)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onPositive(removePaymentMethodAction)
                .onNegative(notifyAdapterChanged)
                .onNeutral(notifyAdapterChanged)
                .content(title)
                .show();

    }

    @Override
    public void viewPaymentMethod(int paymentMethodPosition) {

        // A position past the end of the session list is ignored.
        if (paymentMethodPosition >= mSession.paymentMethods.size()) {
            return;
        }

        PaymentMethodDetailsActivity.launch(this,
                mSession.paymentMethods.get(paymentMethodPosition));
    }

    @Override
    public void addPaymentMethod() {
        // With more than one allowed type the user chooses; otherwise card takes precedence over
        // ACH, and if neither is allowed nothing opens.
        if (mSession.multiplePaymentMethodTypesAllowed()) {

            showPaymentMethodTypeDialog();

        } else if (mSession.organization.allowCard) {

            PaymentMethodDetailsActivity.launch(this, KitUtils.PaymentType.CC);
        } else if (mSession.organization.allowACH) {

            PaymentMethodDetailsActivity.launch(this, KitUtils.PaymentType.ACH);
        }
    }

    public void showPaymentMethodTypeDialog() {
        final PaymentActivity parent = this;

        new MaterialDialog.Builder(this)
                .title("Add Payment Method")
                .items(getString(R.string.credit_card), getString(R.string.bank_account))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                        // The chosen index is used directly as a PaymentType ordinal, so the enum
                        // order must match the item order: credit card at 0, bank account at 1.
                        PaymentMethodDetailsActivity.launch(parent,
                                KitUtils.PaymentType.values()[position]);
                        return true;
                    }
                })
                .backgroundColorRes(android.R.color.white)
                .titleColorRes(R.color.container_primaryText)
                .contentColorRes(R.color.container_secondaryText)
                .negativeColorRes(android.R.color.holo_blue_dark)
                .positiveColorRes(android.R.color.holo_blue_dark)
                .negativeText(R.string.cancel)
                .positiveText(R.string.next)
                .show();
    }

    /**
     * Rows can be swiped left only and can never be dragged, since onMove always returns false.
     */
    private ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback
            (0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {

            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder,
                             int direction) {

            // Converts the adapter row into an index in the session payment list; rows that fall
            // past its end are not swiped into a removal.
            int paymentMethodPosition =
                    mAdapter.getAdapterPositionForPaymentItem(viewHolder.getAdapterPosition());

            if (direction == ItemTouchHelper.LEFT) {

                if (paymentMethodPosition < mSession.paymentMethods.size()) {
                    confirmPaymentMethodRemoval(paymentMethodPosition);
                }
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c,
                                @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX,
                                float dY,
                                int actionState,
                                boolean isCurrentlyActive) {

            int paymentMethodPosition =
                    mAdapter.getAdapterPositionForPaymentItem(viewHolder.getAdapterPosition());

            // Rows that do not map into the payment list get no custom drawing and no super call,
            // so only payment rows follow the finger.
            if (paymentMethodPosition >= 0
                    && paymentMethodPosition < mSession.paymentMethods.size()) {

                // Draws only during a leftward swipe, where dX is zero or negative.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX <= 0) {

                    View itemView = viewHolder.itemView;
                    // width is a third of the row height; with a height of 150, width is 50 and
                    // the icon fills a 50-by-50 box from 100 to 50 px left of the right edge,
                    // centered vertically.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    swipePaint.setColor(Color.parseColor("#D32F2F"));
                    RectF background = new RectF((float) itemView.getRight() + dX,
                            (float) itemView.getTop(),
                            (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, swipePaint);

                    Bitmap icon = BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_trash);

                    RectF destination = new RectF((float) itemView.getRight() - 2 * width,
                            (float) itemView.getTop() + width,
                            (float) itemView.getRight() - width,
                            (float) itemView.getBottom() - width);

                    // The trash icon appears only once the red area is wider than 160 px; before
                    // that, a band in the theme background color is painted from the left edge to
                    // the swipe point across the middle third of the row.
                    if (background.width() > 160) {
                        c.drawBitmap(icon, null, destination, swipePaint);
                    } else {
                        Paint aPaint = new Paint();
                        RectF aBackGround = new RectF((float) itemView.getLeft(),
                                (float) itemView.getTop() + width,
                                (float) itemView.getRight() + dX,
                                (float) itemView.getBottom() - width);

                        aPaint.setColor(Config.INSTANCE.getThemeColors().getBackgroundColor());
                        c.drawRect(aBackGround, aPaint);
                    }
                }

                super.onChildDraw(c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive);
            }
        }
    };

    private void setupRecyclerView() {

        // A pull-to-refresh repeats the full reload of both lists.
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        // The adapter calls back into this activity through IProfileAdapterInteractionListener for
        // viewing, adding and removing payment methods.
        mAdapter = new PaymentMethodsAdapter(this);

        RecyclerView list = findViewById(R.id.methodsList);
        list.setAdapter(mAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(list);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);

    }
    /**
     * None of the gesture callbacks consume an event; each one returns false or does nothing.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Opens ExitActivity; nothing in this class calls it.
     */
    private void exitDialog(){

        startActivity(new Intent(this, ExitActivity.class));
    }

    /**
     * Called on every resume; it has an empty body here.
     */
    void demoAppSetup(){
    }
}
