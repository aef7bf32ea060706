/*
 * Foreground service that shows a media notification and a media session for the application-wide
 * GhessehPlayer. On creation it takes both players from the application object and ends the
 * audiobook player, creates the notification channel on Android O and later, and connects
 * PlayerNotificationManager and MediaSessionConnector to one shared ExoPlayer. Titles and
 * descriptions come from the current story, or from the story at a queue index, with fixed
 * fallback text. The service enters the foreground when its notification is posted and stops
 * itself when the notification is cancelled.
 */
package com.selrivel.app.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.selrivel.app.BaseApplication;
import com.selrivel.app.R;
import com.selrivel.app.data.model.Story;
import com.selrivel.app.ui.main.MainActivity;

import java.util.function.Function;

public class PlayerService extends Service {
    private final static int PLAYBACK_NOTIFICATION_ID = 67877;
    private final static String MEDIA_SESSION_TAG = "chanelIdIghe3";
    /**
     * The notification channel id and the media session tag are the same string.
     */
    public final static String PLAYBACK_CHANEL_ID = MEDIA_SESSION_TAG;


    //         E X O  P L A Y E R
    private GhessehPlayer ghessehPlayer;

    private AudioBookPlayer audioBookPlayer;

    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    @SuppressLint("UnspecifiedImmutableFlag") private PlayerNotificationManager playerNotificationManager;


    @Override
    public IBinder onBind(Intent intent) {
        // Meant only to be started with startForegroundService; binding throws.
        throw new RuntimeException("No one can Bind On ME");
    }



    @Override
    public void onCreate() {
        super.onCreate();

        ghessehPlayer = ((BaseApplication) getApplication()).getGhessehPlayer();
        audioBookPlayer = ((BaseApplication) getApplication()).getAudioBookPlayer();
        // Stops the audiobook player before this player's notification and session take over, so
        // the two players do not play at the same time.
        audioBookPlayer.pause();
        audioBookPlayer.end();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(PLAYBACK_CHANEL_ID, name, importance);

            // Hides the notification's sensitive content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        playerNotificationManager = new PlayerNotificationManager
                .Builder(this, PLAYBACK_NOTIFICATION_ID, PLAYBACK_CHANEL_ID)

                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        return ghessehPlayer.getCurrentStory() == null ? "StoryApp" : ghessehPlayer.getCurrentStory().getTitle();

                    }

                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {

                        Intent intent = new Intent(PlayerService.this, MainActivity.class);
                        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is
                        // reused and updated. Android 12 and later require a mutability flag,
                        // hence FLAG_IMMUTABLE.
                        int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            intentFlags = intentFlags | PendingIntent.FLAG_IMMUTABLE;
                        }

                        return PendingIntent.getActivity(PlayerService.this, 0, intent, intentFlags);
                    }

                    @Override
                    public CharSequence getCurrentContentText(Player player) {

                        // The description is treated as HTML and shown as plain text. The cast
                        // assumes getDescription returns a String.
                        CharSequence c = ghessehPlayer.getCurrentStory() == null ? "StoryApp Description" : ghessehPlayer.getCurrentStory().getDescription();
                        if (c != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // On N and later, paragraphs, divs and list items are separated by
                                // single line breaks in compact mode.
                                c = Html.fromHtml((String) c, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST).toString();
                            } else {
                                c = Html.fromHtml((String) c).toString();
                            }
                        }
                        return c;

                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        // Shows no large icon, and the callback is never used.
                        return null;


                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // When the notification is cancelled, the service stops itself.
                        stopSelf();
                        Log.e("player Service", "onNotificationCancelled");
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Called each time the notification is posted, which meets the foreground
                        // requirement of the start made in playStory.
                        startForeground(notificationId, notification);
                    }
                })
                .setChannelDescriptionResourceId(R.string.app_name)
                .build();


        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                playerNotificationManager.setSmallIcon(R.drawable.ic_selrivel_green_logo);
            }


        }

        playerNotificationManager.setPlayer(ghessehPlayer.getPlayer());


        mediaSession = new MediaSessionCompat(this, MEDIA_SESSION_TAG);
        mediaSession.setActive(true);
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                // Windows past the end of the list give a null story, and getNonNull turns that
                // into "StoryApp".
                Story story = ghessehPlayer.getStoryAtIndex(windowIndex);
                return new MediaDescriptionCompat.Builder()
                        .setTitle(getNonNull(story, Story::getTitle))
                        .setDescription(getNonNull(story, Story::getDescription))
                        .build();
            }


        });
        mediaSessionConnector.setPlayer(ghessehPlayer.getPlayer());

    }

    @Override
    public boolean stopService(Intent name) {
        Log.e("player Service", "stop");
         return super.stopService(name);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills the service it restarts it, possibly with a null intent; the
        // intent is ignored either way.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player outlives this service, so the notification and the session let go of it.
        playerNotificationManager.setPlayer(null);
        mediaSessionConnector.setPlayer(null);
        mediaSession.release();
    }

    // Returns the fallback when the object or the extracted value is null.
    public <T, S> S getNonNull(T object, Function<T, S> method, S instead) {
        if (object == null) {
            return instead;
        }
        S out = method.apply(object);
        if (out != null) {
            return out;
        }
        return instead;
    }

    /**
     * Uses "StoryApp" as the fallback title and description.
     */
    public String getNonNull(Story object, Function<Story, String> method) {
        return getNonNull(object, method, "StoryApp");
    }

}
