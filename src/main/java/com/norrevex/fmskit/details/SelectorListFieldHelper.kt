/*
 * Builds radio-button and checkbox list fields for a form and keeps the field model, payment
 * amounts and linked fieldset copies in step with what the user ticks. Both builders create a
 * vertical container tagged with the field's tagLookupId and add an optional title. They then add
 * one button per entry of optionsValues, pairing entry i with options[i] or items[i] and storing
 * that model object in the button's tag. Check listeners send each change to the field itself, or
 * to the fieldset parent when fieldSetParentId is set; the parent's quantity changes are then
 * pushed to the buttons of every other copy of the same field, found through those container tags.
 * Payment amounts go to mUpdateAmntListener, and each change handler ends by reporting the field
 * to the condition listener.
 */
package com.norrevex.fmskit.details

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.norrevex.FmsApplication
import com.norrevex.fmskit.models.FieldObject
import com.norrevex.fmskit.models.OptionObject
import com.norrevex.fmskit.models.PaymentItemObject
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.firstChildWithType
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.children

/**
 * Keeps no state of its own: state lives in the FieldObject passed in, in the views' tags, and in
 * the amount map and hidden text view captured by each checkbox listener.
 */
object SelectorListFieldHelper {

    /**
     * Builds a single-choice field: a container, a title, a RadioGroup with one button per option,
     * then a Clear link below the group. An option starts checked when the saved answer contains
     * its text as a substring.
     */
    @JvmStatic
    fun addRadioButtonListField(context: Context, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        val layout = addContainerLayout(context, elementsBuilder, fieldObject)

        addTitleView(layout, elementsBuilder, fieldObject)

        val radioGroup = RadioGroup(context).apply {
            // The group's tag mirrors the current answer text; it starts empty and
            // onRadioButtonCheckChanged overwrites it on each selection.
            tag = ""
            orientation = RadioGroup.VERTICAL
        }
        layout.addView(radioGroup)

        // optionsValues drives the loop, and options and items are read at the same index, so
        // either list, when present, must be at least as long as optionsValues.
        fieldObject.optionsValues?.forEachIndexed { index, optionText ->
            val option = fieldObject.options?.get(index)
            val paymentItem = fieldObject.items?.get(index)
            // A null answer is treated as empty text.
            val answerText = fieldObject.answer ?: "";

            val radioButton = addRadioButtonWithText(context, elementsBuilder, optionText, answerText.contains(optionText), option, paymentItem)

            // The listener is attached after the initial checked state is set, so restoring a
            // saved answer does not re-run the selection side effects.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                onRadioButtonCheckChanged(isChecked, index, elementsBuilder, fieldObject, radioGroup, radioButton, option, paymentItem)
            }
            radioGroup.addView(radioButton)
        }

