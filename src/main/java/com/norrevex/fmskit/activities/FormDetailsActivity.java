/*
 * Hosts FormDetailsFragment for the form id resolved by BaseFormActivity, passing display flags
 * taken from the launch extras. It also receives the result of a file pick: it finds the chosen
 * file's name and size, checks the size, and hands the uri to the fragment for upload. The upload
 * tag id comes from onActivityReenter and stays "" until that is called.
 */
package com.norrevex.fmskit.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevex.fmskit.details.FormDetailsFragment;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.genesisapp.R;

import java.io.File;

public class FormDetailsActivity extends BaseFormActivity {

    /**
     * Request code that onActivityResult matches to recognise the file-pick result.
     */
    private static final int PICKFILE_RESULT_CODE = 478;
    private static final String PICKFILE_ID_KEY = "PICKFILE_ID";

    FormDetailsFragment detailsFragment;
    /**
     * Tag passed with each upload; only onActivityReenter changes it.
     */
    String fileUploadTagId = "";

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, so the theme chosen by the base class applies,
        // and it must provide frameContainer.
        setContentView(R.layout.activity_form_details);
        String branded = "";
        Bundle bundle = getIntent().getExtras();
        boolean fromListView = false;
        boolean showSpecial = false;
        boolean fromCal = false;
        if (bundle != null) {
            branded = bundle.getString(Constants.branded, "");
            fromListView = bundle.getBoolean(Constants.fromListView, false);
            showSpecial = bundle.getBoolean(Constants.argShowSpecial, false);
            fromCal = bundle.getBoolean(Constants.fromCalendar, false);
        }
        // formId may be null here if neither saved state nor extras held it; each flag defaults to
        // false when the extras are missing.
        detailsFragment = FormDetailsFragment.
                newInstance(formId, branded, fromListView, fromCal,true, showSpecial);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace puts a new fragment into the container on every creation, so detailsFragment
        // always points to the fragment on screen.
        fragmentTransaction.replace(R.id.frameContainer, detailsFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (requestCode == PICKFILE_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                if (resultIntent != null) {
                    long dataSize = 0;
                    String fileName = "";
                    Uri uri = resultIntent.getData();
                    // Without a fragment there is nothing to upload to, so the result is dropped
                    // before the uri is examined.
                    if (detailsFragment == null) {
                        return;
                    }

                    final File fileObj = new File(uri.toString());

                    //File absolute path
                    fileObj.getAbsolutePath();

                    //File name
                    if (!uri.toString().startsWith("content://")) {
                        if (uri.toString().startsWith("file://")) {
                            fileName = fileObj.getName();
                        }
                    } else {
                        Cursor cursor = null;
                        // try-with-resources closes the cursor. Name and size come from the first
                        // row, and if the query returns null or no rows, the name stays "" and the
                        // size stays 0.
                        try (Cursor result = getContentResolver().query(uri, null, null, null, null)) {
                            cursor = result;
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                dataSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                            }
                        }
                    }

                    // The upload starts only when the size check passes; otherwise validSize has
                    // already shown a toast.
                    if (validSize(dataSize)) {
                        //execute upload here ...
                        detailsFragment.startUpload(uri, fileUploadTagId, fileName);
                    }
                }
            }
        }
    }

    /**
     * Checks that the picked file is not empty and within the upload limit.
     */
    private boolean validSize(long size) {
        // A size of 0 also covers the case where no size could be read.
        if (size == 0) {
            showToastWithMessage("Invalid file");
            return false;
        }
        //limit: 40Mb ...
        long limit = 40 * 1024 * 1024;
        // The limit is 40 * 1024 * 1024 = 41,943,040 bytes, and since the test is >, a file of
        // exactly that size is accepted.
        if (size > limit) {
            showToastWithMessage("Please select a file smaller than 40mb");
            return false;
        }

        return true;
    }
    @Override
    public void onActivityReenter(int resultCode, Intent data ) {
        super.onActivityReenter(resultCode, data );
        // When resultCode equals the pick code, the tag id is taken from the returned intent's
        // extra.
        if (resultCode == PICKFILE_RESULT_CODE) {
            fileUploadTagId= data.getStringExtra(PICKFILE_ID_KEY);
        }
    }
}
