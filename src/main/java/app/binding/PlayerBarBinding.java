/*
 * Wraps the player bar's root view and its cover, queue, play-pause and title children. The static
 * bind method looks up each child by id under a given view and builds an instance with view type
 * 2. The public constructor lets a caller pass any type, and getRoot casts the root according to
 * that type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dirror.music.widget.MarqueeTextView;
import com.sayqz.tunefree.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerBarBinding {
  public final int viewType;
  public final ViewGroup root;
  public final View coverCard;
  public final View coverImage;
  public final View playQueueView;
  public final View startPauseView;
  public final View titleText;

  /**
   * A view type of 0 casts root to LinearLayout and any other value casts it to ConstraintLayout,
   * so a root of the wrong class throws ClassCastException.
   */
  public final ViewGroup getRoot() {
    switch (viewType) {
      case 0:
        return (LinearLayout) root;

      default:
        return (ConstraintLayout) root;
    }
  }

  public PlayerBarBinding(ViewGroup root, View coverCard, View coverImage, View playQueueView, View startPauseView, View titleText, int viewType) {
    this.viewType = viewType;
    this.root = root;
    this.coverCard = coverCard;
    this.coverImage = coverImage;
    this.playQueueView = playQueueView;
    this.startPauseView = startPauseView;
    this.titleText = titleText;
  }

  public static PlayerBarBinding bind(View view) {
    int id;
    // Each step records its id before the lookup; a null result breaks out of the labeled block
    // with id naming the first missing child.
    missingId: {
      id = R.id.cvCover;
      CardView coverCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvCover);
      if (coverCard == null) break missingId;

      id = R.id.ivCover;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCover);
      if (coverImage == null) break missingId;

      id = R.id.ivPlayQueue;
      ImageView playQueueView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlayQueue);
      if (playQueueView == null) break missingId;

      id = R.id.ivStartOrPause;
      ImageView startPauseView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartOrPause);
      if (startPauseView == null) break missingId;

      id = R.id.tvTitle;
      MarqueeTextView tvTitle = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) break missingId;

      return new PlayerBarBinding((ConstraintLayout) view, coverCard, coverImage, playQueueView, startPauseView, tvTitle, 2);
    }

    // Reached only when a lookup failed; the resource name of that id goes into the exception
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
