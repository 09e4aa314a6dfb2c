/*
 * Shows a post's comments in a bottom sheet and lets the user add, edit, delete, report or block
 * from them. Each action builds a JSON subAction, records its kind in viewModel.apiType and sends
 * it through the sheet's CommentListViewModel. The xscResponse observer then reads apiType to
 * decide what follows. Any successful request other than the list load resets paging to page 1 and
 * reloads the list, which arrives through commentsList and replaces the adapter's contents. Edits
 * reuse the send path: choosing edit loads the text and stores edtCommentId, which postComment
 * sends and then clears.
 */
package com.brinerio.cricdost.cricspace.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.adapter.CommentAdapter
import com.brinerio.cricdost.cricspace.databinding.FragmentCommentBottomSheetBinding
import com.brinerio.cricdost.cricspace.databinding.ReportCommentPopupBinding
import com.brinerio.cricdost.cricspace.room.Comments
import com.brinerio.cricdost.cricspace.viewmodel.CommentListViewModel
import com.brinerio.cricdost.cricspace.viewmodel.CommentListViewModelProviderFactory
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

private const val ARG_POST_USER_ID = "postUserId"
private const val ARG_POST_ID = "postId"

class CommentBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Read from the arguments in onCreate. A null value makes JSONObject.put drop the key, so
     * requests would then carry no POST_ID.
     */
    private var postId: String? = null
    private var postUserId: String? = null
    // The comment last sent and its edit id, put back in the input if the send fails.
    private var sentComment = ""
    private var sentCommentId = ""
    private var _binding: FragmentCommentBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use and handed to the view model factory.
     */
    private  val repository  by lazy { AppRepository() }

    // Initialize viewModel using the factory
    private val viewModel: CommentListViewModel by viewModels {
        // Scoped to this sheet, so each sheet opened through newInstance starts with its own
        // paging, apiType and edit state.
        CommentListViewModelProviderFactory(requireActivity().application, repository)
    }

    companion object {
        @JvmStatic
        fun newInstance(postId: String, postUserId: String): CommentBottomSheetFragment {
            val fragment = CommentBottomSheetFragment()
            val args = Bundle()
            // These keys are the ones onCreate reads back.
            args.putString("postId", postId)
            args.putString("postUserId", postUserId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTheme(): Int {
        // Applies the sheet's own dialog style instead of the default bottom sheet theme.
        return R.style.myBottomSheetDialog
    }

    /**
     * Built together with the fragment, before any view exists. The adapter calls this lambda with
     * a comment and the tapped view, which anchors the menu.
     */
    private val adapter = CommentAdapter { comment, view ->
        showCommentPopup(view, comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve arguments
        arguments?.let {
            postId = it.getString("postId")
            postUserId = it.getString("postUserId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the list gets its adapter, then the observers are registered, and
        // only then is the first page requested.
        initRecyclerView()
        observeResponse()
        getCommentListFromApi()

        // A blank stored picture uses the bundled default. When a URL is given, the default also
        // serves as the placeholder.
        if (viewModel.userImage.isBlank()) {
            Utils.loadImage(binding.userImage, R.drawable.default_profile_pic)
        } else {
            Utils.loadImage(
                binding.userImage,
                viewModel.userImage,
                R.drawable.default_profile_pic
            )
        }

        handleClickEvents()
    }

    private fun observeResponse(){
        // Each list emission replaces the adapter contents, hides the spinner, and shows the empty
        // label when the list has no comments.
        viewModel.commentsList.observe(this){
            adapter.submitList(it)
            binding.progressBar.visibility = View.INVISIBLE
            if (it.isEmpty()) {
                binding.noComments.visibility = View.VISIBLE
            } else {
                binding.noComments.visibility = View.GONE
            }
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) { it ->
            when (it.peekContent()) {
                is Resource.Success -> {
                    // getCommentListFromApi sets apiType to CommentsList before its request. That
                    // way the reload's own success skips this branch; otherwise every success
                    // would start yet another reload.
                    if (!viewModel.apiType.equals("CommentsList", true)) {
                        // The reload starts from the first page so that added, edited or removed
                        // comments appear in place.
                        viewModel.currentPage = 1
                        binding.progressBar.visibility = View.VISIBLE
                        getCommentListFromApi()
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    Toast.makeText(requireContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                    // Only a failed send restores the text and edit id saved in postComment, so
                    // retrying repeats the same new comment or edit. Failed loads, deletes,
                    // reports and blocks only show the toast.
                    if (viewModel.apiType == "PostComment") {
                        binding.commentInput.setText(sentComment)
                        viewModel.edtCommentId = sentCommentId
                    }
                }

                is Resource.Loading -> {

                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CommentBottomSheetFragment.context)
            adapter = this@CommentBottomSheetFragment.adapter
        }
    }

    private fun showCommentPopup(view: View, comment: Comments) {
        val popup = PopupMenu(requireContext(), view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.post_menu, popup.menu)

        // Show or hide menu items based on conditions
        popup.menu.findItem(R.id.report_post).isVisible = !isCommentCreator(comment.USER_ID)
        popup.menu.findItem(R.id.block_post).isVisible = !isCommentCreator(comment.USER_ID)
        popup.menu.findItem(R.id.edit_post).isVisible = isCommentCreator(comment.USER_ID)
        popup.menu.findItem(R.id.delete_post).isVisible = isCommentCreator(comment.USER_ID)

        // Set a listener for menu items
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.report_post -> {
                    reportCommentDialog(comment)
                }
                R.id.block_post -> {
                    confirmToBlockUser(comment)
                }
                R.id.edit_post -> {
                    // Editing only fills the input and stores the id. The change is sent when the
                    // user taps add, through postComment.
                    binding.commentInput.setText(comment.COMMENT)
                    viewModel.edtCommentId = comment.COMMENT_ID.toString()
                }

                R.id.delete_post -> {
                    // A comment without an id cannot be deleted, so nothing is sent.
                    comment.COMMENT_ID?.let { deleteCommentApi(it) }
                }
            }
            false
        }

        // Show the popup menu
        popup.show()
    }

    private fun isCommentCreator(commentUserId: String?): Boolean {
        // Compares against the signed-in user's id from the view model, ignoring case.
        return viewModel.userId.equals(commentUserId, true)
    }

    // API call to get comments list for a post
    private fun getCommentListFromApi() {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("POST_ID", postId)
            // The page comes from viewModel.currentPage, which is reset to 1 after any other
            // successful request.
            subAction.put("CURRENT_PAGE", viewModel.currentPage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionJson = subAction.toString()
        // This must be set before makeApiCall so the response observer can tell a list load from
        // an action.
        viewModel.apiType = "CommentsList"
        val body = mapOf(
            "mod" to "CricSpace",
            "actionType" to "get-all-comments",
            "subAction" to subActionJson
        )

        viewModel.makeApiCall(body)
    }

    /**
     * comment_text is the emoji-encoded input passed in by handleClickEvents.
     */
    private fun postComment(comment_text: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("USER_ID", viewModel.userId)
            subAction.put("POST_ID", postId)
            subAction.put("POST_USER_ID", postUserId)
            subAction.put("COMMENT", comment_text)
            subAction.put("PARENT_COMMENT_ID", "")
            // COMMENT_ID is sent only while an edit is pending; with edtCommentId empty, the
            // request has no such key.
            if (viewModel.edtCommentId.isNotEmpty()) {
                subAction.put("COMMENT_ID", viewModel.edtCommentId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionJson = subAction.toString()
        viewModel.apiType = "PostComment"
        val body = mapOf(
            "mod" to "CricSpace",
            "actionType" to "add-comments-for-post",
            "subAction" to subActionJson
        )

        viewModel.makeApiCall(body)
        // Clearing the input and the stored edit id afterwards makes the next send a new comment;
        // a failed send puts them back.
        sentComment = binding.commentInput.text.toString()
        // Both values are saved before clearing. sentComment holds the raw typed text rather than
        // the encoded one, so a restore shows what the user wrote, and sentCommentId lets a failed
        // edit be retried as an edit.
        sentCommentId = viewModel.edtCommentId
        binding.commentInput.setText("")

        viewModel.edtCommentId = ""
    }

    /**
     * Only the post id and comment id identify the target. On success, observeResponse reloads the
     * list from page 1.
     */
    private fun deleteCommentApi(comment_id: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("POST_ID", postId)
            subAction.put("COMMENT_ID", comment_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionJson = subAction.toString()
        viewModel.apiType = "DeleteComment"
        val body = mapOf(
            "mod" to "CricSpace",
            "actionType" to "delete-comment",
            "subAction" to subActionJson
        )

        viewModel.makeApiCall(body)
    }

    /**
     * ADDL_INFO is added only for non-empty info, and only the OTHER choice supplies any.
     */
    private fun reportCommentApi(comment : Comments,reportStatus: String, info: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("REPORT_STATUS", reportStatus)
            subAction.put("POST_ID", postId)
            subAction.put("POST_USER_ID", postUserId)
            subAction.put("COMMENT_ID", comment.COMMENT_ID)
            if (info.isNotEmpty()) {
                subAction.put("ADDL_INFO", info)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionJson = subAction.toString()
        viewModel.apiType =  "ReportComment"
        val body = mapOf(
            "mod" to "CricSpace",
            "actionType" to "report-post-comment",
            "subAction" to subActionJson
        )

        viewModel.makeApiCall(body)
    }

    /**
     * Sent to the Connections module rather than CricSpace. As with the other actions, success
     * reloads the comment list.
     */
    private fun blockPlayerApi(comment : Comments) {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("IS_BLOCK", 1)
            put("REFERENCE_ID", comment.USER_ID)
        }

        viewModel.apiType = "BlockPlayer"
        val body = mapOf(
            "mod" to "Connections",
            "actionType" to "update-blocking",
            "subAction" to subAction.toString()
        )
        viewModel.makeApiCall(body)
    }

    private fun handleClickEvents() {
        binding.addComment.setOnClickListener {
            // Empty input is ignored. encodeEmoji may return null, and in that case nothing is
            // sent.
            if (binding.commentInput.text.toString().isNotEmpty()) {
                val text = Utils.encodeEmoji(binding.commentInput.text.toString())
                text?.let { it -> postComment(it) }
            }
        }
    }

    /**
     * Only the Yes button sends the block; close just dismisses the dialog.
     */
    private fun confirmToBlockUser(comment : Comments){
        val builder = AlertDialog.Builder(context)
        val binding = DialogConfirmPopupBinding.inflate(layoutInflater)

        val dialog =builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtTitle.text = "BLOCK PLAYER"
        binding.showDetail.text = "Are you sure to block this player?"
        binding.txtUpdate.text = "Yes"
        binding.txtUpdate.setOnClickListener {
            blockPlayerApi(comment)
            dialog.dismiss()
        }

        binding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Offers four report reasons: three buttons in radioReport, plus a separate others button
     * outside the group. Tapping a group button unchecks others, and tapping others clears the
     * group, so at most one reason is selected.
     */
    private fun reportCommentDialog(comment : Comments){
        val builder = AlertDialog.Builder(context)
        val binding = ReportCommentPopupBinding.inflate(layoutInflater)

        val dialog =builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtTitle.text = "REPORT COMMENT"
        binding.inappropriateMessage.setOnClickListener {
            binding.others.isChecked = false
        }
        binding.badBehaviour.setOnClickListener {
            binding.others.isChecked = false
        }
        binding.feelsSpam.setOnClickListener {
            binding.others.isChecked = false
        }
        binding.others.setOnClickListener {
            binding.radioReport.clearCheck()
        }

        // Only the others choice accepts extra text. Unchecking it disables the field and erases
        // what was typed.
        binding.others.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                binding.addInfo.isEnabled = true
            }else{
                binding.addInfo.isEnabled = false
                binding.addInfo.setText("")
            }
        }

        binding.btnUpdate.setOnClickListener {
            // With nothing in the group checked this is -1, findViewById returns null, and
            // selectedText is null.
            val selectedId = binding.radioReport.checkedRadioButtonId
            // No button of the group is checked when "others" is chosen
            val selectedRadioButton = binding.root.findViewById<RadioButton?>(selectedId)
            val selectedText = selectedRadioButton?.text?.toString()
            // Reasons are matched by button label. Any other label, or no selection, is reported
            // as OTHER with the typed extra info. For example, choosing others and typing nothing
            // sends REPORT_STATUS OTHER without ADDL_INFO.
            if (selectedText == "Inappropriate Messages") {
                reportCommentApi(comment,"MESSAGE", "")
            } else if (selectedText == "Bad Behaviour") {
                reportCommentApi(comment,"BEHAVIOUR", "")

            } else if (selectedText == "Feels like Spam") {
                reportCommentApi(comment,"SPAM", "")
            } else {
                reportCommentApi(comment,"OTHER", binding.addInfo.text.toString())
            }
            dialog.dismiss()
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }
}
