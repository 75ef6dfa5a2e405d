/*
 * Loads and renders a saved submission when the activity is created, taking the form from its JSON
 * extra and the submission from its parcelable extra. The form's fields are turned into read-only
 * views by FormSubmissionElementsBuilder, which matches each field against the submitted values
 * and then appends the total. The kit's appearance is read when the activity is constructed, so
 * FmsApplication.initWith must have run earlier in the process.
 */
package com.norrevex.fmskit.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.details.FormSubmissionElementsBuilder;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.SubmissionObject;
import com.norrevex.fmskit.models.SubmissionValueObject;
import com.norrevex.fmskit.utils.CompatUtils;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.ErrorHandler;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.databinding.ActivitySubmissionDetailsBinding;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.List;

/**
 * Shows one of the user's submissions read-only: the form's title, banner and description, then
 * each field with the submitted answer and the total. The submission list passes the submission
 * JSON, whose form and values FormObject reads, and the SubmissionObject itself.
 */
public class SubmissionDetailsActivity extends BaseFormActivity {

    /**
     * Read once per activity instance, so a later change to the host's appearance applies only to
     * screens opened afterwards.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySubmissionDetailsBinding binding = ActivitySubmissionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SubmissionObject submission = getIntent().getParcelableExtra("SubmissionObject");
        FormObject formObject;
        try {
            // A missing or malformed JSON extra throws here; the error is reported, and the screen
            // closes before any view is filled.
            formObject = new FormObject(new JSONObject(getIntent().getStringExtra(Constants.argFormJsonObject)));
        } catch (Exception e) {
            ErrorHandler.onError(e);
            finish();
            return;
        }

        // The title comes from the submission, while the description below comes from the parsed
        // form.
        binding.formTitle.setText(submission.getFormTitle());
        binding.formTitle.setTextColor(appearance.getPrimaryTextColor());
        if (KitUtils.isNullOrEmpty(formObject.getDescription())) {
            binding.formDescription.setVisibility(View.GONE);
        } else {
            // The description is HTML; compact mode separates block elements with single line
            // breaks.
            binding.formDescription.setText(CompatUtils.fromHtml(formObject.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            binding.formDescription.setTextColor(appearance.getSecondaryTextColor());
        }
        if (submission.isHasImageUrl()) {
            Picasso.with(this).load(submission.getFormImageUrl()).into(binding.bannerImageView);
        } else {
            // Hiding the card rather than the image view removes the banner's whole frame when
            // there is no image.
            binding.bannerCardView.setVisibility(View.GONE);
        }
        binding.responsesHeaderTextView.setTextColor(appearance.getAccentColor());
        // A submission is only shown, never sent again.
        binding.submitFormButton.setVisibility(View.GONE);

        // The submitted values are read once, then shared by every field row and by the total.
        List<SubmissionValueObject> submissionValues = formObject.getSubmissionValues();
        FormSubmissionElementsBuilder builder = new FormSubmissionElementsBuilder(formObject,
                binding.formContentView, getLayoutInflater(), this);
        // Rows are appended in the form's field order.
        for (FieldObject field : formObject.getFields()) {
            builder.addElementToLayout(field, submissionValues, null);
        }
        // Added after the loop so the total sits below the last field.
        builder.addTotalToLayout(submissionValues);
    }
}
