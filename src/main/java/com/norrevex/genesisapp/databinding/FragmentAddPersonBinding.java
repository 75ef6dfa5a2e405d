/*
 * Builds the add-person screen from the fragment_add_person layout and holds a typed reference to
 * each required view in it. The two inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required ID under that root and stops at the first one that is
 * missing. When all IDs are found, it hands the results to the private constructor. Some IDs point
 * at included layouts; for those, the found view is wrapped in its own binding class and that
 * binding is stored instead of the view. Every field is final and set once, so an instance keeps
 * these views reachable for as long as it is referenced.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedActionTextView;
import com.norrevex.genesisapp.views.ThemedCollapsibleHeader;
import com.norrevex.genesisapp.views.ThemedTextField;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding class for fragment_add_person.xml.
 */
public final class FragmentAddPersonBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. bind casts its View argument to
     * NestedScrollView before storing it here, so the layout's root element must be a
     * NestedScrollView or bind fails with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The add-address row is stored as three separate views (container, icon, text). bind looks up
     * each one by its own ID under the root rather than through the container.
     */
    @NonNull public final LinearLayoutCompat addPersonAddAddressContainer;
    @NonNull public final AppCompatImageView addPersonAddAddressIcon;
    @NonNull public final TextView addPersonAddAddressText;

    @NonNull public final ThemedCollapsibleHeader addPersonAdditionalInfo;
    /**
     * Fields typed ThemedTextFieldBinding hold a nested binding, not a view. bind finds a plain
     * View for the ID and passes it to ThemedTextFieldBinding.bind, so the inner views are reached
     * through this object.
     */
    @NonNull public final ThemedTextFieldBinding addPersonAddress;
    /**
     * Unlike the nested bindings, the address type field is the ThemedTextField view itself. Its
     * caret image and edit text are separate fields, each found by its own ID under the root.
     */
    @NonNull public final ThemedTextField addPersonAddressType;
    @NonNull public final AppCompatImageView addPersonAddressTypeCaret;
    @NonNull public final TextInputEditText addPersonAddressTypeEdit;

    /**
     * Campus uses the same trio as address type: the ThemedTextField view, a caret image and a
     * TextInputEditText, each looked up independently.
     */
    @NonNull public final ThemedTextField addPersonCampus;
    @NonNull public final AppCompatImageView addPersonCampusCaret;
    @NonNull public final TextInputEditText addPersonCampusEdit;
    @NonNull public final ThemedTextFieldBinding addPersonCellPhone;
    @NonNull public final ThemedTextFieldBinding addPersonCity;
    @NonNull public final ThemedTextFieldBinding addPersonCountry;

    /**
     * Nested binding for the dates section. bind gives the view found under addPersonDates to
     * FragmentAddPersonDatesBinding.bind.
     */
    @NonNull public final FragmentAddPersonDatesBinding addPersonDates;

    @NonNull public final ThemedTextFieldBinding addPersonEnvelopeNumber;
    @NonNull public final ThemedTextFieldBinding addPersonFirstName;
    @NonNull public final ThemedTextFieldBinding addPersonFormalFullName;

    /**
     * The radio group and its three buttons are held separately. Each button is looked up from the
     * root by its own ID, not read from the group's children.
     */
    @NonNull public final RadioGroup addPersonGender;
    @NonNull public final AppCompatRadioButton addPersonGenderFemale;
    @NonNull public final AppCompatRadioButton addPersonGenderMale;
    @NonNull public final AppCompatRadioButton addPersonGenderUnspecified;

    /**
     * The groups header and the list container are independent lookups; this class does not fill
     * the list.
     */
    @NonNull public final ThemedCollapsibleHeader addPersonGroupsHeader;
    @NonNull public final LinearLayoutCompat addPersonGroupsList;

    @NonNull public final ThemedTextFieldBinding addPersonHomePhone;
    @NonNull public final ThemedTextFieldBinding addPersonLastName;

    /**
     * The notes header, the two notes text fields and the tab bar are four separate required
     * views, all found directly under the root.
     */
    @NonNull public final ThemedCollapsibleHeader addPersonNotes;
    @NonNull public final ThemedTextField addPersonNotesCheckin;
    @NonNull public final ThemedTextField addPersonNotesPersonal;
    @NonNull public final TabLayout addPersonNotesTabs;

    /**
     * Photo image and its label are stored as a CircleImageView and a ThemedActionTextView.
     */
    @NonNull public final CircleImageView addPersonPhoto;
    @NonNull public final ThemedActionTextView addPersonPhotoLabel;

    @NonNull public final ThemedTextFieldBinding addPersonPreferredName;
    @NonNull public final ThemedTextFieldBinding addPersonPrimaryEmail;

    /**
     * Save button, held as the custom ThemedActionButton view type.
     */
    @NonNull public final ThemedActionButton addPersonSave;

    /**
     * The secondary-address fields mirror the primary-address ones: nested bindings for the text
     * fields, and a ThemedTextField with its own caret and edit views for the type. They also add
     * a container view for the group.
     */
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryAddress;
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryAddressCity;
    @NonNull public final LinearLayoutCompat addPersonSecondaryAddressContainer;
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryAddressCountry;
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryAddressState;
    @NonNull public final ThemedTextField addPersonSecondaryAddressType;
    @NonNull public final AppCompatImageView addPersonSecondaryAddressTypeCaret;
    @NonNull public final TextInputEditText addPersonSecondaryAddressTypeEdit;
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryAddressZip;
    @NonNull public final ThemedTextFieldBinding addPersonSecondaryEmail;

    @NonNull public final ThemedTextFieldBinding addPersonState;
    @NonNull public final ThemedTextFieldBinding addPersonWorkPhone;
    @NonNull public final ThemedTextFieldBinding addPersonZip;

    /**
     * Nested binding for the group labels block, produced by EditPersonGroupsLabelsBinding.bind in
     * bind.
     */
    @NonNull public final EditPersonGroupsLabelsBinding editPersonGroupLabels;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Many adjacent
     * parameters share the type ThemedTextFieldBinding, so a reordered argument in bind would
     * still compile but store a view in the wrong field. The call in bind must keep exactly this
     * order.
     */
    private FragmentAddPersonBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat addPersonAddAddressContainer,
            @NonNull AppCompatImageView addPersonAddAddressIcon,
            @NonNull TextView addPersonAddAddressText,
            @NonNull ThemedCollapsibleHeader addPersonAdditionalInfo,
            @NonNull ThemedTextFieldBinding addPersonAddress,
            @NonNull ThemedTextField addPersonAddressType,
            @NonNull AppCompatImageView addPersonAddressTypeCaret,
            @NonNull TextInputEditText addPersonAddressTypeEdit,
            @NonNull ThemedTextField addPersonCampus,
            @NonNull AppCompatImageView addPersonCampusCaret,
            @NonNull TextInputEditText addPersonCampusEdit,
            @NonNull ThemedTextFieldBinding addPersonCellPhone,
            @NonNull ThemedTextFieldBinding addPersonCity,
            @NonNull ThemedTextFieldBinding addPersonCountry,
            @NonNull FragmentAddPersonDatesBinding addPersonDates,
            @NonNull ThemedTextFieldBinding addPersonEnvelopeNumber,
            @NonNull ThemedTextFieldBinding addPersonFirstName,
            @NonNull ThemedTextFieldBinding addPersonFormalFullName,
            @NonNull RadioGroup addPersonGender,
            @NonNull AppCompatRadioButton addPersonGenderFemale,
            @NonNull AppCompatRadioButton addPersonGenderMale,
            @NonNull AppCompatRadioButton addPersonGenderUnspecified,
            @NonNull ThemedCollapsibleHeader addPersonGroupsHeader,
            @NonNull LinearLayoutCompat addPersonGroupsList,
            @NonNull ThemedTextFieldBinding addPersonHomePhone,
            @NonNull ThemedTextFieldBinding addPersonLastName,
            @NonNull ThemedCollapsibleHeader addPersonNotes,
            @NonNull ThemedTextField addPersonNotesCheckin,
            @NonNull ThemedTextField addPersonNotesPersonal,
            @NonNull TabLayout addPersonNotesTabs,
            @NonNull CircleImageView addPersonPhoto,
            @NonNull ThemedActionTextView addPersonPhotoLabel,
            @NonNull ThemedTextFieldBinding addPersonPreferredName,
            @NonNull ThemedTextFieldBinding addPersonPrimaryEmail,
            @NonNull ThemedActionButton addPersonSave,
            @NonNull ThemedTextFieldBinding addPersonSecondaryAddress,
            @NonNull ThemedTextFieldBinding addPersonSecondaryAddressCity,
            @NonNull LinearLayoutCompat addPersonSecondaryAddressContainer,
            @NonNull ThemedTextFieldBinding addPersonSecondaryAddressCountry,
            @NonNull ThemedTextFieldBinding addPersonSecondaryAddressState,
            @NonNull ThemedTextField addPersonSecondaryAddressType,
            @NonNull AppCompatImageView addPersonSecondaryAddressTypeCaret,
            @NonNull TextInputEditText addPersonSecondaryAddressTypeEdit,
            @NonNull ThemedTextFieldBinding addPersonSecondaryAddressZip,
            @NonNull ThemedTextFieldBinding addPersonSecondaryEmail,
            @NonNull ThemedTextFieldBinding addPersonState,
            @NonNull ThemedTextFieldBinding addPersonWorkPhone,
            @NonNull ThemedTextFieldBinding addPersonZip,
            @NonNull EditPersonGroupsLabelsBinding editPersonGroupLabels) {
        // Each argument is copied into the matching final field once. No field is reassigned after
        // construction.
        this.rootView = rootView;
        this.addPersonAddAddressContainer = addPersonAddAddressContainer;
        this.addPersonAddAddressIcon = addPersonAddAddressIcon;
        this.addPersonAddAddressText = addPersonAddAddressText;
        this.addPersonAdditionalInfo = addPersonAdditionalInfo;
        this.addPersonAddress = addPersonAddress;
        this.addPersonAddressType = addPersonAddressType;
        this.addPersonAddressTypeCaret = addPersonAddressTypeCaret;
        this.addPersonAddressTypeEdit = addPersonAddressTypeEdit;
        this.addPersonCampus = addPersonCampus;
        this.addPersonCampusCaret = addPersonCampusCaret;
        this.addPersonCampusEdit = addPersonCampusEdit;
        this.addPersonCellPhone = addPersonCellPhone;
        this.addPersonCity = addPersonCity;
        this.addPersonCountry = addPersonCountry;
        this.addPersonDates = addPersonDates;
        this.addPersonEnvelopeNumber = addPersonEnvelopeNumber;
        this.addPersonFirstName = addPersonFirstName;
        this.addPersonFormalFullName = addPersonFormalFullName;
        this.addPersonGender = addPersonGender;
        this.addPersonGenderFemale = addPersonGenderFemale;
        this.addPersonGenderMale = addPersonGenderMale;
        this.addPersonGenderUnspecified = addPersonGenderUnspecified;
        this.addPersonGroupsHeader = addPersonGroupsHeader;
        this.addPersonGroupsList = addPersonGroupsList;
        this.addPersonHomePhone = addPersonHomePhone;
        this.addPersonLastName = addPersonLastName;
        this.addPersonNotes = addPersonNotes;
        this.addPersonNotesCheckin = addPersonNotesCheckin;
        this.addPersonNotesPersonal = addPersonNotesPersonal;
        this.addPersonNotesTabs = addPersonNotesTabs;
        this.addPersonPhoto = addPersonPhoto;
        this.addPersonPhotoLabel = addPersonPhotoLabel;
        this.addPersonPreferredName = addPersonPreferredName;
        this.addPersonPrimaryEmail = addPersonPrimaryEmail;
        this.addPersonSave = addPersonSave;
        this.addPersonSecondaryAddress = addPersonSecondaryAddress;
        this.addPersonSecondaryAddressCity = addPersonSecondaryAddressCity;
        this.addPersonSecondaryAddressContainer = addPersonSecondaryAddressContainer;
        this.addPersonSecondaryAddressCountry = addPersonSecondaryAddressCountry;
        this.addPersonSecondaryAddressState = addPersonSecondaryAddressState;
        this.addPersonSecondaryAddressType = addPersonSecondaryAddressType;
        this.addPersonSecondaryAddressTypeCaret = addPersonSecondaryAddressTypeCaret;
        this.addPersonSecondaryAddressTypeEdit = addPersonSecondaryAddressTypeEdit;
        this.addPersonSecondaryAddressZip = addPersonSecondaryAddressZip;
        this.addPersonSecondaryEmail = addPersonSecondaryEmail;
        this.addPersonState = addPersonState;
        this.addPersonWorkPhone = addPersonWorkPhone;
        this.addPersonZip = addPersonZip;
        this.editPersonGroupLabels = editPersonGroupLabels;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
     * scroll view without a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * cannot build layout parameters for the root, so the root's layout_* attributes from the XML
     * are not applied.
     */
    @NonNull
    public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters for the root from its
     * attributes. attachToParent decides only whether the root is added to that parent. parent
     * must be non-null whenever attachToParent is true, because it is dereferenced at addView.
     */
    @NonNull
    public static FragmentAddPersonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_add_person, parent,
                false);
        // Attaching is done by hand after inflating, so root keeps pointing at the inflated
        // NestedScrollView whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, but all lookups start from root, so attaching does
        // not change which views are found.
        return bind(root);
    }

    /**
     * Checks the layout for every required view before building anything. If any lookup returns
     * null, no instance is created and a NullPointerException names the missing ID. The views are
     * looked up in the same order as the constructor's parameters.
     */
    @NonNull
    public static FragmentAddPersonBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break. At that point
        // it holds the ID of the lookup that failed.
        int id;
        // Labeled block used as an early-exit path. Every failed check does break missingId and
        // jumps past the block. The success path returns from inside it, so the code after the
        // block runs only on failure.
        missingId:
        {
            // Each step assigns id before calling findChildViewById. Without that, the error
            // message would name the previous ID instead of the missing one.
            id = R.id.addPersonAddAddressContainer;
            // ViewBindings.findChildViewById is generic in its return type, so the target type
            // comes from this declaration. A view with this ID but a different class fails with a
            // ClassCastException here, not with the missing-ID error.
            LinearLayoutCompat addPersonAddAddressContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddAddressContainer == null) {
                break missingId;
            }

            id = R.id.addPersonAddAddressIcon;
            AppCompatImageView addPersonAddAddressIcon =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddAddressIcon == null) {
                break missingId;
            }

            id = R.id.addPersonAddAddressText;
            TextView addPersonAddAddressText = ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddAddressText == null) {
                break missingId;
            }

            id = R.id.addPersonAdditionalInfo;
            ThemedCollapsibleHeader addPersonAdditionalInfo =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonAdditionalInfo == null) {
                break missingId;
            }

            // Included layouts are fetched as plain View, because only the included root is
            // needed. The typed access comes from the nested binding created right after the null
            // check.
            id = R.id.addPersonAddress;
            View addPersonAddress = ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddress == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If a later ID is missing, this
            // partly built nested binding is discarded along with everything else.
            ThemedTextFieldBinding binding_addPersonAddress =
                    ThemedTextFieldBinding.bind(addPersonAddress);

            // Address type, caret and edit are three independent required IDs. Any one missing
            // stops bind even when the others are present.
            id = R.id.addPersonAddressType;
            ThemedTextField addPersonAddressType = ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddressType == null) {
                break missingId;
            }

            id = R.id.addPersonAddressTypeCaret;
            AppCompatImageView addPersonAddressTypeCaret =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddressTypeCaret == null) {
                break missingId;
            }

            id = R.id.addPersonAddressTypeEdit;
            TextInputEditText addPersonAddressTypeEdit =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonAddressTypeEdit == null) {
                break missingId;
            }

            id = R.id.addPersonCampus;
            ThemedTextField addPersonCampus = ViewBindings.findChildViewById(rootView, id);
            if (addPersonCampus == null) {
                break missingId;
            }

            id = R.id.addPersonCampusCaret;
            AppCompatImageView addPersonCampusCaret =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonCampusCaret == null) {
                break missingId;
            }

            id = R.id.addPersonCampusEdit;
            TextInputEditText addPersonCampusEdit = ViewBindings.findChildViewById(rootView, id);
            if (addPersonCampusEdit == null) {
                break missingId;
            }

            id = R.id.addPersonCellPhone;
            View addPersonCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (addPersonCellPhone == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonCellPhone =
                    ThemedTextFieldBinding.bind(addPersonCellPhone);

            id = R.id.addPersonCity;
            View addPersonCity = ViewBindings.findChildViewById(rootView, id);
            if (addPersonCity == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonCity =
                    ThemedTextFieldBinding.bind(addPersonCity);

            id = R.id.addPersonCountry;
            View addPersonCountry = ViewBindings.findChildViewById(rootView, id);
            if (addPersonCountry == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonCountry =
                    ThemedTextFieldBinding.bind(addPersonCountry);

            // Same View-then-bind pattern as the text fields, but the found view goes to
            // FragmentAddPersonDatesBinding instead.
            id = R.id.addPersonDates;
            View addPersonDates = ViewBindings.findChildViewById(rootView, id);
            if (addPersonDates == null) {
                break missingId;
            }
            FragmentAddPersonDatesBinding binding_addPersonDates =
                    FragmentAddPersonDatesBinding.bind(addPersonDates);

            id = R.id.addPersonEnvelopeNumber;
            View addPersonEnvelopeNumber = ViewBindings.findChildViewById(rootView, id);
            if (addPersonEnvelopeNumber == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonEnvelopeNumber =
                    ThemedTextFieldBinding.bind(addPersonEnvelopeNumber);

            id = R.id.addPersonFirstName;
            View addPersonFirstName = ViewBindings.findChildViewById(rootView, id);
            if (addPersonFirstName == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonFirstName =
                    ThemedTextFieldBinding.bind(addPersonFirstName);

            id = R.id.addPersonFormalFullName;
            View addPersonFormalFullName = ViewBindings.findChildViewById(rootView, id);
            if (addPersonFormalFullName == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonFormalFullName =
                    ThemedTextFieldBinding.bind(addPersonFormalFullName);

            // The group and each of its buttons are checked one by one. A layout whose group is
            // present but lacks one button still fails, naming that button's ID.
            id = R.id.addPersonGender;
            RadioGroup addPersonGender = ViewBindings.findChildViewById(rootView, id);
            if (addPersonGender == null) {
                break missingId;
            }

            id = R.id.addPersonGenderFemale;
            AppCompatRadioButton addPersonGenderFemale =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonGenderFemale == null) {
                break missingId;
            }

            id = R.id.addPersonGenderMale;
            AppCompatRadioButton addPersonGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (addPersonGenderMale == null) {
                break missingId;
            }

            id = R.id.addPersonGenderUnspecified;
            AppCompatRadioButton addPersonGenderUnspecified =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonGenderUnspecified == null) {
                break missingId;
            }

            // Header and list are checked separately. The list does not have to be a child of the
            // header for this lookup to succeed.
            id = R.id.addPersonGroupsHeader;
            ThemedCollapsibleHeader addPersonGroupsHeader =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonGroupsHeader == null) {
                break missingId;
            }

            id = R.id.addPersonGroupsList;
            LinearLayoutCompat addPersonGroupsList = ViewBindings.findChildViewById(rootView, id);
            if (addPersonGroupsList == null) {
                break missingId;
            }

            id = R.id.addPersonHomePhone;
            View addPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
            if (addPersonHomePhone == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonHomePhone =
                    ThemedTextFieldBinding.bind(addPersonHomePhone);

            id = R.id.addPersonLastName;
            View addPersonLastName = ViewBindings.findChildViewById(rootView, id);
            if (addPersonLastName == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonLastName =
                    ThemedTextFieldBinding.bind(addPersonLastName);

            // Notes header, the two notes fields and the tab bar are looked up in field order. The
            // first one absent decides which ID is reported.
            id = R.id.addPersonNotes;
            ThemedCollapsibleHeader addPersonNotes = ViewBindings.findChildViewById(rootView, id);
            if (addPersonNotes == null) {
                break missingId;
            }

            id = R.id.addPersonNotesCheckin;
            ThemedTextField addPersonNotesCheckin = ViewBindings.findChildViewById(rootView, id);
            if (addPersonNotesCheckin == null) {
                break missingId;
            }

            id = R.id.addPersonNotesPersonal;
            ThemedTextField addPersonNotesPersonal = ViewBindings.findChildViewById(rootView, id);
            if (addPersonNotesPersonal == null) {
                break missingId;
            }

            id = R.id.addPersonNotesTabs;
            TabLayout addPersonNotesTabs = ViewBindings.findChildViewById(rootView, id);
            if (addPersonNotesTabs == null) {
                break missingId;
            }

            // The photo is asserted to be a CircleImageView through the inferred type, so a plain
            // ImageView with this ID would fail with a ClassCastException.
            id = R.id.addPersonPhoto;
            CircleImageView addPersonPhoto = ViewBindings.findChildViewById(rootView, id);
            if (addPersonPhoto == null) {
                break missingId;
            }

            id = R.id.addPersonPhotoLabel;
            ThemedActionTextView addPersonPhotoLabel =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonPhotoLabel == null) {
                break missingId;
            }

            id = R.id.addPersonPreferredName;
            View addPersonPreferredName = ViewBindings.findChildViewById(rootView, id);
            if (addPersonPreferredName == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonPreferredName =
                    ThemedTextFieldBinding.bind(addPersonPreferredName);

            id = R.id.addPersonPrimaryEmail;
            View addPersonPrimaryEmail = ViewBindings.findChildViewById(rootView, id);
            if (addPersonPrimaryEmail == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonPrimaryEmail =
                    ThemedTextFieldBinding.bind(addPersonPrimaryEmail);

            // The save button is required like every other view here; none of the fields is
            // optional, so there is no nullable field.
            id = R.id.addPersonSave;
            ThemedActionButton addPersonSave = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSave == null) {
                break missingId;
            }

            // The secondary-address group follows the primary pattern, with its container looked
            // up in the middle of the sequence because lookups follow field order.
            id = R.id.addPersonSecondaryAddress;
            View addPersonSecondaryAddress = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddress == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryAddress =
                    ThemedTextFieldBinding.bind(addPersonSecondaryAddress);

            id = R.id.addPersonSecondaryAddressCity;
            View addPersonSecondaryAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressCity == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryAddressCity =
                    ThemedTextFieldBinding.bind(addPersonSecondaryAddressCity);

            id = R.id.addPersonSecondaryAddressContainer;
            LinearLayoutCompat addPersonSecondaryAddressContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressContainer == null) {
                break missingId;
            }

            id = R.id.addPersonSecondaryAddressCountry;
            View addPersonSecondaryAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressCountry == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryAddressCountry =
                    ThemedTextFieldBinding.bind(addPersonSecondaryAddressCountry);

            id = R.id.addPersonSecondaryAddressState;
            View addPersonSecondaryAddressState = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressState == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryAddressState =
                    ThemedTextFieldBinding.bind(addPersonSecondaryAddressState);

            // The secondary address type, caret and edit repeat the primary trio under their own
            // IDs. A layout that reuses the primary IDs for them would not satisfy these lookups.
            id = R.id.addPersonSecondaryAddressType;
            ThemedTextField addPersonSecondaryAddressType =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressType == null) {
                break missingId;
            }

            id = R.id.addPersonSecondaryAddressTypeCaret;
            AppCompatImageView addPersonSecondaryAddressTypeCaret =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressTypeCaret == null) {
                break missingId;
            }

            id = R.id.addPersonSecondaryAddressTypeEdit;
            TextInputEditText addPersonSecondaryAddressTypeEdit =
                    ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressTypeEdit == null) {
                break missingId;
            }

            id = R.id.addPersonSecondaryAddressZip;
            View addPersonSecondaryAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryAddressZip == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryAddressZip =
                    ThemedTextFieldBinding.bind(addPersonSecondaryAddressZip);

            id = R.id.addPersonSecondaryEmail;
            View addPersonSecondaryEmail = ViewBindings.findChildViewById(rootView, id);
            if (addPersonSecondaryEmail == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonSecondaryEmail =
                    ThemedTextFieldBinding.bind(addPersonSecondaryEmail);

            id = R.id.addPersonState;
            View addPersonState = ViewBindings.findChildViewById(rootView, id);
            if (addPersonState == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonState =
                    ThemedTextFieldBinding.bind(addPersonState);

            id = R.id.addPersonWorkPhone;
            View addPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
            if (addPersonWorkPhone == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonWorkPhone =
                    ThemedTextFieldBinding.bind(addPersonWorkPhone);

            id = R.id.addPersonZip;
            View addPersonZip = ViewBindings.findChildViewById(rootView, id);
            if (addPersonZip == null) {
                break missingId;
            }
            ThemedTextFieldBinding binding_addPersonZip =
                    ThemedTextFieldBinding.bind(addPersonZip);

            // Last lookup. Reaching the return below means all fifty required views were found.
            id = R.id.editPersonGroupLabels;
            View editPersonGroupLabels = ViewBindings.findChildViewById(rootView, id);
            if (editPersonGroupLabels == null) {
                break missingId;
            }
            EditPersonGroupsLabelsBinding binding_editPersonGroupLabels =
                    EditPersonGroupsLabelsBinding.bind(editPersonGroupLabels);

            // rootView is cast only here, on the success path, after all lookups have succeeded.
            // The argument order must follow the constructor's parameter list exactly.
            return new FragmentAddPersonBinding((NestedScrollView) rootView,
                    addPersonAddAddressContainer, addPersonAddAddressIcon, addPersonAddAddressText,
                    addPersonAdditionalInfo, binding_addPersonAddress, addPersonAddressType,
                    addPersonAddressTypeCaret, addPersonAddressTypeEdit, addPersonCampus,
                    addPersonCampusCaret, addPersonCampusEdit, binding_addPersonCellPhone,
                    binding_addPersonCity, binding_addPersonCountry, binding_addPersonDates,
                    binding_addPersonEnvelopeNumber, binding_addPersonFirstName,
                    binding_addPersonFormalFullName, addPersonGender, addPersonGenderFemale,
                    addPersonGenderMale, addPersonGenderUnspecified, addPersonGroupsHeader,
                    addPersonGroupsList, binding_addPersonHomePhone, binding_addPersonLastName,
                    addPersonNotes, addPersonNotesCheckin, addPersonNotesPersonal,
                    addPersonNotesTabs, addPersonPhoto, addPersonPhotoLabel,
                    binding_addPersonPreferredName, binding_addPersonPrimaryEmail, addPersonSave,
                    binding_addPersonSecondaryAddress, binding_addPersonSecondaryAddressCity,
                    addPersonSecondaryAddressContainer, binding_addPersonSecondaryAddressCountry,
                    binding_addPersonSecondaryAddressState, addPersonSecondaryAddressType,
                    addPersonSecondaryAddressTypeCaret, addPersonSecondaryAddressTypeEdit,
                    binding_addPersonSecondaryAddressZip, binding_addPersonSecondaryEmail,
                    binding_addPersonState, binding_addPersonWorkPhone, binding_addPersonZip,
                    binding_editPersonGroupLabels);
        }
        // Turns the numeric ID left in id into its resource name. For example, a layout without
        // addPersonZip breaks out at that check, and this line yields
        // "com.norrevex.genesisapp:id/addPersonZip".
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resolved name. The message for the
        // example above is "Missing required view with ID:
        // com.norrevex.genesisapp:id/addPersonZip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
