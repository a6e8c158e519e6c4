/*
 * Shows a fixed privacy policy screen. onCreate inflates the privacy_policy layout, looks up a
 * heading view and a set of numbered text views, then builds each section's text from string
 * literals and assigns it with setText. Headings and bodies go to separate views in pairs, such as
 * textview3 for a heading and textview4 for its body. The order on screen therefore comes from
 * where the layout places those ids, not from the order of the setText calls. Nothing is loaded or
 * saved, and the text is rebuilt on every onCreate, including after a configuration change.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * Holds no state beyond its views: the only field is the body view, and every other view reference
 * is local to onCreate.
 */
public class PrivacyPolicy extends AppCompatActivity {
    /**
     * Body view for the opening section (id textviewp), which receives the welcome text t.
     */
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the lookups below; otherwise findViewById returns
        // null for every id, and the later setText calls would throw NullPointerException.
        setContentView(R.layout.privacy_policy);
        textView = (TextView) findViewById(R.id.textviewp);
        // Each lookup depends on the id existing in privacy_policy; an id missing from that layout
        // yields null and a crash at its setText call below.
        TextView textViewh = (TextView) findViewById(R.id.textviewh);
        TextView textview3 = (TextView) findViewById(R.id.textview3);
        TextView textview4 = (TextView) findViewById(R.id.textview4);
        TextView textview5 = (TextView) findViewById(R.id.textview5);
        TextView textview6 = (TextView) findViewById(R.id.textview6);
        TextView textview7 = (TextView) findViewById(R.id.textview7);
        TextView textview8 = (TextView) findViewById(R.id.textview8);
        TextView textview9 = (TextView) findViewById(R.id.textview9);
        TextView textview10 = (TextView) findViewById(R.id.textview10);

        // textview20 to textview25 form three heading/body pairs: user data and privacy,
        // third-party SDK, and collection of contact.
        TextView textview20 = (TextView) findViewById(R.id.textview20);
        TextView textview21 = (TextView) findViewById(R.id.textview21);

        TextView textview22 = (TextView) findViewById(R.id.textview22);
        TextView textview23 = (TextView) findViewById(R.id.textview23);

        TextView textview24 = (TextView) findViewById(R.id.textview24);
        TextView textview25 = (TextView) findViewById(R.id.textview25);
        // The section strings start as null and are each assigned once below; none is read before
        // its assignment.
        String t=null;
        String t2=null;
        String t3=null;
        String t5=null;
        String t7 = null;

        // Headings end with a newline so that a blank line separates them from the body view under
        // them.
        textViewh.setText("Privacy Policy"+'\n');

        // Char literals such as '\n' join the chain by string conversion because the left operand
        // is already a String, so "A"+'\n' gives "A" plus a line break; two or three in a row
        // leave blank lines after a paragraph.
        t = ("Welcome to Shopfront's Privacy Policy Page"+'\n'+'\n'+
                "This privacy policy explains our policy regarding the collection, use, " +
                "disclosure and transfer of your information by Shopfront Retail Co."+'\n'+
                "We as a company respect your privacy and value the trust you place in Shopfront. " +
                "We would request you to please go thoroughly with the Privacy Policy enlisted below."+'\n'+'\n'+
                "Shopfront is a trademark of Shopfront Retail Co. Shopfront does not trade or sell your personal details " +
                "to anyone in any manner. We use your information with your consent. So if you choose not to provide " +
                "certain information it is totally your choice but then you might not be able to take benefits of our customer oriented " +
                "benefits or features. We use your information for our purpose to do data analytics, internal research on our user's demographics, " +
                "and user behavior which helps in improvising user experience by customizing shopping for you. It helps us to better understand, protect and " +
                "serve our customers in best possible way."+'\n'+'\n'+'\n');
        // Heading for the purposes section, shown by textview3 above the list in t3.
        t2 = ("Purpose of using your Personal Information-"+'\n');
        // Lettered purpose list with each item on its own line; the three trailing newlines leave
        // space before the next section.
        t3 = ("We track your information based on your behavior on the application which helps in improving the shopping " +
                "experience on shopfront.example. We use your information to assist shopkeepers to communicate with you promotional offers, " +
                "update our records and generally maintain your accounts with us, display content such as wish lists and customer reviews and " +
                "recommend merchandise and services that might be of interest to you. We also use this information to improve our platform, " +
                "prevent or detect fraud or abuses of our website and enable third parties to carry out technical, logistical or other " +
                "functions on behalf of Shopfront."+'\n'+'\n'+
                "Information provided by you are updated with us from time to time. " +
                "We only collect and use such information from you that we consider necessary for achieving a seamless, " +
                "efficient and safe experience, customized to your needs including:"+'\n'+
                "(a) To facilitate your use of the website;"+'\n'+
                "(b) To respond to your concerns, inquiries or address your requests for " +
                "information about the various services we offer;"+'\n'+
                "(c) To provide you with information about Company's services/products and send you information, " +
                "materials and offers from the Company;"+'\n'+
                "(d) To send you important information regarding the application, " +
                "changes to Company's Terms of Service and various policies and/or other miscellaneous information;"+'\n'+
                "(e) To send you surveys and marketing communications that the Company believes may be of interest to you;"+'\n'+
                "(f) To personalize your experience on our website;"+'\n'+
                "(g) If you avail of any service, to complete and fulfill your purchase," +
                " for example, to have your payments processed, communicate with " +
                "you regarding your purchase and provide you with related customer service;"+'\n'+
                "(i) To administer product downloads;"+'\n'+
                "(j) To conduct internal reviews and data analysis for the application " +
                "(e.g., to determine the number of visitors to specific pages within the application);"+'\n'+
                "(k) To improve the services, content and advertising on the website;"+'\n'+
                "(l) To protect the integrity of the website; and"+'\n'+
                "(m) To comply with legal requirements and disclosures provided under the laws of India."+'\n'+'\n'+'\n');

