/*
 * Lets the user move a category to a different KOT category picked from a spinner. Arguments from
 * getInstance supply the category id, its name and its current KOT category name. The spinner
 * options are the names in KotCategoryActivity.distinctKotIdNameList, a static list shared with
 * that activity that is read while the view is created. The spinner starts on the entry whose name
 * matches the current KOT name, ignoring case. The update button sends the category id and the
 * chosen name to the hosting activity through OncategoryeditKotListener, then closes the dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotCategoryActivity;

import java.util.ArrayList;

public class EditCategoryKotDialogFragment extends DialogFragment {
    /**
     * Most recent instance built by getInstance; each call replaces it.
     */
    public static EditCategoryKotDialogFragment
                 INSTANCE;
    String categoryId,kotCategoryName,categoryName;
    /**
     * Read from the arguments and kept here; the update callback sends the selected name, not this
     * id.
     */
    String kotCategoryId;
    ImageButton dismissButton;
    TextView categoryNameTextView;
    OncategoryeditKotListener oncategoryedit;
    Button updateKotButton;
    /**
     * Spinner entries: one KOT category name per element of the shared list, in that list's order.
     */
    ArrayList<String>kotNameList;
    Spinner spinner;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.edit_category_kot_layout,container,false);
        dismissButton=(ImageButton)view.findViewById(R.id.dismisskoteditdialogView);
        categoryNameTextView=(TextView)view.findViewById(R.id.categoryname);
        updateKotButton=(Button)view.findViewById(R.id.updatekotbutton);
        spinner=(Spinner)view.findViewById(R.id.kotspinner);
        // A fresh list for each view creation, filled below from the shared list.
        kotNameList=new ArrayList<>();
        if (getArguments()!=null){
            categoryId=getArguments().getString("categoryId");
            categoryName=getArguments().getString("categoryName");
            kotCategoryName=getArguments().getString("kotCategoryName");
            kotCategoryId=getArguments().getString("kotCategoryId");
        }

        // Names are copied only when the shared list is present and non-empty; otherwise the
        // spinner gets no entries.
        if (KotCategoryActivity.distinctKotIdNameList!=null&&KotCategoryActivity.distinctKotIdNameList.size()>0){
            for (int i=0;i<KotCategoryActivity.distinctKotIdNameList.size();i++){
                kotNameList.add(KotCategoryActivity.distinctKotIdNameList.get(i).getKotCategoryName());
            }
        }








        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // position of the current KOT category in the list
         int i;
        // When no name matches, the loop ends with i equal to the list size (for example 3 for
        // three entries), which the check before setSelection treats as no match.
        for (i=0;i<KotCategoryActivity.distinctKotIdNameList.size();i++){

            if (KotCategoryActivity.distinctKotIdNameList.get(i).getKotCategoryName().equalsIgnoreCase(kotCategoryName)){
                break;
            }
        }


        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        categoryNameTextView.setText(categoryName);
        // Hides the soft keyboard when the spinner is touched; returning false lets the spinner
        // still handle the touch and open its drop-down.
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        // The closed spinner uses the app's spinneritem layout, and the drop-down shows
        // single-choice rows.
        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>( getContext(),R.layout.spinneritem, kotNameList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        spinner.setAdapter(gstDataAdapter);
        // Preselects the current KOT category only when a match was found; otherwise the spinner
        // stays on its default first entry.
        if (i<kotNameList.size()){
            spinner.setSelection(i);
        }

        updateKotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entries there is no selection, so the click does nothing and the dialog
                // stays open.
                if (spinner.getSelectedItem()==null){
                    return;
                }
                // Sends the category id with the selected KOT name as text, not a KOT id.
                oncategoryedit.updateCategoryKot(categoryId,spinner.getSelectedItem().toString());
               getDialog().dismiss();
            }
        });


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    /**
     * Packs the four values under the keys that onCreateView reads; kotName is stored as
     * "kotCategoryName".
     */
    public static EditCategoryKotDialogFragment getInstance(Context context,String categoryId, String categoryName,String kotName,String kotCategoryId) {
        INSTANCE=new EditCategoryKotDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("categoryId",categoryId);
        bundle.putString("categoryName",categoryName);
        bundle.putString("kotCategoryName",kotName);
        bundle.putString("kotCategoryId",kotCategoryId);



        INSTANCE.setArguments(bundle);
        return INSTANCE;




    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OncategoryeditKotListener, or attaching throws a
        // RuntimeException.
        if (!(context instanceof OncategoryeditKotListener)) {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
        oncategoryedit = (OncategoryeditKotListener) context;

    }

    public interface OncategoryeditKotListener{
        void  updateCategoryKot(String categoryId, String kotName);
    }
}
