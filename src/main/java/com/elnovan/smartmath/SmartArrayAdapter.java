/*
 * Builds the rows of a menu list, each showing a label and an icon that Commons' image map
 * supplies for that label. A row is highlighted in light grey when the activity class Commons'
 * activity map gives for its label equals the class of the adapter's context.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private static String SELECTED_COLOR = "#EFEFEF";

	public SmartArrayAdapter(Context context, String[] values) {
		super(context, R.layout.listviewlayout, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates a fresh row on every call instead of reusing convertView.
		View rowView = inflater.inflate(R.layout.listviewlayout, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.menu_label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.menu_icon);
		String item = values[position];
		textView.setText(item);
		imageView.setImageResource(Commons.getImageMap().get(item));

		// highlight the entry of the activity currently shown
		if (Commons.getActivityMap().get(item).equals(getContext().getClass()))
			((LinearLayout) rowView).setBackgroundColor(Color
					.parseColor(SELECTED_COLOR));
		return rowView;
	}
}
