/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification.
 * onMessageReceived parses the data map into JSON and reads the type, title, description and image
 * URL. When a title and an image URL are present it posts a big-picture notification; otherwise it
 * posts a text notification whose tap target depends on the type and on the staff access tabs in
 * UserSessions. Notifications go to one high-importance channel created on demand, and text
 * notifications also play a bundled sound. onNewToken stores each refreshed registration token in
 * UserSessions.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.firebaseServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AdminKotActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.HomeDelivery;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotKitchenActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotTandooriActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.NewOrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyfirebaseMessgaingService extends FirebaseMessagingService {
    public static final String NEW_NOTIFICATION = "newNotification";
    /**
     * Local broadcast action sent for types that have no screen of their own; NEW_NOTIFICATION is
     * its int extra key, always set to 1.
     */
    public static final String UPDATE_ACTION = "updateNotifivatiactionptatus@dashboard";
    private UserSessions userSessions;
    /**
     * Instance fields reused from one message to the next: icon is reloaded for each message, and
     * bitmap is only overwritten on the big-picture path.
     */
    Bitmap bitmap,icon;
    String type;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // A new sessions object is made for each message, so the role and access tabs are read
        // fresh.
        userSessions= new UserSessions(MyfirebaseMessgaingService.this);

        Log.v("MyNotification", "not null");
        try {
            icon = BitmapFactory.decodeResource(MyfirebaseMessgaingService.this.getResources(),
                    R.drawable.futtkr_notification);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if (remoteMessage.getNotification() != null) {


            Log.v("Notification_", "not null" + remoteMessage.getNotification().toString());


        }
        JSONObject payLoadObject = null;
        Map<String, String> data = remoteMessage.getData();
        try {

            // If this fails, payLoadObject stays null, every getString below throws and is caught,
            // and the defaults remain.
            payLoadObject = new JSONObject(data);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // type is a field, so it is cleared first and stays null if the payload has no "type"
        // key.
        type = null;
        try {

            type = payLoadObject.getString("type");
            Log.v("typeData:", "" + type);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Defaults are empty strings. The reads stop at the first missing key, so a payload with a
        // title but no desc keeps the title and leaves the description and image URL empty.
        String Title ="";
        String Description = "";
        String imgUrl = "";
        try {
            Title= payLoadObject.getString("title");
            Log.v("Title=",payLoadObject.getString("title"));
            Description = payLoadObject.getString("desc");
            imgUrl = payLoadObject.getString("img");

        } catch (Exception e) {
            e.printStackTrace();
        }
                // getString never yields null, so this path needs only a non-empty title and image
                // URL; type is ignored on it.
                if(Title!=null && Title.length()>0 && Description!=null && imgUrl!=null && imgUrl.length()>0){

            try {
                // The image is fetched synchronously. FCM calls onMessageReceived off the main
                // thread, so the blocking download runs there. On failure bitmap is null and the
                // notification has no expanded picture.
                bitmap=getBitmapfromUrl(imgUrl);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Big-picture notifications always open HomeDelivery and never call playSound.
            sendBigPictureNotification(Title, Description, bitmap);

        }else {
            // Reached when the title or image URL is empty; with a null type only the sound plays.
            sendNotification(Title, Description,type);
        }
    }


    /**
     * Uses the bundled icon as the large icon and the downloaded image as the expanded picture.
     */
    private void sendBigPictureNotification(String messageTitle, String messageBody,Bitmap image) {

        Intent intent = new Intent(this, HomeDelivery.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 is shared by every notification this service builds. The PendingIntent
        // is not one-shot, so every notification that shares it can still be tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyfirebaseMessgaingService.this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyfirebaseMessgaingService.this, messageChannelId(notificationManager));


        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setLargeIcon(icon);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.futtkr_transparent_notification);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.futtkr_transparent_notification);
        }

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(getApplicationContext().getResources().getColor(R.color.white));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998 and successive big-picture
        // notifications usually stack rather than replace each other.
        int id = new Random().nextInt(8999) + 1000;
        notificationManager.notify(id, notificationBuilder.build());

    }

    /** Returns the message channel's id, creating the channel first where Android 8+ has none. */
    private String messageChannelId(NotificationManager notificationManager) {
        String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.messageChannelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String Notificationtitle = getResources().getString(R.string.messageChannelTitle);
            NotificationChannel mChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            // An existing channel is reused as is, so changing the importance or vibration pattern
            // here doesn't reach devices that already have the channel.
            if (mChannel == null) {
                mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, Notificationtitle, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        return NOTIFICATION_CHANNEL_ID;
    }

    /**
     * The sound plays before type is checked, so a message with no type still plays it but posts
     * nothing.
     */
    private void sendNotification(String title, String body,String type) {

        Log.v("send Noti", "sendNoti");

        playSound();

        if (type != null) {
            Intent intent =null;
            if (type.equalsIgnoreCase("order")) {
                intent = new Intent(this, NewOrderHistory.class);
            }else  if (type.equalsIgnoreCase("Kitchen")) {

                // A null access list or staff role 3 opens the kitchen screen directly. Otherwise
                // the kitchen screen opens only if the access tabs include KOT_KITCHEN, and
                // MainActivity opens instead.
                if (userSessions.getAccessTab()==null || userSessions.getStaffRoleId()==3) {
                    intent = new Intent(this, KotKitchenActivity.class);
                }else {
                    int count = 0;
                    // count works as a found flag: the loop breaks on the first match, so it is
                    // only ever 0 or 1.
                    for (int i = 0; i < userSessions.getAccessTab().size(); i++) {
                        if (userSessions.getAccessTab().get(i).getTabId() == Constants.KOT_KITCHEN) {
                            count++;
                            break;
                        }
                    }
                    if(count>0){
                        intent = new Intent(this, KotKitchenActivity.class);
                    }else {
                        intent = new Intent(this, MainActivity.class);
                    }

                }

            } else if (type.equalsIgnoreCase("Others")) {

                // Same access rule as the Kitchen type, checked against KOT_OTHERS.
                if (userSessions.getAccessTab()==null || userSessions.getStaffRoleId()==3) {
                    intent = new Intent(this, KotTandooriActivity.class);
                }else {
                    int count = 0;
                    for (int i = 0; i < userSessions.getAccessTab().size(); i++) {
                        if (userSessions.getAccessTab().get(i).getTabId() == Constants.KOT_OTHERS) {
                            count++;
                            break;
                        }
                    }
                    if(count>0){
                        intent = new Intent(this, KotTandooriActivity.class);
                    }else {
                        intent = new Intent(this, MainActivity.class);
                    }

                }
            } else if(type.equalsIgnoreCase("kotOrder")){
                intent = new Intent(this, AdminKotActivity.class);
            }
            else if(type.equalsIgnoreCase("MultiStore")){
                intent = new Intent(this, MultiStoreOrderActivity.class);
            }
            else {
                // Any other type opens HomeDelivery, notifies local listeners through the
                // broadcast and raises the stored notification count. The named types above do
                // neither.
                intent = new Intent(this, HomeDelivery.class);

                LocalBroadcastManager bc = LocalBroadcastManager.getInstance(this);
                Intent updateAction = new Intent(UPDATE_ACTION);
                updateAction.putExtra(NEW_NOTIFICATION, 1);
                bc.sendBroadcast(updateAction);

                userSessions.increaseNotificationCount();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder notificationBuilder = null;


            // Android 8+ needs the channel id. Older versions use the channel-less builder and set
            // public visibility explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new NotificationCompat.Builder(this, messageChannelId(notificationManager));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationBuilder.setContentTitle(title)
                        .setSmallIcon(R.drawable.futtkr_transparent_notification).setContentText(body)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri);

                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

            } else {
                notificationBuilder = new NotificationCompat.Builder(this);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setSmallIcon(R.drawable.futtkr_transparent_notification);
                } else {
                    notificationBuilder.setSmallIcon(R.drawable.futtkr_transparent_notification);
                }
                notificationBuilder.setAutoCancel(true);

                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }

            // The id is the numeric tail of the body's last word: "New order ORD_1234" gives
            // "ORD_1234", then "1234", so the id is 1234 and a repeat for the same order replaces
            // its notification. Bodies without such a tail all get id 0 and replace one another.
            notificationManager.notify(getOrderIdNumericPart(body), notificationBuilder.build());
        }
    }

    private int getOrderIdNumericPart(String body){

        // String.split drops trailing empty strings, so for "Order 5 " the last token is still
        // "5"; an empty body gives one empty token, which fails to parse and yields 0.
        String[] bodyArray = body.split(" ");
        String[] orderIdArray = bodyArray[bodyArray.length-1].split("_");
        try {
            return Integer.valueOf(orderIdArray[orderIdArray.length-1]);
        }catch (Exception exp){
            exp.printStackTrace();
            return 0;
        }
    }

    /**
     * Blocking download that returns null on any URL or I/O error; decodeStream itself returns
     * null for data it cannot decode. The finally blocks close the stream and disconnect even when
     * decoding fails.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    return bitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }



    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.d("ContentValues", "Refreshed token: " + refreshedToken);
        // userSessions is otherwise set only in onMessageReceived, so a fresh one is made here as
        // well.
        userSessions= new UserSessions(getApplicationContext());
        userSessions.setGsmId(refreshedToken);

        userSessions.setTokenRefreshed("true");
        Log.d("ContentValues", "Refreshed token: Saved " + refreshedToken);

    }

    public void playSound(){

        // Each call makes its own player, so sounds for overlapping messages play over each other;
        // the completion listener releases each player once it finishes.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.inflicted);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

}
