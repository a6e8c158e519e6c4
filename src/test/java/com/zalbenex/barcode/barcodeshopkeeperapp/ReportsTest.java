package com.zalbenex.barcode.barcodeshopkeeperapp;

// PENDING (reports helper): not compiled or run yet. It needs UserSessions, DatabaseHelper and
// ApiManager in the build (still excluded when written). Rename to .java once the report screens
// join the build, then run: mvn -o -B -q -Dbuild.dir=/tmp/mvn-x test -Dtest=ReportsTest

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SettlementReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SalesReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void loggedIn() {
        UserSessions s = new UserSessions(RuntimeEnvironment.getApplication());
        s.createUserLoginSession("41");
    }

    @Test
    public void salesReportOpensFromTheDrawerExtra() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SalesReportFragment);
        assertEquals("Sales Report", a.getTitle().toString());
    }

    @Test
    public void settlementReportOfflineShowsOnlyThePosTab() {
        SettlementReportActivity a = Robolectric.buildActivity(SettlementReportActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.settlement_report_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Pos", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void gstrExportWithoutAMonthShowsItsMessage() {
        GstrOneReportActivity a = Robolectric.buildActivity(GstrOneReportActivity.class).setup().get();
        ((Button) a.findViewById(R.id.exportgstronereportbutton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(findText(a.findViewById(android.R.id.content).getRootView(), "Please select month for export"));
    }

    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) if (findText(g.getChildAt(k), text)) return true;
        }
        return false;
    }
}
