/*
 * Builds a form's digital-signature field in two forms: a read-only view of an already submitted
 * signature image, and an editable field where the user types a full name and then either renders
 * it in a chosen font or draws it in a dialog. In the editable field, the radio buttons, the name
 * box and the signature area all call validateName. It first resets any shown signature, then
 * accepts only a trimmed name containing a space. A finished bitmap goes to the builder's
 * signatureViewModel for upload. The upload-state observer writes the returned URL into the hidden
 * fileUrl view, enables or disables the submit button and swaps the placeholder for the image.
 * setupViewModel must give the view model its upload URL before any upload can start, so
 * addDigitalSignatureField calls it first.
 */
package com.norrevex.fmskit.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputEditText
import com.norrevex.FmsApplication
import com.norrevex.fmskit.interfaces.IUserDetailsProvider
import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.SignatureFontItem
import com.norrevex.fmskit.list.SignatureFragment
import com.norrevex.fmskit.models.FieldObject
import com.norrevex.fmskit.models.FormObject
import com.norrevex.fmskit.models.SubmissionValueObject
import com.norrevex.fmskit.network.CallState
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.services.FMSKitServices
import com.norrevex.fmskit.utils.CustomTextInputLayout
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.TextWatcherAdapter
import com.norrevex.genesisapp.R
import com.squareup.picasso.Picasso

import java.util.Locale

/**
 * Holds only companion functions and keeps no state of its own; all state lives in the inflated
 * views, the FieldObject and the builder's view models.
 */
class DigitalSignature {

