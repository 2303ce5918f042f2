/*
 * Shows the details of a RedeemedPromoCodeResult in an overlap dialog. createInstance is the only
 * path that sets that data. When setBodyView runs, the dialog first finds its views in the
 * inflated parent and then fills them. The title, message and link texts come from the result's
 * name, text and url. Picasso loads a round avatar from urlImage. If the system recreates the
 * dialog without the data, it dismisses itself and reports a null title. The OK button is the
 * dialog's own way to close it.
 */
package com.valriza.pocketpay.promocode.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dialog.BaseAlertOverlapDialog
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult
import com.valriza.pocketpay.utils.ImageUtils
import com.squareup.picasso.Picasso

class HasRedeemedPromoCodeDialog : BaseAlertOverlapDialog() {

    private lateinit var ivInvitee: AppCompatImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    private lateinit var tvLink: AppCompatTextView
    private lateinit var btnOk: AppCompatButton

    /**
     * Set only by createInstance and never stored in a Bundle, so an instance the system
     * recreates has no title and dismisses itself.
     */
    private lateinit var info: RedeemedPromoCodeResult

    /**
     * Layout resource whose views bindViews looks up by id.
     */
    override fun getParentIdView(): Int {
        return R.layout.dialog_has_redeemed_promo_code
    }

    override fun getEmoji(): CharSequence? {
        return null
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        if (!this::info.isInitialized) {
            // Recreated by the system without createInstance: nothing to show.
            dismiss()
            return
        }
        // bindViews must come first: setupViews writes to lateinit views, which throw if they are
        // read before assignment.
        this.bindViews(view = parent)
        this.setupViews()
    }

    override fun getTitle(): String? {
        // The guard keeps a recreated instance, which has no info, from throwing when the title is
        // asked for.
        return if (this::info.isInitialized) info.name else null
    }

    private fun setupViews() {
        this.tvTitle.text = info.name
        this.tvMessage.text = info.text
        this.tvLink.text = info.url

        this.btnOk.setOnClickListener {
            this.dismiss()
        }

        // Shows the no_avatar placeholder while loading, resizes to a square of contact_size_pic
        // on both sides, then center-crops and rounds the image.
        val creator = Picasso.get()
            .load(info.urlImage)
            .placeholder(R.drawable.no_avatar)
            .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
            .centerCrop()
            .transform(ImageUtils.RoundTransformation)

        creator.into(this.ivInvitee)
    }

    override fun onPassedAttach(context: Context) {}

    /**
     * Returns false to the base dialog, so the OK button's dismiss call is the intended way out.
     */
    override fun isDismissible(): Boolean = false

    private fun bindViews(view: View) {
        this.ivInvitee = view.findViewById(R.id.iv_invitee)
        this.tvTitle = view.findViewById(R.id.tv_title)
        this.tvMessage = view.findViewById(R.id.tv_message)
        this.tvLink = view.findViewById(R.id.tv_link)
        this.btnOk = view.findViewById(R.id.btn_ok)
    }

    companion object {
        const val TAG = "HasRedeemedPromoCodeDialog"

        /**
         * Use this instead of the constructor, because a dialog built directly has no info and
         * closes as soon as its body is set.
         */
        fun createInstance(info: RedeemedPromoCodeResult): HasRedeemedPromoCodeDialog {
            val dialog = HasRedeemedPromoCodeDialog()
            dialog.info = info
            return dialog
        }
    }

}
