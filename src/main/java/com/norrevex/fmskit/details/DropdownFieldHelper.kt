package com.norrevex.fmskit.details

import com.google.android.material.textfield.TextInputEditText
import com.norrevex.fmskit.models.FieldObject
import com.norrevex.fmskit.models.OptionObject
import com.norrevex.fmskit.models.PaymentItemObject

/**
 * Applies a choice made in a dropdown field's bottom sheet, the dropdown counterpart of
 * SelectorListFieldHelper: answer, shown text, remaining quantities and amounts, then the
 * field's conditions.
 */
object DropdownFieldHelper {

    @JvmStatic
    fun selectOption(editText: TextInputEditText, value: Any, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        // The value from the bottom sheet must be an OptionObject; anything else throws
        // ClassCastException.
        val option = value as OptionObject
        // Quantities change before the answer indices are replaced, so a single-choice field
        // still sees the option it held and gives its quantity back.
        fieldObject.fieldSetParentId?.let {
            updateFieldsetOptionQuantities(true, option, elementsBuilder, fieldObject)
        } ?: run {
            // Reached only when there is no fieldset parent. The let block yields Unit, never
            // null, so it never falls through to here.
            fieldObject.onOptionSelectionChanged(true, option.id, fieldObject, false)
        }
        // A single index that replaces any earlier choice; it is -1 if the option is not among the
        // field's options.
        fieldObject.answerIndices = arrayOf(fieldObject.options.indexOf(option))
        fieldObject.answer = option.itemValue
        fieldObject.isOtherAnswerSelected = option.isOther
        editText.setText(option.itemValue)

        if (option.isOther) {
            // The other-text dialog opens only after the choice is stored and shown.
            elementsBuilder.getOtherOptionBuilder(editText, fieldObject).show()
        }
        onAnswerChanged(elementsBuilder, fieldObject)
    }

    /**
     * Gives back the option's quantity, clears the answer and rechecks conditions. Options carry
     * no amount, so unlike deselectPaymentItem the amounts map is left alone.
     */
    @JvmStatic
    fun deselectOption(editText: TextInputEditText, option: OptionObject, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        fieldObject.fieldSetParentId?.let {
            updateFieldsetOptionQuantities(false, option, elementsBuilder, fieldObject)
        } ?: run {
            fieldObject.onOptionSelectionChanged(false, option.id, fieldObject, false)
        }
        clearAnswer(editText, fieldObject)
        onAnswerChanged(elementsBuilder, fieldObject)
    }

    @JvmStatic
    fun selectPaymentItem(editText: TextInputEditText, value: Any, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        // The value from the bottom sheet must be a PaymentItemObject; anything else throws
        // ClassCastException.
        val paymentItem = value as PaymentItemObject
        // Read before isOtherAnswerSelected is overwritten below, because clearing the old amount
        // needs the previous choice's flag.
        val previousAnswerSelected = fieldObject.isOtherAnswerSelected
        fieldObject.fieldSetParentId?.let {
            updateFieldsetPaymentItemQuantities(true, paymentItem, elementsBuilder, fieldObject)
        } ?: run {
            fieldObject.onPaymentItemSelectionChanged(true, paymentItem.id, fieldObject, false)
        }
        fieldObject.answerIndices = arrayOf(fieldObject.items.indexOf(paymentItem))
        fieldObject.answer = paymentItem.name
        fieldObject.isOtherAnswerSelected = paymentItem.isOther
        // The field shows name and price, while the stored answer is the name alone.
        editText.setText(paymentItem.nameAndPrice)

        // The previous choice's amount is cleared under its own "other" flag before this item's
        // amount is added, as for radio payment lists.
        elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, 0.0, previousAnswerSelected)
        elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, paymentItem.amount, fieldObject.isOtherAnswerSelected)
        // The subtotal is replaced by the chosen item's amount, not added to.
        fieldObject.setAmountCalculatedSubtotal(paymentItem.amount)

        if (paymentItem.isOther) {
            elementsBuilder.getOtherOptionBuilder(editText, fieldObject).show()
        }
        onAnswerChanged(elementsBuilder, fieldObject)
    }

    @JvmStatic
    fun deselectPaymentItem(editText: TextInputEditText, paymentItem: PaymentItemObject, elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        fieldObject.fieldSetParentId?.let {
            updateFieldsetPaymentItemQuantities(false, paymentItem, elementsBuilder, fieldObject)
        } ?: run {
            fieldObject.onPaymentItemSelectionChanged(false, paymentItem.id, fieldObject, false)
        }
        clearAnswer(editText, fieldObject)
        // Both the regular and the "other" amount of the field are cleared.
        elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, 0.0, false)
        elementsBuilder.mUpdateAmntListener.updateAmountsMap(fieldObject, 0.0, true)
        fieldObject.setAmountCalculatedSubtotal(0.0)
        onAnswerChanged(elementsBuilder, fieldObject)
    }

    /**
     * Inside a fieldset the parent field keeps the quantities shared by every copy of the field;
     * a dropdown reads them when its bottom sheet opens, so no view needs refreshing.
     */
    @JvmStatic
    fun updateFieldsetOptionQuantities(
        isSelected: Boolean,
        option: OptionObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        // The parent is looked up in the whole form by the copy's fieldSetParentId, and the
        // selected copy is passed along with the change.
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onOptionSelectionChanged(isSelected, option.id, selectedFieldObject, false)
    }

    @JvmStatic
    fun updateFieldsetPaymentItemQuantities(
        isSelected: Boolean,
        item: PaymentItemObject,
        elementsBuilder: BaseElementsBuilder,
        selectedFieldObject: FieldObject,
    ) {
        val fieldsetParentObject = elementsBuilder.mFormObject.getFieldWithId(selectedFieldObject.fieldSetParentId)
        fieldsetParentObject.onPaymentItemSelectionChanged(isSelected, item.id, selectedFieldObject, false)
    }

    private fun clearAnswer(editText: TextInputEditText, fieldObject: FieldObject) {
        fieldObject.answer = ""
        // An empty array, not null, so answerIndices is never null after a deselect.
        fieldObject.answerIndices = emptyArray()
        fieldObject.isOtherAnswerSelected = false
        editText.setText("")
    }

    private fun onAnswerChanged(elementsBuilder: BaseElementsBuilder, fieldObject: FieldObject) {
        // Runs after the answer and amounts are stored, so the conditions see the new value.
        // update must come before checkForKey.
        elementsBuilder.mCheckCondListener.update(fieldObject.tagLookupId, true)
        elementsBuilder.mCheckCondListener.checkForKey(fieldObject.tagLookupId)
    }
}
