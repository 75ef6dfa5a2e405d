/*
 * Decides which form fields are shown. It checks each conditional field's conditions against the
 * current values of the fields they depend on, read either from the live views or from stored
 * submission values. setupForDependentFields must run first: it creates the shared dependent-field
 * map, keyed by dependent field id and holding the dependent's type, a snapshot of its value and
 * the list of fields that depend on it. For fieldsets, template conditions are copied per instance
 * and pointed at that instance's tag lookup id, so instance children are wired both to what they
 * depend on and to what depends on them. When a value changes,
 * checkShowOrHideConditionsForDependentFields re-evaluates the affected fields, toggling their
 * views, the fieldset header, footer and end views, and reporting payment amounts to the listener.
 */
package com.norrevex.fmskit.details;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.interfaces.OnNeedsUpdateAmounts;
import com.norrevex.fmskit.models.ConditionObject;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.SubmissionValueObject;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils.FormFieldType;
import com.norrevex.genesisapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConditionsChecker {
    final String TAG = "ConditionsChecker";
    /**
     * Keyed by a dependent field id; each value map holds Constants.valueParam (the value snapshot
     * taken when the entry was created), typeParam (the dependent's FormFieldType) and fieldsParam
     * (an ArrayList of the fields whose conditions point at that id).
     */
    private HashMap<String, HashMap<String, Object>> mDependentFieldsMap;
    /**
     * Maps a tag lookup id to whether that field has been marked checked; it is written by update
     * and by checkShowOrHideConditionsForDependentFields.
     */
    private HashMap<String, Boolean> mCheckedDependentFieldsMap;
    private FormObject mFormObject;
    /**
     * Root view searched by tag for field views and for fieldset header, footer and end views.
     */
    private View mContentLayout;
    private Context mContext;
    /**
     * Receives payment amounts whenever a payment field's view changes visibility.
     */
    private OnNeedsUpdateAmounts mUpdateAmountsListener;

    /**
     * Both maps are created only in setupForDependentFields, which must run before any other
     * method here.
     */
    public ConditionsChecker(FormObject formObject, View contentLayout, OnNeedsUpdateAmounts updateAmountsListener, Context context){
        mContext = context;
        mFormObject = formObject;
        mContentLayout = contentLayout;
        mUpdateAmountsListener = updateAmountsListener;
    }

    /**
     * Drops the context and the listener that setViewVisibility uses, so no visibility change may
     * run afterwards; it also needs setupForDependentFields to have run, because it clears both
     * maps.
     */
    void prepareToRelease(){
        mContext = null;
        mUpdateAmountsListener = null;
        mCheckedDependentFieldsMap.clear();
        mDependentFieldsMap.clear();
    }

    /**
     * Rebuilds both maps from scratch. For each fieldset, only the children of its last instance
     * (index size - 1) go through the duplication path, each marked unchecked first; every
     * top-level field, fieldset or not, then goes through the plain path.
     */
    public void setupForDependentFields() {
        mCheckedDependentFieldsMap = new HashMap<>();
        mDependentFieldsMap = new HashMap<>();
        for (FieldObject fieldObject : mFormObject.getFields()) {
            if (fieldObject.isFieldset()) {
                for (FieldObject fo : fieldObject.getFieldObjectsForUniqueFieldsetInstance(fieldObject.getFieldsetFieldObjectAnswers().size() - 1 )){
                    update(fo.getTagLookupId(), false);
                    initConditions(fo, true);
                }
            }
            initConditions(fieldObject, false);
        }
    }

    /**
     * The duplication path wires an instance child's copied conditions in both directions and
     * evaluates the child even when it has no conditions of its own. The plain path handles only
     * conditional fields: it resolves each dependent by fieldset unique id for fieldset or child
     * fields and by plain id otherwise, and skips conditions whose dependent can't be found.
     */
    private void initConditions(FieldObject fieldObject, boolean isFieldsetDuplication) {
        if (isFieldsetDuplication){
            handleFieldsetConditions(fieldObject);
            checkShowOrHideConditions(fieldObject);
        }else {
            if (fieldObject.isConditional()){
                for (ConditionObject condition : fieldObject.getConditions()) {
                    FieldObject df = null;
                    if (fieldObject.isFieldset() || fieldObject.isFieldsetChildField()) {
                        df = mFormObject.getFieldWithFieldsetUniqueId(condition.getDependentFieldId());
                    } else {
                        df = mFormObject.getFieldWithId(condition.getDependentFieldId());
                    }
                    if (df == null){
                        continue;
                    }
                    addNewToMap(fieldObject, condition, df);
                }
                checkShowOrHideConditions(fieldObject);
            }
        }
    }

    /**
     * Clones the condition from its original JSON, points the clone at dependentFieldId and
     * appends it to the field's own condition list. This grows the list that callers may be
     * iterating, so they loop only up to a size captured beforehand.
     */
    private ConditionObject addNewCondition(FieldObject fieldObject, ConditionObject condition, String dependentFieldId){
        ConditionObject addedCondition = null;
        try{
            addedCondition = new ConditionObject(condition.getOriginalJsonData());
        }catch (Exception e){
            Log.e(TAG, "New Condition Creation: " + e.getMessage());
        }
        addedCondition.setDependentFieldId(dependentFieldId);
        fieldObject.getConditions().add(addedCondition);
        return addedCondition;
    }

    /**
     * True only when both are fieldset children with non-null, equal parent ids; two top-level
     * fields never count as sharing a parent.
     */
    private boolean hasSameParent(FieldObject fo1, FieldObject fo2){
        if (fo1.isFieldsetChildField() && fo1.getFieldSetParentId() != null && fo2.isFieldsetChildField() && fo2.getFieldSetParentId() != null){
            return fo1.getFieldSetParentId().equals(fo2.getFieldSetParentId());
        }
        return false;
    }

    /**
     * For each template condition, a copy is added for every matching dependent: instance children
     * whose tag lookup id contains the dependent id, and top-level fields with exactly that id.
     * The template is then removed if its dependent id has no ':' and a copy was added for an
     * instance child.
     */
    private void handleFieldsetConditions(FieldObject passedFieldsetChildField) {
        if (passedFieldsetChildField.isConditional()){
            // First go through and make sure all possible conditional fields are mapped to this child field
            int conditionsSize = passedFieldsetChildField.getConditions().size();
            for (int i = 0; i < conditionsSize; i++){
                ConditionObject theCondition = passedFieldsetChildField.getConditions().get(i);
                boolean wasBaseNonUniqueConditionTemplateUpdated = false;

                for (FieldObject fo : mFormObject.getFields()) {
                    if (fo.isFieldset()) {
                        for (int pos = 0; pos < fo.getFieldsetFieldObjectAnswers().size(); pos++) {
                            for (FieldObject f : fo.getFieldsetFieldObjectAnswers().get(pos).second) {
                                // This is a substring test, so a bare id such as 42 matches the
                                // tag lookup id inst3:42 in every instance.
                                if (!f.getTagLookupId().contains(theCondition.getDependentFieldId())){
                                    continue;
                                }

                                // A match under the same fieldset parent but with a different pair
                                // lookup id stops the scan of the rest of that instance's
                                // children.
                                if (hasSameParent(passedFieldsetChildField, f) && !passedFieldsetChildField.getFieldPairLookupId().equals(f.getFieldPairLookupId())){
                                    break;
                                }

                                int beforeSize = passedFieldsetChildField.getConditions().size();
                                addNewToMap(passedFieldsetChildField, addNewCondition(passedFieldsetChildField, theCondition, f.getTagLookupId()), f);

                                // If a new condition was added, we need to know if we should remove the template condition
                                if (beforeSize < passedFieldsetChildField.getConditions().size() &&
                                        isSameNonUniqueConditionTemplate(passedFieldsetChildField, i, theCondition)){
                                    wasBaseNonUniqueConditionTemplateUpdated = true;
                                }
                            }
                        }
                    } else {
                        if (fo.getId().equals(theCondition.getDependentFieldId())) {
                            addNewToMap(passedFieldsetChildField, addNewCondition(passedFieldsetChildField, theCondition, fo.getTagLookupId()), fo);
                        }
                    }
                }

                // Removing the template shifts later conditions left by one, so i steps back to
                // visit the condition that is now at i.
                if (wasBaseNonUniqueConditionTemplateUpdated){
                    passedFieldsetChildField.getConditions().remove(i);
                    conditionsSize++;
                    i--;
                }
            }
        }

        // Now check all fields for fields with conditions that map to this
        for (FieldObject sourceField : mFormObject.getFields()){
            handleFieldsetConditionsNonConditional(passedFieldsetChildField, sourceField);
        }
    }

    /**
     * A fieldset source contributes the conditional children of each of its instances; a plain
     * source counts only when it is conditional.
     */
    private void handleFieldsetConditionsNonConditional(FieldObject passedFieldsetChildField, FieldObject sourceField){

        if (sourceField.isFieldset()) {
            // Go through fieldsets and work through non-unique conditions by ones
            // that match, store them on the appropriate fieldset as new conditions
            for (int pos = 0; pos < sourceField.getFieldsetFieldObjectAnswers().size(); pos++) {
                for (FieldObject uniqueFieldObject : sourceField.getFieldsetFieldObjectAnswers().get(pos).second) {
                    if (!uniqueFieldObject.isConditional()){
                        continue;
                    }

                    checkUniqueAnswerConditions(passedFieldsetChildField, uniqueFieldObject);
                }
            }
        }else if (sourceField.isConditional()){
            checkNormalFieldConditions(passedFieldsetChildField, sourceField);
        }
    }

    /**
     * Looks at the conditions the source had on entry. A condition whose dependent id ends in the
     * passed child's id gets a copy pointing at the child's tag lookup id, and a template without
     * ':' is then removed because the copy replaces it. Example: dependent 42 and child tag
     * inst3:42 add a condition on inst3:42 and drop the one on 42.
     */
    private void checkNormalFieldConditions(FieldObject passedFieldsetChildField, FieldObject sourceField){

        // Don't forget about based fields that should map to these conditions
        int conditionsSize = sourceField.getConditions().size();
        for (int i = 0; i < conditionsSize; i++){
            ConditionObject theCondition = sourceField.getConditions().get(i);
            if (justFieldId(theCondition.getDependentFieldId()).equals(passedFieldsetChildField.getId())){
                addNewToMap(sourceField, addNewCondition(sourceField, theCondition, passedFieldsetChildField.getTagLookupId()), passedFieldsetChildField);
                if (!theCondition.getDependentFieldId().contains(":")){
                    sourceField.getConditions().remove(i);
                    i--;
                }
            }
        }
    }

    private void checkUniqueAnswerConditions(FieldObject passedFieldsetChildField, FieldObject uniqueFieldObject){
        // Go through unique answer conditions looking for matched without the same parent
        int conditionsSize = uniqueFieldObject.getConditions().size();
        for (int i = 0; i < conditionsSize; i++){
            ConditionObject theCondition = uniqueFieldObject.getConditions().get(i);
            if (matchedConditionWithDifferentFieldsetParents(passedFieldsetChildField, uniqueFieldObject, theCondition)){
                addNewToMap(uniqueFieldObject, addNewCondition(uniqueFieldObject, theCondition, passedFieldsetChildField.getTagLookupId()), passedFieldsetChildField);
            }
        }
    }

    private boolean matchedConditionWithDifferentFieldsetParents(FieldObject passedFieldsetChildField, FieldObject uniqueFieldObject, ConditionObject theCondition){
        return justFieldId(theCondition.getDependentFieldId()).equals(passedFieldsetChildField.getId()) &&
                !hasSameParent(uniqueFieldObject, passedFieldsetChildField);
    }

    /**
     * Identifies an unqualified template condition (no ':' in its dependent id) that is still at
     * its original position, so handleFieldsetConditions removes only that entry.
     */
    private boolean isSameNonUniqueConditionTemplate(FieldObject passedFieldsetChildField, int conditionPosition, ConditionObject theCondition){
        return !theCondition.getDependentFieldId().contains(":") &&
                passedFieldsetChildField.getConditions().get(conditionPosition).equals(theCondition);
    }

    /**
     * Registers fieldObject as depending on df. An existing entry is looked up by df's tag lookup
     * id. Value and type are captured only when an entry is created, so later edits to df don't
     * change the stored value. The entry is stored under the condition's dependent id, which is
     * the key the check methods look up.
     */
    private void addNewToMap(FieldObject fieldObject, ConditionObject condition, FieldObject df) {
        HashMap<String, Object> mapValues = mDependentFieldsMap.get(df.getTagLookupId());
        if (mapValues == null) {
            mapValues = new HashMap<>();
            mapValues.put(Constants.valueParam, df.getValueForMatching());
            mapValues.put(Constants.typeParam, df.getType());
        }
        // fieldsParam always holds an ArrayList, because only this method writes it.
        ArrayList<FieldObject> fields = (ArrayList<FieldObject>) mapValues.get(Constants.fieldsParam);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        fields.add(fieldObject);
        mapValues.put(Constants.fieldsParam, fields);
        mDependentFieldsMap.put(condition.getDependentFieldId(), mapValues);
    }

    /**
     * Returns the view whose value a condition should read: the editable input inside the tagged
     * view if there is one, else a LinearLayout's second child (or the layout itself when it has
     * fewer children), else the tagged view. A GONE tagged view, a missing tag or an exception all
     * give null.
     */
    private View findEditTextForTagInContainer(String tag, View container) {
        try {
            View view = container.findViewWithTag(tag);
            if (view != null) {
                if (view.getVisibility() == View.GONE) {
                    return null;
                }

                TextInputEditText editText = view.findViewById(R.id.editableTextInputEditText);
                if (editText != null) {
                    return editText;
                }else if (view instanceof LinearLayout){
                    LinearLayout ll = (LinearLayout) view;
                    View checkBox = ll.getChildAt(1);
                    if (checkBox != null) {
                        return checkBox;
                    }else{
                        return view;
                    }
                }else{
                    return view;
                }
            }
        } catch (Exception e) {
            Log.e("Finding view", e.getMessage());
        }
        return null;
    }

    /**
     * Evaluates conditions against the form's stored submission values instead of on-screen views.
     * Match-all starts true and ANDs each result; match-any starts false and ORs them. Example:
     * match-any with results false, then true gives false, then true. Sub-conditions are folded in
     * one by one, like top-level conditions.
     */
    public boolean shouldFieldBeVisibleFromSubmission(FieldObject field){
        boolean visible = true;
        if (!field.isConditional()){
            return visible;
        }

        visible = field.isMatchAllConditions();
        for (ConditionObject condition : field.getConditions()){
            if (condition.hasSubConditions()) {
                for (ConditionObject subCondition : condition.getSubConditions()) {
                    visible = checkSubmissionSubCondition(visible, field.isMatchAllConditions(), subCondition);
                }
            }
            else{
                visible = checkSubmissionSubCondition(visible, field.isMatchAllConditions(), condition);
            }
        }

        return visible;
    }

    /**
     * The current visibility is also passed down, because checkSimpleSubmittedCondition falls back
     * to it when there are no submission values or no entry for the field.
     */
    private boolean checkSubmissionSubCondition (boolean visible, boolean isMatchAllConditions, ConditionObject subCondition){
        return isMatchAllConditions ? visible &= checkSimpleSubmittedCondition(visible, subCondition) :
                (visible |= checkSimpleSubmittedCondition(visible, subCondition));
    }

    /**
     * An unmapped dependent always returns true, so under match-any it makes the field visible.
     * Only the first submission entry for the dependent field decides the result, except checkbox
     * entries, which keep looking until one option verifies.
     */
    private boolean checkSimpleSubmittedCondition(boolean currentVisibility, ConditionObject condition) {
        boolean visible = currentVisibility;

        HashMap<String, Object> dependentFieldValues = mDependentFieldsMap.get(condition.getDependentFieldId());
        if (dependentFieldValues == null || dependentFieldValues.isEmpty()) {
            return true;
        }

        boolean isDate = ((FormFieldType) dependentFieldValues.get(Constants.typeParam) == FormFieldType.Date);

        List<SubmissionValueObject> submissionValues = mFormObject.getSubmissionValues();
        if (submissionValues == null) {
            return visible;
        }

        String dependentFieldValue = null;
        for (SubmissionValueObject svo : submissionValues){
            if (condition.getDependentFieldId().equals(svo.getFieldId())){
                // Checkbox-style entries store "on" as the value, and the option name is taken
                // from the key with the field id and underscores removed. A matching option ends
                // the loop; otherwise the loop continues to later entries.
                if (svo.getValue().toLowerCase().equals("on") ){
                    // Example: field id f9 and key f9_Red yield Red.
                    dependentFieldValue = svo.getKey().replace(svo.getFieldId(), "").replace("_", "");
                    visible = condition.verifies(dependentFieldValue, isDate);
                    if (visible) {
                        break;
                    }
                    continue;
                }

                dependentFieldValue = svo.getValue();
                visible = condition.verifies(dependentFieldValue, isDate);
                break;
            }
        }

        return visible;
    }

    /**
     * Goes through all conditions and sub conditions of a field to set its visibility.
     * Returns whether the visibility changed.
     */
    private boolean checkShowOrHideConditions(FieldObject field) {
        boolean changedVisibility = false;
        if (!field.isConditional()) {
            return changedVisibility;
        }
        // Match-all starts visible and any failed condition hides the field; match-any starts
        // hidden and any passing condition shows it.
        boolean visible = field.isMatchAllConditions();
        for (ConditionObject condition : field.getConditions()) {
            if (condition.hasSubConditions()) {
                for (ConditionObject subCondition : condition.getSubConditions()) {
                    visible = checkSubCondition(visible, field.isMatchAllConditions(), subCondition);
                }
            }
            else{
                visible = checkSimpleCondition(visible, field.isMatchAllConditions(), condition, mContentLayout);
            }
        }

        int visibility = visible ? View.VISIBLE : View.GONE;

        // A field with its own tagged view is toggled directly. Otherwise the field is treated as
        // a fieldset: its end view is toggled, and so is every direct child of the content layout
        // whose tag contains one of its instance keys.
        View view = mContentLayout.findViewWithTag(field.getTagLookupId());

        if (view != null) {
            changedVisibility = view.getVisibility() != visibility;
            setViewVisibility(field, visibility, visible, view);
        } else {
            String tag = field.getId() + ":END";
            View endView = mContentLayout.findViewWithTag(tag);
            if (endView != null) {
                setViewVisibility(field, visibility, visible, endView);
            }

            if (mContentLayout instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) mContentLayout;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    Object tagObject = childView.getTag();
                    if (tagObject instanceof String) {
                        String tagString = (String) tagObject;
                        if (field.getFieldsetFieldObjectAnswers() != null) {
                            for (Pair<String, List<FieldObject>> answer : field.getFieldsetFieldObjectAnswers()) {
                                if (answer != null && answer.first != null && tagString.contains((CharSequence) answer.first)) {
                                     // Each match overwrites the flag, so the returned value
                                     // reflects only the last matching child.
                                     changedVisibility = changeVisibilityByTag(childView, visibility, visible, field);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs even when nothing changed, so the header, footer and end views follow the
        // children's current state.
        setHeaderAndFooterVisibility(field);

        return changedVisibility;
    }

    /**
     * Compares before setting, because setViewVisibility applies the new value.
     */
    private boolean changeVisibilityByTag(View view, int visibility, boolean visible, FieldObject field){
        boolean changedVisibility = false;
        if (view != null) {
            changedVisibility = view.getVisibility() != visibility;
            setViewVisibility(field, visibility, visible, view);
        }
        return changedVisibility;
    }

    /**
     * Takes care of hiding the fieldset's header and footer and end views for fieldset child fields.
     */
    private void setHeaderAndFooterVisibility(FieldObject field) {
        if (field.isFieldsetChildField()){
            boolean childIsVisible = false;
            FieldObject actualParentFieldObject = mFormObject.getFieldWithId(field.getFieldSetParentId());
            // An instance's header and footer show when at least one of its children's views is
            // VISIBLE, and the check stops once one is found. The parent's END view shows if any
            // instance had a visible child.
            for (int i1 = 0; i1 < actualParentFieldObject.getFieldsetFieldObjectAnswers().size(); i1++) {
                String uniqueIdKey = actualParentFieldObject.getFieldsetFieldObjectAnswers().get(i1).first;
                boolean hasVisibleKids = false;

                int visibility = View.GONE;
                for (FieldObject fieldObject : actualParentFieldObject.getFieldsetFieldObjectAnswers().get(i1).second) {
                    // The child is looked up again through the instance key and its own id, so the
                    // view checked belongs to this instance.
                    FieldObject fo = mFormObject.getFieldWithFieldsetUniqueId(FieldObject.getTagLookupIdFromParts(uniqueIdKey, fieldObject.getId()));
                    if (fo != null && !hasVisibleKids) {
                        View view = mContentLayout.findViewWithTag(fo.getTagLookupId());
                        if (view != null && view.getVisibility() == View.VISIBLE) {
                            visibility = View.VISIBLE;
                            hasVisibleKids = true;
                        }
                    }
                }
                checkFieldsetNonFields(uniqueIdKey, visibility, "HEADER");
                checkFieldsetNonFields(uniqueIdKey, visibility, "FOOTER");
                if (hasVisibleKids){
                    childIsVisible = true;
                }
            }

            if (childIsVisible) {
                checkFieldsetNonFields(actualParentFieldObject.getId(), View.VISIBLE, "END");
            }else{
                checkFieldsetNonFields(actualParentFieldObject.getId(), View.GONE, "END");
            }
        }
    }

    /**
     * A fieldset without such a view is left alone.
     */
    private void checkFieldsetNonFields(String fieldObjectId, int visibility, String key){
        View view = mContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(fieldObjectId, key));
        if (view == null){
            return;
        }

        view.setVisibility(visibility);
    }

    /**
     * Amounts are reported only when the visibility really flips, so repeated evaluations with no
     * change report nothing. With a positive amount, a hidden payment writes it into its amount
     * text, a calculated payment reports 0, and other payment types write it into their input.
     * Example: a hidden payment of 25.0 that becomes visible reports 25.0, and when it becomes
     * GONE it reports 0.
     */
    private void setViewVisibility(FieldObject field, int visibility, boolean visible, View view) {
        if (view == null){return;}

        boolean changedVisibility = view.getVisibility() != visibility;
        view.setVisibility(visibility);
        if (changedVisibility && field.isPaymentField()){
            double amount = field.getAmount();
            if (field.getAmount() > 0) {
                switch (field.getType()){
                    case PaymentHidden:
                        TextView amountTextView = view.findViewById(R.id.paymentAmountTextView);
                        amountTextView.setText(mContext.getString(R.string.payment_hidden_format_string, field.getAmount()));
                        break;
                    case PaymentCalculated:
                        amount = 0.0;
                        break;
                    default:
                        TextInputEditText editText = view.findViewById(R.id.editableTextInputEditText);
                        editText.setText(mContext.getString(R.string.payment_hidden_format_string, field.getAmount()));
                        break;
                }
            }

            mUpdateAmountsListener.updateAmountsMap(field, visible ? amount : 0, false);
        }
    }

    /**
     * Reads the dependent's current value and folds the result into currentVisibility with AND or
     * OR. A PaymentHidden dependent uses the value captured in the map. Others read the view from
     * findEditTextForTagInContainer: input and TextView text, or a RadioGroup's String tag. A
     * missing view, or a non-visible view that isn't a TextView, is checked as empty text; a
     * visible view of any other kind leaves the visibility unchanged.
     */
    private boolean checkSimpleCondition(boolean currentVisibility, boolean isMatchAllConditions, ConditionObject condition, View contentLayout) {
        boolean visible = currentVisibility;

        HashMap<String, Object> dependentFieldValues = mDependentFieldsMap.get(condition.getDependentFieldId());
        // A condition with no mapped dependent counts as satisfied, so it keeps an earlier failure
        // when all conditions must match.
        if (dependentFieldValues == null || dependentFieldValues.isEmpty()) {
            return visible || !isMatchAllConditions;
        }

        boolean isDate = ((FormFieldType) dependentFieldValues.get(Constants.typeParam) == FormFieldType.Date);

        String dependentFieldValue = null;

        if ((FormFieldType)dependentFieldValues.get(Constants.typeParam) == FormFieldType.PaymentHidden) {
            dependentFieldValue = (String) dependentFieldValues.get(Constants.valueParam);
        }else {
            View viewForValueCheck = findEditTextForTagInContainer(condition.getDependentFieldId(), contentLayout);
            if (viewForValueCheck != null && viewForValueCheck.getVisibility() == View.VISIBLE) {
                // The input subclass is tested before TextView, which it extends.
                if (viewForValueCheck instanceof TextInputEditText) {
                    dependentFieldValue = ((TextInputEditText) viewForValueCheck).getText().toString();
                } else if (viewForValueCheck instanceof RadioGroup) {
                    if (viewForValueCheck.getTag() instanceof String) {
                        dependentFieldValue = (String) viewForValueCheck.getTag();
                    }
                } else if (viewForValueCheck instanceof TextView) {
                    dependentFieldValue = ((TextView) viewForValueCheck).getText().toString();
                }
            }else if (viewForValueCheck instanceof TextView){
                dependentFieldValue = ((TextView) viewForValueCheck).getText().toString();
            }else{
                dependentFieldValue = "";
            }
        }

        if (dependentFieldValue == null) {
            return visible;
        }

        visible = isMatchAllConditions ? visible &= condition.verifies(dependentFieldValue, isDate) :
                (visible |= condition.verifies(dependentFieldValue, isDate));

        return visible;
    }

    /**
     * Reads one part of a compound field from the view tagged with the dependent id: the first or
     * last name for a PersonName dependent, otherwise an address part, which also covers an
     * unmapped dependent. A missing view keeps the current visibility, and a sub-property the
     * switch doesn't handle is checked as empty text.
     */
    private boolean checkSubCondition(boolean currentVisibility, boolean isMatchAllConditions, ConditionObject subCondition) {
        boolean visible = currentVisibility;
        String subConditionValue = "";
        HashMap<String, Object> dependentFieldValues = mDependentFieldsMap.get(subCondition.getDependentFieldId());
        FormFieldType formFieldType = null;

        if (dependentFieldValues != null &&
                dependentFieldValues.containsKey(Constants.typeParam)) {
            formFieldType = (FormFieldType) dependentFieldValues.get(Constants.typeParam);
        }

        if (FormFieldType.PersonName == formFieldType){
            View contentLayout = mContentLayout.findViewWithTag(subCondition.getDependentFieldId());
            if (contentLayout == null) {return visible;}
            switch (subCondition.getSubPropertyName()) {
                case LastName:
                    TextInputEditText viewForValueCheck = contentLayout.findViewById(R.id.personNameLastName);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
                case FirstName:
                    viewForValueCheck = contentLayout.findViewById(R.id.personNameFirstName);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
            }
            visible = isMatchAllConditions ? visible &= subCondition.verifies(subConditionValue, false) :
                    (visible |= subCondition.verifies(subConditionValue, false));
        }else{
            View contentLayout = mContentLayout.findViewWithTag(subCondition.getDependentFieldId());
            if (contentLayout == null) {return visible;}
            TextInputEditText viewForValueCheck = null;
            switch (subCondition.getSubPropertyName()) {
                case AddressLineOne:
                    viewForValueCheck = contentLayout.findViewById(R.id.addressLineOne);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
                case AddressLineTwo:
                    viewForValueCheck = contentLayout.findViewById(R.id.addressLineTwo);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
                case AddressCity:
                    viewForValueCheck = contentLayout.findViewById(R.id.addressCity);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
                case AddressState:
                    viewForValueCheck = contentLayout.findViewById(R.id.addressState);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
                case AddressZipCode:
                    viewForValueCheck = contentLayout.findViewById(R.id.addressZipCode);
                    subConditionValue = viewForValueCheck.getText().toString();
                    break;
            }
            visible = isMatchAllConditions ? visible &= subCondition.verifies(subConditionValue, false) :
                    (visible |= subCondition.verifies(subConditionValue, false));
        }

        return visible;
    }

    /**
     * Re-evaluates the fields that depend on any instance of the changed field. Example: tag
     * inst3:42 reduces to 42, so keys 42, inst1:42 and inst3:42 all match and their dependents are
     * checked. A field listed under several matching keys is evaluated once for each listing.
     */
    public void checkShowOrHideConditionsForDependentFields(String tagLookupId){

        if (mCheckedDependentFieldsMap.get(tagLookupId) == null || !mCheckedDependentFieldsMap.get(tagLookupId)){
            mCheckedDependentFieldsMap.put(tagLookupId, true);
        }

        ArrayList<FieldObject> fieldsToCheck = new ArrayList<>();
        ArrayList<String> possiblyCheckedKeys = new ArrayList<>();

        for (String key : mDependentFieldsMap.keySet()){
            if (key.contains(justFieldId(tagLookupId))){
                possiblyCheckedKeys.add(key);
            }
        }

        for (String key : possiblyCheckedKeys){
            for (FieldObject fo : (ArrayList<FieldObject>)mDependentFieldsMap.get(key).get(Constants.fieldsParam)){
                fieldsToCheck.add(fo);
            }
        }

        for (FieldObject field : fieldsToCheck){
            checkShowOrHideConditions(field);
        }
    }

    /**
     * Returns the text after the last ':', so a:b:42 gives 42; an id without ':' is returned as
     * is.
     */
    private String justFieldId(String tagLookupId){
        if (tagLookupId.contains(":")){
            return tagLookupId.substring(tagLookupId.lastIndexOf(":") + 1);
        }
        return tagLookupId;
    }

    public void update(String tagLookupId, boolean checked) {
        mCheckedDependentFieldsMap.put(tagLookupId, checked);
    }

    /**
     * For a field created for a new fieldset instance: wires its copied conditions and evaluates
     * it, using the maps built by setupForDependentFields.
     */
    public void addNewFieldToDependentFieldsMap(FieldObject newFieldObject){
        initConditions(newFieldObject, true);
    }

    /**
     * Evaluates every field, including each fieldset instance's children, and repeats the whole
     * pass until a pass changes no visibility. A hidden field reads as empty and may flip the
     * conditions of fields checked earlier in the pass.
     */
    public void checkAllConditions(){
        boolean check = false;
        for (FieldObject field : mFormObject.getFields()) {
            if (field.isFieldset()){
                for (int i1 = 0; i1 < field.getFieldsetFieldObjectAnswers().size(); i1++) {
                    for (FieldObject fo : field.getFieldsetFieldObjectAnswers().get(i1).second) {
                        // Both branches amount to setting check once any evaluation reports a
                        // change.
                        if (checkShowOrHideConditions(fo) || check){
                            check = true;
                        }else{
                            check = false;
                        }
                    }
                }
            }else{
                if (checkShowOrHideConditions(field) || check){
                    check =  true;
                }
            }
        }

        if (check){
            checkAllConditions();
        }
    }
}
