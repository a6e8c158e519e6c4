/*
 * Shows user search results as rows with the user's name and mobile number; a null name hides the
 * name view. Tapping a row passes that User to the listener, which may be null. setUsersData
 * replaces the rows by refilling the adapter's existing list in place, so the list passed to the
 * constructor is shared with the caller and changes with it.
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

public class UserSearchAdapter extends RecyclerView.Adapter<UserSearchAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<User> userArrayList;
    UserSearchClickListener userSearchClickListener;

    public UserSearchAdapter(Context mContext, UserSearchClickListener userSearchClickListener, ArrayList<User> userArrayList) {
        this.userArrayList = userArrayList;
        this.mContext = mContext;
        this.userSearchClickListener = userSearchClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final User user = userArrayList.get(position);
        // GONE collapses the name line. The VISIBLE call is needed because a recycled holder may
        // have been hidden by an earlier user without a name.
        if (user.getName() != null) {
            holder.nameUserView.setText(user.getName());
            holder.nameUserView.setVisibility(View.VISIBLE);
        } else
            holder.nameUserView.setVisibility(View.GONE);
        holder.mobileView.setText(user.getMobile());

        // The click handler captures this position's User, so a tap reports the user currently
        // shown.
        holder.clickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing instead of throwing.
                if (userSearchClickListener != null)
                    userSearchClickListener.onUserSuggetionClick(user);
            }
        });
    }




    @Override
    public int getItemCount() {
        // A null list, possible if the constructor got null, counts as empty until setUsersData
        // creates one.
        if (userArrayList != null) {
            return userArrayList.size();
        }
        return 0;
    }

    /**
     * Clears and refills the current list rather than swapping the reference, so anyone holding
     * that list sees the new results. A null list is replaced with a new one first.
     */
    public void setUsersData(ArrayList<User> usersData) {
        if (userArrayList != null) {
            userArrayList.clear();
            userArrayList.addAll(usersData);
            notifyDataSetChanged();
        } else {
            userArrayList=new ArrayList<>();
            userArrayList.addAll(usersData);
            notifyDataSetChanged();
        }
    }

    public interface UserSearchClickListener {
        void onUserSuggetionClick(User user);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameUserView, mobileView;
        LinearLayout clickableLayout;

        public MyViewHolder(View view) {
            super(view);
            clickableLayout = view.findViewById(R.id.usersearchparentlayout);
            nameUserView = view.findViewById(R.id.usersearchname);
            mobileView = view.findViewById(R.id.usersearchmobile);
        }
    }
}
