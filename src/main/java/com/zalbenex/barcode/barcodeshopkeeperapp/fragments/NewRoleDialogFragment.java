/*
 * Dialog that collects a role name and an optional description, trims both, passes them to the
 * host's addRole and then closes. A blank name keeps the dialog open with an error on the name
 * field. Cancel closes without calling the host. The host is taken as listener in onAttach only
 * when it implements AddRoleDialogFragmentListener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * Asks for a new role's name and description and hands them to the host (Roles).
 */
public class NewRoleDialogFragment extends DialogFragment {
    /**
     * Assigned in onAttach when the host implements the interface; otherwise it stays null.
     */
    AddRoleDialogFragmentListener listener;

    public interface AddRoleDialogFragmentListener {
        void addRole(String name, String description);
    }

    public static NewRoleDialogFragment getInstance() {
        return new NewRoleDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddRoleDialogFragmentListener) {
            listener = (AddRoleDialogFragmentListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_role, container, false);
        final EditText nameEdit = view.findViewById(R.id.roleNameEdit);
        final EditText descriptionEdit = view.findViewById(R.id.roleDescriptionEdit);
        Button addButton = view.findViewById(R.id.addRoleButton);
        Button cancelButton = view.findViewById(R.id.cancelRoleButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so a name made only of spaces counts as empty and is
                // rejected.
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    nameEdit.setError("Role name can not be empty");
                    return;
                }
                // Only the name is required; the description may be passed as an empty string.
                // dismiss follows, so the dialog closes after the host has the values.
                listener.addRole(name, descriptionEdit.getText().toString().trim());
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
