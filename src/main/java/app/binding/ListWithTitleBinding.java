/*
 * Binds a FrameLayout root holding an item list and a title text; bind checks the list first and
 * throws NullPointerException naming whichever of the two is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class ListWithTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View itemList;

  @NonNull
  public final TextView title;

  public ListWithTitleBinding(@NonNull FrameLayout root, @NonNull View itemList,
      @NonNull TextView title) {
    this.root = root;
    this.itemList = itemList;
    this.title = title;
  }

  @NonNull
  public static ListWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after a break names it; if both views are missing,
    // only rv_items is reported because it is checked first.
    missingId: {
      id = R.id.rv_items;
      View itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the list is kept as an untyped View.
      return new ListWithTitleBinding((FrameLayout) rootView, itemList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
