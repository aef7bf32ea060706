/*
 * Keeps a chapter list and a single ExoPlayer in step. Loading resets the player, copies the
 * chapters into the list and prepares one concatenated source, so each window index equals a list
 * position. Each chapter's source either streams over HTTP through the shared disk cache, from the
 * normal or the preview address, or, when the cached-URI flag is set, reads a download address
 * through the default data source factory. The preview and cached-URI flags are read only while a
 * playlist is built, so they must be set before loading. Playing by chapter or by index seeks to
 * that window, requests playback and starts the foreground service.
 */
package com.selrivel.app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.VisibleForTesting;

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
import com.selrivel.app.data.model.ChapterAudioBook;
import com.selrivel.app.service.ExoPlayerDownloadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Wraps one SimpleExoPlayer around a playlist of ChapterAudioBook items. Listener callbacks are
 * posted to the main looper, so they run on the main thread after the player callback has
 * returned. Playing starts AudioBookPlayerService, end() stops it.
 */
public class AudioBookPlayer {

    /**
     * Index of the window last announced to listeners, or -1 for none. Only
     * onPositionDiscontinuity moves it and only end() resets it.
     */
    private int currentPlaylistIndex = -1;
    private final ArrayList<ChapterAudioBook> playlist;
    private final SimpleExoPlayer player;
    private final ExoDatabaseProvider databaseProvider;
    public final Cache cache;
    private final DefaultDataSourceFactory dataSourceFactory;
    private final DownloadManager downloadManager;
    private final Handler handler;
    private final ArrayList<PlayerEventListener> eventListeners;
    private final Player.Listener eventListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Fires on every change, including the pause that end() causes, and each listener
            // receives the new value.
            handler.post(() -> eventListeners.stream()
                    .forEach(listener -> listener.onPlayStatusChange(AudioBookPlayer.this, isPlaying)));
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Window index equals playlist position because loadPlaylist adds one source per
            // chapter in list order. The comparison filters jumps that stay in one window, such as
            // a seek inside a chapter or a one-item list repeating. Example: a move from window 2
            // to 3 stores 3 and posts; a later seek within window 3 posts nothing. The posted
            // runnable calls getCurrentChapter when it runs, so it reads the index as it is at
            // that moment.
            int position = player.getCurrentWindowIndex();
            if (position != currentPlaylistIndex) {
                currentPlaylistIndex = position;
                handler.post(() -> eventListeners.stream()
                        .forEach(listener -> listener
                                .onAudioBookChange(AudioBookPlayer.this, getCurrentChapter())));
            }
        }
    };
    private final Context context;
    private Boolean preview= false;
    private boolean cachedUri;
    private boolean isInit;

    public void setCachedUri(boolean cachedUri) {
        this.cachedUri = cachedUri;
    }

    public AudioBookPlayer(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
        playlist = new ArrayList<>();
        player = new SimpleExoPlayer.Builder(context)
                .build();
        player.addListener(eventListener);
        // With repeat-all, next() on the last chapter wraps to the first.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addAnalyticsListener(new EventLogger());
        databaseProvider = new ExoDatabaseProvider(context);
        cache = ExoPlayerDownloadUtil.INSTANCE.getCache(context);
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)));
        // The download manager writes into the same cache that createMediaSource reads from.
        // Runnable::run runs its work on the calling thread.
        downloadManager = new DownloadManager(context, databaseProvider, cache, dataSourceFactory, Runnable::run);
        downloadManager.setMaxParallelDownloads(3);
        eventListeners = new ArrayList<>();
    }

    /**
     * Called first by every load, so chapters from an earlier playlist never mix with new ones.
     * The index reset makes getCurrentChapter return null until a new window is reported.
     */
    public void end() {
        player.setPlayWhenReady(false);
        player.stop();
        player.clearMediaItems();
        playlist.clear();
        currentPlaylistIndex = -1;
        context.stopService(new Intent(context, AudioBookPlayerService.class));
    }

    /**
     * Replaces the whole playlist. Duplicates are kept as given, and an empty collection prepares
     * an empty source.
     */
    public synchronized void loadPlayList(Collection<ChapterAudioBook> chapters) {
        end();
        playlist.addAll(chapters);
        loadPlaylist();
    }

    public void setPreview(Boolean preview) {
        this.preview = preview;
    }

    private void loadPlaylist() {
        ConcatenatingMediaSource source = new ConcatenatingMediaSource();
        if (cachedUri) {
            playlist.stream()
                    .map(this::createMediaSourceURI)
                    .forEach(source::addMediaSource);
        }else {
            playlist.stream()
                    .map(this::createMediaSource)
                    .forEach(source::addMediaSource);
        }
        // Both flags reset the player, so playback starts from the first window at its default
        // position.
        player.prepare(source, true, true);
    }

    /**
     * indexOf matches by equals. A chapter not in the list replaces the playlist on its own, and
     * the recursive call then finds it at index 0. A null argument ends playback.
     */
    public void playStory(ChapterAudioBook audioBook) {
        int currentIndex = playlist.indexOf(audioBook);
        if (currentIndex >= 0)
            playStory(currentIndex);
        else if (audioBook != null) {
            loadPlayList(Collections.singleton(audioBook));
            playStory(audioBook);
        } else
            end();
    }

    /**
     * Example: on a three-chapter list, index 3 or -1 throws. A valid index seeks to that window,
     * requests playback, then starts the service.
     */
    public void playStory(int index) {
        if (index >= playlist.size() || index < 0)
            throw new PlayIndexNotValidException(index, playlist.size());
        player.seekToDefaultPosition(index);
        play();
        Util.startForegroundService(context, new Intent(context, AudioBookPlayerService.class));
    }

    /**
     * Loads a one-chapter playlist and selects it without requesting playback or starting the
     * service, unlike playStory.
     */
    public void setPremiumChapter(ChapterAudioBook chapter){
        end();
        playlist.add(chapter);
        loadPlaylist();
        int currentIndex = playlist.indexOf(chapter);
        if (currentIndex >= 0) {
            if (currentIndex >= playlist.size() || currentIndex < 0)
                throw new PlayIndexNotValidException(currentIndex, playlist.size());
            // Select the item without starting playback
            player.seekToDefaultPosition(currentIndex);
        }
    }

    /**
     * A fresh HTTP factory is built for each chapter. Connect and read time out after 15 seconds,
     * and redirects may switch between http and https. Reads pass through the cache first, so
     * bytes already stored are not fetched again. In preview mode the address comes from the
     * chapter's audio address; otherwise it comes from the book and chapter ids.
     */
    private MediaSource createMediaSource(ChapterAudioBook chapterAudioBook) {
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent(userAgent);
        httpDataSourceFactory.setConnectTimeoutMs(15000);
        httpDataSourceFactory.setReadTimeoutMs(15000);
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
        httpDataSourceFactory.setKeepPostFor302Redirects(true);
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
        cacheDataSourceFactory.setCache(cache);
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory);
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
        if(!preview)
        return factory.createMediaSource(MediaItem.fromUri(Uri.parse(getAudioBookUrl(chapterAudioBook))));
        else return factory.createMediaSource(MediaItem.fromUri(Uri.parse(getAudioBookUrlPreview(chapterAudioBook))));
    }

    /**
     * No cache layer is used here; the address is read directly through the default factory.
     */
    private MediaSource createMediaSourceURI(ChapterAudioBook chapterAudioBook) {
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        return factory.createMediaSource(MediaItem.fromUri(Uri.parse(getAudioBookURI(chapterAudioBook))));
    }

    public void seekTo(long positionMillis) {
        player.seekTo(positionMillis);
    }

    /**
     * Returns null for an empty playlist, and after end() until a window change is reported.
     */
    public ChapterAudioBook getCurrentChapter() {
        int currentIndex = getCurrentPlaylistIndex();
        if (currentIndex < 0)
            return null;
        return playlist.get(currentIndex);
    }

    public int getCurrentPlaylistIndex() {
        if (playlist.isEmpty())
            return -1;
        return currentPlaylistIndex;
    }

    /**
     * A read-only view, so later loads show through it.
     */
    public List<ChapterAudioBook> getPlaylist() {
        return Collections.unmodifiableList(playlist);
    }

    public boolean getStatus() {
        return player.isPlaying();
    }

    /**
     * Flips the requested state, not isPlaying. While buffering, this therefore cancels the
     * request instead of starting playback.
     */
    public void togglePlayState() {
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

    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public int getRepeatMode() {
        return player.getRepeatMode();
    }

    private static String getAudioBookUrl(ChapterAudioBook chapterAudioBook) {
        return "https://api.storyapp.example/" + "v5/withouttoken/book/file/" + chapterAudioBook.getBookId()
                + "/" + chapterAudioBook.getChapterId();
    }

    private static String getAudioBookUrlPreview(ChapterAudioBook chapterAudioBook) {
        return "https://api.storyapp.example/" + chapterAudioBook.getAudioAddress();
    }

    private static String getAudioBookURI(ChapterAudioBook chapterAudioBook) {
        return "https://api.storyapp.example/" + "/v1/media/download/" + chapterAudioBook.getAudioAddress();
    }

    public void addEventListener(PlayerEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(PlayerEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * Ends playback and frees the player and download manager, so this object cannot be used
     * afterwards.
     */
    public void release() {
        end();
        player.release();
        downloadManager.release();
        eventListeners.clear();
    }

    @VisibleForTesting SimpleExoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Returns null for an index past the end of the list.
     */
    public ChapterAudioBook getChapterAtIndex(int currentPlaylistItem) {
        if (currentPlaylistItem >= playlist.size())
            return null;
        return playlist.get(currentPlaylistItem);
    }


    public interface PlayerEventListener {
        void onPlayStatusChange(AudioBookPlayer audioBookPlayer, boolean value);

        void onAudioBookChange(AudioBookPlayer audioBookPlayer, ChapterAudioBook currentChapter);
    }

}
