/*
 * Builds the Android views for a form: a header, then one view per field, each styled from the
 * app's appearance settings and placed in the scroll view's content layout. addElementToLayout
 * picks a builder method from the field's type. Each builder inflates a layout, wires focus,
 * editor and text-change listeners, and passes the view to contentLayoutAddView, which appends it
 * or inserts it before a fieldset's end marker. The listeners report back through host callbacks
 * that are set after construction, so those setters must run before the user touches the form.
 * Dropdown choices go through an activity-scoped bottom-sheet view model, and "Other" answers go
 * through chained input dialogs that write the entered name and amount back into the field.
 */
package com.norrevex.fmskit.details;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;
import com.norrevex.fmskit.interfaces.OnNeedsCheckConditions;
import com.norrevex.fmskit.interfaces.OnNeedsUpdateAmounts;
import com.norrevex.fmskit.interfaces.OnRetrieveFundNames;
import com.norrevex.fmskit.interfaces.OnShowDatePicker;
import com.norrevex.fmskit.list.BottomSheetSelectorFragment;
import com.norrevex.fmskit.list.BottomSheetSelectorItem;
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel;
import com.norrevex.fmskit.list.SignatureViewModel;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.OptionObject;
import com.norrevex.fmskit.models.PaymentItemObject;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.utils.CompatUtils;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.fmskit.utils.HtmlUtils;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.TType;
import com.norrevex.fmskit.utils.TextWatcherAdapter;
import com.norrevex.genesisapp.R;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;

import static com.norrevex.fmskit.utils.KitUtils.convertDpToPixel;
import static com.norrevex.fmskit.utils.KitUtils.isNullOrEmpty;
import static com.norrevex.fmskit.utils.KitUtils.isNullOrEmptyOrWhitespace;

/**
 * Extends the shared helper with builders for the field types handled in addElementToLayout.
 * Subclasses can override the protected builders; addStarRatingForField, for example, adds nothing
 * here.
 */
public class BaseElementsBuilder extends BaseBuilderHelper {

    /**
     * Read once per builder from the application singleton, so every view this instance builds
     * uses the same colors and theme flag.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();

    protected final FragmentActivity fragmentActivity;

    protected final SignatureViewModel signatureViewModel;
    protected final BottomSheetSelectorViewModel bottomSheetSelectorViewModel;

    /**
     * Intent extra key under which requestBrowseFiles attaches the field's tag lookup id to the
     * file-picker intent.
     */
    public static final String PICKFILE_ID = "PICKFILE_ID";

    /**
     * Set to true when addElementToLayout starts and reset to false only in its default branch, so
     * after a call it shows whether this builder recognised the field type.
     */
    boolean elementFoundInBaseElementBuilder = false;

    /**
     * Null unless the activity implements the interface. The share button uses it, and so does the
     * Done editor action, which hides the keyboard through it.
     */
    OnFragmentInteractionListener mInteractionListener;
    /**
     * These host callbacks are set through the setters below and cleared in prepareToRelease.
     */
    OnNeedsCheckConditions mCheckCondListener;
    OnNeedsUpdateAmounts mUpdateAmntListener;
    OnRetrieveFundNames mRetrieveFundNames;

    OnShowDatePicker mShowDP;
    /**
     * Holds the listener most recently passed to addElementToLayout; date fields hand it to the
     * picker dialog.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener;

    FormObject mFormObject;
    LayoutInflater mLayoutInflater;
    LinearLayout mBannerWrapperLayout;
    LinearLayout mContentLayout;
    LinearLayout mPaymentContentLayout;
    LinearLayout mFormContentWrapper;
    /**
     * Full width and wrapped height, with 5 px side margins (setMargins takes pixels, not dp).
     * Every view this builder adds shares this one params object.
     */
    LinearLayout.LayoutParams mDefaultParams;

    /**
     * The four layouts are looked up by id once, here, and every builder works on those references
     * afterwards, so the scroll view's content must already be inflated.
     */
    BaseElementsBuilder(FormObject formObject, ScrollView scrollView,
                        LayoutInflater layoutInflater, FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        this.mLayoutInflater = layoutInflater;

        this.mFormObject = formObject;
        this.mBannerWrapperLayout = (LinearLayout) scrollView.findViewById(R.id.formBannerWrapperLayout);
        this.mContentLayout = (LinearLayout) scrollView.findViewById(R.id.formContentLayout);
        this.mPaymentContentLayout = (LinearLayout) scrollView.findViewById(R.id.paymentContentLayout);
        this.mFormContentWrapper = (LinearLayout) scrollView.findViewById(R.id.formContentWrapper);
        this.mDefaultParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDefaultParams.setMargins(5, 0, 5, 0);

        if (fragmentActivity instanceof OnFragmentInteractionListener) {
            this.mInteractionListener = (OnFragmentInteractionListener) fragmentActivity;
        }
        this.fragmentActivity = fragmentActivity;
        // Both view models are scoped to the activity. Any component that asks the same activity's
        // ViewModelProvider for these classes gets these same instances and their events.
        this.bottomSheetSelectorViewModel =  new ViewModelProvider(fragmentActivity).get(BottomSheetSelectorViewModel.class);
        this.signatureViewModel =  new ViewModelProvider(fragmentActivity).get(SignatureViewModel.class);
    }

    /**
     * Builds the view for one field and adds it to the layout. When the inherited
     * unknownElementFound flag is set, nothing is built and no amounts are restored, but the found
     * flag still ends up true. For the text-like types, each branch picks an input type and a
     * single-line choice. Memo is the only multi-line one.
     */
    void addElementToLayout(FieldObject field, @Nullable DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.elementFoundInBaseElementBuilder = true;
        this.onDateSetListener = onDateSetListener;
        if (!unknownElementFound) {
            switch (field.getType()) {
                // Checkbox and radio lists are built by SelectorListFieldHelper, which receives
                // this builder along with the context.
                case Checkbox:
                    SelectorListFieldHelper.addCheckboxListField(mContext, this, field);
                    break;
                case Divider:
                    addDividerForField(field);
                    break;
                case EmptySpace:
                    addEmptySpaceForField(field);
                    break;
                case Section:
                    addSectionHeaderForField(field);
                    break;
                case PersonName:
                    addPersonNameSectionForField(field);
                    break;
                case Memo:
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
                    break;
                case Letters:
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true);
                    break;
                case Numbers:
                    // Numbers accept a decimal point but no sign, because TYPE_NUMBER_FLAG_SIGNED
                    // is not part of the input type.
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
                    break;
                case Email:
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true);
                    break;
                case Tel:
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_PHONE, true);
                    break;
                case Date:
                    // Date fields also receive the listener passed into this call, which the
                    // picker dialog reports to.
                    addDatePickerForField(field, onDateSetListener);
                    break;
                case Text:
                    addEditTextForFieldWithInputType(field, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case StarRating:
                    addStarRatingForField(field);
                    break;
                case Radio:
                    SelectorListFieldHelper.addRadioButtonListField(mContext, this, field);
                    break;
                case Address:
                    addAddressForField(field);
                    break;
                case Static:
                    addTextViewForField(field);
                    break;
                case Dropdown:
                    addDropdownField(field);
                    break;
                case FileUpload:
                    addFileUploadForField(field);
                    break;
                case DigitalSignature:
                    addDigitalSignatureField(field);
                    break;
                default:
                    // Any other type adds no view and leaves the flag false, so the caller can see
                    // that this builder did not handle the type.
                    this.elementFoundInBaseElementBuilder = false;
                    break;
            }

