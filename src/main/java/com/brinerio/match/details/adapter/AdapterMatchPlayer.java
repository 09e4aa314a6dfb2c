/*
 * Shows a list of players in a RecyclerView, one row per PlayerBasics, with the full name and a
 * tick image shown only when the entry's IS_SELECTED flag is true. A tap on a row becomes that
 * row's adapter position and is passed to the InterfaceButtonClicks listener given at
 * construction. The adapter never changes the selection flag itself, so the tick only changes
 * after the listener updates the data and the adapter is notified.
 */
package com.brinerio.match.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinerio.match.R;
import com.brinerio.match.data.PlayerBasics;

import java.util.ArrayList;

public class AdapterMatchPlayer extends RecyclerView.Adapter<AdapterMatchPlayer.PlayerViewHolder>
{
    private Context mContext;
    /**
     * The list is held by reference, so changes the caller makes to it appear on the next bind
     * once the adapter is notified.
     */
    private ArrayList<PlayerBasics> playerArrayList;
    private InterfaceButtonClicks intrBtnClicks;

    public AdapterMatchPlayer(Context mContext, ArrayList<PlayerBasics> playerArrayList, InterfaceButtonClicks intrBtnClicks)
    {
        this.mContext = mContext;
        this.playerArrayList = playerArrayList;
        this.intrBtnClicks = intrBtnClicks;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_select_match_player, viewGroup, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder viewHolder, int i)
    {
        PlayerBasics player = playerArrayList.get(i);
        viewHolder.playerName.setText(player.getFULL_NAME());

        // Both branches set the visibility because recycled holders keep it from their previous
        // row; GONE also frees the icon's space.
        if(playerArrayList.get(i).getIS_SELECTED())
            viewHolder.selectUnselect.setVisibility(View.VISIBLE);
        else
            viewHolder.selectUnselect.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount()
    {
        return playerArrayList.size();
    }


    public interface InterfaceButtonClicks
    {
        void playerClicked(int position);

        void showMessage(String msg);
    }


    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView playerName;
        private ImageView selectUnselect;

        public PlayerViewHolder(@NonNull View itemView)
        {
            super(itemView);

            playerName = itemView.findViewById(R.id.txt_name);
            selectUnselect = itemView.findViewById(R.id.img_select);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition returns -1 while a row is being removed or before layout, so such
            // taps are dropped instead of passing an invalid index.
            int position = getAdapterPosition();

            if (intrBtnClicks != null) {
                if (position >= 0) {
                    intrBtnClicks.playerClicked(position);
                }

            }
        }
    }


}
