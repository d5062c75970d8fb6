/*
 * Holds the user page's views: the background and cover images, and the texts for nickname, uid,
 * listened songs, signature and follows. Each view is handed in already found, so the page sets it
 * directly; nothing here fills them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserBinding {
  public final ImageView ivBackground;
  public final ImageView ivCover;
  public final TextView tvNickname;
  public final TextView tvUid;
  public final TextView tvListenSongs;
  public final TextView tvSignature;
  public final TextView tvFollows;

  /**
   * The user page's images and texts; rootLayout is not kept.
   */
  public UserBinding(ConstraintLayout rootLayout, ImageView ivBackground, ImageView ivCover, TextView tvNickname, TextView tvUid, TextView tvListenSongs, TextView tvSignature, TextView tvFollows) {
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.tvNickname = tvNickname;
    this.tvUid = tvUid;
    this.tvListenSongs = tvListenSongs;
    this.tvSignature = tvSignature;
    this.tvFollows = tvFollows;
  }

}
