/*
 * Supplies list rows from the items list, inflating a narration layout for type 4 and a message
 * layout for every other type. Rows are reused through a ViewHolder tag that records the type the
 * row was built for, and a recycled row of a different type is thrown away. A row shows a visible
 * next button and gets a DismissClickListener only when its item is clickable and has a
 * completionLatch. getCount and getItem treat a null items list as empty; getView catches any
 * exception, logs it with the position and returns null.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vip.psou.pchat.R;

public final class ChatMessageAdapter extends BaseAdapter {
    public Activity activity;
    public String logTag;
    public ArrayList<WeilaiItem> items;
    /**
     * The size is logged before the lock is taken, and the list is cleared while locked on the
     * list itself. Unlike getCount, this method does not check for a null list.
     */
    public final void clearItems() {
        ArrayList<WeilaiItem> arr = this.items;
        Logger4.tag(this.logTag).debug("Clear %d", arr.size());
        synchronized (arr) {
            arr.clear();
        }
    }

    @Override
    public final int getCount() {
        ArrayList<WeilaiItem> arr = this.items;
        if (arr == null) return 0;
        return arr.size();
    }

    @Override
    public final Object getItem(int position) {
        ArrayList<WeilaiItem> arr = this.items;
        if (arr == null) {
            return null;
        }
        return arr.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View mView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        Activity context = this.activity;
        String string = this.logTag;
        try {
            WeilaiItem item = this.items.get(position);
            if (mView != null) {
                if (mView.getTag() == null) {
                    Logger4.tag(string).warn("get Tag return null");
                }
                // a recycled view of another item type is not reused
                if (((ViewHolder) mView.getTag()).viewType != item.type) {
                    mView = null;
                }
            }
            boolean canClick = item.clickable;
            // Type 4 uses the narration layout, which has only a description and a next button.
            if (item.type == 4) {
                if (mView == null) {
                    mView = LayoutInflater.from(context).inflate(R.layout.weilai_view_item_narration, viewGroup, false);
                    viewHolder = new ViewHolder();
                    // Set to 4 so that the type check above matches later type 4 items.
                    viewHolder.viewType = 4;
                    viewHolder.description = mView.findViewById(R.id.item_desc);
                    viewHolder.nextText = mView.findViewById(R.id.tv_pchat_next);
                    mView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) mView.getTag();
                }
                viewHolder.description.setText(item.content);
                // INVISIBLE keeps the button's space in the layout. The listener is cleared
                // because a recycled row may still hold one from an earlier item.
                if (canClick && item.completionLatch != null) {
                    TextView nextButton = viewHolder.nextText;
                    nextButton.setVisibility(View.VISIBLE);
                    mView.setOnClickListener(new DismissClickListener(item, nextButton, 0));
                } else {
                    viewHolder.nextText.setVisibility(View.INVISIBLE);
                    mView.setOnClickListener(null);
                    mView.setClickable(false);
                }
            } else {
                if (mView == null) {
                    mView = LayoutInflater.from(context).inflate(R.layout.weilai_view_item_msg, viewGroup, false);
                    viewHolder = new ViewHolder();
                    viewHolder.image = mView.findViewById(R.id.iv_weilai_slot_image);
                    viewHolder.background = mView.findViewById(R.id.iv_weilai_slot_bg);
                    viewHolder.title = mView.findViewById(R.id.item_title);
                    viewHolder.description = mView.findViewById(R.id.item_desc);
                    viewHolder.loadingText = mView.findViewById(R.id.tv_loading);
                    // Fixed at 2 for every message row, so a non-4 item of any other type never
                    // matches a recycled row; a type 1 item, for example, sees tag 2 != 1 and
                    // inflates a new row.
                    viewHolder.viewType = 2;
                    viewHolder.nextText = mView.findViewById(R.id.tv_pchat_next);
                    mView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) mView.getTag();
                }
                // Null or empty content is replaced by "" before being parsed as legacy HTML.
                viewHolder.description.setText(Html.fromHtml(TextUtils.isEmpty(item.content) ? "" : item.content, Html.FROM_HTML_MODE_LEGACY));
                viewHolder.title.setText(item.title);
                // On failure the image becomes a fixed icon and the loading text shows an error
                // label; otherwise both drawables come from the item.
                if (!item.loadFailed) {
                    viewHolder.background.setImageDrawable(item.backgroundDrawable);
                    viewHolder.image.setImageDrawable(item.imageDrawable);
                } else {
                    viewHolder.image.setImageResource(R.drawable.icon_folder_unknown);
                    viewHolder.loadingText.setVisibility(View.VISIBLE);
                    viewHolder.loadingText.setText("加载错误");
                }
                if (canClick && item.completionLatch != null) {
                    TextView nextButton = viewHolder.nextText;
                    nextButton.setVisibility(View.VISIBLE);
                    mView.setOnClickListener(new DismissClickListener(item, nextButton, 1));
                } else {
                    viewHolder.nextText.setVisibility(View.INVISIBLE);
                    mView.setOnClickListener(null);
                    mView.setClickable(false);
                }
            }
            return mView;
        }
        catch (Exception e) {
            // The error message and the row position are logged, and the method returns null
            // instead of a row.
            Logger4.tag(string).error("%s\nGetView:%d", e.getLocalizedMessage(), position);
            return null;
        }
    }
}
