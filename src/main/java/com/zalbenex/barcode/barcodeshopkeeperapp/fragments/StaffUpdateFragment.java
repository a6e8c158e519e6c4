/*
 * Shows a staff form that either edits an existing staff member or creates a new one. The mode
 * depends on whether the argument bundle carries a mobile number. getStaffUpdateFragment packs a
 * Staff into the arguments, and onCreateView fills the fields from them and wires both buttons.
 * onItemSelected keeps currentRole in step with the role spinner: position 0 is a placeholder, and
 * position p maps to CreateStaffLogin.roleArrayList index p-1. Submit validates the fields, builds
 * an Info and passes it to the static listener with an update or new-staff key. Delete passes the
 * staff id and mobile to the same listener, so setListener must be called before either button is
 * used.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CreateStaffLogin;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CustomeSpinnerAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffDetailPkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Role;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Staff;

public class StaffUpdateFragment extends Fragment implements AdapterView.OnItemSelectedListener {


    /**
     * Static, so it is shared by every instance, and the last setListener call replaces any
     * earlier listener.
     */
    public static staffUpdateListener listener ;
    /**
     * Set only by onItemSelected, and the submit checks read its role name, so the spinner must
     * have reported a selection before submit. Holds a placeholder role named undefined while
     * position 0 is selected.
     */
    Role currentRole ;
    public static void setListener(staffUpdateListener mylistener)
    {
        listener = mylistener ;
    }

    /**
     * Copies the staff fields into the arguments under the keys that onCreateView reads back. A
     * null mobile here makes the fragment open in create mode.
     */
    public static StaffUpdateFragment getStaffUpdateFragment(Staff staff){
        StaffUpdateFragment staffUpdateFragment = new StaffUpdateFragment();
        Bundle bundle =new Bundle();
        bundle.putString("name",staff.getName());
        bundle.putString("mobile",staff.getMobile());
        bundle.putString("active",staff.getActive());
        bundle.putString("psw",staff.getPassword());
        bundle.putString("staffId",staff.getStafId());
        bundle.putInt("roleId",staff.getRole());
        staffUpdateFragment.setArguments(bundle);
        return staffUpdateFragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView =inflater.inflate(R.layout.fragment_staff_update, container, false);
        Spinner spin = (Spinner)rootView.findViewById(R.id.roleSpinner);
        spin.setOnItemSelectedListener(this);

        CustomeSpinnerAdapter customAdapter=new CustomeSpinnerAdapter(getContext(),CreateStaffLogin.roleArrayList);
        spin.setAdapter(customAdapter);

        String staffId=null ;
        final Button submitButton = (Button)rootView.findViewById(R.id.submitButton) ;
        final TextInputEditText staffNameView = rootView.findViewById(R.id.staffName);
        final TextInputEditText staffMobileView = rootView.findViewById(R.id.staffMobile) ;
        final TextInputEditText staffPasswordView = rootView.findViewById(R.id.staffPassword) ;
        final Switch isActiveSwitch  =(Switch) rootView.findViewById(R.id.isActive);
        final Button staffDeleteButton = rootView.findViewById(R.id.staffDelete);

        try {
            Bundle bundle = getArguments();
            staffId = bundle.getString("staffId");
            String staffName = bundle.getString("name");
            String staffMobile = bundle.getString("mobile");
            String staffPass = bundle.getString("psw");
            String staffActive = bundle.getString("active");
            int roleId = bundle.getInt("roleId");

            // Only the exact string Y turns the switch on; null or any other value leaves it off.
            if(staffActive!=null && staffActive.equals("Y"))
            {
                isActiveSwitch.setChecked(true);
            }
            else
            {
                isActiveSwitch.setChecked(false);
            }
            // A present mobile number selects update mode, and the mobile field is disabled so it
            // cannot be changed.
            if(staffMobile!=null)
            {
                staffNameView.setText(staffName);
                staffMobileView.setText(staffMobile);
                staffMobileView.setEnabled(false);
                staffPasswordView.setText(staffPass);
                submitButton.setText("Update");
                staffDeleteButton.setEnabled(true);
                getActivity().setTitle("Update Employee");
                // Finds the spinner position for the stored role id, offset by one for the
                // placeholder row. For example, roleId 7 at list index 2 selects position 3, which
                // onItemSelected maps back to index 2. With no match the position stays 0, the
                // placeholder. The loop does not stop early, so with duplicate ids the last match
                // wins.
                int roleSpinnerPos=0;
                for(int currentPos =0;currentPos<CreateStaffLogin.roleArrayList.size();currentPos++)
                {
                    if(roleId==CreateStaffLogin.roleArrayList.get(currentPos).getRoleId())
                    {
                        roleSpinnerPos=currentPos+1 ;
                    }
                }
                spin.setSelection(roleSpinnerPos);
            }
            else
            {
                staffMobileView.setEnabled(true);
                getActivity().setTitle("New Employee");
                submitButton.setText("Create");
                staffDeleteButton.setEnabled(false);
                isActiveSwitch.setChecked(true);
            }

        }
          catch (Exception exp){
            getActivity().setTitle("New Employee");
            staffMobileView.setEnabled(true);
            staffDeleteButton.setEnabled(false);
            submitButton.setText("Create");
            isActiveSwitch.setChecked(true);
            exp.printStackTrace();
          }

        final Switch finalIsActiveSwitch = isActiveSwitch;
        // staffId is reassigned inside the try, so the anonymous click handlers need this final
        // copy to capture it.
        final String finalStaffId = staffId;

        final TextInputEditText finalStaffMobileView = staffMobileView;
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                // Hides the soft keyboard for the clicked view's window, and skips this if the
                // service is unavailable.
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The checks stop at the first failure, so each click shows one error. Mobile
                // length is measured on the untrimmed text and must be at least 10 characters.
                if(staffMobileView.getText()==null || staffMobileView.getText().toString().equals("") || staffMobileView.getText().toString().length()<10)
                {
                    staffMobileView.setError("Mobile NUmber is Invalid");
                }
                else if(staffNameView.getText()==null || staffNameView.getText().toString().equals("") )
                {
                    staffNameView.setError("Staff Name Not Empty");
                }
                else if(staffPasswordView.getText()==null || staffPasswordView.getText().toString().equals("")  || staffPasswordView.getText().toString().indexOf(" ")>=0 || staffPasswordView.getText().toString().length()<4)
                {
                    staffPasswordView.setError("Password at least of 4 digit");
                }
                else if(currentRole.getRoleName().equals("undefined"))
                {
                    showSnackbar("Please Select Role");
                }
                else
                {
                    String active="Y";
                    if(!finalIsActiveSwitch.isChecked())
                    {
                        active = "N";
                    }
                    String mobile = staffMobileView.getText().toString().trim();
                    String name = staffNameView.getText().toString();
                    String password = staffPasswordView.getText().toString();

                    Info info = new Info();
                    info.setPassword(password);
                    info.setNmae(name);
                    info.setMobile(mobile);
                    info.setActive(active);
                    info.setRoleName(currentRole.getRoleName());
                    // adminFlag is set to 1 only for a role named admin in any letter case. For
                    // other roles it keeps whatever value Info starts with.
                    if(currentRole.getRoleName().equalsIgnoreCase("admin")) {
                        info.setAdminFlag(1);
                    }
                    info.setRoleId(currentRole.getRoleId());

                    // Null in create mode or when the bundle had no staffId, and then no id is set
                    // on the Info.
                    if(finalStaffId!=null)
                    {
                        info.setStafId(finalStaffId);
                    }

                    // The button label set in onCreateView doubles as the mode flag, so changing
                    // the Update text changes which branch runs.
                    if(submitButton.getText().toString().equals("Update"))
                    {
                        listener.onStaffUpdate(info,CreateStaffLogin.UPDATE_TOKEN);
                    }
                    else
                    {
                        // New staff must be created active; an inactive create only shows a toast
                        // and sends nothing to the listener.
                        if(active.equals("N")){
                            Toast.makeText(getContext(),"Check staff Active",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            listener.onStaffUpdate(info, CreateStaffLogin.NEW_STAFF_TOKEN);
                        }
                    }
                }

            }
        });

        final String finalStaffIdForDelete = staffId;
        staffDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is enabled only in update mode, so the id comes from the
                // arguments. The mobile is read from the disabled field at click time and trimmed.
                String mobile = finalStaffMobileView.getText().toString().trim();
                listener.deleteStaff(finalStaffIdForDelete,mobile);
            }
        });
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder; any position p of 1 or more selects roleArrayList index
        // p-1.
        if ((position-1)>=0)
        {
            currentRole =CreateStaffLogin.roleArrayList.get(position-1);
        }
        else {
            currentRole =new Role(-1,"-1","undefined","undefined") ;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public interface staffUpdateListener{
        void onStaffUpdate(Info info,int key);
        void deleteStaff(String staffId,String mobile);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no items to the host's options menu.
        setHasOptionsMenu(false);
    }

    /**
     * Anchors the snackbar to the activity's content view. It does nothing when the fragment has
     * no activity, and only prints any exception.
     */
    private void showSnackbar(String msg){
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
        catch (Exception exp){
            exp.printStackTrace();
        }


    }

}
