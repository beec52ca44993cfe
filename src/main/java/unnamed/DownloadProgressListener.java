package unnamed;

public interface DownloadProgressListener {
	/**
	 * 
	 * @param currentSize
	 *            当前下载字节数
	 * @param totalSize
	 *            下载总字节数
	 */
	public void onDownloadProgressUpgrade(long currentSize, long totalSize);
}
