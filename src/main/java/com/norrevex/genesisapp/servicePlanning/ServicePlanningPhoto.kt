package com.norrevex.genesisapp.servicePlanning

import android.widget.ImageView
import com.norrevex.genesisapp.R
import com.squareup.picasso.Picasso

/**
 * Shows a person's photo from its URL, or the generic profile image when there is none.
 */
fun ImageView.loadServicePlanningPhoto(photoUrl: String?) {
    if (photoUrl.isNullOrBlank()) {
        setImageResource(R.drawable.ic_generic_profile)
    } else {
        Picasso.with(context).load(photoUrl).placeholder(R.drawable.ic_generic_profile).into(this)
    }
}
