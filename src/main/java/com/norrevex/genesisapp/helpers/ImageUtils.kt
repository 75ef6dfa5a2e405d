package com.norrevex.genesisapp.helpers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.utils.images.CircleTransform
import com.squareup.picasso.Picasso
import mb.android.kits.ministryid.widgets.ImageLoaderUtil
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.session.SccrmOrg

/**
 * Loads church logos and people's profile photos into image views. Until an image loads, and when
 * there is none, the view shows the name's initials in a round badge.
 */
object ImageUtils {

    /**
     * [circle] crops the logo round; [shadow] adds a soft shadow around the round logo.
     */
    fun loadOrgLogo(imageView: ImageView, logoUrl: String?, name: String?, circle: Boolean, shadow: Boolean = false) {
        // The initials serve as placeholder and error image, so the view never stays empty while
        // loading or after a failure.
        val initials = ImageLoaderUtil.getLogoTextDrawable(name, imageView.context)
        // Null, empty or whitespace-only URLs skip Picasso and show the initials directly.
        if (logoUrl.isNullOrBlank()) {
            imageView.setImageDrawable(initials)
            return
        }
        val request = Picasso.with(imageView.context).load(logoUrl).placeholder(initials).error(initials)
        if (circle) {
            request.transform(CircleTransform(shadow))
        }
        request.into(imageView)
    }

    /**
     * Loads the church-CRM profile photo of [uid], round; without a picture only the initials show.
     */
    fun loadProfileImage(hasPicture: Boolean, uid: Int, name: String, imageView: ImageView) {
        val initials = ImageLoaderUtil.getLogoTextDrawable(name, imageView.context)
        if (!hasPicture) {
            imageView.setImageDrawable(initials)
            return
        }
        Picasso.with(imageView.context)
            .load(SccrmOrg.photoUri(uid.toLong()))
            .placeholder(initials)
            .error(initials)
            .transform(CircleTransform())
            .into(imageView)
    }

    fun loadProfileImage(person: Person, imageView: ImageView) =
        loadProfileImage(person.hasPicture, person.userId, person.fullDisplayName(), imageView)

    fun loadProfileImage(familyMember: GetPersonResult.FamilyMember, imageView: ImageView) =
        loadProfileImage(familyMember.hasPicture, familyMember.uid, familyMember.fullDisplayName(), imageView)

    /**
     * Drops the cached photo of [uid], so the next load fetches the new one.
     */
    fun clearCachedProfilePhoto(uid: Int) {
        // Must name the same URI that loadProfileImage loads, so both build it from the uid the
        // same way.
        Picasso.with(GenesisAppApplication.getInstance()).invalidate(SccrmOrg.photoUri(uid.toLong()))
    }

    /**
     * Decodes a drawable resource at the smallest power-of-two reduction that stays at least
     * [reqWidth] x [reqHeight].
     */
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only the size is read into options; no bitmap is allocated.
        BitmapFactory.decodeResource(res, resId, options)
        var inSampleSize = 1
        // Doubling stops before either side would fall below the request: 1000x800 with 300x300
        // requested gives 2 (500x400), since 4 would give 250x200.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }
}
