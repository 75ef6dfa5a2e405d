/*
 * Shows a full-screen dialog where the user draws a signature on a SignaturePad, with close, reset
 * and save buttons. On save, the drawn image is rotated and handed to the SignatureViewModel
 * shared with the host activity, which publishes it as a selection event, and then the dialog
 * closes. The window animation is set once the activity exists, the full-screen size in onStart,
 * and the colors and listeners after the view is inflated.
 */
package com.norrevex.fmskit.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.github.gcacace.signaturepad.views.SignaturePad
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.getNestedChildren
import com.norrevex.genesisapp.R

class SignatureFragment : DialogFragment() {

    /**
     * Scoped to the activity, so this dialog and whoever listens for the saved bitmap share one
     * instance.
     */
    private val viewModel: SignatureViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.SlideDialogAnimation
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the dialog fills the screen
        // instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        val TAG = "signatureFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fms_signature_draw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.signatureDrawLayout)
        val underLine = view.findViewById<View>(R.id.signatureUnderline)
        val pad = view.findViewById<SignaturePad>(R.id.signaturePad)
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            this.dismiss()
        }
        view.findViewById<ImageView>(R.id.resetButton).setOnClickListener {
            // Only wipes the drawing; nothing is published to the view model.
            pad.clear()
        }
        view.findViewById<ImageView>(R.id.saveButton).setOnClickListener {
            // The pad's bitmap with a transparent background is rotated 270 degrees, so receivers
            // get the rotated image rather than the drawn orientation.
            val bitmap = KitUtils.rotateBitmap(pad.transparentSignatureBitmap, 270f)
            viewModel.selectItem(bitmap!!)
            this.dismiss()
        }
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.backgroundColorLight))
        //color of image buttons
        constraintLayout.getNestedChildren().filterIsInstance<ImageView>().forEach {
            it.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.grayImage))
        }
        //write your signatures here with color
        pad.setPenColor(ContextCompat.getColor(requireActivity(), R.color.textColorLight))
        //underline color
        underLine.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayImage))
    }
}
