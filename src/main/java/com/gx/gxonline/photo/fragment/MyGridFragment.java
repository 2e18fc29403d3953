/*
 * Shows a list of FileBean items, passed in the arguments under "chenckfilesList", in a one-column
 * RecyclerView. The user reorders items by long-press dragging. The list is written to ACache
 * under "items" when the fragment is created and again after each drag, using the same list object
 * handed to the adapter. getlistDate reads that cached copy back.
 */
package com.gx.gxonline.photo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.adapter.RecyclerAdapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.helper.ACache;
import com.gx.gxonline.photo.helper.MyItemTouchCallback;
import com.gx.gxonline.photo.helper.OnRecyclerItemClickListener;
import com.gx.gxonline.photo.helper.VibratorUtil;

import java.util.ArrayList;

public class MyGridFragment extends Fragment implements MyItemTouchCallback.OnDragListener {

	private RecyclerView recyclerView;
	private ItemTouchHelper itemTouchHelper;
	private ArrayList<FileBean> results;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// The list is read and cached only when arguments were supplied.
			results = (ArrayList<FileBean>) arguments.getSerializable("chenckfilesList");
			ACache mCache = ACache.get(getActivity());
			mCache.put("items", results);
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = View.inflate(getContext(), R.layout.photo_mygridfragment, null);
		recyclerView = (RecyclerView) inflate.findViewById(R.id.rc_view);
		return inflate;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
		recyclerView.setLayoutManager(layoutManager);
		final RecyclerAdapter adapter = new RecyclerAdapter(R.layout.item_grid, results);
		recyclerView.setAdapter(adapter);
		// The callback reorders through the adapter and reports the end of each drag to
		// onFinishDrag.
		itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
		itemTouchHelper.attachToRecyclerView(recyclerView);


		/*  拖拽与点击事件监听处理 */
		recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
			@Override
			public void onLongClick(RecyclerView.ViewHolder vh) {
				// Starts the drag by hand on long press and vibrates for 70 ms as feedback.
				itemTouchHelper.startDrag(vh);
				VibratorUtil.Vibrate(getActivity(), 70L);
			}

			@Override
			public void onItemClick(RecyclerView.ViewHolder vh) {
				FileBean fileBean = results.get(vh.getLayoutPosition());
			}
		});

	}

	@Override
	public void onFinishDrag() {
		/*拖拽完成更新数据（缓存）*/
		ACache aCache = ACache.get(getActivity());
		// Overwrites the cached "items" entry with the list in its order after the drag.
		aCache.put("items", results);
	}

	/**
	 * 获取缓存数据
	 */
	public ArrayList<FileBean> getlistDate() {
		ACache mCache = ACache.get(getActivity());
		// Reads the cached copy rather than the results field, so the result reflects the order
		// saved at the last write.
		ArrayList<FileBean> results = (ArrayList<FileBean>) mCache.getAsObject("items");
		return results;
	}
}
