package com.ixvazo.mall.ui.find.publish.beautyseting;

import java.io.File;

/**
 * 文件保存请求事件接口
 */
public interface HttpFileListener {
	/**
	 * 下载成功执行方法,返回下载的文件
	 * @param file
	 */
	public void onSaveSuccess(File file);
	/**
	 * 下载进度信息,返回下载的进度
	 * @param progress
	 */
	public void onProgressUpdate(int progress);
	/**
	 * 错误异常,返回文件路径和异常
	 * @param file
	 * @param ex
	 */
	public void onSaveFailed(File file, Exception ex);
	/**
	 * 请求完成后执行
	 */
	public void onProcessEnd();
}
