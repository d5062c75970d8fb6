/*
 * Base for page adapters that owns an observable for data set changes and requires subclasses to
 * implement destroyItem for a container and an item.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PageAdapter {
  public final DataSetObservable observable = new DataSetObservable();

  public abstract void destroyItem(ViewGroup container, Object item);
}
