/*
 * A value must be read with the getter that matches its put overload, because each format is
 * written raw with no type marker. Every put overwrites the key's file, and a failed write only
 * prints the stack trace. An instance holds only its directory, so two get calls with the same
 * name share the same files.
 */
package com.sc.ewash.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个缓存名一个目录（应用files目录下），每个键一个文件。键不存在或读不出时返回null。
 */
public class ACache {

	private static final String DEFAULT_NAME = "ACache";

	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
		// Runs for every get call; an existing directory is left as it is.
		cacheDir.mkdirs();
	}

	public static ACache get(Context context) {
		return get(context, DEFAULT_NAME);
	}

	public static ACache get(Context context, String cacheName) {
		return new ACache(new File(context.getFilesDir(), cacheName));
	}

	private File file(String key) {
		// The file name is the key's String.hashCode in decimal. For example, key "a" gives file
		// 97. The key itself is not stored.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	public void put(String key, String value) {
		try {
			// Stored as UTF-8 bytes; getAsString decodes with the same charset.
			write(key, value.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void put(String key, Serializable value) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file(key)));
			out.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	public void put(String key, Bitmap value) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file(key));
			// PNG ignores the quality value, so the image is stored without loss.
			value.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	public String getAsString(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// The buffer is sized to the file length, and the loop keeps going because one read
			// may return fewer bytes than asked.
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			// Decodes only the bytes actually read, so a file that shrank during reading gives its
			// shorter text.
			return new String(data, 0, read, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	public Object getAsObject(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			// A ClassNotFoundException or a damaged stream is caught with the rest and gives null.
			return in.readObject();
		} catch (Exception e) {
			return null;
		} finally {
			close(in);
		}
	}

	public Bitmap getAsBitmap(String key) {
		File file = file(key);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	private void write(String key, byte[] data) throws IOException {
		OutputStream out = new FileOutputStream(file(key));
		try {
			out.write(data);
		} finally {
			close(out);
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