        // Body for the "User Data and Privacy" heading, shown in textview21.
        t5=("The User alone is responsible for maintaining the confidentiality of his/her username," +
                " password and other sensitive information. He/She is responsible for all  " +
                "activities that occur in his/her user account and he/she agrees to inform us immediately of any unauthorized use of their user account by email to admin@shopfront.example. " +
                "We are not responsible for any loss or damage to his/her or to any third party incurred as a result of any unauthorized access and/or use of his/her user account, " +
                "or otherwise." +
                " We are neither responsible for any kind of data loss as performing necessary backups on data is solely the User’s responsibility." +
                " Shopfront is not responsible for any kind of data discrepancy or any type of loss occured due to data discrepancy/software issue."+'\n'+'\n');
        // Body for the third-party SDK heading, shown in textview23; the single '\n' in the middle
        // splits it into two paragraphs.
        t7=("The Shopfront Platform has a link to a registered third party SDK, SDK is only used to give the printing commands. Their is no command given to the Shopfront " +
                "application via third party SDK. "
                +"We ensure that our third-party service provider takes extensive security measures in order to protect your personal " +
                "information against loss, misuse or alteration of the data. Our third-party service provider employs separation of environments and segregation " +
                "of duties and has strict role-based access control on a documented, authorized, need to-use basis."+'\n'
                +"The stored data is protected and stored by application-level encryption. They enforce key management services to limit access to data. " +
                "Furthermore, our registered third party service provider provides hosting security – they use industry-leading anti-virus," +
                " anti-malware, intrusion prevention systems, intrusion detection systems, file integrity monitoring, and application control solutions "+'\n'+'\n');

        // Body for the "Collection of Contact" heading, shown in textview25; the two lettered
        // points each start on a new line.
        String t9 = ("Below are the uses of entering one's mobike number-"+'\n'+
                        "a) Mobile number acts as a login/user id which is only meant for user logon purpose."+'\n'+
                        "b) At the time of billing, mobile number is taken by the shopkeeper to only set the details of " +
                        "customer's information, also customer has the right to deny giving his/her contact details - in such scenarios " +
                        "billing would be done without contact number by the means of \"Skip Number\" option. This stored information is " +
                        "secured and is not shared by anyone."+'\n'+'\n');

        // Closing text for textview10: the disclaimer paragraph followed by three footer lines,
        // with no trailing newline because it ends the page.
        String t10 = (
                "Although Shopfront provides full security and secrecy to your personal information, we urge " +
                        "you to be careful with very sensitive information and do not share it with any third party claiming to be related to the Company on separate " +
                        "emails/phone calls etc. The Company disclaims any and all liabilities towards any such claims that have arisen due to your own negligence or willful " +
                        "misconduct and the Company takes no responsibility of the same."+'\n'+'\n'+
                "Terms and Conditions"+'\n'+
                "Privacy Policy"+'\n'+
                "Copyright © Your Company 2017. All Rights Reserved");
        // Assigns the first four sections; headings that have no variable of their own are passed
        // as literals directly.
        textView.setText(t);
        textview3.setText(t2);
        textview4.setText(t3);
        textview20.setText("User Data and Privacy "+'\n');
        textview21.setText(t5);
        textview22.setText("Link to third-party SDK "+'\n');
        textview23.setText(t7);
        textview24.setText("Collection of Contact "+'\n');
        textview25.setText(t9);
        // The parentheses close before + '\n', but the result is the same as putting the newline
        // inside, as with the other headings.
        String t5r= ("User Data Security")+'\n';
        // Body under the "User Data Security" heading, shown in textview6.
        String  t6r = ("The security of your personal information is very important to Shopfront. We have aligned physical, " +
                "administrative and technical safeguards designed to protect your personal information from unauthorized access. " +
                "In addition, Shopfront uses standard security protocols and mechanisms to exchange the transmission of sensitive data such " +
                "as credit card details. In the event of any breach of your personal information, the Company will notify you of it by email or " +
                "fax and will restore the integrity of the data system."+'\n'+'\n');
        String t7r = ("User Discretion"+'\n');
        // Body under the "User Discretion" heading, shown in textview8.
        String t8r = ("You can add or update your personal information on a regular basis. When you update information, the Company will keep a copy of the prior version for its records." +
                " If due to any issues or concerns you do not agree to our Privacy Policy we would request you to please share your concerns at helpdesk@shopfront.example " +
                "and would request you to not to use or access the site till the time your query is resolved."+'\n'+'\n');
        // Heading for the disclaimer whose body, t10, was built earlier.
        String t9r = ("Important Disclaimer"+'\n');
        // Remaining pairs are textview5/6, textview7/8 and textview9/10, each a heading followed
        // by its body.
        textview5.setText(t5r);
        textview6.setText(t6r);
        textview7.setText(t7r);
        textview8.setText(t8r);
        textview9.setText(t9r);
        textview10.setText(t10);
    }
}
