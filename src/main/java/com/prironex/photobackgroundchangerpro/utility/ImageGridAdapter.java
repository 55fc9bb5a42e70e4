package com.prironex.photobackgroundchangerpro.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * The image grid of the picker, the saved-photo lists and the backgrounds: each item is shown
 * through the image loader as uriPrefix + item.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items;
	private final String uriPrefix;

	public ImageGridAdapter(Context context, List<String> items, String uriPrefix) {
		this.context = context;
		this.items = items;
		this.uriPrefix = uriPrefix;
	}

	/**
	 * Adds the paths of the jpg, jpeg and png files under folder to paths.
	 */
	public static void findImages(File folder, List<String> paths) {
		File[] files = folder.listFiles();
		if (files == null) return;
		for (File file : files) {
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) findImages(file, paths);
			else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) paths.add(file.getPath());
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		ImageLoader.getInstance().displayImage(uriPrefix + items.get(position), imageView);
		return imageView;
	}
}