        // Clear link; its padding is in raw pixels, unlike the dp-converted container padding.
        TextView(context).apply {
            text =
                FmsApplication.getContext().getString(R.string.clear)
            setTextColor(
                FmsApplication.appearance().textColor
            )
            setPadding(16, 4, 4, 4)
            setOnClickListener {onRadioButtonClearClicked(fieldObject, radioGroup, elementsBuilder)}
        }.also { layout.addView(it) }
    }

    /**
     * Creates the vertical wrapper shared by both field kinds and hands it to the builder before
     * returning it. Its tag is the field's tagLookupId, which the fieldset update methods later
     * pass to findViewWithTag to locate the copies of this field.
     */
    private fun addContainerLayout(
        context: Context,
        elementsBuilder: BaseElementsBuilder,
        fieldObject: FieldObject,
    ): LinearLayout {
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                KitUtils.convertDpToPixel(16f, context),
                KitUtils.convertDpToPixel(24f, context),
                KitUtils.convertDpToPixel(10f, context),
                0
            )
            orientation = LinearLayout.VERTICAL
            tag = fieldObject.tagLookupId
        }
        // Background and insertion into the content layout are delegated to the builder; callers
        // add the title and buttons afterwards.
        elementsBuilder.setViewBackground(layout, fieldObject)
        elementsBuilder.contentLayoutAddView(fieldObject, layout, elementsBuilder.mDefaultParams)
        return layout
    }

    /**
     * Adds a title only when combinedNamePlaceholder is non-null and non-empty; otherwise the
     * container gets no title view.
     */
    private fun addTitleView(
        container: ViewGroup,
        elementsBuilder: BaseElementsBuilder,
        fieldObject: FieldObject,
    ) {
        fieldObject.combinedNamePlaceholder?.let { placeholder ->
            if (placeholder.isNotEmpty()) {
                TextView(container.context).apply {
                    setTextColor(FmsApplication.appearance().accentColor)
                    textSize = KitUtils.convertDpToPixel(6f, context).toFloat()
                    setPadding(0, 8, 0, 8)
                    text = fieldObject.combinedNamePlaceholder
                }.also { container.addView(it) }
            }
        }
    }

    /**
     * Builds one radio button whose tag is the option, or the payment item when there is no
     * option, so fieldset refreshes can read the model back from the view. A null quantity leaves
     * the button enabled; a quantity of 0 or less disables it and halves its alpha, e.g. quantity
     * 0 gives isEnabled false and alpha 0.5.
     */
    private fun addRadioButtonWithText(
        context: Context,
        elementsBuilder: BaseElementsBuilder,
        text: String,
        isChecked: Boolean,
        option: OptionObject?,
        paymentItem: PaymentItemObject?,
    ): RadioButton {
        return RadioButton(context).apply {
            tag = option ?: paymentItem
            this.text = text
            this.isChecked = isChecked
            // Each button gets a distinct id, which RadioGroup uses to track the checked button.
            id = View.generateViewId()
            setTextColor(FmsApplication.appearance().secondaryTextColor)
            buttonTintList = ColorStateList.valueOf(FmsApplication.appearance().secondaryTextColor)
            val itemQuantity = option?.quantity ?: paymentItem?.quantity
            isEnabled = (itemQuantity == null || itemQuantity > 0)
            alpha = if (isEnabled) 1f else 0.5f
        }
    }

    /**
     * Clear handler. Only the first entry of selectedOptions, or else of selectedPaymentItems, is
     * released, matching the single selection of a radio field. The answer, indices and other-flag
     * are reset before clearCheck. The unchecked event that clearCheck sends to the previously
     * checked button therefore sees isOtherAnswerSelected false and skips the other-option branch.
     */
    private fun onRadioButtonClearClicked(
        fieldObject: FieldObject,
        radioGroup: RadioGroup,
        elementsBuilder: BaseElementsBuilder,
    ) {
        when {
            fieldObject.selectedOptions.isNotEmpty() -> {
                fieldObject.fieldSetParentId?.let {
                    val option = fieldObject.selectedOptions.first()
                    updateFieldsetRadioButtonOptionQuantities(false, option, elementsBuilder, fieldObject)
                } ?: run {
                    fieldObject.onOptionSelectionChanged(false, fieldObject.selectedOptions.first().id, fieldObject, false)
                }
            }
            fieldObject.selectedPaymentItems.isNotEmpty() -> {
                fieldObject.fieldSetParentId?.let {
                    val paymentItem = fieldObject.selectedPaymentItems.first()
                    updateFieldsetRadioButtonPaymentItemQuantities(false, paymentItem, elementsBuilder ,fieldObject)
                } ?: run {
                    fieldObject.onPaymentItemSelectionChanged(false, fieldObject.selectedPaymentItems.first().id, fieldObject, false)
                }
            }
        }

        fieldObject.answer = ""
        fieldObject.answerIndices = emptyArray()
        fieldObject.isOtherAnswerSelected = false
        radioGroup.clearCheck()
        // Both amount entries are zeroed for payment fields: the false key holds the regular
        // amount and the true key the other-option amount, as in the checkbox path.
        elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, 0.0, false)
        if (fieldObject.isPaymentField) {
            // This will clear the possible other option that was selected
            elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, 0.0, true)
        }
    }

    /**
     * Handles both directions of a radio change. On check, it records the selection in the model,
     * either directly or through the fieldset parent. It then sets answerIndices to the single
     * index, answer to the option's itemValue or the item's name, and the other flag. On uncheck,
     * which RadioGroup sends to the previously selected button, it only refreshes that button and
     * may zero a payment amount.
     */
    private fun onRadioButtonCheckChanged(
        isChecked: Boolean,
        index: Int,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
        group: RadioGroup,
        radioButton: RadioButton,
        option: OptionObject?,
        paymentItem: PaymentItemObject?,
    ) {
        // Captured before the flag is overwritten below, so the old amount can be zeroed under the
        // key it was stored with.
        val previousAnswerSelected = selectedFieldObject.isOtherAnswerSelected
        if (isChecked) {
            when {
                option != null -> {
                    selectedFieldObject.fieldSetParentId?.let {
                        updateFieldsetRadioButtonOptionQuantities(true, option, elementsBuilder, selectedFieldObject)
                    } ?: run {
                        selectedFieldObject.onOptionSelectionChanged(true, option.id, selectedFieldObject, false)
                    }
                }

                paymentItem != null -> {
                    selectedFieldObject.fieldSetParentId?.let {
                        updateFieldsetRadioButtonPaymentItemQuantities(true, paymentItem, elementsBuilder, selectedFieldObject)
                    } ?: run {
                        selectedFieldObject.onPaymentItemSelectionChanged(true, paymentItem.id, selectedFieldObject, false)
                    }
                }
            }
            selectedFieldObject.answerIndices = arrayOf(index)
            selectedFieldObject.answer = option?.itemValue ?: paymentItem?.name
            selectedFieldObject.isOtherAnswerSelected = option?.isOther ?: paymentItem?.isOther ?: false
            group.tag = selectedFieldObject.answer

            // The previous amount is first zeroed under the old other-flag key, then the new
            // amount is stored under the new key; e.g. moving from an other item to a regular item
            // of 20.0 sets the true entry to 0.0 and the false entry to 20.0.
            paymentItem?.let {
                elementsBuilder.mUpdateAmntListener.updateAmountsMap(selectedFieldObject, 0.0, previousAnswerSelected)
                elementsBuilder.mUpdateAmntListener.updateAmountsMap(
                    selectedFieldObject, it.amount, selectedFieldObject.isOtherAnswerSelected
                )
                selectedFieldObject.setAmountCalculatedSubtotal(it.amount)
            }
        }
        // After any change the text switches from the optionsValues entry to listValue, and the
        // enabled state is recomputed from the quantity.
        radioButton.text = option?.listValue ?: paymentItem?.listValue
        val itemQuantity = option?.quantity ?: paymentItem?.quantity
        radioButton.isEnabled = (itemQuantity == null || itemQuantity > 0)
        // A checked other answer opens the other-option dialog. When a payment item is unchecked
        // while the flag is set, the amount under the previous key is zeroed.
        if (selectedFieldObject.isOtherAnswerSelected) {
            if (isChecked) {
                elementsBuilder.getOtherOptionBuilder(radioButton, selectedFieldObject).show()
            } else if (paymentItem != null) {
                elementsBuilder.mUpdateAmntListener.updateAmountsMap(selectedFieldObject, 0.0, previousAnswerSelected)
            }
        }

        // Every change, checked or not, ends by reporting the field's lookup id to the condition
        // listener: update first, then checkForKey.
        elementsBuilder.mCheckCondListener.update(selectedFieldObject.tagLookupId, true)
        elementsBuilder.mCheckCondListener.checkForKey(selectedFieldObject.tagLookupId)
    }

    /**
     * Records the change on the fieldset parent with the multi-select flag false, then refreshes
     * every other copy of the same field. A copy matches when it has the same id but is a
     * different object. Its RadioGroup is found inside the container tagged with its tagLookupId,
     * and all option buttons in that group are refreshed, not only the one whose id changed.
     */
    @JvmStatic
    fun updateFieldsetRadioButtonOptionQuantities(
        isSelected: Boolean,
        option: OptionObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onOptionSelectionChanged(isSelected, option.id, selectedFieldObject, false)
        fieldsetParentObject.fieldsetFieldObjectAnswers.forEach { filRelatedFieldObjectAnswers ->
            filRelatedFieldObjectAnswers.second?.forEach {
                if (it !== selectedFieldObject && it.id == selectedFieldObject.id) {
                    (elementsBuilder.mContentLayout.findViewWithTag(it.tagLookupId) as ViewGroup).firstChildWithType(
                        RadioGroup::class.java
                    )?.children()?.filterIsInstance<RadioButton>()?.forEach {
                        val itemRadioBtnOption = it.tag
                        if (itemRadioBtnOption is OptionObject) {
                            it.text = itemRadioBtnOption.listValue
                            val itemQuantity = itemRadioBtnOption.quantity
                            // A checked button stays enabled even at quantity 0, so the copy
                            // holding it can still change it; an unchecked button at quantity 0 is
                            // disabled at alpha 0.5.
                            it.isEnabled = it.isChecked || (itemQuantity == null || itemQuantity > 0)
                            it.alpha = if (it.isEnabled) 1f else 0.5f
                        }
                    }
                }
            }
        }
    }

    /**
     * Payment-item counterpart of the option refresh: the parent is updated with the multi-select
     * flag false, then every PaymentItemObject-tagged radio button in the other copies is
     * refreshed, while option-tagged buttons are left as they are.
     */
    @JvmStatic
    fun updateFieldsetRadioButtonPaymentItemQuantities(
        isSelected: Boolean,
        item: PaymentItemObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onPaymentItemSelectionChanged(isSelected, item.id, selectedFieldObject, false)
        fieldsetParentObject.fieldsetFieldObjectAnswers.forEach { filRelatedFieldObjectAnswers ->
            filRelatedFieldObjectAnswers.second?.forEach {
                if (it !== selectedFieldObject && it.id == selectedFieldObject.id) {
                    (elementsBuilder.mContentLayout.findViewWithTag(it.tagLookupId) as ViewGroup).firstChildWithType(
                        RadioGroup::class.java
                    )?.children()?.filterIsInstance<RadioButton>()?.forEach {
                        when (val tag = it.tag) {
                            is PaymentItemObject -> {
                                it.text = tag.listValue
                                val itemQuantity = tag?.quantity
                                it.isEnabled = it.isChecked || (itemQuantity == null || itemQuantity > 0)
                                it.alpha = if (it.isEnabled) 1f else 0.5f
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a multi-choice field. Checkboxes go straight into the container with no group, which
     * is why the checkbox fieldset updates scan the container's direct children. All of this
     * field's listeners share two pieces of state: a hidden TextView collecting the ticked option
     * texts, and a map from option text to current amount, seeded at 0.0.
     */
    @JvmStatic
    fun addCheckboxListField(context: Context, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        val layout = addContainerLayout(context, elementsBuilder, fieldObject)

        // Title
        addTitleView(layout, elementsBuilder, fieldObject)

        // Never shown; it only accumulates the texts of ticked options.
        val checkboxTextContainer = TextView(context).apply {
            text = ""
            visibility = View.GONE
        }.also { layout.addView(it) }

        // Keyed by option text, so two options with the same text share one entry.
        val checkboxAmounts = HashMap<String, Double>()

        fieldObject.optionsValues?.forEachIndexed { index, optionText ->
            val option = fieldObject.options?.get(index)
            val paymentItem = fieldObject.items?.get(index)

            // Same substring rule as radio fields; a null answer leaves the box unchecked.
            val isChecked = fieldObject.answer?.contains(optionText) ?: false
            val checkbox = addCheckBoxWithText(context, optionText, isChecked, option, paymentItem)
            checkboxAmounts[optionText] = 0.0
            layout.addView(checkbox)

            checkbox.setOnCheckedChangeListener { _, isCheckboxChecked ->
                onCheckboxCheckChanged(isCheckboxChecked, index, optionText, elementsBuilder, fieldObject, checkboxAmounts, checkbox, checkboxTextContainer, option, paymentItem)
            }
        }
    }

    /**
     * Same tag and quantity rules as addRadioButtonWithText.
     */
    private fun addCheckBoxWithText(
        context: Context,
        text: String,
        isChecked: Boolean,
        option: OptionObject?,
        paymentItem: PaymentItemObject?,
    ): CheckBox {
        return CheckBox(context).apply {
            tag = option ?: paymentItem
            this.text = text
            this.isChecked = isChecked
            id = View.generateViewId()
            setTextColor(FmsApplication.appearance().secondaryTextColor)
            buttonTintList = ColorStateList.valueOf(FmsApplication.appearance().secondaryTextColor)
            val itemQuantity = option?.quantity ?: paymentItem?.quantity
            isEnabled = (itemQuantity == null || itemQuantity > 0)
            alpha = if (isEnabled) 1f else 0.5f
        }
    }

    /**
     * Runs for both check and uncheck. The model is updated with the multi-select flag true, and
     * answerIndices gains or loses this index. For payment fields the amount map is recomputed and
     * sent. The other flag changes only from an other box, so unchecking any other box clears it.
     */
    private fun onCheckboxCheckChanged(
        isChecked: Boolean,
        index: Int,
        optionText: String,
        elementsBuilder: BaseElementsBuilder,
        fieldObject: FieldObject,
        checkboxAmounts: MutableMap<String, Double>,
        checkbox: CheckBox,
        checkboxTextContainer: TextView,
        option: OptionObject?,
        paymentItem: PaymentItemObject?,
    ) {
        if (option != null) {
            fieldObject.fieldSetParentId?.let {
                updateFieldsetCheckboxOptionQuantities(isChecked, option, elementsBuilder, fieldObject)
            } ?: run {
                fieldObject.onOptionSelectionChanged(isChecked, option.id, fieldObject, true)
            }
        } else if (paymentItem != null) {
            fieldObject.fieldSetParentId?.let {
                updateFieldsetCheckboxPaymentItemQuantities(isChecked, paymentItem, elementsBuilder, fieldObject)
            } ?: run {
                fieldObject.onPaymentItemSelectionChanged(isChecked, paymentItem.id, fieldObject, true)
            }
        }
        if (isChecked) {
            // The hidden text grows by plain concatenation and shrinks by replace, which removes
            // every occurrence; e.g. ticking "A" then "B" gives "AB", and unticking "A" leaves
            // "B".
            checkboxTextContainer.text = checkboxTextContainer.text.toString() + optionText
            fieldObject.answerIndices += index
        } else {
            checkboxTextContainer.text = checkboxTextContainer.text.toString().replace(optionText, "")
            // Kotlin's remove(element) removes by value, not position; e.g. [0, 2] with index 2
            // becomes [0].
            fieldObject.answerIndices = fieldObject.answerIndices.toMutableList().apply {
                remove(index)
            }.toTypedArray()
        }

        checkbox.text =  option?.listValue ?: paymentItem?.listValue
        val isOther = option?.isOther ?: paymentItem?.isOther == true

        if (fieldObject.isPaymentField) {
            // The amount is read from items at the same index, so payment fields need an items
            // entry for each option; an unchecked box contributes 0.0.
            val amount = if (isChecked) fieldObject.items!![index].amount.toDouble() else 0.0
            checkboxAmounts[optionText] = amount
            // An other box writes its own amount under the true key; any other box sums the map
            // and writes the total under the false key.
            if (isOther) {
                elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, amount, true)
            } else {
                // Update the amount map
                val totalAmountToUpdate = if (fieldObject.isOtherAnswerSelected) {
                    // When an "other" option is selected, the entries of "other" items are left
                    // out of the sum, since their amounts are kept under the "other" key.
                    checkboxAmounts.filterKeys { key ->
                        fieldObject.items?.getOrNull(fieldObject.optionsValues?.indexOf(key) ?: -1)?.isOther != true
                    }.values.sum()
                } else {
                    checkboxAmounts.values.sum()
                }
                // E.g. with A=10.0 (regular) and B=5.0 (other) both ticked and the other flag set,
                // the total sent is 10.0, while B's 5.0 stays under the true key.
                elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, totalAmountToUpdate, false)
            }
        }

        // Checking an other box sets the flag and opens the other-option dialog; unchecking it
        // clears the flag.
        if (isOther) {
            fieldObject.isOtherAnswerSelected = isChecked
            if (isChecked) {
                elementsBuilder.getOtherOptionBuilder(checkbox, fieldObject).show()
            }
        }

        elementsBuilder.mCheckCondListener.update(fieldObject.tagLookupId, true)
        elementsBuilder.mCheckCondListener.checkForKey(fieldObject.tagLookupId)
    }

    /**
     * Multi-select counterpart of the radio option refresh. The parent is told with the
     * multi-select flag true. In each other copy of the field, only the checkbox whose option id
     * matches is refreshed, using the same rule that a checked box stays enabled.
     */
    @JvmStatic
    fun updateFieldsetCheckboxOptionQuantities(
        isSelected: Boolean,
        option: OptionObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onOptionSelectionChanged(isSelected, option.id, selectedFieldObject, true)
        fieldsetParentObject.fieldsetFieldObjectAnswers.forEach { filRelatedFieldObjectAnswers ->
            filRelatedFieldObjectAnswers.second?.forEach {
                if (it !== selectedFieldObject && it.id == selectedFieldObject.id) {
                    // Checkboxes are direct children of the container found by tag, matching how
                    // addCheckboxListField lays them out.
                    val options = (elementsBuilder.mContentLayout.findViewWithTag(it.tagLookupId) as ViewGroup).children().filterIsInstance<CheckBox>()
                    options.forEach { checkbox ->
                        checkbox.tag?.let { tag ->
                            when (tag) {
                                is OptionObject -> {
                                    if (tag.id == option.id) {
                                        checkbox.text = tag.listValue
                                        val itemQuantity = tag.quantity
                                        checkbox.isEnabled = checkbox.isChecked || (itemQuantity == null || itemQuantity > 0)
                                        checkbox.alpha = if (checkbox.isEnabled) 1f else 0.5f
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Payment-item counterpart: in the other copies, only checkboxes tagged with a
     * PaymentItemObject of the same id are refreshed.
     */
    @JvmStatic
    fun updateFieldsetCheckboxPaymentItemQuantities(
        isSelected: Boolean,
        item: PaymentItemObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onPaymentItemSelectionChanged(isSelected, item.id, selectedFieldObject, true)
        fieldsetParentObject.fieldsetFieldObjectAnswers.forEach { filRelatedFieldObjectAnswers ->
            filRelatedFieldObjectAnswers.second?.forEach {
                if (it !== selectedFieldObject && it.id == selectedFieldObject.id) {
                    val options = (elementsBuilder.mContentLayout.findViewWithTag(it.tagLookupId) as ViewGroup).children().filterIsInstance<CheckBox>()
                    options.forEach { checkbox ->
                        checkbox.tag?.let { tag ->
                            when (tag) {
                                is PaymentItemObject -> {
                                    if (tag.id == item.id) {
                                        checkbox.text = tag.listValue
                                        val itemQuantity = tag.quantity
                                        checkbox.isEnabled = checkbox.isChecked || (itemQuantity == null || itemQuantity > 0)
                                        checkbox.alpha = if (checkbox.isEnabled) 1f else 0.5f
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
