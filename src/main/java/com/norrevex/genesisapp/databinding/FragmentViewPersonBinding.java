/*
 * Wraps an inflated person-detail layout in one object that holds a typed reference to each of its
 * 44 child views, plus the NestedScrollView at its root. Both inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every required id in a fixed
 * order and only then calls the private constructor. If any lookup fails, bind stops at the first
 * absent id and throws a NullPointerException naming it, so no instance is built with a null
 * field. Callers then read the public final fields directly and use getRoot to place the scroll
 * view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionTextView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedTextView;
import com.norrevex.genesisapp.views.ThemedUnselectedImageView;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the fragment_view_person layout.
 */
@SuppressWarnings({"checkstyle:AbbreviationAsWordInName", "checkstyle:ParameterName", "checkstyle:InnerTypeLast", "checkstyle:MemberName"})
public final class FragmentViewPersonBinding implements ViewBinding {
    // The root is private and reachable only through getRoot. It is the same view object bind
    // received, narrowed to NestedScrollView by the cast made just before construction.
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;
    // Each public field references the view whose R.id has the same name in the layout. All are
    // final and set once in the constructor from a lookup that bind has already checked for null,
    // so callers can use them without null checks for the life of this binding.
    @NonNull
    public final ThemedUnselectedTextView viewPersonAdditionalInfoLabel;
    // The LinearLayoutCompat fields hold the section containers, one for each of additional info,
    // address, dates, email, family, group and phone. The labels, values and icons that belong to
    // a section are separate fields, even when they sit inside that container in the view tree.
    @NonNull
    public final LinearLayoutCompat viewPersonAdditionalInfoSection;
    // Address, phone, email and all-groups values share the ThemedActionTextView type, while their
    // labels use ThemedUnselectedTextView. Each field type must match the view class declared for
    // that id in the layout, because bind assigns every lookup to a local of exactly this type.
    @NonNull
    public final ThemedActionTextView viewPersonAddress1;
    @NonNull
    public final ThemedUnselectedTextView viewPersonAddress1Label;
    @NonNull
    public final ThemedActionTextView viewPersonAddress2;
    @NonNull
    public final ThemedUnselectedTextView viewPersonAddress2Label;
    @NonNull
    public final ThemedUnselectedImageView viewPersonAddressIcon;
    @NonNull
    public final LinearLayoutCompat viewPersonAddressSection;
    @NonNull
    public final ThemedUnselectedTextView viewPersonAddressSectionLabel;
    @NonNull
    public final ThemedActionTextView viewPersonAllGroups;
    // Date and campus values are typed as plain ThemedTextView, unlike the contact values.
    // Changing one of these views to another class in the layout also requires changing its field,
    // parameter and local here.
    @NonNull
    public final ThemedTextView viewPersonBaptismDate;
    @NonNull
    public final ThemedUnselectedTextView viewPersonBaptismDateLabel;
    @NonNull
    public final ThemedTextView viewPersonBirthDate;
    @NonNull
    public final ThemedUnselectedTextView viewPersonBirthDateLabel;
    // viewPersonBirthdayAge is the only field typed ThemedSecondaryTextView, and viewPersonName
    // further down is the only one typed ThemedPrimaryTextView.
    @NonNull
    public final ThemedSecondaryTextView viewPersonBirthdayAge;
    @NonNull
    public final ThemedTextView viewPersonCampus;
    @NonNull
    public final ThemedUnselectedImageView viewPersonCampusIcon;
    @NonNull
    public final ThemedUnselectedTextView viewPersonCampusLabel;
    @NonNull
    public final ThemedActionTextView viewPersonCellPhone;
    @NonNull
    public final ThemedUnselectedTextView viewPersonCellPhoneLabel;
    @NonNull
    public final ThemedUnselectedTextView viewPersonContactInfoLabel;
    @NonNull
    public final ThemedUnselectedImageView viewPersonDatesIcon;
    @NonNull
    public final LinearLayoutCompat viewPersonDatesSection;
    @NonNull
    public final ThemedUnselectedTextView viewPersonDatesSectionLabel;
    @NonNull
    public final ThemedTextView viewPersonDeathDate;
    @NonNull
    public final ThemedUnselectedTextView viewPersonDeathDateLabel;
    @NonNull
    public final ThemedUnselectedImageView viewPersonEmailIcon;
    @NonNull
    public final LinearLayoutCompat viewPersonEmailSection;
    @NonNull
    public final ThemedUnselectedTextView viewPersonFamilyLabel;
    @NonNull
    public final LinearLayoutCompat viewPersonFamilySection;
    @NonNull
    public final LinearLayoutCompat viewPersonGroupSection;
    @NonNull
    public final ThemedUnselectedTextView viewPersonGroupsLabel;
    @NonNull
    public final ThemedActionTextView viewPersonHomePhone;
    @NonNull
    public final ThemedUnselectedTextView viewPersonHomePhoneLabel;
    @NonNull
    public final ThemedPrimaryTextView viewPersonName;
    @NonNull
    public final ThemedUnselectedImageView viewPersonPhoneIcon;
    @NonNull
    public final LinearLayoutCompat viewPersonPhoneSection;
    // viewPersonPhoto is the one field whose class comes from the circleimageview library rather
    // than the app's themed views package. Its layout element must use that library class for the
    // typed lookup in bind to succeed.
    @NonNull
    public final CircleImageView viewPersonPhoto;
    @NonNull
    public final ThemedActionTextView viewPersonPrimaryEmail;
    @NonNull
    public final ThemedUnselectedTextView viewPersonPrimaryEmailLabel;
    @NonNull
    public final ThemedActionTextView viewPersonSecondaryEmail;
    @NonNull
    public final ThemedUnselectedTextView viewPersonSecondaryEmailLabel;
    @NonNull
    public final ThemedActionTextView viewPersonWorkPhone;
    @NonNull
    public final ThemedUnselectedTextView viewPersonWorkPhoneLabel;

