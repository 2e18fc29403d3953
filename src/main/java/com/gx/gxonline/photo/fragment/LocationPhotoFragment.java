/*
 * Browses the photo directory tree on disk and shows it in a grid. The user can open subfolders,
 * open files, create folders and delete checked entries. showChangge is the central refresh: it
 * lists a directory into fileLists, hands that list to the adapter and updates _currentPath, the
 * back layout and the empty-state frame. EventBus events from other screens lead to refreshes,
 * folder creation or deletion. Selection state lives in the adapter and in the static
 * GridAdapter.isSelected map, and most refreshes clear it. The host activity must be a
 * PhotoMainActivity, because this fragment shows and hides its bottom bar and camera button.
 */
package com.gx.gxonline.photo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.MyEvent;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.PhotoShowActivity;
import com.gx.gxonline.photo.adapter.GridAdapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.DateFileUtil;
import com.gx.gxonline.photo.utils.FileSortFactory;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.ui.fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationPhotoFragment extends BaseFragment implements GridAdapter.OnCheckBoxListener {
	/**
	 * Holds the root directory in initUI and is reused in onClick for the folder being created.
	 */
	private File file;
	/**
	 * Number put into the name of folders made by the new-folder button.
	 */
	private int i = 1;
	@InjectView(R.id.gv_gridview)
	GridView gridView;
	@InjectView(R.id.bt_newfile)
	Button btNewfile;
	@InjectView(R.id.rl_gone)
	RelativeLayout rlGone;
	@InjectView(R.id.fl_error)
	FrameLayout flError;
	@InjectView(R.id.lv_listview)
	ListView lvListview;
	/**
	 * 返回按钮
	 */
	@InjectView(R.id.layout_file_back)
	LinearLayout layoutFileBack;
	@InjectView(R.id.tv_file_name)
	TextView tv_file_name;
	@InjectView(R.id.ll_show_file)
	LinearLayout llShowFile;
	private PhotoMainActivity activity;
	public ArrayList<FileBean> fileLists;
	public GridAdapter adapter;

	/**
	 * Array returned by adapter.setfiledata after each refresh. Item clicks index into it by
	 * position, so it must stay in the order the adapter shows.
	 */
	private File[] files;
	private FrameLayout ll_bottom_fl;
	private Button bT_camera;
	/**
	 * Index of the tapped image within the sorted image list. It is passed to PhotoShowActivity.
	 */
	private int position;
	/*当前浏览的目录路径*/
	public String _currentPath = Constants.pho_path;

	/**
	 * Runs on the main thread so that every branch can touch views. Most events only re-read the
	 * current folder. The new-folder event creates a folder in the current directory, and
	 * TO_PDF_AND_PHO_RE jumps back to the root photo directory.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(MyEvent event) {
		switch (event.what) {
			case MyEvent.What.TO_PHO_REFRESH:
				reSettingData();
				break;
			case MyEvent.What.TO_PHO_MOVE_PHO:
				reSettingData();
				break;
			case MyEvent.What.TO_PHO_FROM_SAVA_TO_MAP:
				reSettingData();
				break;
			case MyEvent.What.TO_PHO_NEW_FILE_FOR_PHO:
				// createFileDir does not report a failed mkdirs, so the list is refreshed only if
				// the folder now exists.
				File fileDir = createFileDir(_currentPath);
				if (fileDir.exists()) {
					//刷新文件列表
					showChangge(_currentPath);
				}
				break;
			case MyEvent.What.TO_PDF_AND_PHO_RE:
				showChangge(Constants.pho_path);
				break;
			case MyEvent.What.DEL_PHO:
				delFile();
				break;
			case MyEvent.What.TO_PHO_TORAME_FROM_SHOW_ACTIVITY:
				reSettingData();
				break;
			case MyEvent.What.TO_PHO_NO_DEL_PHO:
				reSettingData();
				break;
			default:
				break;
		}
	}

	/**
	 * Deletes every checked entry with GridAdapter.deleteDir, then rebuilds the list from disk
	 * through reSettingData. The shown list therefore always comes from disk. With a null or empty
	 * selection, this only refreshes.
	 */
	public void delFile() {
		ArrayList<FileBean> btnOperateList = adapter.btnOperateList();
		if (btnOperateList != null && btnOperateList.size() > 0) {
			for (int j = 0; j < btnOperateList.size(); j++) {
				FileBean fileBean = btnOperateList.get(j);
				File files = fileBean.file;
				GridAdapter.deleteDir(files);
				fileLists.remove(files);
			}
		}
		reSettingData();
	}

	/**
	 * 刷新界面数据
	 */
	public void reSettingData() {
		// Along with re-listing the folder, this clears the selection count, the static isSelected
		// map and adapter.ids, hides the bottom bar and shows the camera button. The camera button
		// is shown only when the bar ends up GONE; a bar that is INVISIBLE is left alone.
		showChangge(_currentPath);//刷新文件列表；
		adapter.currentCount = 0;
		GridAdapter.isSelected.clear();
		adapter.ids = null;
		if (activity.get_ll_bottom_fl().getVisibility() == View.VISIBLE) {
			activity.get_ll_bottom_fl().setVisibility(View.GONE);
		}
		if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
			activity.get_bT_camera().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 刷新界面数据
	 */
	public void reSettingData2() {
		// Unlike reSettingData, this goes through showChangge2, which keeps adapter.currentCount
		// and isSelected, so checked items survive the refresh.
		showChangge2(_currentPath);//刷新文件列表；
	}

	/**
	 * Does the same selection and bottom-bar reset as reSettingData, but without re-reading the
	 * directory.
	 */
	public void adapterRefresh() {
		adapter.currentCount = 0;
		GridAdapter.isSelected.clear();
		adapter.ids = null;
		if (activity.get_ll_bottom_fl().getVisibility() == View.VISIBLE) {
			activity.get_ll_bottom_fl().setVisibility(View.GONE);
		}
		if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
			activity.get_bT_camera().setVisibility(View.VISIBLE);
		}
	}

	public String get_currentPath() {
		return _currentPath;
	}

	/**
	 * 判断某路径是否全是文件夹
	 */
	public boolean isAllFolder() {
		// Returns false as soon as any entry is not an existing directory. It also returns true
		// when _currentPath is missing, is not a directory, or is empty.
		boolean flag = true;
		File file = new File(_currentPath);
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file1 = files[i];
				if (!file1.exists() || !file1.isDirectory()) {
					flag = false;
				}
			}
		}
		return flag;
	}

	/**
	 * 创建一个新文件夹并返回
	 */
	public File createFileDir(String _currentPath) {
		// Tries the suffixes 1, 2, 3 and so on until a name is free. For example, if "(1)" and
		// "(2)" exist, it creates "(3)". The mkdirs result is not checked, so callers test
		// exists().
		int i = 1;
		File file;
		while (true) {
			file = new File(_currentPath + "/" + Constants.newfileName + "(" + i + ")");
			if (!file.exists()) {
				break;
			}
			i++;
		}
		file.mkdirs();
		return file;
	}

	public boolean toCreateFileDir() {
		File fileDir = createFileDir(_currentPath);
		return fileDir.exists();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.photo_location_pho;
	}

	/**
	 * Position of the last long-pressed item, or -1 if there is none.
	 */
	public int currentItem = -1;
	AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Opens the adapter's popup anchored on the row's ll_pop view. Returning true consumes
			// the press so that onItemClick does not also run.
			LinearLayout ll_pop = (LinearLayout) view.findViewById(R.id.ll_pop);
			adapter.showPopu(ll_pop, position);
			currentItem = position;
			adapter.setCurrentItem(position);
			return true;
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

			// The position maps into files, which holds the adapter's order.
			File file = files[i];
			if (file.isFile()) {
				openFile(file.getAbsolutePath());
			} else {
				// Entering a folder clears the old folder's selection before showChangge lists the
				// new path.
				GridAdapter.isSelected.clear();
				adapter.ids = null;
				_currentPath = file.getAbsolutePath();
				activity.setDefaultChooseText();
				showChangge(_currentPath);
			}

			// After either branch the bottom bar is hidden and the camera button is shown.
			activity.get_ll_bottom_fl().setVisibility(View.GONE);
			if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
				activity.get_bT_camera().setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 * Passed to FileSortFactory to choose the comparator for the image list built in openFile.
	 */
	int sortWay = 9;

	@Override
	protected void initData() {
		// Registers for events here and unregisters in onDestroy. The adapter must exist before
		// showChangge, because showChangge writes to adapter fields. The first view is one column
		// using photo_item_icon.
		EventBus.getDefault().register(this);
		activity = (PhotoMainActivity) getActivity();
		ll_bottom_fl = activity.get_ll_bottom_fl();
		bT_camera = activity.get_bT_camera();
		fileLists = new ArrayList<>();
		gridView.setNumColumns(1);
		adapter = new GridAdapter(getContext(), fileLists, this, R.layout.photo_item_icon);
		gridView.setAdapter(adapter);
		showChangge(_currentPath);
		gridView.setOnItemLongClickListener(onItemLongClickListener);//禁止系统长按监听，系统自带一个弹出长按菜单；
		gridView.setOnItemClickListener(itemClickListener);
		adapter.setOnCheckBoxListener(this);
	}

	@Override
	public void OnCheckBoxClick(int count) {
		if (count > 0) {
			ll_bottom_fl.setVisibility(View.VISIBLE);
			activity.showChoose();
		} else {
			ll_bottom_fl.setVisibility(View.GONE);
			if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
				activity.get_bT_camera().setVisibility(View.VISIBLE);
				activity.setDefaultChooseText();
			}
		}
	}

	@Override
	public void OnDoReNameListener(boolean reName) {
	}

	@Override
	public void OnDoReMoveListener(boolean reMove) {
		// After a move, this clears the selection count and the long-pressed item, then redraws.
		if (reMove) {
			ll_bottom_fl.setVisibility(View.GONE);
			bT_camera.setVisibility(View.VISIBLE);
			activity.setDefaultChooseText();
			adapter.currentCount = 0;
			adapter.currentItem = -1;
			adapter.notifyDataSetChanged();
		}
	}

	public interface OnCheckListener {
		void OnCheckBoxClick(boolean isChecked);
	}

	public OnCheckListener onCheckBoxListener;

	/**
	 * 设置CheckBox的选中监听
	 *
	 * @param onCheckBoxListener
	 */
	public void setOnCheckBoxListener(OnCheckListener onCheckBoxListener) {
		this.onCheckBoxListener = onCheckBoxListener;
	}

	/**
	 * Refreshes the folder and then wraps the same fileLists in a new one-column adapter using
	 * photo_item_icon. Selection kept by the old adapter instance does not carry over.
	 */
	public void showGridLayout() {
		showChangge(_currentPath);//刷新文件列表；
		gridView.setNumColumns(1);
		adapter = new GridAdapter(getContext(), fileLists, this, R.layout.photo_item_icon);
		gridView.setAdapter(adapter);
		adapter.setOnCheckBoxListener(this);
	}

	/**
	 * Same as showGridLayout, but with three columns and the photo_file_item layout.
	 */
	public void setListLayout() {
		showChangge(_currentPath);//刷新文件列表；
		gridView.setNumColumns(3);
		adapter = new GridAdapter(getContext(), fileLists, this, R.layout.photo_file_item);
		gridView.setAdapter(adapter);
		adapter.setOnCheckBoxListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initUI() {
		// Creates the root photo directory if needed and starts browsing at its absolute path. If
		// Constants.pho_path is not already absolute, the equality checks against it in
		// showChangge will not treat this path as the root.
		file = new File(Constants.pho_path);
		_currentPath = file.getAbsolutePath();
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	private void sort(ArrayList phoList) {
		// Sorts the list in place, using the comparator chosen by sortWay.
		Collections.sort(phoList, FileSortFactory.getWebFileQueryMethod(sortWay));
	}


	/**
	 * 打开文件；图片则在图片浏览页中显示同目录下的所有图片
	 *
	 * @param path
	 */
	private void openFile(String path) {
		// Images open in PhotoShowActivity with every image in the same folder. Any other file is
		// offered to other apps through ACTION_VIEW, with its MIME type and a file Uri. For
		// example, with a.jpg, b.png and c.txt in a folder and b.png tapped, paths holds the two
		// images in comparator order, and position is b.png's index there.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = FileUtil.getMIMEType(path);
		if (type.equals("image/*")) {
			Intent phoIntent = new Intent(context, PhotoShowActivity.class);
			//当前文件
			File curFile = new File(path);
			File[] files = curFile.getParentFile().listFiles();
			//数据源
			ArrayList<String> paths = new ArrayList<String>();
			ArrayList<FileBean> phoList = new ArrayList<>();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				String filepath = file.getPath();
				if (FileUtil.getMIMEType(filepath).equals("image/*")) {
					phoList.add(new FileBean(file));
				}
			}
			sort(phoList);
			for (int i = 0; i < phoList.size(); i++) {
				FileBean fileBean = phoList.get(i);
				String absolutePath = fileBean.file.getAbsolutePath();
				paths.add(absolutePath);
				if (absolutePath.equals(path)) {
					position = i;
				}
			}
			phoIntent.putExtra("position", position);
			phoIntent.putStringArrayListExtra("paths", paths);
			getActivity().startActivity(phoIntent);
		} else {
			intent.setDataAndType(Uri.fromFile(new File(path)), type);
			context.startActivity(intent);
		}
	}

	/**
	 * Clears the selection, then shows the back layout everywhere except the root. If listFiles
	 * returns null or an empty array, flError is shown instead of the grid. The title is set only
	 * for folders below the root.
	 */
	public void showChangge(String path) {
		adapter.currentCount = 0;
		GridAdapter.isSelected.clear();

		if (path.equals(Constants.pho_path)) {
			layoutFileBack.setVisibility(View.GONE);
		} else {
			layoutFileBack.setVisibility(View.VISIBLE);
		}

		files = new File(path).listFiles();

		if (files != null && files.length > 0) {
			flError.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			flError.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		fileLists.clear();
		if (files != null) {
			for (File f2 : files) {
				fileLists.add(new FileBean(f2));
			}
		}

		_currentPath = path;
		if (!Constants.pho_path.equals(path)) {
			File file = new File(path);
			String name = file.getName();
			tv_file_name.setText(name);
		}
		// Replaces files with the adapter's returned array, so that click positions line up with
		// what is shown.
		files = adapter.setfiledata(fileLists);//刷新界面
	}

	/**
	 * Same steps as showChangge, except that adapter.currentCount and GridAdapter.isSelected are
	 * left untouched.
	 */
	public void showChangge2(String path) {
		if (path.equals(Constants.pho_path)) {
			layoutFileBack.setVisibility(View.GONE);
		} else {
			layoutFileBack.setVisibility(View.VISIBLE);
		}

		files = new File(path).listFiles();

		if (files != null && files.length > 0) {
			flError.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			flError.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		fileLists.clear();
		if (files != null) {
			for (File f2 : files) {
				fileLists.add(new FileBean(f2));
			}
		}
		_currentPath = path;
		if (!Constants.pho_path.equals(path)) {
			File file = new File(path);
			String name = file.getName();
			tv_file_name.setText(name);
		}
		files = adapter.setfiledata(fileLists);//刷新界面
	}

	@OnClick({R.id.layout_file_back, R.id.bt_newfile})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_file_back:
				//返回
				PhotoMainActivity photoMainActivity = (PhotoMainActivity) getActivity();
				photoMainActivity.onBack();
				break;
			case R.id.bt_newfile:
				//创建新文件夹
				file = new File(Constants.pho_path + "/" + "新文档(" + i + ")" + DateFileUtil.getdate());
				if (!file.exists()) {
					boolean mkdir = file.mkdir();
					if (mkdir) {
						Toast.makeText(getContext(), "成功", Toast.LENGTH_SHORT).show();
						rlGone.setVisibility(View.GONE);
						gridView.setVisibility(View.VISIBLE);
						showChangge(_currentPath);

					} else {
						Toast.makeText(getContext(), "创建失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}
	}

	/**
	 * Returns the extension including its dot, taken from the last dot. For example, "a.b.jpg"
	 * gives ".jpg" and "photo." gives ".". A name with no dot gives null.
	 */
	public static String getFileType(File file) {
		String fileName = file.getName();
		String fileType = null;
		if (fileName.contains(".")) {
			int indexOf = fileName.lastIndexOf(".");
			fileType = fileName.substring(indexOf, fileName.length());
		}
		return fileType;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the injected view references once the layout is destroyed.
		ButterKnife.reset(this);//解绑定
	}

}
