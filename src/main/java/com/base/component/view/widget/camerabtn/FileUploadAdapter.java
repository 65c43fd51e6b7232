/*
 * A list adapter with one row per FileUploadBean; each row shows a title and a horizontal strip of
 * pictures backed by its own HorizontalAdapter rooted at a per-row directory. Tapping a picture
 * opens LookImagesAct for preview, and tapping the slot after the last picture opens the image
 * picker. The hosting Activity must forward its onActivityResult here. Picked images are
 * compressed, saved and thumbnailed on a background task, after which the tapped row reloads.
 * currAdapter, set on each tap, is the shared state that ties a tap to the result that later comes
 * back.
 */
package com.base.component.view.widget.camerabtn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.component.view.R;
import com.base.component.view.imagecompress.ImageCompress;
import com.base.component.view.task.PriorityAsyncTask;
import com.base.component.view.utils.FileUtil;
import com.base.component.view.widget.CustomProgressDialog;
import com.gbwl.imagepicker.ImagePicker;
import com.gbwl.imagepicker.bean.ImageItem;
import com.gbwl.imagepicker.loader.GlideImageLoader;
import com.gbwl.imagepicker.ui.ImageGridActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUploadAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private Context context;
	private List<FileUploadBean> datas;
	/**
	 * Adapter of the row tapped most recently. Result handling and image saving write into its
	 * directories, and it is null until the first tap.
	 */
	private HorizontalAdapter currAdapter;

	private String path;

	private static final int REQUEST_CODE_SELECT = 100;
	private static final int REQUEST_CODE_PREVIEW = 101;
	private CustomProgressDialog proDialog;
	/**
	 * -1 means the row keeps the background defined by its layout.
	 */
	private int horizontalListViewBgRes = -1;
	private String thumbImage = "thumb";
	private String originalImage = "original";
	private LocationUtil mLocationUtil;

	/**
	 * The bounds passed to ImageFactory when the thumbnail is decoded.
	 */
	private int mWidth = 120;
	private int mHeight = 120;

	/**
	 * Inserted into every saved file name after the timestamp; it is empty unless setFileName is
	 * called.
	 */
	private String fileName = "";

	public FileUploadAdapter(Context context, List<FileUploadBean> datas, String path) {
		this.context = context;
		this.datas = datas;
		this.path=path;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.custom_file_item, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.lw_file_item_tv);
			holder.hlv_pic = (HorizontalListView) convertView.findViewById(R.id.lw_file_item_horizontalScrollView);
			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.lw_file_item_main);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (horizontalListViewBgRes != -1) {
			holder.mainLayout.setBackgroundResource(horizontalListViewBgRes);
		}
		FileUploadBean data = datas.get(position);

		// The row directory is path plus pathTypeCode plus a separator when a code is present. For
		// example, "/sd/up/" with code "A1" gives "/sd/up/A1/"; with no code it is path itself.
		String srcPath = path;
		if (!TextUtils.isEmpty(data.getPathTypeCode()))
			srcPath += data.getPathTypeCode() + File.separator;
		// A new HorizontalAdapter is built and init() is rerun on every bind, including recycled
		// rows, so each row reflects the current state of its directory.
		HorizontalAdapter mAdapter = new HorizontalAdapter(context, srcPath);
		mAdapter.setSchemas(data.getSchemas());
		mAdapter.setFixedSize(data.getFix());
		String pathType = data.getPathType();
		// The type used for file names drops any "*", while the title below keeps it. For example,
		// "Photo*" becomes "Photo". pathType must be non-null here.
		if (pathType.contains("*"))
			pathType = pathType.replace("*", "");
		mAdapter.setPathType(pathType);
		mAdapter.init();
		holder.tv_title.setText(data.getPathType());
		holder.hlv_pic.setAdapter(mAdapter);
		// All rows share this adapter as their click listener; onItemClick tells them apart
		// through the AdapterView it receives.
		holder.hlv_pic.setOnItemClickListener(this);
		return convertView;
	}

	class ViewHolder {
		TextView tv_title;
		HorizontalListView hlv_pic;
		LinearLayout mainLayout;
	}

	/*照片点击事件*/
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Remember which row was tapped so that onActivityResult and the background task write
		// into that row's directories.
		currAdapter = (HorizontalAdapter)adapterView.getAdapter();
		// A position equal to the picture count is the slot after the last picture. With 3
		// pictures, positions 0 to 2 open a preview and position 3 opens the picker, as does any
		// tap when the row has no data list.
		if(currAdapter.getDatas()!=null&&position!=currAdapter.getDatas().size()) {
			// context must be an Activity, because the result has to come back through
			// startActivityForResult.
			Intent intent = new Intent(context,LookImagesAct.class);
			intent.putExtra("index", position);
			intent.putExtra("filePath", currAdapter.getFilePath());
			intent.putExtra("thumbPath", currAdapter.getThumbPath());
			((Activity) context).startActivityForResult(intent, REQUEST_CODE_PREVIEW);
		}else {
			initLocation();
			// The picker allows several images and camera shots, with no cropping; its result
			// returns under request code 1007.
			ImagePicker imagePicker = ImagePicker.getInstance();
			imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
			imagePicker.setShowCamera(true); //设置是否显示拍照按钮
			imagePicker.setMultiMode(true); //设置是否多选
			imagePicker.setCrop(false);        //关闭裁剪
			imagePicker.setDontUseFolder("nongchangguanjia");
			Intent intent = new Intent(context, ImageGridActivity.class);
			((Activity) context).startActivityForResult(intent, 1007);
		}
	}

	public HorizontalAdapter getCurrAdapter() {
		return currAdapter;
	}

	public void setHorizontalListViewBgRes(int horizontalListViewBgRes) {
		this.horizontalListViewBgRes = horizontalListViewBgRes;
	}

	/**
	 * Clearing is skipped when the caller passes the adapter's own list, because clear() would
	 * empty that list before addAll could copy it.
	 */
	public void notifyDataChanged(List<FileUploadBean> fileUploadLists) {
		if (fileUploadLists != datas) {
			datas.clear();
			datas.addAll(fileUploadLists);
		}
		notifyDataSetChanged();
	}

	/**
	 * Joins a base path and a type into a directory path; ("/a/", "b") gives "/a/b/".
	 */
	private String initPath(String path,String type) {
		return path+type+ File.separator;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without an Intent are ignored, so a cancelled picker or preview leaves the row
		// unchanged.
		if (data != null) {
			if (requestCode == 1007) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				if (images != null) {
					if (proDialog == null)
						proDialog = new CustomProgressDialog(context, "正在处理图片，请稍等");
					proDialog.show();

					// 首项只用于把resultCode传给后台任务
					ImageItem ii = new ImageItem();
					ii.id=resultCode+"";
					images.add(0,ii);
					// The dialog stays up until PrepareImageTask.onPostExecute cancels it on the
					// UI thread.
					new PrepareImageTask().execute(images.toArray(new ImageItem[images.size()]));
				}
			} else if(requestCode==REQUEST_CODE_PREVIEW){
				boolean isDelete = data.getBooleanExtra("isDelete", false);
				// The preview screen sets isDelete when it has removed an image, and only then
				// does the row reload.
				if(isDelete){
					currAdapter.init();
					currAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	/**
	 * Saves every picked image off the UI thread, then on the UI thread closes the dialog and
	 * reloads currAdapter.
	 */
	private class PrepareImageTask extends PriorityAsyncTask<ImageItem,Void,Boolean> {

		@Override
		protected Boolean doInBackground(ImageItem... params) {
			// The first parameter is the marker item whose id holds the picker's resultCode as
			// text.
			int resultCode = Integer.parseInt(params[0].id);
			int i = -1;
			for (ImageItem ii : params) {
				// i counts the marker too, so the first real image gets index 1, and
				// saveBmpAndCreateThumb subtracts 1 from it.
				if (++i == 0) {
					continue;
				}
				// Only images coming from the camera (RESULT_CODE_TAKE) go down the watermark
				// path.
				if (resultCode == ImagePicker.RESULT_CODE_TAKE) {
					saveBmpAndCreateThumb(i, ii, true);
				} else {
					saveBmpAndCreateThumb(i, ii, false);
				}
			}
			// The task always reports success, so the dialog always closes and the row always
			// reloads.
			return true;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			if (aBoolean) {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.cancel();
				}
				currAdapter.init();
				currAdapter.notifyDataSetChanged();
			}
			super.onPostExecute(aBoolean);
		}
	}

	private void saveBmpAndCreateThumb(int index, ImageItem imageItem, boolean drawWaterMask) {
		String filePath = currAdapter.getFilePath();
		String thumbPath = currAdapter.getThumbPath();
		Long time = new Date().getTime();
		// The full image and the thumbnail share one name in different directories. With empty
		// fileName, pathType "Photo", currSort 2 and index 1, both end in "-Photo2.jpg" after the
		// millisecond timestamp.
		filePath += time+"-"+fileName+currAdapter.getPathType() + (currAdapter.getCurrSort() + index - 1) + ".jpg";
		thumbPath += time+"-"+fileName+currAdapter.getPathType() + (currAdapter.getCurrSort() + index - 1)+ ".jpg";
		File file = new File(imageItem.path);
		// Picked paths that no longer exist are skipped without an error.
		if (file.exists()) {
			// The compressed copy, not the original, is what gets written as the full-size image.
			File compressedFile = ImageCompress.get(context).putGear(4).setMaxSize(500).launch(new File(imageItem.path));

			FileUtil.writeByteArrayToSD(filePath, FileUtil.getByteArrayFromFile(compressedFile.getPath()), true);
			//处理缩略图
			Bitmap mBitmap = ImageFactory.getBitmapFromSD(new File(filePath), 1, mWidth,
					mHeight);
			// The thumbnail is decoded from the saved full image within mWidth × mHeight and
			// re-encoded as JPEG at quality 80.
			if (mBitmap != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				byte[] bytes = baos.toByteArray();
				FileUtil.writeByteArrayToSD(thumbPath, bytes, true);
				mBitmap.recycle();
				if (drawWaterMask)
					drawWaterMaskBitmap(context, filePath,null);
			}
		}
	}

	private void drawWaterMaskBitmap(Context context, String filePath, String place) {
		// Without watermark text the saved image is left exactly as it is.
		if (TextUtils.isEmpty(place))
			return;
		Bitmap srcBitmap = BitmapFactory.decodeFile(filePath);
		if (srcBitmap == null)
			return;
		float mDensity = context.getResources().getDisplayMetrics().density;

		// The file is deleted before being rewritten, once its pixels are already decoded into
		// srcBitmap.
		FileUtil.deleteFile(filePath);

		Bitmap.Config bitmapConfig = srcBitmap.getConfig();
		// getConfig() can return null for some decoded bitmaps, so RGB_565 is used then.
		if (bitmapConfig == null) {
			bitmapConfig = Bitmap.Config.RGB_565;
		}
		// Decoded bitmaps may be immutable, and a Canvas needs a mutable one, so the image is
		// drawn on a mutable copy.
		Bitmap copy = srcBitmap.copy(bitmapConfig, true);
		srcBitmap.recycle();
		srcBitmap = copy;
		Canvas canvas = new Canvas(srcBitmap);
		// 初始化画笔
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		paint.setAlpha(100);
		// 20 scaled by screen density; at density 2 the text is 40 px.
		paint.setTextSize((int) (20 * mDensity));
		paint.setDither(true); // 获取跟清晰的图像采样
		paint.setFilterBitmap(true);// 过滤一些
		paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
		// 文字边框
		Rect bounds = new Rect();
		paint.getTextBounds(place, 0, place.length(), bounds);
		// 水印位置
		int x = (srcBitmap.getWidth() - bounds.width()) / 2;
		// Integer division puts the baseline near nine tenths of the height. With height 1000 and
		// text height 40, (1040 / 10) × 9 = 936.
		int y = (srcBitmap.getHeight() + bounds.height()) / 10 * 9;
		canvas.drawText(place, x, y, paint);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		srcBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		FileUtil.writeByteArrayToSD(filePath, baos.toByteArray(), true);
		try {
			baos.close();
			srcBitmap.recycle();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void initLocation() {
		if (mLocationUtil == null)
			mLocationUtil = new LocationUtil();
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
