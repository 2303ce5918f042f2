/*
 * Shows a bottom sheet with the current group name and picture, and returns a trimmed new name
 * through UpdateGroupNameListener. The values arrive through createInstance as plain fields, which
 * onViewCreated copies into the views. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.DialogUpdateGroupNameBinding
import com.valriza.pocketpay.utils.ImageUtils
import com.squareup.picasso.Picasso

/**
 * Edits a group's name; a non-empty name goes to the listener, which saves it.
 */
class UpdateGroupNameBottomSheetDialog : NavigationBottomSheet() {

    private var _binding: DialogUpdateGroupNameBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var name: String = ""
    private var urlImage: String = ""
    private var listener: UpdateGroupNameListener? = null

    override fun getScreen(): ScreenEvent = UpdateGroupNameBottomSheetDialogName

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUpdateGroupNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.setText(R.string.update_group_name_title)
        binding.tietGroupName.setText(name)
        // With an empty URL no image is loaded, and the photo view keeps what its layout gives it.
        if (urlImage.isNotEmpty()) {
            Picasso.get().load(urlImage)
                .placeholder(R.drawable.ic_photography_camera)
                .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic).centerCrop()
                .transform(ImageUtils.RoundTransformation)
                .into(binding.ivPhoto)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSave.setOnClickListener {
            // Trimming means "  Trip " is saved as "Trip", and a name made only of spaces counts
            // as empty.
            val newName = binding.tietGroupName.text?.toString()?.trim().orEmpty()
            if (newName.isEmpty()) {
                binding.tietGroupName.error = "Este campo es obligatorio"
            } else {
                // With no listener set, saving only closes the sheet.
                listener?.onSaveName(newName)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun createInstance(name: String, urlImage: String, listener: UpdateGroupNameListener) =
            UpdateGroupNameBottomSheetDialog().apply {
                this.name = name
                this.urlImage = urlImage
                this.listener = listener
            }
    }
}
