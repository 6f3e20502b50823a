/*
 * Shows chat messages as danmu rows in a RecyclerView, one DanMuItemView per ImMsgBean. Rows are
 * read straight from the list handed to the constructor.
 */
package com.ixvazo.mall.ui.mall.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.bean.ImMsgBean;
import com.ixvazo.mall.ui.mall.live.view.DanMuItemView;

import java.util.List;

public class LiveDanMuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	private Context mContext;
	/**
	 * The caller's list is held by reference, so items it adds or removes appear only after the
	 * caller notifies this adapter.
	 */
	private List<ImMsgBean> mImMsgBeans;
	public LiveDanMuAdapter(List<ImMsgBean> imMsgBeans, Context context){
		this.mImMsgBeans = imMsgBeans;
		this.mContext = context;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Each row view is built in code from mContext, and viewType is not used.
		DanMuItemView danMuItemView = new DanMuItemView(mContext);
		return new MyViewHolder(danMuItemView);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		MyViewHolder myViewHolder = (MyViewHolder)holder;
		DanMuItemView itemView = (DanMuItemView) holder.itemView;
		// position must be below the list size at bind time; if the list shrinks without a notify,
		// get throws IndexOutOfBoundsException.
		itemView.setData(mImMsgBeans.get(position));
	}

	@Override
	public int getItemCount() {
		// An empty list yields zero rows.
		return mImMsgBeans.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder{

		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}
}
