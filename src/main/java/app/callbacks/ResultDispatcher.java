/*
 * Applies one deferred result to its receiver when run: kind chooses the branch, and target and
 * payload are cast to whatever that branch expects. Most branches push loaded data into the UI or
 * a view model, such as artist text, search hints, user profile views, a grid adapter, lyrics and
 * song lists. The later branches pass target, payload or their fields on to other methods. Several
 * branches call LiveData.setValue, which must happen on the main thread, so those kinds must run
 * there. In kind 3 the roles are reversed: target carries the user data and payload the activity.
 */
package app.callbacks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;

import com.dirror.music.data.LyricViewData;
import com.dirror.music.music.netease.data.ArtistsData;
import com.dirror.music.music.netease.data.LyricData;
import com.dirror.music.music.netease.data.SearchDefaultData;
import com.dirror.music.music.netease.data.UserDetailData;
import com.dirror.music.ui.activity.ArtistActivity;
import com.dirror.music.ui.activity.SearchActivity;
import com.dirror.music.ui.activity.UserActivity;
import com.dirror.music.ui.player.PlayerViewModel;
import com.dirror.music.widget.TitleBarLayout;

import app.adapter.GridAdapter;
import app.binding.ListBinding;
import app.binding.MultiViewBinding;
import app.binding.SearchBinding;
import app.binding.UserBinding;
import app.fragment.GridListFragment;
import app.playlist.PlaylistViewModel;
import app.ui.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class ResultDispatcher implements Runnable {
    /**
     * kind picks the branch in run. target and payload must have the types that branch casts to,
     * or run fails with ClassCastException; any kind outside 0 to 10 takes the default branch.
     */
    public ResultDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String description;
        switch (this.kind) {
            case 0:
                ArtistActivity artistActivity = (ArtistActivity) this.target;
                ArtistsData artistsData = (ArtistsData) this.payload;
                Intrinsics.checkNotNullParameter(artistActivity, "this$0");
                Intrinsics.checkNotNullParameter(artistsData, "$it");
                MultiViewBinding artistBinding = artistActivity.binding;
                if (artistBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TitleBarLayout) artistBinding.titleBar).setTitleBarText(artistsData.getArtist().getName());
                // A null or empty brief description falls back to the "no introduction yet"
                // placeholder.
                String briefDesc = artistsData.getArtist().getBriefDesc();
                boolean noDescription = briefDesc == null || briefDesc.length() == 0;
                if (noDescription) {
                    description = "暂无介绍";
                } else {
                    description = briefDesc;
                }
                // binding is re-read and re-checked instead of reusing artistBinding; an
                // uninitialized binding throws either way.
                MultiViewBinding artistBinding2 = artistActivity.binding;
                if (artistBinding2 != null) {
                    ((TextView) artistBinding2.coverView).setText(description);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ListDataHolder listDataHolder = (ListDataHolder) this.target;
                ArrayList list = (ArrayList) this.payload;
                Intrinsics.checkNotNullParameter(listDataHolder, "this$0");
                Intrinsics.checkNotNullParameter(list, "$it");
                // setValue notifies observers synchronously and must be called on the main thread.
                listDataHolder.listData.setValue(list);
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchDefaultData searchDefaultData = (SearchDefaultData) this.payload;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(searchDefaultData, "$it");
                SearchBinding searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hint shows showKeyword, whereas realKeyword stores a different field of the
                // same data, so the stored keyword is not taken from the hint text.
                searchBinding.queryField.setHint(searchDefaultData.getData().getShowKeyword());
                searchActivity.realKeyword = searchDefaultData.getData().getRealkeyword();
                return;
            case 3:
                UserDetailData userDetailData = (UserDetailData) this.target;
                UserActivity userActivity = (UserActivity) this.payload;
                Intrinsics.checkNotNullParameter(userDetailData, "$it");
                Intrinsics.checkNotNullParameter(userActivity, "this$0");
                String backgroundUrl = userDetailData.getProfile().getBackgroundUrl();
                // The background is requested only when a URL exists. The avatar request below has
                // no such check and is queued with whatever URL the profile holds.
                if (backgroundUrl != null) {
                    UserBinding userBinding = userActivity.binding;
                    if (userBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView backgroundView = userBinding.ivBackground;
                    Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBackground");
                    Context loaderContext = backgroundView.getContext();
                    Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                    // Both images use the shared Coil ImageLoader from AppUtils and are enqueued,
                    // so they load asynchronously and fill the view when done.
                    ImageLoader imageLoader = AppUtils.getSharedInstance(loaderContext);
                    Context builderContext = backgroundView.getContext();
                    Intrinsics.checkNotNullExpressionValue(builderContext, "context");
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(builderContext);
                    requestBuilder.data(backgroundUrl);
                    requestBuilder.target(backgroundView);
                    UserBinding userBinding2 = userActivity.binding;
                    if (userBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView sizeView = userBinding2.ivBackground;
                    Intrinsics.checkNotNullParameter(sizeView, "view");
                    // Size is resolved from the view itself with padding subtracted, so the image
                    // is sized to the view's content area; crossfade lasts 300 ms.
                    requestBuilder.size(ViewSizeResolvers.create(sizeView, true));
                    requestBuilder.crossfade(300);
                    imageLoader.enqueue(requestBuilder.build());
                }
                UserBinding userBinding3 = userActivity.binding;
                if (userBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView coverView = userBinding3.ivCover;
                Intrinsics.checkNotNullExpressionValue(coverView, "binding.ivCover");
                String avatarUrl = userDetailData.getProfile().getAvatarUrl();
                Context coverLoaderContext = coverView.getContext();
                Intrinsics.checkNotNullExpressionValue(coverLoaderContext, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                ImageLoader coverImageLoader = AppUtils.getSharedInstance(coverLoaderContext);
                Context coverBuilderContext = coverView.getContext();
                Intrinsics.checkNotNullExpressionValue(coverBuilderContext, "context");
                ImageRequest.Builder coverRequestBuilder = new ImageRequest.Builder(coverBuilderContext);
                coverRequestBuilder.data(avatarUrl);
                coverRequestBuilder.target(coverView);
                UserBinding userBinding4 = userActivity.binding;
                if (userBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView coverSizeView = userBinding4.ivCover;
                Intrinsics.checkNotNullParameter(coverSizeView, "view");
                coverRequestBuilder.size(ViewSizeResolvers.create(coverSizeView, true));
                coverRequestBuilder.crossfade(300);
                coverImageLoader.enqueue(coverRequestBuilder.build());
                UserBinding userBinding5 = userActivity.binding;
                if (userBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Text fields are filled last. For example, userId 42 shows "UID 42", and 300
                // listened songs show "累计听歌 300 首". Follows 12 and followeds 34 give "关注 12    粉丝
                // 34", with four spaces between.
                userBinding5.tvNickname.setText(userDetailData.getProfile().getNickname());
                TextView uidView = userBinding5.tvUid;
                uidView.setText(Intrinsics.stringPlus("UID ", Long.valueOf(userDetailData.getProfile().getUserId())));
                TextView listenSongsView = userBinding5.tvListenSongs;
                StringBuilder listenSongs = new StringBuilder("累计听歌 ");
                listenSongs.append(userDetailData.getListenSongs());
                listenSongs.append(" 首");
                listenSongsView.setText(listenSongs.toString());
                TextView signatureView = userBinding5.tvSignature;
                signatureView.setText(userDetailData.getProfile().getSignature());
                userBinding5.tvFollows.setText("关注 " + userDetailData.getProfile().getFollows() + "    粉丝 " + userDetailData.getProfile().getFolloweds());
                return;
            case 4:
                GridListFragment gridListFragment = (GridListFragment) this.target;
                ArrayList itemList = (ArrayList) this.payload;
                Intrinsics.checkNotNullParameter(gridListFragment, "this$0");
                Intrinsics.checkNotNullParameter(itemList, "$it");
                // _binding must be non-null when this runs; checkNotNull throws otherwise, and the
                // check is repeated for the second read.
                ListBinding gridBinding = gridListFragment._binding;
                Intrinsics.checkNotNull(gridBinding);
                RecyclerView recyclerView = gridBinding.listView;
                Context fragmentContext = gridListFragment.getContext();
                // Two columns. The layout manager is set before the adapter, so the first layout
                // pass already uses the grid.
                recyclerView.setLayoutManager(new GridLayoutManager(fragmentContext, 2));
                ListBinding gridBinding2 = gridListFragment._binding;
                Intrinsics.checkNotNull(gridBinding2);
                gridBinding2.listView.setAdapter(new GridAdapter(itemList));
                return;
            case 5:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                LyricData lyricData = (LyricData) this.payload;
                Intrinsics.checkNotNullParameter(playerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(lyricData, "$lyric");
                MutableLiveData<LyricViewData> lyricLiveData = playerViewModel._lyricViewData;
                LyricData.LrcData lrc = lyricData.getLrc();
                // A missing lrc or missing lyric text both become an empty string, as does a
                // missing translation. For example, lrc "A" with no tlyric stores
                // LyricViewData("A", "").
                String translation = "";
                String mainLyric;
                if (lrc == null || (mainLyric = lrc.getLyric()) == null) {
                    mainLyric = "";
                }
                LyricData.LrcData tlyric = lyricData.getTlyric();
                String translatedLyric;
                if (tlyric != null && (translatedLyric = tlyric.getLyric()) != null) {
                    translation = translatedLyric;
                }
                // Both branches below read _lyricViewData back with getValue(). The checkNotNull below
                // throws if that read returns null.
                lyricLiveData.setValue(new LyricViewData(mainLyric, translation));
                // With translation on, the full pair is published. Otherwise only the main lyric
                // is republished with an empty translation, so observers of getLyricViewData never
                // see the translation while it is off.
                if (Intrinsics.areEqual(playerViewModel.getLyricTranslation().getValue(), Boolean.TRUE)) {
                    playerViewModel.getLyricViewData().setValue(playerViewModel._lyricViewData.getValue());
                    return;
                }
                MutableLiveData<LyricViewData> lyricViewData = playerViewModel.getLyricViewData();
                Object currentLyric = playerViewModel._lyricViewData.getValue();
                Intrinsics.checkNotNull(currentLyric);
                String plainLyric = ((LyricViewData) currentLyric).getLyric();
                lyricViewData.setValue(new LyricViewData(plainLyric, ""));
                return;
            case 6:
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.target;
                ArrayList songs = (ArrayList) this.payload;
                Intrinsics.checkNotNullParameter(playlistViewModel, "this$0");
                Intrinsics.checkNotNullParameter(songs, "$list");
                // Publishes the loaded songs; like the other setValue branches, this must run on
                // the main thread.
                playlistViewModel.songList.setValue(songs);
                return;
            case 7:
                a7.x_2 internalPlayer = (a7.x_2) this.target;
                a7.t0_2 playerMessage = (a7.t0_2) this.payload;
                Objects.requireNonNull(internalPlayer);
                try {
                    if (false) {
                        throw (a7.l_2) null;
                    }
                    // Passes payload to target's b method. An l_2 raised there is logged under the
                    // ExoPlayerImplInternal tag and rethrown wrapped in a RuntimeException.
                    internalPlayer.b(playerMessage);
                    return;
                } catch (a7.l_2 playbackException) {
                    z8.a_2.g("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackException);
                    throw new RuntimeException(playbackException);
                }
            case 8:
                c7.k_2.a_2 audioDispatcher = (c7.k_2.a_2) this.target;
                Exception exception = (Exception) this.payload;
                c7.k_2 audioListener = audioDispatcher.b;
                int sdkLevel = z8.b0_2.a;
                // Forwards the exception to N on the object held in target's field b.
                audioListener.N(exception);
                return;
            case 9:
                // Calls L on payload with target's a and b fields as arguments.
                f7.h_2.a_2 pendingEvent = (f7.h_2.a_2) this.target;
                ((f7.h_2) this.payload).L(pendingEvent.a, pendingEvent.b);
                return;
            case 10:
                // never returns normally
                a5.d.f(this.target);
                throw null;
            default:
                a9.n.a_2 videoDispatcher = (a9.n.a_2) this.target;
                a9.o_2 videoEvent = (a9.o_2) this.payload;
                // Forwards the payload to method a on the object held in target's b field.
                a9.n owner = videoDispatcher.b;
                int sdkLevel2 = z8.b0_2.a;
                owner.a(videoEvent);
                return;
        }
    }

    /**
     * Which of target and payload is the receiver depends on kind; in kind 3, payload is the
     * activity.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
}
