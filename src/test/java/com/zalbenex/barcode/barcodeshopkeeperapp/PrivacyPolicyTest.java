/*
 * Builds the PrivacyPolicy screen and checks that its heading starts with "Privacy Policy" and
 * that its body contains the policy page text.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void privacyPageShowsThePolicy() {
        // The text is read straight after setup(), without idling the looper.
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        TextView heading = activity.findViewById(R.id.textviewh);
        TextView body = activity.findViewById(R.id.textviewp);
        assertTrue(heading.getText().toString().startsWith("Privacy Policy"));
        assertTrue(body.getText().toString().contains("Privacy Policy Page"));
    }
}
