/*
 * A foreground service that shows the playback notification and media session for the
 * application-wide AudioBookPlayer held by BaseApplication. onCreate stops the other player from
 * BaseApplication and creates the notification channel on Android O and later. It then binds the
 * notification manager and the media session connector to the same ExoPlayer. Posting a
 * notification moves the service to the foreground, and cancelling it stops the service. onDestroy
 * detaches both from the player without releasing the player.
 */
package com.selrivel.app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.selrivel.app.BaseApplication;
import com.selrivel.app.R;
import com.selrivel.app.data.model.ChapterAudioBook;
import com.selrivel.app.ui.main.MainActivity;

import java.util.function.Function;

public class AudioBookPlayerService extends Service {

    public static final String PLAYBACK_CHANEL_ID = "chanelIdIghe3";
    private static final String MEDIA_SESSION_TAG = "chanelIdIghe3";
    private static final int PLAYBACK_NOTIFICATION_ID = 67877;
    private AudioBookPlayer audioBookPlayer;
    private MediaSessionConnector mediaSessionConnector;
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager playerNotification;
    private GhessehPlayer ghessehPlayer;

    public AudioBookPlayerService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is driven only by start and stop intents; any bind attempt gets this
        // exception.
        throw new RuntimeException("No one can Bind On ME");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioBookPlayer = ((BaseApplication) getApplication()).getAudioBookPlayer();
        ghessehPlayer =((BaseApplication) getApplication()).getGhessehPlayer();
        // The other player is paused and ended before the audiobook notification and session take
        // over.
        ghessehPlayer.pause();
        ghessehPlayer.end();

        // Notification channels exist only from API 26. Low importance posts without sound, and
        // private visibility hides the content on a secure lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(PLAYBACK_CHANEL_ID, appName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        playerNotification = new PlayerNotificationManager.Builder(this,
                PLAYBACK_NOTIFICATION_ID, PLAYBACK_CHANEL_ID)
                .setChannelDescriptionResourceId(R.string.app_name)
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        // Falls back to a fixed title when there is no current chapter, that is
                        // for an empty playlist or before a window is reported.
                        return audioBookPlayer.getCurrentChapter() == null ? "StoryApp" : audioBookPlayer.getCurrentChapter().getBookName();
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        Intent openActivityIntent = new Intent(AudioBookPlayerService.this, MainActivity.class);
                        int flags;
                        // Android 12 and later require a mutability flag on every PendingIntent.
                        // FLAG_UPDATE_CURRENT refreshes an existing intent with request code 0
                        // instead of creating a new one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        else
                            flags = PendingIntent.FLAG_UPDATE_CURRENT;
                        return PendingIntent.getActivity(AudioBookPlayerService.this,
                                0,
                                openActivityIntent,
                                flags
                        );
                    }

                    @Nullable
                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        // Chapter names may contain HTML markup, which is stripped to plain text.
                        // The mode argument only exists from API 24.
                        String value = audioBookPlayer.getCurrentChapter() == null ? "StoryApp Description" : audioBookPlayer.getCurrentChapter().getChapterName();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
                                    .toString();
                        else return Html.fromHtml(value).toString();
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        // No large icon is shown, and the callback is never invoked.
                        return null;
                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // A cancelled notification, whether swiped away or removed when playback
                        // stops, ends the service.
                        stopSelf();
                        Log.e("player Service", "onNotificationCancelled");
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Runs on every post and keeps the service in the foreground under the
                        // same notification id while the notification is shown.
                        startForeground(notificationId, notification);
                    }
                })
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            playerNotification.setSmallIcon(R.drawable.ic_selrivel_green_logo);
        // getPlayer is package-private, and this service sits in the same package.
        playerNotification.setPlayer(audioBookPlayer.getPlayer());
        mediaSession = new MediaSessionCompat(this, PLAYBACK_CHANEL_ID);
        mediaSession.setActive(true);
        playerNotification.setMediaSessionToken(mediaSession.getSessionToken());
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // The session queue asks for a description per window. An index past the list gives a null
        // chapter, which getNonNull turns into the default text. Both the title and the
        // description use the book name.
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                ChapterAudioBook chapterAudioBook = audioBookPlayer.getChapterAtIndex(windowIndex);
                return new MediaDescriptionCompat.Builder()
                        .setTitle(getNonNull(chapterAudioBook, ChapterAudioBook::getBookName))
                        .setDescription(getNonNull(chapterAudioBook, ChapterAudioBook::getBookName))
                        .build();
            }
        });
        mediaSessionConnector.setPlayer(audioBookPlayer.getPlayer());
    }

    @Override
    public boolean stopService(Intent name) {
        Log.e("player Service", "stop");
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player outlives this service, so the notification and the session let go of it.
        playerNotification.setPlayer(null);
        mediaSessionConnector.setPlayer(null);
        mediaSession.release();
    }

    /**
     * Returns the fallback when either the object or the function's result is null. Example: a
     * null chapter, or a chapter whose book name is null, both yield the fallback.
     */
    public <T, S> S getNonNull(T object, Function<T, S> function, S value) {
        if (object == null)
            return value;
        S nonNull = function.apply(object);
        return nonNull == null ? value : nonNull;
    }

    public String getNonNull(ChapterAudioBook object, Function<ChapterAudioBook, String> function) {
        return getNonNull(object, function, "StoryApp");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky restart means the system may recreate the service and pass a null intent here.
        // That is harmless because the intent is ignored.
        return START_STICKY;
    }
}
