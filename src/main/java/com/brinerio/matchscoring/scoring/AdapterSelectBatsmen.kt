/*
 * Lists players with a radio button so that at most one can be chosen. The choice is held as the
 * row index selectedPos, which is public so callers can read which player was picked. Binding
 * checks the radio only on the row whose position equals selectedPos, so -1 leaves every row
 * unchecked.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.RowSelectPlayersBinding
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.utils.CommonHelper
import java.util.ArrayList

class AdapterSelectBatsmen(private val mContext: Context, playerDataList: ArrayList<PlayerData>) :
    RecyclerView.Adapter<AdapterSelectBatsmen.MyViewHolder>() {
    private var playerDataList = ArrayList<PlayerData>()
    var selectedPos = -1
    init {
        this.playerDataList = playerDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = RowSelectPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: PlayerData = playerDataList[position]

        holder.binding.txtPlayerName.setText(data.getFullName(mContext))

        CommonHelper.loadImageGlide(holder.binding.imgPlayer, data.imageUrl, R.drawable.profile_pic_default)
        holder.binding.radioSelected.setChecked(selectedPos == position)
    }

    override fun getItemCount(): Int {
        return playerDataList.size
    }

    inner class MyViewHolder(var binding: RowSelectPlayersBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val pos: Int = adapterPosition
            // The bounds check drops clicks from rows being removed. Clicking the row already
            // chosen changes nothing, while a new choice redraws every row so the old radio
            // clears.
            if (pos >= 0 && pos < itemCount) {
                if (this@AdapterSelectBatsmen.selectedPos != pos) {
                    this@AdapterSelectBatsmen.selectedPos = pos
                    notifyDataSetChanged()
                }
            }
        }
    }
}
