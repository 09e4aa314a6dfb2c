/*
 * Feeds a RecyclerView with FilterModel rows, each drawn as a tappable card with a label and an
 * icon. onBindViewHolder chooses the colors from the model's filter status and the icon from its
 * exact filter name. A tap is reported only as an adapter position through FilterClickListener.
 * The adapter never changes selection state itself, so the caller must update the models and
 * notify the adapter before the highlight moves.
 */
package com.brinerio.cricdost;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinerio.cricdost.gmappick.R;

import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.MyViewHolder> {

    private Context mContext;
    private List<FilterModel> filterList;
    private FilterClickListener filterClickListener;

    /**
     * Receives the adapter position of the tapped row; mapping it back to a FilterModel is up to
     * the implementer.
     */
    public interface FilterClickListener {
        void selectedFilter(int position);
    }

    /**
     * Caches the row's child views once per inflated item so that binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView filterName;
        ImageView filterImage;
        LinearLayout filterSelection;
        CardView filterCard;

        public MyViewHolder(View view) {
            super(view);
            filterName = view.findViewById(R.id.filter_name);
            filterImage = view.findViewById(R.id.filter_image);
            filterSelection = view.findViewById(R.id.filter_selection);
            filterCard = view.findViewById(R.id.filter_card);

            // Only the filterSelection layout takes clicks; taps elsewhere on the card are not
            // reported.
            filterSelection.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips the callback when there is no listener, when the holder has no adapter
            // position (for example while it is being removed), or when the position is past the
            // end of a list that shrank before the adapter was notified.
            if (filterClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < filterList.size())
                filterClickListener.selectedFilter(getAdapterPosition());
        }
    }

    /**
     * The list is kept by reference, so changes to it appear only after the matching notify call.
     */
    public FilterListAdapter(Context mContext, List<FilterModel> filterList, FilterClickListener filterClickListener) {
        this.mContext = mContext;
        this.filterList = filterList;
        this.filterClickListener = filterClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterModel filterModel = filterList.get(position);


        // Both branches set the text color, background and icon tint, so a recycled holder never
        // keeps the look of the row it showed before.
        if (filterModel.isFilterStatus()) {
            holder.filterName.setTextColor(Color.parseColor("#ffffff"));
            holder.filterSelection.setBackgroundColor(Color.parseColor("#3654dc"));

            ImageViewCompat.setImageTintList(holder.filterImage,
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white)));
        } else {
            holder.filterName.setTextColor(Color.parseColor("#000000"));
            holder.filterSelection.setBackgroundColor(Color.parseColor("#ffffff"));

            ImageViewCompat.setImageTintList(holder.filterImage,
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black)));
        }

        // Names are matched exactly and case-sensitively; a name that matches no case leaves
        // whatever image the holder already shows.
        switch (filterModel.getFilterName()) {
            case "Open Match":

                holder.filterImage.setImageResource(R.drawable.new_livescore_nav);
                break;
            case "Fixed Match":

                holder.filterImage.setImageResource(R.drawable.new_match_nav);
                break;
            case "Team":

                holder.filterImage.setImageResource(R.drawable.new_team_icon);
                break;
            case "Player":

                holder.filterImage.setImageResource(R.drawable.umpire);
                break;
            case "Academy":

                holder.filterImage.setImageResource(R.drawable.new_academy);
                break;
            case "Grounds":

                holder.filterImage.setImageResource(R.drawable.new_ground);
                break;
            case "Tournaments":

                holder.filterImage.setImageResource(R.drawable.new_tourn_nav);
                break;
        }

        // The visible label is the filter name itself, the same string used to pick the icon.
        holder.filterName.setText(filterModel.getFilterName());
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size.
        return filterList.size();
    }
}
