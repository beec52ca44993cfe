package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Deleting files and directories.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Deletes everything under path. The directory at path itself is deleted too when deleteSelf
	 * is true. A path that does not exist is left alone.
	 *
	 * @throws IOException when a file could not be deleted
	 */
	public static void deleteFiles(String path, boolean deleteSelf) throws IOException {
		deleteFiles(new File(path), deleteSelf);
	}

	private static void deleteFiles(File file, boolean deleteSelf) throws IOException {
		if (!file.exists()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFiles(child, true);
			}
		}
		if (deleteSelf && !file.delete()) {
			throw new IOException("cannot delete " + file.getPath());
		}
	}
}