    // The constructor is private, so only bind creates instances. It takes 45 arguments in field
    // order, the root first. Many neighbouring parameters share a type, so swapping two of the
    // same type would still compile but would wire fields to the wrong views.
    private FragmentViewPersonBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
            @NonNull ThemedUnselectedTextView viewPersonAdditionalInfoLabel,
            @NonNull LinearLayoutCompat viewPersonAdditionalInfoSection,
            @NonNull ThemedActionTextView viewPersonAddress1,
            @NonNull ThemedUnselectedTextView viewPersonAddress1Label,
            @NonNull ThemedActionTextView viewPersonAddress2,
            @NonNull ThemedUnselectedTextView viewPersonAddress2Label,
            @NonNull ThemedUnselectedImageView viewPersonAddressIcon,
            @NonNull LinearLayoutCompat viewPersonAddressSection,
            @NonNull ThemedUnselectedTextView viewPersonAddressSectionLabel,
            @NonNull ThemedActionTextView viewPersonAllGroups,
            @NonNull ThemedTextView viewPersonBaptismDate,
            @NonNull ThemedUnselectedTextView viewPersonBaptismDateLabel,
            @NonNull ThemedTextView viewPersonBirthDate,
            @NonNull ThemedUnselectedTextView viewPersonBirthDateLabel,
            @NonNull ThemedSecondaryTextView viewPersonBirthdayAge,
            @NonNull ThemedTextView viewPersonCampus,
            @NonNull ThemedUnselectedImageView viewPersonCampusIcon,
            @NonNull ThemedUnselectedTextView viewPersonCampusLabel,
            @NonNull ThemedActionTextView viewPersonCellPhone,
            @NonNull ThemedUnselectedTextView viewPersonCellPhoneLabel,
            @NonNull ThemedUnselectedTextView viewPersonContactInfoLabel,
            @NonNull ThemedUnselectedImageView viewPersonDatesIcon,
            @NonNull LinearLayoutCompat viewPersonDatesSection,
            @NonNull ThemedUnselectedTextView viewPersonDatesSectionLabel,
            @NonNull ThemedTextView viewPersonDeathDate,
            @NonNull ThemedUnselectedTextView viewPersonDeathDateLabel,
            @NonNull ThemedUnselectedImageView viewPersonEmailIcon,
            @NonNull LinearLayoutCompat viewPersonEmailSection,
            @NonNull ThemedUnselectedTextView viewPersonFamilyLabel,
            @NonNull LinearLayoutCompat viewPersonFamilySection,
            @NonNull LinearLayoutCompat viewPersonGroupSection,
            @NonNull ThemedUnselectedTextView viewPersonGroupsLabel,
            @NonNull ThemedActionTextView viewPersonHomePhone,
            @NonNull ThemedUnselectedTextView viewPersonHomePhoneLabel,
            @NonNull ThemedPrimaryTextView viewPersonName,
            @NonNull ThemedUnselectedImageView viewPersonPhoneIcon,
            @NonNull LinearLayoutCompat viewPersonPhoneSection,
            @NonNull CircleImageView viewPersonPhoto,
            @NonNull ThemedActionTextView viewPersonPrimaryEmail,
            @NonNull ThemedUnselectedTextView viewPersonPrimaryEmailLabel,
            @NonNull ThemedActionTextView viewPersonSecondaryEmail,
            @NonNull ThemedUnselectedTextView viewPersonSecondaryEmailLabel,
            @NonNull ThemedActionTextView viewPersonWorkPhone,
            @NonNull ThemedUnselectedTextView viewPersonWorkPhoneLabel) {
        // These are plain assignments with no checks. The non-null guarantee rests entirely on
        // bind having tested each view before making this call.
        this.rootView = rootView;
        this.viewPersonAdditionalInfoLabel = viewPersonAdditionalInfoLabel;
        this.viewPersonAdditionalInfoSection = viewPersonAdditionalInfoSection;
        this.viewPersonAddress1 = viewPersonAddress1;
        this.viewPersonAddress1Label = viewPersonAddress1Label;
        this.viewPersonAddress2 = viewPersonAddress2;
        this.viewPersonAddress2Label = viewPersonAddress2Label;
        this.viewPersonAddressIcon = viewPersonAddressIcon;
        this.viewPersonAddressSection = viewPersonAddressSection;
        this.viewPersonAddressSectionLabel = viewPersonAddressSectionLabel;
        this.viewPersonAllGroups = viewPersonAllGroups;
        this.viewPersonBaptismDate = viewPersonBaptismDate;
        this.viewPersonBaptismDateLabel = viewPersonBaptismDateLabel;
        this.viewPersonBirthDate = viewPersonBirthDate;
        this.viewPersonBirthDateLabel = viewPersonBirthDateLabel;
        this.viewPersonBirthdayAge = viewPersonBirthdayAge;
        this.viewPersonCampus = viewPersonCampus;
        this.viewPersonCampusIcon = viewPersonCampusIcon;
        this.viewPersonCampusLabel = viewPersonCampusLabel;
        this.viewPersonCellPhone = viewPersonCellPhone;
        this.viewPersonCellPhoneLabel = viewPersonCellPhoneLabel;
        this.viewPersonContactInfoLabel = viewPersonContactInfoLabel;
        this.viewPersonDatesIcon = viewPersonDatesIcon;
        this.viewPersonDatesSection = viewPersonDatesSection;
        this.viewPersonDatesSectionLabel = viewPersonDatesSectionLabel;
        this.viewPersonDeathDate = viewPersonDeathDate;
        this.viewPersonDeathDateLabel = viewPersonDeathDateLabel;
        this.viewPersonEmailIcon = viewPersonEmailIcon;
        this.viewPersonEmailSection = viewPersonEmailSection;
        this.viewPersonFamilyLabel = viewPersonFamilyLabel;
        this.viewPersonFamilySection = viewPersonFamilySection;
        this.viewPersonGroupSection = viewPersonGroupSection;
        this.viewPersonGroupsLabel = viewPersonGroupsLabel;
        this.viewPersonHomePhone = viewPersonHomePhone;
        this.viewPersonHomePhoneLabel = viewPersonHomePhoneLabel;
        this.viewPersonName = viewPersonName;
        this.viewPersonPhoneIcon = viewPersonPhoneIcon;
        this.viewPersonPhoneSection = viewPersonPhoneSection;
        this.viewPersonPhoto = viewPersonPhoto;
        this.viewPersonPrimaryEmail = viewPersonPrimaryEmail;
        this.viewPersonPrimaryEmailLabel = viewPersonPrimaryEmailLabel;
        this.viewPersonSecondaryEmail = viewPersonSecondaryEmail;
        this.viewPersonSecondaryEmailLabel = viewPersonSecondaryEmailLabel;
        this.viewPersonWorkPhone = viewPersonWorkPhone;
        this.viewPersonWorkPhoneLabel = viewPersonWorkPhoneLabel;
    }

    // The return type narrows ViewBinding's View to NestedScrollView, so callers can use
    // scroll-view methods on the root without casting.
    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    // This form has no parent. It delegates with a null parent and attachToParent false, so
    // LayoutInflater has no container from which to build LayoutParams for the root, and the
    // caller must add getRoot to a container itself.
    @NonNull
    public static FragmentViewPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent may be null only when attachToParent is false, because the attach step calls addView
    // on it directly.
    @NonNull
    public static FragmentViewPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation always passes false for attachment, even when attachToParent is true. With
        // true, LayoutInflater would return the parent instead of the inflated layout, and bind
        // needs the layout's own root. A non-null parent still supplies LayoutParams for that root
        // here.
        View root = inflater.inflate(R.layout.fragment_view_person, parent, false);
        if (attachToParent) {
            // Adding the root after inflation attaches it as the last child of parent, using the
            // LayoutParams built in the previous step.
            parent.addView(root);
        }
        // bind runs after any attach. If an id is absent, the exception is thrown when the root
        // has already been added to parent.
        return bind(root);
    }

    // bind builds the binding from a root view that already exists, without inflating anything.
    // rootView must contain every id looked up below and must itself be a NestedScrollView.
    // Otherwise this method throws instead of returning.
    @NonNull
    public static FragmentViewPersonBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the
        // identifier of the lookup that failed. The code after the block turns that identifier
        // into a readable name.
        int id;
        // Every break missingId skips the rest of the block, including the return, and lands on
        // the single throw at the end. One exit point serves all 44 failure checks.
        missingId: {
            // Each step assigns id before its lookup, never after. That way the value left in id
            // on a break is exactly the one whose lookup returned null.
            id = R.id.viewPersonAdditionalInfoLabel;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. If rootView is not a ViewGroup, it finds nothing, and this first id
            // is the one reported. Its generic result is cast to the local's type, so a view of
            // the wrong class throws ClassCastException instead of yielding null.
            ThemedUnselectedTextView viewPersonAdditionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAdditionalInfoLabel == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name, matching the field order. When several
            // ids are absent, only the first in that order is reported: if both viewPersonAddress1
            // and viewPersonPhoto were absent, the message would name viewPersonAddress1.
            id = R.id.viewPersonAdditionalInfoSection;
            LinearLayoutCompat viewPersonAdditionalInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAdditionalInfoSection == null) {
                break missingId;
            }

            id = R.id.viewPersonAddress1;
            ThemedActionTextView viewPersonAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddress1 == null) {
                break missingId;
            }

            id = R.id.viewPersonAddress1Label;
            ThemedUnselectedTextView viewPersonAddress1Label = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddress1Label == null) {
                break missingId;
            }

            id = R.id.viewPersonAddress2;
            ThemedActionTextView viewPersonAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddress2 == null) {
                break missingId;
            }

            id = R.id.viewPersonAddress2Label;
            ThemedUnselectedTextView viewPersonAddress2Label = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddress2Label == null) {
                break missingId;
            }

            id = R.id.viewPersonAddressIcon;
            ThemedUnselectedImageView viewPersonAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddressIcon == null) {
                break missingId;
            }

            // Section containers are looked up like any other view. Views nested inside them, such
            // as the address icon found just before, are found regardless of order, because the
            // search covers all descendants.
            id = R.id.viewPersonAddressSection;
            LinearLayoutCompat viewPersonAddressSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddressSection == null) {
                break missingId;
            }

            id = R.id.viewPersonAddressSectionLabel;
            ThemedUnselectedTextView viewPersonAddressSectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAddressSectionLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonAllGroups;
            ThemedActionTextView viewPersonAllGroups = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonAllGroups == null) {
                break missingId;
            }

            id = R.id.viewPersonBaptismDate;
            ThemedTextView viewPersonBaptismDate = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonBaptismDate == null) {
                break missingId;
            }

            id = R.id.viewPersonBaptismDateLabel;
            ThemedUnselectedTextView viewPersonBaptismDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonBaptismDateLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonBirthDate;
            ThemedTextView viewPersonBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonBirthDate == null) {
                break missingId;
            }

            id = R.id.viewPersonBirthDateLabel;
            ThemedUnselectedTextView viewPersonBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonBirthDateLabel == null) {
                break missingId;
            }

            // The lookup is typed as ThemedSecondaryTextView to match the field. A layout that
            // declares this id with another TextView subclass fails here with ClassCastException,
            // not with the missing-id message.
            id = R.id.viewPersonBirthdayAge;
            ThemedSecondaryTextView viewPersonBirthdayAge = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonBirthdayAge == null) {
                break missingId;
            }

            id = R.id.viewPersonCampus;
            ThemedTextView viewPersonCampus = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonCampus == null) {
                break missingId;
            }

            id = R.id.viewPersonCampusIcon;
            ThemedUnselectedImageView viewPersonCampusIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonCampusIcon == null) {
                break missingId;
            }

            id = R.id.viewPersonCampusLabel;
            ThemedUnselectedTextView viewPersonCampusLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonCampusLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonCellPhone;
            ThemedActionTextView viewPersonCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonCellPhone == null) {
                break missingId;
            }

            id = R.id.viewPersonCellPhoneLabel;
            ThemedUnselectedTextView viewPersonCellPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonCellPhoneLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonContactInfoLabel;
            ThemedUnselectedTextView viewPersonContactInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonContactInfoLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonDatesIcon;
            ThemedUnselectedImageView viewPersonDatesIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonDatesIcon == null) {
                break missingId;
            }

            id = R.id.viewPersonDatesSection;
            LinearLayoutCompat viewPersonDatesSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonDatesSection == null) {
                break missingId;
            }

            id = R.id.viewPersonDatesSectionLabel;
            ThemedUnselectedTextView viewPersonDatesSectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonDatesSectionLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonDeathDate;
            ThemedTextView viewPersonDeathDate = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonDeathDate == null) {
                break missingId;
            }

            id = R.id.viewPersonDeathDateLabel;
            ThemedUnselectedTextView viewPersonDeathDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonDeathDateLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonEmailIcon;
            ThemedUnselectedImageView viewPersonEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonEmailIcon == null) {
                break missingId;
            }

            id = R.id.viewPersonEmailSection;
            LinearLayoutCompat viewPersonEmailSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonEmailSection == null) {
                break missingId;
            }

            id = R.id.viewPersonFamilyLabel;
            ThemedUnselectedTextView viewPersonFamilyLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonFamilyLabel == null) {
                break missingId;
            }

            // A section container and its label are checked independently. Having the family label
            // present does not excuse an absent family section, and the reverse is also true.
            id = R.id.viewPersonFamilySection;
            LinearLayoutCompat viewPersonFamilySection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonFamilySection == null) {
                break missingId;
            }

            id = R.id.viewPersonGroupSection;
            LinearLayoutCompat viewPersonGroupSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonGroupSection == null) {
                break missingId;
            }

            id = R.id.viewPersonGroupsLabel;
            ThemedUnselectedTextView viewPersonGroupsLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonGroupsLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonHomePhone;
            ThemedActionTextView viewPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonHomePhone == null) {
                break missingId;
            }

            id = R.id.viewPersonHomePhoneLabel;
            ThemedUnselectedTextView viewPersonHomePhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonHomePhoneLabel == null) {
                break missingId;
            }

            // The name view goes through the same null check as every other view. Nothing in this
            // method treats some views as optional, so all 44 ids are required.
            id = R.id.viewPersonName;
            ThemedPrimaryTextView viewPersonName = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonName == null) {
                break missingId;
            }

            id = R.id.viewPersonPhoneIcon;
            ThemedUnselectedImageView viewPersonPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonPhoneIcon == null) {
                break missingId;
            }

            id = R.id.viewPersonPhoneSection;
            LinearLayoutCompat viewPersonPhoneSection = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonPhoneSection == null) {
                break missingId;
            }

            // The photo is checked like the themed views. Its type comes from the imported
            // circleimageview library, so the layout element must be that class for the assignment
            // to succeed.
            id = R.id.viewPersonPhoto;
            CircleImageView viewPersonPhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonPhoto == null) {
                break missingId;
            }

            id = R.id.viewPersonPrimaryEmail;
            ThemedActionTextView viewPersonPrimaryEmail = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonPrimaryEmail == null) {
                break missingId;
            }

            id = R.id.viewPersonPrimaryEmailLabel;
            ThemedUnselectedTextView viewPersonPrimaryEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonPrimaryEmailLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonSecondaryEmail;
            ThemedActionTextView viewPersonSecondaryEmail = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonSecondaryEmail == null) {
                break missingId;
            }

            id = R.id.viewPersonSecondaryEmailLabel;
            ThemedUnselectedTextView viewPersonSecondaryEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonSecondaryEmailLabel == null) {
                break missingId;
            }

            id = R.id.viewPersonWorkPhone;
            ThemedActionTextView viewPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonWorkPhone == null) {
                break missingId;
            }

            // This is the last check. Reaching the return below means all 44 lookups found a view
            // of the expected type.
            id = R.id.viewPersonWorkPhoneLabel;
            ThemedUnselectedTextView viewPersonWorkPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonWorkPhoneLabel == null) {
                break missingId;
            }

            // The cast to NestedScrollView is the only check on rootView's own class, and it
            // happens after every child lookup. A root of another class with all ids present
            // therefore fails with ClassCastException rather than the missing-id message.
            return new FragmentViewPersonBinding((androidx.core.widget.NestedScrollView) rootView, viewPersonAdditionalInfoLabel,
                    viewPersonAdditionalInfoSection, viewPersonAddress1, viewPersonAddress1Label,
                    viewPersonAddress2, viewPersonAddress2Label, viewPersonAddressIcon,
                    viewPersonAddressSection, viewPersonAddressSectionLabel, viewPersonAllGroups,
                    viewPersonBaptismDate, viewPersonBaptismDateLabel, viewPersonBirthDate,
                    viewPersonBirthDateLabel, viewPersonBirthdayAge, viewPersonCampus,
                    viewPersonCampusIcon, viewPersonCampusLabel, viewPersonCellPhone,
                    viewPersonCellPhoneLabel, viewPersonContactInfoLabel, viewPersonDatesIcon,
                    viewPersonDatesSection, viewPersonDatesSectionLabel, viewPersonDeathDate,
                    viewPersonDeathDateLabel, viewPersonEmailIcon, viewPersonEmailSection,
                    viewPersonFamilyLabel, viewPersonFamilySection, viewPersonGroupSection,
                    viewPersonGroupsLabel, viewPersonHomePhone, viewPersonHomePhoneLabel,
                    viewPersonName, viewPersonPhoneIcon, viewPersonPhoneSection,
                    viewPersonPhoto, viewPersonPrimaryEmail, viewPersonPrimaryEmailLabel,
                    viewPersonSecondaryEmail, viewPersonSecondaryEmailLabel, viewPersonWorkPhone,
                    viewPersonWorkPhoneLabel);
        }
        // This line is reached only through a break. getResourceName returns the full name in the
        // form package:id/entry, so an absent viewPersonName is reported with an entry of
        // viewPersonName under the id type.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and both
        // inflate methods never receive a partial binding. The message is the fixed prefix joined
        // by concat to the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
