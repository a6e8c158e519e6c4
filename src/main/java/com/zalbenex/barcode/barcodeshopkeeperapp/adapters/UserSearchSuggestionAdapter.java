/*
 * Backs a list of user suggestions, each showing a name (hidden when null) and a mobile number,
 * with a tap handing the User to a listener that may be null. Data flows in through the
 * constructor or setUsersData, which empties and refills the adapter's own list, so the caller's
 * original list changes too. getItemId gives each row an id taken from the User's hashCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;

import java.util.ArrayList;

public class UserSearchSuggestionAdapter extends RecyclerView.Adapter<UserSearchSuggestionAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<User> userArrayList;
    userSuggetionClickListener suggetionClickListener;

    public UserSearchSuggestionAdapter(Context mContext, userSuggetionClickListener userSuggetionClickListener,ArrayList<User> userArrayList) {
        this.userArrayList=userArrayList;
        this.mContext = mContext;
        this.suggetionClickListener = userSuggetionClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_suggetion_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
         // The captured user is the one the click handler below reports, so each bind rebinds the
         // tap to the current row.
         final User user = userArrayList.get(position);
        // Visibility is reset in both branches, because a recycled row may carry the GONE state
        // from a user without a name.
        if(user.getName() != null){
            holder.nameUserView.setText(user.getName());
            holder.nameUserView.setVisibility(View.VISIBLE);
        }else
            holder.nameUserView.setVisibility(View.GONE);
        holder.mobileView.setText(user.getMobile());

        holder.clickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored instead of failing.
                if(suggetionClickListener != null)
                    suggetionClickListener.onUserSuggetionClick(user);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts a null list as empty; setUsersData can later create the list.
        if(userArrayList != null){
            return userArrayList.size();
        }
        return 0;
    }

    /**
     * The id is the User's hashCode widened to long, so two users with equal hash codes share an
     * id.
     */
    @Override
    public long getItemId(int position) {
        User user = userArrayList.get(position);
        return user.hashCode();
    }

    /**
     * Refills the existing list in place rather than replacing it, keeping the caller's reference
     * in sync. If no list exists yet, a new one is made before copying.
     */
    public void setUsersData(ArrayList<User> usersData){
        if(userArrayList != null){
            userArrayList.clear();
            userArrayList.addAll(usersData);
            notifyDataSetChanged();
        }else {
             userArrayList=new ArrayList<>();
             userArrayList.addAll(usersData);
             notifyDataSetChanged();
        }
    }

    /**
     * Invoked with the User of the tapped suggestion row.
     */
    public interface userSuggetionClickListener {
        void onUserSuggetionClick(User user);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameUserView, mobileView;
        LinearLayout clickableLayout;
        public MyViewHolder(View view) {
            super(view);
            clickableLayout = view.findViewById(R.id.clickableLayout);
            nameUserView = view.findViewById(R.id.userName);
            mobileView = view.findViewById(R.id.userMobile);
        }
    }
}
