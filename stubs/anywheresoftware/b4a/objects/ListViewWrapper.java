package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Stand-in for B4A's ListView: rows of a bitmap and a line of text, each with a value; a tap raises ItemClick. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[2];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            int h = (int) (64 * parent.getResources().getDisplayMetrics().density);
            ImageView image = new ImageView(parent.getContext());
            image.setImageBitmap((Bitmap) items.get(position)[1]);
            row.addView(image, new LinearLayout.LayoutParams(h, h));
            TextView text = new TextView(parent.getContext());
            text.setText((CharSequence) items.get(position)[0]);
            text.setTextColor(Color.WHITE);
            text.setPadding(h / 4, 0, 0, 0);
            row.addView(text);
            return row;
        }
    };

    @Override
    protected ListView createView(Context context) {
        ListView lv = new ListView(context);
        lv.setAdapter(adapter);
        return lv;
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        super.Initialize(ba, eventName);
        final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(parent, event, position, adapter.getItem(position));
            }
        });
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * This stub drops text2, so each row shows only text1 next to the bitmap. In B4A, this row
     * type shows both lines of text with the bitmap.
     */
    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[] {text1, bitmap, value});
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }
}
