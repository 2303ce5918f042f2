/*
 * Shows a full-height bottom sheet where the user picks contacts. It then either hands the picks
 * back to a caller or names a new group, attaches an optional cropped photo and asks
 * SwapGroupViewModel to create the group. onCreateDialog builds the sheet and waits until it has
 * been laid out before it configures the sheet behavior and calls setupViews, which fills the
 * adapters from the arguments and wires up search and clicks. Selection callbacks from both
 * adapters keep the selected strip and the counter in step. The photo moves from selectImage to
 * the crop result, then to processPhotoUri and the upload. The observer stores the upload
 * response, whose id is later sent with createGroup.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.DialogNewGroupChatBinding
import com.valriza.pocketpay.dialog.model.ContactOptionElement
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderEvent
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderViewModel
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupChatContactsAdapter
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupChatContactsSelectedAdapter
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.GroupChatEventResponse
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.SwapGroupViewModel
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.StringHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NewGroupChatBottomSheetDialog : NavigationBottomSheet(), SelectContactListener, ContactsSelectedListener {

    /**
     * Handed to the selected-contacts adapter when it is built; updateTotalContactsSelected reads
     * its size for the counter and the Continue button state.
     */
    private var contactsSelectedList = arrayListOf<UserChatInfo>()
    private var _binding: DialogNewGroupChatBinding? = null
    /**
     * The full list from the arguments; search always filters from this list, and an empty query
     * restores it.
     */
    private var completeList: ArrayList<OptionElement> = arrayListOf()
    /**
     * Gets a copy of the argument entries and becomes the contacts adapter's starting list, kept
     * apart from completeList.
     */
    private var filteredList: ArrayList<OptionElement> = arrayListOf()
    /**
     * Throws if read before onCreateDialog inflates the layout or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var lastState: Int? = null
    private var addMembersListener: AddMembersListener? = null
    private lateinit var adapterContacts: GroupChatContactsAdapter
    private lateinit var adapterContactsSelected: GroupChatContactsSelectedAdapter
    /**
     * Chooses the path in clickContinue; it is set only by createInstance.
     */
    private var isForAddMembers: Boolean = false
    /**
     * Assigned in onCreateDialog and read back by the layout listener, so the listener only works
     * after that assignment.
     */
    lateinit var dialog: BottomSheetDialog
    /**
     * Stays 0 in this class and is passed to processPhotoUri as the starting rotation.
     */
    private var mOrientationImage: Int = 0
    /**
     * Filled from a successful upload; its id becomes idImage in createGroup, or an empty string
     * when no photo was uploaded.
     */
    private var mUserImage: ImageResponse? = null
    /**
     * Becomes true once the group-name step is shown, so the next Continue press creates the group
     * instead of switching steps.
     */
    private var contactsSelected = false

    private val imageUploaderViewModel: ImageUploaderViewModel by viewModel()

    private val swapGroupInfoViewModel: SwapGroupViewModel by viewModel()

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment starts. A cancelled crop is ignored, and any exception while reading the
     * cropped file shows a toast.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            try {
                // Reads the same "image.jpg" location that selectImage sets as the crop output.
                val fileImage =
                    ImageHandler.getFileFromUri("image.jpg", requireContext())
                processPhotoUri(fileImage, mOrientationImage)
            } catch (ex: Exception) {
                Toast.makeText(requireContext(), "Ocurrió un error al procesar la imagen", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = BottomSheetDialog(requireContext(), theme)
        _binding = DialogNewGroupChatBinding.inflate(layoutInflater, null, false)
        // Sheet height is the display height minus 14dp. For example, 2000 px at density 3 gives
        // 2000 - 42 = 1958 px. The !! throws if there is no activity.
        val deviceHeight =
            activity?.windowManager?.defaultDisplay?.height!! - ScreenUtils.convertDpToPixel(14f, context)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            deviceHeight.toInt()
        )
        dialog.setContentView(binding.root, params)

        with(binding.root) {
            // The design_bottom_sheet container can only be found after layout. If layout has
            // already happened, setup runs now; otherwise it is deferred to the first layout
            // change.
            if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens fully expanded with a peek height of 0, so there is no partly shown state
                // to rest in.
                lastState = BottomSheetBehavior.STATE_EXPANDED
                behavior.state = lastState!!
                behavior.peekHeight = 0
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A collapsed sheet is forced to hidden, and hidden calls onDismiss.
                        // Dragging the sheet down therefore ends in dismissal instead of stopping
                        // at a peek.
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> onDismiss(dialog)
                            BottomSheetBehavior.STATE_COLLAPSED -> behavior.state =
                                BottomSheetBehavior.STATE_HIDDEN
                            else -> {
                                /* no-op */
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                setupViews()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first so the behavior setup and setupViews run only once,
                        // even though layout changes repeat.
                        v.removeOnLayoutChangeListener(this)
                        // Reads the field through the outer class name so the lookup uses the
                        // dialog created above.
                        val dialog = this@NewGroupChatBottomSheetDialog.dialog
                        val bottomSheet =
                            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        lastState = BottomSheetBehavior.STATE_EXPANDED
                        // Set initial state
                        behavior.state = lastState!!
                        behavior.peekHeight = 0
                        behavior.setBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_HIDDEN -> onDismiss(dialog)
                                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.state =
                                        BottomSheetBehavior.STATE_HIDDEN

                                    else -> {
                                        /* no-op */
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                        setupViews()
                    }
                })
            }

        }
        // Logs the analytics event every time the dialog is created.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AddGroupName)

        // Observers use the fragment as lifecycle owner, so events arrive only while it is active.
        observeEvents()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeEvents() {
        // Only ImageUploadResponse is handled. It hides the loader that processPhotoUri showed,
        // and on success it also hides the placeholder and keeps the response.
        imageUploaderViewModel.responseEvents.observe(this) { result ->
            if (result is ImageUploaderEvent.ImageUploadResponse) {
                hideLoader()
                if (result.result.isSuccess) {
                    binding.ivPhotoPlaceholder.gone()
                    mUserImage = result.result.result as ImageResponse?
                } else {
                    showToastError()
                }
            }
        }

        // On success the sheet is dismissed first and OnGroupCreated is posted with the returned
        // string. On failure the server's message is shown, or a fallback text if there is none.
        // ShowLoading shows the loader, and any other event is ignored.
        swapGroupInfoViewModel.events.observe(this) { result ->
            when (result) {
                is GroupChatEventResponse.CreateGroup -> {
                    hideLoader()
                    if (result.result.isSuccess) {
                        dismiss()
                        postScreenEvent(NewGroupChatBottomSheetDialogEvent.OnGroupCreated(result.result.result as String))
                    } else {
                        Toast.makeText(
                            requireContext(),
                            result.result.error?.errorMessage ?: "Ha ocurrido un error y no se pudo crear el grupo",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                GroupChatEventResponse.ShowLoading -> showLoader()
                else -> {}
            }

        }
    }

    /**
     * With 3 contacts selected the labels read "3/100" and "(3 de 100)". Continue is enabled only
     * when at least one contact is selected; the 100 appears only in these labels.
     */
    private fun updateTotalContactsSelected() {
        binding.tvContactCount.text = "${contactsSelectedList.size}/100"
        binding.tvContactCountSecond.text = "(${contactsSelectedList.size} de 100)"

        // Check if we can allow the click on btnContinue
        if (contactsSelectedList.size == 0)
            binding.btnContinue.isEnabled = false
        else
            binding.btnContinue.isEnabled = true
    }

    private fun setupViews() {
        arguments?.run {
            // A missing list in the arguments becomes an empty list, so both adapters still get a
            // non-null list.
            completeList = getParcelableArrayList(PARAM_ITEMS) ?: arrayListOf()
            filteredList.addAll(completeList.toMutableList())
        }

        binding.rvContactsSelected.gone()
        adapterContacts = GroupChatContactsAdapter(filteredList, this@NewGroupChatBottomSheetDialog)
        adapterContactsSelected =
            GroupChatContactsSelectedAdapter(
                contactsSelectedList,
                this@NewGroupChatBottomSheetDialog
            )
        binding.rvContacts.adapter = adapterContacts
        binding.rvContactsSelected.adapter = adapterContactsSelected
        updateTotalContactsSelected()

        binding.svFinder.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // A non-empty query is stripped of accents and matched case-insensitively against
            // accent-stripped titles. Only ContactOptionElement entries are kept, so the old
            // headers are dropped and rebuilt. Returning false lets SearchView keep its default
            // handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText?.isNotEmpty()!!) {
                    val filteredListFinded = arrayListOf<OptionElement>()
                    val stringFound = StringHelper.getStringWithoutAccents(newText!!)
                    val finded = completeList.toMutableList()
                        .filter {
                            it is ContactOptionElement && StringHelper.getStringWithoutAccents(it.title)
                                .contains(stringFound, true)
                        }
                    // Starts as a space, so the first match gets a header unless its title begins
                    // with a space. A new header is added each time the first letter changes, so
                    // the grouping follows the order of completeList. For example, Ana, Andrés and
                    // Juan give A, Ana, Andrés, J, Juan.
                    var headerChar = ' '
                    finded.forEach {
                        if (it.title.first() != headerChar) {
                            headerChar = it.title.first()
                            filteredListFinded.add(HeaderOptionElement(headerChar.toString(), false))
                        }
                        filteredListFinded.add(it)
                    }

                    // Get a list just with the contacts that match the query and their headers
                    adapterContacts.updateList(filteredListFinded)
                } else {
                    adapterContacts.updateList(completeList)
                }
                return false
            }
        })

        binding.btnContinue.isEnabled = false
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        setupOnclicks()
    }

    /**
     * Second step: hides the search box, the counter and the contact list, and shows the
     * group-name section. The list is made invisible rather than gone, so it keeps its space.
     */
    private fun screenForGroupName() {
        contactsSelected = true

        binding.svFinder.gone()
        binding.tvContactCount.gone()
        binding.rvContacts.invisible()

        binding.clGroupName.visible()
    }

    /**
     * When validation fails, only the name field gets an error message. A name with no contacts
     * selected shows no message, because Continue is disabled at zero contacts.
     */
    private fun createGroup() {
        if (isValidInfo()) {
            sendGroupInfoToServer()
        } else {
            if (binding.etGroupName.text.isNullOrEmpty()) {
                binding.tilGroupName.error = "Este campo es obligatorio"
            } else {
                binding.tilGroupName.error = null
            }
        }
    }

    private fun sendGroupInfoToServer() {
        // Member ids are taken in the order of the selected adapter's list.
        val members = arrayListOf<String>()
        adapterContactsSelected.list.forEach { member ->
            members.add(member.id)
        }
        swapGroupInfoViewModel.createGroup(
            name = binding.etGroupName.text.toString(),
            idImage = mUserImage?.id.orEmpty(),
            members = members
        )
    }

    /**
     * Requires a non-empty name and at least one selected contact; the !! throws if the field's
     * text is null.
     */
    private fun isValidInfo(): Boolean = binding.etGroupName.text!!.isNotEmpty() && adapterContactsSelected.list.isNotEmpty()

    /**
     * Shows the loader, rotates the file by the given orientation and then reads its EXIF rotation
     * for encoding. An IOException is logged and the earlier orientation is kept.
     */
    private fun processPhotoUri(photoUri: Uri, mOrientationImage: Int) {
        showLoader()
        var orientation = mOrientationImage
        try {
            ImageHandler.rotateBitmapFile(photoUri, requireActivity(), orientation)
            orientation = ImageHandler.getExifRotation(requireContext(), photoUri)
        } catch (e: IOException) {
            Timber.e(e)
        }
        // Each crop writes to the same file URI, so Picasso's cache entry is cleared first;
        // otherwise it would show the previous photo.
        Picasso.get().invalidate(photoUri)

        Picasso.get()
            .load(photoUri)
            .resizeDimen(R.dimen.size_profile, R.dimen.size_profile)
            .transform(ImageUtils.RoundTransformation)
            .centerCrop()
            .into(
                binding.ivPhoto,
                object : Callback {
                    override fun onSuccess() {
                        // Encoding starts only after Picasso has shown the image. A null result
                        // ends the flow with an error; otherwise the loader stays on until the
                        // upload observer hides it.
                        val photo =
                            ImageHandler.getImageBase64(requireActivity(), photoUri, orientation)
                        if (photo == null) {
                            // Posts to the main thread before touching the loader and showing the
                            // toast.
                            requireActivity().runOnUiThread {
                                hideLoader()
                                showToastError()
                            }
                        } else {
                            imageUploaderViewModel.uploadImage(
                                photo, EDocType.GROUP_PROFILE)
                        }
                    }

                    // A failed display logs the error and ends the flow without uploading
                    // anything.
                    override fun onError(e: Exception) {
                        Timber.e(e)
                        hideLoader()
                        showToastError()
                    }
                }
            )
    }

    private fun showToastError() {
        Toast.makeText(requireContext(), "Ocurrió un error al subir la imagen", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Output goes to "image.jpg", the file the crop callback reads. Android's PNG compression is
     * lossless and ignores the quality value. The aspect ratio starts at 1:1, but because it is
     * not fixed the user can change it.
     */
    private fun selectImage() {
        cropImage.launch(
            options {
                setOutputUri(ImageHandler.getFileFromUri("image.jpg", requireContext()))
                setCropMenuCropButtonTitle("Aceptar")
                setCropShape(CropImageView.CropShape.RECTANGLE)
                setGuidelines(CropImageView.Guidelines.ON)
                setMaxZoom(8)
                setActivityTitle("Nueva imagen")
                setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                setOutputCompressQuality(1)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_color_300))
                setActivityMenuIconColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
                setFixAspectRatio(false)
                setAspectRatio(1, 1)
            }
        )
    }

    /**
     * Both the photo and its background open the same picker.
     */
    private fun setupOnclicks() {
        binding.btnContinue.setOnClickListener {
            clickContinue()
        }
        binding.ivPhoto.setOnClickListener { selectImage() }
        binding.bgPhoto.setOnClickListener {
            selectImage()
        }
    }

    /**
     * In add-members mode the sheet is dismissed and the selected list is passed to the listener,
     * with no name step. Otherwise the first press shows the name step and the second press
     * creates the group.
     */
    fun clickContinue() {
        if (isForAddMembers) {
            dismiss()
            addMembersListener?.onNewMembersSelected(adapterContactsSelected.list)
        } else {
            if (contactsSelected) {
                createGroup()
            } else {
                screenForGroupName()
            }
        }
    }

    /**
     * Called from the selected strip. It hides the strip when contactsSelectedList is already
     * empty, tells the contacts adapter to unmark the contact, and then refreshes the counter.
     */
    override fun onRemoveSelectedContact(chatInfo: UserChatInfo) {
        if (contactsSelectedList.isEmpty()) {
            binding.rvContactsSelected.gone()
        }
        adapterContacts.contactHasBeenRemoved(chatInfo)
        updateTotalContactsSelected()
    }

    /**
     * Shows the strip before adding, so the first selection becomes visible at once.
     */
    override fun onContactSelected(chatInfo: UserChatInfo) {
        binding.rvContactsSelected.visible()
        adapterContactsSelected.addContact(chatInfo)
        updateTotalContactsSelected()
    }

    /**
     * Removes the contact from the selected adapter and refreshes the counter; the strip's
     * visibility is left as it is.
     */
    override fun onContactUnselected(chatInfo: UserChatInfo) {
        adapterContactsSelected.deleteContactSelected(chatInfo)
        updateTotalContactsSelected()
    }

    /**
     * Identifies this sheet to the navigation layer.
     */
    override fun getScreen(): ScreenEvent {
        return NewGroupChatBottomSheetDialogName
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        const val DIALOG_TAG = "com.valriza.pocketpay.chat.screen.OptionDialog"
        private const val PARAM_ITEMS = "PARAM_ITEMS"

        /**
         * Creates a bottom sheet dialog.
         *
         * Basic usage:
         *
         * ```
         * NewGroupChatBottomSheetDialog
         *     .createInstance(set)
         *     .show(supportFragmentManager, NewGroupChatBottomSheetDialog.DIALOG_TAG)
         * ```
         */
        @JvmStatic
        fun createInstance(
            items: Set<OptionElement>,
            isForAddMembers: Boolean = false,
            addMembersListener: AddMembersListener? = null,
        ): NewGroupChatBottomSheetDialog = NewGroupChatBottomSheetDialog().apply {
            // The set is copied into an ArrayList in its iteration order. Only the items are
            // stored in the arguments bundle; the mode flag and the listener are plain fields set
            // on this instance.
            arguments = Bundle().apply {
                putParcelableArrayList(PARAM_ITEMS, arrayListOf(*items.toTypedArray()))
            }
            this.isForAddMembers = isForAddMembers
            this.addMembersListener = addMembersListener
        }
    }
}
