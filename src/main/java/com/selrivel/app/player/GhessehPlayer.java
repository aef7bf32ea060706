/*
 * Wraps one ExoPlayer instance around a list of Story objects: the whole list becomes one
 * concatenated media source, so player window i plays playlist.get(i). Callers load content
 * through loadPlayList, playStory with a story not in the list, or setPremiumStory. Each of these
 * first calls end(), which empties the player and the list, and then rebuilds the source from the
 * whole list. Player callbacks update currentPlaylistIndex and are passed on to the registered
 * PlayerEventListener objects through a Handler on the main looper. Playing a story starts
 * PlayerService in the foreground, end() stops it, and cachedUri decides whether stories are read
 * from local paths or streamed through the shared cache.
 */
package com.selrivel.app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.selrivel.app.R;
import com.selrivel.app.data.model.Gallery;
import com.selrivel.app.data.model.Story;
import com.selrivel.app.service.ExoPlayerDownloadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GhessehPlayer {

    private final Context context;
    private final Handler handler;
    private final ArrayList<Story> playlist;
    private final SimpleExoPlayer player;
    private final ArrayList<PlayerEventListener> eventListeners;
    /**
     * Bridges ExoPlayer callbacks to eventListeners. Each fan-out is posted to the main-looper
     * handler, so listeners run on the main thread after the callback has returned, not inside it.
     */
    private final Player.Listener eventListener = new Player.Listener() {


       @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            handler.post(() -> eventListeners.stream()
                    .forEach(listener -> listener.onPlayStatusChange(GhessehPlayer.this, isPlaying)));
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only a change of window index counts as a story change, so a seek inside the same
            // story notifies nobody. With REPEAT_MODE_ALL, wrapping from the last story back to
            // window 0 is still a change (for example 2 to 0), so listeners are told.
            int newPlaylistIndex = player.getCurrentWindowIndex();
            if (newPlaylistIndex != currentPlaylistIndex) {
                currentPlaylistIndex = newPlaylistIndex;
                handler.post(() -> eventListeners.stream()
                        .forEach(listener -> listener.onStoryChange(GhessehPlayer.this, getCurrentStory())));
            }

        }
    };
    /**
     * -1 means no current story. It is changed only here in onPositionDiscontinuity and reset in
     * end(), so getCurrentStory returns null until the player reports a move to another window.
     */
    private int currentPlaylistIndex = -1;
    private final DefaultDataSourceFactory dataSourceFactory;
    /**
     * The same cache instance backs both the download manager and the cache data sources that
     * createMediaSource builds.
     */
    public final Cache cache;
    private final ExoDatabaseProvider databaseProvider;
    private final DownloadManager downloadManager;
    /**
     * Read only when loadPlaylist builds sources. If it is true, each story's media path is used
     * directly and the cache is bypassed.
     */
    private boolean cachedUri;
    private boolean isInit;

    public void setCachedUri(boolean cachedUri) {
        this.cachedUri = cachedUri;
    }

    /**
     * Repeat mode starts as REPEAT_MODE_ALL, so next() on the last story wraps to the first. The
     * Runnable::run executor runs download tasks on whatever thread hands them over instead of on
     * a pool, and at most three downloads run at once.
     */
    public GhessehPlayer(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
        playlist = new ArrayList<>();
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(eventListener);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addAnalyticsListener(new EventLogger());
        databaseProvider = new ExoDatabaseProvider(context);
        cache = ExoPlayerDownloadUtil.INSTANCE.getCache(context);

        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));

        downloadManager = new DownloadManager(context, databaseProvider, cache, dataSourceFactory, Runnable::run);
        downloadManager.setMaxParallelDownloads(3);


        eventListeners = new ArrayList<>();
    }


    /**
     * Replaces the playlist rather than appending to it, because end() clears it first. Duplicate
     * stories are kept, and playStory(Story) resolves to the first of them through indexOf.
     */
    public synchronized void loadPlayList(Collection<Story> playList) {
        end();
        this.playlist.addAll(playList);
        loadPlaylist();
    }


    /**
     * Sources are added in list order, which keeps window indices equal to list indices;
     * getCurrentStory, getStoryAtIndex and the session queue depend on that. Both reset flags
     * passed to prepare start the new list from its beginning, with no leftover position.
     */
    private void loadPlaylist() {
        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
        // Local paths are used as-is; otherwise media is streamed through the cache.
        if (this.cachedUri) {
            this.playlist.stream()
                    .map(this::createMediaSourceURI)
                    .forEach(mediaSource::addMediaSource);
        } else {
            this.playlist.stream()
                    .map(this::createMediaSource)
                    .forEach(mediaSource::addMediaSource);
        }

        player.prepare(mediaSource, true, true);
    }


    public void playStory(Story story) {
        // indexOf compares with equals. A story that is equal but is a different object still
        // matches an existing entry.
        int newStoryIndex = playlist.indexOf(story);

        if (newStoryIndex >= 0) {
            playStory(newStoryIndex);
        } else if (story != null) {
            // An unknown story replaces the whole list with itself alone. The recursive call then
            // finds it at index 0 and takes the first branch, so it recurses only once.
            loadPlayList(Collections.singleton(story));
            playStory(story);
        } else {
            end();

        }
    }

    public void playStory(int newStoryIndex) {

        // Example: with 3 stories, indices 0 to 2 are valid, while 3 or -1 throw before the player
        // is touched.
        if ((newStoryIndex >= playlist.size()) || (newStoryIndex < 0)) {
            throw new PlayIndexNotValidException(newStoryIndex, playlist.size());
        }
        player.seekToDefaultPosition(newStoryIndex);
        play();
        Intent intent = new Intent(context, PlayerService.class);
        // The started service has to enter the foreground promptly. PlayerService does this when
        // its notification is posted.
        Util.startForegroundService(context, intent);
    }


    /**
     * After end() the list holds only premiumStory, so newIndex is 0. The player is positioned
     * there but playback is not started and the service is not launched.
     */
    public void setPremiumStory(Story premiumStory) {
        end();
        this.playlist.add(premiumStory);
        loadPlaylist();
        int newIndex = playlist.indexOf(premiumStory);
        if (newIndex >= 0) {
            if ((newIndex >= playlist.size()) || (newIndex < 0)) {
                throw new PlayIndexNotValidException(newIndex, playlist.size());
            }
            player.seekToDefaultPosition(newIndex);
        }

    }

    /**
     * Builds a fresh HTTP factory for each story, with 15-second connect and read timeouts and
     * with redirects allowed between http and https. Reads go through the cache, so bytes that are
     * already cached need no network.
     */
    private MediaSource createMediaSource(Story story) {
        String userAgent = Util.getUserAgent(this.context, this.context.getString(R.string.app_name));
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent(userAgent);
        httpDataSourceFactory.setConnectTimeoutMs(15000);
        httpDataSourceFactory.setReadTimeoutMs(15000);
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
        httpDataSourceFactory.setKeepPostFor302Redirects(true);

        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
        cacheDataSourceFactory.setCache(cache);

        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory);

        return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(GhessehPlayer.getGhessehUrl(story))));
    }

    /**
     * Plays the story's stored path as a URI through the default factory, without the cache.
     */
    private MediaSource createMediaSourceURI(Story story) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(GhessehPlayer.getGhessehURI(story)));

    }

    public void seekTo(long offset) {
        player.seekTo(offset);
    }

    public Story getCurrentStory() {
        int index = getCurrentPlaylistIndex();

        if (index < 0) {
            return null;
        }
        return playlist.get(index);
    }

    public int getCurrentPlaylistIndex() {

        // An empty list always gives -1, whatever value currentPlaylistIndex holds.
        if (this.playlist.isEmpty()) {
            return -1;
        }
        return currentPlaylistIndex;
    }

    public List<Story> getPlaylist() {
        // A read-only view of the live list, not a copy. It shows later loads and clears.
        return Collections.unmodifiableList(playlist);
    }

    public boolean getStatus() {
        return player.isPlaying();
    }

    public void togglePlayState() {
        // Flips playWhenReady, not isPlaying, so a story that is buffering counts as playing and
        // gets paused.
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    public void play() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void next() {
        player.next();
    }

    public void previous() {
        player.previous();
    }

    public void end() {
        // The player is stopped and emptied before the list is cleared, so no window can point
        // past the list. Setting the index directly does not notify listeners of a story change.
        player.setPlayWhenReady(false);
        player.stop();
        player.clearMediaItems();
        this.playlist.clear();
        currentPlaylistIndex = -1;
        Intent intent = new Intent(this.context, PlayerService.class);

        // Uses the context stored at construction, so PlayerService's own stopService override is
        // not called here.
        this.context.stopService(intent);
    }

    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public int getRepeatMode() {
        return player.getRepeatMode();
    }

    /**
     * Uses only the first media entry of the story and appends its path to the download endpoint.
     */
    private static String getGhessehUrl(Story story) {

        if (story.getMedia() != null) {
            Gallery page = story.getMedia().iterator().next();
            return "https://api.storyapp.example//v1/media/download/" + page.getPath();
        }
        return "";
    }

    private static String getGhessehURI(Story story) {
        // Uses only the first media entry. Its path is returned unchanged, to be parsed as a URI.
        Gallery page = story.getMedia().iterator().next();
        return page.getPath();

    }

    public void addEventListener(PlayerEventListener eventListener) {
        this.eventListeners.add(eventListener);
    }

    public void removeEventListener(PlayerEventListener eventListener) {
        this.eventListeners.remove(eventListener);
    }

    /**
     * Calls end() first so the service stops. Afterwards the player and the download manager
     * cannot be used again.
     */
    public void release() {

        this.end();
        player.release();
        downloadManager.release();

        eventListeners.clear();
    }

    /**
     * Package-private so that PlayerService can attach its notification and its media session to
     * the same player.
     */
    SimpleExoPlayer getPlayer() {
        return player;
    }

    public interface PlayerEventListener {
        void onStoryChange(GhessehPlayer player, Story currentStory);

        void onPlayStatusChange(GhessehPlayer player, boolean newStatus);
    }

    public Story getStoryAtIndex(int index) {
        // Indices past the end give null, which the session queue turns into fallback text.
        // Negative indices still reach ArrayList.get.
        if (index >= playlist.size()) {
            return null;
        }
        return playlist.get(index);
    }


}