    companion object {

        /**
         * Read-only display: shows the first submission value that belongs to this field, has a
         * key ending in ":fileUrl" and passes the fieldset check, loading its value as an image
         * URL. If no value matches, the layout is never added, so the field is left out entirely
         * rather than shown empty.
         */
        fun addDigitalSignatureForFieldSubmission(
            elementsBuilder: FormSubmissionElementsBuilder,
            fieldObject: FieldObject,
            submissionValueObjects: List<SubmissionValueObject>
        ) {
            val fieldLayout = elementsBuilder.mLayoutInflater.inflate(R.layout.fms_submission_signature_layout, null)
            val signatureImageView = fieldLayout.findViewById<ImageView>(R.id.signatureImageView)

            setupStyledText(
                fieldLayout,
                R.id.fieldTitle,
                FmsApplication.appearance().primaryTextColor,
                fieldObject.name
            )
            var signatureImageExists = false

            for (submissionValueObj in submissionValueObjects) {

                if (submissionValueObj.fieldId == fieldObject.id) {

                    // Both sides are lowercased with Locale.US, so the suffix test ignores case; a
                    // key such as "sig:FILEURL" also matches.
                    if (submissionValueObj.key.lowercase(Locale.US).endsWith(":fileUrl".lowercase(Locale.US))) {

                        if(elementsBuilder.checkFieldsetMatchIfApplicable(fieldObject, submissionValueObj)) {

                            Picasso.with(elementsBuilder.mContext).load(submissionValueObj.value).into(signatureImageView)

                            signatureImageExists = true

                            // Stops at the first match, so only one signature image is ever loaded
                            // for a field.
                            break
                        }
                    }
                }
            }

            if (signatureImageExists) {
                elementsBuilder.mContentLayout.addView(fieldLayout, elementsBuilder.mDefaultParams)
            }
        }

        /**
         * Editable field: inflates and styles the layout, wires every listener, and adds the
         * layout to the form only after the wiring is done.
         */
        fun addDigitalSignatureField(elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
            // Runs before anything else so the signature view model already holds the upload URL
            // when a tap starts an upload.
            setupViewModel(elementsBuilder)

            val fieldLayout = setupLayout(elementsBuilder, fieldObject)
            val fileUrlTextView = fieldLayout.findViewById<TextView>(R.id.fileUrl)
            val selectedFontStyleName = fieldLayout.findViewById<TextView>(R.id.selectedFontStyleName)
            val fullNameTextInputLayout = fieldLayout.findViewById<CustomTextInputLayout>(R.id.fullNameTextInputLayout)
            val fullNameEditText = fieldLayout.findViewById<TextInputEditText>(R.id.fullName)
            val errorTextView = setupStyledText(
                fieldLayout,
                R.id.errorTextView,
                ContextCompat.getColor(elementsBuilder.mContext, android.R.color.holo_red_light)
            )
            setupStyledText(
                fieldLayout,
                R.id.fieldTitle,
                FmsApplication.appearance().primaryTextColor,
                fieldObject.name
            )
            val fieldDescription = setupStyledText(
                fieldLayout,
                R.id.fieldDescription,
                FmsApplication.appearance().secondaryTextColor,
                fieldObject.helpText
            )
            val optionalText = setupStyledText(
                fieldLayout,
                R.id.optionalText,
                FmsApplication.appearance().primaryTextColor,
                elementsBuilder.mContext.getString(R.string.optional)
            )

            // Required fields hide the help text; optional fields instead show the "optional"
            // label.
            if (fieldObject.isRequired) {
                fieldDescription.visibility = View.GONE
            }

            if (!fieldObject.isRequired) {
                optionalText.visibility = View.VISIBLE
            }

            val signatureFontChooserTextInputLayout = fieldLayout.findViewById<CustomTextInputLayout>(R.id.signatureFontChooserTextInputLayout)
            val signatureFontChooserEditText = fieldLayout.findViewById<TextInputEditText>(R.id.signatureFontChooser)

            // The font chooser acts as a picker, not a text box: no keyboard opens on focus, and
            // its typeface previews the current font, which textAsBitmap later reads.
            signatureFontChooserEditText.showSoftInputOnFocus = false
            signatureFontChooserEditText.typeface = ResourcesCompat.getFont(elementsBuilder.mContext, R.font.dancing_script)
            selectedFontStyleName.text = SignatureFontItem.availableFonts(elementsBuilder.mContext)[0].name
            signatureFontChooserEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            val signatureRBGroup = fieldLayout.findViewById<RadioGroup>(R.id.signatureRBGroup)
            val selectStyleRBButton = fieldLayout.findViewById<RadioButton>(R.id.selectStyleRB)
            val drawRBButton = fieldLayout.findViewById<RadioButton>(R.id.drawRB)

            selectStyleRBButton.setTextColor(FmsApplication.appearance().secondaryTextColor)
            selectStyleRBButton.buttonTintList = ColorStateList.valueOf(FmsApplication.appearance().actionColor)
            drawRBButton.setTextColor(FmsApplication.appearance().secondaryTextColor)
            drawRBButton.buttonTintList = ColorStateList.valueOf(FmsApplication.appearance().actionColor)

            val signatureConstraintLayout = fieldLayout.findViewById<ConstraintLayout>(R.id.signatureConstraintLayout)

            val signatureHolderPlaceholderTextView = setupStyledText(
                fieldLayout,
                R.id.signatureHolderPlaceholderTextView,
                ContextCompat.getColor(elementsBuilder.mContext, R.color.darkGrayText),
                elementsBuilder.mContext.getString(R.string.tap_here_to_sign)
            )

            setupStyledText(
                fieldLayout,
                R.id.signatureDisclaimer,
                FmsApplication.appearance().secondaryTextColor,
                elementsBuilder.mContext.getString(R.string.signature_disclaimer)
            )

            val signatureImageView = fieldLayout.findViewById<ImageView>(R.id.signatureImageView)
            val signatureImageViewClear = fieldLayout.findViewById<ImageView>(R.id.signatureImageViewClear)

            signatureImageViewClear.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        elementsBuilder.mContext,
                        R.color.grayImage
                    )
                )
            )

            // The layout's background must be a GradientDrawable for this cast to succeed; it is
            // recoloured and given a 4-pixel stroke, and the children are clipped to its outline.
            val signatureConstraintLayoutBackground = signatureConstraintLayout.background as GradientDrawable
            signatureConstraintLayoutBackground.setColor(
                ContextCompat.getColor(
                    elementsBuilder.mContext,
                    R.color.backgroundColorLight
                )
            )
            signatureConstraintLayoutBackground.setStroke(4, FmsApplication.appearance().secondaryTextColor)
            signatureConstraintLayout.clipToOutline = true

            styleInputTextLayout(elementsBuilder, fullNameTextInputLayout, fullNameEditText, fieldObject)
            styleInputTextLayout(elementsBuilder, signatureFontChooserTextInputLayout, signatureFontChooserEditText, fieldObject)

            // Resets the field to the empty "tap to sign" state and clears the stored upload URL,
            // so no earlier signature remains attached.
            val clearSignature = {
                signatureImageViewClear.visibility = View.GONE
                signatureImageView.visibility = View.GONE
                signatureHolderPlaceholderTextView.visibility = View.VISIBLE
                fileUrlTextView.text = ""
            }

            // Switching mode calls validateName with checkboxChanged true. That call discards any
            // uploaded signature and decides whether the font chooser is shown for the new mode.
            drawRBButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    validateName(
                        fullNameEditText.text,
                        fileUrlTextView,
                        errorTextView,
                        signatureFontChooserTextInputLayout,
                        signatureHolderPlaceholderTextView,
                        signatureImageViewClear,
                        signatureImageView,
                        signatureRBGroup,
                        true
                    )
                }
            }
            selectStyleRBButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    validateName(
                        fullNameEditText.text,
                        fileUrlTextView,
                        errorTextView,
                        signatureFontChooserTextInputLayout,
                        signatureHolderPlaceholderTextView,
                        signatureImageViewClear,
                        signatureImageView,
                        signatureRBGroup,
                        true
                    )
                }
            }

            // Tapping does nothing while a signature image is shown; the clear icon must be used
            // first. Otherwise the name must pass validation before a signature is made.
            signatureConstraintLayout.setOnClickListener {
                if (!(signatureImageView.visibility == View.VISIBLE && signatureImageView.drawable != null)) {
                    if (validateName(
                            fullNameEditText.text,
                            fileUrlTextView,
                            errorTextView,
                            signatureFontChooserTextInputLayout,
                            signatureHolderPlaceholderTextView,
                            signatureImageViewClear,
                            signatureImageView,
                            signatureRBGroup,
                            false
                        )
                    ) {
                        // Style mode renders the trimmed name at text size 86 in the chooser's
                        // typeface and uploads it at once. Draw mode opens the drawing dialog
                        // instead.
                        if (signatureRBGroup.checkedRadioButtonId == R.id.selectStyleRB) {
                            val renderedSignature = textAsBitmap(
                                fullNameEditText.text.toString().trim(),
                                86f,
                                signatureFontChooserEditText,
                                elementsBuilder
                            )
                            if (renderedSignature != null) {
                                uploadSignatureBitmap(fieldObject, renderedSignature, elementsBuilder)
                            }
                        } else {
                            showSignatureDialog(fieldObject, elementsBuilder)
                        }
                    }
                }
            }

            // Clearing is local only: it hides the image and empties fileUrl without contacting
            // the view model.
            signatureImageViewClear.setOnClickListener {
               clearSignature()
            }

            // Every focus change updates the styling. Gaining focus also opens the font sheet,
            // because the first tap on an unfocused field may only focus it.
            signatureFontChooserEditText.setOnFocusChangeListener { view, hasFocus ->
                elementsBuilder.handleFocusStyling(view)
                if (hasFocus) {
                    showBottomSheetSelectorForSignature(
                        fieldObject,
                        signatureFontChooserEditText,
                        signatureHolderPlaceholderTextView,
                        signatureImageView,
                        signatureImageViewClear,
                        selectedFontStyleName,
                        elementsBuilder
                    )
                }
            }

            signatureFontChooserEditText.setOnClickListener {
                showBottomSheetSelectorForSignature(
                    fieldObject,
                    signatureFontChooserEditText,
                    signatureHolderPlaceholderTextView,
                    signatureImageView,
                    signatureImageViewClear,
                    selectedFontStyleName,
                    elementsBuilder
                )
            }

            // Any edit to the name invalidates the current signature. After resetting and
            // validating, the trimmed name is copied into the font chooser, so it previews the
            // name in the selected font.
            fullNameEditText.addTextChangedListener( object: TextWatcherAdapter() {
                override fun afterTextChanged(nameToValidate: Editable) {
                    clearSignature()
                    validateName(
                        nameToValidate,
                        fileUrlTextView,
                        errorTextView,
                        signatureFontChooserTextInputLayout,
                        signatureHolderPlaceholderTextView,
                        signatureImageViewClear,
                        signatureImageView,
                        signatureRBGroup,
                        false
                    )
                    signatureFontChooserEditText.setText(nameToValidate.toString().trim())
                }
            })

            elementsBuilder.contentLayoutAddView(fieldObject, fieldLayout, elementsBuilder.mDefaultParams)
        }

        /**
         * Sizes the bitmap to fit the text exactly. Width is the measured text width rounded to
         * the nearest pixel. Height is the ascent's magnitude plus the descent, rounded. For
         * example, an ascent of -80 and a descent of 20 give a height of 100, and the baseline
         * sits at 80, so the tallest glyphs touch the top edge.
         */
        private fun textAsBitmap(text: String, textSize: Float, editSignatureFontChooser: TextInputEditText, elementsBuilder: BaseElementsBuilder) : Bitmap? {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = textSize
            paint.typeface = editSignatureFontChooser.typeface
            paint.color = ContextCompat.getColor(elementsBuilder.mContext, R.color.textColorLight)
            paint.textAlign = Paint.Align.LEFT
            val baseline = (-paint.ascent())
            // ARGB_8888 keeps the area around the glyphs transparent, since nothing but the text
            // is drawn.
            val image = Bitmap.createBitmap((paint.measureText(text) + 0.5f).toInt(), (baseline + paint.descent() + 0.5f).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(image)
            canvas.drawText(text, 0f, baseline, paint)
            return image
        }

        /**
         * Colours the view and returns it so callers can change its visibility later. A null text
         * leaves the layout's own text in place.
         */
        private fun setupStyledText(layout: View, textViewId: Int, color: Int, text: String? = null): TextView {
            val textView = layout.findViewById<TextView>(textViewId)
            textView.setTextColor(color)
            if (text != null) {
                textView.text = text
            }
            return textView
        }

        private fun styleInputTextLayout(
            elementsBuilder: BaseElementsBuilder,
            fullNameTextInputLayout: CustomTextInputLayout,
            fullNameEditText: TextInputEditText,
            field: FieldObject
        ) {
            elementsBuilder.setInputTextLayoutDefaultColor(FmsApplication.appearance().accentColor, fullNameTextInputLayout)
            elementsBuilder.setInputTextLayoutFocusedColor(FmsApplication.appearance().secondaryTextColor, fullNameTextInputLayout)
            elementsBuilder.setEditTextStyle(fullNameEditText, field)
        }

        private fun setupLayout(elementsBuilder: BaseElementsBuilder, field: FieldObject): View {
            val fieldLayout = elementsBuilder.mLayoutInflater.inflate(R.layout.fms_signature_layout, null)
            elementsBuilder.setViewBackground(fieldLayout, field)

            // The tag is how uploadSignatureBitmap later finds this field's views in the content
            // layout, so it must match field.tagLookupId.
            fieldLayout.tag = field.tagLookupId
            fieldLayout.id = View.generateViewId()
            return fieldLayout
        }

        private fun setupViewModel(elementsBuilder: BaseElementsBuilder) {
            // Asks the services for an upload URL built from the current environment, the user's
            // token and the form id, then hands it to the signature view model.
            val url = initSignatureViewModel(elementsBuilder.mContext, elementsBuilder.mUserDetailsProvider, elementsBuilder.mFormObject)
            elementsBuilder.signatureViewModel.initialize(url)
        }

        private fun initSignatureViewModel(
            context: Context, userDetailsProvider: IUserDetailsProvider, formObject: FormObject
        ): String =  FMSKitServices.getInstance().getUploadURL(
            Environment.current(),
            // URL, depending on the environment...
            userDetailsProvider.userToken, formObject.id, null, null
        )

        /**
         * Every call first resets the field to its unsigned state, even when the name is valid.
         * The name is valid only if it contains a space after trimming: "Ann Lee" passes, "Ann"
         * and "  Ann  " fail.
         */
        internal fun validateName(
            nameToValidate: Editable?,
            fileUrl: TextView,
            errorTextView: TextView,
            signatureFontChooserTextInputLayout: CustomTextInputLayout,
            signatureHolderPlaceholderTextView: TextView,
            signatureImageViewClear: ImageView,
            signatureImageView: ImageView,
            signatureRBGroup: RadioGroup,
            checkboxChanged: Boolean
        ): Boolean {
            signatureImageViewClear.visibility = View.GONE
            signatureImageView.visibility = View.GONE
            signatureHolderPlaceholderTextView.visibility = View.VISIBLE
            fileUrl.text = ""

            var isValid = false
            val name = nameToValidate.toString().trim()
            if (name.contains(" ")) {
                // User has provided First Name and Last Name
                errorTextView.visibility = View.GONE
                // With checkboxChanged true, the chooser shows when the group reports drawRB; with
                // false, it shows when it reports selectStyleRB. So the same group state gives
                // opposite results for a radio change than for a tap or name edit.
                if ((checkboxChanged && signatureRBGroup.checkedRadioButtonId == R.id.drawRB) || (!checkboxChanged && signatureRBGroup.checkedRadioButtonId == R.id.selectStyleRB)) {
                    signatureFontChooserTextInputLayout.visibility = View.VISIBLE
                } else {
                    signatureFontChooserTextInputLayout.visibility = View.GONE
                }
                isValid = true
            } else {
                // User has not provided First Name and Last Name
                errorTextView.visibility = View.VISIBLE
                signatureFontChooserTextInputLayout.visibility = View.GONE
            }

            return isValid
        }

        /**
         * Stores the chosen font on the field. Both the answer and its name are the typeface's
         * toString. The index is the item's position in a freshly loaded font list, or -1 if no
         * entry equals the item.
         */
        private fun selectSignatureItem(
            editText: TextInputEditText, field: FieldObject, item: SignatureFontItem, elementsBuilder: BaseElementsBuilder
        ) {
            editText.typeface = item.typeface

            field.answer = item.typeface.toString()
            field.answerName = item.typeface.toString()
            field.answerIndices = arrayOf(SignatureFontItem.availableFonts(elementsBuilder.mContext).indexOf(item))
        }

        private fun showBottomSheetSelectorForSignature(
            field: FieldObject,
            editSignatureFontChooser: TextInputEditText,
            signatureHolderPlaceholderTextView: TextView,
            signatureImageView: ImageView,
            signatureImageViewClear: ImageView,
            selectedFontStyleName: TextView,
            elementsBuilder: BaseElementsBuilder
        ) {
            // Only DigitalSignature fields open this sheet; any other field type returns without
            // doing anything.
            if (field.type != KitUtils.FormFieldType.DigitalSignature) {
                return
            }
            // Every option is labelled with the chooser's current text, which is the typed name,
            // so each one previews the name in its own typeface. The option at answerIndices[0] is
            // marked as selected.
            val items = SignatureFontItem.availableFonts(elementsBuilder.mContext).mapIndexed { index, item ->
                BottomSheetSelectorItem(
                    editSignatureFontChooser.text.toString(),
                    field.answerIndices.isNotEmpty() && field.answerIndices[0] != null && index == field.answerIndices[0],
                    item,
                    item.typeface
                )
            }
            elementsBuilder.bottomSheetSelectorViewModel.initialize(items, field.combinedNamePlaceholder, searchEnabled = false)
            // Picking a font hides any shown signature so the user must tap to render again, then
            // records the font on the field and shows its name.
            elementsBuilder.bottomSheetSelectorViewModel.itemSelectedEvent.observe(elementsBuilder.fragmentActivity) { item ->
                signatureImageView.visibility = View.GONE // Don't show upload-ed bitmap if Select was initiated
                signatureImageViewClear.visibility = View.GONE
                signatureHolderPlaceholderTextView.visibility = View.VISIBLE
                selectSignatureItem(editSignatureFontChooser, field, item.value as SignatureFontItem, elementsBuilder)
                selectedFontStyleName.text = item.value.name
            }
            BottomSheetSelectorFragment<SignatureFontItem>().show(
                elementsBuilder.fragmentActivity.supportFragmentManager, "bottomSheetSelector"
            )
        }

        private fun showSignatureDialog(field: FieldObject, elementsBuilder: BaseElementsBuilder) {
            // Each bitmap the drawing dialog emits is uploaded through the same path as a rendered
            // signature.
            elementsBuilder.signatureViewModel.itemSelectedEvent.observe(elementsBuilder.fragmentActivity) {
                uploadSignatureBitmap(field, it, elementsBuilder)
            }
            SignatureFragment().show(elementsBuilder.fragmentActivity.supportFragmentManager, SignatureFragment.TAG)
        }

        /**
         * Starts the upload, then looks up this field's views through its tag; the wrapper must be
         * a LinearLayout. The submit button is looked up in the form wrapper by id.
         */
        private fun uploadSignatureBitmap(field: FieldObject, renderedSignature: Bitmap, elementsBuilder: BaseElementsBuilder) {
            elementsBuilder.signatureViewModel.uploadBitmap(renderedSignature)
            val fieldWrapper = elementsBuilder.mContentLayout.findViewWithTag<LinearLayout>(field.tagLookupId)
            val signatureImageView = fieldWrapper.findViewById<ImageView>(R.id.signatureImageView)
            val signatureImageViewClear = fieldWrapper.findViewById<ImageView>(R.id.signatureImageViewClear)
            val signatureHolderPlaceholderTextView =
                fieldWrapper.findViewById<TextView>(R.id.signatureHolderPlaceholderTextView)
            val submitButton = elementsBuilder.mFormContentWrapper.findViewById<TextView>(R.id.submitFormButton)

            // Loading greys out and disables submit. Success stores the URL and shows the bitmap.
            // Error clears the URL and image and restores the placeholder. Submit is re-enabled
            // after either Success or Error.
            elementsBuilder.signatureViewModel.uploadEvent.observe(elementsBuilder.fragmentActivity) {
                val fileUrl = elementsBuilder.mContentLayout.findViewWithTag<LinearLayout>(field.tagLookupId)
                    .findViewById<TextView>(R.id.fileUrl)

                if (it is CallState.Success<*>) {
                    // A successful upload's data must be the file URL as a String; it is kept in
                    // the hidden fileUrl view.
                    fileUrl.text = it.data as String
                    submitButton.isEnabled = true
                    submitButton.setBackgroundColor(FmsApplication.appearance().actionColor)
                    signatureImageView.setImageBitmap(renderedSignature)
                    signatureImageView.visibility = View.VISIBLE
                    signatureImageViewClear.visibility = View.VISIBLE
                    signatureHolderPlaceholderTextView.visibility = View.GONE
                } else if (it is CallState.Loading) {
                    submitButton.setBackgroundColor(Color.GRAY)
                    submitButton.isEnabled = false
                } else if (it is CallState.Error) {
                    fileUrl.text = ""
                    submitButton.isEnabled = true
                    submitButton.setBackgroundColor(FmsApplication.appearance().actionColor)
                    signatureImageView.setImageDrawable(null)
                    signatureImageView.visibility = View.GONE
                    signatureImageViewClear.visibility = View.GONE
                    signatureHolderPlaceholderTextView.visibility = View.VISIBLE
                }

                // onDismiss runs after every state this observer receives, Loading included.
                elementsBuilder.signatureViewModel.onDismiss()
            }
        }
    }
}
