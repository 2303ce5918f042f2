/*
 * Shows one payment group's details and lets the user act on them: copy its CLABE account number,
 * rename it, change its photo, add contacts as members, grant or remove admin rights, remove
 * members, and open its transactions or the payment flows. Results arrive through observers
 * registered once in onCreate. onResume asks for the group. A successful group reply sets
 * groupData and myUserInfo, rebuilds the views and then requests the transactions. Rename and
 * photo replies reload the whole group, while member replies patch the adapter in place. The photo
 * path runs from the crop activity through a Picasso preview, a base64 upload and
 * updateGroupImage. groupData and adapter are lateinit and set only after the first successful
 * group load, so any click or dialog handler that reads them depends on that load having finished.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.navigation.fragment.navArgs

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.databinding.FragmentSwapGroupInfoBinding
import com.valriza.pocketpay.dialog.model.ContactOptionElement
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.imageuploader.model.enums.EDocType
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderEvent
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderViewModel
import com.valriza.pocketpay.swapgroup.model.GroupChatData
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupMembersAdapter
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupMembersListener
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.AddMembersListener
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.GroupMemberOptions
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.GroupMemberOptionsBottomSheet
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.GroupMemberOptionsListener
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialog
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.GroupChatEventResponse
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.GroupChatEventResponseUIEvent
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.SwapGroupViewModel
import com.valriza.pocketpay.transaction.GroupTransaction
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Acts as the listener for the member list, the rename sheet, the add-members sheet and the
 * member-options sheet, so each of these hands its choices straight back to this fragment.
 */
