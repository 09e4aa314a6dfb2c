/*
 * Shows one row per stream entry in a RecyclerView, and diffs each list submitted through
 * ListAdapter by STREAM_ID. Each ViewHolder sends taps on the select button, the whole row and the
 * delete button to the two callbacks given to the adapter. It looks the item up by the holder's
 * current position at tap time. onBindViewHolder works out the row's status text, tint colour and
 * button visibility from the item's STREAM_KEY, STATUS and activation flags. The adapter-wide
 * canDeleteStream flag decides whether rows that are not activated offer delete.
 */
package com.brinerio.streaming.manage.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.RowStreamerLayoutBinding
import com.brinerio.streaming.manage.data.MobileStreamData

class StreamerListAdapter(private val onItemClick: (MobileStreamData.XscData) -> Unit,
                          private val onDelete: (MobileStreamData.XscData) -> Unit) :
    ListAdapter<MobileStreamData.XscData, StreamerListAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Read only in onBindViewHolder, so a new value reaches a row only when that row is bound
     * again, for example after the next submitList rebinds the matched rows.
     */
    var canDeleteStream = true

    /**
     * The holder gets the adapter's callbacks through its constructor and looks items up with the
     * outer ListAdapter's getItem.
     */
    inner class ViewHolder(val binding: RowStreamerLayoutBinding,
                           private val onItemClick: (MobileStreamData.XscData) -> Unit,
                           private val onDelete: (MobileStreamData.XscData) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.selectStreamer.setOnClickListener(this)
            binding.root.setOnClickListener(this)
            binding.deleteStream.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // A holder that is being removed or is not yet laid out reports NO_POSITION, and
            // returning here keeps getItem from being called with that value.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            if(view == binding.selectStreamer) {
                // Get the current item from the adapter
                // using the function created by ListAdapter
               val data: MobileStreamData.XscData = getItem(absoluteAdapterPosition)
                onItemClick.invoke(data)
            } else if (view == binding.root){
                // A tap on the row counts as a selection only when the item's USER_ID is empty.
                // Otherwise only the dedicated select button calls onItemClick.
                if(getItem(absoluteAdapterPosition).USER_ID.isEmpty()) {
                    val data: MobileStreamData.XscData = getItem(absoluteAdapterPosition)
                    onItemClick.invoke(data)
                }
            } else if (view == binding.deleteStream) {
                val data: MobileStreamData.XscData = getItem(absoluteAdapterPosition)
                onDelete.invoke(data)
            }
        }

    }

    fun setDeleteStream(canDelete: Boolean) {
        canDeleteStream = canDelete
    }

    class DiffUtilClass() : DiffUtil.ItemCallback<MobileStreamData.XscData>() {
        override fun areItemsTheSame(
            oldItem: MobileStreamData.XscData,
            newItem: MobileStreamData.XscData
        ): Boolean {
            // Rows are matched by STREAM_ID, so an old and a new entry with equal STREAM_ID are
            // treated as the same item, moved or changed.
            return oldItem.STREAM_ID == newItem.STREAM_ID
        }

        // Contents are always treated as changed so every row is rebound
        override fun areContentsTheSame(
            oldItem: MobileStreamData.XscData,
            newItem: MobileStreamData.XscData
        ): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowStreamerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick, onDelete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            // A null or empty IMAGE_URL loads only the default picture. Otherwise the URL is
            // passed to Utils.loadImage together with that default picture.
            if (data.IMAGE_URL.isNullOrEmpty()) {
                Utils.loadImage(userImage,R.drawable.default_profile_pic)
            } else {
                Utils.loadImage(
                    userImage,
                    data.IMAGE_URL,
                    R.drawable.default_profile_pic )
            }

            // A non-empty STREAM_KEY hides delete no matter what canDeleteStream says, and tints
            // the status text and icon with selection_color. An empty key tints them with colorRed
            // and leaves delete to canDeleteStream.
            if (data.STREAM_KEY.isNotEmpty()) {
                deleteStream.visibility = View.GONE
                info.text = "Streaming Activated"
                info.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            DataStoreUtil.context,
                            R.color.selection_color
                        )
                    )
                )
                infoImg.setImageTintList(
                    ContextCompat.getColorStateList(DataStoreUtil.context, R.color.selection_color)
                )
            } else {
                if(canDeleteStream) {
                    deleteStream.visibility = View.VISIBLE
                } else {
                    deleteStream.visibility = View.GONE
                }
                info.text = "Streaming Not Activated"
                info.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            DataStoreUtil.context,
                            R.color.colorRed
                        )
                    )
                )
                infoImg.setImageTintList(
                    ContextCompat.getColorStateList(DataStoreUtil.context, R.color.colorRed)
                )
            }

            // The comparison ignores case, so a STATUS of "created" also gives the Assign label.
            if(data.STATUS.equals("CREATED", true)) {
                selectStreamerLabel.text = "Assign Streamer"
            } else {
                selectStreamerLabel.text = "Change Streamer"
            }

            // This block runs after the STREAM_KEY block, and when isStreamActivated is true it
            // overwrites that block's status text but keeps its colour. For example, an empty
            // STREAM_KEY with isStreamActivated and isStreamPaused set shows a red "Stream
            // Paused". isStreamActive is checked first, so if both it and isStreamPaused are set,
            // the row shows "Stream Started".
            if(data.isStreamActivated) {
                selectStreamer.visibility = View.GONE
                if (data.isStreamActive) {
                    info.text = "Stream Started"
                } else if (data.isStreamPaused) {
                    info.text = "Stream Paused"
                } else {
                    info.text = "Stream Finished"
                }
            } else {
                selectStreamer.visibility = View.VISIBLE
            }

            if(data.FULL_NAME.isEmpty()) {
                name.text = "Select Streamer"
            } else {
                name.text = data.FULL_NAME
            }
        }
    }

}
