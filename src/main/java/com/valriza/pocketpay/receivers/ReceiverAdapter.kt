/*
 * Shows saved receivers in a RecyclerView. Each row has a name, account text and either a loaded
 * photo, an abbreviation or a default avatar. One edit flag shows or hides every row's delete and
 * edit controls, and taps report the bound receiver to the listener.
 */
package com.valriza.pocketpay.receivers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso

class ReceiverAdapter(
    private val context: Context,
    private val receiverList: ArrayList<Receiver>,
    private val listener: ReceiverAdapterListener
) : RecyclerView.Adapter<ReceiverAdapter.ReceiverViewHolder>() {

    /**
     * Shared by all rows and read in bind, so a change shows only after the rows are rebound.
     */
    private var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverViewHolder {
        return ReceiverViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_receiver_item, parent, false)
        )
    }

    override fun getItemCount() = receiverList.size

    override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
        holder.bind(receiverList[position], position)
    }

    /**
     * Refills the constructor's list in place, so the caller's list changes too; if newList is
     * that same list, clear empties it first and nothing is added back.
     */
    fun updateData(newList: ArrayList<Receiver>) {
        receiverList.clear()
        receiverList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Toggles rather than sets, so two calls return to normal mode.
     */
    fun setEditMode() {
        editMode = !editMode
        notifyDataSetChanged()
    }

    inner class ReceiverViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val ivDelete = view.findViewById<AppCompatImageView>(R.id.iv_delete)
        val ivReceiver = view.findViewById<AppCompatImageView>(R.id.iv_receiver)
        val tvAlias = view.findViewById<AppCompatTextView>(R.id.tv_alias)
        val tvDescription = view.findViewById<AppCompatTextView>(R.id.tv_description)
        val tvWithoutImage = view.findViewById<AppCompatTextView>(R.id.tv_without_image)
        val ivEdit = view.findViewById<AppCompatTextView>(R.id.tv_edit)

        fun bind(receiver: Receiver, position: Int) {
            tvAlias.text = receiver.displayName
            tvDescription.text = receiver.displayAccount

            // A URL wins over the abbreviation; the text view is gone, so it takes no layout
            // space.
            if (receiver.imageUrl != null) {
                tvWithoutImage.gone()
                ivReceiver.visible()
                Picasso.get().load(receiver.imageUrl)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(ivReceiver)
            } else if (receiver.abbreviation != null) {
                // The image view is only invisible here, so it keeps its space.
                ivReceiver.invisible()
                tvWithoutImage.visible()
                tvWithoutImage.text = receiver.abbreviation
            } else {
                tvWithoutImage.gone()
                ivReceiver.visible()
                Picasso.get().load(R.drawable.no_avatar)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(ivReceiver)
            }

            // Rows are recycled, so both branches set visibility and listeners; clearing listeners
            // stops a reused row from still reporting deletes or edits.
            if (editMode) {
                ivDelete.visible()
                ivEdit.visible()
                ivDelete.setOnClickListener {
                    listener.onDeleteReceiver(receiver)
                }

                ivEdit.setOnClickListener {
                    listener.onEditReceiver(receiver)
                }
            } else {
                ivDelete.gone()
                ivEdit.gone()
                ivDelete.setOnClickListener(null)
                ivEdit.setOnClickListener(null)
            }

            // Set on every bind, so a recycled row reports the receiver it now shows.
            view.setOnClickListener {
                listener.onSelectReceiver(receiver)
            }
        }
    }
}