class SwapGroupInfoFragment : ToolbarFragment(), GroupMembersListener, UpdateGroupNameListener, AddMembersListener,
    GroupMemberOptionsListener {

    override fun getScreen() = SwapGroupInfoFragmentName

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentSwapGroupInfoBinding? = null
    private val binding get() = _binding!!

    private val args: SwapGroupInfoFragmentArgs by navArgs()
    /**
     * Taken from the navigation arguments in onCreate and used for every view-model request.
     */
    private lateinit var groupId: String
    private lateinit var groupData: GroupChatData
    /**
     * Starts from the navigation argument and is reset after first use, so the transactions sheet
     * opens automatically at most once per fragment instance.
     */
    private var showTransactions: Boolean = false

    private val viewmodel: SwapGroupViewModel by viewModel()
    private val imageUploaderViewModel: ImageUploaderViewModel by viewModel()

    private lateinit var adapter: GroupMembersAdapter
    /**
     * Reused for each add-members dialog; createContactsList empties it before refilling it.
     */
    private val contactItems: MutableSet<OptionElement> = mutableSetOf()
    /**
     * Stays null when the current user is not found among the group's members; admin options are
     * then never offered, and the add-members row is not hidden.
     */
    private var myUserInfo: UserChatInfo? = null
    private var windowWidth: Int = 0

    private var orientationImage: Int = 0
    private var groupTransactions: ArrayList<GroupTransaction> = arrayListOf()

    /**
     * Kept between onNewMembersSelected and the AddMembersToGroup reply, because the reply is
     * handled with this list rather than with data from the server.
     */
    private var newMembers: ArrayList<UserChatInfo>? = null
    /**
     * Records the member whose options sheet is open; the value -1 and null mean that no sheet is
     * pending, and onSelectOption resets them to that state.
     */
    private var positionSelected: Int = -1
    private var userChatInfoSelected: UserChatInfo? = null

    /**
     * The observers use the fragment itself as lifecycle owner, so they are attached once per
     * instance and are not added again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = args.groupId
        showTransactions = args.showTransactions
        // Copy requests go through the view model, which later emits HideClabeCopySuccessful to
        // undo the success animation.
        viewmodel.uiEvents.observe(this) {
            if (it is GroupChatEventResponseUIEvent.CopyClabe) {
                copyClabe()
            } else if (it is GroupChatEventResponseUIEvent.HideClabeCopySuccessful) {
                hideClabeCopied()
            }
        }
        viewmodel.events.observe(this) { event ->
            if (event == GroupChatEventResponse.ShowLoading) {
                showLoader()
            } else if (event is GroupChatEventResponse.GetSwapGroup) {
                hideLoader()
                // On failure only the loader is hidden; groupData keeps its earlier value, or
                // stays unset on the first load.
                if (event.result.isSuccess) {
                    groupData = event.result.result!!
                    // Finds the current user's own entry by id; its isAdministrator flag decides
                    // whether admin actions are offered.
                    myUserInfo = groupData.membersComplete.find { it.id == accountManager.currentUser.userId }
                    setupViews()
                    // Asked once the group is shown: both answers come through one LiveData, whose
                    // postValue keeps only the last of two answers that arrive together.
                    viewmodel.getSwapGroupTransactions(groupId)
                }
            } else if (event is GroupChatEventResponse.UpdateGroupName) {
                hideLoader()
                // The group is reloaded whether or not the rename worked, so the screen always
                // shows the name the server holds.
                if (event.result.hasError) {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }
                viewmodel.getSwapGroup(groupId)
            } else if (event is GroupChatEventResponse.UpdateGroupImage) {
                hideLoader()
                if (event.result.hasError) {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }
                viewmodel.getSwapGroup(groupId)
            } else if (event is GroupChatEventResponse.GetGroupTransactions) {
                if (event.result.isSuccess) {
                    groupTransactions = event.result.result!!
                    // Opens the sheet only after the list has arrived, so it does not open with an
                    // empty list when the screen was launched to show transactions.
                    if(showTransactions){
                        showTransactions = false
                        showTransactions()
                    }
                }
            } else if (event is GroupChatEventResponse.AddMembersToGroup) {
                hideLoader()
                if (event.result.isSuccess) {
                    // Uses the members kept by onNewMembersSelected. For example, adding 3 members
                    // to a 4-member group logs added "3" and total "7", if the adapter's list then
                    // holds all 7.
                    adapter.addMembers(newMembers!!)
                    val bundle = Bundle()
                    bundle.putString("added", newMembers!!.size.toString())
                    bundle.putString("total", adapter.list.size.toString())
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AddGroupParticipants, bundle)
                    newMembers?.clear()
                    // Once members are added, the toggle to expand the list is hidden.
                    binding.tvToggleMemberList.gone()
                } else {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }
            } else if (event is GroupChatEventResponse.AddToAdmin) {
                hideLoader()
                if (event.result.isSuccess) {
                    adapter.addToAdmin(event.result.result!!)
                } else {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }

            } else if (event is GroupChatEventResponse.RemoveToAdmin) {
                hideLoader()
                if (event.result.isSuccess) {
                    adapter.removeToAdmin(event.result.result!!)
                } else {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }

            } else if (event is GroupChatEventResponse.DeleteMember) {
                hideLoader()
                if (event.result.isSuccess) {
                    adapter.deleteMember(event.result.result!!)
                } else {
                    showError(getString(R.string.ups_with_out_emoji), event.result.error!!.errorMessage)
                }

            }
        }
        // Only upload responses are handled; every other uploader event is ignored.
        imageUploaderViewModel.responseEvents.observe(this) { event ->
            if (event is ImageUploaderEvent.ImageUploadResponse) {
                hideLoader()
                if (event.result.isSuccess) {
                    // A successful upload links the returned file id to the group, and the
                    // UpdateGroupImage reply then reloads the group.
                    viewmodel.updateGroupImage(groupId, event.result.result!!.id)
                } else {
                    // After a failed upload, the server's current image is reloaded over the local
                    // preview that processPhotoUri had shown.
                    setupProfileImage()
                    showToastError()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwapGroupInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.group_info), R.color.black)
    }

    override fun onResume() {
        super.onResume()
        // Both the group and then its transactions are fetched on every resume. This also covers
        // returning from the crop activity or a payment screen.
        viewmodel.getSwapGroup(groupId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after each successful group load, so it sets the click listeners and builds a new
     * adapter each time.
     */
    private fun setupViews() {
        setupOnClics()
        setupProfileImage()
        binding.tvGroupName.text = groupData.name
        // When there is no CLABE, "..." is shown, and that placeholder is also what copyClabe
        // would put on the clipboard.
        binding.tvClabe.text = groupData.clabe ?: "..."
        groupData.clabeDescription?.let {
            binding.tvClabeDescription.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        groupData.clabeBank?.let {
            binding.tvBank.text = it
        }
        groupData.balance?.let {
            binding.tvBalance.text = FormatUtils.formatMoneyWithCentsSuperscript(it)
        }

        // The adapter receives the members-count view along with the member list.
        adapter = GroupMembersAdapter(groupData.membersComplete, this, binding.tvMembersCount)
        binding.rvMembers.adapter = adapter

        // Counts the members beyond the first five. For example, 8 members give 3; 4 members give
        // 0, and the toggle is then hidden.
        val quantityLeft = if (groupData.membersComplete.size < 5) 0 else groupData.membersComplete.size - 5
        binding.tvToggleMemberList.text = getString(R.string.toggle_member_list, quantityLeft.toString())
        if (quantityLeft == 0) {
            binding.tvToggleMemberList.gone()
        } else {
            binding.tvToggleMemberList.visible()
        }

        // The add-members row is hidden only for a known member who is not an admin.
        myUserInfo?.let {
            if (!it.isAdministrator) {
                binding.llAddMembers.gone()
            }
        }

        // With no creator, the beneficiary line is removed instead of left blank.
        groupData.creator?.let {
            binding.tvBeneficiary.text = it.firstName + " " + it.lastName
        } ?: binding.tvBeneficiary.gone()

    }

    /**
     * Loads the image from groupData.urlImage, showing the camera placeholder until it arrives; it
     * is also used to restore the photo after a failed upload.
     */
    private fun setupProfileImage() {
        val urlImage = groupData.urlImage
        Picasso.get()
            .load(urlImage)
            .placeholder(R.drawable.ic_photography_camera)
            .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic).centerCrop()
            .transform(ImageUtils.RoundTransformation)
            .into(binding.ivPhoto)
    }

    private fun setupOnClics() {
        binding.llCopyClabe.setOnClickListener {
            viewmodel.copyClabe()
        }
        // Returns true to consume the long press, so no other long-click handling runs.
        binding.tvClabe.setOnLongClickListener {
            viewmodel.copyClabe()
            true
        }

        binding.tvToggleMemberList.setOnClickListener {
            it.gone()
            adapter.showLongList()
        }

        binding.llAddMembers.setOnClickListener {
            // The contacts dialog opens at once only when contact permission is already granted;
            // otherwise only the permission request is made, with CONTACT_REQUEST_CODE.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACT_REQUEST_CODE)
            } else {
                showContactsDialog()
            }
        }

        binding.llTransactions.setOnClickListener {
            showTransactions()
        }

        binding.ivPhoto.setOnClickListener {
            selectImage()
        }

        binding.tvGroupName.setOnClickListener {
            showUpdateGroupName()
        }
        binding.tvPayToAny.setOnClickListener {
            postScreenEvent(SwapGroupInfoFragmentEvent.ClickPay(groupData))
        }
        binding.tvPayToGroup.setOnClickListener {
            postScreenEvent(SwapGroupInfoFragmentEvent.ClickPayToSwapGroup(groupData))
        }
    }

    /**
     * Requires a loaded group with a non-null balance, because the balance is force-unwrapped
     * here.
     */
    private fun showTransactions() {
        val dialog = GroupTransactionsBottomSheetDialog.newInstance(
            groupTransactions,
            groupData.balance!!,
            groupData.id,
            tabSelected = "chatInfo"
        )
        // The target fragment lets the sheet reach this fragment again after it is shown.
        dialog.setTargetFragment(this, -1)
        dialog.show(parentFragmentManager.beginTransaction(), "")
    }

    /**
     * The list is rebuilt just before each display, so members added since the last opening are
     * left out.
     */
    private fun showContactsDialog() {
        createContactsList()
        NewGroupChatBottomSheetDialog.createInstance(contactItems, true, this).show(parentFragmentManager, "")
    }

    private fun showUpdateGroupName() {
        val dialog = UpdateGroupNameBottomSheetDialog.createInstance(groupData.name, groupData.urlImage ?: "", this)
        dialog.setTargetFragment(this, -1)
        dialog.show(parentFragmentManager.beginTransaction(), "")
    }

    /**
     * Builds a list of the user's contacts who use the app, sorted by display name, leaving out
     * the current user and anyone already in the group.
     */
    private fun createContactsList() {
        // Removing the set's own contents empties it before the new list is built.
        contactItems.removeAll(contactItems)
        val accountManager = accountManager
        if (accountManager != null) {
            val contacts = contactManager?.loadContacts(accountManager)?.filter { it.isSwapUser }
            var currentLetter = ' '
            // For example, "Alberto", "Ana Ruiz" and "Beto Díaz" give the items: header A,
            // Alberto, Ana, header B, Beto.
            ArrayList(contacts).sortedBy { it.displayName }.forEach {
                if (it.identifier != accountManager.currentUser.userId) {
                    if (groupData.membersComplete.none { user -> user.id == it.identifier }) {
                        // A letter header opens each new initial of the sorted names
                        if (it.displayName.first() != currentLetter) {
                            currentLetter = it.displayName.first()
                            contactItems.add(HeaderOptionElement(currentLetter.toString(), false))
                        }
                        // The first word becomes the first name and the second word the last name;
                        // any further words are dropped. For example, "María José López" gives
                        // "María" and "José".
                        val split = it.displayName.split(" ")
                        val user =
                            if (split.size > 1)
                                UserChatInfo(it.identifier, split[0], split[1], "", it.imageId, false)
                            else
                                UserChatInfo(it.identifier, split[0], "", "", it.imageId, false)
                        contactItems.add(ContactOptionElement(user, false, it.isSwapUser))
                    }
                }
            }
        }
    }

    /**
     * The crop result is written to a fixed file named "image.jpg", and the result callback reads
     * that same file back instead of using the URI in the result.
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
                // The output is PNG, a lossless format that Android's Bitmap compression writes
                // without regard to the quality setting.
                setOutputCompressQuality(1)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_color_300))
                setActivityMenuIconColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
                setFixAspectRatio(false)
                setAspectRatio(1, 1)
            }
        )
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            try {
                // Gets the same URI that selectImage gave as the crop output; any error while
                // processing it shows a toast instead of crashing.
                val uriBitmap = ImageHandler.getFileFromUri("image.jpg", requireContext())
                processPhotoUri(uriBitmap, orientationImage)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Ocurrió un error al procesar la imagen", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Turns the cropped file into an upload. It rotates the file, shows a preview and then sends a
     * base64 copy to the image uploader. The loader shown here stays up until the upload reply or
     * an error hides it.
     */
    private fun processPhotoUri(uri: Uri, photoOrientation: Int) {
        showLoader()
        var orientation = photoOrientation
        try {
            // Rotates the file in place by the orientation passed in. If this throws an
            // IOException, the error is logged and the original orientation is kept for encoding.
            ImageHandler.rotateBitmapFile(
                uri,
                requireActivity(),
                orientation
            )
            // The EXIF rotation read after rotating is the value passed on to the base64 encoder.
            orientation = ImageHandler.getExifRotation(requireContext(), uri)
        } catch (e: IOException) {
            Timber.e(e)
        }
        // Clears Picasso's memory cache for this URI, which is reused for every crop, so the
        // preview does not show an earlier photo.
        Picasso.get().invalidate(uri)
        Picasso.get()
            .load(uri)
            .resizeDimen(R.dimen.size_profile, R.dimen.size_profile)
            .transform(ImageUtils.RoundTransformation)
            .centerCrop()
            .into(binding.ivPhoto, object : Callback {
                // The upload starts only after the preview has loaded; a failed preview ends the
                // flow with a toast instead.
                override fun onSuccess() {
                    val imageBase64 =
                        ImageHandler.getImageBase64(requireActivity(), uri, orientation)
                    // A null result means the image could not be encoded, so the loader is hidden
                    // and an error toast is shown.
                    if (imageBase64 == null) {
                        requireActivity().runOnUiThread {
                            hideLoader()
                            showToastError()
                        }
                    } else {
                        imageUploaderViewModel.uploadImage(imageBase64, EDocType.GROUP_PROFILE)
                    }
                }

                override fun onError(e: Exception) {
                    Timber.e(e)
                    hideLoader()
                    showToastError()
                }
            })
    }

    private fun showToastError() {
        Toast.makeText(requireContext(), "Ocurrió un error al subir la imagen", Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the CLABE text currently on screen, not the value in groupData, under the clipboard
     * label "CLABE".
     */
    private fun copyClabe() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("CLABE", binding.tvClabe.text)
        clipboard.setPrimaryClip(clip)
        showClabeCopied()
    }

    /**
     * Replaces the copy button with the success indicator and slides the note background to
     * translationX 0 over 200 ms.
     */
    private fun showClabeCopied() {
        binding.llCopyClabe.invisible()
        binding.llCopyClabeSuccessful.visible()
        animCopySuccessful(binding.ivCopyClabeSuccessful)
        animBackgroundNote(binding.backgroundClabeNote, 0f, 200)
    }

    /**
     * Reverses showClabeCopied: the button comes back, the indicator shrinks away, and the note
     * slides to windowWidth over 150 ms.
     */
    private fun hideClabeCopied() {
        binding.llCopyClabe.visible()
        hideViewCopySuccessfulWithAnim(binding.llCopyClabeSuccessful)
        animBackgroundNote(binding.backgroundClabeNote, windowWidth.toFloat(), 150)
    }

    private fun animCopySuccessful(view: View) {
        // Setting the scale to 0 first makes the spring grow the icon from nothing. Each time, the
        // damping ratio of 0.4 makes it overshoot past full size and bounce back.
        view.scaleX = 0f
        view.scaleY = 0f

        val springAnimationX = createSpringAnimation(view, SpringAnimation.SCALE_X, 1f)
        val springAnimationY = createSpringAnimation(view, SpringAnimation.SCALE_Y, 1f)

        springAnimationX.start()
        springAnimationY.start()

    }

    private fun animBackgroundNote(view: View, finalPosition: Float, duration: Long) {
        val animation = ObjectAnimator.ofFloat(view, "translationX", finalPosition)
        animation.duration = duration
        animation.start()
    }

    private fun hideViewCopySuccessfulWithAnim(view: View) {
        // Both axes shrink to 0 together over 100 ms.
        val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f)
        animScaleX.duration = 100

        val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f)
        animScaleY.duration = 100

        val animSetXY = AnimatorSet()
        animSetXY.playTogether(animScaleX, animScaleY)
        animSetXY.start()

        animSetXY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // After hiding the view, its scale is set back to 1, so the container appears at full
            // size the next time showClabeCopied makes it visible.
            override fun onAnimationEnd(animation: Animator) {
                view.invisible()
                view.scaleX = 1f
                view.scaleY = 1f
            }
        })
    }

    /**
     * Builds, but does not start, a spring that moves one view property to finalPosition with
     * medium stiffness.
     */
    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty,
        finalPosition: Float
    ): SpringAnimation {
        val animation = SpringAnimation(view, property)
        val spring = SpringForce(finalPosition)
        spring.stiffness = SpringForce.STIFFNESS_MEDIUM
        // A damping ratio below 1 lets the spring overshoot its target before it settles, which
        // produces the bounce.
        spring.dampingRatio = 0.4f
        animation.spring = spring
        return animation
    }

    companion object {
        /**
         * Passed with the contacts permission request made from the add-members row.
         */
        private const val CONTACT_REQUEST_CODE = 123
    }

    /**
     * Opens the options sheet only when the current user is an admin and taps someone other than
     * themselves; a null myUserInfo ends the call at once.
     */
    override fun onMemberSelected(position: Int, member: UserChatInfo) {
        val myUser = myUserInfo ?: return
        if (myUser.isAdministrator && myUser.id != member.id) {
            positionSelected = position
            userChatInfoSelected = member
            val dialog = GroupMemberOptionsBottomSheet.newInstance(this, member, myUser)
            dialog.setTargetFragment(this, -1)
            dialog.show(parentFragmentManager.beginTransaction(), "")
        }
    }

    /**
     * The UpdateGroupName reply then reloads the group, and the name shown comes from that reload.
     */
    override fun onSaveName(newName: String) {
        viewmodel.updateGroupName(groupId, newName)
    }

    /**
     * Only the ids go to the server, but the full list is kept so the adapter can show the new
     * members when the reply arrives.
     */
    override fun onNewMembersSelected(newMembers: ArrayList<UserChatInfo>) {
        this.newMembers = newMembers
        val selectedMembers = arrayListOf<String>()
        newMembers.forEach {
            selectedMembers.add(it.id)
        }
        viewmodel.addMember(groupId, selectedMembers)
    }

    /**
     * Does nothing when no member is selected. Any other option leaves the group unchanged, but it
     * still clears the selection.
     */
    override fun onSelectOption(option: GroupMemberOptions) {
        userChatInfoSelected?.let {
            when (option) {
                GroupMemberOptions.ADD_ADMIN -> {
                    viewmodel.addToAdmin(groupId, arrayListOf(it.id))
                }
                GroupMemberOptions.REMOVE_ADMIN -> {
                    viewmodel.removeToAdmin(groupId, arrayListOf(it.id))
                }
                GroupMemberOptions.DELETE -> {
                    viewmodel.deleteMember(groupId, arrayListOf(it.id))
                }
                else -> {}
            }
        }
        // Clears the selection after every option, so a later choice cannot act on this member
        // without the sheet being opened again.
        positionSelected = -1
        userChatInfoSelected = null
    }
}
