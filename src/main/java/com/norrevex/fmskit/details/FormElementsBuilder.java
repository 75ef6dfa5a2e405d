/*
 * Form-specific element builder that adds nothing of its own: its package-private constructor
 * passes the form, scroll view, inflater and activity straight to BaseElementsBuilder.
 */
package com.norrevex.fmskit.details;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.norrevex.fmskit.models.FormObject;

public class FormElementsBuilder extends BaseElementsBuilder {

    FormElementsBuilder (FormObject formObject, ScrollView contentScrollView,
                                LayoutInflater inflater, FragmentActivity fragmentActivity){
        super(formObject, contentScrollView, inflater, fragmentActivity);
    }

}