            // Restores amounts for a payment field that already has an answer. Each item whose
            // amount appears as text in the answer is reported. A match preceded by a digit is
            // ignored, so an amount of 5.0 does not match inside 15.0.
            // mUpdateAmntListener must already be set at this point.
            if (field.isPaymentField() && field.getAnswer() != null && !field.getAnswer().isEmpty() && field.getItems() != null) {
                // Every item is checked, so an answer that contains several item amounts reports
                // each of them in turn.
                for (int i = 0; i < field.getItems().size(); i++) {
                    PaymentItemObject currentItem = field.getItems().get(i);
                    // Pattern.quote makes the amount's text literal, so the dot in an amount like
                    // 12.5 matches only a dot and not any character.
                    if (Pattern.compile("(?<![0-9])" + Pattern.quote(String.valueOf(currentItem.getAmount()))).matcher(field.getAnswer()).find()) {
                        mUpdateAmntListener.updateAmountsMap(field, currentItem.getAmount(), false);
                    }
                }
            }
        }
    }

    @Override
    protected void prepareToRelease() {
        super.prepareToRelease();
        mInteractionListener = null;
        mCheckCondListener = null;
        mUpdateAmntListener = null;
        mRetrieveFundNames = null;

        mShowDP = null;
    }


    /**
     * Date and dropdown listeners, and the Next/Done editor action, call this callback directly.
     * It must therefore be set before the user touches those fields; the focus listener and the
     * validation watcher instead skip it while it is null.
     */
    public void setmCheckCondListener(OnNeedsCheckConditions mCheckCondListener) {
        this.mCheckCondListener = mCheckCondListener;
    }

    /**
     * showDatePickerWithListenerAndTitleForView hands every date dialog to this callback, so it
     * must be set before any date field is tapped.
     */
    public void setmShowDP(OnShowDatePicker mShowDP) {
        this.mShowDP = mShowDP;
    }

    /**
     * Used when restoring payment answers in addElementToLayout and when an "Other" amount is
     * entered.
     */
    public void setmUpdateAmntListener(OnNeedsUpdateAmounts mUpdateAmntListener) {
        this.mUpdateAmntListener = mUpdateAmntListener;
    }

    public void setmRetrieveFundNames(OnRetrieveFundNames mRetrieveFundNames) {
        this.mRetrieveFundNames = mRetrieveFundNames;
    }

    /**
     * Builds the form header and adds it with plain addView, which appends. Call this before any
     * field is added so the header sits above them. The banner is handled first, in its own
     * wrapper outside mContentLayout.
     */
    protected void addTitleElements() {
        handleBannerImage();

        String name = mFormObject.getName();
        String description = mFormObject.getDescription();

        View headerLayout = mLayoutInflater.inflate(R.layout.fms_header_elements_layout, null);

        TextView titleHeaderTextView = headerLayout.findViewById(R.id.titleHeaderTextView);
        titleHeaderTextView.setTextColor(appearance.getPrimaryTextColor());
        // A missing name shows the stock "not available" text and leaves the title non-clickable.
        // A present name is parsed as HTML with CSS colors honoured, and LinkMovementMethod makes
        // its links tappable.
        if (isNullOrEmpty(name))
            titleHeaderTextView.setText(mContext.getText(R.string.form_not_available));
        else {
            titleHeaderTextView.setClickable(true);
            titleHeaderTextView.setMovementMethod(LinkMovementMethod.getInstance());
            titleHeaderTextView.setText(CompatUtils.fromHtml(name, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        }

        TextView subtitleHeaderTextView = headerLayout.findViewById(R.id.subtitleHeaderTextView);
        subtitleHeaderTextView.setTextColor(appearance.getSecondaryTextColor());

        // An empty description hides the subtitle with GONE, so it takes up no space in the
        // header.
        if (isNullOrEmpty(description)) {
            subtitleHeaderTextView.setVisibility(View.GONE);
        } else {
            subtitleHeaderTextView.setVisibility(View.VISIBLE);
            subtitleHeaderTextView.setClickable(true);
            subtitleHeaderTextView.setMovementMethod(LinkMovementMethod.getInstance());
            subtitleHeaderTextView.setText(CompatUtils.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        }

        // The occurrence date row appears only when the form has one, using the form's long date
        // string.
        TextView occurrenceDateTextView = headerLayout.findViewById(R.id.occurrenceDateTextView);
        if (mFormObject.hasOccurrenceDate()) {
            occurrenceDateTextView.setVisibility(View.VISIBLE);
            occurrenceDateTextView.setText(mFormObject.getOccurrenceDateLongString());
        } else {
            occurrenceDateTextView.setVisibility(View.GONE);
        }

        ImageView shareItemImageButton = headerLayout.findViewById(R.id.shareItemImageButton);
        shareItemImageButton.setColorFilter(appearance.getPrimaryTextColor());
        shareItemImageButton.setBackgroundColor(appearance.getBackgroundColor());
        shareItemImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built at click time, so it uses whichever environment is current
                // then. Locale.US keeps any locale-sensitive number formatting in the URL the same
                // on every device.
                String formurl = String.format(Locale.US, Constants.FORM_URL, Environment.current().getFmsBaseUrl(), mFormObject.getId(), TType.ministryOne.getValue());
                mInteractionListener.shareMessage(mContext.getString(R.string.share_event_format_string, mFormObject.getName(), formurl));
            }
        });

        mContentLayout.addView(headerLayout, mDefaultParams);
    }

    /**
     * Shows the banner wrapper only when the form has an image. Picasso loads the URL
     * asynchronously, so the image view can stay empty until the download finishes.
     */
    private void handleBannerImage() {
        if (mFormObject.isHasImage()) {
            mBannerWrapperLayout.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) mBannerWrapperLayout.findViewById(R.id.bannerImageView);
            Picasso.with(mContext)
                    .load(mFormObject.getImageUrl())
                    .into(imageView);
        } else {
            mBannerWrapperLayout.setVisibility(View.GONE);
        }
    }

    protected void addDividerForField(@NonNull FieldObject field) {
        View divView = mLayoutInflater.inflate(R.layout.fms_section_divider_layout, null);
        divView.setId(View.generateViewId());
        setViewBackground(divView, field);

        final LinearLayout linearLayout = divView.findViewById(R.id.divider);

        linearLayout.setId(View.generateViewId());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(convertDpToPixel(16, mContext), 10, convertDpToPixel(16, mContext), 10);
        linearLayout.setLayoutParams(lp);
        linearLayout.setBackgroundColor(appearance.getPrimaryTextColor());

        contentLayoutAddView(field, divView, mDefaultParams);
    }

    /**
     * Tagged with the field's tag lookup id so findViewWithTag on the content layout can locate
     * the header later.
     */
    protected void addSectionHeaderForField(@NonNull FieldObject field) {
        View sectionView = mLayoutInflater.inflate(R.layout.fms_section_layout, null);
        setViewBackground(sectionView, field);
        sectionView.setId(View.generateViewId());
        sectionView.setTag(field.getTagLookupId());
        TextView sectionTextView = sectionView.findViewById(R.id.sectionHeaderTextView);
        sectionTextView.setText(field.getContent());
        sectionTextView.setTextColor(appearance.getPrimaryTextColor());
        contentLayoutAddView(field, sectionView, mDefaultParams);
    }

    /**
     * Also tagged with the tag lookup id, so the spacer can be found like any other field view.
     */
    protected void addEmptySpaceForField(@NonNull FieldObject field) {
        View emptySpaceView = mLayoutInflater.inflate(R.layout.fms_empty_space_layout, null);
        setViewBackground(emptySpaceView, field);
        emptySpaceView.setId(View.generateViewId());
        emptySpaceView.setTag(field.getTagLookupId());
        contentLayoutAddView(field, emptySpaceView, mDefaultParams);
    }

    /**
     * Builds the focus listener shared by text-like fields. Gaining focus calls update(tag, false)
     * and, for a non-blank placeholder, shows it as the hint after a delay. Losing focus calls
     * checkForKey, removes that hint and, when a required field is left blank, shows a required
     * error. Focus styling is applied first in every case, even when no condition listener is set.
     */
    protected View.OnFocusChangeListener onFocusChangeListenerForViewTag(final String tagLookupId, final String hint, final boolean required) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                handleFocusStyling(view);

                if (mCheckCondListener == null)
                    return;

                if (hasFocus) {
                    mCheckCondListener.update(tagLookupId, false);

                    if (!(view instanceof TextInputEditText))
                        return;

                    if (!isNullOrEmptyOrWhitespace(hint)) {
                        final TextInputEditText editText = (TextInputEditText) view;
                        // A Handler made here uses the current thread's looper, which is the main
                        // thread in a focus callback, so the hint is set on the UI thread 100 ms
                        // later.
                        Handler handler = new Handler();
                        if (editText != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setHint(hint);
                                }
                            }, 100);
                        }
                    }


                } else {
                    mCheckCondListener.checkForKey(tagLookupId);

                    if(!(view instanceof TextInputEditText))
                        return;

                    TextInputEditText editText = (TextInputEditText) view;
                    if(editText != null) {
                        if (!isNullOrEmptyOrWhitespace(hint)) {
                            // The hint is cleared only when a placeholder was shown, so fields
                            // without one keep whatever hint they had.
                            editText.setHint("");
                        }
                        if(required && isNullOrEmptyOrWhitespace(editText.getText().toString())){
                            // The edit text's parent is the input frame inside the
                            // TextInputLayout, so the grandparent is the layout that shows the
                            // error. Helper text is turned off so the error takes its place.
                            CustomTextInputLayout textInputLayout = (CustomTextInputLayout) editText.getParent().getParent();
                            if(textInputLayout != null) {
                                textInputLayout.setError("This field is required");
                                textInputLayout.setHelperTextEnabled(false);
                                textInputLayout.setErrorEnabled(true);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Next and Done both re-check the field's conditions. Done also hides the keyboard and clears
     * focus, which runs the focus-loss branch of the field's focus listener. Returning false
     * leaves the action unconsumed, so the system still does its default, such as moving focus on
     * Next.
     */
    protected TextView.OnEditorActionListener onEditorActionListenerForViewTag(final String tagLookupId) {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    mCheckCondListener.checkForKey(tagLookupId);
                }

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mInteractionListener.hideSoftKeyboard();
                    textView.clearFocus();
                }

                return false;
            }
        };
    }

    /**
     * Tints a new drawable built from the background's constant state rather than the view's
     * current instance, then sets it as the background. Any failure, such as a view with no
     * background, is printed and the view is left as it was.
     */
    private void tintView(final View view, int color) {
        Drawable sourceDrawable;
        try {
            sourceDrawable = view.getBackground();
            sourceDrawable = sourceDrawable.getConstantState().newDrawable();
            sourceDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            view.setBackground(sourceDrawable);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the file upload row: title, help text, an "optional" label shown only for
     * non-required fields, progress and file-name views tinted from the appearance, an optional
     * template download link, and a bordered tap area that opens the file picker.
     */
    private void addFileUploadForField(FieldObject field) {
        View fileView = mLayoutInflater.inflate(R.layout.fms_file_upload_layout, null);
        setViewBackground(fileView, field);
        fileView.setTag(field.getTagLookupId());
        fileView.setId(View.generateViewId());

        int errorColor = ContextCompat.getColor(mContext, android.R.color.holo_red_light);

        TextView errorText = (TextView) fileView.findViewById(R.id.errorTextView);
        errorText.setTextColor(errorColor);

        TextView fieldTitle = (TextView) fileView.findViewById(R.id.fieldTitle);
        fieldTitle.setText(field.getName());
        fieldTitle.setTextColor(appearance.getPrimaryTextColor());

        TextView fieldDescription = (TextView) fileView.findViewById(R.id.fieldDescription);
        fieldDescription.setText(field.getHelpText());
        fieldDescription.setTextColor(appearance.getSecondaryTextColor());

        TextView optionalText = (TextView) fileView.findViewById(R.id.optionalText);
        optionalText.setTextColor(appearance.getPrimaryTextColor());

        // The optional label starts hidden in the layout and is shown only for fields that are not
        // required.
        if (!field.isRequired()) {
            optionalText.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = fileView.findViewById(R.id.progressBar);
        progressBar.setProgressTintList(
                ColorStateList.valueOf(appearance.getActionColor())
        );

        ImageView completedIcon = fileView.findViewById(R.id.filenameIconCompleted);
        completedIcon.setImageTintList(
                ColorStateList.valueOf(appearance.getActionColor())
        );

        ImageView filenameIcon = fileView.findViewById(R.id.filenameIcon);
        filenameIcon.setImageTintList(
                ColorStateList.valueOf(appearance.getPrimaryTextColor())
        );

        TextView filenameText = fileView.findViewById(R.id.filenameText);
        filenameText.setTextColor(appearance.getPrimaryTextColor());

        ImageButton closeButton = fileView.findViewById(R.id.closeButton);
        closeButton.setImageTintList(
                ColorStateList.valueOf(appearance.getPrimaryTextColor())
        );

        TextView fileTemplateText = (TextView) fileView.findViewById(R.id.fileTemplateText);

        // The template link appears only when the upload options carry a template. Tapping it
        // starts a system download of that file.
        if (field.fileUploadOptionsObject().hasTemplate()) {
            fileTemplateText.setTextColor(appearance.getActionColor());
            fileTemplateText.setText(field.fileUploadOptionsObject().getTemplateText());
            fileTemplateText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_download_icon, 0, 0, 0);
            ColorStateList colorStateListButton = ColorStateList.valueOf(appearance.getActionColor());
            // Compound drawable tinting needs API 23, so on older devices the download icon keeps
            // its own color.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                fileTemplateText.setCompoundDrawableTintList(colorStateListButton);
            }
            fileTemplateText.setCompoundDrawablePadding(16);

            fileTemplateText.setOnClickListener(view -> {
                startDownload(field);
            });
        } else {
            fileTemplateText.setVisibility(View.GONE);
        }

        ConstraintLayout uploadConstraintLayout = (ConstraintLayout) fileView.findViewById(R.id.uploadConstraintLayout);
        // The tap area's background must be a GradientDrawable for this cast to succeed. It gets
        // the page background color and a 2 px border in the secondary text color, and clipping to
        // the outline keeps the children inside its shape.
        GradientDrawable drawable = (GradientDrawable) uploadConstraintLayout.getBackground();
        drawable.setColor(appearance.getBackgroundColor());
        drawable.setStroke(2, appearance.getSecondaryTextColor());
        uploadConstraintLayout.setClipToOutline(true);

        ImageView uploadImageView = (ImageView) fileView.findViewById(R.id.uploadImageView);
        ColorStateList colorStateListUpload = ColorStateList.valueOf(appearance.getSecondaryTextColor());
        // Image tinting here is guarded for API 23 as well, so older devices show the upload icon
        // untinted.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            uploadImageView.setImageTintList(colorStateListUpload);
        }
        uploadImageView.setBackgroundColor(appearance.getBackgroundColor());

        TextView addFileTextView = fileView.findViewById(R.id.uploadTextView);
        addFileTextView.setTextColor(appearance.getSecondaryTextColor());

        // Tapping the dashed area, not the whole row, opens the picker for this field.
        uploadConstraintLayout.setOnClickListener(view -> requestBrowseFiles(field));
        contentLayoutAddView(field, fileView, mDefaultParams);
    }

    private void requestBrowseFiles(FieldObject field) {
        String[] mimeTypes = {
                "image/jpg",
                "image/jpeg",
                "image/tiff",
                "image/tif",
                "image/bmp",
                "image/png",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "application/mspowerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/zip",
                "audio/mpeg",
                "video/3gpp",
                "video/mp4",
                "video/avi",
                "video/quicktime",
                "audio/x-wav"
        };

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // The field's tag lookup id travels with the intent. mContext must be an Activity for the
        // casts that follow, and the result returns to that activity's onActivityResult with
        // request code 478.
        intent.putExtra(PICKFILE_ID, field.getTagLookupId());
        ((Activity) mContext).startActivityForResult(intent, 478);
        ((Activity) mContext).onActivityReenter(478, intent);
    }

    /**
     * Enqueues a system download of the template URL into the public Downloads folder, saved under
     * the template's file name, with the MIME type guessed from that name. The notification stays
     * visible after the download completes. enqueue returns at once, and the download id it
     * returns is not kept.
     */
    private void startDownload(FieldObject field) {
        DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(field.fileUploadOptionsObject().getTemplateFileUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setTitle(field.fileUploadOptionsObject().getTemplateFileName());
        request.setDescription("Downloading");
        request.setMimeType(HtmlUtils.getMimeType(field.fileUploadOptionsObject().getTemplateFileName()));
        request.setDestinationInExternalPublicDir(
                android.os.Environment.DIRECTORY_DOWNLOADS,
                field.fileUploadOptionsObject().getTemplateFileName()
        );

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadmanager.enqueue(request);
    }

    /**
     * Inflates a labelled text input, restores the saved answer, styles it, attaches the focus and
     * editor listeners and adds it to the layout. It returns the inner edit text so callers can
     * add filters or replace listeners. The label comes from field.getNameWithRequired(); the
     * placeholder is used only by the focus listener, as a delayed hint.
     */
    protected TextInputEditText addEditTextWithDetails(final String tagLookupId, String hint, String helperText, String answer, int inputType, boolean isSingleLine, FieldObject field) {
        View editTextRootLayout = mLayoutInflater.inflate(R.layout.fms_edit_text_layout, null);
        setViewBackground(editTextRootLayout, field);
        editTextRootLayout.setTag(tagLookupId);
        editTextRootLayout.setId(View.generateViewId());

        CustomTextInputLayout editableTextInputLayout = (CustomTextInputLayout) editTextRootLayout.findViewById(R.id.editableTextInputLayout);
        TextInputEditText editableTextInputEditText = (TextInputEditText) editTextRootLayout.findViewById(R.id.editableTextInputEditText);

        if (editableTextInputLayout != null) {
            editableTextInputLayout.setHint(field.getNameWithRequired());
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), editableTextInputLayout);
            setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), editableTextInputLayout);
            editableTextInputLayout.setErrorEnabled(true);
            if (field != null) {
                // The watcher is attached before the answer is restored below, so restoring a
                // saved answer already fires it. That runs a condition check and validation when
                // mCheckCondListener is set.
                setTextInputLayoutValidation(editableTextInputEditText, field);
            }
        }

        if (!isNullOrEmpty(answer)) {
            editableTextInputEditText.setText(answer);
        }

        setEditTextStyle(editableTextInputEditText, field);

        editableTextInputEditText.setSingleLine(isSingleLine);
        editableTextInputEditText.setInputType(inputType);

        editableTextInputLayout.setHelperText(helperText);
        // Setting an error text and then turning the error state off starts the layout in
        // helper-text mode with no error shown. The focus listener turns the error on again for
        // blank required fields.
        editableTextInputLayout.setError("ERR");

        editableTextInputLayout.setHelperTextColor(ColorStateList.valueOf(appearance.getSecondaryTextColor()));
        editableTextInputLayout.setHelperTextEnabled(true);
        editableTextInputLayout.setErrorEnabled(false);
        // The placeholder and required flag are captured now. Date and dropdown fields later
        // replace this listener with their own.
        editableTextInputEditText.setOnFocusChangeListener(onFocusChangeListenerForViewTag(tagLookupId, field.getPlaceholder(), field.isRequired()));
        editableTextInputEditText.setOnEditorActionListener(onEditorActionListenerForViewTag(tagLookupId));

        contentLayoutAddView(field, editTextRootLayout, mDefaultParams);

        return editableTextInputEditText;
    }

    /**
     * After every edit, re-runs the field's conditions and validates it against the whole content
     * layout. Both steps are skipped while mCheckCondListener is null, for example after
     * prepareToRelease.
     */
    private void setTextInputLayoutValidation(final TextInputEditText editText, final FieldObject field) {
        // validate contents when text changed for textinputlayout
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if(mCheckCondListener != null){
                    mCheckCondListener.checkForKey(field.getTagLookupId());
                    SubmissionHelper.validateEditText(field, mContentLayout);
                }
            }
        });
    }

    protected void addEditTextForFieldWithInputType(final FieldObject field, int inputType, boolean isSingleLine) {
        final TextInputEditText editText = addEditTextWithDetails(field.getTagLookupId(),
                field.getCombinedNamePlaceholder(),
                field.getHelpText(),
                field.getAnswer(),
                inputType,
                isSingleLine, field);

        // setFilters replaces any earlier filters, so for Letters the second call supersedes the
        // first. With maxLength 20, Letters gets a 20-character limit plus the letters filter;
        // with maxLength 0, it gets only the letters filter. Other types with maxLength 0 get no
        // filter here.
        if (field.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
        }
        if (field.getType() == KitUtils.FormFieldType.Letters) {
            if (field.getMaxLength() > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength()), KitUtils.getEditTextFilter()});
            } else {
                editText.setFilters(new InputFilter[]{KitUtils.getEditTextFilter()});
            }
        }
    }

    /**
     * Shows static HTML content in a WebView with file and content access turned off. The content
     * is sanitized, wrapped in a template with the appearance's colors, a 16 dp font and 16 dp
     * padding, and loaded with no base URL. Fieldset children use the secondary button background
     * color instead of the page background.
     */
    protected void addTextViewForField(FieldObject field) {
        View staticTextViewTextView = mLayoutInflater.inflate(R.layout.fms_static_text_layout, null);
        setViewBackground(staticTextViewTextView, field);
        staticTextViewTextView.setTag(field.getTagLookupId());

        WebView staticWebView = staticTextViewTextView.findViewById(R.id.staticWebView);
        staticWebView.getSettings().setAllowFileAccess(false);
        staticWebView.getSettings().setAllowContentAccess(false);

        Context context = staticWebView.getContext();

        float staticFontSize = KitUtils.convertDpToPixel(16, context);
        float htmlPadding = KitUtils.convertDpToPixel(16, context);

        int backgroundColor = appearance.getBackgroundColor();
        if(field.isFieldsetChildField()) {
            backgroundColor = appearance.getSecondaryButtonBackgroundColor();
        }
        setViewBackground(staticTextViewTextView, field);
        // The colors are passed as hex digits with the '#' stripped, so a color string of #336699
        // reaches the template as 336699.
        String formattedHtml = wrapHtml(
                context,
                HtmlUtils.sanitizeHtmlTags(field.getContent()),
                appearance.getSecondaryTextColorString().replace("#", ""),
                appearance.getAccentColorString().replace("#", ""),
                staticFontSize, htmlPadding
        );
        staticWebView.setBackgroundColor(backgroundColor);
        // A null base URL loads the HTML without an origin, and utf-8 tells the WebView how to
        // decode the string.
        staticWebView.loadDataWithBaseURL(null, formattedHtml, "text/html", "utf-8", null);
        contentLayoutAddView(field, staticTextViewTextView, mDefaultParams);
    }

    /**
     * Fills the wrapper_html string resource with five format arguments in this order: content,
     * text color, link color, font size, padding. The resource's placeholders must match that
     * order and those types (three strings, then two floats). Both sizes go through
     * HtmlUtils.dpToHtmlPx first.
     */
    private String wrapHtml(Context context, String contentHTML, String textColor, String linkColor,
                            float fontSize, float padding) {
        float staticFontSizeHtml = HtmlUtils.dpToHtmlPx(context, fontSize);
        float htmlPaddingHtml = HtmlUtils.dpToHtmlPx(context, padding);

        return context.getString(R.string.wrapper_html, contentHTML, textColor, linkColor, staticFontSizeHtml, htmlPaddingHtml);
    }

    /**
     * Builds first-name and last-name inputs under a header. Both inputs share one focus listener
     * and one editor listener keyed to the field's tag lookup id, so either one reports the same
     * field. Required fields get hints that mark both names as required, and a validation watcher
     * on each input. A positive maxLength limits each name separately.
     */
    protected void addPersonNameSectionForField(final FieldObject field) {
        View personNameRootLayout = mLayoutInflater.inflate(R.layout.fms_person_name_layout, null);
        setViewBackground(personNameRootLayout, field);
        personNameRootLayout.setTag(field.getTagLookupId());

        TextView personNameSectionHeaderTextView = (TextView) personNameRootLayout.findViewById(R.id.personNameSectionHeaderTextView);

        personNameSectionHeaderTextView.setText(field.getName());
        personNameSectionHeaderTextView.setTextColor(appearance.getAccentColor());

        TextView helperTextView = (TextView) personNameRootLayout.findViewById(R.id.helperTextView);
        if (isNullOrEmpty(field.getHelpText())) {
            helperTextView.setVisibility(View.GONE);
        } else {
            helperTextView.setVisibility(View.VISIBLE);
            helperTextView.setText(field.getHelpText());
            helperTextView.setTextColor(appearance.getSecondaryTextColor());
        }

        CustomTextInputLayout firstNameTextInputLayout = (CustomTextInputLayout) personNameRootLayout.findViewById(R.id.personNameFirstNameTextInputLayout);
        CustomTextInputLayout lastNameTextInputLayout = (CustomTextInputLayout) personNameRootLayout.findViewById(R.id.personNameLastNameTextInputLayout);

        CustomTextInputLayout personNameInputLayouts[] = {firstNameTextInputLayout, lastNameTextInputLayout};
        for (CustomTextInputLayout textLayout : personNameInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getSecondaryTextColor(), textLayout);
            setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), textLayout);
            setViewBackground(textLayout, field);
        }

        if (field.isRequired()) {
            firstNameTextInputLayout.setHint(mContext.getString(R.string.person_name_first_name_required));
            lastNameTextInputLayout.setHint(mContext.getString(R.string.person_name_last_name_required));
        }

        View.OnFocusChangeListener focusChangeListener = onFocusChangeListenerForViewTag(field.getTagLookupId(), field.getPlaceholder(),field.isRequired());
        TextView.OnEditorActionListener editorActionListener = onEditorActionListenerForViewTag(field.getTagLookupId());

        final TextInputEditText firstNameEditText = (TextInputEditText) personNameRootLayout.findViewById(R.id.personNameFirstName);
        final TextInputEditText lastNameEditText = (TextInputEditText) personNameRootLayout.findViewById(R.id.personNameLastName);

        if (field.getMaxLength() > 0) {
            // One LengthFilter instance is shared by both inputs; it holds only the limit, so
            // sharing it is harmless.
            InputFilter inputFilter = new InputFilter.LengthFilter(field.getMaxLength());
            firstNameEditText.setFilters(new InputFilter[]{inputFilter});
            lastNameEditText.setFilters(new InputFilter[]{inputFilter});
        }
        final TextInputEditText editText[] = {firstNameEditText, lastNameEditText};

        for (TextInputEditText textInputEditText : editText) {
            setEditTextStyle(textInputEditText);
            textInputEditText.setOnFocusChangeListener(focusChangeListener);
            textInputEditText.setOnEditorActionListener(editorActionListener);
            if (field.isRequired()) {
                setTextInputLayoutValidation(textInputEditText, field);
            }
        }
        contentLayoutAddView(field, personNameRootLayout, mDefaultParams);
    }

    /**
     * Builds five address inputs under a header, all sharing one focus listener and one editor
     * listener keyed to the field's tag lookup id. For required fields only line one, city, state
     * and zip get required hints; line two keeps its layout hint. Every input still gets the
     * validation watcher. A positive maxLength limits each input separately.
     */
    protected void addAddressForField(final FieldObject field) {
        View addressRootLayout = mLayoutInflater.inflate(R.layout.fms_address_layout, null);
        setViewBackground(addressRootLayout, field);
        addressRootLayout.setTag(field.getTagLookupId());

        TextView addressSectionHeader = (TextView) addressRootLayout.findViewById(R.id.addressSectionHeader);

        addressSectionHeader.setText(field.getName());
        addressSectionHeader.setTextColor(appearance.getAccentColor());

        TextView helperTextView = (TextView) addressRootLayout.findViewById(R.id.helperTextView);
        if (isNullOrEmpty(field.getHelpText())) {
            helperTextView.setVisibility(View.GONE);
        } else {
            helperTextView.setVisibility(View.VISIBLE);
            helperTextView.setText(field.getHelpText());
            helperTextView.setTextColor(appearance.getSecondaryTextColor());
        }

        CustomTextInputLayout addressLineOneTextInputLayout = (CustomTextInputLayout) addressRootLayout.findViewById(R.id.addressLineOneTextInputLayout);
        CustomTextInputLayout addressLineTwoTextInputLayout = (CustomTextInputLayout) addressRootLayout.findViewById(R.id.addressLineTwoTextInputLayout);
        CustomTextInputLayout addressCityTextInputLayout = (CustomTextInputLayout) addressRootLayout.findViewById(R.id.addressCityTextInputLayout);
        CustomTextInputLayout addressStateTextInputLayout = (CustomTextInputLayout) addressRootLayout.findViewById(R.id.addressStateTextInputLayout);
        com.norrevex.fmskit.utils.CustomTextInputLayout addressZipCodeTextInputLayout = (CustomTextInputLayout) addressRootLayout.findViewById(R.id.addressZipCodeTextInputLayout);

        CustomTextInputLayout addressInputLayouts[] = {
                addressLineOneTextInputLayout,
                addressLineTwoTextInputLayout,
                addressCityTextInputLayout,
                addressStateTextInputLayout,
                addressZipCodeTextInputLayout};

        for (CustomTextInputLayout textLayout : addressInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getSecondaryTextColor(), textLayout);
            setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), textLayout);
        }

        if (field.isRequired()) {
            addressLineOneTextInputLayout.setHint(mContext.getString(R.string.address_line_one_required));
            addressCityTextInputLayout.setHint(mContext.getString(R.string.address_city_required));
            addressStateTextInputLayout.setHint(mContext.getString(R.string.address_state_required));
            addressZipCodeTextInputLayout.setHint(mContext.getString(R.string.address_zip_code_required));
        }

        View.OnFocusChangeListener focusChangeListener = onFocusChangeListenerForViewTag(field.getTagLookupId(), field.getPlaceholder(), field.isRequired());
        TextView.OnEditorActionListener editorActionListener = onEditorActionListenerForViewTag(field.getTagLookupId());

        final TextInputEditText lineOneEditText = (TextInputEditText) addressRootLayout.findViewById(R.id.addressLineOne);
        final TextInputEditText lineTwoEditText = (TextInputEditText) addressRootLayout.findViewById(R.id.addressLineTwo);
        final TextInputEditText cityEditText = (TextInputEditText) addressRootLayout.findViewById(R.id.addressCity);
        final TextInputEditText stateEditText = (TextInputEditText) addressRootLayout.findViewById(R.id.addressState);
        final TextInputEditText zipcodeEditText = (TextInputEditText) addressRootLayout.findViewById(R.id.addressZipCode);

        // Starts as an empty array and becomes a single LengthFilter only for a positive
        // maxLength; it is applied only in that case.
        InputFilter[] inputFilter = new InputFilter[0];
        if (field.getMaxLength() > 0) {
            inputFilter = new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())};
        }
        final TextInputEditText editText[] = {lineOneEditText, lineTwoEditText, cityEditText, stateEditText, zipcodeEditText};
        for (TextInputEditText textInputEditText : editText) {
            setEditTextStyle(textInputEditText);
            textInputEditText.setOnFocusChangeListener(focusChangeListener);
            textInputEditText.setOnEditorActionListener(editorActionListener);
            if(field.getMaxLength() > 0){
                textInputEditText.setFilters(inputFilter);
            }
            if (field.isRequired()) {
                setTextInputLayoutValidation(textInputEditText, field);
            }
        }

        // The zip code is the last input but uses Next, so the editor listener re-checks
        // conditions without hiding the keyboard or clearing focus.
        zipcodeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        contentLayoutAddView(field, addressRootLayout, mDefaultParams);
    }

    /**
     * Finds the field's root view by tag inside mContentLayout, then the edit text by id. Only
     * views built through addEditTextWithDetails have that id. The tag must belong to a view
     * already added, because the result of findViewWithTag is used directly.
     */
    private TextInputEditText findEditTextForTag(String tagLookupId) {
        View viewRootElement = mContentLayout.findViewWithTag(tagLookupId);
        TextInputEditText editText = viewRootElement.findViewById(R.id.editableTextInputEditText);
        return editText;
    }

    /**
     * Builds the date field on the shared text input. Every change is checked against the
     * web-service date format: a match clears the error, calls update and runs a condition check,
     * and anything else shows the format error. Focus and click both open the picker; the click
     * covers a tap while the field already has focus.
     */
    protected void addDatePickerForField(final FieldObject field, final DatePickerDialog.OnDateSetListener dp) {
        final TextInputEditText editText = addEditTextWithDetails(
                field.getTagLookupId(),
                field.getCombinedNamePlaceholder(),
                field.getHelpText(),
                field.getAnswer(),
                InputType.TYPE_DATETIME_VARIATION_DATE, true, field);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(KitUtils.isValidDateForFormat(charSequence.toString(), KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_SEND)){
                    editText.setError(null);
                    mCheckCondListener.update(field.getTagLookupId(), false);
                    mCheckCondListener.checkForKey(field.getTagLookupId());
                }else{
                    editText.setError(mContext.getString(R.string.date_format_error));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // show date picker when the text field is in focus
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // This replaces the focus listener from addEditTextWithDetails, so date fields get no
            // delayed hint, focus styling or required error on blur.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCheckCondListener.update(field.getTagLookupId(), false);
                    showDatePickerWithListenerAndTitleForView(dp, field.getCombinedNamePlaceholder(), field.getTagLookupId());
                }
            }
        });

        // show date picker when the text field is clicked
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerWithListenerAndTitleForView(dp, field.getCombinedNamePlaceholder(), field.getTagLookupId());
            }
        });
    }


    /**
     * Opens the dialog on today's date with the year picker first and a dark theme unless the
     * appearance is light. The action color is used for accent and buttons, and the dialog is
     * dismissed when its host pauses. The tag is passed along with the dialog to mShowDP, which
     * must be set.
     */
    protected void showDatePickerWithListenerAndTitleForView(DatePickerDialog.OnDateSetListener dateSetListener, String title, String tag) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setThemeDark(!appearance.isLightTheme());
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(true);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(appearance.getActionColor());
        dpd.setCancelColor(appearance.getActionColor());
        dpd.setOkColor(appearance.getActionColor());
        dpd.setTitle(title);

        Calendar last = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        // WEEK_OF_MONTH offsets of -1 and +1 move the date by seven days, so a Wednesday gives the
        // Wednesdays before and after. Together with today, three days are highlighted.
        current.add(Calendar.WEEK_OF_MONTH, -1);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.WEEK_OF_MONTH, 1);
        Calendar[] days = {last, current, next};
        dpd.setHighlightedDays(days);

        mShowDP.showDatePickerWithTag(dpd, tag);
    }

    /**
     * The dropdown is a text input with TYPE_NULL, so no keyboard editing happens and a bottom
     * sheet supplies the value instead. Gaining focus calls update and opens the sheet, and losing
     * focus re-checks conditions. The click listener reopens the sheet when the field already has
     * focus.
     */
    protected void addDropdownField(FieldObject field) {
        final TextInputEditText editText = addEditTextWithDetails(
                field.getTagLookupId(),
                field.getCombinedNamePlaceholder(),
                field.getHelpText(),
                field.getAnswer(),
                InputType.TYPE_NULL, true, field);

        editText.setOnFocusChangeListener((view, hasFocus) -> {
            handleFocusStyling(view);

            if (hasFocus) {
                mCheckCondListener.update(field.getTagLookupId(), false);
                showBottomSheetSelectorForField(field);
            } else {
                mCheckCondListener.checkForKey(field.getTagLookupId());
            }
        });

        editText.setOnClickListener(view -> showBottomSheetSelectorForField(field));
    }

    /**
     * Signature fields are built by the DigitalSignature companion, which receives this builder.
     */
    private void addDigitalSignatureField(FieldObject field) {
        DigitalSignature.Companion.addDigitalSignatureField(this, field);
    }

    /**
     * An empty state array matches every state, so this list gives the underline the secondary
     * text color whether or not the view is focused. Views that are not TextInputEditText are left
     * alone.
     */
    protected void handleFocusStyling(View view) {
        if (view instanceof TextInputEditText) {
            ColorStateList accentTint = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{appearance.getSecondaryTextColor()}
            );
            ((TextInputEditText) view).setBackgroundTintList(accentTint);
        }
    }

    /**
     * Opens the bottom sheet with a "none selected" row followed by the field's payment items or
     * options. Only the first answer index counts as the current choice, and that row is marked
     * selected.
     */
    protected void showBottomSheetSelectorForField(FieldObject field) {
        final Object previousItem;

        if (field.getAnswerIndices() != null && field.getAnswerIndices().length > 0) {
            if (field.isPaymentField()) {
                previousItem = field.getItems().get(field.getAnswerIndices()[0]);
            } else {
                previousItem = field.getOptions().get(field.getAnswerIndices()[0]);
            }
        } else {
            previousItem = null;
        }

        final List<BottomSheetSelectorItem<?>> allItems = new ArrayList<>();
        final String noneSelectedText = mContext.getString(R.string.none_selected);
        allItems.add(new BottomSheetSelectorItem<>(noneSelectedText, previousItem == null, null));

        if (field.isPaymentField()) {
            for (final PaymentItemObject item : field.getItems()) {

                // An entry stays enabled when it has no quantity, a quantity above zero, or is
                // already selected. For example, quantity 0 and not selected disables it, but
                // quantity 0 while already selected keeps it choosable.
                final boolean enabled = item.getQuantity() == null || item.getQuantity() > 0 || field.getSelectedPaymentItems().contains(item);
                // The selected mark uses reference equality, which holds because previousItem was
                // taken from this same list.
                allItems.add(new BottomSheetSelectorItem<>(item.getListValue(), item == previousItem, item, null, enabled));
            }
        } else {
            for (final OptionObject option : field.getOptions()) {
                final boolean enabled = option.getQuantity() == null || option.getQuantity() > 0 || field.getSelectedOptions().contains(option);
                allItems.add(new BottomSheetSelectorItem<>(option.getListValue(), option == previousItem, option, null, enabled));
            }
        }

        bottomSheetSelectorViewModel.initialize(allItems, field.getCombinedNamePlaceholder(), false, true, false);
        // A new observer is added to the shared event on every call, tied to the activity's
        // lifecycle. The event keeps only the latest observer, so earlier calls' observers do not
        // fire.
        bottomSheetSelectorViewModel.getItemSelectedEvent().observe(fragmentActivity, selectedEvent -> {

            // The edit text is looked up by tag when the event arrives. Clearing its focus runs
            // the dropdown's focus-loss branch, which re-checks conditions.
            final TextInputEditText editText = findEditTextForTag(field.getTagLookupId());
            editText.clearFocus();

            // A null value is the "none selected" row. With no earlier answer there is nothing to
            // undo; otherwise the answer captured when the sheet opened is deselected according to
            // its type.
            if (selectedEvent.getValue() == null) {
                if (previousItem == null) { return; }

                if (previousItem instanceof PaymentItemObject) {
                    DropdownFieldHelper.deselectPaymentItem(editText, (PaymentItemObject) previousItem, this, field);
                } else {
                    DropdownFieldHelper.deselectOption(editText, (OptionObject) previousItem, this, field);
                }
            } else {
                if (field.isPaymentField()) {
                    DropdownFieldHelper.selectPaymentItem(editText, selectedEvent.getValue(), this, field);
                } else {
                    DropdownFieldHelper.selectOption(editText, selectedEvent.getValue(), this, field);
                }
            }
        });

        // Shown under the tag bottomSheetSelector only after the view model has been initialised
        // and observed.
        final BottomSheetSelectorFragment selectorFragment = new BottomSheetSelectorFragment<>();
        selectorFragment.show(fragmentActivity.getSupportFragmentManager(), "bottomSheetSelector");
    }

    /**
     * Builds, but does not show, the dialog for an "Other" answer. Payment fields ask for a name
     * and then an amount; cancelling the name step uses the stock "other" name and still asks for
     * the amount. Non-payment fields ask once for text. For both, empty input and cancelling by
     * touching outside are allowed only when the field is not required.
     */
    protected MaterialDialog.Builder getOtherOptionBuilder(final View view, final FieldObject field) {
        if (field.isPaymentField()) {
            return getMaterialDialogBuilder().title(field.getCombinedNamePlaceholder())
                    .content(R.string.button_list_item_name_title)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .canceledOnTouchOutside(!field.isRequired())
                    .autoDismiss(false)
                    .onPositive((dialog, action) -> otherOptionPositiveClick(field, dialog))
                    .cancelListener(dialog -> {
                        field.setAnswerName(FmsApplication.application.getString(R.string.other));
                        showOtherOptionPriceInput(view, field);
                    })
                    .input(R.string.button_list_item_name_hint,
                            R.string.input_name_prefill,
                            !field.isRequired(),
                            (materialDialog, charSequence) -> {

                                // A blank name on a required field stops here without moving to
                                // the amount step. Otherwise an empty name falls back to the stock
                                // "other" text; typing "Gift" sets the answer name to "Gift".
                                if (field.isRequired() && isNullOrEmptyOrWhitespace(materialDialog.getInputEditText().getText().toString())) {
                                    return;
                                }

                                field.setAnswerName(!TextUtils.isEmpty(charSequence.toString()) ? charSequence.toString() : materialDialog.getContext().getString(R.string.other));
                                showOtherOptionPriceInput(view, field);
                            });
        } else {

            return getMaterialDialogBuilder().title(field.getCombinedNamePlaceholder())
                    .content(R.string.other_button_title)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .canceledOnTouchOutside(!field.isRequired())
                    .input(R.string.other_input_hint,
                            R.string.other_input_prefill,
                            !field.isRequired(),
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    otherOptionValidationInputNonPayment(view, field, input);
                                }
                            });
        }
    }

    /**
     * Shows the amount dialog, with the chosen name as its content. Cancelling applies the default
     * price string as the amount. Because autoDismiss is off, only otherOptionValidationPositive
     * closes the dialog, and only after the amount passes its checks.
     */
    private void showOtherOptionPriceInput(View view, FieldObject field) {
        getMaterialDialogBuilder().title(field.getCombinedNamePlaceholder())
                .content(field.getAnswerName())
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .autoDismiss(false)
                .cancelListener(dialog -> {
                    otherOptionValidationInputPayment(field.getAnswerName(), view, field, FmsApplication.application.getString(R.string.other_option_default_price));
                })
                .onPositive((dialog, action) -> otherOptionValidationPositive(field, dialog))
                .input(R.string.button_list_item_amount_hint,
                        R.string.input_prefill,
                        (dialog, sequence) -> otherOptionValidationInputPayment(field.getAnswerName(), view, field, sequence))
                .show();
    }

    /**
     * Builds the label for a non-payment "Other" answer and writes it into the view. A
     * single-choice list gives "Other: blue" for the input blue. A checkbox labelled "Something
     * else" gives "Something else: blue". The raw input is stored separately as the other answer
     * and marked selected; for other view types only the field is updated.
     */
    private void otherOptionValidationInputNonPayment(View view, FieldObject field, CharSequence charSequence) {
        String answerChoice = charSequence.toString();

        if (field.isSingleChoiceList()) {
            answerChoice = "Other: " + answerChoice;
        } else if (view instanceof EditText) {
            answerChoice = (((EditText) view).getText() + ": " + answerChoice);
        } else if (view instanceof CheckBox) {
            answerChoice = (((CheckBox) view).getText() + ": " + answerChoice);
        } else if (view instanceof RadioButton) {
            answerChoice = (((RadioButton) view).getText() + ": " + answerChoice);
        }

        if (view instanceof EditText) {
            ((EditText) view).setText(answerChoice);
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setText(answerChoice);
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setText(answerChoice);
        }

        field.setOtherAnswer(charSequence.toString());
        field.setOtherAnswerSelected(true);
    }

    /**
     * Applies a payment "Other" amount. Empty input changes nothing. Otherwise the view shows
     * "name: amount", the amount without a leading currency symbol is stored as the other answer,
     * and a numeric amount is reported. For example, name Gift and input 25 give the label "Gift:
     * 25", the other answer "25", and updateAmountsMap(field, 25.0, true).
     */
    private void otherOptionValidationInputPayment(String answerName, View view, FieldObject field, CharSequence charSequence) {
        String answerChoice;
        boolean inputView = false;
        double selectedOptionAmnt = 0.0;
        if (charSequence == null || charSequence.length() < 1) {
            return;
        }

        answerChoice = answerName + ": " + charSequence.toString();

        if (view instanceof EditText) {
            inputView = true;
            ((EditText) view).setText(answerChoice);
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setText(answerChoice);
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setText(answerChoice);
        }

        String otherOptionNumber = charSequence.toString();
        // Only a leading currency symbol is removed, so the stored and reported value is the bare
        // number.
        if (charSequence.toString().startsWith(mContext.getString(R.string.currency_symbol))) {
            otherOptionNumber = charSequence.toString().substring(1);
        }

        field.setOtherAnswer(otherOptionNumber);
        field.setOtherAnswerSelected(true);

        for (Integer index : field.getAnswerIndices()) {
            PaymentItemObject oldAmount = field.getItems().get(index);
            selectedOptionAmnt = oldAmount.getAmount();
        }

        // NumberUtils.isNumber accepts forms such as 25 or 12.50. Text such as abc still sets the
        // label and the other answer, but no amount is reported.
        if (NumberUtils.isNumber(otherOptionNumber)) {
            mUpdateAmntListener.updateAmountsMap(field, Double.parseDouble(otherOptionNumber), true);
            double newAmount = Double.parseDouble(otherOptionNumber);
        }
        // For single-choice lists the selected indices are cleared and a zero amount is reported
        // with false. Other lists only have the label written to the view again.
        if (field.isSingleChoiceList()) {
            field.setAnswerIndices(new Integer[0]);
            mUpdateAmntListener.updateAmountsMap(field, 0, false);
        } else if (inputView) {
            ((EditText) view).setText(answerChoice);
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setText(answerChoice);
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setText(answerChoice);
        }
    }

    /**
     * Validates the amount dialog in three steps, each showing a toast and keeping the dialog open
     * on failure: a required field must not be blank, the cleaned text must be numeric, and a
     * required amount must be at least 0.01. For example, 0.004 is rejected on a required field,
     * while 0 is accepted on an optional one.
     */
    private void otherOptionValidationPositive(FieldObject field, MaterialDialog materialDialog) {
        if (field.isRequired() && isNullOrEmptyOrWhitespace(materialDialog.getInputEditText().getText().toString())) {
            Toast.makeText(mContext, "Amount is required", Toast.LENGTH_SHORT).show();
            return;
        }

        String amount = cleanEnteredAmount(materialDialog);

        if (!NumberUtils.isNumber(amount)) {
            Toast.makeText(mContext, "Valid amount required", Toast.LENGTH_SHORT).show();
            return;
        }

        if (field.isRequired() && Double.parseDouble(amount) < 0.01) {
            Toast.makeText(mContext, "Value must be an amount and cannot be $0.00", Toast.LENGTH_SHORT).show();
            return;
        }

        materialDialog.dismiss();
    }

    /**
     * The name dialog's positive check: only a blank required name keeps it open.
     */
    private void otherOptionPositiveClick(FieldObject field, MaterialDialog materialDialog) {
        if (field.isRequired() && isNullOrEmptyOrWhitespace(materialDialog.getInputEditText().getText().toString())) {
            Toast.makeText(mContext, R.string.error_materialdialog_text_required, Toast.LENGTH_SHORT).show();
            return;
        }

        materialDialog.dismiss();
    }

    /**
     * Removes the first character when the input starts with the currency_symbol string, so that
     * symbol followed by 12.50 becomes 12.50. Input without the symbol is returned unchanged.
     */
    private String cleanEnteredAmount(MaterialDialog materialDialog) {
        String currentEnteredAmount = materialDialog.getInputEditText().getText().toString();

        if (currentEnteredAmount.startsWith(mContext.getString(R.string.currency_symbol))) {
            return currentEnteredAmount.toString().substring(1);
        }

        return currentEnteredAmount;
    }


    /**
     * Fieldset fields and their children are inserted just before their fieldset's END marker
     * view; everything else is appended. If the marker sits at index 7, the new view takes index 7
     * and the marker moves to 8, so later children of that fieldset stay in order ahead of it.
     */
    public void contentLayoutAddView(FieldObject field, View view, LinearLayout.LayoutParams params) {
        if (isACopiedFieldset(field)) {
            // A fieldset itself has no parent id, so it falls back to its own id and finds its own
            // END marker.
            String fieldsetParentId = (field.getFieldSetParentId() != null) ?
                    field.getFieldSetParentId() :
                    field.getId();

            String endTagId = FieldObject.getTagLookupIdFromParts(fieldsetParentId, "END");

            View endFieldsetView = mContentLayout.findViewWithTag(endTagId);

            // indexOfChild returns -1 when no marker is found, and ViewGroup.addView with index -1
            // appends at the end.
            int indexOfEndView = mContentLayout.indexOfChild(endFieldsetView);

            mContentLayout.addView(view, indexOfEndView, params);
        } else {
            mContentLayout.addView(view, params);
        }
    }

    /**
     * Both fieldsets and their child fields count here, so every view belonging to a fieldset is
     * placed before its END marker.
     */
    private boolean isACopiedFieldset(FieldObject field) {
        return field.isFieldset() || field.isFieldsetChildField();
    }


    /**
     * Subclasses can override this hook. Here star-rating fields add no view, yet
     * addElementToLayout still reports them as found.
     */
    protected void addStarRatingForField(FieldObject field) {
        // No-op by default
    }

}
