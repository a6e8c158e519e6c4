/*
 * Lets a shop user pick a report month and export GSTR1, GSTR3B or GST composition-scheme figures
 * as an .xls workbook, which is then offered to a share chooser. Each export button builds a
 * request with the shop id and the selected month, and some buttons add a Y or N rouge flag. The
 * request goes to a web service through ApiManager, or to DatabaseHelper when the session's
 * offline choice is not N. Either way the response fills this activity's report fields, storage
 * permissions are requested, and the matching export method writes sheets with jxl into the app's
 * external files directory and shares the file through a FileProvider URI. selectedMonth must be
 * set, by the month picker or by sendDate, before any export runs.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.GstrOneReportFragmentAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.BToCsReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.FinalDocReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.HsnReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__1;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__2;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GstrDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstDetailForCompositionScheme;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * The activity is the listener for its own month picker and for the DateSelectListener interfaces
 * of the three tab fragments, so a month can arrive from the toolbar picker or from sendDate.
 */
public class GstrOneReportActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        BToCsReportFragment.DateSelectListener, HsnReportFragment.DateSelectListener, FinalDocReportFragment.DateSelectListener {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View view;
    /**
     * The GSTR1 headers and rows are public static, so they outlive any one instance and can be
     * read without a reference to this activity. onCreate resets them to empty, and each GSTR1
     * load overwrites them before the workbook is written.
     */
    public static List<String> b2csHeader;
    public static  List<String> hsnHeader;
    public static List<String> gstr3BHeader;
    public static List<String> gstCompositionHeader;
    public static List<String> docHeader;
    /**
     * B2CS rows for the first sheet; item i is written to sheet row i+1 because row 0 holds the
     * header.
     */
    public static List<Report> b2csReport;
    public static List<Report__1> hsnReport;
    /**
     * Holds the single data row of the final-document sheet; export passes its getCancelled value
     * through Integer.toString.
     */
    public static Report__2 docsReport;
    /**
     * GSTR3B figures, written as row 1 of the Gstr3B sheet; each 3B load replaces this object.
     */
    GstrDetail gstrDetailsReport;
    /**
     * Composition-scheme totals for row 1 of the GSTComposition sheet; set by the online callback
     * and by the offline branch of the composition button.
     */
    GstDetailForCompositionScheme gstDetailForCompositionScheme;
    /**
     * Month key in yyyy-MM form. It stays null until a month is chosen, and every export button
     * shows a snackbar instead of building a request while it is null.
     */
    public String selectedMonth=null;
    Toolbar toolbar;
    LinearLayout monthLinearLayout;
    TextView monthTextView;
    /**
     * Parses the yyyy-MM key. targetFormat then renders it for display using the device's default
     * locale, so the month name follows the device language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    /**
     * Progress dialog opened in onBeginService and dismissed in both onSuccessService and
     * onErrorService, so only one request should be in flight at a time for this reference to stay
     * accurate.
     */
    private Dialog dialog;
    /**
     * Computed once in onCreate from the display metrics and the screen layout; kept public static
     * so other classes can read them.
     */
    public static double diagonalInches;
    public static int screenSize;
    UserSessions userSessions;
    DatabaseHelper databaseHelper;
    /**
     * The with- and without-rouge buttons are shown only when the session's rogue flag is Y; the
     * plain buttons are always visible.
     */
    Button exportGSTRONEButton,exportGSTRONEWithRougeButton,exportGSTRONEWithoutRougeButton;
    Button exportGSTRThreeBButton,exportGSTRThreeBWithRougeButton,exportGSTRThreeBWithoutRougeButton;
    Button exportGSTCompositionSchemeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gstr_one_report);
        // The database helper answers every request when the app runs in offline mode.
        databaseHelper = new DatabaseHelper(this);
        toolbar = findViewById(R.id.gstronetoolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here;
        // the home arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        monthLinearLayout = findViewById(R.id.gstrreportmonthPickerLayout);
        monthTextView = findViewById(R.id.gstrmonthPicker);
        exportGSTRONEButton = findViewById(R.id.exportgstronereportbutton);
        exportGSTRONEWithRougeButton = findViewById(R.id.exportgstronereportbuttonwithrouge);
        exportGSTRONEWithoutRougeButton = findViewById(R.id.exportgstronereportbuttonwithoutRouge);
        exportGSTRThreeBButton = findViewById(R.id.exportgstrthreebreportbutton);
        exportGSTRThreeBWithRougeButton = findViewById(R.id.exportgstrthreebreportwithrougebutton);
        exportGSTRThreeBWithoutRougeButton = findViewById(R.id.exportgstrthreebreportwithoutrougebutton);
        exportGSTCompositionSchemeButton= findViewById(R.id.exportgstcompositionschemebutton);
        // Tapping the month row opens the month/year picker, whose choice comes back through
        // onDateSet.
        monthLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogWithoutDateField();
            }
        });

        userSessions=new UserSessions(getApplicationContext());
        // Every report field starts empty rather than null. The pager's first pages and any reader
        // of these static fields then find empty lists, and values left by an earlier instance are
        // cleared.
        b2csHeader=new ArrayList<>();
        hsnHeader=new ArrayList<>();
        docHeader = new ArrayList<>();
        b2csReport = new ArrayList<>();
        hsnReport = new ArrayList<>();
        docsReport = new Report__2();
        // Gives the cancelled count a number before any report loads, because export converts it
        // with Integer.toString.
        docsReport.setCancelled(0);
        gstrDetailsReport= new GstrDetail();
        gstr3BHeader = new ArrayList<>();
        gstCompositionHeader = new ArrayList<>();
        viewPager = findViewById(R.id.gstronereportviewpager);
        tabLayout = findViewById(R.id.gstronereporttab);
        // The adapter is built here with empty data and replaced after each GSTR1 load so its
        // pages are recreated.
        viewPager.setAdapter(new GstrOneReportFragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        // Physical size is pixels divided by dots per inch on each axis. Example: 1080 by 1920
        // pixels at 480 dpi gives 2.25 by 4.0 inches, and the square root of 5.0625 + 16 gives
        // about 4.59 inches diagonal.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float yInches= dm.heightPixels/dm.ydpi;
        float xInches= dm.widthPixels/dm.xdpi;
        diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        // Masking screenLayout keeps only the size-class bits and drops the other layout flags
        // packed into that int.
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Only an exact Y, in any letter case, shows the four rouge buttons; any other value hides
        // them with GONE, so they take up no space.
        if(userSessions.getRogue().equalsIgnoreCase("Y"))
        {
            exportGSTRThreeBWithoutRougeButton.setVisibility(View.VISIBLE);
            exportGSTRThreeBWithRougeButton.setVisibility(View.VISIBLE);
            exportGSTRONEWithRougeButton.setVisibility(View.VISIBLE);
            exportGSTRONEWithoutRougeButton.setVisibility(View.VISIBLE);
        }
        else
        {
            exportGSTRThreeBWithoutRougeButton.setVisibility(View.GONE);
            exportGSTRThreeBWithRougeButton.setVisibility(View.GONE);
            exportGSTRONEWithRougeButton.setVisibility(View.GONE);
            exportGSTRONEWithoutRougeButton.setVisibility(View.GONE);

        }



        // The plain GSTR1 button never calls setRouge, so its request carries no rouge value,
        // unlike the Y and N buttons below.
        exportGSTRONEButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {


                    GSTROneReportRequest gstrOneReportRequest= new GSTROneReportRequest();
                    Info info = new Info();
                    info.setShopId(userSessions.getUserShopId());
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrOneReportRequest.setInfo(info);

                    // N means online: the request goes to the web service and the export runs
                    // later in HandelNetworkCallback. Any other value reads from the local
                    // database and exports immediately.
                    if(userSessions.getAppChoiceOffline().equalsIgnoreCase("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_ONE_REPORT,gstrOneReportRequest);
                    }
                    else
                    {
                        getgstr1report(gstrOneReportRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });

        // Same flow as the plain GSTR1 button, with the rouge flag set to Y.
        exportGSTRONEWithRougeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {


                    GSTROneReportRequest gstrOneReportRequest= new GSTROneReportRequest();
                    Info info = new Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setRouge("Y");
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrOneReportRequest.setInfo(info);

                    if(userSessions.getAppChoiceOffline().equalsIgnoreCase("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_ONE_REPORT,gstrOneReportRequest);
                    }
                    else
                    {
                        getgstr1report(gstrOneReportRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });

        // Same flow as the plain GSTR1 button, with the rouge flag set to N.
        exportGSTRONEWithoutRougeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {


                    GSTROneReportRequest gstrOneReportRequest= new GSTROneReportRequest();
                    Info info = new Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setRouge("N");
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrOneReportRequest.setInfo(info);

                    if(userSessions.getAppChoiceOffline().equalsIgnoreCase("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_ONE_REPORT,gstrOneReportRequest);
                    }
                    else
                    {
                        getgstr1report(gstrOneReportRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });

        // GSTR3B export uses its own Info class from the GSTRThreeBReport model package, filled
        // the same way as the GSTR1 request.
        exportGSTRThreeBButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {
                   GSTRThreeBRequest gstrThreeBRequest= new GSTRThreeBRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info();
                    info.setShopId(userSessions.getUserShopId());
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrThreeBRequest.setInfo(info);
                    // This comparison is case-sensitive, so only an uppercase N sends the 3B
                    // request to the web service.
                    if(userSessions.getAppChoiceOffline().equals("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_THREE_B_REPORT,gstrThreeBRequest);
                    }
                    else
                    {
                        getgstr3b(gstrThreeBRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });

        // GSTR3B request with the rouge flag Y; routing is the same as the plain 3B button.
        exportGSTRThreeBWithRougeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {
                    GSTRThreeBRequest gstrThreeBRequest= new GSTRThreeBRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setRouge("Y");
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrThreeBRequest.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_THREE_B_REPORT,gstrThreeBRequest);
                    }
                    else
                    {
                        getgstr3b(gstrThreeBRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });

        // GSTR3B request with the rouge flag N; routing is the same as the plain 3B button.
        exportGSTRThreeBWithoutRougeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(selectedMonth!=null)
                {
                    GSTRThreeBRequest gstrThreeBRequest= new GSTRThreeBRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setRouge("N");
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstrThreeBRequest.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GSTR_THREE_B_REPORT,gstrThreeBRequest);
                    }
                    else
                    {
                        getgstr3b(gstrThreeBRequest);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });




        // The composition export has no rouge variant. Its offline branch does the loading inline
        // instead of through a helper method.
        exportGSTCompositionSchemeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {


                if(selectedMonth!=null)
                {
                    GstCompositionSchemeRequest gstCompositionSchemeRequest= new GstCompositionSchemeRequest();

                    com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.Info();
                    info.setShopId(userSessions.getUserShopId());
                    if (selectedMonth != null)
                    {
                        info.setMonth(selectedMonth);

                    }
                    gstCompositionSchemeRequest.setInfo(info);


                    if(userSessions.getAppChoiceOffline().equalsIgnoreCase("N"))
                    {
                        hitWebService(Constants.TASK_CODE_GET_GST_COMPOSITION_SCHEME,gstCompositionSchemeRequest);
                    }
                    else
                    {
                        // The database response supplies both the totals row and the header list
                        // that exportGSTCompositionScheme writes.
                        GstCompositionSchemeResponse gstCompositionSchemeResponse=databaseHelper.getgstCompositionReport(gstCompositionSchemeRequest);
                        gstDetailForCompositionScheme = gstCompositionSchemeResponse.getGstDetailForCompositionScheme();
                        gstCompositionHeader = gstCompositionSchemeResponse.getGstDetailForCompositionScheme().getHeader();
                        // Permission requests are shown before the file is written.
                        // requestPermissions returns at once, and the user's answer arrives later
                        // through the activity's permission-result callback.
                        askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
                        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);

                        // The clicked view is passed along, though the export method does not read
                        // its View argument.
                        exportGSTCompositionScheme(v);
                    }

                }
                else
                {
                    showSnackbar("Please select month for export");
                }
            }
        });


    }

    // Task codes: 155 = GSTR1 report, 156 = GSTR3B report, 157 = GST composition scheme
    public void hitWebService(int taskCode,Object... obj)
    {
        // ApiManager chooses a Service for the task code. The callback receives that same code
        // back, which is how onSuccessService knows which response type to cast to. The varargs
        // are forwarded unchanged as the request body.
        Service service= ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(obj);

    }


    private void createDialogWithoutDateField() {

        // The picker gets this activity, which implements DatePickerDialog.OnDateSetListener, as
        // its listener.
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(this);
        pd.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }


    /**
     * Builds the yyyy-MM key from the picker's year and month values. The day argument is ignored,
     * because reports are monthly.
     */
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // Pads single-digit months so the key parses as yyyy-MM. A month of 4 becomes "04", while
        // a month of 11 is left as "11".
        String str= String.valueOf(month);
        if(str.length()<2)
        {

            str="0"+str;
        }

        String yearMonth= year+"-"+str ;
        // The key is stored before formatting, so the export buttons use it even if the display
        // text below fails.
        selectedMonth=yearMonth;
        String finalDate="";
        try {
            // Parsing the key and formatting it again turns the month into a short name followed
            // by the year. On a ParseException, finalDate stays empty and the label is cleared.
            finalDate = targetFormat.format(originalFormat.parse(yearMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        monthTextView.setText(finalDate);

    }

    /** A month picked on a tab is the month the exports use. */
    @Override
    public void sendDate(String date) {
        selectedMonth = date;
    }

    public void makePositionToast(String message){
        // Uses the application context and pins the toast to the top centre, so it is not hidden
        // behind the snackbar at the bottom.
        final Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSnackbar(String message)
    {
        // Anchored on the content root, so it can be shown from any handler without a specific
        // view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes this screen. The event is still passed to the
            // superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the loaded GSTR1 data into a three-sheet workbook (B2CS, HSN, Final Doc Report) and
     * opens a share chooser for it. It runs only after the static fields have been filled by the
     * callback or by getgstr1report, and it does not read its View argument.
     */
    public void export(View view) {

        Context context = getApplicationContext();

        // The name is built from the shop name and the month key, so exporting the same shop and
        // month again targets the same path.
        String fileName = userSessions.getShopName()+" "+selectedMonth+ " GSTR1Report"+".xls";

        try {

            // This is app-specific external storage. If storage is unavailable,
            // getExternalFilesDir returns null, the exists() call throws, and the catch at the end
            // shows the error snackbar.
            File directoryToStore = getBaseContext().getExternalFilesDir("TestFolder");

            if(!directoryToStore.exists())
            {
                directoryToStore.mkdir();
            }

            File file = new File(getBaseContext().getExternalFilesDir("TestFolder"), fileName);
            // The workbook locale is set explicitly instead of being left to the device default.
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale(Locale.GERMAN.getLanguage(), Locale.GERMAN.getCountry()));
            WritableWorkbook workbook= Workbook.createWorkbook(file, wbSettings);
            // First sheet
            WritableSheet b2cs=workbook.createSheet("B2CS",0);
            // Row 0 holds the header. jxl's Label takes column then row, so header j lands in
            // column j.
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<b2csHeader.size();j++)
                {
                    b2cs.addCell(new Label(j,i,b2csHeader.get(j)));
                }
            }
            // Data starts on row 1 below the header. Example: the third B2CS item (i = 2) is
            // written to row 3.
            if (b2csReport.size() > 0)
            {
                for (int i = 0; i < b2csReport.size(); i++) {
                    for (int j = 0; j < b2csHeader.size(); j++) {
                        // The columns are fixed by position: type, place of supply, GST, taxable
                        // amount, GST amount, cess and grand total in columns 0 to 6.
                        b2cs.addCell(new Label(0, i+1, b2csReport.get(i).getType()));
                        b2cs.addCell(new Label(0+1, i+1, b2csReport.get(i).getPlaceOfSupply()));
                        b2cs.addCell(new Label(0+2, i+1, b2csReport.get(i).getGst()));
                        b2cs.addCell(new Label(0+3, i+1, b2csReport.get(i).getTaxableAmount()));
                        b2cs.addCell(new Label(0+4, i+1, b2csReport.get(i).getGstAmount()));
                        b2cs.addCell(new Label(0+5, i+1, b2csReport.get(i).getCessAmount()));
                        b2cs.addCell(new Label(0+6, i+1, b2csReport.get(i).getGrandTotal()));
                        // Column 7 is written as an empty label, so each data row spans eight
                        // columns.
                        b2cs.addCell(new Label(0+7, i+1, ""));
                    }
                }

            }

            // The HSN sheet is the second sheet (index 1), laid out with the same
            // header-row-then-data-rows scheme.
            WritableSheet hsn=workbook.createSheet("HSN",1);
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<hsnHeader.size();j++)
                {
                    hsn.addCell(new Label(j,i,hsnHeader.get(j)));
                }
            }

            if (hsnReport.size() > 0)
            {
                for (int i = 0; i < hsnReport.size(); i++) {
                    for (int j = 0; j < hsnHeader.size(); j++) {
                        // Ten columns, 0 to 9, from HSN code through cess amount. Item i again
                        // goes to row i+1.
                        hsn.addCell(new Label(0, i+1, hsnReport.get(i).getHsn()));
                        hsn.addCell(new Label(0+1, i+1, hsnReport.get(i).getDescription()));
                        hsn.addCell(new Label(0+2, i+1, hsnReport.get(i).getUqc()));
                        hsn.addCell(new Label(0+3, i+1, hsnReport.get(i).getTotalQuantity()));
                        hsn.addCell(new Label(0+4, i+1, hsnReport.get(i).getTotalValue()));
                        hsn.addCell(new Label(0+5, i+1, hsnReport.get(i).getTaxableValue()));
                        hsn.addCell(new Label(0+6, i+1, hsnReport.get(i).getIntegratedTaxAmount()));
                        hsn.addCell(new Label(0+7, i+1, hsnReport.get(i).getCentralTaxAmount()));
                        hsn.addCell(new Label(0+8, i+1, hsnReport.get(i).getStateUTTaxAmount()));
                        hsn.addCell(new Label(0+9, i+1, hsnReport.get(i).getCessAmount()));


                    }
                }
            }

            // The third sheet holds the final-document summary: a header row plus one data row.
            WritableSheet finalDocReport=workbook.createSheet("Final Doc Report",2);
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<docHeader.size();j++)
                {
                    finalDocReport.addCell(new Label(j,i,docHeader.get(j)));
                }
            }

            // The outer loop runs once, so the document report always fills row 1 only, across
            // columns 0 to 4.
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<docHeader.size();j++)
                {
                    finalDocReport.addCell(new Label(0, i+1, docsReport.getNatureOfDocument()));
                    finalDocReport.addCell(new Label(0+1, i+1, docsReport.getSrNoFrom()));
                    finalDocReport.addCell(new Label(0+2, i+1, docsReport.getSrNoTo()));
                    finalDocReport.addCell(new Label(0+3, i+1, docsReport.getTotalNumber()));
                    // The cancelled count is numeric, so it is converted to text for the Label.
                    // The other document fields are passed to Label as they are.
                    finalDocReport.addCell(new Label(0+4, i+1, Integer.toString(docsReport.getCancelled())));
                }
            }
            // write() must come before close(). In this method close is not in a finally block, so
            // an exception in the cell writes skips it and goes straight to the catch.
            workbook.write();

            workbook.close();


            // The authority must match a FileProvider declared for this app, and its paths must
            // cover this directory. Otherwise getUriForFile throws, and the catch below reports
            // it with no share.
            Uri path = FileProvider.getUriForFile(context,"com.futkr.barcode.barcodeshopkeeperapp.fileprovider" , file);
            // Shares the workbook as a stream attachment. The read-URI grant lets the receiving
            // app open the content URI without storage permission.
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/xls");
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "YOURFILE");
            mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mailIntent.putExtra(Intent.EXTRA_STREAM, path);
            // A chooser is shown, so the user picks the app that receives the file.
            startActivity(Intent.createChooser(mailIntent, "send mail"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from storage to cell writes to the FileProvider lookup, ends in this
            // one generic message.
            showSnackbar("There was a technical error. Please try again");
        }
    }

    /**
     * Writes the GSTR3B figures as a one-sheet workbook: the header in row 0 and a single data row
     * in row 1. It then shares the file the same way as export.
     */
    public void exportGSTRThreeBReport(View view) {

        Context context = getApplicationContext();


        String fileName = userSessions.getShopName()+" "+selectedMonth+ " GSTR3BReport"+".xls";

        try {

            File directoryToStore = getBaseContext().getExternalFilesDir("TestFolder");

            if(!directoryToStore.exists())
            {
                directoryToStore.mkdir();
            }

            File file = new File(getBaseContext().getExternalFilesDir("TestFolder"), fileName);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale(Locale.GERMAN.getLanguage(), Locale.GERMAN.getCountry()));
            WritableWorkbook workbook= Workbook.createWorkbook(file, wbSettings);
            // The inner try/finally closes the workbook even when a cell write throws. The outer
            // catch still receives the exception, and the share step is skipped.
            try {
            // First sheet
            WritableSheet gstr3bSheet=workbook.createSheet("Gstr3B",0);
            // Header cells fill row 0 across as many columns as the header list holds.
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<gstr3BHeader.size();j++)
                {
                    gstr3bSheet.addCell(new Label(j,i,gstr3BHeader.get(j)));
                }
            }

            // The field is read once into a local, so the null check and the nine reads below see
            // the same object.
            GstrDetail gstrDetailsReport1 = gstrDetailsReport;

            // A null detail leaves the sheet with its header only. If the detail is present but
            // one of its getters returns null, the toString call throws and no file is shared.
            if (gstrDetailsReport1 != null)
            {

                // Nine values fill columns 0 to 8 of row 1, in a fixed order that must match the
                // header list from the response.
                gstr3bSheet.addCell(new Label(0, 1, gstrDetailsReport1.getOutwardTaxableAmount().toString()));
                gstr3bSheet.addCell(new Label(1, 1, gstrDetailsReport1.getOutwardCGST().toString()));
                gstr3bSheet.addCell(new Label(2, 1, gstrDetailsReport1.getOutwardSGST().toString()));
                gstr3bSheet.addCell(new Label(3, 1, gstrDetailsReport1.getOtherOutwardSubppilesNilRatedExempted().toString()));
                gstr3bSheet.addCell(new Label(4, 1, gstrDetailsReport1.getOtherOutwardSubppilesNilRatedExemptedCGST().toString()));
                gstr3bSheet.addCell(new Label(5, 1, gstrDetailsReport1.getOtherOutwardSubppilesNilRatedExemptedSGST().toString()));
                gstr3bSheet.addCell(new Label(6, 1, gstrDetailsReport1.getAllOtherITC().toString()));
                gstr3bSheet.addCell(new Label(7, 1, gstrDetailsReport1.getAllOtherITCCGST().toString()));
                gstr3bSheet.addCell(new Label(8, 1, gstrDetailsReport1.getAllOtherITCSGST().toString()));
            }

            workbook.write();
            } finally {
            workbook.close();
            }


            Uri path = FileProvider.getUriForFile(context,"com.futkr.barcode.barcodeshopkeeperapp.fileprovider" , file);
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/xls");
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "YOURFILE");
            mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mailIntent.putExtra(Intent.EXTRA_STREAM, path);
            startActivity(Intent.createChooser(mailIntent, "send mail"));
        } catch (Exception e) {
            // Failures here are only printed to the log; unlike export, no message is shown to the
            // user.
            e.printStackTrace();
        }
    }

    /**
     * Writes the composition-scheme totals as a one-sheet workbook and shares it. This export
     * needs a chosen month and is reached from both the online callback and the offline branch.
     */
    public void exportGSTCompositionScheme(View view) {

        Context context = getApplicationContext();
        String fileName = userSessions.getShopName()+" "+selectedMonth+ " GSTCompositionScheme"+".xls";

        try {

            File directoryToStore = getBaseContext().getExternalFilesDir("TestFolder");

            if(!directoryToStore.exists())
            {
                directoryToStore.mkdir();
            }

            File file = new File(getBaseContext().getExternalFilesDir("TestFolder"), fileName);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale(Locale.GERMAN.getLanguage(), Locale.GERMAN.getCountry()));
            WritableWorkbook workbook= Workbook.createWorkbook(file, wbSettings);
            // Same close-in-finally structure as the GSTR3B export.
            try {
            // First sheet
            WritableSheet compositionSheet=workbook.createSheet("GSTComposition",0);
            for(int i=0;i<1;i++)
            {
                for(int j=0;j<gstCompositionHeader.size();j++)
                {
                    compositionSheet.addCell(new Label(j,i,gstCompositionHeader.get(j)));
                }
            }

            // One local read of the field, checked for null before its four totals are written.
            GstDetailForCompositionScheme gstDetailForCompositionScheme1 =gstDetailForCompositionScheme;

            if (gstDetailForCompositionScheme1 != null)
            {

                // The columns are total amount, total tax, CGST and SGST, in columns 0 to 3 of row
                // 1.
                compositionSheet.addCell(new Label(0, 1, gstDetailForCompositionScheme1.getTotalAmount().toString()));
                compositionSheet.addCell(new Label(1, 1, gstDetailForCompositionScheme1.getTotalTax().toString()));
                compositionSheet.addCell(new Label(2, 1, gstDetailForCompositionScheme1.getCgstAmount().toString()));
                compositionSheet.addCell(new Label(3, 1, gstDetailForCompositionScheme1.getSgstAmount().toString()));
            }

            workbook.write();
            } finally {
            workbook.close();
            }


            Uri path = FileProvider.getUriForFile(context,"com.futkr.barcode.barcodeshopkeeperapp.fileprovider" , file);
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/xls");
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "YOURFILE");
            mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mailIntent.putExtra(Intent.EXTRA_STREAM, path);
            startActivity(Intent.createChooser(mailIntent, "send mail"));
        } catch (Exception e) {
            // As in the 3B export, errors are only logged.
            e.printStackTrace();
        }

    }


    /**
     * Requests the permission only when it is not already granted. The request codes are 1 for
     * read and 2 for write.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            //This is called if user has denied the permission before
            //In this case the permission is just asked again
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                // The rationale check selects a branch, but both branches make the same request.
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            } else {

                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * Receives every web-service result for this screen. The task code passed to hitWebService
     * comes back as methodCode and selects the response type and the export to run.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int methodCode) {
            // Stores the dialog in the activity field so the success and error handlers can
            // dismiss it.
            dialog = Util.showDialog(GstrOneReportActivity.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int methodCode) {
            // The dialog is dismissed before dispatching, so it closes whichever task completed.
            Util.dismissDialog(dialog);
            switch (methodCode) {

                case Constants.TASK_CODE_GET_GSTR_THREE_B_REPORT:
                    // The cast relies on ApiManager returning a GSTRThreeBResponse for this task
                    // code. The header comes from the same detail object, so both are replaced
                    // together.
                    GSTRThreeBResponse gstrThreeBResponse = (GSTRThreeBResponse) masterResponse;
                    gstrDetailsReport = gstrThreeBResponse.getGstrDetail();
                    gstr3BHeader = gstrDetailsReport.getHeader();
                    askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
                    exportGSTRThreeBReport(view);
                    break;

                case Constants.TASK_CODE_GET_GSTR_ONE_REPORT:
                    GSTROneReportResponse gstrOneReportResponse = (GSTROneReportResponse) masterResponse;
                    // All six GSTR1 fields are replaced from one response before the workbook is
                    // written, so the headers and rows always come from the same report.
                    b2csHeader = gstrOneReportResponse.getFinalB2csReport().getB2cs().getHeader();
                    hsnHeader = gstrOneReportResponse.getFinalHsnReport().getHsn().getHeader();
                    docHeader = gstrOneReportResponse.getFinalDocReport().getHeader();
                    b2csReport = gstrOneReportResponse.getFinalB2csReport().getB2cs().getReport();
                    hsnReport = gstrOneReportResponse.getFinalHsnReport().getHsn().getReport();
                    docsReport = gstrOneReportResponse.getFinalDocReport().getReport();
                    // A new adapter makes the pager recreate its tab pages after the static fields
                    // hold the new report.
                    viewPager.setAdapter(new GstrOneReportFragmentAdapter(getSupportFragmentManager()));
                    askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
                    // The activity's view field is passed along; export does not read it.
                    export(view);
                    break;

                case Constants.TASK_CODE_GET_GST_COMPOSITION_SCHEME:
                    // The composition response supplies both the totals and their header,
                    // mirroring the offline branch of the composition button.
                    GstCompositionSchemeResponse gstCompositionSchemeResponse = (GstCompositionSchemeResponse) masterResponse;
                    gstDetailForCompositionScheme = gstCompositionSchemeResponse.getGstDetailForCompositionScheme();
                    gstCompositionHeader = gstCompositionSchemeResponse.getGstDetailForCompositionScheme().getHeader();
                    askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
                    exportGSTCompositionScheme(view);
                    break;


            }
        }

        /**
         * Maps Volley error types to user messages after closing the progress dialog.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int methodCode) {
            Util.dismissDialog(dialog);
            // networkResponse can be null, for example when no response arrived. The read is
            // wrapped, so the status code stays 0 in that case.
            int statusCode = 0;
            try {

                statusCode = volleyError.networkResponse.statusCode;

            } catch (Exception exp) {
                exp.printStackTrace();
            }

            // Volley checks run in this order, so an error matching an earlier type never reaches
            // a later branch.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");

            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // Authentication failures only log the status code; no message is shown to the
                // user.
                Log.v("Response",statusCode+"");

            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");

            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");


            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");

            }
            else
            {
                // Any other error type gets the generic retry message.
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * The offline GSTR3B path fills the same fields that onSuccessService sets for the online
     * path, then exports at once.
     */
    public void getgstr3b(GSTRThreeBRequest gstrThreeBRequest)
    {

        // The header is read from the returned detail object, which is also kept for the sheet's
        // data row.
        GSTRThreeBResponse gstrThreeBResponse=databaseHelper.getgstr3bReport(gstrThreeBRequest);
        gstrDetailsReport = gstrThreeBResponse.getGstrDetail();
        gstr3BHeader = gstrDetailsReport.getHeader();
        askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
        exportGSTRThreeBReport(view);

    }

    /**
     * The offline GSTR1 path mirrors the online success branch: it fills the static fields,
     * rebuilds the pager and exports.
     */
    public void getgstr1report(GSTROneReportRequest gstrOneReportRequest)
    {
        GSTROneReportResponse gstrOneReportResponse=databaseHelper.getgstr1Report(gstrOneReportRequest);
        // A null response from the database ends the method silently: the fields keep their
        // previous values and no file or message is produced.
        if(gstrOneReportResponse!=null)
        {
            b2csHeader = gstrOneReportResponse.getFinalB2csReport().getB2cs().getHeader();
            hsnHeader = gstrOneReportResponse.getFinalHsnReport().getHsn().getHeader();
            docHeader = gstrOneReportResponse.getFinalDocReport().getHeader();
            b2csReport = gstrOneReportResponse.getFinalB2csReport().getB2cs().getReport();
            hsnReport = gstrOneReportResponse.getFinalHsnReport().getHsn().getReport();
            docsReport = gstrOneReportResponse.getFinalDocReport().getReport();
            viewPager.setAdapter(new GstrOneReportFragmentAdapter(getSupportFragmentManager()));
            askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
            askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
            // The export runs right after the permission requests, without waiting for the user's
            // answer.
            export(view);

        }

    }

}
