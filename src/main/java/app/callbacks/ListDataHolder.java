/*
 * View model that keeps the playlists in LiveData across configuration changes. load asks
 * CloudMusicManager for the playlists and passes each result, together with this holder, to
 * ResultDispatcher on the main thread.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dirror.music.App;

import app.ui.util.AppUtils;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Holds the loaded playlists; the list arrives through ResultDispatcher kind 1.
 */
public final class ListDataHolder extends ViewModel {
    public final MutableLiveData<ArrayList> listData = new MutableLiveData<>();

    public final void load() {
        App.Companion.getCloudMusicManager().getPlaylists(list -> {
            AppUtils.runOnMainThread(new ResultDispatcher(this, list, 1));
            return Unit.INSTANCE;
        });
    }
}
