package com.selmetix.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.R;
import com.squareup.picasso.Picasso;

/**
 * The type Custom adapter.
 */
public class CustomAdapter extends BaseAdapter {

    private Context _context;
    private String[] _menuList;
    private String[] _imageUrlList;
    private int[] _imageList;
    private LayoutInflater _inflater;

    /**
     * Instantiates a new Custom adapter.
     *
     * @param context      the context
     * @param menuList     the menu list
     * @param imageUrlList the image url list
     * @param imageList    the image list
     */
    public CustomAdapter(Context context, String[] menuList, String[] imageUrlList, int[] imageList) {

        _context = context;
        _menuList = menuList;
        _imageUrlList = imageUrlList;
        _imageList = imageList;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // The row count comes from menuList. When imageList is set, it and imageUrlList must be at
        // least as long, or getView throws ArrayIndexOutOfBoundsException.
        return _menuList.length;
    }

    @Override
    public Object getItem(int position) {

        // No item object or id is exposed, so callers can identify a row only by its position.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView. No image or text state carries
        // over from a recycled row.
        View row = _inflater.inflate(R.layout.list_item_img, null);
        Holder holder = new Holder();

        holder.image = row.findViewById(R.id.item_image);

        // With no imageList, rows show only their text.
        if (_imageList != null) {

            // -1 marks an icon loaded from the item's host instead of a resource
            if(_imageList[position] == -1) {

                // The imageUrlList entry is used as the host, followed by a fixed image path.
                String imgUrl = "http://" + _imageUrlList[position] + "/images/icon_jaguar3.png";

                Picasso.get().load(imgUrl).into(holder.image);
            } else {
                holder.image.setImageResource(_imageList[position]);
            }
        }

        holder.text = row.findViewById(R.id.item_text);
        holder.text.setText(_menuList[position]);

        return row;
    }

    /**
     * The type Holder.
     */
    public class Holder {
        /**
         * The Image.
         */
        ImageView image;
        /**
         * The Text.
         */
        TextView text;
    }
}
